/*
 * Holds the chart's (Int, Int) pairs together with three caller-supplied lambdas: the largest
 * second component goes through timesValueFun, and that result goes through topUnitStringFun to
 * build the top unit label.
 */
package com.fenvatia.scale.dralerex.views.main.main_column

import java.io.Serializable

class RopeV2MainColumnDataBean(
        var valueList: MutableList<Pair<Int, Int>> = mutableListOf(),
        var clickShowStringFun: (Int) -> String = { "" },
        var topUnitStringFun: (Int) -> String = { "" },
        var timesValueFun: (Int) -> Int = { 0 }
) : Serializable {


    val dataList: MutableList<Pair<Int, Int>>
        get() = valueList

    // An empty list gives 0, so timesValueFun then receives 0.
    val dataMax: Int
        get() = valueList.maxByOrNull { it.second }?.second ?: 0

    fun getLabelText(value: Int): String {
        return clickShowStringFun(value)
    }

    fun getMaxTimesValue(): Int {
        return timesValueFun(dataMax)
    }

    fun getTopUnitString(): String {
        return topUnitStringFun(getMaxTimesValue())
    }
}
