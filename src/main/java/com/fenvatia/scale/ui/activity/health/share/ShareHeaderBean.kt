/*
 * Serializable holder of two calorie counts and an optional nutrient breakdown.
 */
package com.fenvatia.scale.ui.activity.health.share

import com.fenvatia.scale.ui.activity.health.bean.HealthDayNutrientBean
import java.io.Serializable

/**
 * Defaults leave both calories zero and the nutrients null.
 */
data class ShareHeaderBean(var customCalory: Int = 0, var foodCalory: Int = 0, var nutrientBean: HealthDayNutrientBean? = null) : Serializable
