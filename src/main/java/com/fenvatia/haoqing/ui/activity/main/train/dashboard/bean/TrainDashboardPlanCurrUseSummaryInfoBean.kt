/*
 * Groups current-use summaries for AI target weight, normal target weight and personal training;
 * any may be null, and being Serializable lets it travel in a Bundle.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.bean

import java.io.Serializable

data class TrainDashboardPlanCurrUseSummaryInfoBean(
    var aiTargetWeightInfo: TrainDashboardPlanCurrUseSummaryInfoChildBean? = null,
    var normalTargetWeightInfo: TrainDashboardPlanCurrUseSummaryInfoChildBean? = null,
    var personalTrainInfo: TrainDashboardPlanCurrUseSummaryInfoChildBean? = null
) : Serializable
