// Stand-in for the launcher's voice assistant client (a device service, not rebuilt):
// keeps its ready flag and the last text it was asked to speak.
package com.pridator.commons.voice;

import android.content.Context;

public class AIAssist {

    private static AIAssist sInstance;
    private boolean mFlush;
    private String mLastSpoken;

    public static synchronized AIAssist getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AIAssist();
        }
        return sInstance;
    }

    public boolean hasFlush() {
        return mFlush;
    }

    public void setFlush(boolean flush) {
        mFlush = flush;
    }

    public void speakTTSVoice(String text) {
        mLastSpoken = text;
    }

    public String getLastSpoken() {
        return mLastSpoken;
    }
}
