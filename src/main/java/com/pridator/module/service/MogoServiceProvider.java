/*
 * Serves as the module entry point that the router registers under
 * ServiceConst.PATH_REFRESH_STRATEGY. It supplies no fragment, view, package or app name. Its work
 * is in init, which sets up MarkerServiceHandler, then MogoServices, then the route overlay
 * manager, and in onDestroy, which tears MogoServices down.
 */
package com.pridator.module.service;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridator.commons.AbsMogoApplication;
import com.pridator.module.service.routeoverlay.MogoRouteOverlayManager;
import com.pridator.service.module.IMogoModuleProvider;

@Route(path = ServiceConst.PATH_REFRESH_STRATEGY)
public class MogoServiceProvider implements IMogoModuleProvider {

    private static final String TAG = "MogoRefreshStrategyProvider";

    @Override
    public int getType() {
        return 3;
    }

    @NonNull
    @Override
    public String getModuleName() {
        return ServiceConst.TYPE;
    }

    @Override
    public Fragment createFragment(Context context, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View createView(Context context) {
        return null;
    }

    @Override
    public String getAppPackage() {
        return null;
    }

    @Override
    public String getAppName() {
        return null;
    }

    @Override
    public void init(Context context) {
        // Must run first, because MogoServices.preInit and init read the status and intent
        // managers cached here.
        MarkerServiceHandler.init(context);
        // preInit stores the context that init later uses to send its broadcast, so the order of
        // these two calls matters.
        MogoServices.getInstance().preInit(context);
        MogoServices.getInstance().init(AbsMogoApplication.getApp());
        // 初始化路径线管理器
        MogoRouteOverlayManager.getInstance().init();
    }

    @Override
    public void onDestroy() {
        MogoServices.getInstance().destroy();
    }
}
