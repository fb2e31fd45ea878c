/*
 * Defines the closed set of event values for the AI agent screen. Each event is a data class that
 * carries only the fields for one update: a message list, a single message, a counter, a flag or
 * plan data. Data classes compare by field values, so two events with equal fields are equal.
 */
package com.fenvatia.haoqing.aiagent.core

import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionPlanStatus
import com.fenvatia.haoqing.health.bean.HealthHomeBean
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.bean.TrainDashboardPlanInfoBean

/**
 * Because the class is sealed, a `when` over an AIAgentEvent can cover every subclass without an
 * else branch. Adding a subclass makes such exhaustive `when` expressions fail to compile until
 * they handle it.
 */
sealed class AIAgentEvent {

    data class ShowOrHideLoadingDialogEvent(
        val show: Boolean
    ) : AIAgentEvent()

    data class AvailableTimesChangeEvent(
        val count: Int,
        val showLimit: Boolean
    ) : AIAgentEvent()

    data class ListRefreshEvent(
        val chatSessionId: Long,
        val messageList: List<AiSessionUiMessage>,
        val loadMore: Boolean
    ) : AIAgentEvent()

    data class ItemInsertEvent(
        val message: AiSessionUiMessage
    ) : AIAgentEvent()

    /**
     * Payload is part of equality, so two updates for the same message with different payloads are
     * unequal.
     */
    data class ItemUpdateEvent(
        val message: AiSessionUiMessage,
        val payload: String
    ) : AIAgentEvent()

    /**
     * Carries both the appended piece and the whole text, so a receiver can either append the
     * increment or replace the content outright.
     */
    data class ItemTypewriterUpdateEvent(
        val messageId: Long,
        val appendText: String,
        val fullContent: String
    ) : AIAgentEvent()

    data class ChatStartEvent(
        val inputEnable: Boolean
    ) : AIAgentEvent()

    data class ChatFinishedEvent(
        val inputEnable: Boolean
    ) : AIAgentEvent()

    data class MessageErrorToastEvent(
        val errorMessage: String
    ) : AIAgentEvent()

    data class RefreshCompleteEvent(
        val isFinish: Boolean
    ) : AIAgentEvent()

    data class GreetingEvent(
        val show: Boolean
    ) : AIAgentEvent()

    data class ShowFastPunchCardChangeEvent(
        val message: AiSessionUiMessage
    ) : AIAgentEvent()

    /**
     * galneVelId is nullable whatever result holds, so a receiver must handle null.
     */
    data class ShowAuthAIRecognitionDialogEvent(
        val result: Boolean,
        val galneVelId: String?
    ) : AIAgentEvent()

    data class AIRecognitionUploadImageResult(
        val imgUrl: String?
    ) : AIAgentEvent()

    /**
     * Only planInfo may be null; planStatus is always present.
     */
    data class AIAgentPlanStatus(
        val planInfo: TrainDashboardPlanInfoBean?,
        val planStatus: AiChatSessionPlanStatus
    ) : AIAgentEvent()

    data class HealthPunchInfoEvent(
        val healthPunchInfo: HealthHomeBean
    ) : AIAgentEvent()

    data class AIRecognitionFreeTimesChangeEvent(
        val freeTimes: Int
    ) : AIAgentEvent()

    data class AIAgentNameChangeEvent(
        val name: String?
    ) : AIAgentEvent()

    data class AIRecognitionMessageEndEvent(
        val message: AiSessionUiMessage
    ) : AIAgentEvent()

    data class AvailableTimesLimitEvent(
        val count: Int
    ) : AIAgentEvent()
}
