/*
 * Serializable, mutable food entry carrying name, image, portion, nutrient values and eating
 * state.
 */
package com.fenvatia.haoqing.aiagent.bean

import java.io.Serializable

/**
 * By default an item counts as fully eaten and selected: eatPercent is 100 and isEatSelected is
 * true.
 */
data class AiChatSessionExtraPunchFoodBean(
    var foodId: Long = 0L,
    var name: String? = null,
    var galneVelName: String? = null,
    var imgFoodCount: Int = 0,
    var imgUrl: String? = null,
    var quantity: Float = 0f,
    var unit: String = "",
    var calory: Int = 0,
    var protein: Float = 0f,
    var fat: Float = 0f,
    var carbohydrate: Float = 0f,
    var type: String? = null,
    var eatPercent: Int = 100,
    var isEatSelected: Boolean = true
) : Serializable
