/*
 * Stores total separately from rows; nothing here keeps the two in step.
 */
package com.fenvatia.scale.logic.bean

import java.io.Serializable

data class WeekReportListBean(var total: Int = 0, var rows: MutableList<WeekReportItemBean> = mutableListOf())
    : Serializable
