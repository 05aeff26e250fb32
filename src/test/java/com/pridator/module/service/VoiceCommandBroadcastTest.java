/*
 * Registers one recording listener under four keys: the command nav, the empty string, the voice
 * awake action and the close-system-dialogs action. It then sends four broadcasts and checks which
 * keys were invoked.
 */
package com.pridator.module.service;

import static com.pridator.module.service.Am.send;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.pridator.service.intent.IMogoIntentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Voice broadcasts are invoked under their command, others under their action. */
@RunWith(RobolectricTestRunner.class)
public class VoiceCommandBroadcastTest {
    @Test
    public void invokedUnderCommandOrAction() {
        String v = "com.zhidao.speech.awake.notify", c = Intent.ACTION_CLOSE_SYSTEM_DIALOGS;
        List<String> got = new ArrayList<>();
        IMogoIntentManager m = MarkerServiceHandler.getIntentManager();
        for (String a : new String[]{"nav", "", v, c}) {
            // Each call records the key it ran under and the command extra, which is null when
            // absent.
            m.registerIntentListener(a, (action, i) -> got.add(action + ":" + i.getStringExtra("command")));
        }
        send(new Intent(v).putExtra("command", "nav"));
        send(new Intent(v).putExtra("command", ""));
        send(new Intent(v));
        send(new Intent(c));
        // Expected: the voice action with command nav reaches only the nav listener. An empty or
        // missing command reaches no listener, not even the one under the voice action. The other
        // action is delivered under its action name.
        assertEquals(List.of("nav:nav", c + ":null"), got);
    }
}
