/*
 * One current user entry; id and image URL default to null.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.bean

import java.io.Serializable

data class TrainDashboardPlanCurrUseUserInfoBean(
    var userId: Int? = null,
    var imgUrl: String? = null
) : Serializable
