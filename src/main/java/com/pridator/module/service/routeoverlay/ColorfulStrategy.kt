package com.pridator.module.service.routeoverlay

import androidx.annotation.ColorInt

/**
 * 路径着色策略
 *
 * 即着色器之后返回的颜色列表。
 *
 * 注意：
 *
 * 1. [colors] 元素数量不能为0；
 * 2. [colors] 只包含颜色属性。
 *
 * @param colors 颜色列表
 * @param isLightOn 是否打开灯条策略
 *
 */
class ColorfulStrategy(
    override val colors: List<Int> = emptyList(),
    var isLightOn: Boolean
) : Strategy()
