package com.fenvatia.haoqing.community.dalredor.bean

import java.io.Serializable

/**
 * status holds the raw code, which DalreDorApprovalStatus.fromStatus maps to an entry.
 */
data class DalreDorApprovalBean(
    var id: Long = 0,
    var content: String? = "",
    var userAvatar: String? = "",
    var sex: Int = 0, //性别
    var realName: String = "",
    var matchDegree: Int = 0, //匹配度
    var status: Int = 0, //状态
    var applicationTime: Long = 0 //申请时间
) : Serializable
