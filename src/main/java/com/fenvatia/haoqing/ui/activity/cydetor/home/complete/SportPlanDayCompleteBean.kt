/*
 * Serializable holder for one plan day's check-in state, together with the values the day-complete
 * dialog uses, such as the current percentage as both a number and text.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.home.complete

import java.io.Serializable

class SportPlanDayCompleteBean : Serializable {
    var trainFinish: Boolean = false // 打卡——是否完成训练
    var courseCount: Int = 0 // 打卡——第几课(从零开始)
    var courseDayNum: Int = 0 // 打卡——该课程(第n天)数量
    var versionCode: Int = 0 // 打卡——版本号

    var showDayCompleteDialog: Boolean = false

    var curPercent: Int = 0
    var curPercentStr: String = ""
    var showDayCompleteStartDate: Int = 0
}
