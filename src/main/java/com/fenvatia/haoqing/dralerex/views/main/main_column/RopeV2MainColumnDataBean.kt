/*
 * Holds int pairs for a column chart, plus lambdas that turn values into text. getDataMax finds
 * the largest second element, getMaxTimesValue passes it through timesValueFun, and
 * getTopUnitString passes that result to topUnitStringFun, so the top unit text depends on both
 * lambdas.
 */
package com.fenvatia.haoqing.dralerex.views.main.main_column

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@StabilityInferred(parameters = 0)
class RopeV2MainColumnDataBean(
    var valueList: MutableList<Pair<Int, Int>> = ArrayList(),
    /**
     * 标签文案点击的时候【显示的】内容
     */
    var clickShowStringFun: (Int) -> String = { "" },
    /**
     * 顶部单位文案
     */
    var topUnitStringFun: ((maxValue: Int) -> String) = { "" },
    /**
     * 处理柱状图上面显示的数字 动画值 显示再view上
     */
    var timesValueFun: ((maxValue: Int) -> Int) = { 0 }
) : Serializable {

    val dataList: MutableList<Pair<Int, Int>>
        get() = valueList

    fun getLabelText(second: Int): String {
        return clickShowStringFun.invoke(second)
    }

    /**
     * 最大数值
     */
    fun getDataMax(): Int {
        // An empty list gives 0, and when several pairs share the largest second element the first
        // one wins.
        return valueList.maxByOrNull { it.second }?.second ?: 0
    }

    /**
     * 最大属性 + 顶部单位文案 对应的View上展示的数值
     */
    fun getMaxTimesValue(): Int {
        return timesValueFun.invoke(getDataMax())
    }

    /**
     * 顶部单位文案
     */
    fun getTopUnitString(): String {
        return topUnitStringFun.invoke(getMaxTimesValue())
    }

}
