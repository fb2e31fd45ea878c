/*
 * Defines the two pet display modes and exposes them as a Kotlin EnumEntries list.
 */
package com.fenvatia.haoqing.pet.constants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

/**
 * 宠物展示模式。
 */
public enum PetDisplayMode {

    /**
     * 状态展示。
     */
    PAG_IDLE,

    /**
     * 动画展示。
     */
    PAG_ACTION;

    /**
     * Built once from values() at class load, so getEntries returns the same instance on every
     * call.
     */
    private static final EnumEntries<PetDisplayMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<PetDisplayMode> getEntries() {
        return $ENTRIES;
    }

}
