// Stand-in for the launcher's status manager: keeps each flag and tells the listeners
// registered for a descriptor when that flag's value changes.
package com.pridator.service.statusmanager;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class MogoStatusManager implements IMogoStatusManager {

    private final Map<StatusDescriptor, Boolean> mStatus = new EnumMap<>(StatusDescriptor.class);
    private final Map<StatusDescriptor, List<IMogoStatusChangedListener>> mListeners = new EnumMap<>(StatusDescriptor.class);

    @Override
    public synchronized void registerStatusChangedListener(String tag, StatusDescriptor descriptor, IMogoStatusChangedListener listener) {
        List<IMogoStatusChangedListener> list = mListeners.computeIfAbsent(descriptor, d -> new ArrayList<>());
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    @Override
    public synchronized void unregisterStatusChangedListener(String tag, StatusDescriptor descriptor, IMogoStatusChangedListener listener) {
        List<IMogoStatusChangedListener> list = mListeners.get(descriptor);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void setStatus(String tag, StatusDescriptor descriptor, boolean value) {
        List<IMogoStatusChangedListener> toTell;
        synchronized (this) {
            Boolean old = mStatus.put(descriptor, value);
            if (Boolean.TRUE.equals(old) == value) {
                return;
            }
            List<IMogoStatusChangedListener> list = mListeners.get(descriptor);
            toTell = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        for (IMogoStatusChangedListener listener : toTell) {
            listener.onStatusChanged(descriptor, value);
        }
    }

    public synchronized boolean getStatus(StatusDescriptor descriptor) {
        return Boolean.TRUE.equals(mStatus.get(descriptor));
    }

    @Override
    public void setAIAssistReady(String tag, boolean ready) {
        setStatus(tag, StatusDescriptor.AI_ASSIST_READY, ready);
    }

    @Override
    public void setVrMode(String tag, boolean vrMode) {
        setStatus(tag, StatusDescriptor.VR_MODE, vrMode);
    }

    @Override
    public boolean isVrMode() {
        return getStatus(StatusDescriptor.VR_MODE);
    }

    @Override
    public boolean isV2XShow() {
        return getStatus(StatusDescriptor.V2X_SHOW);
    }

    @Override
    public boolean isMainPageLaunched() {
        return getStatus(StatusDescriptor.MAIN_PAGE_LAUNCHED);
    }

    @Override
    public boolean isMainPageOnResume() {
        return getStatus(StatusDescriptor.MAIN_PAGE_ON_RESUME);
    }

    @Override
    public void setAccStatus(String tag, boolean accOn) {
        setStatus(tag, StatusDescriptor.ACC_STATUS, accOn);
    }

    @Override
    public void setVoiceUIShow(String tag, boolean show) {
        setStatus(tag, StatusDescriptor.VOICE_UI_SHOW, show);
    }

    @Override
    public void setSeekHelping(String tag, boolean seekHelping) {
        setStatus(tag, StatusDescriptor.SEEK_HELPING, seekHelping);
    }
}
