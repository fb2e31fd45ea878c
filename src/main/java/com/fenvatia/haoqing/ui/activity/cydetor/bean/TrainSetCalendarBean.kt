package com.fenvatia.haoqing.ui.activity.cydetor.bean

import com.fenvatia.haoqing.ui.calendarview.CustomDate
import java.io.Serializable
import java.util.Calendar

/**
 * 说明：日历预览信息 Bean
 */
class TrainSetCalendarBean(
    var title: String? = null,
    var showDate: CustomDate? = null,
    var startCalendar: Calendar? = null,
    var startDay: Int = 0,
    // 当日课程数据
    var userTrainEveryCourseList: List<CourseEveryDayBean>? = null,
) : Serializable
