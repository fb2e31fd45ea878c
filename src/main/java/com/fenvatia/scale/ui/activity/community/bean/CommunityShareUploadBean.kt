/*
 * Serializable pair of an optional detail of any type and an optional share moment typed by a
 * second parameter.
 */
package com.fenvatia.scale.ui.activity.community.bean

import java.io.Serializable

data class CommunityShareUploadBean<T, R>(var detail: T? = null, var subDetail: CommunityShareMomentBean<R>? = null) : Serializable {
}
