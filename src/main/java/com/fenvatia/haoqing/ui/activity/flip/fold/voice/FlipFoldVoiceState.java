package com.fenvatia.haoqing.ui.activity.flip.fold.voice;

import kotlin.enums.a_2;
import kotlin.enums.c;

import org.jetbrains.annotations.NotNull;

/**
 * States of the voice flow; the entries list is built once from values() and reused.
 */
public enum FlipFoldVoiceState {
    INIT,
    RECORDING,
    LOADING,
    FAILURE,
    SUCCESS;

    private static final a_2 $ENTRIES = c.c(values());

    @NotNull
    public static a_2<FlipFoldVoiceState> getEntries() {
        return $ENTRIES;
    }
}
