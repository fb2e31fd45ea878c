/*
 * Serializable page of items of type R together with a total count.
 */
package com.fenvatia.haoqing.community.bean

import java.io.Serializable

data class CommunityShareMomentBean<R>(
    var total: Int = 0,
    var data: List<R>? = null
) : Serializable
