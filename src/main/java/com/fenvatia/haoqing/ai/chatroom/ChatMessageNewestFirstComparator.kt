/*
 * Orders chat messages by createTime descending, newest first, by swapping compareValues
 * arguments.
 */
package com.fenvatia.haoqing.ai.chatroom

import com.fenvatia.haoqing.ai.bean.ChatMessageUIBean

class ChatMessageNewestFirstComparator : Comparator<ChatMessageUIBean> {
    override fun compare(o1: ChatMessageUIBean, o2: ChatMessageUIBean) = compareValues(o2.createTime, o1.createTime)
}
