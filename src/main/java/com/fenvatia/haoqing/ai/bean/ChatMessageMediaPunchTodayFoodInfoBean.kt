package com.fenvatia.haoqing.ai.bean

import com.fenvatia.haoqing.health.bean.FoodAddBean
import java.io.Serializable

/**
 * 打卡详细数据
 */
data class ChatMessageMediaPunchTodayFoodInfoBean(
    var punchType: Int = 0, // 类型
    var calory: Int = 0, // 热量
    var content: String? = null, // 文案
    var fastCard: Boolean? = false, // 是否快捷打卡
    var punchFoodList: MutableList<FoodAddBean>? = null // 打卡食物列表
): Serializable
