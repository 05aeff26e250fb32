// Stand-in for the launcher's Application: starts ARouter with this module's route table and
// loads each listed module by its path, as the launcher does on a car.
package com.pridator.commons;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$mogomoduleservice;
import com.pridator.eagle.core.utilcode.util.AppStateManager;
import com.pridator.module.common.MogoModule;
import com.pridator.module.common.MogoModulePaths;

import java.util.HashMap;
import java.util.Map;

public class AbsMogoApplication extends Application {

    private static AbsMogoApplication sApp;

    public static AbsMogoApplication getApp() {
        return sApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
        registerActivityLifecycleCallbacks(AppStateManager.INSTANCE);
        ARouter.init(this);
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$mogomoduleservice().loadInto(groups);
        try {
            for (Class<? extends IRouteGroup> group : groups.values()) {
                ARouter.getInstance().addRouteGroup(group.getDeclaredConstructor().newInstance());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (MogoModule module : MogoModulePaths.getModules()) {
            ARouter.getInstance().build(module.getPath()).navigation();
        }
    }
}
