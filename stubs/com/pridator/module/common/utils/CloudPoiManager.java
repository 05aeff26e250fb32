// Stand-in for the launcher's cloud POI manager (plain: keeps the application context).
package com.pridator.module.common.utils;

import android.content.Context;

public class CloudPoiManager {
    private static final CloudPoiManager INSTANCE = new CloudPoiManager();
    private volatile Context mContext;

    public static CloudPoiManager getInstance() {
        return INSTANCE;
    }

    public void updateFromConfig(Context context) {
        mContext = context.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }
}
