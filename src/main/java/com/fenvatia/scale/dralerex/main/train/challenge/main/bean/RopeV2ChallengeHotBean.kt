package com.fenvatia.scale.dralerex.main.train.challenge.main.bean

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

// 当前热门挑战
data class RopeV2ChallengeHotBean(
    var activityId: Int = 0,
    var activityName: String = "",
    var activityUrl: String = "",
    var endTime: Int = 0,
    var extField: String = "",
    @field:JSONField(name = "isSignUp")
    var localIsSignUp: Int = 0,
    var signUpNum: Int = 0,
    var startTime: Int = 0,
    var status: Int = 0,
    var subscribeNum: Int = 0,
    var thumbnail: String = "",
    var uniqueCode: String = "",
    var levelName: String = "",
    var targetCount: Int = 0,
    var imgUrl:String = ""
) : Serializable
