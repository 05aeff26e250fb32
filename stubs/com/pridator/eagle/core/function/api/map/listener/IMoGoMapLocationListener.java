// Stand-in for the launcher's location callback.
package com.pridator.eagle.core.function.api.map.listener;

import com.pridator.eagle.core.data.map.MogoLocation;

public interface IMoGoMapLocationListener {
    void onLocationChanged(MogoLocation location, int sourceType, boolean isCorrect);
}
