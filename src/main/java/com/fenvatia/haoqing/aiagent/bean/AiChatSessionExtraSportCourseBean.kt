/*
 * Holds one sport course's details for an AI chat session as a mutable, serializable record.
 */
package com.fenvatia.haoqing.aiagent.bean

import java.io.Serializable

/**
 * Every property has a default, so an instance can be built with no arguments and its fields set
 * afterwards.
 */
data class AiChatSessionExtraSportCourseBean(
    var courseNo: String? = null,      // 课程编号
    var name: String? = null,          // 课程名称
    var duration: Int = 0,             // 课程时长
    var source: Int = 0,
    var userTrainId: Int? = 0,         // 训练记录id
    var userTrainCourseId: Int? = 0,
    var imgUrl: String? = null,        // 课程封面图片
    var courseVer: Int? = 0,           // 课程版本code
    var statuss: Int = 0,
    var level: String? = "",           // 课程难度
    var fatBurning: Int = 0
) : Serializable
