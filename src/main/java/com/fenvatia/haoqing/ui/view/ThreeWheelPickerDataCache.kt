/*
 * Serializable holder for a three-wheel picker's state, with a position, an integer and a string
 * for each wheel.
 */
package com.fenvatia.haoqing.ui.view

import java.io.Serializable

class ThreeWheelPickerDataCache : Serializable {
    var dataFirstPosition = 0
    var dataSecondPosition = 0
    var dataThirdPosition = 0
    var dataFirstInt = 0
    var dataSecondInt = 0
    var dataThirdInt = 0

    var dataFirstString = ""
    var dataSecondString = ""
    var dataThirdString = ""
}
