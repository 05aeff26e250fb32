/*
 * Dispatches broadcast actions to handlers. A singleton map keyed by action string is filled once
 * in the constructor; it picks the handler, and handle forwards the context and intent to it. The
 * three power and ACC actions share the one AccStatusIntentHandler instance. Any action not in the
 * map, including null, goes to the empty handler.
 */
package com.pridator.module.service.intent;

import android.content.Context;
import android.content.Intent;

import com.pridator.module.service.receiver.AccStatusReceiver;
import com.pridator.module.service.receiver.MogoReceiver;

import java.util.HashMap;
import java.util.Map;

public class IntentHandlerFactory {

    /**
     * Runs after the initializers of mHandlers and DEFAULT even though those fields appear below
     * it, because Java runs field initializers before the constructor body.
     */
    private IntentHandlerFactory() {
        mHandlers.put(MogoReceiver.ACTION_MOCK, new MockIntentHandler());
        mHandlers.put(MogoReceiver.ACTION_VOICE_UI, new VoiceUiIntentHandler());
        mHandlers.put(Intent.ACTION_POWER_CONNECTED, AccStatusIntentHandler.getInstance());
        mHandlers.put(Intent.ACTION_POWER_DISCONNECTED, AccStatusIntentHandler.getInstance());
        mHandlers.put(AccStatusReceiver.ACTION_NWD_ACC, AccStatusIntentHandler.getInstance());
        mHandlers.put(MogoReceiver.ACTION_VOICE_READY, new AIAssistIntentHandler());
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
        // A key mapped to null is treated the same as a missing key.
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
