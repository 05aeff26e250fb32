/*
 * Sends mock commands in a debug build and checks the state each one sets. A broadcast without
 * oper changes nothing. Commands 1, 2, 17 and 53 take their flag from the status extra: 1 and 17
 * turn on when it is missing, while 2 and 53 turn off. Command 38 leaves RTK off. Command 3 toasts
 * its message only when it is non-empty. Command 18 stores useCustomMap in shared preferences and
 * shows a toast saying the setting takes effect on next start.
 */
package com.pridator.module.service.intent;

import static com.pridator.module.service.intent.MockBroadcast.op;
import static com.pridator.module.service.intent.MockBroadcast.send;
import static org.junit.Assert.*;

import android.content.Intent;

import com.pridator.commons.AbsMogoApplication;
import com.pridator.commons.debug.DebugConfig;
import com.pridator.eagle.core.utilcode.mogo.storage.SharedPrefsMgr;
import com.pridator.map.MogoMapUIController;
import com.pridator.module.service.MarkerServiceHandler;
import com.pridator.service.statusmanager.MogoStatusManager;
import com.pridator.service.statusmanager.StatusDescriptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Mock commands 1, 2, 3, 17, 18, 38, 53 (and one without oper) set their state. */
@RunWith(RobolectricTestRunner.class)
public class MockStateTest {
    @Test
    public void commandsSetState() {
        System.setProperty("mogo.debug", "true");
        MogoMapUIController map = MogoMapUIController.getInstance();
        MogoStatusManager status = (MogoStatusManager) MarkerServiceHandler.getMogoStatusManager();
        // With no oper, the status extra must not reach the my-location display.
        send(new Intent("com.pridator.mock").putExtra("status", true));
        assertFalse(map.isShowMyLocation());
        send(op(1));
        assertTrue(map.isShowMyLocation());
        send(op(1).putExtra("status", false));
        assertFalse(map.isShowMyLocation());
        send(op(2).putExtra("status", true));
        assertTrue(status.getStatus(StatusDescriptor.SEEK_HELPING));
        send(op(2));
        assertFalse(status.getStatus(StatusDescriptor.SEEK_HELPING));
        send(op(17));
        assertTrue(DebugConfig.isRequestOnlineCarData());
        send(op(17).putExtra("status", false));
        assertFalse(DebugConfig.isRequestOnlineCarData());
        send(op(53).putExtra("status", true));
        assertTrue(DebugConfig.isUseAdasRecognize());
        send(op(53));
        assertFalse(DebugConfig.isUseAdasRecognize());
        send(op(38));
        assertFalse(map.isRtkEnable());
        send(op(3).putExtra("msg", "hi"));
        send(op(3).putExtra("msg", ""));
        // The empty message shows no toast, so the count stays at one.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        send(op(18).putExtra("useCustomMap", true));
        assertTrue(SharedPrefsMgr.getInstance(AbsMogoApplication.getApp()).getBoolean("useCustomMap", false));
        assertEquals("设置完成，下次启动生效", ShadowToast.getTextOfLatestToast());
    }
}
