package unnamed;

/**
 * Progress and result of one file upload: the key (object key or request id), then the URLs.
 */
public interface ImageUploadCallback {
    void onProgress(String key, int current, int total);

    void onSuccess(String key, String url, String extra);

    void onFailure(String message);
}
