package com.fenvatia.haoqing.aiagent.bean

import java.io.Serializable

/**
 * Description:餐食类型bean
 */

data class AiChatPunchFoodMealTypeBean (
        var mealType :Int = 6, //餐食类型
        var selected:Boolean = false,   //是否选中

) :Serializable
