package com.fenvatia.haoqing.logic.bean

import java.io.Serializable

/**
 * desc   : 获取最新一周的数据 data
 *
 */

data class WeekReportLatestBean(var timestamp: Long = 0L // 当前周的时间戳
) : Serializable
