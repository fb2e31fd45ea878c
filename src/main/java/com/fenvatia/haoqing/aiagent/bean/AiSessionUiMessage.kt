/*
 * Serializable, mutable record of one chat message, combining a local database id with
 * server-supplied fields and local display flags; every property has a default, so Kotlin also
 * emits a no-argument constructor.
 */
package com.fenvatia.haoqing.aiagent.bean

import com.fenvatia.haoqing.aiagent.constants.AiChatMessageStatus
import java.io.Serializable

/**
 * Generated equality, hashCode and copy cover every property, so changing any var after using an
 * instance as a map key or set entry changes its hash.
 */
data class AiSessionUiMessage(
    var localId: Long = 0L,//本地唯一数据库id
    var messageId: Long? = null, //消息的id值
    //服务器field
    var createTime: Long = 0L,
    var chatSessionId: Long = 0L,//会话的唯一id
    var finished: Int = 1,//消息是否已经结束
    var content: String? = "",//文本消息的文本显示
    var imgs: List<String>? = null,//文本消息的图片显示
    var video: List<AiChatSessionVideoBean>? = null,//文本消息的视频显示
    var msgSource: Int = 0,//消息来源
    var styleType: Int = 0,//消息类型
    var punchRecord: Int = 0,
    var needRecommendQuestion: Int = 0,
    var mediaExtra: AiChatSessionMediaExtraBean? = null,
    var recommendQuestion: List<String>? = null,
    var widgetClick: Boolean = false,//是否点击了Widget
    var isAiRecognition: Boolean = false,//是否是AI识别的卡片，默认false
    var isMealTypeOpen: Boolean = false,
    var intention: String? = null,//意图。
    var weightExtJson :String? = null,
    var status: Int = AiChatMessageStatus.MSG_STATUS_NORMAL.status,
    var finishReason: Int = 0,


) : Serializable {}
