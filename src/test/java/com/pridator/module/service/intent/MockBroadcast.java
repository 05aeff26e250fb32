/*
 * Helpers for the mock-command tests. op builds the mock action with an oper code, and send
 * delivers it and idles the main looper. await polls a condition for work finished on other
 * threads.
 */
package com.pridator.module.service.intent;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pridator.commons.AbsMogoApplication;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Sends com.pridator.mock as am broadcast would; waits on background threads, advancing the fake clock by step. */
final class MockBroadcast {
    static Intent op(int oper) {
        return new Intent("com.pridator.mock").putExtra("oper", oper);
    }

    static void send(Intent intent) {
        AbsMogoApplication.getApp().sendBroadcast(intent);
        shadowOf(getMainLooper()).idle();
    }

    static void await(BooleanSupplier done, long step) throws InterruptedException {
        // Up to 500 tries with 5 ms of real sleep each, about 2.5 s in all. Each try also moves
        // the main looper's fake clock by step ms; step 0 runs only tasks already due.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(step));
        }
        // Checks once more so that a timeout fails here instead of returning quietly.
        assertTrue(done.getAsBoolean());
    }
}
