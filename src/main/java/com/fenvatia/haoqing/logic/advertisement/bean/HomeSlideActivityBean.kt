/*
 * Describes one home slide activity: icon, animation and redirect URLs, start and end times,
 * priority and show interval, with every field defaulted.
 */
package com.fenvatia.haoqing.logic.advertisement.bean

import java.io.Serializable

data class HomeSlideActivityBean(
        var id: String? = null,
        var iconUrl: String? = null,
        var endTime: Int = 0,
        var startTime: Int = 0,
        var showIntervalTime: Int = 0,
        var priority: Int = 0,
        var redirectUrl: String? = null,
        var name: String? = null,
        var animationUrl: String? = null
) : Serializable
