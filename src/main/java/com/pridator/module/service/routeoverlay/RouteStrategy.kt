/*
 * Builds a color list for a planned route from each point's acceleration and exposes it as a
 * Strategy. A lookup table keyed by acceleration, from about -4.0 to 3.0 in 0.01 steps, is filled
 * on the first start(). start() resets state, each check() appends at most one color, and end()
 * wraps the list in a ColorfulStrategy that getStrategy() returns. Colors in the last 35% of
 * points fade toward transparent.
 */
package com.pridator.module.service.routeoverlay

import android.animation.ArgbEvaluator
import android.view.animation.AccelerateInterpolator
import com.pridator.eagle.core.data.config.FunctionBuildConfig
import com.pridator.eagle.core.utilcode.mogo.AppIdentityModeUtils
import java.util.NavigableMap
import java.util.TreeMap

/**
 * 规划路径着色策略
 *
 * 按路径上每个点的加速度，从颜色排序表中取出对应的颜色，
 * 按次序存入颜色数组；路径末尾一段的颜色逐渐过渡为透明。
 */

object RouteStrategy {

    /**
     * Starts false in bus identity mode; while false, check and end do nothing and getStrategy
     * returns a DefaultStrategy.
     */
    @Volatile
    private var isEnable: Boolean = !AppIdentityModeUtils.isBus(FunctionBuildConfig.appIdentityMode)

    /**
     * Null until end() runs with collected colors; start() and disabling set it back to null.
     */
    private var strategy: Strategy? = null

    /**
     * 颜色数组
     */
    private val colors = ArrayList<Int>()

    /**
     * 计数
     */
    private var index = 0

    /**
     * 颜色排序表
     */
    private val sorted: NavigableMap<Double, Int> by lazy { TreeMap() }

    /**
     * 末尾颜色渐变
     */
    private var endEvaluator: ArgbEvaluator? = null

    /**
     * 末尾渐变的开始颜色
     */
    private var startColor: Int = Int.MAX_VALUE

    /**
     * 是否有小于0的加速度
     */
    private var hasLessThan0 = false

    /**
     * 启用/禁用策略。
     */
    fun enable(enable: Boolean) {
        this.isEnable = enable
        // Disabling drops the built strategy and colors; re-enabling needs a new start, check and
        // end cycle.
        if (! enable) {
            this.strategy = null
            colors.clear()
        }
    }

    /**
     * 开始，计算前调用
     */
    fun start() {
        // check() and remove() depend on this table, so start() must run before them.
        if (sorted.isEmpty()) {
            fill()
        }
        this.strategy = null
        this.index = 0
        this.startColor = Int.MAX_VALUE
        this.colors.clear()
        this.endEvaluator = null
        this.hasLessThan0 = false
    }

    /**
     * 结束，计算后调用
     */
    fun end() {
        if (!isEnable) {
            return
        }
        if (this.colors.isEmpty()) {
            return
        }
        val first = this.colors[0]
        // Copies the first color to the front, so the list holds one entry more than the colored
        // points.
        this.colors.add(0, first)

        val lights = true

        this.strategy = ColorfulStrategy(this.colors, lights)
    }

    /**
     * 检测方法
     *
     * @param speed 速度
     * @param acc 加速度
     * @param total 总点数
     */
    fun check(
        speed: Double, acc: Double, total: Int
    ) {
        if (!isEnable) {
            return
        }
        if (sorted.isEmpty()) {
            return
        }
        if (acc < 0) {
            hasLessThan0 = true
        }
        val percent = 0.35
        // For example, total 100 gives lastCount 35 and endIndex 65: indexes 0 to 63 take table
        // colors, 64 fixes startColor, and 65 to 99 fade by (index-65)/35.
        val lastCount = (total * percent).toInt()
        val endIndex = (total - lastCount)

        // floorEntry takes the largest key at or below acc; values above 3.0 map to the top key,
        // and values below the lowest key add no color but still advance index.
        val entry = sorted.floorEntry(acc)
        if (entry != null) {
            if (index < endIndex - 1) {
                // 没有到达变色区域，直接变色
                this.colors.add(entry.value)
            } else {
                // 进入变色区域
                if (startColor == Int.MAX_VALUE) {
                    // 第一次进入
                    startColor = entry.value
                    if (endEvaluator == null) {
                        endEvaluator = ArgbEvaluator()
                    }
                    this.colors.add(entry.value)
                } else {
                    // 非第一次，逐渐过渡为透明
                    if (endEvaluator != null) {
                        val fraction = 1.0f * (index - endIndex) / lastCount
                        this.colors.add(
                            endEvaluator!!.evaluate(
                                fraction, startColor, Colors.COLOR_TRANSPARENT
                            ) as Int
                        )
                    }
                }
            }
        }
        index++
    }

    fun remove(acc: Double): List<Int> {
        if (!isEnable) {
            return emptyList()
        }
        if (sorted.isEmpty()) {
            throw AssertionError("sorted map must not be null.")
        }
        val entry = sorted.floorEntry(acc)
        if (entry != null) {
            // Removes only the first occurrence of that color and returns a copy, so callers
            // cannot change the shared list.
            colors.remove(entry.value)
        }
        return ArrayList(colors)
    }

    /**
     * 色值条填充
     */
    private fun fill() {
        //填充减速色值条（-4.0 ~ 0.0），
        //起始由red_dark变为blue
        val startNum = -4.00
        val endNum = 0.00
        val count = 0.01

        var i = startNum
        val evaluator = ArgbEvaluator()

        //按加速插值器计算渐变比例
        val interceptor = AccelerateInterpolator()
        val range = (endNum - startNum)
        // AccelerateInterpolator squares the fraction, so -2.0 gives 0.25 and colors stay near
        // COLOR_RED_DARK until close to 0; keys carry rounding from repeated adding.
        while (i <= endNum) {
            val f = ((i - startNum) / range).toFloat()
            val fraction = interceptor.getInterpolation(f)
            sorted[i] = evaluator.evaluate(
                fraction, Colors.COLOR_RED_DARK, Colors.COLOR_BLUE
            ) as Int
            i += count
        }

        //填充加速色值条（0.01 ~ 3.0），
        //起始由blue变为blue_dark
        i = 0.01 //原数值会覆盖急刹车色值条

        //线性渐变
        val upRange = (3.00 - i)
        // Positive keys blend linearly from COLOR_BLUE at 0.01 to COLOR_BLUE_DARK near 3.0.
        while (i <= 3.00) {
            val f = ((i - 0.01) / upRange).toFloat()
            sorted[i] = evaluator.evaluate(
                f, Colors.COLOR_BLUE, Colors.COLOR_BLUE_DARK
            ) as Int
            i += count
        }
    }

    fun getStrategy(): Strategy {
        // Returns a new DefaultStrategy when disabled or when end() has not built a colored
        // strategy.
        return if (isEnable) this.strategy ?: DefaultStrategy() else DefaultStrategy()
    }


}
