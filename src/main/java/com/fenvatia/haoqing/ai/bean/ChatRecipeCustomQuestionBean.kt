/*
 * Serializable question paired with a nullable, mutable list of answer strings.
 */
package com.fenvatia.haoqing.ai.bean

import java.io.Serializable

data class ChatRecipeCustomQuestionBean(var question: String? = null, var answer: MutableList<String>? = null) :
    Serializable
