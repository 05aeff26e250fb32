/*
 * Without the debug property, command 1 must leave the my-location display off, although a debug
 * build turns it on.
 */
package com.pridator.module.service.intent;

import static com.pridator.module.service.intent.MockBroadcast.op;
import static com.pridator.module.service.intent.MockBroadcast.send;
import static org.junit.Assert.assertFalse;

import com.pridator.map.MogoMapUIController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A release build (mogo.debug false) ignores mock commands. */
@RunWith(RobolectricTestRunner.class)
public class MockReleaseTest {
    @Test
    public void releaseBuildIgnoresCommand() {
        send(op(1));
        assertFalse(MogoMapUIController.getInstance().isShowMyLocation());
    }
}
