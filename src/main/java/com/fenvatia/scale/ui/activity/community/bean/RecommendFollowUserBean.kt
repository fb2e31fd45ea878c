/*
 * Serializable recommended-user record; sex and followStatus are raw integers defaulting to zero.
 */
package com.fenvatia.scale.ui.activity.community.bean

import java.io.Serializable

data class RecommendFollowUserBean(
    var userId: Int = 0,
    var realName: String? = null,
    var sex: Int = 0,
    var avatarUrl: String? = null,
    var followStatus: Int = 0,
) : Serializable
