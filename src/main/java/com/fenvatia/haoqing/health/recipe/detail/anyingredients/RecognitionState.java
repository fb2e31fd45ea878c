/*
 * Recognition state kept in public static fields, so INSTANCE's accessors and direct field access
 * read and write the same process-wide values, without synchronization.
 */
package com.fenvatia.haoqing.health.recipe.detail.anyingredients;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
        parameters = 0
)
public final class RecognitionState {
    @NotNull
    public static final RecognitionState INSTANCE = new RecognitionState();
    public static long lastRecognitionTime;
    /**
     * Starts at -1, and lastRecognitionTime starts at 0, until a setter writes them.
     */
    public static int recognitionType = -1;
    public static final int MAX_ITEMS;

    static {
        // MAX_ITEMS is final and fixed at 8 once the class loads.
        MAX_ITEMS = 8;
    }

    public final long getLastRecognitionTime() {
        return lastRecognitionTime;
    }

    public final void setLastRecognitionTime(long time) {
        lastRecognitionTime = time;
    }

    public final int getRecognitionType() {
        return recognitionType;
    }

    public final void setRecognitionType(int type) {
        recognitionType = type;
    }
}
