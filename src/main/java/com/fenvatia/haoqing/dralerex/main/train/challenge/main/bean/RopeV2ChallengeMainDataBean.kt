/*
 * Holds one page of challenge results: the rows, a total count, statistics and a first time.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean

import java.io.Serializable

/**
 * Only rows is non-nullable; total, statistic and firstTime are nullable despite their defaults.
 */
data class RopeV2ChallengeMainDataBean(
    /**
     * 列表
     */
    var rows: MutableList<ChallengeDateBean> = mutableListOf(),

    /**
     * 个数
     */
    var total: Int? = 0,

    /**
     * 统计
     */
    var statistic: ChallengeStaticsBean? = ChallengeStaticsBean(),

    // 第一次的时间
    var firstTime: Int? = 0,
) : Serializable
