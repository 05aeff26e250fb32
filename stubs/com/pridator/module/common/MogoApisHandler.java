// Stand-in for the launcher's API holder: one status manager and one intent manager.
package com.pridator.module.common;

import com.pridator.service.IMogoServiceApis;
import com.pridator.service.intent.IMogoIntentManager;
import com.pridator.service.intent.MogoIntentManager;
import com.pridator.service.statusmanager.IMogoStatusManager;
import com.pridator.service.statusmanager.MogoStatusManager;

public class MogoApisHandler {

    private static final MogoApisHandler INSTANCE = new MogoApisHandler();

    private final IMogoStatusManager mStatusManager = new MogoStatusManager();
    private final IMogoIntentManager mIntentManager = new MogoIntentManager();
    private final IMogoServiceApis mApis = new IMogoServiceApis() {
        @Override
        public IMogoStatusManager getStatusManagerApi() {
            return mStatusManager;
        }

        @Override
        public IMogoIntentManager getIntentManagerApi() {
            return mIntentManager;
        }
    };

    public static MogoApisHandler getInstance() {
        return INSTANCE;
    }

    public IMogoServiceApis getApis() {
        return mApis;
    }
}
