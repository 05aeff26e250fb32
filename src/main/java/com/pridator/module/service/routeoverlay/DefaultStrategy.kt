/*
 * Returns the given color list as is, even when empty, or the fallback pair COLOR_BLUE then
 * COLOR_TRANSPARENT when none is given.
 */
package com.pridator.module.service.routeoverlay

import androidx.annotation.ColorInt

/**
 * 路径默认策略
 *
 * 即着色器之后返回的颜色列表。
 *
 * @param givenColors 指定颜色列表，如果为空，则使用默认颜色
 */
class DefaultStrategy(
    private val givenColors: List<Int>? = null
) : Strategy() {

    override val colors: List<Int>
        get() = givenColors ?: listOf(Colors.COLOR_BLUE, Colors.COLOR_TRANSPARENT)

}
