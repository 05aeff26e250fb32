// Stand-in for the launcher's intent manager API: listeners by action.
package com.pridator.service.intent;

import android.content.Intent;

public interface IMogoIntentManager {

    void registerIntentListener(String action, IMogoIntentListener listener);

    void unregisterIntentListener(String action, IMogoIntentListener listener);

    void invoke(String action, Intent intent);
}
