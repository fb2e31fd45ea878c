/*
 * Lazily created singleton that holds one OssManager, and every upload from the app goes through
 * it. Each public method forwards straight to that manager, so all callers share its state and its
 * initialisation. The three byte-array image methods make the same call.
 */
package oss.upload;

import com.fenvatia.haoqing.logic.appImage.oss.BlucktType;
import com.fenvatia.haoqing.logic.appImage.oss.OssManager;
import com.fenvatia.haoqing.logic.appImage.oss.ossupload.UploadPhotoBean;

import java.util.List;

import app.upload.OssUploadCallback;
import app.upload.UploadCallback;
import appcontext.AppContextHolder;

/**
 * The app's entry for image and file uploads: one OssManager on the application context, set up
 * on first use. Each upload goes to the bucket of its BlucktType.
 */
public class OssUploadManager {
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * manager.
     */
    private static volatile OssUploadManager instance;
    private final OssManager ossManager;

    private OssUploadManager() {
        ossManager = new OssManager(AppContextHolder.getApplication());
        // Called inside the constructor, so it runs once, under the class lock, before the
        // instance is visible to any other thread.
        ossManager.initialize(false);
    }

    public static OssUploadManager getInstance() {
        // The first check avoids locking once the instance exists. The second check, inside the
        // lock, stops two threads that both passed the first one from each building a manager.
        if (instance == null) {
            synchronized (OssUploadManager.class) {
                if (instance == null) {
                    instance = new OssUploadManager();
                }
            }
        }
        return instance;
    }

    public void uploadAvatarImage(byte[] data, int userId, UploadCallback callback, BlucktType type) {
        // The arguments are reordered to OssManager's order, with the type before the callback.
        ossManager.uploadImage(data, userId, type, callback);
    }

    public void uploadAvatarImageWithType(byte[] data, int userId, UploadCallback callback, BlucktType type) {
        ossManager.uploadImage(data, userId, type, callback);
    }

    public void uploadAvatarImageOfType(byte[] data, int userId, UploadCallback callback, BlucktType type) {
        ossManager.uploadImage(data, userId, type, callback);
    }

    /** A file upload; the extension of filePath names the uploaded object (ZIP types). */
    public void uploadAvatarImage(byte[] data, int userId, BlucktType type, String filePath, UploadCallback callback) {
        // filePath is passed on as well, unlike the byte-only overloads above.
        ossManager.uploadImageWithKey(data, userId, type, filePath, callback);
    }

    public void uploadPhoto(byte[] data, int userId, BlucktType type, UploadPhotoBean photo, UploadCallback callback) {
        ossManager.uploadPhoto(data, userId, type, photo, callback);
    }

    public void uploadPhotoBatch(List<byte[]> dataList, int userId, BlucktType type, List<UploadPhotoBean> photos,
            OssUploadCallback callback) {
        // Both lists and the callback go to OssManager unchanged, in a single call.
        ossManager.uploadImages(dataList, userId, type, photos, callback);
    }
}
