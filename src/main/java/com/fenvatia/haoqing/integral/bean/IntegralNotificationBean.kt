/*
 * Holds an integral notification's text and jump target, and shows it only when switchOn equals 1.
 */
package com.fenvatia.haoqing.integral.bean

import java.io.Serializable

data class IntegralNotificationBean(
    var switchOn:Int? = 0,
    var content:String? = "",
    var jumpContent:String? = "",
    var jumpLink:String? = ""
) : Serializable {
    fun showNotification() : Boolean {
        return switchOn == 1
    }
}
