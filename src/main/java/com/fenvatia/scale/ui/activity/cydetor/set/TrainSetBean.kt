package com.fenvatia.scale.ui.activity.cydetor.set

import java.io.Serializable

//定制训练 设置目标
data class TrainSetBean(
   var targetSet:TrainTarget = TrainTarget.REDUCE_FAT,
   var runSet:TrainRun = TrainRun.NONE_RUN,
   var deviceSet:TrainDuration.TrainSetDeviceIntervalBean = TrainDuration.TrainSetDeviceIntervalBean(false,false),
   var gradeSet:TrainGrade =TrainGrade.JUNIOR,
   var durationSet:TrainDuration =TrainDuration.TWENTY,
   var weekDaySet:String ="" ,
   var weekDayString:String ="",
   var weekdayCount: Int  =0,
   var startDate:Int =0,
):Serializable
