/*
 * Names the five plan-progress stages of a chat session and exposes them, in declaration order, as
 * a Kotlin EnumEntries list.
 */
package com.fenvatia.haoqing.aiagent.constants;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * @desc：计划进度
 */
public enum AiChatSessionPlanStatus {
    INIT,                   // 初始化
    WEIGHT_TARGET,          // 设定目标体重
    RECIPE,                 // 食谱
    SPORT_PLAN,             // 运动计划
    RECIPE_AND_SPORT_PLAN;  // 食谱和运动计划

    /**
     * Created once from values() when the class loads; getEntries hands back this same instance
     * every time.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<AiChatSessionPlanStatus> getEntries() {
        return $ENTRIES;
    }
}
