/*
 * Converts chat messages between three shapes: the session bean, the stored AiAgentMessage and the
 * AiSessionUiMessage. toAgentMessage turns the bean's images, video and media extra into strings
 * with FDJsonUtil.toJsonString, and skips each one that is null. toUiMessageFromAgent parses those
 * strings back into typed values, so the two mappings must change together, field by field.
 * toUiMessageFromBean skips the string step and copies the typed fields directly.
 */
package com.fenvatia.haoqing.aiagent.manager

import com.fenvatia.haoqing.ai.AiAgentMessage
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionMediaExtraBean
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionMessageBean
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionVideoBean
import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.common.FDJsonUtil

// ─────────────────────── AiChatSessionMessageBean → AiAgentMessage ───────────────────────

fun AiChatSessionMessageBean.toAgentMessage(
    userId: Int,
    createTime: Long,
    messageStatus: Int,
): AiAgentMessage {
    return AiAgentMessage().also {
        it.userId = userId
        it.sessionId = chatSessionId
        // An id of 0L is treated as unset and stored as null; any other value, negatives included,
        // is kept.
        it.messageId = if (messageId == 0L) null else messageId
        it.finished = finished
        it.finishReason = finishReason
        it.content = content
        if (imgs != null) it.imgUrls = FDJsonUtil.toJsonString(imgs)
        if (video != null) it.video = FDJsonUtil.toJsonString(video)
        it.messageSource = msgSource
        it.styleType = styleType
        it.punchRecord = punchRecord
        if (mediaExtra != null) it.mediaExtra = FDJsonUtil.toJsonString(mediaExtra)
        it.recommendQuestion = recommendQuestion
        it.createTime = createTime
        it.messageStatus = messageStatus
    }
}

// ─────────────────────── AiAgentMessage → AiSessionUiMessage ───────────────────────

fun AiAgentMessage.toUiMessageFromAgent(): AiSessionUiMessage {
    return AiSessionUiMessage().also {
        it.localId = localId
        it.messageId = messageId
        it.createTime = createTime
        it.chatSessionId = sessionId
        it.finished = finished
        it.finishReason = finishReason
        it.content = content
        // Each string is parsed back to the type the bean held: imgs as a String list, video as a
        // list of AiChatSessionVideoBean, and mediaExtra as a single AiChatSessionMediaExtraBean.
        // A null string leaves the UI default in place.
        if (imgUrls != null) it.imgs = FDJsonUtil.parseList(imgUrls, String::class.java)
        if (video != null) it.video = FDJsonUtil.parseList(video, AiChatSessionVideoBean::class.java)
        it.msgSource = messageSource
        it.styleType = styleType
        it.punchRecord = punchRecord
        // This path always resets needRecommendQuestion to 0, while toUiMessageFromBean copies the
        // bean's value.
        it.needRecommendQuestion = 0
        if (mediaExtra != null) it.mediaExtra = FDJsonUtil.fromJson(mediaExtra, AiChatSessionMediaExtraBean::class.java)
        if (recommendQuestion != null) it.recommendQuestion = FDJsonUtil.parseList(recommendQuestion, String::class.java)
        it.intention = intention
        it.status = messageStatus
        it.weightExtJson = weightExtJson
    }
}

// ─────────────────────── AiChatSessionMessageBean → AiSessionUiMessage ───────────────────────

fun AiChatSessionMessageBean.toUiMessageFromBean(): AiSessionUiMessage {
    return AiSessionUiMessage().also {
        it.messageId = messageId
        it.createTime = messageId // use messageId as createTime
        it.chatSessionId = chatSessionId
        it.finished = finished
        it.finishReason = finishReason
        it.content = content
        it.imgs = imgs
        it.video = video
        it.msgSource = msgSource
        it.styleType = styleType
        it.punchRecord = punchRecord
        it.needRecommendQuestion = needRecommendQuestion
        it.mediaExtra = mediaExtra
        // On the bean only recommendQuestion is a string, so it alone is parsed into a String list
        // here.
        if (recommendQuestion != null) it.recommendQuestion = FDJsonUtil.parseList(recommendQuestion, String::class.java)
    }
}
