package com.pridator.module.service.intent;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pridator.module.service.MarkerServiceHandler;

public class VoiceUiIntentHandler implements IntentHandler {
    private static final String TAG = "VoiceUiIntentHandler";

    @Override
    public void handle(Context context, Intent intent) {
        final String value = intent.getStringExtra("WAKE_STATUS");
        if (TextUtils.equals(value, "dismiss")) {
            MarkerServiceHandler.getMogoStatusManager().setVoiceUIShow(TAG, false);
        } else if (TextUtils.equals(value, "show")) {
            MarkerServiceHandler.getMogoStatusManager().setVoiceUIShow(TAG, true);
        }
    }
}
