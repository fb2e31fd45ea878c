/*
 * Three phases in the declaration order CAPTURE, RECOGNITION, RESULT. getEntries returns one
 * read-only list built once from values().
 */
package com.fenvatia.haoqing.health.recipe.detail.anyingredients;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PhotoRecognitionPhase {
    CAPTURE,
    RECOGNITION,
    RESULT;

    private static final EnumEntries<PhotoRecognitionPhase> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PhotoRecognitionPhase> getEntries() {
        return ENTRIES;
    }
}
