/*
 * Carries a chat message's daily exercise data: exercises, recommended versus burned calories,
 * tips, and a mutable SportAddBean punch list.
 */
package com.fenvatia.haoqing.ai.bean

import com.fenvatia.haoqing.health.bean.SportAddBean
import java.io.Serializable

data class ChatMessageMediaTodayPunchExerciseBean(
    var exercises: List<ChatMessageMediaPunchTodayExercisesBean>? = null,

    var recommendBurn: Int = 0,

    var todayExerciseCalory: Int = 0,

    var tips: List<String>? = null,

    var sportPunchList: MutableList<SportAddBean>? = null
) : Serializable
