package com.fenvatia.haoqing.logic.appImage.oss;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;
import java.util.List;

import annotations2.Nullable2;

/**
 * Holder for OSS upload credentials and the files they cover. Every field may be null, so callers
 * must check before use. The expiration stays a raw string and is not parsed here.
 */
@StabilityInferred(parameters = 0)
public final class OssCredentialData implements Serializable {

    /**
     * Compose stability flag. The nonzero value marks the class as unstable, since all fields are
     * mutable through setters.
     */
    public static final int $stable = 8;

    @Nullable2
    private String accessKeyId;

    @Nullable2
    private String accessKeySecret;

    @Nullable2
    private String bucket;

    @Nullable2
    private String expiration;

    @Nullable2
    private String region;

    @Nullable2
    private String securityToken;

    @Nullable2
    private List<OssUploadFileData> uploadFiles;

    @Nullable2
    public final String getAccessKeyId() {
        return this.accessKeyId;
    }

    @Nullable2
    public final String getAccessKeySecret() {
        return this.accessKeySecret;
    }

    @Nullable2
    public final String getBucket() {
        return this.bucket;
    }

    @Nullable2
    public final String getExpiration() {
        return this.expiration;
    }

    @Nullable2
    public final String getRegion() {
        return this.region;
    }

    @Nullable2
    public final String getSecurityToken() {
        return this.securityToken;
    }

    @Nullable2
    public final List<OssUploadFileData> getUploadFiles() {
        return this.uploadFiles;
    }

    public final void setAccessKeyId(@Nullable2 String str) {
        this.accessKeyId = str;
    }

    public final void setAccessKeySecret(@Nullable2 String str) {
        this.accessKeySecret = str;
    }

    public final void setBucket(@Nullable2 String str) {
        this.bucket = str;
    }

    public final void setExpiration(@Nullable2 String str) {
        this.expiration = str;
    }

    public final void setRegion(@Nullable2 String str) {
        this.region = str;
    }

    public final void setSecurityToken(@Nullable2 String str) {
        this.securityToken = str;
    }

    public final void setUploadFiles(@Nullable2 List<OssUploadFileData> list) {
        this.uploadFiles = list;
    }
}
