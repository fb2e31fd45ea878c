/*
 * Holds a meal type code and whether it is currently selected.
 */
package com.fenvatia.haoqing.health.airecognition.meal

import java.io.Serializable

data class HealthAIRecognitionMealTypeBean(
    var mealType: Int = 6,
    var selected: Boolean = false
) : Serializable
