// Stand-in for the launcher's broadcast listener interface.
package com.pridator.service.intent;

import android.content.Intent;

public interface IMogoIntentListener {

    void onIntentReceived(String action, Intent intent);
}
