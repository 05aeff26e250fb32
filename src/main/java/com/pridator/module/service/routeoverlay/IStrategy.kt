package com.pridator.module.service.routeoverlay

import androidx.annotation.ColorInt

interface IStrategy {

    /**
     * 返回策略颜色。
     *
     * 注意：
     *
     * 1. [colors] 元素数量不能为0；
     * 2. [colors] 只包含颜色属性。
     *
     * @return 颜色列表
     */
    val colors: List<Int>

}
