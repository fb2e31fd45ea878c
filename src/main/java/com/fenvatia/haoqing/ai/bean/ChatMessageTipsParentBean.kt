/*
 * Serializable tip payload whose tipsType integer starts at the NORMAL_TIPS entry's tipsType
 * value; the text, food, sport and punchPrompt fields are nullable and start null.
 */
package com.fenvatia.haoqing.ai.bean

import com.fenvatia.haoqing.ai.message.receive.tips.AssistantMessageTipsType
import com.fenvatia.haoqing.health.bean.FoodAddBean
import com.fenvatia.haoqing.health.bean.SportAddBean
import java.io.Serializable

data class ChatMessageTipsParentBean(
    var tipsType: Int = AssistantMessageTipsType.NORMAL_TIPS.tipsType,
    var normalTipsBean: String? = null,
    var foodTipsBean: FoodAddBean? = null,
    var sportTipsBean: SportAddBean? = null,
    var punchPrompt: String? = null,
) : Serializable
