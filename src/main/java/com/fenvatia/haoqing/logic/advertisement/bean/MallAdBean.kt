package com.fenvatia.haoqing.logic.advertisement.bean

import java.io.Serializable

/**
 * One mall banner: its image, the link it opens, and whether clicks and exposures are reported
 * (needReportStat == 1) under id.
 */
data class MallAdBean(
    var id: String? = null,
    var imgUrl: String? = null,
    var redirectUrl: String? = null,
    var desc: String? = null,
    var needReportStat: Int = 0
) : Serializable
