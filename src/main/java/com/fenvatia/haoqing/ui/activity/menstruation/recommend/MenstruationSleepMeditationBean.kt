/*
 * Describes one sleep meditation entry by name, code, media URLs and duration; all fields are
 * nullable, defaulting to null, empty or zero.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.recommend

import java.io.Serializable

data class MenstruationSleepMeditationBean(
    var name: String? = null,
    var uniqueCode: String? = "",
    var musicUrl: String? = null,
    var duration: Int? = 0,
    var imgUrl: String? = null,
    var videoUrl: String? = null
) : Serializable {
}
