/*
 * A Serializable result holding an image-check error, an auth flag and galneVelId.
 */
package com.fenvatia.haoqing.health.airecognition.bean

import java.io.Serializable

data class HealthAIRecognitionPunchResultBean(
    var imgCheckError: String? = null,
    var needAuth: Int = 0,
    var galneVelId: String? = null
) : Serializable {
    /**
     * Only needAuth == 1 returns true, so the default 0 and any other value return false.
     */
    fun isNeedAuthDialog(): Boolean {
        return needAuth == 1
    }
}
