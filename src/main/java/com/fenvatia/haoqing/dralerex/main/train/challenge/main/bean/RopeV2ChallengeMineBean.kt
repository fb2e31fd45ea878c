package com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean

import java.io.Serializable

/**
 * Every field has a default, so a no-argument constructor exists. Flags like isSignUp and
 * isSubscribe are 0/1 ints, not booleans.
 */
data class RopeV2ChallengeMineBean(
    var activityId: Int = 0,
    var activityName: String = "",
    var activityUrl: String = "",
    var endTime:Int = 0, // 活动结束时间
    var extField:String = "",
    var isSignUp:Int = 0, // 是否报名 0: 否 1；是
    var isSubscribe:Int = 0, // 是否订阅 0: 否 1；是
    var signUpNum:Int = 0, // 报名数
    var startTime:Int = 0, // 活动开始时间
    var status:Int = 0, // 0: 报名中 1: 进行中
    var subscribeNum:Int = 0,
    var thumbnail:String = "",
    var uniqueCode:String = "",
    var levelName:String = "",
    var targetCount:Int = 0,
    var imgUrl:String = "",
    ): Serializable
