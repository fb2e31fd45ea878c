/*
 * Heat, drink and weight reuse the progress bean type, recipe and sport use block beans, and every
 * field defaults to null.
 */
package com.fenvatia.haoqing.ai.bean

import java.io.Serializable

data class ChatMessageMediaDaySummaryBean(
    var heat: ChatMessageMediaProgressBean? = null,
    var drink: ChatMessageMediaProgressBean? = null,
    var recipeObj: ChatMessageMediaDaySummaryRecipeBlockBean? = null,
    var sportObj: ChatMessageMediaDaySummarySportBlockBean? = null,
    var weight: ChatMessageMediaProgressBean? = null
) : Serializable
