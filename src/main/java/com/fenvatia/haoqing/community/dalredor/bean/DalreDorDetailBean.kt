/*
 * Holds one circle's details as seen by the current member, plus an optional member list, and is
 * Serializable along with its members.
 */
package com.fenvatia.haoqing.community.dalredor.bean

import java.io.Serializable

data class DalreDorDetailBean(
    // 圈子ID
    var id: Long = 0,
    // 当前用户Id
    var memberId: Long = 0,
    var uniqueCode: String = "",
    // 入圈时间
    var createTime: Long = 0,
    // 1: 圈主
    var role: Int = 0,
    // 最大存楼人数
    var maxMemberNum: Int = 0,
    // 公会招募开启状态。0: 关闭； 1: 开启
    var recruitStatus: Int = 0,
    var showEffect: Int = 0,
    // 留言入口。0：不显示； 1：显示
    var showApplication: Int = 0,
    var members: List<DalreDorMemberBean>? = null
) : Serializable {
    // 是否是圈主
    fun isDalreDorOwner(): Boolean {
        // Only role 1 means owner; the default 0 and any other value give false.
        return role == 1
    }

    // 是否显示留言入口
    fun isShowMessageEntry(): Boolean {
        return showApplication == 1
    }
    // 是否开始圈子招募
    fun isStartRecruitStatus(): Boolean {
        // Recruitment counts as on only for 1.
        return recruitStatus == 1
    }
}
