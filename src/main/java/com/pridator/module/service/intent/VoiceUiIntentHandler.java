/*
 * Maps the wake status extra to the status manager's voice UI flag. The dismiss value sets the
 * flag false and the show value sets it true. A missing or any other value leaves the flag
 * unchanged.
 */
package com.pridator.module.service.intent;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pridator.module.service.MarkerServiceHandler;
import com.pridator.module.service.receiver.MogoReceiver;

public class VoiceUiIntentHandler implements IntentHandler {
    private static final String TAG = "VoiceUiIntentHandler";

    @Override
    public void handle(Context context, Intent intent) {
        final String value = intent.getStringExtra(MogoReceiver.PARRAM_WAKE_STATUS);
        if (TextUtils.equals(value, MogoReceiver.VALUE_DISMISS)) {
            MarkerServiceHandler.getMogoStatusManager().setVoiceUIShow(TAG, false);
        } else if (TextUtils.equals(value, MogoReceiver.VALUE_SHOW)) {
            MarkerServiceHandler.getMogoStatusManager().setVoiceUIShow(TAG, true);
        }
    }
}
