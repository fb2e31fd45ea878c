/*
 * Two training device kinds, each pairing an int code (4 and 3) with a non-null display text read
 * through getValue and getDesc.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum TrainDevice {

    ROPE(4, "跳绳"),
    FASCIA_GUN(3, "筋膜枪");

    /**
     * Built once from values() when the class loads, so getEntries hands out this same Kotlin
     * EnumEntries instance on every call.
     */
    private static final EnumEntries<TrainDevice> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;
    @NonNull
    private final String desc;

    TrainDevice(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    @NonNull
    public static EnumEntries<TrainDevice> getEntries() {
        return ENTRIES;
    }

    @NonNull
    public String getDesc() {
        return desc;
    }

    public int getValue() {
        return value;
    }
}
