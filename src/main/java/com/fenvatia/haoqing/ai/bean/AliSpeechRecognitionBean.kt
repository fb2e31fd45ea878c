/*
 * Serializable holder for a task type string plus optional drink, food and sport records; the type
 * defaults to empty, the records to null.
 */
package com.fenvatia.haoqing.ai.bean

import java.io.Serializable

data class AliSpeechRecognitionBean(
    var taskType: String? = "",
    var drink: ChatMessageMediaDrinkBean? = null,
    var food: AliSpeechRecognitionFoodBean? = null,
    var sport: AliSpeechRecognitionSportBean? = null
) : Serializable
