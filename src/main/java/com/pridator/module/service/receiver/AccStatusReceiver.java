/*
 * Receives the ACC-state broadcast, initialises MarkerServiceHandler with the incoming context,
 * then passes the action and intent to the shared IntentHandlerFactory for handling.
 */
package com.pridator.module.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pridator.module.service.MarkerServiceHandler;
import com.pridator.module.service.intent.IntentHandlerFactory;

/**
 * 获取车辆外部ACC状态
 */
public class AccStatusReceiver extends BroadcastReceiver {

    private static final String TAG = "AccStatusReceiver";

    public static final String PARAM_ACC_STATUS = "extra_mcu_state";
    public static final String ACTION_NWD_ACC = "com.nwd.action.ACTION_MCU_STATE_CHANGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs on every delivery, before dispatch, so initialisation always comes before handling
        // whichever broadcast arrives first.
        MarkerServiceHandler.init(context);
        IntentHandlerFactory.getInstance().handle(context, intent.getAction(), intent);
    }
}
