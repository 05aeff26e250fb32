/*
 * Ignores every intent. IntentHandlerFactory returns it for actions that have no handler of their
 * own, so dispatch never needs a null check.
 */
package com.pridator.module.service.intent;

import android.content.Context;
import android.content.Intent;

/**
 * 默认的空广播处理者
 */
public class EmptyIntentHandler implements IntentHandler {
    private static final String TAG = "EmptyIntentHandler";

    @Override
    public void handle(Context context, Intent intent) {
        // do nothing
    }
}
