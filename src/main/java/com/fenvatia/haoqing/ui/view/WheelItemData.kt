package com.fenvatia.haoqing.ui.view

import java.io.Serializable

/**
 * 滚轮每一项的数据
 */
class WheelItemData: Serializable {
    /**
     * 第一项滚轮的数据
     */
    var dataFirst: MutableList<String> = mutableListOf()

    /**
     * 第一项滚轮的单位
     */
    var dataUnitFirst: String = ""

    /**
     * 第二项滚轮的数据
     */
    var dataSecond: MutableList<String> = mutableListOf()

    /**
     * 第二项滚轮的单位
     */
    var dataUnitSecond: String = ""

    /**
     * 第三项滚轮的数据
     */
    var dataThird: MutableList<String> = mutableListOf()

    /**
     * 第三项滚轮的单位
     */
    var dataUnitThird: String = ""
}
