/*
 * Lists four plan adjustment kinds, from NONE through tip, meal-plan and food-quantity
 * adjustments, and exposes them through getEntries as a Kotlin EnumEntries list built once from
 * values().
 */
package com.fenvatia.haoqing.velrono.adjust;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

/**
 * 调整类型
 */
public enum AdjustType {

    NONE,
    ADJUST_TIPS,
    ADJUST_FOOD_PLAN,// 仅调整 餐次
    ADJUST_FOOD_QUANTITY; // 增加内容 + 调整食物

    private static final EnumEntries<AdjustType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<AdjustType> getEntries() {
        return $ENTRIES;
    }
}
