/*
 * Closes the loading dialog, then sends the text with the video URL and intention.
 */
package com.fenvatia.haoqing.aiagent.activity

fun sendVideoAfterLoad(activity: AiAgentSessionActivity,text:String,videoUrl:String,intention:String) {
    activity.hideLoadDialog()
    activity.sendMessage(text, videoUrl = videoUrl, intention = intention)
}
