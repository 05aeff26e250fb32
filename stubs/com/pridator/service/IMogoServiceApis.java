// Stand-in for the launcher's service API set handed to modules.
package com.pridator.service;

import com.pridator.service.intent.IMogoIntentManager;
import com.pridator.service.statusmanager.IMogoStatusManager;

public interface IMogoServiceApis {

    IMogoStatusManager getStatusManagerApi();

    IMogoIntentManager getIntentManagerApi();
}
