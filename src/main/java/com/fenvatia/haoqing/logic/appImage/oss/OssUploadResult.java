package com.fenvatia.haoqing.logic.appImage.oss;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;

import annotations2.l_2;

/**
 * Every field may be null or 0 until it is set. No serialVersionUID is declared, so changing the
 * field set breaks reading older serialized copies.
 */
@StabilityInferred(parameters = 0)
public final class OssUploadResult implements Serializable {
    public static final int $stable = 8;
    private int index;
    @l_2
    private String objectKey;
    @l_2
    private String sourceUrl;
    @l_2
    private String thumbnailUrl;

    public OssUploadResult() {
    }

    public final int getIndex() {
        return this.index;
    }

    @l_2
    public final String getObjectKey() {
        return this.objectKey;
    }

    @l_2
    public final String getSourceUrl() {
        return this.sourceUrl;
    }

    @l_2
    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setObjectKey(@l_2 String objectKey) {
        this.objectKey = objectKey;
    }

    public final void setSourceUrl(@l_2 String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public final void setThumbnailUrl(@l_2 String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * The three String parameters sit side by side, so passing them in the wrong order still
     * compiles. Keep the order index, objectKey, sourceUrl, thumbnailUrl.
     */
    public OssUploadResult(int index, @l_2 String objectKey, @l_2 String sourceUrl, @l_2 String thumbnailUrl) {
        this();
        this.index = index;
        this.objectKey = objectKey;
        this.sourceUrl = sourceUrl;
        this.thumbnailUrl = thumbnailUrl;
    }
}
