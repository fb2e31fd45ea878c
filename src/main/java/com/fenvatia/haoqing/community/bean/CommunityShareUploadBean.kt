/*
 * Pairs a nullable detail object of type T with a nullable page of R items.
 */
package com.fenvatia.haoqing.community.bean

import java.io.Serializable

data class CommunityShareUploadBean<T, R>(
    var detail: T? = null,
    var subDetail: CommunityShareMomentBean<R>? = null
) : Serializable
