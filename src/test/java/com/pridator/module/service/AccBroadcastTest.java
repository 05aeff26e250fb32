/*
 * Drives power and MCU state broadcasts through the app and checks their effects. The first test
 * switches the car series property between sends. Only an F8-series value lets power change
 * ACC_STATUS. Markers under owner t survive the first power-on but are cleared by power-off and by
 * the next power-on. The second test counts outgoing freedom service broadcasts carrying acc=true
 * after each MCU state.
 */
package com.pridator.module.service;

import static com.pridator.module.service.Am.is;
import static com.pridator.module.service.Am.send;
import static com.pridator.service.statusmanager.StatusDescriptor.ACC_STATUS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pridator.commons.AbsMogoApplication;
import com.pridator.map.MogoMarkerManager;
import com.pridator.map.marker.MogoMarkerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ACC broadcasts through AccStatusReceiver: power on/off status and marker clearing, MCU state. */
@RunWith(RobolectricTestRunner.class)
public class AccBroadcastTest {
    /**
     * ACC on and off are driven with the power connected and disconnected actions.
     */
    static final Intent ON = new Intent(Intent.ACTION_POWER_CONNECTED), OFF = new Intent(Intent.ACTION_POWER_DISCONNECTED);

    @Test
    public void powerSetsAccOnF8xxAndClearsMarkersButFirstOn() {
        MogoMarkerManager mm = MogoMarkerManager.getInstance(AbsMogoApplication.getApp());
        mm.addMarker("t", new MogoMarkerOptions());
        System.setProperty("mogo.car.series", "E8");
        send(ON);
        // With series E8, power connecting leaves ACC_STATUS false.
        assertFalse(is(ACC_STATUS));
        System.setProperty("mogo.car.series", "F8A");
        send(ON);
        assertTrue(is(ACC_STATUS));
        // The marker added before the first ACC on is still there.
        assertEquals(1, mm.getMarkers("t").size());
        send(OFF);
        assertFalse(is(ACC_STATUS));
        assertTrue(mm.getMarkers("t").isEmpty());
        mm.addMarker("t", new MogoMarkerOptions());
        send(ON);
        assertTrue(is(ACC_STATUS));
        assertTrue(mm.getMarkers("t").isEmpty());
        System.setProperty("mogo.car.series", "E8");
        send(OFF);
        // Back on E8, power off leaves the status true.
        assertTrue(is(ACC_STATUS));
    }

    @Test
    public void mcuOnOrDelaySendsAcc() {
        // States are sent in this order, and want holds the running total of acc=true broadcasts,
        // since the shadow keeps every sent intent. State 1 gives 1, state 0 adds none, state 3
        // adds one (2), state 2 adds none.
        byte[] v = {1, 0, 3, 2};
        int[] want = {1, 1, 2, 2};
        for (int i = 0; i < v.length; i++) {
            send(new Intent("com.nwd.action.ACTION_MCU_STATE_CHANGE").putExtra("extra_mcu_state", v[i]));
            int n = 0;
            for (Intent s : shadowOf(AbsMogoApplication.getApp()).getBroadcastIntents()) {
                n += "com.freedom.ser.ACTION".equals(s.getAction()) && s.getBooleanExtra("acc", false) ? 1 : 0;
            }
            assertEquals(want[i], n);
        }
    }
}
