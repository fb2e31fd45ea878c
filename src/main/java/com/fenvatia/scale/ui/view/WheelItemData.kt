/*
 * Holds three lists of string options, each with its own unit label, as one mutable Serializable
 * record.
 */
package com.fenvatia.scale.ui.view

import java.io.Serializable

/**
 * 滚轮控件
 */

class WheelItemData : Serializable{
    var dataFirst: MutableList<String> = mutableListOf()
    var dataUnitFirst: String = ""
    var dataSecond: MutableList<String> = mutableListOf()
    var dataUnitSecond: String = ""
    var dataThird: MutableList<String> = mutableListOf()
    var dataUnitThird: String = ""
}
