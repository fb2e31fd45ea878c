package app.upload;

/**
 * Callback of a single OSS file upload: onUploaded gives the file name, the source URL and the
 * thumbnail URL.
 */
public interface OssFileUploadCallback extends UploadCallback {
}
