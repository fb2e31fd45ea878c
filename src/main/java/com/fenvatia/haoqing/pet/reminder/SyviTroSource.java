/*
 * Two source values, AUTO and ACTIVE. getEntries returns both in declaration order from a list
 * built once.
 */
package com.fenvatia.haoqing.pet.reminder;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum SyviTroSource {
    AUTO,
    ACTIVE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<SyviTroSource> getEntries() {
        return $ENTRIES;
    }
}
