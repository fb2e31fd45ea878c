/*
 * Serializable drink entry with an integer capacity and a Long time, both zero by default.
 */
package com.fenvatia.haoqing.aiagent.bean

import java.io.Serializable

data class AiChatSessionExtraPunchDrinkBean(
    var capacity: Int = 0,
    var drinkTime: Long = 0L,
) : Serializable
