// Stand-in for the launcher's module descriptor: an ARouter path and a broadcast action.
package com.pridator.module.common;

public class MogoModule {

    private final String mPath;
    private final String mBroadcastAction;

    public MogoModule(String path, String broadcastAction) {
        mPath = path;
        mBroadcastAction = broadcastAction;
    }

    public String getPath() {
        return mPath;
    }

    public String getBroadcastAction() {
        return mBroadcastAction;
    }
}
