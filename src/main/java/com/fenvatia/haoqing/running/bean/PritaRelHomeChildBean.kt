/*
 * Describes one course. Every field defaults to empty or zero, which gives the class a no-argument
 * constructor.
 */
package com.fenvatia.haoqing.running.bean

import java.io.Serializable

data class PritaRelHomeChildBean(
    var courseNo: String = "",
    var duration: Int = 0,
    var burn: Int = 0,
    var type: Int = 0,
    var level: String = "",
    var imgUrl: String = "",
    var name: String = "",
) : Serializable
