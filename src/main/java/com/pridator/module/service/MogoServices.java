/*
 * Runs the module's background services. It registers a broadcast receiver for module and system
 * actions, listens through the intent manager for four of those actions, watches ACC status and
 * map style changes, and hands each received action to IntentHandlerFactory. The single instance
 * needs preInit before init, since init broadcasts with the context that preInit stores. Both read
 * managers that MarkerServiceHandler.init caches. destroy stops the real-time upload and
 * unregisters the receiver and the intent and status listeners. A map style change clears markers
 * and reports VR mode only when the mode actually flips.
 */
package com.pridator.module.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.pridator.commons.debug.DebugConfig;
import com.pridator.commons.voice.AIAssist;
import com.pridator.eagle.core.utilcode.mogo.logger.CallerLogger;
import com.pridator.eagle.core.utilcode.util.NetworkUtils;
import com.pridator.map.IDestroyable;
import com.pridator.map.MogoMapUIController;
import com.pridator.map.MogoMarkerManager;
import com.pridator.map.listener.IMogoMapListener;
import com.pridator.map.uicontroller.EnumMapUI;
import com.pridator.module.common.MogoApisHandler;
import com.pridator.module.common.MogoModule;
import com.pridator.module.common.MogoModulePaths;
import com.pridator.module.service.intent.IntentHandlerFactory;
import com.pridator.module.service.receiver.MogoReceiver;
import com.pridator.realtime.api.MoGoAiCloudRealTime;
import com.pridator.service.intent.IMogoIntentListener;
import com.pridator.service.intent.IMogoIntentManager;
import com.pridator.service.statusmanager.IMogoStatusChangedListener;
import com.pridator.service.statusmanager.IMogoStatusManager;
import com.pridator.service.statusmanager.StatusDescriptor;

import java.util.List;

public class MogoServices implements IMogoMapListener, IMogoIntentListener, IDestroyable {

    private static final String TAG = "MogoServices";
    /**
     * Created only when registerMogoReceiver gets a context and at least one module; otherwise it
     * stays null, which destroy checks before unregistering.
     */
    private MogoReceiver mAIAssistReceiver;
    /**
     * Set in init; onIntentReceived and destroy both use it, so init has to have run before either
     * is called.
     */
    private IMogoIntentManager mIntentManager;
    /**
     * Stored by preInit and then used for broadcasts, network checks, marker removal and handler
     * dispatch.
     */
    private Context mContext;

    private MogoServices() {
    }

    /**
     * Holder idiom: the JVM builds INSTANCE once, on the first getInstance call, using thread-safe
     * class initialization.
     */
    private static final class InstanceHolder {
        private static final MogoServices INSTANCE = new MogoServices();
    }

    public static MogoServices getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Empty subclass, so it keeps StatusChangedAdapter's ACC behaviour: it skips marker removal on
     * the first ACC on and removes all markers on every other ACC change. It is held in a field so
     * that destroy can unregister this same instance.
     */
    private final IMogoStatusChangedListener statusChangedListener = new StatusChangedAdapter() {

    };

    /**
     * 预初始化，注册 ACC 状态监听
     * @param context 上下文
     */
    public void preInit(Context context) {
        // Stored before anything else, since init, onIntentReceived and clearAllData all rely on
        // this context.
        mContext = context;
        IMogoStatusManager mStatusManager = MarkerServiceHandler.getMogoStatusManager();
        mStatusManager.registerStatusChangedListener(ServiceConst.TYPE, StatusDescriptor.ACC_STATUS, statusChangedListener);
        // Reports the voice assistant's hasFlush result as the AI assistant ready state, tagged
        // with TAG.
        mStatusManager.setAIAssistReady(TAG, AIAssist.getInstance(mContext).hasFlush());
    }

    /**
     * 业务初始化
     * @param context 上下文
     */
    public void init(Context context) {
        // 注册广播接收器
        registerMogoReceiver(context);
        // 注册广播监听
        mIntentManager = MarkerServiceHandler.getIntentManager();
        // The intent manager calls onIntentReceived for these four actions. destroy unregisters
        // the same four, and the connectivity listener is also dropped once the network is
        // connected.
        mIntentManager.registerIntentListener(MogoReceiver.ACTION_VOICE_UI, this);
        mIntentManager.registerIntentListener(MogoReceiver.ACTION_VOICE_READY, this);
        mIntentManager.registerIntentListener(MogoReceiver.ACTION_MOCK, this);
        mIntentManager.registerIntentListener(ConnectivityManager.CONNECTIVITY_ACTION, this);
        // 监听地图模式切换
        MogoMapUIController.getInstance().addMapListener(this);

        // 发送广播
        Intent intent = new Intent("com.freedom.ser.ACTION");
        // Lets the broadcast reach apps in the stopped state, which Android skips by default.
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        // Uses the context stored by preInit rather than the init argument, so preInit has to run
        // first.
        mContext.sendBroadcast(intent);

        // 按配置开启实时坐标上传
        if (DebugConfig.isNeedUploadCoordinatesDurationInTime()) {
            // Started only when the debug config asks for it; destroy calls stopRealTime in either
            // case.
            MoGoAiCloudRealTime.startRealTime(mContext, DebugConfig.getSocketAppId());
        }
    }

    /**
     * 注册各模块及系统的广播
     * @param context 上下文
     */
    private void registerMogoReceiver(Context context) {
        // A null context skips registration entirely and leaves mAIAssistReceiver null.
        if (null == context) {
            return;
        }
        List<MogoModule> modules = MogoModulePaths.getModules();
        // With no modules, no receiver is created at all, not even for the fixed voice, mock,
        // dialog and connectivity actions added below.
        if (modules.isEmpty()) {
            return;
        }
        mAIAssistReceiver = new MogoReceiver(context);
        IntentFilter filter = new IntentFilter();
        if (!modules.isEmpty()) {
            for (MogoModule module : modules) {
                // A module whose broadcast action is null or empty is left out of the filter.
                if (TextUtils.isEmpty(module.getBroadcastAction())) {
                    continue;
                }
                filter.addAction(module.getBroadcastAction());
            }
        }
        // These fixed actions are added on every registration, next to the module actions above.
        filter.addAction(MogoReceiver.VOICE_ACTION);
        filter.addAction(MogoReceiver.ACTION_VOICE_UI);
        filter.addAction(MogoReceiver.ACTION_VOICE_READY);
        filter.addAction(MogoReceiver.ACTION_MOCK);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        try {
            // Registered on the application context, and destroy unregisters it from that same
            // application context.
            context.getApplicationContext().registerReceiver(mAIAssistReceiver, filter);
        } catch (Exception e) {
            // A registration failure is logged and not rethrown, so init goes on to register the
            // intent listeners.
            CallerLogger.INSTANCE.e("M_OLD_OTHER-" + TAG, "registerMogoReceiver error : " + e);
        }
    }

    /**
     * 清除地图上的所有标记
     */
    public void clearAllData() {
        // Exceptions from marker removal are printed and swallowed, so the map mode change
        // handling still continues.
        try {
            MogoMarkerManager.getInstance(mContext).removeMarkers();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onIntentReceived(final String action, final Intent intent) {
        // Connectivity changes matter only until the network is first seen as connected. After
        // that this listener stops receiving them, but the current intent is still dispatched
        // below.
        if (TextUtils.equals(action, ConnectivityManager.CONNECTIVITY_ACTION)) {
            if (NetworkUtils.isConnected(mContext)) {
                mIntentManager.unregisterIntentListener(ConnectivityManager.CONNECTIVITY_ACTION, this);
            }
        }
        // Every action, connectivity included, goes to the factory; an action with no mapped
        // handler falls to the empty handler.
        IntentHandlerFactory.getInstance().handle(mContext, action, intent);
    }

    @Override
    public void destroy() {
        CallerLogger.INSTANCE.d("M_OLD_OTHER-" + TAG, "MogoServices do nothings.");
        MoGoAiCloudRealTime.stopRealTime();
        // 注销 init 与 preInit 中注册的广播接收器与监听
        if (mAIAssistReceiver != null) {
            mContext.getApplicationContext().unregisterReceiver(mAIAssistReceiver);
            mAIAssistReceiver = null;
        }
        // Mirrors the four registrations in init; the connectivity listener may already have been
        // removed after a connection was seen.
        mIntentManager.unregisterIntentListener(MogoReceiver.ACTION_VOICE_UI, this);
        mIntentManager.unregisterIntentListener(MogoReceiver.ACTION_VOICE_READY, this);
        mIntentManager.unregisterIntentListener(MogoReceiver.ACTION_MOCK, this);
        mIntentManager.unregisterIntentListener(ConnectivityManager.CONNECTIVITY_ACTION, this);
        // Passes the same type, descriptor and listener instance that preInit registered.
        MarkerServiceHandler.getMogoStatusManager().unregisterStatusChangedListener(ServiceConst.TYPE, StatusDescriptor.ACC_STATUS, statusChangedListener);
    }

    /**
     * Records whether the last style seen was a VR style, so that setVrMode is reported only on a
     * change. It starts false, so a first non-VR style reports nothing.
     */
    private boolean mLastStatusIsVr = false;

    @Override
    public void onMapModeChanged(EnumMapUI mCurrentUI) {
        // Markers are cleared on every mode change, even one that stays on the same side of VR.
        clearAllData();
        // Day and night VR both count as VR. For example, NIGHT_VR after DAY_VR keeps
        // mLastStatusIsVr true and skips setVrMode.
        if (mCurrentUI == EnumMapUI.MAP_STYLE_NIGHT_VR || mCurrentUI == EnumMapUI.MAP_STYLE_DAY_VR) {
            if (!mLastStatusIsVr) {
                MogoApisHandler.getInstance().getApis().getStatusManagerApi().setVrMode(TAG, true);
                if (DebugConfig.getCarMachineType() != 2) {
                }
                mLastStatusIsVr = true;
            }
        } else {
            if (mLastStatusIsVr) {
                mLastStatusIsVr = false;
                MogoApisHandler.getInstance().getApis().getStatusManagerApi().setVrMode(TAG, false);
                if (DebugConfig.getCarMachineType() != 2) {
                }
            }
        }
    }
}
