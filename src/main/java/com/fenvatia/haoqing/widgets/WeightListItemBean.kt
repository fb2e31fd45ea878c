/*
 * One point of the weight line chart, with a one-decimal formatter; @JvmOverloads gives Java
 * callers the default-argument constructors.
 */
package com.fenvatia.haoqing.widgets

import java.io.Serializable
import java.text.DecimalFormat

/**
 * <p>
 * 介绍：折形图条目
 */
class WeightListItemBean @JvmOverloads constructor(var label: String = "", var value: Float = 0f, var dateNum: Int = 0, var select: Boolean = false) : Serializable {
    /**
     * The "0.0" pattern rounds half-even to one decimal: 65.25f gives "65.2".
     */
    fun getValueFormat(): String = DecimalFormat("0.0").format(value)

    override fun toString(): String {
        return "WeightTrendChartBean(label='$label', value=$value, dateNum=$dateNum, select=$select)"
    }
}
