/*
 * Keeps the hot challenges and the user's signed-up challenges in two separate, independently
 * filled lists.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean

import java.io.Serializable

data class RopeV2ChallengeMainListBean(
    // 热门的数据
    var hotList: MutableList<RopeV2ChallengeHotBean> = mutableListOf(),

    // 我已报名的数据
    var signUpList: MutableList<RopeV2ChallengeMineBean> = mutableListOf(),
    ) : Serializable
