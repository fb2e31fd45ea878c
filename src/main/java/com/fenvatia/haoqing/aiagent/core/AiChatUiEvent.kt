package com.fenvatia.haoqing.aiagent.core

import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage

/**
 * UI事件
 */
sealed class AiChatUiEvent {

    ///// *****类型1：基础数据类型
    data object ShowLimitDialogEvent : AiChatUiEvent()

    //Loading对话框 组件
    data class ShowOrHideLoadingDialogEvent(val show: Boolean) : AiChatUiEvent()

    //Toast 组件
    data class MessageErrorToastEvent(val errorMessage: String) : AiChatUiEvent()
    // 刷新完成
    data class RefreshCompleteEvent(val isFinish: Boolean) : AiChatUiEvent()

    ///// *****类型2：进阶数据类型(正总操作AdapterList)

    //Message列表 组件
    //刷新List列表
    //加载更多
    data class ListRefreshEvent(val messageList: List<AiSessionUiMessage>,val loadMore: Boolean) : AiChatUiEvent()
    //插入一条MessageItem
    data class ItemInsertEvent(val message: AiSessionUiMessage) : AiChatUiEvent()
    //移除一条MessageItem
    data class ItemRemoveEvent(val index: Int) : AiChatUiEvent()
    //更新一条MessageItem
    data class ItemUpdateEvent(val message: AiSessionUiMessage, val payload: String, val position: Int) : AiChatUiEvent()
    //更新一条MessageItem的内容
    data class ItemUpdateContentEvent(val content: String, val position: Int) : AiChatUiEvent()
    /**
     * Carries the whole message, unlike ItemUpdateContentEvent, which carries only new content and
     * a position.
     */
    data class AIRecognitionMessageEndEvent(val message: AiSessionUiMessage) : AiChatUiEvent()
    data class ShowFastPunchCardDialogEvent(val message: AiSessionUiMessage) : AiChatUiEvent()

    //AI沟食上传照片
    //显示AI沟食授权弹窗
    data class AIRecognitionUploadImageResult(val imgUrl: String?) : AiChatUiEvent()
    /**
     * galneVelId is nullable, so handlers must cope with an event that has no id.
     */
    data class ShowAuthAIRecognitionDialogEvent(val result: Boolean, val galneVelId: String?) : AiChatUiEvent()

    /** Scroll the list to the bottom once the new rows are laid out. */
    data object DelayScrollToBottomEvent : AiChatUiEvent()

}
