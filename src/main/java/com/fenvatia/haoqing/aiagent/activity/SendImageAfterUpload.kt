/*
 * Closes the loading dialog, then sends the text with the uploaded image's URL.
 */
package com.fenvatia.haoqing.aiagent.activity

import com.fenvatia.haoqing.aiagent.R

fun sendImageAfterUpload(activity: AiAgentSessionActivity,imgUrl: String?,text: String,intention: String) {
    activity.hideLoadDialog()
    // A null URL sends nothing and only shows a failure toast.
    if (imgUrl == null) {
        activity.showToast(R.string.ai_agent_image_upload_failed)
    } else {
        activity.sendMessage(text, imgUrl = imgUrl, intention = intention)
    }
}
