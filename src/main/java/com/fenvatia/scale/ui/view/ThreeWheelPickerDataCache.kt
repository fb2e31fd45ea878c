/*
 * Stores a text value, an integer value and a list position for each of three wheel columns, as
 * one mutable Serializable record.
 */
package com.fenvatia.scale.ui.view

import java.io.Serializable

/**
 * 三列滚轮控件缓存的数据
 */

class ThreeWheelPickerDataCache : Serializable{
    var dataFirstString: String = ""
    var dataFirstInt: Int = 0
    var dataFirstPosition: Int = 0
    var dataSecondString: String = ""
    var dataSecondInt: Int = 0
    var dataSecondPosition: Int = 0
    var dataThirdString: String = ""
    var dataThirdInt: Int = 0
    var dataThirdPosition: Int = 0
}
