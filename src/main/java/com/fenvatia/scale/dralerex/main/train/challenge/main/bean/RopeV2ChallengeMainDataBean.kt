package com.fenvatia.scale.dralerex.main.train.challenge.main.bean

import java.io.Serializable

/**挑战日历信息*/
data class RopeV2ChallengeMainDataBean(
    var rows: List<ChallengeDateBean> = arrayListOf(),//挑战日历列表
    var total: Int? = 0,
    var statistic: ChallengeStaticsBean? = ChallengeStaticsBean(),//挑战统计
    var firstTime: Int? = 0,
) : Serializable
