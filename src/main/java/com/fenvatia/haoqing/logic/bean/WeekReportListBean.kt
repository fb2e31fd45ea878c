package com.fenvatia.haoqing.logic.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * desc   : 周报数据列表
 *
 */

data class WeekReportListBean(var total: Int = 0
                              , var rows: List<WeekReportItemBean> = ArrayList()// 数据列表
) : Serializable
