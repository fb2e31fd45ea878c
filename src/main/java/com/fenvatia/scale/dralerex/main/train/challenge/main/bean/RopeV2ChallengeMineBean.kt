package com.fenvatia.scale.dralerex.main.train.challenge.main.bean

import java.io.Serializable

/**我的挑战*/
data class RopeV2ChallengeMineBean(
    var activityId: Int = 0,
    var activityName: String = "",
    var activityUrl: String = "",
    var endTime: Int = 0,
    var extField: String = "",
    var isSignUp: Int = 0,
    var isSubscribe: Int = 0,
    var signUpNum: Int = 0,
    var startTime: Int = 0,
    var status: Int = 0,
    var subscribeNum: Int = 0,
    var thumbnail: String = "",
    var uniqueCode: String = "",

    var levelName:String = "",
    var targetCount:Int = 0,
    var imgUrl:String = "",
) : Serializable
