/*
 * Five reminder types, each holding a fixed priority and a frequency key string. The three diet
 * meals share priority 100, WEIGHT has 200 and DRINK_GOAL has 300. Each key is the constant's name
 * in lower case.
 */
package com.fenvatia.haoqing.pet.reminder;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum SyviTroType {
    WEIGHT(
            200,
            "weight"
    ),
    DIET_BREAKFAST(
            100,
            "diet_breakfast"
    ),
    DIET_LUNCH(
            100,
            "diet_lunch"
    ),
    DIET_DINNER(
            100,
            "diet_dinner"
    ),
    DRINK_GOAL(
            300,
            "drink_goal"
    );

    /**
     * Equal for DIET_BREAKFAST, DIET_LUNCH and DIET_DINNER, so ordering by this value alone leaves
     * those three tied.
     */
    private final int priority;
    @NonNull
    private final String frequencyKey;
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    SyviTroType(int priority, String frequencyKey) {
        this.priority = priority;
        this.frequencyKey = frequencyKey;
    }

    public final int getPriority() {
        return this.priority;
    }

    @NonNull
    public final String getFrequencyKey() {
        return this.frequencyKey;
    }

    @NonNull
    public static EnumEntries<SyviTroType> getEntries() {
        return $ENTRIES;
    }
}
