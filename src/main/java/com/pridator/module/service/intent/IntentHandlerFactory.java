package com.pridator.module.service.intent;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class IntentHandlerFactory {

    private IntentHandlerFactory() {
        mHandlers.put("com.pridator.mock", new MockIntentHandler());
        mHandlers.put("com.zhidao.xiaozhi.wake.status", new VoiceUiIntentHandler());
        mHandlers.put(Intent.ACTION_POWER_CONNECTED, AccStatusIntentHandler.getInstance());
        mHandlers.put(Intent.ACTION_POWER_DISCONNECTED, AccStatusIntentHandler.getInstance());
        mHandlers.put("com.nwd.action.ACTION_MCU_STATE_CHANGE", AccStatusIntentHandler.getInstance());
        mHandlers.put("com.zhidao.auto.AIAssist.ready", new AIAssistIntentHandler());
    }

    private static final class InstanceHolder {
        private static final IntentHandlerFactory INSTANCE = new IntentHandlerFactory();
    }

    public static IntentHandlerFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private Object readResolve() {
        return InstanceHolder.INSTANCE;
    }

    private Map<String, IntentHandler> mHandlers = new HashMap<>();
    private IntentHandler DEFAULT = new EmptyIntentHandler();

    private IntentHandler getIntentHandler(String type) {
        if (!mHandlers.containsKey(type) || mHandlers.get(type) == null) {
            return DEFAULT;
        }
        return mHandlers.get(type);
    }

    /**
     * 根据广播命令类型，分发命令给对应的处理者执行
     * @param context 上下文
     * @param type 广播类型
     * @param intent 广播
     */
    public void handle(Context context, String type, Intent intent) {
        IntentHandler handler = getIntentHandler(type);
        if (null != handler) {
            handler.handle(context, intent);
        }
    }

}
