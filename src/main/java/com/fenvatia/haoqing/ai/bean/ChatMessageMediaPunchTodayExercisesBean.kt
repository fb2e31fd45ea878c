/*
 * Serializable holder that pairs an integer punchType, defaulting to 0, with optional content
 * text.
 */
package com.fenvatia.haoqing.ai.bean

import java.io.Serializable

data class ChatMessageMediaPunchTodayExercisesBean(
        var punchType: Int = 0,
        var content: String? = null,
) : Serializable{

}
