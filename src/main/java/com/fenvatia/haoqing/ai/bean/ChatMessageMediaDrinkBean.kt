package com.fenvatia.haoqing.ai.bean

import java.io.Serializable

/**
 * 喝水卡片
 */
data class ChatMessageMediaDrinkBean(
        var numerator: Int = 0,
        var denominator: Int = 0,
        var drinkNum: Int = 0,
        var drinkUnitTxt: String? = null,
        var tips: MutableList<String>? = null,
) : Serializable{

}
