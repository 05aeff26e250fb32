/*
 * Runs mock marker commands in a debug build against the map controller and marker manager
 * singletons. In VR style, command 14 only sets the marker's smoothing time from the duration
 * extra and does not centre the map. In day style it adds a gray car, centres on it and plays a
 * smooth track. Command 36 adds a red marker at the centre and 37 destroys it. Commands 48 and 49
 * add ADAS markers.
 */
package com.pridator.module.service.intent;

import static com.pridator.module.service.intent.MockBroadcast.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.pridator.map.MogoMapUIController;
import com.pridator.map.MogoMarkerManager;
import com.pridator.map.marker.IMogoMarker;
import com.pridator.map.uicontroller.EnumMapUI;
import com.pridator.module.service.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mock commands 14, 36/37, 48, 49 put their markers on the map. */
@RunWith(RobolectricTestRunner.class)
public class MockMarkersTest {
    @Test
    public void markerCommands() throws Exception {
        System.setProperty("mogo.debug", "true");
        MogoMapUIController map = MogoMapUIController.getInstance();
        MogoMarkerManager markers = MogoMarkerManager.getInstance(null);
        send(op(37));
        map.setMapUI(EnumMapUI.MAP_STYLE_DAY_VR);
        // The duration of 5 is read as seconds: the wait below expects 5000 ms of smoothing.
        send(op(14).putExtra("duration", 5));
        IMogoMarker vr = markers.getMarkers("MockIntentHandler").get(0);
        await(() -> vr.getSmoothDurationMs() == 5000, 0);
        assertNull(map.getCenter());
        map.setMapUI(EnumMapUI.MAP_STYLE_DAY);
        send(op(14));
        IMogoMarker car = markers.getMarkers("MockIntentHandler").get(0);
        assertEquals(R.drawable.icon_map_marker_car_gray, shadowOf(car.getIcon()).getCreatedFromResId());
        assertSame(car.getMogoMarkerOptions().getPosition(), map.getCenter());
        await(() -> car.getSmoothPath() != null, 0);
        List<?> track = car.getSmoothPath();
        // The track has 107 points. It runs from the map centre to the car's current position over
        // 30000 ms.
        assertEquals(107, track.size());
        assertSame(map.getCenter(), track.get(0));
        assertSame(track.get(106), car.getPosition());
        assertEquals(30000, car.getSmoothDurationMs());
        send(op(36));
        IMogoMarker red = markers.getMarkers("MockIntentHandler").get(1);
        assertEquals(R.drawable.bg_map_marker_red, shadowOf(red.getIcon()).getCreatedFromResId());
        assertSame(map.getCenter(), red.getPosition());
        send(op(37));
        assertTrue(red.isDestroyed());
        // Only the red marker goes; the car at index 0 remains.
        assertEquals(1, markers.getMarkers("MockIntentHandler").size());
        send(op(48));
        send(op(49));
        List<IMogoMarker> adas = markers.getMarkers("TYPE_MARKER_ADAS");
        assertEquals(R.raw.special_vehicle, adas.get(0).getMogoMarkerOptions().getIcon3DRes());
        // The first ADAS marker is a 3D special vehicle on a two-point path over 20 s. The next
        // three carry the icons listed below, in order.
        assertEquals(2, adas.get(0).getSmoothPath().size());
        assertEquals(20000, adas.get(0).getSmoothDurationMs());
        int[] icons = {R.drawable.sy, R.drawable.sr, R.drawable.bg_map_marker_red};
        for (int i = 0; i < 3; i++) {
            assertEquals(icons[i], shadowOf(adas.get(i + 1).getIcon()).getCreatedFromResId());
        }
    }
}
