/*
 * Serializable holder for a single food correction id, defaulting to 0.
 */
package com.fenvatia.scale.ui.activity.health.bean

import java.io.Serializable

data class CorrectionFoodBean (
    var foodCorrectionId: Int = 0,
): Serializable
