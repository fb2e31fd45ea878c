/*
 * Holds a day's image lists for breakfast, lunch and dinner, each with a main and an extra list,
 * and can report when no images are present.
 */
package com.fenvatia.haoqing.health.bean

import java.io.Serializable

data class HealthDayAIRecognitionImgBean(
    var breakfast: List<String>? = null,
    var breakfastExtra: List<String>? = null,
    var lunch: List<String>? = null,
    var lunchExtra: List<String>? = null,
    var dinner: List<String>? = null,
    var dinnerExtra: List<String>? = null,
): Serializable{

    fun isEmptyImages():Boolean{
         // True only when all six lists are null or empty; one entry in any list, such as
         // lunchExtra, makes it false.
         return breakfast.isNullOrEmpty()
                && breakfastExtra.isNullOrEmpty()
                && lunch.isNullOrEmpty()
                && lunchExtra.isNullOrEmpty()
                && dinner.isNullOrEmpty()
                && dinnerExtra.isNullOrEmpty()
    }

}
