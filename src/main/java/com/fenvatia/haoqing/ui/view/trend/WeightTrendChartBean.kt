/*
 * Holds one point of the body-fat scale's weight trend chart: a label, a numeric value, its
 * display text, dateNum and a selection flag, all mutable with defaults.
 */
package com.fenvatia.haoqing.ui.view.trend

import java.io.Serializable

/**
 * 功能：体脂称趋势图数据
 */
class WeightTrendChartBean @JvmOverloads constructor(var label: String = "", var value: Float = 0f, var valueString : String = "", var dateNum: Int = 0,
                           var select: Boolean = false) : Serializable {
    /**
     * Leaves valueString out of the text.
     */
    override fun toString(): String {
        return "WeightTrendChartBean(label='$label', value=$value, dateNum=$dateNum, select=$select)"
    }
}
