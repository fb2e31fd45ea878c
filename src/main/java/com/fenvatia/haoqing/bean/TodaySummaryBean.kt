package com.fenvatia.haoqing.bean

import java.io.Serializable

/**
 * The three extra-intake fields are nullable Ints defaulting to 0, so readers must handle null;
 * every other field is a non-null Int defaulting to 0.
 */
class TodaySummaryBean(
    var breakfisrtIntake: Int = 0,              // 早餐摄入
    var breakfirstIsFastCard: Int = 0,          // 早餐 是否是极速打卡
    var lunchIntake: Int = 0,                   // 午餐摄入
    var lunchIsFastCard: Int = 0,               // 午餐 是否是极速打卡
    var dinnerIntake: Int = 0,                  // 晚餐摄入
    var dinnerIsFastCard: Int = 0,              // 晚餐 是否是极速打卡
    var extraMealIntake: Int = 0,               // 加餐摄入
    var recommendIntake: Int = 0,               // 推荐摄入
    var extraMealRecommendIntake: Int = 0,      // 加餐推荐摄入
    var sportBurn: Int = 0,                     // 运动消耗
    var stepCount: Int = 0,                     // 步数

    var breakfisrtExtraIntake: Int? = 0,        // 早餐额外摄入
    var lunchExtraIntake: Int? = 0,             // 午餐额外摄入
    var dinnerExtraIntake: Int? = 0,            // 晚餐额外摄入
) : Serializable
