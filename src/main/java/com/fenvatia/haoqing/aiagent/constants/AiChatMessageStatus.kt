/*
 * Maps integer message status codes to named send and receive states.
 */
package com.fenvatia.haoqing.aiagent.constants

enum class AiChatMessageStatus(val status: Int) {
    // 正常状态
    MSG_STATUS_NORMAL(0),

    // 消息发送中
    MSG_STATUS_SENDING(1),

    // 消息发送失败
    MSG_STATUS_SEND_ERROR(2),

    // 消息接收中
    MSG_STATUS_RECEIVING(3),

    // 消息接收失败
    MSG_STATUS_RECEIVE_ERROR(4);

    companion object {
        /**
         * Unknown codes, such as 7, fall back to MSG_STATUS_NORMAL instead of null.
         */
        fun findByStatus(status: Int) =
            values().firstOrNull { it.status == status } ?: MSG_STATUS_NORMAL
    }

}
