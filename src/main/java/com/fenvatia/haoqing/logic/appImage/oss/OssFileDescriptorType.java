/*
 * Enumerates four file descriptor kinds and exposes them as a Kotlin EnumEntries list.
 */
package com.fenvatia.haoqing.logic.appImage.oss;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum OssFileDescriptorType {
    JPG,
    ZIP,
    SIZE_JPG,
    SIZE_MP4;

    @NonNull
    public static EnumEntries<OssFileDescriptorType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once at class initialisation from values(), so getEntries returns the constants in
     * declaration order.
     */
    private static final EnumEntries<OssFileDescriptorType> $ENTRIES = EnumEntriesKt.enumEntries(values());

}
