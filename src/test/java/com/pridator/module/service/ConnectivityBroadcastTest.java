/*
 * Checks that MogoServices stays registered for the connectivity action while no network is
 * active. It must drop that listener after a connectivity broadcast arrives while a network is
 * active.
 */
package com.pridator.module.service;

import static android.net.ConnectivityManager.CONNECTIVITY_ACTION;
import static com.pridator.module.service.Am.send;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pridator.commons.AbsMogoApplication;
import com.pridator.service.intent.MogoIntentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MogoServices stops listening for connectivity once connected. */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityBroadcastTest {
    @Test
    public void unregistersOnlyWhenConnected() {
        ConnectivityManager cm = AbsMogoApplication.getApp().getSystemService(ConnectivityManager.class);
        // Saves the shadow's default active network so it can be put back after being cleared.
        NetworkInfo on = cm.getActiveNetworkInfo();
        MogoIntentManager m = (MogoIntentManager) MarkerServiceHandler.getIntentManager();
        // A null active network makes the first broadcast look disconnected, so the listener has
        // to remain.
        shadowOf(cm).setActiveNetworkInfo(null);
        send(new Intent(CONNECTIVITY_ACTION));
        assertTrue(m.getListeners(CONNECTIVITY_ACTION).contains(MogoServices.getInstance()));
        // Restoring the network makes the second broadcast look connected, which should remove the
        // listener.
        shadowOf(cm).setActiveNetworkInfo(on);
        send(new Intent(CONNECTIVITY_ACTION));
        assertFalse(m.getListeners(CONNECTIVITY_ACTION).contains(MogoServices.getInstance()));
    }
}
