/*
 * In a debug build, once a location is ready, mock command 17 turns online-car requests on. The
 * next poll then sends exactly one request to the test server.
 */
package com.pridator.module.service.marker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pridator.commons.AbsMogoApplication;

import org.junit.BeforeClass;
import org.junit.Test;

/** In a debug build the poll asks once mock command 17 has turned requests on. */
public class OnlineCarDebugMockTest extends PollBase {
    @BeforeClass
    public static void debug() {
        // Set before any test so the module sees a debug build.
        System.setProperty("mogo.debug", "true");
    }

    @Test
    public void asksAfterMock17() throws Exception {
        ready(39.981, 116.411);
        AbsMogoApplication.getApp().sendBroadcast(new Intent("com.pridator.mock").putExtra("oper", 17));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, poll(1));
    }
}
