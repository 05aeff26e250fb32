// Stand-in for the launcher map's UI modes.
package com.pridator.map.uicontroller;

public enum EnumMapUI {
    MAP_STYLE_DAY, MAP_STYLE_NIGHT, MAP_STYLE_DAY_VR, MAP_STYLE_NIGHT_VR
}
