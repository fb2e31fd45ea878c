package com.fenvatia.scale.ui.activity.cydetor.bean

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

/**
 * Serializable snapshot of a user's training plan, read and written by fastjson, with nested
 * progress totals held in UserTrainData.
 */
class TrainLastStateBean(

        var trainOrigin: Int = 0,

        var trainId: Int = 0, // 训练ID

        var durationEachTrain: Int? = 0, // 每次训练时长

        @JSONField(name = "isAddRuning")
        var addRuning: Int? = 0, // 是否加跑

        var sportRate: Int? = 0, // 训练强度

        var totalDay: Int? = 0, // 总计划天数

        var trainDay: Int? = 0, // 训练星期数

        var weekDays: String? = null, // 训练星期

        var endDate: Int = 0,

        var goal: Int = 0, // 训练目标

        var imgUrl: String = "", // 背景图片

        var name: String = "", // 名称

        var startDate: Int = 0,

        var statuss: Int = 0, // 状态

        var userTrainId: Int = 0, // 用户训练计划ID
        var versionCode: Int = 0, // 计划版本号

        var userTrainData: UserTrainData? = null,

        var smartDevices: String? = ""

) : Serializable
