/*
 * Forwards status changes to per-status hooks. onStatusChanged is final and passes only ACC_STATUS
 * on to onAccStatusChanged, ignoring every other descriptor. The default ACC hook removes all map
 * markers on each ACC change except the first ACC on, which it only records.
 */
package com.pridator.module.service;

import com.pridator.commons.AbsMogoApplication;
import com.pridator.map.MogoMarkerManager;
import com.pridator.service.statusmanager.IMogoStatusChangedListener;
import com.pridator.service.statusmanager.StatusDescriptor;

public abstract class StatusChangedAdapter implements IMogoStatusChangedListener {
    private static final String TAG = "StatusChangedAdapter";
    /**
     * Kept per instance, so each subclass object skips removal on its own first ACC on.
     */
    private boolean mIsFirstAccOn = true;

    @Override
    public final void onStatusChanged(StatusDescriptor descriptor, boolean isTrue) {
        switch(descriptor) {
            case ACC_STATUS:
                onAccStatusChanged(isTrue);
                break;
            default:
                break;
        }
    }

    public void onAccStatusChanged(boolean accOn) {
        // An ACC off that arrives before any ACC on still takes the removal branch, because only
        // accOn clears the flag.
        if (accOn && mIsFirstAccOn) {
            mIsFirstAccOn = false;
        } else {
            // 除首次 ACC 上电外，清除所有标记
            MogoMarkerManager.getInstance(AbsMogoApplication.getApp()).removeMarkers();
        }
    }
}
