/*
 * Adapts the shared service.PollRepository contract to the AI agent module: clear() stops all
 * polling through the module's PollRepository manager, imported here as AiAgentPollManager.
 */
package com.fenvatia.haoqing.aiagent.di

import android.content.Context
import com.fenvatia.haoqing.aiagent.manager.PollRepository as AiAgentPollManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import service.PollRepository

/**
 * AI Agent 模块轮询仓库实现
 */
@Singleton
class AiAgentPollRepository @Inject constructor(
    @ApplicationContext val context: Context
) : service.PollRepository {

    override fun clear() {
        AiAgentPollManager.stopAllPolling()
    }
}
