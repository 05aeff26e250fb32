// Stand-in for the launcher's status manager API.
package com.pridator.service.statusmanager;

public interface IMogoStatusManager {

    void registerStatusChangedListener(String tag, StatusDescriptor descriptor, IMogoStatusChangedListener listener);

    void unregisterStatusChangedListener(String tag, StatusDescriptor descriptor, IMogoStatusChangedListener listener);

    void setAIAssistReady(String tag, boolean ready);

    void setVrMode(String tag, boolean vrMode);

    boolean isVrMode();

    boolean isV2XShow();

    boolean isMainPageLaunched();

    boolean isMainPageOnResume();

    void setAccStatus(String tag, boolean accOn);

    void setVoiceUIShow(String tag, boolean show);

    void setSeekHelping(String tag, boolean seekHelping);
}
