/*
 * Serializable article entry with mutable fields; strings default to empty and both counters to
 * zero, so a no-argument instance is valid.
 */
package com.fenvatia.runningmodule.bean

import java.io.Serializable

data class RunArticleChildBean(
    var id: String = "",
    var tag: String = "",
    var title: String = "",
    var zanCount: Int = 0,
    var browseCount: Int = 0,
    var imgUrl: String = "",
) : Serializable
