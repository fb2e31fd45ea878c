package com.fenvatia.haoqing.logic.advertisement.bean

import java.io.Serializable

/**
 * Desc 新人礼包使用指引
 *
 */
data class NewUserGuideBean(
    var linkUrl: String? = "",
    var icon: String? = ""
) : Serializable
