package com.fenvatia.haoqing.ai.bean

import java.io.Serializable

/**
 * courseVer and source are nullable yet default to 0, so null appears only when set explicitly.
 */
data class ChatMessageMediaSportBean(
    var courseNo: String? = null,
    var courseVer: Int? = 0, // 课程版本
    var duration: Int = 0, //时长
    var fatBurning: Int = 0,//燃脂
    var imgUrl: String? = null,//图片
    var level: String? = null, // 难度
    var name: String? = null,//标题
    var source: Int? = 0, //课程来源
    var statuss: Int = 0, // 课程预约状态
    var userTrainCourseId: Int = 0, // 用户训练课程id
    var userTrainId: Int = 0, //用户训练id
    var timestamp:Long = 0
): Serializable
