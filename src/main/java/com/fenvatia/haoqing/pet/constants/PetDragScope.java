/*
 * Defines the two drag scopes, full screen and half screen, and lists them for Kotlin callers
 * through getEntries.
 */
package com.fenvatia.haoqing.pet.constants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

/**
 * 允许拖拽的范围：
 * 全屏 / 半屏
 */
public enum PetDragScope {

    /**
     * 全屏区域。
     */
    FULL_SCREEN,

    /**
     * 半屏区域。
     */
    HALF_SCREEN;

    /**
     * Created once at class load from values(), in declaration order.
     */
    private static final EnumEntries<PetDragScope> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<PetDragScope> getEntries() {
        return $ENTRIES;
    }

}
