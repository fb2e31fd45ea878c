package com.fenvatia.haoqing.community.export.bean

import java.io.Serializable

/**
 * 推荐关注用户
 */
data class RecommendFollowUserBean(
    /** 用户id */
    var userId: Int = 0,
    /** 用户昵称 */
    var realName: String? = null,
    /** 性别 */
    var sex: Int = 0,
    /** 用户头像 */
    var avatarUrl: String? = null,
    /** 关注状态 */
    var followStatus: Int = 0
) : Serializable
