/*
 * Sends wake-status broadcasts and checks VOICE_UI_SHOW. show sets it and dismiss clears it. Any
 * other value, including a missing extra, leaves it as it was.
 */
package com.pridator.module.service;

import static com.pridator.module.service.Am.is;
import static com.pridator.module.service.Am.send;
import static com.pridator.service.statusmanager.StatusDescriptor.VOICE_UI_SHOW;
import static org.junit.Assert.*;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Voice UI broadcast sets the voice-UI flag. */
@RunWith(RobolectricTestRunner.class)
public class VoiceUiBroadcastTest {
    /**
     * Builds the wake-status broadcast with the given WAKE_STATUS value, which may be null.
     */
    static Intent ui(String v) {
        return new Intent("com.zhidao.xiaozhi.wake.status").putExtra("WAKE_STATUS", v);
    }

    @Test
    public void showDismissAndOtherValues() {
        send(ui("show"));
        assertTrue(is(VOICE_UI_SHOW));
        send(ui("x"));
        assertTrue(is(VOICE_UI_SHOW));
        send(ui("dismiss"));
        assertFalse(is(VOICE_UI_SHOW));
        send(ui(null));
        assertFalse(is(VOICE_UI_SHOW));
    }
}
