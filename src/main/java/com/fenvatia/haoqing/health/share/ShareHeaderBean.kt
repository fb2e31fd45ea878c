/*
 * Carries a day's dynamic calories, food intake and nutrient object as one Serializable summary
 * row.
 */
package com.fenvatia.haoqing.health.share

import com.fenvatia.haoqing.health.bean.HealthDayNutrientBean
import java.io.Serializable

data class ShareHeaderBean (
        var customCalory: Int = 0,   //动态热量
        var foodCalory: Int = 0, //饮食摄入
        var nutrientBean: HealthDayNutrientBean? = null   //营养素对象
): Serializable
