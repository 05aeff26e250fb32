/*
 * Holds the fixed ARGB color values used for route coloring; each is parsed once from its hex
 * string when the companion object first loads.
 */
package com.pridator.module.service.routeoverlay

import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * 颜色
 */
class Colors {

    companion object {

        @ColorInt
        val COLOR_BLUE: Int = Color.parseColor("#FF2ABAD9")

        /**
         * Same RGB as COLOR_BLUE but with zero alpha, so blending toward it fades the blue out.
         */
        @ColorInt
        val COLOR_TRANSPARENT: Int = Color.parseColor("#002ABAD9")

        @ColorInt
        val COLOR_BLUE_DARK = Color.parseColor("#FF074EFF")

        @ColorInt
        val COLOR_RED_DARK = Color.parseColor("#FFFF5F00")
    }

}
