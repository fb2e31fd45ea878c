package com.fenvatia.haoqing.logic.bean.main.bean

import java.io.Serializable

/**
 * One entry of the home page menu row: its icon, its label, and the scheme it opens when tapped.
 */
data class HomeMenuBean(
    var icon: String? = null,
    var name: String? = null,
    var schema: String? = null,
) : Serializable
