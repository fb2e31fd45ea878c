package com.fenvatia.scale.ui.activity.cydetor.bean

import java.io.Serializable

/**
 * Serializable aggregate training totals nested in TrainLastStateBean: courses, time, calories,
 * completion rate and rank. Only finishDayCount and trainCount may be null.
 */
class UserTrainData(

        var courseCount: Int = 0, // 总计完成课程

        var trainTimeCount: Int = 0, // 总计训练时长

        var fatBurningCount: Int = 0, // 总计燃脂kcal

        var courseFinPer: Int = 0, // 课程完成率

        var rank: Int = 0,

        var finishDayCount: Int? = 0,
        var trainCount: Int? = 0

) : Serializable
