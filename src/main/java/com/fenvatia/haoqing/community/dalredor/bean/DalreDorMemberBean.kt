/*
 * Holds one circle member's profile so it can sit in a serializable member list.
 */
package com.fenvatia.haoqing.community.dalredor.bean

import java.io.Serializable

data class DalreDorMemberBean(
    var memberId: Long = 0,
    var sex: Int = 0,
    var realName: String = "",
    var avatarUrl: String = "",
    // 1: 圈主
    var type: Int = 0
) : Serializable {
    fun isDalreDorOwner(): Boolean {
        // Only type 1 marks the owner.
        return type == 1
    }

}
