/*
 * Bundles the optional extras that can accompany an AI chat session entry; every property defaults
 * to null, so a caller may fill in any subset and must null-check each before use.
 */
package com.fenvatia.haoqing.aiagent.bean

import java.io.Serializable

/**
 * Serializable lets the whole bundle go through Java serialization, which succeeds only if each
 * non-null nested bean and list is itself serializable.
 */
data class AiChatSessionMediaExtraBean(
    // 推荐主题
    var recommendTopic: List<AiChatSessionExtraRecommendTopicBean>? = null,

    // 推荐课程
    var recommendCourse: List<AiChatSessionExtraRecommendCourseBean>? = null,

    var recommendWhiteNoises: List<AiChatSessionExtraRecommendWhiteNoiseBean>? = null,

    //餐打卡
    var punchFood: AiChatSessionExtraPunchMealBean? = null,

    //体重打卡
    var punchWeight: AiChatSessionExtraPunchWeightBean? = null,

    //饮水打卡
    var punchDrink: AiChatSessionExtraPunchDrinkBean? = null,

    //创建计划
    var planCreateInform: AiChatSessionExtraCreatePlanBean? = null,

    // 运动项目推荐
    var sportRecommend: AiChatSessionExtraSportRecommendBean? = null,

    // 菜谱推荐
    var foodsRecommend: AiChatSessionExtraRecipeRecommendBean? = null,

    ///功能引导
    var underFunctionEntry: List<AiChatSessionUnderFunctionEntryBean>? = null

) : Serializable
