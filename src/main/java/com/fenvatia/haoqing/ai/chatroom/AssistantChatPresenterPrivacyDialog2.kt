/*
 * Function object that finishes the Activity passed to its constructor when invoked.
 */
package com.fenvatia.haoqing.ai.chatroom

import android.app.Activity

internal class AssistantChatPresenterPrivacyDialog2(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
