/*
 * Declares callbacks for completion, progress per key, and failure messages.
 */
package app.upload;

public interface UploadCallback {
    void onUploaded(String fid, String fullUrl, String fileName);
    void onProgress(String key, int percent, int progress);
    void onFailure(String errorMessage);
}
