/*
 * Routes broadcasts to an intent manager taken from MarkerServiceHandler when the receiver is
 * built. Voice-wake broadcasts are dispatched under the string in their command extra, and every
 * other action is dispatched under the action itself. The full intent is passed along in both
 * cases.
 */
package com.pridator.module.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pridator.module.service.MarkerServiceHandler;
import com.pridator.service.intent.IMogoIntentManager;

/**
 * 用于接收语音助手等其它模块发过来的广播
 */
public class MogoReceiver extends BroadcastReceiver {

    public static final String VOICE_ACTION = "com.zhidao.speech.awake.notify"; // 语音传过来的key
    public static final String PARAM_COMMAND = "command"; // 传过来intent的key
    public static final String ACTION_VOICE_UI = "com.zhidao.xiaozhi.wake.status";
    public static final String PARRAM_WAKE_STATUS = "WAKE_STATUS";
    public static final String VALUE_DISMISS = "dismiss";
    public static final String VALUE_SHOW = "show";
    public static final String ACTION_VOICE_READY = "com.zhidao.auto.AIAssist.ready";
    public static final String ACTION_MOCK = "com.pridator.mock";

    private final IMogoIntentManager mMogoIntentManager;

    public MogoReceiver(Context context) {
        // The manager is fetched once at construction and reused for every broadcast, so
        // MarkerServiceHandler must be able to supply it before this receiver is created.
        this.mMogoIntentManager = MarkerServiceHandler.getIntentManager();
    }

    /**
     * 分发消息：语音广播按其中的指令分发，其它广播按 action 分发
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.equals(VOICE_ACTION, action)) {
            //从CAR 获取语音类型
            String cmd = intent.getStringExtra(PARAM_COMMAND);
            // A missing or empty command drops the voice broadcast without dispatching anything.
            if (!TextUtils.isEmpty(cmd))
                mMogoIntentManager.invoke(cmd, intent);
        } else {
            // Non-voice broadcasts, including the UI, ready and mock actions declared above, are
            // keyed by their action string.
            mMogoIntentManager.invoke(action, intent);
        }
    }
}
