/*
 * Maps the three review states of an uploaded food to the ints 1, 2 and 3, read through getValue,
 * and caches the constants as Kotlin EnumEntries.
 */
package com.fenvatia.haoqing.health.bean;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FoodUploadStatus {
    WAIT_REVIEW(1),       // 待审核
    PASS_REVIEW(2),       // 审核通过
    UN_PASS_REVIEW(3);    // 审核未通过

    private static final EnumEntries<FoodUploadStatus> entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    /**
     * No lookup from an int back to a constant exists here; turning a number into a constant means
     * scanning getEntries and comparing getValue.
     */
    FoodUploadStatus(int value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<FoodUploadStatus> getEntries() {
        return entries;
    }

    public final int getValue() {
        return value;
    }
}
