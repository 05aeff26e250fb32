// Stand-in for the launcher map's listener: told when the map UI mode changes.
package com.pridator.map.listener;

import com.pridator.map.uicontroller.EnumMapUI;

public interface IMogoMapListener {
    void onMapModeChanged(EnumMapUI ui);
}
