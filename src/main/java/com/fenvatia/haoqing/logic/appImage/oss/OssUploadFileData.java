/*
 * Carries one uploaded file's position and its object key as a mutable, serializable holder. index
 * starts at 0 and objectKey at null until the setters run.
 */
package com.fenvatia.haoqing.logic.appImage.oss;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class OssUploadFileData implements Serializable {
    public static final int $stable = 8;
    /**
     * Any int is stored as given, and nothing checks its range.
     */
    private int index;
    @Nullable
    private String objectKey;

    public OssUploadFileData() {
    }

    public final int getIndex() {
        return this.index;
    }

    @Nullable
    public final String getObjectKey() {
        return this.objectKey;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setObjectKey(@Nullable String objectKey) {
        this.objectKey = objectKey;
    }
}
