/*
 * Helpers for the service broadcast tests. send delivers an intent through the application, then
 * idles the main looper so receivers finish before assertions run. is reads one flag from the
 * status manager.
 */
package com.pridator.module.service;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pridator.commons.AbsMogoApplication;
import com.pridator.service.statusmanager.MogoStatusManager;
import com.pridator.service.statusmanager.StatusDescriptor;

/** Sends a broadcast as am broadcast would; reads a status manager flag. */
final class Am {
    static void send(Intent i) {
        AbsMogoApplication.getApp().sendBroadcast(i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean is(StatusDescriptor d) {
        return ((MogoStatusManager) MarkerServiceHandler.getMogoStatusManager()).getStatus(d);
    }
}
