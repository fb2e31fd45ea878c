/*
 * Serializable record of one logged meal: date number, meal type (default 6), source, optional
 * image and image food count, its foods and a unique code.
 */
package com.fenvatia.haoqing.aiagent.bean

import java.io.Serializable

data class AiChatSessionExtraPunchMealBean(
    var dateNum: Long = 0,
    var mealType:Int = 6,
    var source: Int = 0,
    var imgFoodCount: Int? = null,
    var imgUrl: String? = null,
    var foods: MutableList<AiChatSessionExtraPunchFoodBean>? = null,
    var uniqueCode:String?=null
): Serializable
