/*
 * Returns whatever user the UserManager singleton currently holds, read again on each invocation.
 */
package com.fenvatia.haoqing.ai.chatroom

import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.logic.bean.UserBase

internal object AssistantChatPresenterCurUser2 : () -> UserBase {
    override fun invoke(): UserBase {
        return UserManager.getInstance().getCurrentUser()
    }
}
