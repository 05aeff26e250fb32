/*
 * Checks two file-driven location replays in a debug build. Command 42 pushes coors.json records
 * to the map's last location on their satellite-time schedule. Command 46 loops loc.txt. Every new
 * location must appear at least 4 s after the send, and five distinct values, wrapping back to the
 * first, must arrive before 4.5 s.
 */
package com.pridator.module.service.intent;

import static com.pridator.module.service.intent.MockBroadcast.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.pridator.map.MogoMapUIController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mock commands 42 (coors.json replay) and 46 (loc.txt loop) sync records to the map. */
@RunWith(RobolectricTestRunner.class)
public class MockReplayTest {
    @Test
    public void fileReplays() throws Exception {
        System.setProperty("mogo.debug", "true");
        MogoMapUIController map = MogoMapUIController.getInstance();
        send(op(42));
        // coors.json's satellite times are 100 ms and then 200 ms apart: the replay keeps that timeline
        String[] lons = {"116.7357339", "116.7357539", "116.7357739"};
        long[] gaps = {100, 200, 100};
        for (int i = 0; i < lons.length; i++) {
            String lon = lons[i];
            await(() -> map.getLastLocation() != null && lon.equals(map.getLastLocation().optString("lon")), 0);
            // Stops 1 ms short of the next record's due time. The real sleep lets background
            // threads run, so a record posted too early would show up in the assertion.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(gaps[i] - 1));
            Thread.sleep(50);
            assertEquals(lon, map.getLastLocation().optString("lon"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        }
        long start = SystemClock.uptimeMillis();
        send(op(46));
        List<Object> seen = new ArrayList<>();
        JSONObject last = map.getLastLocation();
        for (int i = 0; i < 600 && seen.size() < 5; i++) {
            Thread.sleep(20);
            // The same object means no new record yet, so the fake clock moves 50 ms and polling
            // goes on.
            if (map.getLastLocation() == last) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                continue;
            }
            last = map.getLastLocation();
            seen.add(last.get("lon"));
            assertTrue(SystemClock.uptimeMillis() - start >= 4000);
        }
        assertTrue(SystemClock.uptimeMillis() - start < 4500);
        // The fifth value equals the first, showing that the file loops after four records.
        assertEquals(Arrays.asList(116.73573385, 116.73574385, 116.73575385, 116.73576385, 116.73573385), seen);
    }
}
