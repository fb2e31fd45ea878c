/*
 * Declares byte-array uploads that report to an UploadCallback, plus a URL lookup by int.
 */
package app.upload;

public interface FileUploader {
    void uploadFile(int mime, byte[] data, UploadCallback callback);
    void uploadData(String key, byte[] data, UploadCallback callback);
    String getUploadUrl(int cacheVersion);
}
