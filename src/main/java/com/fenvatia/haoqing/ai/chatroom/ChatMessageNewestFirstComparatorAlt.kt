/*
 * Same newest-first createTime ordering, swapping the arguments passed to compareValues.
 */
package com.fenvatia.haoqing.ai.chatroom

import com.fenvatia.haoqing.ai.bean.ChatMessageUIBean

class ChatMessageNewestFirstComparatorAlt : Comparator<ChatMessageUIBean> {
    override fun compare(o1: ChatMessageUIBean, o2: ChatMessageUIBean) = compareValues(o2.createTime, o1.createTime)
}
