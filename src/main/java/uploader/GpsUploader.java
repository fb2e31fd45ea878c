/*
 * Uploads byte payloads to a fixed OSS bucket under time-based keys and downloads objects from it,
 * reporting both through an UploadCallback. uploadData builds a key with buildUploadFilePath,
 * sends an asynchronous put through the OSS client held by BaseUploader, and forwards progress,
 * success or failure together with that key. downloadFile reads an object asynchronously and
 * treats its content as text. It decrypts nonempty content with a key obtained through
 * ClientConfigJNI and hands the plain text to onUploaded.
 */
package uploader;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.fenvatia.haoqing.logic.config.ClientConfigJNI;

import app.date.AesCipher;
import app.date.StringUtil;
import app.upload.UploadCallback;
import com.alibaba.sdk.android.oss.OSS;
import oss.upload.OssUploadResult2;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GpsUploader extends BaseUploader{
    /**
     * This bucket is used for every put and get here; it is a mutable static, so changing it
     * affects all instances and every request made afterwards.
     */
    public static String bucketName = "demo-behavior";
    public static final String TAG = "GpsUploader";

    public GpsUploader(Context context, OSS ossClient){
        super(context, ossClient);
    }

    @Override
    public void uploadData(String filePath, byte[] data, final UploadCallback callback) {
        // A null payload returns at once without any callback, so callers waiting on the callback
        // get no answer.
        if (data == null) {
            return;
        }

        // The key is computed once and captured by both callbacks, so progress, success and
        // failure all report the same key.
        final String objectKey = buildUploadFilePath(filePath);

        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, data);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d(TAG, "currentSize: " + currentSize + " totalSize: " + totalSize);
                if (callback != null) {
                    callback.onProgress(objectKey, (int)currentSize, (int)totalSize);
                }
            }
        });

        // The put runs asynchronously; this method returns before either callback fires.
        config.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d(TAG, "onSuccess");
                Log.d(TAG, "ETag = " + result.getETag());
                Log.d(TAG, "RequestId = " + result.getRequestId());
                Log.d(TAG, "server object = " + result.getServerCallbackReturnBody());

                if (callback != null) {
                    Log.d(TAG, "dataUpload onSuccess  objectKey:" + objectKey);
                    // Success reports the object key as the first argument and empty strings for
                    // the other two.
                    callback.onUploaded(objectKey, "", "");
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                Log.d(TAG, "onFailure");
                if (clientExcepion != null) {
                    Log.d(TAG, "clientException message: " + clientExcepion.getMessage());
                }
                if (serviceException != null) {
                    Log.d(TAG, "ErrorCode:" + serviceException.getErrorCode() + " RequestId:" + serviceException.getRequestId()
                            + " HostId:" + serviceException.getHostId() + " RawMessage:" + serviceException.getRawMessage());
                }
                // Failure reports only the key; the exception details go to the log.
                if (callback != null) {
                    callback.onFailure(objectKey);
                }
            }
        });
    }

    /**
     * The callback must not be null here, since the handlers call it without checking. On success,
     * onUploaded gets the decrypted text, not a key, as its first argument and the path as its
     * second.
     */
    public void downloadFile(String path, final UploadCallback callback) {
        Log.d(TAG, "asyncDownloadFile path: " + path);
        // 构造下载文件请求
        GetObjectRequest get = new GetObjectRequest(bucketName, path);
        config.asyncGetObject(get,
                new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                    @Override
                    public void onFailure(GetObjectRequest request, ClientException clientExcepion,
                                          ServiceException serviceException) {
                        // 请求异常
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            clientExcepion.printStackTrace();
                            // When both exceptions are present, this branch reports nothing, so
                            // only the service message below is sent, giving one onFailure per
                            // failed request.
                            if (serviceException == null) {
                                callback.onFailure(path + " : " + clientExcepion.getMessage());
                            }
                        }
                        // A client-side failure on its own is reported with its message. A service
                        // exception is reported with its raw message.
                        if (serviceException != null) {
                            Log.d(TAG, "ErrorCode:" + serviceException.getErrorCode() + " RequestId:" + serviceException.getRequestId()
                                    + " HostId:" + serviceException.getHostId() + " RawMessage:" + serviceException.getRawMessage());
                            callback.onFailure(path + " : " + serviceException.getRawMessage());
                        }

                    }

                    @Override
                    public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                        // 请求成功
                        Log.d(TAG, "asyncDownloadFile onSuccess! ");
                        // The object body is read fully into a StringBuffer in 2048-byte chunks,
                        // and each chunk is turned into a String with the platform default charset
                        // before it is appended.
                        BufferedInputStream in = new BufferedInputStream(result.getObjectContent());
                        String chunk = null;
                        StringBuffer buffer = new StringBuffer();
                        byte buf[] = new byte[2048];
                        IOException readError = null;

                        try {
                            int len;
                            while ((len = in.read(buf)) != -1) {
                                chunk = new String(buf, 0, len);
                                buffer.append(chunk);
                                Log.e(TAG, "asyncDownloadFile chunk:" + chunk);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            readError = e;
                        } finally {
                            // Decryption and the callback run in finally; after a read error the
                            // failure is reported instead and nothing is decrypted.
                            try {
                                in.close();
                                if (readError != null) {
                                    callback.onFailure(path + " : " + readError.getMessage());
                                    // Returning from finally ends the handler after the failure
                                    // report, so neither onUploaded call runs.
                                    return;
                                }
                                String locaStr = new String(buffer);
                                // Empty content skips decryption and reports an empty string. Any
                                // exception from key lookup, decryption or the callback is printed
                                // and reported through onFailure.
                                if (StringUtil.hasValue(locaStr)) {
                                    // The key is looked up through ClientConfigJNI with the stored
                                    // context on each download.
                                    String key = ClientConfigJNI.getServiceGpsEncryptKey(context);
                                    String allGpsData = AesCipher.decrypt(context, key, locaStr);
                                    Log.d(TAG, "allGpsData:" + allGpsData + " locaStr:" + locaStr);
                                    callback.onUploaded(allGpsData, path, "");
                                    // returning here also drops any exception still pending from the read loop
                                    return;
                                } else {
                                    callback.onUploaded("", path, "");
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                callback.onFailure(path + " : " + e.getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                                callback.onFailure(path + " : " + e.getMessage());
                            }
                        }

                    }
                });
    }

    /**
     * Builds the object key as filePath/yyyyMM/<millis>.txt from the current time. With filePath
     * "gps" and a clock of 12345 ms, the file part is 12345.txt, and the folder between them is
     * the six-digit year and month in the device's default time zone. Two calls in the same
     * millisecond give the same key.
     */
    public String buildUploadFilePath(String filePath) {
        StringBuilder path = new StringBuilder();
        // The millis and the month come from two separate clock reads, so a call right at a month
        // boundary can pair a millisecond stamp with the following month's folder.
        long currentTime = System.currentTimeMillis();
        String tmpFilePath = currentTime + ".txt";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM");
        Date date = new Date();
        String timeStr = simpleDateFormat.format(date);
        // filePath is used as given, so a trailing slash yields a double slash, and null yields
        // the literal text null.
        path.append(filePath+"/" + timeStr + "/" + tmpFilePath);

        Log.d(TAG, "getUploadFilePath:" + path);
        return path.toString();
    }

    /**
     * This constructor also sets the result client, so getClient returns it; the other constructor
     * leaves it null.
     */
    public GpsUploader(Context context, OSS ossClient, OssUploadResult2 client) {
        super(context, ossClient, client);
    }
}
