/*
 * A Serializable holder whose single field, uniqueCode, is optional and null by default.
 */
package com.fenvatia.haoqing.health.airecognition.bean

import java.io.Serializable

data class HealthAIRecognitionPostBean(
    var uniqueCode: String? = null
) : Serializable {
}
