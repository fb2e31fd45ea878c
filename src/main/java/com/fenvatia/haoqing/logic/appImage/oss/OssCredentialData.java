/*
 * Holds an object storage credential response: key id, secret, security token, expiry, region,
 * bucket and a list of per-file upload entries. It is a plain mutable holder with nullable getters
 * and setters and no checks, so any field is null when the response leaves it out. Being
 * Serializable lets it be passed between Android components.
 */
package com.fenvatia.haoqing.logic.appImage.oss;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;
import java.util.List;

import androidx.annotation.Nullable;

@StabilityInferred(parameters = 0)
public final class OssCredentialData implements Serializable {

    public static final int $stable = 8;

    @Nullable
    private String accessKeyId;

    @Nullable
    private String accessKeySecret;

    @Nullable
    private String bucket;

    /**
     * Kept as the raw response string; nothing here parses or compares it, so callers must decide
     * when the credential has lapsed.
     */
    @Nullable
    private String expiration;

    @Nullable
    private String region;

    @Nullable
    private String securityToken;

    /**
     * The setter stores the given list reference itself, so later changes to that list are seen
     * through the getter.
     */
    @Nullable
    private List<OssUploadFileData> uploadFiles;

    @Nullable
    public final String getAccessKeyId() {
        return this.accessKeyId;
    }

    @Nullable
    public final String getAccessKeySecret() {
        return this.accessKeySecret;
    }

    @Nullable
    public final String getBucket() {
        return this.bucket;
    }

    @Nullable
    public final String getExpiration() {
        return this.expiration;
    }

    @Nullable
    public final String getRegion() {
        return this.region;
    }

    @Nullable
    public final String getSecurityToken() {
        return this.securityToken;
    }

    @Nullable
    public final List<OssUploadFileData> getUploadFiles() {
        return this.uploadFiles;
    }

    public final void setAccessKeyId(@Nullable String str) {
        this.accessKeyId = str;
    }

    public final void setAccessKeySecret(@Nullable String str) {
        this.accessKeySecret = str;
    }

    public final void setBucket(@Nullable String str) {
        this.bucket = str;
    }

    public final void setExpiration(@Nullable String str) {
        this.expiration = str;
    }

    public final void setRegion(@Nullable String str) {
        this.region = str;
    }

    public final void setSecurityToken(@Nullable String str) {
        this.securityToken = str;
    }

    public final void setUploadFiles(@Nullable List<OssUploadFileData> list) {
        this.uploadFiles = list;
    }
}
