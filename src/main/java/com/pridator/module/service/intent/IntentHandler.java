/*
 * Contract for broadcast handlers: each one gets the context and the received intent.
 */
package com.pridator.module.service.intent;

import android.content.Context;
import android.content.Intent;

/**
 * 广播处理者
 */
public interface IntentHandler {
    void handle(Context context, Intent intent);
}
