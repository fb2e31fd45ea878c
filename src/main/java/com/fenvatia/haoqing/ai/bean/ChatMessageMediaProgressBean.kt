/*
 * Serializable pair of integer counts, numerator and denominator, where both default to 0.
 */
package com.fenvatia.haoqing.ai.bean

import java.io.Serializable

data class ChatMessageMediaProgressBean(
        var numerator: Int = 0,
        var denominator: Int = 0,
) : Serializable{

}
