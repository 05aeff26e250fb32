// Stand-in for the launcher's main-thread handler.
package com.pridator.eagle.core.utilcode.util;

import android.os.Handler;
import android.os.Looper;

public class UiThreadHandler {
    public static void postDelayed(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}
