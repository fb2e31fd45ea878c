/*
 * Enum for the stages of the binding flow, from start and confirm through success or failure to
 * exit, each paired with a description. Type codes run from 1 to 5, so they differ from ordinal(),
 * which starts at 0.
 */
package com.fenvatia.haoqing.gardania.export;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum GardaNiaBindEnum {
    START(1, "发起绑定"),
    CONFIRM(2, "绑定确认"),
    SUCCESS(3, "绑定成功"),
    FAILURE(4, "绑定失败"),
    EXIT(5, "退出绑定");

    private static final EnumEntries<GardaNiaBindEnum> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NonNull
    private final String desc;
    private final int type;

    GardaNiaBindEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    @NonNull
    public static EnumEntries<GardaNiaBindEnum> getEntries() {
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
