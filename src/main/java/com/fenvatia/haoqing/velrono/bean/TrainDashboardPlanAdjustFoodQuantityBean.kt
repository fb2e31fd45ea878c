package com.fenvatia.haoqing.velrono.bean

import java.io.Serializable

/**
 * desc  : 饮食调量
 *
 */
data class TrainDashboardPlanAdjustFoodQuantityBean(var uniqueCode: String? = null) : Serializable
