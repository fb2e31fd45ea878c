/*
 * Holds one training plan's choices in a mutable serializable bean, defaulting to fat loss, no
 * run, no devices, junior grade and twenty minutes, with the week-day fields empty or zero.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class TrainSetBean(
    var targetSet: TrainTarget = TrainTarget.REDUCE_FAT,
    var runSet: TrainRun = TrainRun.NONE_RUN,
    var deviceSet: TrainDuration.TrainSetDeviceIntervalBean = TrainDuration.TrainSetDeviceIntervalBean(
        isAddRope = false,
        isAddGardaNia = false
    ),
    var gradeSet: TrainGrade = TrainGrade.JUNIOR,
    var durationSet: TrainDuration = TrainDuration.TWENTY,

    // 星期 选择
    var weekDaySet: String = "",
    var weekDayString: String = "", // 星期具体数字 对应的string，用于显示，如 第XX周 ，星期一，二，三
    var weekdayCount: Int = 0,
    var startDate: Int = 0
) : Serializable
