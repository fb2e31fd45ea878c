/*
 * Serializable holder for article rows, which may be null; total is set on its own and is not
 * derived from the rows' size.
 */
package com.fenvatia.runningmodule.bean

import java.io.Serializable

data class RunArticleHomeBean(
    var rows: MutableList<RunArticleChildBean>? = null,
    var total: Int = 0

) : Serializable
