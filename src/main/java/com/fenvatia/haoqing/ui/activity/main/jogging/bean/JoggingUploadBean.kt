package com.fenvatia.haoqing.ui.activity.main.jogging.bean

import java.io.Serializable

/**
 * Units differ between fields. For example, 3000 m in 1200 s gives an avgPace of 400 s/km.
 */
data class JoggingUploadBean(
    var timestamp: Int = 0,//开始时间
    var targetValue: Int = 0,
    var distance: Int = 0,//单位 米
    var energy: Int = 0,//kcal
    var duration: Int = 0,//单位 秒
    var avgPace: Int = 0, //单位 秒/公里
    var endTimestamp: Int = 0,// 结束时间
    var totalStep: Int = 0,// 总步数
    var monthRecords: Int = 0,// 本月记录数
    var localRealPace: Int = 0, // 本地实时配速，此次顺跑实时配速
    ): Serializable
