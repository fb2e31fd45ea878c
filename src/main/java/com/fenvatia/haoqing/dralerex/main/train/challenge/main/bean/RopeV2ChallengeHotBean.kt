/*
 * Holds one hot challenge activity, with its time range, status, sign-up and subscriber counts,
 * images and target, as a Serializable bean whose properties all default to zero or an empty
 * string, so none of them is null.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

data class RopeV2ChallengeHotBean(
    /**
     * 活动ID
     */
    var activityId: Int = 0,
    /**
     * 活动名称
     */
    var activityName: String = "",
    /**
     * 活动地址
     */
    var activityUrl: String = "",
    /**
     * 活动结束时间
     */
    var endTime: Int = 0,
    /**
     * 额外字段
     */
    var extField: String = "",
    /**
     * 是否已报名
     */
    @JSONField(name = "isSignUp")
    var localIsSignUp: Int = 0,
    /**
     * 报名人数
     */
    var signUpNum: Int = 0,
    /**
     * 活动开始时间
     */
    var startTime: Int = 0,
    /**
     * 活动状态
     */
    var status: Int = 0,
    /**
     * 订阅人数
     */
    var subscribeNum: Int = 0,
    /**
     * 活动封面图
     */
    var thumbnail: String = "",
    /**
     * 唯一标识
     */
    var uniqueCode: String = "",
    /**
     * 难度名称
     */
    var levelName: String = "",
    /**
     * 目标
     */
    var targetCount: Int = 0,
    /**
     * 图片地址
     */
    var imgUrl: String = "",
    ) : Serializable
