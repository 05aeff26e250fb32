// Stand-in for the launcher's app identity check (FunctionBuildConfig.appIdentityMode).
package com.pridator.eagle.core.utilcode.mogo;

public class AppIdentityModeUtils {
    // Mode 1 is the bus identity.
    public static boolean isBus(int mode) {
        return mode == 1;
    }
}
