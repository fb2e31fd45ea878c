package com.fenvatia.scale.dralerex.main.train.challenge.main.bean

import java.io.Serializable

/**
 * 当前用户的统计数据
 */
data class ChallengeStaticsBean(
    var totalCount: Int = 0, //总共上跳的数量
    var ropeDays: Int = 0, //绳操天数
    var maxContinue: Int = 0, //最大连续上跳
) : Serializable
