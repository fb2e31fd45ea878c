package com.fenvatia.haoqing.logic.bean

import java.io.Serializable

/**
 * desc   : 周报item数据
 *
 */

data class WeekReportItemBean(var year: Int = 0// 年
                              , var week: Int = 0// 第几周
                              , var startTime: Int = 0 // 开始时间
                              , var endTime: Int = 0 // 结束时间
                              , var title: String = "" // 标题
                              , var type: Int = 0
) : Serializable
