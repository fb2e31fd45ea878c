/*
 * Names the three sources a meal type can come from and exposes them as a Kotlin EnumEntries list
 * built once from values().
 */
package com.fenvatia.haoqing.health.airecognition.meal;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MealTypeSource {
    AIRecognition,
    ChangePunchMealType,
    SelectPunchMealType,;

    private static final EnumEntries<MealTypeSource> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MealTypeSource> getEntries() {
        return entries;
    }
}
