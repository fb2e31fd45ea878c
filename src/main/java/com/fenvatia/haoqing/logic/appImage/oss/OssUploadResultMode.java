/*
 * Lists three ways an upload result can fill its source URL and thumbnail URL.
 */
package com.fenvatia.haoqing.logic.appImage.oss;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum OssUploadResultMode {
    SOURCE_AND_NULL_THUMBNAIL,
    SOURCE_AND_SAME_THUMBNAIL,
    RAW_SOURCE_AND_CDN_THUMBNAIL;

    /**
     * Built once from values() when the class loads, so getEntries returns this same list on each
     * call.
     */
    private static final EnumEntries<OssUploadResultMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<OssUploadResultMode> getEntries() {
        return $ENTRIES;
    }
}
