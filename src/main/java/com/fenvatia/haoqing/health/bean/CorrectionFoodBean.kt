package com.fenvatia.haoqing.health.bean

import java.io.Serializable

/**
 * Description : 修正纠错id
 *
 */
data class CorrectionFoodBean(
    var foodCorrectionId: Int = 0,
) : Serializable
