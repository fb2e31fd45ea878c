/*
 * Two-value enum for whether a course needs the massage head switched: KEEP is type 0 and SWITCH
 * is type 1, each with a display description. getEntries returns a Kotlin EnumEntries list that is
 * built once from values().
 */
package com.fenvatia.haoqing.gardania.export;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum FasciaCourseSwitchHeaderEnum {
    KEEP(0, "不需要切换按摩头"),
    SWITCH(1, "需要切换按摩头");

    private static final EnumEntries<FasciaCourseSwitchHeaderEnum> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NonNull
    private final String desc;
    private final int type;

    FasciaCourseSwitchHeaderEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    @NonNull
    public static EnumEntries<FasciaCourseSwitchHeaderEnum> getEntries() {
        return $ENTRIES;
    }

    public final int getType() {
        return this.type;
    }

    @NonNull
    public final String getDesc() {
        return this.desc;
    }
}
