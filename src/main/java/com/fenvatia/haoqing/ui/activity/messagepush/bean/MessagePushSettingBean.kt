/*
 * Holds push settings as one integer status code per reminder kind, plus a weight reminder time
 * string; it is observable for data binding and Serializable.
 */
package com.fenvatia.haoqing.ui.activity.messagepush.bean

import androidx.databinding.BaseObservable
import java.io.Serializable

/**
 * The five social and activity switches default to 1, while the sport report and weight switches
 * default to 2.
 */
data class MessagePushSettingBean(
    var commentStatus: Int = 1, // 评论提醒
    var praiseStatus: Int = 1, // 赞提醒
    var followStatus: Int = 1, // 粉丝提醒
    var activityStatus: Int = 1, // 活动提醒
    var pkStatus: Int = 1, // PK提醒
    var ropeCountStatus: Int = 1, // 累计跳绳提醒
    var sportReportStatus: Int = 2, // 运动报告提醒
    var weightStatus: Int = 2, // 体重记录提醒
    var weightNotifyTimes: String = ""
) : BaseObservable(), Serializable {
}
