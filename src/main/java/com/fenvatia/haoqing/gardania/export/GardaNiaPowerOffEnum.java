/*
 * Enum for why the device powered off: by the user (0), for lack of power (1) or on its own (2).
 * Each constant pairs a numeric type code with a description, and getEntries exposes the constants
 * as a Kotlin EnumEntries list.
 */
package com.fenvatia.haoqing.gardania.export;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum GardaNiaPowerOffEnum {
    USER(0, "用户主动关机"),
    POWER(1, "设备没电关机"),
    AUTO(2, "设备自主关机");

    private static final EnumEntries<GardaNiaPowerOffEnum> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NonNull
    private final String desc;
    private final int type;

    GardaNiaPowerOffEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    @NonNull
    public static EnumEntries<GardaNiaPowerOffEnum> getEntries() {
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
