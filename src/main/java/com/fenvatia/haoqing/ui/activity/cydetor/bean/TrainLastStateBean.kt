/*
 * Serializable snapshot of a user's training: ids, progress counts, dates, goal, status, image,
 * name and a nested UserTrainData.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.bean

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

class TrainLastStateBean(
    var trainOrigin: Int = 0,
    var trainId: Int = 0,
    var durationEachTrain: Int? = 0,
    @field:JSONField(name = "isAddRuning") var addRuning: Int? = 0,
    var sportRate: Int? = 0,
    var totalDay: Int? = 0,
    var trainDay: Int? = 0,
    var weekDays: String? = null,
    var endDate: Int = 0,
    var goal: Int = 0,
    var imgUrl: String = "",
    var name: String = "",
    var startDate: Int = 0,
    var statuss: Int = 0,
    var userTrainId: Int = 0,
    var versionCode: Int = 0,
    var userTrainData: UserTrainData? = null,
    var smartDevices: String? = "",
) : Serializable
