/*
 * Checks that the voice assistant ready broadcast turns on AI_ASSIST_READY. The flag is read
 * before and after the action is sent through the app.
 */
package com.pridator.module.service;

import static com.pridator.module.service.Am.is;
import static com.pridator.module.service.Am.send;
import static com.pridator.service.statusmanager.StatusDescriptor.AI_ASSIST_READY;
import static org.junit.Assert.*;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Voice assistant ready broadcast marks the assistant ready. */
@RunWith(RobolectricTestRunner.class)
public class AIAssistReadyBroadcastTest {
    @Test
    public void readySetsFlag() {
        // A fresh app starts with the flag off, so a true reading afterwards comes from the
        // broadcast.
        assertFalse(is(AI_ASSIST_READY));
        send(new Intent("com.zhidao.auto.AIAssist.ready"));
        assertTrue(is(AI_ASSIST_READY));
    }
}
