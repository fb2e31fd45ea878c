package com.fenvatia.haoqing.community.dalredor.bean

import java.io.Serializable

/**
 * Extra data board info for a buddy space member.
 */
data class DalreDorMemberDataBoardExtBean(
    var memberId: Long = 0,
    var handclapsCount: Int = 0,
) : Serializable
