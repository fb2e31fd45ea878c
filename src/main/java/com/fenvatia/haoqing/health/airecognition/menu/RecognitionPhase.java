/*
 * Lists the three recognition phases in declared order, capture then recognition then result, and
 * caches them once as Kotlin EnumEntries.
 */
package com.fenvatia.haoqing.health.airecognition.menu;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RecognitionPhase {
    CAPTURE, // 拍照阶段
    RECOGNITION, // 识别中阶段
    RESULT,; // 结果阶段

    private static final EnumEntries<RecognitionPhase> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<RecognitionPhase> getEntries() {
        return entries;
    }
}
