// Stand-in for the launcher's logger: writes to android.util.Log.
package com.pridator.eagle.core.utilcode.mogo.logger;

import android.util.Log;

public class CallerLogger {
    public static final CallerLogger INSTANCE = new CallerLogger();

    private CallerLogger() {
    }

    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
