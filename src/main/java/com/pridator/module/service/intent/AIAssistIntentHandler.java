/*
 * Handles the voice assistant ready broadcast by marking AI assist ready in the shared status
 * manager, with the class tag as the setter.
 */
package com.pridator.module.service.intent;

import android.content.Context;
import android.content.Intent;

import com.pridator.module.service.MarkerServiceHandler;

/**
 * 语音助手就绪广播的处理者
 */
public class AIAssistIntentHandler implements IntentHandler {
    private static final String TAG = "AIAssistIntentHandler";

    @Override
    public void handle(Context context, Intent intent) {
        MarkerServiceHandler.getMogoStatusManager().setAIAssistReady(TAG, true);
    }
}
