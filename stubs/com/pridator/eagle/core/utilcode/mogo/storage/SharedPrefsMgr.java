// Stand-in for the launcher's shared preferences wrapper.
package com.pridator.eagle.core.utilcode.mogo.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsMgr {
    private final SharedPreferences prefs;

    private SharedPrefsMgr(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static SharedPrefsMgr getInstance(Context context) {
        return new SharedPrefsMgr(context.getSharedPreferences("mogo_prefs", Context.MODE_PRIVATE));
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }
}
