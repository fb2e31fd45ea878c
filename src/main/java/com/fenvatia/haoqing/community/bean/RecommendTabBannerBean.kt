/*
 * Serializable banner entry with a nullable name, link URL and image URL.
 */
package com.fenvatia.haoqing.community.bean

import java.io.Serializable

data class RecommendTabBannerBean(
    var name: String? = null,
    var linkUrl: String? = null,
    var imgUrl: String? = null
) : Serializable
