/*
 * Chat response payload: a message, a finished flag, a status matching the constants below, and a
 * list of module ids.
 */
package com.fenvatia.haoqing.ai.bean

import java.io.Serializable

data class ChatResponseDataBean(
    var message: ChatMessageHttpBean? = null,
    var finished: Int? = 1,
    var status: Int? = 0, //  1-等待，2-回复，3-删除
    var refreshModules: List<Int>? = null,
) : Serializable {
    companion object {
        const val WAITING = 1
        const val REPLAYING = 2
        const val DELETE = 3
    }
}
