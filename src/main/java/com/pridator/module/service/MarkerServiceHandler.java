/*
 * Holds the service interfaces the module depends on, in static fields. init fetches the shared
 * API object, caches its status manager and intent manager, and then starts the map marker
 * manager. The getters return those cached references and give null until init has run, so init
 * must be called first, as MogoServiceProvider.init does before anything else.
 */
package com.pridator.module.service;

import android.content.Context;

import com.pridator.module.common.MogoApisHandler;
import com.pridator.module.service.marker.MapMarkerManager;
import com.pridator.service.IMogoServiceApis;
import com.pridator.service.intent.IMogoIntentManager;
import com.pridator.service.statusmanager.IMogoStatusManager;

public class MarkerServiceHandler {
    private static final String TAG = "MarkerServiceHandler";

    private static IMogoServiceApis sApis;
    private static IMogoStatusManager sMogoStatusManager;
    private static IMogoIntentManager sIntentManager;

    /**
     * 初始化，获取依赖的外部服务
     */
    public static synchronized void init(Context context) {
        sApis = MogoApisHandler.getInstance().getApis();
        // Both managers come from the API object fetched on the line above, so they match what
        // getApis() returns.
        sMogoStatusManager = sApis.getStatusManagerApi();
        sIntentManager = sApis.getIntentManagerApi();
        MapMarkerManager.getInstance().init(context);
    }

    /**
     * @return 依赖的外部 API
     */
    public static IMogoServiceApis getApis() {
        return sApis;
    }

    /**
     * @return 设置系统状态的 API
     */
    public static IMogoStatusManager getMogoStatusManager() {
        return sMogoStatusManager;
    }

    /**
     * @return 注册系统广播监听的 API
     */
    public static IMogoIntentManager getIntentManager() {
        return sIntentManager;
    }

}
