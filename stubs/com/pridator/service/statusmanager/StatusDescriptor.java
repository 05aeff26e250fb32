// Stand-in for the launcher's status flags.
package com.pridator.service.statusmanager;

public enum StatusDescriptor {
    ACC_STATUS,
    AI_ASSIST_READY,
    VR_MODE,
    V2X_SHOW,
    MAIN_PAGE_LAUNCHED,
    MAIN_PAGE_ON_RESUME,
    VOICE_UI_SHOW,
    SEEK_HELPING
}
