/*
 * Serializable holder for one Int, proceed, which defaults to 0.
 */
package com.fenvatia.haoqing.integral.bean

import java.io.Serializable

data class ReportTaskFinishBean(
    var proceed: Int = 0
) : Serializable
