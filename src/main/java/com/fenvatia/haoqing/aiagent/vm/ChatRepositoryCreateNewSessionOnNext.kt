/*
 * Turns the session-create bean's optional recommend message into a UI message and tries to save
 * it to the local store, so the UI copy carries the stored localId. It then hands the list to
 * persistRecommendList on the main thread. The list holds one item, or none when there is no
 * recommend message.
 */
package com.fenvatia.haoqing.aiagent.vm

import com.fenvatia.haoqing.aiagent.bean.AiChatSessionCreateBean
import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.constants.AiChatMessageStatus
import com.fenvatia.haoqing.aiagent.manager.toAgentMessage
import com.fenvatia.haoqing.aiagent.manager.toUiMessageFromBean
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @desc 保存recommend消息到本地
 */
private suspend fun ChatRepository.saveRecommendMessage(
    createBean: AiChatSessionCreateBean, userId: Int
) {
    // 从推荐消息 POJO 转换到 UI 消息列表
    val recommendList = mutableListOf<AiSessionUiMessage>()
    createBean.recommendMessage?.let {
        val recommendMessage = it.toUiMessageFromBean()
        // 保存到本地并同步更新 localId
        runCatching {
            val entity = it.toAgentMessage(userId, it.messageId, AiChatMessageStatus.MSG_STATUS_NORMAL.status)
            val rs = localStore.saveMessage(entity)
            // A null result leaves the localId that toUiMessageFromBean set.
            if (rs != null) {
                recommendMessage.localId = rs.localId
            }
            AppLogger.info("\u4FDD\u5B58\u672C\u5730 \u65B0\u5EFA\u4F1A\u8BDD \u63A8\u8350\u8BDD\u9898\u6570\u636E result = $rs")
        }.onFailure { e -> AppLogger.error("\u4FDD\u5B58\u672C\u5730 \u65B0\u5EFA\u4F1A\u8BDD \u63A8\u8350\u8BDD\u9898\u6570\u636E e: ${e.message}") }
        // Added even when the save threw, since runCatching only logs the failure.
        recommendList.add(recommendMessage)
    }
    // 切主线程处理推荐消息列表
    withContext(Dispatchers.Main) {
        // Runs even with an empty list.
        persistRecommendList(recommendList)
    }
}
