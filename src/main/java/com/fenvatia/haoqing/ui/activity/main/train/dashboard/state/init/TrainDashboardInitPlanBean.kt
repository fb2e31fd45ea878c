/*
 * Pairs a plan type with an optional current-use summary for one adapter row. Being Serializable,
 * both property types must serialize when written.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.init

import com.fenvatia.haoqing.ui.activity.main.train.dashboard.bean.TrainDashboardPlanCurrUseSummaryInfoChildBean
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.view.TrainDashboardInitPlanType
import java.io.Serializable

data class TrainDashboardInitPlanBean(
    var planType: TrainDashboardInitPlanType,
    var usePlanSummaryInfo: TrainDashboardPlanCurrUseSummaryInfoChildBean?
) : Serializable
