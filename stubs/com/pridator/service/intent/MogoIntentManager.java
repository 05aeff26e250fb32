// Stand-in for the launcher's intent manager: keeps listeners by action and invokes them.
package com.pridator.service.intent;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MogoIntentManager implements IMogoIntentManager {

    private final Map<String, List<IMogoIntentListener>> mListeners = new HashMap<>();

    @Override
    public synchronized void registerIntentListener(String action, IMogoIntentListener listener) {
        List<IMogoIntentListener> list = mListeners.computeIfAbsent(action, a -> new CopyOnWriteArrayList<>());
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    @Override
    public synchronized void unregisterIntentListener(String action, IMogoIntentListener listener) {
        List<IMogoIntentListener> list = mListeners.get(action);
        if (list != null) {
            list.remove(listener);
        }
    }

    @Override
    public void invoke(String action, Intent intent) {
        // Listeners may unregister while being told: iterate a snapshot.
        for (IMogoIntentListener listener : getListeners(action)) {
            listener.onIntentReceived(action, intent);
        }
    }

    public synchronized List<IMogoIntentListener> getListeners(String action) {
        List<IMogoIntentListener> list = mListeners.get(action);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
