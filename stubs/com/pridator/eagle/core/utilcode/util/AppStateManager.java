// Stand-in for the launcher's app state tracker: keeps the resumed (foreground) activity.
package com.pridator.eagle.core.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AppStateManager implements Application.ActivityLifecycleCallbacks {
    public static final AppStateManager INSTANCE = new AppStateManager();

    private volatile Activity current;

    private AppStateManager() {
    }

    public Activity currentActivity() {
        return current;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (current == activity) {
            current = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
