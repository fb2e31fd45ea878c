package com.fenvatia.haoqing.health.bean

import java.io.Serializable

/**
 *  进食和营养素信息。
 */
data class HealthIntakeAndNutrientBean(
    var intake:HealthIntakeInfoBean? = null, //进食
    var nutrient:HealthNutrientInfoBean? = null, //营养素
): Serializable
