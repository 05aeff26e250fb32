/*
 * Turns power broadcasts and MCU ACC broadcasts into status updates and an outgoing broadcast.
 * Power connected and power disconnected set the ACC status through the status manager, but only
 * when CarSeries.isF8xxSeries() is true. The MCU ACC action reads a byte state and, for the on and
 * delayed-off values, sends a broadcast with acc set to true. One lazily created instance serves
 * all three actions through IntentHandlerFactory.
 */
package com.pridator.module.service.intent;

import android.content.Context;
import android.content.Intent;

import com.pridator.module.common.utils.CarSeries;
import com.pridator.module.service.MarkerServiceHandler;
import com.pridator.module.service.ServiceConst;
import com.pridator.module.service.receiver.AccStatusReceiver;

/**
 * 处理 ACC 状态相关广播的逻辑
 */
public class AccStatusIntentHandler implements IntentHandler {
    /**
     * ACC 启动
     */
    public static final byte ACC_ON = 1;
    /**
     * ACC 关机
     */
    public static final byte ACC_OFF  = 0;
    /**
     * ACC 关机保持运行
     */
    public static final byte ACC_OFF_DELAY = 3;

    private static final String TAG = "AccStatusIntentHandler";

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile AccStatusIntentHandler sInstance;

    private AccStatusIntentHandler() {
    }

    /**
     * @return AccStatusIntentHandler 类单例对象
     */
    public static AccStatusIntentHandler getInstance() {
        // The unlocked check avoids taking the lock once the instance exists; the second check
        // inside the lock stops two threads from each creating one.
        if (sInstance == null) {
            synchronized (AccStatusIntentHandler.class) {
                if (sInstance == null) {
                    sInstance = new AccStatusIntentHandler();
                }
            }
        }
        return sInstance;
    }

    /**
     * 释放资源
     */
    public synchronized void release() {
        // Clears only the static reference. IntentHandlerFactory keeps the instance it already
        // holds, and a later getInstance builds a new one.
        sInstance = null;
    }

    @Override
    public void handle(Context context, Intent intent) {
        final String action = intent.getAction();
        if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
            if (CarSeries.isF8xxSeries()) {
                MarkerServiceHandler.getMogoStatusManager().setAccStatus(ServiceConst.TYPE, true);
            }
        } else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
            if (CarSeries.isF8xxSeries()) {
                MarkerServiceHandler.getMogoStatusManager().setAccStatus(ServiceConst.TYPE, false);
            }
        } else if (AccStatusReceiver.ACTION_NWD_ACC.equals(action)) {
            // MCU 上报的 Acc 状态
            final byte accState = intent.getByteExtra(AccStatusReceiver.PARAM_ACC_STATUS, ACC_OFF);
            // A missing extra defaults to ACC_OFF, and any byte other than 0, 1 or 3 is ignored.
            // For example, state 3 passes both checks and sends the broadcast, while state 0
            // passes the first check but sends nothing.
            if (accState == ACC_ON || accState == ACC_OFF || accState == ACC_OFF_DELAY) {
                if (accState == ACC_ON || accState == ACC_OFF_DELAY) {
                    // 发送广播
                    Intent mIntent = new Intent("com.freedom.ser.ACTION");
                    // The extra is true for both ACC on and delayed off, so receivers cannot tell
                    // those two states apart from it.
                    mIntent.putExtra("acc", true);
                    // As in MogoServices.init, this flag lets stopped apps receive the broadcast.
                    mIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    context.sendBroadcast(mIntent);
                }
            }
        }
    }
}
