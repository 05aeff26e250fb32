// Stand-in for the launcher's build-config flags; plain static fields (tests may change them).
package com.pridator.eagle.core.data.config;

public class FunctionBuildConfig {
    public static boolean isIgnoreConditionsDrawAutopilotTrajectoryData = false;
    // See AppIdentityModeUtils.isBus: 0 is not the bus identity.
    public static int appIdentityMode = 0;
}
