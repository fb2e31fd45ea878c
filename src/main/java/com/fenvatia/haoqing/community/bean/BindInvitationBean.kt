/*
 * Serializable holder for invitation data: a user's name and avatar URL, text, a link and
 * reduceWeight, all nullable.
 */
package com.fenvatia.haoqing.community.bean

import java.io.Serializable

data class BindInvitationBean(
    var userName: String? = null,
    var userAvatarUrl: String? = null,
    var text: String? = null,
    var linkUrl: String? = null,
    var reduceWeight: String? = null
) : Serializable
