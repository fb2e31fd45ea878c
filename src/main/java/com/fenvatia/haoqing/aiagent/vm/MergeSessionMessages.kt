/*
 * Builds the list shown for a session page from a server reply. It first flags whether local
 * syncing is still needed by comparing the first row's id with the local latest id. It then gives
 * each newer row (every row when loading more) a local id, either by finding it in the message
 * table or by inserting it there. Outside load-more, the cached local messages are appended after
 * the server rows. The list then goes to the repository on the main dispatcher, and a first fetch
 * also refreshes the local latest id.
 */
package com.fenvatia.haoqing.aiagent.vm

import com.fenvatia.haoqing.ai.AiAgentMessage
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionBean
import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.constants.AiChatMessageStatus
import com.fenvatia.haoqing.aiagent.manager.toAgentMessage
import com.fenvatia.haoqing.aiagent.manager.toUiMessageFromAgent
import com.fenvatia.haoqing.aiagent.manager.toUiMessageFromBean
import logging.AppLogger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * 合并服务器消息和本地最新消息
 *
 * @param chatSessionBean from server
 */
internal suspend fun mergeSessionMessages(
    chatSessionBean: AiChatSessionBean,
    repository: ChatRepository,
    localMessageList: Ref.ObjectRef<List<AiAgentMessage>?>,
    lastMessageId: Long,
    userId: Int,
) {
    val uiMessages = ArrayList<AiSessionUiMessage>()
    // 是否需要继续保存本地消息（服务器消息大于当前保存的本地最新消息id时，视为需要同步本地数据）
    chatSessionBean.rows?.firstOrNull()?.let { serverFirstMessage ->
        repository.updateNeedSyncLocal(serverFirstMessage.messageId > repository.latestLocalMessageId())
    }
    chatSessionBean.rows?.forEach { message ->
        // 如果服务端同步的消息不大于本地同步的最新消息，说明这条消息已经保存本地了，不需要再继续同步
        if (!repository.isLoadMore() && message.messageId <= repository.latestLocalMessageId()) {
            AppLogger.debug("保存本地 本地消息数据 触达本地库最新一条消息 后续数据不再同步本地  默认已经同步完数据")
            // return@forEach only skips this row and later rows are still checked: with rows 12,
            // 10, 8 and a local latest id of 10, only 12 is saved and shown.
            return@forEach
        }
        // 转化消息，用于界面上消息展示
        val uiMessage = message.toUiMessageFromBean()
        // A failing lookup or insert is only logged; the row is still shown, just without a
        // localId.
        try {
            // 判断本地是否有这条消息
            val localMessage =
                repository.messageDao().queryMessage(userId, repository.currentSessionId(), message.messageId)
            if (localMessage != null) {
                // 本地存在这条数据
                uiMessage.localId = localMessage.localId
                AppLogger.debug("保存本地 本地消息数据 本地存在数据")
            } else {
                // 本地不存在这条数据
                val netAgentMessage = message.toAgentMessage(
                    userId,
                    message.messageId,
                    AiChatMessageStatus.MSG_STATUS_NORMAL.status
                )
                val result =
                    repository.messageDao().insertMessage(netAgentMessage)
                result?.let {
                    uiMessage.localId = it.localId
                }
                AppLogger.debug("保存本地 本地消息数据 本地没有数据  result = $result")
            }
        } catch (e: Throwable) {
            AppLogger.error("保存本地  e: ${e.message}")
        }

        uiMessages += uiMessage
    }

    // 上拉加载的时候不需要合并本地消息数据
    if (!repository.isLoadMore()) {
        // 判断是否需要合并本地消息
        localMessageList.element?.forEach { localMessage ->
            AppLogger.debug("获取会话消息列表 请求结果触达本地消息数据库  合并本地消息 开始合并")
            uiMessages += localMessage.toUiMessageFromAgent()
        }
    }

    // Only showSessionMessages switches to the main thread; the database work above runs on the
    // caller's coroutine context.
    withContext(Dispatchers.Main) {
        repository.showSessionMessages(uiMessages, lastMessageId, chatSessionBean)
    }

    // 首次数据拉下来后更新当前最新聊天id
    if (lastMessageId <= 0) {
        repository.updateLatestLocalMessageId()
    }
}
