/*
 * Lists the assistant tip kinds, each pairing an integer type code from 0 to 5 with a Chinese
 * description.
 */
package com.fenvatia.haoqing.ai.message.receive.tips

enum class AssistantMessageTipsType(val tipsType: Int, val tipsDescription: String) {
    NORMAL_TIPS(0, "普通文本提示"),
    INVALID_FOOD_NAME(1, "食物名称无效"),
    INVALID_FOOD_QUANTITY(2, "食物数量无效"),
    RED_LIGHT_FOOD(3, "红灯食物"),
    INVALID_SPORT_NAME(4, "运动名称无效"),
    INVALID_SPORT_QUANTITY(5, "运动数量无效");

}
