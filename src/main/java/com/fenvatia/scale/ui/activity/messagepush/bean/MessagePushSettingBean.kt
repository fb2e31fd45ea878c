/*
 * Holds four push-notification switches, each an Int defaulting to 1, observable for data binding
 * and Serializable.
 */
package com.fenvatia.scale.ui.activity.messagepush.bean

import androidx.databinding.BaseObservable
import java.io.Serializable

data class MessagePushSettingBean(
        var commentStatus: Int = 1,//评论消息推送状态
        var praiseStatus: Int = 1,//点赞消息推送状态
        var followStatus: Int = 1,//关注消息推送状态
        var activityStatus: Int = 1,//活动消息推送状态

) : BaseObservable(), Serializable
