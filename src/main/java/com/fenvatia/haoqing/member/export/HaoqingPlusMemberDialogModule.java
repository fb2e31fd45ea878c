/*
 * Lists eight member-dialog cases as a plain enum with no fields. $ENTRIES wraps values() once, at
 * class initialization, into a Kotlin EnumEntries list, and getEntries hands back that same list
 * on every call.
 */
package com.fenvatia.haoqing.member.export;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum HaoqingPlusMemberDialogModule {
    MODULE_AI_WEIGHT_TARGET,
    MODULE_AI_RECOGNITION_FOOD,
    MODULE_DAILY_ANALYSIS,
    MODULE_AI_RECIPE,
    MODULE_AI_AGENT,
    MODULE_ANY_INGREDIENTS_TRIAL_LIMIT,
    MODULE_ANY_INGREDIENTS_EXPIRED,
    MODULE_PET;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<HaoqingPlusMemberDialogModule> getEntries() {
        return $ENTRIES;
    }
}
