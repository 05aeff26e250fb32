/*
 * Checks the autopilot trajectory overlay from hub input to drawn polyline. Each test sets the
 * pilot mode, then drive() sends a car position, a four-point trajectory and a location fix
 * through the hubs, waits on the routing_render thread and reads the overlay manager's polylines.
 * One test checks the line drawn in mode 1, and the other checks when that line is removed and
 * redrawn.
 */
package com.pridator.module.service.routeoverlay;

import static java.util.Arrays.asList;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

import android.os.Handler;
import android.os.HandlerThread;

import com.pridator.eagle.core.data.autopilot.AutopilotStatusInfo;
import com.pridator.eagle.core.data.config.FunctionBuildConfig;
import com.pridator.eagle.core.data.map.MogoLatLng;
import com.pridator.eagle.core.data.map.MogoLocation;
import com.pridator.eagle.core.function.call.autopilot.CallerAutoPilotStatusListenerManager;
import com.pridator.eagle.core.function.call.autopilot.CallerAutopilotPlanningListenerManager;
import com.pridator.eagle.core.function.call.map.CallerMapLocationListenerManager;
import com.pridator.map.MogoOverlayManager;
import com.pridator.map.overlay.IMogoPolyline;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import mogo.telematics.pad.MessagePad;
import mogo.telematics.pad.MessagePad.TrajectoryPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The autopilot trajectory overlay, driven through the status, planning and location stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class RouteOverlayTest {
    static final CallerAutoPilotStatusListenerManager STATUS = CallerAutoPilotStatusListenerManager.INSTANCE;

    /**
     * Waits until the routing_render looper has run everything queued before this call, since a
     * looper runs messages in order and the posted countDown comes last. It fails after five
     * seconds if no thread has that name.
     */
    static void sync() throws Exception {
        // Called first so the drawer exists before the loop below looks for the routing_render
        // thread.
        RouteOverlayDrawer.getInstance();
        CountDownLatch l = new CountDownLatch(1);
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t.getName().equals("routing_render")) new Handler(((HandlerThread) t).getLooper()).post(l::countDown);
        assertTrue(l.await(5, SECONDS));
    }

    /**
     * The first sync lets earlier status changes settle, and the second waits for this input to be
     * drawn before the polylines are read.
     */
    static List<IMogoPolyline> drive() throws Exception {
        sync();
        STATUS.onCarPosition(30, 120);
        CallerAutopilotPlanningListenerManager.INSTANCE.onAutopilotTrajectory(asList(new TrajectoryPoint(29.999, 120, 5, 0),
                new TrajectoryPoint(30.001, 120, 5, 0), new TrajectoryPoint(30.002, 120, 5, 1), new TrajectoryPoint(30.003, 120, 5, -1)));
        CallerMapLocationListenerManager.INSTANCE.onLocationChanged(new MogoLocation(30.0001, 120.0001, 0), 1, true);
        sync();
        return MogoOverlayManager.getInstance().getPolylines();
    }

    @Test
    public void drawsTrajectoryAheadOfCar() throws Exception {
        STATUS.onAutopilotStatusResponse(new AutopilotStatusInfo(1));
        List<IMogoPolyline> lines = drive();
        assertEquals(1, lines.size());
        IMogoPolyline line = lines.get(0);
        List<MogoLatLng> pts = line.getPoints();
        // Four points go in and four come out, but 29.999, south of the car, is gone: the line
        // starts at the car position (30, 120) and then goes to 30.001.
        assertEquals(4, pts.size());
        assertEquals(30, pts.get(0).lat, 0);
        assertEquals(120, pts.get(0).lon, 0);
        assertEquals(30.001, pts.get(1).lat, 0);
        assertEquals(4, line.getColors().size());
        assertTrue(line.isVisible() && line.isBright());
    }

    @Test
    public void clearsOutsideModeOneAndAfterArrival() throws Exception {
        FunctionBuildConfig.isIgnoreConditionsDrawAutopilotTrajectoryData = false;
        STATUS.onAutopilotStatusResponse(new AutopilotStatusInfo(1));
        assertEquals(1, drive().size());
        // Mode 2 with the ignore flag off removes the line, and setting the flag brings it back
        // while still in mode 2.
        STATUS.onAutopilotStatusResponse(new AutopilotStatusInfo(2));
        assertEquals(0, drive().size());
        FunctionBuildConfig.isIgnoreConditionsDrawAutopilotTrajectoryData = true;
        assertEquals(1, drive().size());
        // An arrival clears the line even with the flag on, until a new mode 1 report comes in.
        STATUS.onAutopilotArriveAtStation(new MessagePad.ArrivalNotification());
        assertEquals(0, drive().size());
        FunctionBuildConfig.isIgnoreConditionsDrawAutopilotTrajectoryData = false;
        STATUS.onAutopilotStatusResponse(new AutopilotStatusInfo(1));
        assertEquals(1, drive().size());
    }
}
