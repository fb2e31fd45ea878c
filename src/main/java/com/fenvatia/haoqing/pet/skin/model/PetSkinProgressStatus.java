/*
 * Lists the three task result states, pending, success and fail, each carrying the lowercase
 * string that getStatus returns.
 */
package com.fenvatia.haoqing.pet.skin.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 任务结果状态
 */
public enum PetSkinProgressStatus {
    STATUS_PENDING("pending"), STATUS_SUCCESS("success"), STATUS_FAIL("fail");

    @NotNull
    private final String status;

    private PetSkinProgressStatus(String status) {
        this.status = status;
    }


    @NotNull
    public final String getStatus() {
        return this.status;
    }

    @NotNull
    public static EnumEntries<PetSkinProgressStatus> getEntries() {
        return ENTRIES;
    }

    /**
     * Built once when the class initialises from values(), so getEntries hands back the same list
     * on every call rather than a fresh array.
     */
    private static final EnumEntries<PetSkinProgressStatus> ENTRIES = EnumEntriesKt.enumEntries(values());
}
