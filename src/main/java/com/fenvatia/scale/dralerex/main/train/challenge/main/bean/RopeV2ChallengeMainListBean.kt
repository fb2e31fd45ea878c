package com.fenvatia.scale.dralerex.main.train.challenge.main.bean

import java.io.Serializable

/**
 * 首页数据
 */
data class RopeV2ChallengeMainListBean(
    var hotList:List<RopeV2ChallengeHotBean> = arrayListOf(),//热门挑战
    var signUpList:List<RopeV2ChallengeMineBean> = arrayListOf(),//已报名挑战
):Serializable
