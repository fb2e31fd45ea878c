/*
 * Describes one article with its zanCount and browseCount counters. Every field defaults to empty
 * or zero.
 */
package com.fenvatia.haoqing.running.bean

import java.io.Serializable

data class RunArticleChildBean(
    var id: String = "",
    var tag: String = "",
    var title: String = "",
    var zanCount: Int = 0,
    var browseCount: Int = 0,
    var imgUrl: String = "",
) : Serializable
