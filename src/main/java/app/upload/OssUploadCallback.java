/*
 * Declares progress by index, optional key and byte counts, then either a non-null OssUploadResult
 * list or a nullable error.
 */
package app.upload;

import com.fenvatia.haoqing.logic.appImage.oss.OssUploadResult;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface OssUploadCallback {
    void onProgress(int currentIndex, @Nullable String objectKey, int currentBytes, int totalBytes);

    void onSuccess(@NonNull List<OssUploadResult> results);

    void onFailure(@Nullable String error);
}
