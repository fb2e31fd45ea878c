/*
 * Serializable item for PritaRelHomeBean rows; every field defaults to empty or zero, so a
 * no-argument instance is valid.
 */
package com.fenvatia.runningmodule.bean

import java.io.Serializable

data class PritaRelHomeChildBean(
    var courseNo: String = "", var duration: Int = 0, var burn: Int = 0, var type: Int = 0, var level: String = "",
    var imgUrl: String = "", var name: String = ""
) : Serializable
