/*
 * Carries one food entry's identifiers, portion and nutrition values as a Serializable data class,
 * and turns the float portion quantity into display text with a trailing ".0" dropped.
 */
package com.fenvatia.haoqing.aiagent.bean

import java.io.Serializable
import app.date.NumberUtils

data class AiChatSessionExtraPellaNixBean(
    var id: Long = 0,
    var foodId: Long = 0,
    var name: String? = null,
    var imgUrl: String? = null,
    var quantity: Int = 0,
    var quantifier: String? = null,
    var quantifierQuantity: Float = 0f,
    var unit: String = "",
    var foodTotalCalory: Int = 0,
    var calory: Int = 0,
    var protein: Float = 0.0f,
    var fat: Float = 0.0f,
    var carbohydrate: Float = 0.0f
): Serializable {
    fun getQuantifierQuantityStr(): String {
        // Rounds half-up to one decimal and requires a non-null result, so a quantity of 3.0
        // becomes "3.0" and is then shown as "3".
        return NumberUtils.formatFloatHalfUp(quantifierQuantity, 1)!!.let {
            if (it.endsWith(".0")) {
                it.replace(".0", "")
            } else {
                it
            }
        }
    }
}
