package com.fenvatia.haoqing.health.recipe.detail.anyingredients;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import annotations2.k;

/**
 * Recognition phases, declared in the order capture, recognition, result.
 */
public enum PhotoRecognitionPhase {
    CAPTURE,
    RECOGNITION,
    RESULT;

    /**
     * Built once so getEntries() does not copy values() on every call.
     */
    private static final EnumEntries<PhotoRecognitionPhase> ENTRIES = EnumEntriesKt.enumEntries(values());

    @k
    public static EnumEntries<PhotoRecognitionPhase> getEntries() {
        return ENTRIES;
    }
}
