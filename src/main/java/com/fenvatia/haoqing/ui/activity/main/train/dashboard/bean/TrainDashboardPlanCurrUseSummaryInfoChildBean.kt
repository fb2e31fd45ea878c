/*
 * Pairs a current-use count, defaulting to 0, with a nullable list of user entries.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.bean

import java.io.Serializable

data class TrainDashboardPlanCurrUseSummaryInfoChildBean(
    var currUseCount: Int? = 0,
    var currUseUserInfo: List<TrainDashboardPlanCurrUseUserInfoBean>? = null
) : Serializable
