package app.upload;

import com.fenvatia.haoqing.logic.appImage.oss.OssUploadResult;

import java.util.List;

import annotations2.NonNull2;
import annotations2.Nullable2;

public interface OssUploadCallback {
    /**
     * Progress for the file at currentIndex. objectKey may be null.
     */
    void onProgress(int currentIndex, @Nullable2 String objectKey, int currentBytes, int totalBytes);

    void onSuccess(@NonNull2 List<OssUploadResult> results);

    void onFailure(@Nullable2 String error);
}
