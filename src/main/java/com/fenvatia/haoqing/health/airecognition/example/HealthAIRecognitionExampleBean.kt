/*
 * Holds one example tip text with its drawable icon, serializable.
 */
package com.fenvatia.haoqing.health.airecognition.example

import androidx.annotation.DrawableRes
import java.io.Serializable

data class HealthAIRecognitionExampleBean(
    val exampleTip: String,
    @DrawableRes val exampleIcon: Int
) : Serializable
