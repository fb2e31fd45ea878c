/*
 * Names the three styles of the initial plan view; getEntries returns one shared list of them,
 * built once in declaration order.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.view;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 初始化训练规划样式
 */

public enum TrainDashboardInitPlanType {
    NORMAL_TARGET,
    AI_TARGET,
    NORMAL_PLAN;

    private static final EnumEntries<TrainDashboardInitPlanType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TrainDashboardInitPlanType> getEntries() {
        return $ENTRIES;
    }
}
