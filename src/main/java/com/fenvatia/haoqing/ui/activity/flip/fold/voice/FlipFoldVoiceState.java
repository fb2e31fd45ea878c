/*
 * Defines the five constants INIT through SUCCESS and exposes them through getEntries as a Kotlin
 * EnumEntries list built once from values() when the class loads.
 */
package com.fenvatia.haoqing.ui.activity.flip.fold.voice;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FlipFoldVoiceState {
    INIT,
    RECORDING,
    LOADING,
    FAILURE,
    SUCCESS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<FlipFoldVoiceState> getEntries() {
        return $ENTRIES;
    }
}
