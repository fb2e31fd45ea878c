package com.fenvatia.haoqing.health.bean

import java.io.Serializable

//健康--最近7天的热量情况
data class RecentWeekBean(
    var calory: Int = 0, //热量摄入，单位：千卡
    var dateNum: Int = 0,             //星期序号
    var recommendCalory: Int = 0, //推荐热量摄入，单位：千卡
    var isSelect: Boolean = false, //是否选中

) : Serializable
