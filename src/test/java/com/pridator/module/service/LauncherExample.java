/*
 * Loads the module the way the launcher does, by navigating ARouter to the refresh-strategy path,
 * then checks what start-up leaves behind. MogoServices must listen for four broadcast actions,
 * and at least one freedom service broadcast must have been sent. The route overlay manager must
 * be registered under Route with the planning, status and location listener managers. Realtime
 * upload must be running until the provider's onDestroy stops it.
 */
package com.pridator.module.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pridator.commons.AbsMogoApplication;
import com.pridator.eagle.core.function.call.autopilot.CallerAutoPilotStatusListenerManager;
import com.pridator.eagle.core.function.call.autopilot.CallerAutopilotPlanningListenerManager;
import com.pridator.eagle.core.function.call.map.CallerMapLocationListenerManager;
import com.pridator.module.service.routeoverlay.MogoRouteOverlayManager;
import com.pridator.realtime.api.MoGoAiCloudRealTime;
import com.pridator.service.intent.MogoIntentManager;
import com.pridator.service.module.IMogoModuleProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the launcher stand-in (AbsMogoApplication) loads this module through ARouter at
 * /strategy/refresh. Run with: mvn -B test -Dtest=LauncherExample
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherExample {
    @BeforeClass
    public static void realtimeUploadOn() {
        // Set before the module loads; the isRunning check after loading depends on it.
        System.setProperty("mogo.realtime.upload", "true");
    }

    @Test
    public void launcherLoadsTheModule() {
        // This single navigation loads the module, and every later check looks at its side
        // effects.
        IMogoModuleProvider provider = (IMogoModuleProvider) ARouter.getInstance()
                .build(ServiceConst.PATH_REFRESH_STRATEGY).navigation();
        System.out.println("Loaded " + provider.getModuleName() + " at " + ServiceConst.PATH_REFRESH_STRATEGY);

        MogoIntentManager intents = (MogoIntentManager) MarkerServiceHandler.getIntentManager();
        for (String action : new String[]{"com.zhidao.xiaozhi.wake.status", "com.zhidao.auto.AIAssist.ready",
                "com.pridator.mock", ConnectivityManager.CONNECTIVITY_ACTION}) {
            // The action is the failure message, so a failure names the registration that is
            // missing.
            assertTrue(action, intents.getListeners(action).contains(MogoServices.getInstance()));
            System.out.println("Listening for " + action);
        }
        boolean sent = false;
        // Scans every broadcast the app sent since start; one with the freedom service action is
        // enough.
        for (Intent intent : shadowOf(AbsMogoApplication.getApp()).getBroadcastIntents()) {
            sent |= "com.freedom.ser.ACTION".equals(intent.getAction());
        }
        assertTrue(sent);
        MogoRouteOverlayManager route = MogoRouteOverlayManager.getInstance();
        // assertSame requires the one singleton instance in each manager, not an equal copy.
        assertSame(route, CallerAutopilotPlanningListenerManager.INSTANCE.getListener("Route"));
        assertSame(route, CallerAutoPilotStatusListenerManager.INSTANCE.getListener("Route"));
        assertSame(route, CallerMapLocationListenerManager.INSTANCE.getListener("Route"));
        System.out.println("Route overlay registered for planning, status and location");

        assertTrue(MoGoAiCloudRealTime.isRunning());
        // Stopping has to happen on onDestroy; upload was running just before.
        provider.onDestroy();
        assertFalse(MoGoAiCloudRealTime.isRunning());
        System.out.println("Realtime upload ran and stopped on onDestroy");
    }
}
