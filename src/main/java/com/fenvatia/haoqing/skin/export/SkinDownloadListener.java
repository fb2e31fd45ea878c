package com.fenvatia.haoqing.skin.export;

import skinfile.SkinFileInfo;

/** Follows a skin download: progress, load status, the finished file or an error code. */
public interface SkinDownloadListener {
    void onProgress(int totalSize, int currentSize);

    void onLoadStatusChange(int status);

    void onComplete(SkinFileInfo fileInfo);

    void onError(int status);
}
