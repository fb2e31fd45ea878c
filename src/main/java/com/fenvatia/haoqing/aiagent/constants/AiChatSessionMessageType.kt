package com.fenvatia.haoqing.aiagent.constants

/**
 * Codes must stay unique, because findByType returns the first match and a duplicate would hide
 * later entries.
 */
enum class AiChatSessionMessageType(val type: Int) {

    // 发送
    SEND(-1),

    // 加载中
    LOADING(0),

    // 文字
    TEXT(1),

    // 推荐话题
    RECOMMEND_TOPIC(2),

    // 推荐课程
    RECOMMEND_COURSE(3),

    // 热门推荐-白噪音
    RECOMMEND_WHITE_NOISE(4),

    // 上传饮食
    PUNCH_FOOD(5),

    // 分析饮食
    ANALYSIS_FOOD(6),

    // 上传体重
    PUNCH_WEIGHT(7),

    // 分析体重变化
    ANALYSIS_WEIGHT_CHANGE(8),

    // 分析体重结果
    ANALYSIS_WEIGHT_RESULT(9),

    // 上传饮水
    PUNCH_DRINK(10),

    // 分析饮水-饮品基础信息
    ANALYSIS_DRINK_INFO(11),

    // 分析饮水-结果分析信息
    ANALYSIS_DRINK_RESULT(12),

    // 创建计划
    CREATE_PLAN(13),

    // 推荐计划-类型运动
    RECOMMEND_PLAN_SPORT(14),

    // 推荐计划-类型饮食
    RECOMMEND_PLAN_FOOD(15),

    // 推荐计划-类型饮食&运动
    RECOMMEND_PLAN_SPORT_AND_FOOD(16);

    companion object {
        /**
         * An unlisted code, such as 17, is treated as TEXT rather than throwing.
         */
        fun findByType(type: Int) =
            values().firstOrNull { it.type == type } ?: TEXT
    }
}
