/*
 * Carries calorie, step count and intake figures for a data date; every field may be null, and the
 * numeric ones default to zero.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.bean

import java.io.Serializable

data class TrainDashboardPlanUserFoodAnalysisInfoBean(
    var dataDate: Int? = 0,
    var customCalory: Int? = 0,
    var foodCalory: Int? = 0,
    var exerciseCalory: Int? = 0,
    var stepCount: Int? = 0,
    var intakeDesc:String? = "",
    var intakeAbnormal:Int? = 0,
) : Serializable
