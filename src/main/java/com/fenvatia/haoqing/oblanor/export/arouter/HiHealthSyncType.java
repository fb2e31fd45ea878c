/*
 * Lists the kinds of health data to sync: `NONE`, `WEIGHT` and `STEP`. `getEntries` exposes them
 * as a Kotlin `EnumEntries` list.
 */
package com.fenvatia.haoqing.oblanor.export.arouter;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum HiHealthSyncType {
    NONE,
    WEIGHT,
    STEP;

    private static final EnumEntries<HiHealthSyncType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<HiHealthSyncType> getEntries() {
        return $ENTRIES;
    }
}
