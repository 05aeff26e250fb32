/*
 * Keeps the newest planned trajectory and hands it to RouteOverlayDrawer, with the location's
 * bearing, when a location update of source type 1 arrives. Three listener roles share state:
 * planning fills a one-slot queue, status updates record the pilot mode, and arrival notifications
 * raise a flag that mode 1 lowers again. The location callback reads that state to decide between
 * clearing the overlay and drawing. No callback arrives until init registers the singleton with
 * the three caller listener managers.
 */
package com.pridator.module.service.routeoverlay;

import androidx.annotation.NonNull;

import com.pridator.eagle.core.data.autopilot.AutopilotStatusInfo;
import com.pridator.eagle.core.data.config.FunctionBuildConfig;
import com.pridator.eagle.core.data.map.MogoLocation;
import com.pridator.eagle.core.function.api.autopilot.IMoGoAutopilotPlanningListener;
import com.pridator.eagle.core.function.api.autopilot.IMoGoAutopilotStatusListener;
import com.pridator.eagle.core.function.api.map.listener.IMoGoMapLocationListener;
import com.pridator.eagle.core.function.call.autopilot.CallerAutoPilotStatusListenerManager;
import com.pridator.eagle.core.function.call.autopilot.CallerAutopilotPlanningListenerManager;
import com.pridator.eagle.core.function.call.map.CallerMapLocationListenerManager;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import mogo.telematics.pad.MessagePad;

import mogo_msg.MogoReportMsg;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import system_master.SystemStatusInfo;

/**
 * 自动驾驶轨迹覆盖物管理：缓存最新的规划轨迹，在定位回调时交给 RouteOverlayDrawer 绘制
 */
public class MogoRouteOverlayManager implements IMoGoAutopilotPlanningListener,
        IMoGoAutopilotStatusListener,
        IMoGoMapLocationListener {

    /**
     * Set by an arrival notification and reset only when a status update reports mode 1; while set
     * and the mode is not 1, location updates clear the overlay.
     */
    private final AtomicBoolean isArriveAtStation = new AtomicBoolean(false);
    private final AtomicInteger autopilotMode = new AtomicInteger(0);//当前车辆行驶模式，初始为0
    /**
     * Holds at most one trajectory: each new one replaces the last, and a draw consumes it, so
     * later location updates without a newer trajectory neither draw nor clear.
     */
    private final LinkedList<List<MessagePad.TrajectoryPoint>> queue = new LinkedList<>();

    private MogoRouteOverlayManager() {
    }

    public void init() {
        // All three registrations use the same tag; without this call none of the callbacks below
        // fire.
        CallerAutopilotPlanningListenerManager.INSTANCE.addListener(TAG, this);
        CallerAutoPilotStatusListenerManager.INSTANCE.addListener(TAG, this);
        CallerMapLocationListenerManager.INSTANCE.addListener(TAG, this, false);
    }

    private static final String TAG = "Route";

    private static volatile MogoRouteOverlayManager sInstance = null;

    public static MogoRouteOverlayManager getInstance() {
        if (sInstance == null) {
            synchronized (MogoRouteOverlayManager.class) {
                if (sInstance == null) {
                    sInstance = new MogoRouteOverlayManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 轨迹
     */
    @Override
    public void onAutopilotTrajectory(@NonNull List<MessagePad.TrajectoryPoint> items) {
        // Clearing before offering keeps only the latest trajectory; the lock is shared with the
        // consumer in onLocationChanged.
        synchronized (queue) {
            queue.clear();
            queue.offer(items);
        }
    }

    @Override
    public void onLocationChanged(@Nullable MogoLocation location, int sourceType, boolean isCorrect) {
        // Other source types and null locations leave the overlay unchanged.
        if (sourceType != 1 || location == null) {
            return;
        }

        // After an arrival the overlay is cleared on every update until mode 1 is reported,
        // whatever the build flag says.
        if (isArriveAtStation.get() && autopilotMode.get() != 1) {
            RouteOverlayDrawer.getInstance().clearMogoRouteOverlay();
            return;
        }

        // Unless the build config allows drawing in any mode, any mode other than 1 clears the
        // overlay; with the flag set, other modes still draw while no arrival is pending.
        if (!FunctionBuildConfig.isIgnoreConditionsDrawAutopilotTrajectoryData &&
                autopilotMode.get() != 1) {
            RouteOverlayDrawer.getInstance().clearMogoRouteOverlay();
            return;
        }

        synchronized (queue) {
            if (!queue.isEmpty()) {
                // pollLast removes the trajectory, so each cached trajectory is drawn at most
                // once.
                List<MessagePad.TrajectoryPoint> datas = queue.pollLast();
                if (datas != null && !datas.isEmpty()) {
                    RouteOverlayDrawer.getInstance().drawTrajectoryList(datas, location.getBearing());
                }
            }
        }
    }

    @Override
    public void onAutopilotRotting(MessagePad.GlobalPathResp globalPathResp) {

    }

    @Override
    public void onAutopilotStatusResponse(@NotNull AutopilotStatusInfo autoPilotStatusInfo) {
        int mode = autoPilotStatusInfo.getPilotmode();
        // Mode 1 lowers the arrival flag before the new mode is stored.
        if (mode == 1) {
            isArriveAtStation.set(false);
        }
        autopilotMode.set(mode);
    }

    @Override
    public void onAutopilotStatusRespByQuery(@NonNull SystemStatusInfo.StatusInfo statusInfo) {

    }

    @Override
    public void onAutopilotArriveAtStation(MessagePad.ArrivalNotification arrivalNotification) {
        // A null notification leaves the arrival flag unchanged.
        if(arrivalNotification == null) {
            return;
        }
        if (!isArriveAtStation.get()){
            isArriveAtStation.set(true);
        }
    }

    @Override
    public void onAutopilotSNRequest() {

    }

    @Override
    public void onAutopilotGuardian(MogoReportMsg.MogoReportMessage guardianInfo) {

    }

    @Override
    public void onAutopilotIpcConnectStatusChanged(int type, @androidx.annotation.Nullable String reason) {

    }
}
