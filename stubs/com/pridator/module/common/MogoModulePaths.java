// Stand-in for the launcher's module list: only this module, at /strategy/refresh.
package com.pridator.module.common;

import java.util.Collections;
import java.util.List;

public class MogoModulePaths {

    private static final List<MogoModule> MODULES =
            Collections.singletonList(new MogoModule("/strategy/refresh", null));

    public static List<MogoModule> getModules() {
        return MODULES;
    }
}
