/*
 * Maps the integer style codes of assistant chat messages to enum constants. It also tests whether
 * a code falls in the group accepted by isAIMessageVersion2_1.
 */
package com.fenvatia.haoqing.ai.message

import kotlin.jvm.JvmStatic

/**
 * AI助手消息样式
 **/

enum class AssistantMessageStyle(val styleType: Int, val description: String) {
    UNDEFINED(-1, "未知样式"),
    SEND_MESSAGE(-2, "发送消息样式"),

    NORMAL_TEXT(1, "常规文本样式"),
    DAILY_SUMMARY(2, "每日总结样式"),
    DAILY_RECIPE(3, "全天食谱样式"),
    MEAL_RECIPE(4, "单餐食谱样式"),
    DAILY_SPORT(5, "运动打卡提醒样式"),
    DRINK_INFO(6, "喝水提醒样式"),
    CALORIE_INFO(7, "热量询问样式"),
    CHAT_INIT(8, "初始化问候样式"),
    USE_GUIDE(9, "使用指南消息样式"),

    WEIGHT_INFO(10, "体重卡片样式"),
    DIET_PUNCH_SUMMARY_INFO(11, "今日饮食打卡详情总结样式"),
    SPORT_PUNCH_SUMMARY_INFO(12, "今日运动打卡详情总结样式"),
    SETTING_AI_HOME(13, "设置AI为首页消息样式"),
    DIET_PUNCH_INFO(14, "饮食打卡样式"),
    SPORT_PUNCH_INFO(15, "运动打卡样式"),
    DRINK_INFO_2(16, "喝水打卡样式2"),
    CHAT_INIT_2(17, "初始化问候样式2");

    

    companion object {
        @JvmStatic
        fun fromMsgStyle(styleType: Int): AssistantMessageStyle = getMessageStyle(styleType)

        @JvmStatic
        fun getMessageStyle(styleType: Int): AssistantMessageStyle {
            // Scans linearly in declaration order and returns the first constant whose code
            // matches; any code not listed, such as 20 or 0, yields UNDEFINED.
            AssistantMessageStyle.values().forEach {
                if (it.styleType == styleType) {
                    return it
                }
            }
            return UNDEFINED
        }

        @JvmStatic
        fun isAIMessageVersion2_1(styleType: Int): Boolean {
            // True for codes -1 through 9, the first eleven constants, and false for 10 to 17. An
            // unlisted code such as 20 is also false, even though getMessageStyle would map it to
            // UNDEFINED, whose own code -1 passes.
            return styleType == UNDEFINED.styleType ||
                    styleType == SEND_MESSAGE.styleType ||
                    styleType == NORMAL_TEXT.styleType ||
                    styleType == DAILY_SUMMARY.styleType ||
                    styleType == DAILY_RECIPE.styleType ||
                    styleType == MEAL_RECIPE.styleType ||
                    styleType == DAILY_SPORT.styleType ||
                    styleType == DRINK_INFO.styleType ||
                    styleType == CALORIE_INFO.styleType ||
                    styleType == CHAT_INIT.styleType ||
                    styleType == USE_GUIDE.styleType
        }
    }
}
