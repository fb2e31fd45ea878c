/*
 * Holds one chat message's ids, text, type flags and timestamp, plus optional buttons, media, user
 * guidance and prompt suggestions; it is marked Serializable.
 */
package com.fenvatia.haoqing.ai.bean

import java.io.Serializable

/**
 * Every property is a nullable var with a default, so an empty instance can be built and filled
 * later; msgType, useful and timestamp start at 0 and styleType at -1, not null.
 */
data class ChatMessageHttpBean(
    var msgId: String? = null,
    var sendMsgId: String? = null,     // 发送消息的id
    var text: String? = null,          // 消息内容
    var msgType: Int? = 0,             // 消息类型
    var useful: Int? = 0,              // 是否有用消息
    var styleType: Int? = -1,          // 样式类型
    var timestamp: Long? = 0,          // 时间戳

    // 以下字段可能没有
    var btns: MutableList<ChatMessageButtonBean>? = null,              // 按钮配置
    var mediaExtra: ChatMessageMediaBean? = null,                      // 媒体配置
    var userGuide: ChatMessageCommonPromptBean? = null,                // 用户引导
    var possibleAsks: MutableList<ChatMessageCommonPromptBean>? = null,// 快捷提问提示
    var autoPrompt: ChatMessageAutoPromptBean? = null,                 // 自动提示

) : Serializable
