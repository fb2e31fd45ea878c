/*
 * Holds one bar chart's data as (axis, height) pairs, plus lambdas that format it. The derived
 * values chain: the largest height goes through timesValueFun to give maxTimesValue, which goes
 * through topUnitStringFun to give topUnitString.
 */
package com.fenvatia.haoqing.statistics.sport.column

import java.io.Serializable

class ColumnDataBean (
    var valueList: MutableList<Pair<Int, Int>> = mutableListOf(), // 每一列的柱状图呈现数据 <轴line, 数据height>
    var clickShowStringFun: (Int) -> String = { "" }, // 柱状图 触发显示的数字 函数
    var topUnitStringFun: (Int) -> String = { "" }, // 最顶部的单位 函数
    var timesValueFun: (Int) -> Int = { 0 }, // 最顶部的的顶部值(对齐显示) 函数
    private val bottomTextList: MutableList<String> = mutableListOf(), // 最底部的中间时间文字
): Serializable {

    fun getDataList(): MutableList<Pair<Int, Int>> = valueList
    fun getBottomTextList(): MutableList<String> = bottomTextList
    // With an empty list this returns 0, so timesValueFun then receives 0.
    fun getDataMax(): Int = valueList.maxByOrNull { it.second }?.second ?: 0

    fun getLabelText(position: Int): String = clickShowStringFun(position)

    val maxTimesValue: Int
        get() = timesValueFun(getDataMax())

    val topUnitString: String
        get() = topUnitStringFun(maxTimesValue)
}
