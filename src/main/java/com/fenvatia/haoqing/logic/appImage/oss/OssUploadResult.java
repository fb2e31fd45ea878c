/*
 * Holds the outcome of one upload: a position, an object key, a source URL and a thumbnail URL. It
 * can be filled through the setters after the no-argument constructor, or all at once through the
 * four-argument constructor. Every reference field may be null.
 */
package com.fenvatia.haoqing.logic.appImage.oss;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class OssUploadResult implements Serializable {
    public static final int $stable = 8;
    private int index;
    @Nullable
    private String objectKey;
    @Nullable
    private String sourceUrl;
    /**
     * This may equal the source URL, differ from it or be null, since nothing here ties the two
     * together.
     */
    @Nullable
    private String thumbnailUrl;

    public OssUploadResult() {
    }

    public final int getIndex() {
        return this.index;
    }

    @Nullable
    public final String getObjectKey() {
        return this.objectKey;
    }

    @Nullable
    public final String getSourceUrl() {
        return this.sourceUrl;
    }

    @Nullable
    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setObjectKey(@Nullable String objectKey) {
        this.objectKey = objectKey;
    }

    public final void setSourceUrl(@Nullable String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public final void setThumbnailUrl(@Nullable String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * Chains to the no-argument constructor first, then overwrites all four fields with the
     * arguments, null values included.
     */
    public OssUploadResult(int index, @Nullable String objectKey, @Nullable String sourceUrl, @Nullable String thumbnailUrl) {
        this();
        this.index = index;
        this.objectKey = objectKey;
        this.sourceUrl = sourceUrl;
        this.thumbnailUrl = thumbnailUrl;
    }
}
