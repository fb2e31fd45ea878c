/*
 * Supplies a shared base for uploaders: it stores the Android context, the OSS client, an optional
 * result client, and setter-filled state such as a listener, raw bytes, a MediaName and an object
 * key. Its upload and URL methods do nothing or return null, so subclasses override what they
 * need. toObjectKey maps a URL on the OSS image host to the image domain.
 */
package uploader;

import android.content.Context;
import android.util.Log;

import app.upload.FileUploader;
import app.upload.FoodListCallback;
import app.upload.UploadCallback;
import com.alibaba.sdk.android.oss.OSS;
import oss.upload.OssConfig;
import oss.upload.OssUploadResult2;

public abstract class BaseUploader implements FileUploader {
    public OssUploadResult2 client;
    public static final boolean DEBUG = false;
    public Context context;
    /**
     * mp4 suffix
     */
    public static final String MP4_SUFFIX = ".mp4";
    /**
     * jpg suffix
     */
    public static final String JPG_SUFFIX = ".jpg";
    public FoodListCallback listener;
    public String objectKey;
    public OSS config;
    public MediaName uploadCallback;
    public byte[] data;
    public static final String ZIP_SUFFIX = ".zip";

    /**
     * Leaves client null; use the three-argument constructor when getClient must return one.
     */
    public BaseUploader(Context context, OSS config) {
        this.context = context;
        this.config = config;
    }

    public BaseUploader(Context context, OSS config, OssUploadResult2 client) {
        this.context = context;
        this.config = config;
        this.client = client;
    }

    /**
     * The default does nothing and never calls the callback, so a subclass that doesn't override
     * it gives callers no completion signal.
     */
    @Override
    public void uploadFile(int type, byte[] bytes, UploadCallback callback) {
    }

    @Override
    public void uploadData(String filePath, byte[] bytes, UploadCallback callback) {
    }

    public OssUploadResult2 getClient() {
        return client;
    }

    @Override
    public String getUploadUrl(int type) {
        return null;
    }

    public FoodListCallback getListener() {
        return listener;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * Returns null when the URL doesn't contain OssConfig.imagesOssHost; otherwise every
     * occurrence of that host is replaced with OssConfig.imagesDomain. The result is logged either
     * way.
     */
    public String toObjectKey(String url) {
        String objectKey = null;

        if (url.indexOf(OssConfig.imagesOssHost) != -1) {
            objectKey = url.replace(OssConfig.imagesOssHost, OssConfig.imagesDomain);
        }
        Log.d("TAG", "dataUpload onSuccess objectkey " + objectKey);

        return objectKey;
    }

    public void setListener(FoodListCallback listener) {
        this.listener = listener;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setUploadCallback(MediaName uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }
}
