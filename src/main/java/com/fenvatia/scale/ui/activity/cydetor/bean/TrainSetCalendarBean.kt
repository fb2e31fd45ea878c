/*
 * Serializable holder that pairs a title, a display date and a start calendar with a start-day
 * number and a list of per-day course beans.
 */
package com.fenvatia.scale.ui.activity.cydetor.bean

import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CustomDate
import java.io.Serializable
import java.util.Calendar

class TrainSetCalendarBean constructor(
    var title: String? = null,
    var showDate: CustomDate? = null,
    var startCalendar: Calendar? = null,
    var startDay: Int = 0,
    var userTrainEveryCourseList: List<CourseEveryDayBean>? = null
) : Serializable
