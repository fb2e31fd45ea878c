/*
 * Lists the training dashboard's states, from initial through plan-in-progress and summary views
 * to recipes, plus one where a sport plan and recipes show together.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 训练页状态，包含体重目标规划，运动目标规划，和食谱推荐
 */

public enum TrainDashboardState {
    INIT,                           // 初始化
    WEIGHT_TARGET_UNDERWAY,         // 体重目标规划进行中
    WEIGHT_TARGET_SUMMARY,          // 体重目标总结页
    SPORT_PLAN_UNDERWAY,            // 运动规划进行中
    SPORT_PLAN_SUMMARY,             // 运动目标总结页
    RECIPE,                         // 食谱推荐态
    SPORT_PLAN_AND_RECIPE;          // 训练规划与食谱推荐并存

    /**
     * Built once from values(), so it keeps declaration order; getEntries hands out this same
     * instance.
     */
    private static final EnumEntries<TrainDashboardState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TrainDashboardState> getEntries() {
        return $ENTRIES;
    }
}
