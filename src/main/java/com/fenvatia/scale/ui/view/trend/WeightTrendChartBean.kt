/*
 * Holds one point of a weight trend chart (its label, weight, date number and selection flag), is
 * Serializable so a point can be passed whole, and formats the weight to one decimal place.
 */
package com.fenvatia.scale.ui.view.trend

import java.io.Serializable
import java.text.DecimalFormat

class WeightTrendChartBean @JvmOverloads constructor(var label: String = "", var value: Float = 0f, var dateNum: Int = 0, var select: Boolean = false) : Serializable {

     /**
      * 保留1位小数
      */
     fun getValueFormat(): String {
          // Rounding is HALF_EVEN, so 72.25f shows as 72.2 and 0f as 0.0, and the decimal
          // separator follows the default locale.
          val decimalFormat = DecimalFormat("0.0")//格式化小数，不足的补0
          return decimalFormat.format(value)
     }

     override fun toString(): String {
          return "WeightTrendChartBean(label='$label', value=$value, dateNum=$dateNum, select=$select)"
     }


}
