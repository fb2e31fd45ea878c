/*
 * Holds a nullable list of article rows and a separate total, which defaults to zero.
 */
package com.fenvatia.haoqing.running.bean

import java.io.Serializable

data class RunArticleHomeBean(
    var rows: MutableList<RunArticleChildBean>? = null,
    var total: Int = 0,
) : Serializable
