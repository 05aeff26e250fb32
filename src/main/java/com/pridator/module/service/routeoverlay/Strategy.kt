package com.pridator.module.service.routeoverlay

/**
 * 路径策略
 *
 * 即着色器之后返回的颜色列表。
 *
 * 注意：
 *
 * 1. [colors] 元素数量不能为0；
 * 2. [colors] 只包含颜色属性。
 *
 */
sealed class Strategy : IStrategy
