/*
 * Serializable holder of a name, a nullable suggestion, a nullable food-ratio list and integer
 * colors.
 */
package com.fenvatia.haoqing.velrono.bean

import java.io.Serializable

class RecipeDietFoodBean(
    var name: String = "",
    var suggest: String? = "",
    var foodRatio: List<RecipeDietMethodDetailFoodRatioBean>? = arrayListOf(),
    var colors: List<Int> = arrayListOf(),
) : Serializable
