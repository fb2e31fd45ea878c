/*
 * Serializable share payload with course fields, a count, and training-camp check-in progress
 * (days required versus days done); every field has a default.
 */
package com.fenvatia.haoqing.ui.activity.community.bean

import java.io.Serializable

data class ShareContentDetailBean(
    var url: String = "",
    var courseName: String = "", //课程名字
    var courseNo: String = "",
    var count: Int = 0,
    var trainName: String = "", //训练营名字
    var needTrainDay: Int = 0, //应打卡天数
    var finishDay: Int = 0, //已打卡天数
    var trainOrigin: Int = 0,
    var trainId: Int = 0 // 训练营id
) : Serializable {

}
