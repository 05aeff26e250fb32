/*
 * Base for the online-car poll tests. It starts the test server once per class and points the
 * module's API url and serial at it. Helpers set status flags, mark the main page launched and
 * resumed, feed a location, and measure the delay to the next scheduled main-looper task. poll
 * moves the fake clock 15 s and waits in real time for the background request. stopsWhen checks
 * that a status change stops polling and clears online-car markers.
 */
package com.pridator.module.service.marker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.pridator.eagle.core.data.map.MogoLocation;
import com.pridator.eagle.core.function.call.map.CallerMapLocationListenerManager;
import com.pridator.map.MogoMarkerManager;
import com.pridator.map.marker.MogoMarkerOptions;
import com.pridator.module.service.MarkerServiceHandler;
import com.pridator.server.OnlineCarServer;
import com.pridator.service.statusmanager.MogoStatusManager;
import com.pridator.service.statusmanager.StatusDescriptor;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/** Shared by the online-car poll tests: server stand-in, settings, flags, location, waits. */
@RunWith(RobolectricTestRunner.class)
public abstract class PollBase {
    /**
     * Shared by all tests in a subclass; the tests read its request count and last body.
     */
    static OnlineCarServer server;

    @BeforeClass
    public static void serve() throws Exception {
        server = OnlineCarServer.start();
        // Both properties are set before any test, so requests go to this server with serial SN1.
        System.setProperty("mogo.api.url", server.getUrl());
        System.setProperty("mogo.sn", "SN1");
    }

    static void set(StatusDescriptor d, boolean v) {
        ((MogoStatusManager) MarkerServiceHandler.getMogoStatusManager()).setStatus("t", d, v);
    }

    static void page() {
        set(StatusDescriptor.MAIN_PAGE_LAUNCHED, true);
        set(StatusDescriptor.MAIN_PAGE_ON_RESUME, true);
    }

    /**
     * Sets the page flags first, then sends the location through the shared location listener
     * manager.
     */
    static void ready(double lat, double lon) {
        page();
        CallerMapLocationListenerManager.INSTANCE.onLocationChanged(new MogoLocation(lat, lon, 0), 0, true);
    }

    /**
     * Returns the delay in ms from now to the next main-looper task, or -1 when none appears
     * within about 2 s. A zero time means nothing is scheduled, so each try idles, checks, then
     * sleeps 10 ms. Example: a task due at uptime 115000 read at 100000 gives 15000.
     */
    static long posted() throws Exception {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 200; i++) {
            main.idle();
            Duration next = main.getNextScheduledTaskTime();
            if (!next.isZero()) return next.toMillis() - SystemClock.uptimeMillis();
            Thread.sleep(10);
        }
        return -1;
    }

    static int poll(int n) throws Exception {
        posted();
        // Moves the fake clock through one 15 s interval so a due poll runs. It then waits up to
        // 1.5 s of real time for the count to reach n.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        for (int i = 0; i < 150 && server.getRequestCount() < n; i++) Thread.sleep(10);
        return server.getRequestCount();
    }

    static void stopsWhen(Runnable change) throws Exception {
        int n = server.getRequestCount();
        MogoMarkerManager markers = MogoMarkerManager.getInstance(null);
        // Adds a marker under the online-car owner so the test can see the change clear it.
        markers.addMarker("CARD_TYPE_USER_DATA", new MogoMarkerOptions());
        change.run();
        // Waits for one more request that must not come, so the count has to stay at n.
        assertEquals(n, poll(n + 1));
        assertTrue(markers.getMarkers("CARD_TYPE_USER_DATA").isEmpty());
        assertEquals(-1, posted());
    }
}
