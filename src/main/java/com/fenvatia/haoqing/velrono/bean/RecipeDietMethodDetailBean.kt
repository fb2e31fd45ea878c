/*
 * Carries one diet method's details as a Serializable bean: descriptive text, meal suggestions,
 * food ratio lists per meal, sport entries and an effect range. The two getters turn effectMin and
 * effectMax into display text. They return "0" for a null or non-positive value, and otherwise
 * format it through NumberUtils.weightToString with settings read from UserInfoUtil's instance on
 * every call.
 */
package com.fenvatia.haoqing.velrono.bean

import app.date.NumberUtils
import app.util7.UserInfoUtil
import java.io.Serializable

class RecipeDietMethodDetailBean(
    var id: Int = 0,
    var imgUrl: String? = "",
    var name: String? = "",
    var subTitle: String? = "",
    var recommend: Int = 0,
    var currUse: Int = 0,
    var effect: String? = "",
    var effectMin: Float? = 0f,
    var type: String? = "",
    var effectMax: Float? = 0f,
    var memo: String? = "",
    var keyPoint: MutableList<String>? = mutableListOf(),
    var breakfastSuggest: String? = "",
    var lunchSuggest: String? = "",
    var dinnerSuggest: String? = "",
    var breakFastFoodRatio: MutableList<RecipeDietMethodDetailFoodRatioBean>? = mutableListOf(),
    var lunchFoodRatio: MutableList<RecipeDietMethodDetailFoodRatioBean>? = mutableListOf(),
    var dinnerFoodRatio: MutableList<RecipeDietMethodDetailFoodRatioBean>? = mutableListOf(),
    var sport: MutableList<RecipeDietMethodDetailSportBean>? = mutableListOf()
) : Serializable {

    fun getEffectMaxString(): String {
        if (effectMax != null) {
            if (effectMax!! <= 0) {
                return "0"
            } else {
                // The unit and two-decimal flag are fetched on each call, so the same bean can
                // show different text after the user's settings change; for example 2.5f is
                // formatted, while -1f or 0f gives "0".
                return NumberUtils.weightToString(
                    UserInfoUtil.getInstance().weightUnit,
                    effectMax!!,
                    UserInfoUtil.getInstance().hasTwoDecimalPrecision()
                ).toString()
            }
        }
        return "0"
    }

    fun getEffectMinString(): String {
        if (effectMin != null) {
            if (effectMin!! <= 0) {
                return "0"
            } else {
                return NumberUtils.weightToString(
                    UserInfoUtil.getInstance().weightUnit,
                    effectMin!!,
                    UserInfoUtil.getInstance().hasTwoDecimalPrecision()
                ).toString()
            }
        }
        // Reached only when effectMin is null.
        return "0"
    }
}
