/*
 * Uploads photo bytes to OSS in two steps. It first asks OssCredentialModel for temporary STS
 * credentials and object keys for the business type that UploadConfigs picks, then builds an OSS
 * client from those credentials and puts each byte array under its assigned key. uploadPhotoBytes
 * sends one array and reports through UploadCallback, while uploadPhotoBatch sends up to nine and
 * reports through OssUploadCallback. Completion goes to SingleUploadCallback or
 * BatchUploadCallback, which turn the key into result URLs via OssUploadUrlBuilder. In a batch,
 * one AtomicBoolean shared by every request's callback lets only one final success or failure
 * through.
 */
package oss.upload

import android.content.Context
import observer.HttpObserver
import app.date.StringUtil
import app.logging.FileLogger
import app.upload.OssUploadCallback
import app.upload.UploadCallback
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.logic.appImage.oss.BlucktType
import com.fenvatia.haoqing.logic.appImage.oss.OssCredentialData
import com.fenvatia.haoqing.logic.appImage.oss.OssUploadFileData
import com.fenvatia.haoqing.logic.appImage.oss.OssUploadResult
import com.fenvatia.haoqing.logic.appImage.oss.ossupload.UploadPhotoBean
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * The context and the SDK ClientConfiguration given here are reused for every OSS client this
 * service creates, one client per upload call.
 */
class OssSecureUploadService(
    private val context: Context,
    private val config: com.alibaba.sdk.android.oss.ClientConfiguration,
) {
    companion object {
        private const val TAG = "OssSecureUploadService"
    }

    /**
     * Null or empty bytes and bucket types with no config fail at once, before any network call.
     * Otherwise it requests credentials for one file, using the suffix from UploadNamer, and
     * starts the upload from onNext, so onFailure may run either before or after the network
     * request.
     */
    fun uploadPhotoBytes(
        photoByte: ByteArray?,
        bluckType: BlucktType?,
        uploadPhotoBean: UploadPhotoBean?,
        postFix: String?,
        callback: UploadCallback?,
    ) {
        if (photoByte == null || photoByte.isEmpty()) {
            callback?.onFailure("")
            return
        }
        // This local config is the OssUploadConfig for the bucket type, and inside this method it
        // shadows the ClientConfiguration field of the same name.
        val config = UploadConfigs.configFor(bluckType)
        if (config == null) {
            callback?.onFailure("")
            return
        }

        OssCredentialModel().getOssCredentials(
            config.businessType,
            UploadNamer.getUploadFileSuffix(config, uploadPhotoBean, postFix),
        )
            .subscribe(
                object : HttpObserver<HttpResponse<OssCredentialData>>() {
                    override fun onSubscribe(d: Disposable) {
                    }

                    // The ossCredentialData!! below relies on isCredentialComplete having already
                    // rejected null data.
                    override fun onNext(response: HttpResponse<OssCredentialData>) {
                        val ossCredentialData = response.data
                        val uploadFile = findFirstUploadFile(ossCredentialData)
                        if (!isCredentialComplete(ossCredentialData) || uploadFile == null || StringUtil.isNullOrEmpty(uploadFile.objectKey)) {
                            callback?.onFailure("")
                            return
                        }
                        uploadSingleBytes(photoByte, config, ossCredentialData!!, uploadFile.objectKey, callback)
                    }

                    override fun onComplete() {
                    }

                    // Request errors are logged and reported as a plain failure, and no upload is
                    // started.
                    override fun onError(e: Throwable) {
                        FileLogger.error(TAG, "genOssCredentials onError:$e")
                        callback?.onFailure("")
                    }
                },
            )
    }

    /**
     * Checks the lists with arePhotosValid (1 to 9 non-empty arrays, one bean per array), then
     * requests credentials for all files in a single call keyed by UploadNamer.buildParameterKey.
     */
    fun uploadPhotoBatch(
        photoByteList: List<ByteArray>?,
        bluckType: BlucktType?,
        uploadPhotoBeanList: List<UploadPhotoBean?>?,
        callback: OssUploadCallback?,
    ) {
        if (!arePhotosValid(photoByteList, uploadPhotoBeanList)) {
            callback?.onFailure("")
            return
        }
        // These !! assertions hold because arePhotosValid returns true only when both lists are
        // non-null.
        val photoByteListSafe = photoByteList!!
        val uploadPhotoBeanListSafe = uploadPhotoBeanList!!

        val config = UploadConfigs.configFor(bluckType)
        if (config == null) {
            callback?.onFailure("")
            return
        }

        OssCredentialModel().getOssCredentials(
            config.businessType,
            UploadNamer.buildParameterKey(config, uploadPhotoBeanListSafe),
        )
            .subscribe(
                object : HttpObserver<HttpResponse<OssCredentialData>>() {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(response: HttpResponse<OssCredentialData>) {
                        val ossCredentialData = response.data
                        if (!isCredentialComplete(ossCredentialData)) {
                            callback?.onFailure("")
                            return
                        }

                        // Each photo's key is found by matching its position against the entries'
                        // index field, so three photos need entries with index 0, 1 and 2. Array's
                        // init lambda is inline, so the return below leaves onNext completely, and
                        // no upload starts if any index lacks a key.
                        val objectKeys = Array(photoByteListSafe.size) { index ->
                            val uploadFile = findUploadFileAt(ossCredentialData, index)
                            if (uploadFile == null || StringUtil.isNullOrEmpty(uploadFile.objectKey)) {
                                callback?.onFailure("")
                                return
                            }
                            uploadFile.objectKey
                        }

                        uploadBatchParts(photoByteListSafe, config, ossCredentialData!!, objectKeys, callback)
                    }

                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                        FileLogger.error(TAG, "genOssCredentials batch onError:$e")
                        callback?.onFailure("")
                    }
                },
            )
    }

    /**
     * Creates a client from the STS credentials and starts one asynchronous put of the whole
     * array; the result comes back through SingleUploadCallback.
     */
    private fun uploadSingleBytes(
        photoByte: ByteArray,
        config: OssUploadConfig,
        ossCredentialData: OssCredentialData,
        objectKey: String?,
        callback: UploadCallback?,
    ) {
        if (StringUtil.isNullOrEmpty(objectKey)) {
            callback?.onFailure("")
            return
        }
        val uploadKey = objectKey!!
        val ossClient = createOssClient(config, ossCredentialData)
        val putObjectRequest = com.alibaba.sdk.android.oss.model.PutObjectRequest(config.bucketName, uploadKey, photoByte)
        // The SDK reports progress sizes as Long, and they are narrowed to Int for the callback.
        putObjectRequest.setProgressCallback { _, currentSize, totalSize ->
            callback?.onProgress(uploadKey, currentSize.toInt(), totalSize.toInt())
        }
        ossClient.asyncPutObject(
            putObjectRequest,
            SingleUploadCallback(config, uploadKey, callback, this),
        )
    }

    /**
     * Starts one asynchronous put per photo on a shared client. Each result is stored at its
     * photo's index, so the final list keeps the input order whatever order the puts finish in.
     */
    private fun uploadBatchParts(
        photoByteList: List<ByteArray>,
        config: OssUploadConfig,
        ossCredentialData: OssCredentialData,
        objectKeys: Array<String?>,
        callback: OssUploadCallback?,
    ) {
        val ossClient = createOssClient(config, ossCredentialData)
        val uploadResultList = arrayOfNulls<OssUploadResult>(photoByteList.size)
        // successCount counts finished puts, and the batch succeeds only when it reaches
        // photoByteList.size.
        val successCount = AtomicInteger(0)
        // Guards against reporting the final result more than once
        val resultCalled = AtomicBoolean(false)

        photoByteList.indices.forEach { index ->
            val uploadKey = objectKeys[index]
            // A missing key fails the batch once. Puts already started for earlier indexes keep
            // running, but their callbacks see resultCalled and report nothing further.
            if (StringUtil.isNullOrEmpty(uploadKey)) {
                if (resultCalled.compareAndSet(false, true)) {
                    callback?.onFailure("")
                }
                // Stops starting further uploads
                return
            }

            val requestKey = uploadKey!!
            val putObjectRequest = com.alibaba.sdk.android.oss.model.PutObjectRequest(config.bucketName, requestKey, photoByteList[index])
            // Progress stops being reported once a final result has been sent.
            putObjectRequest.setProgressCallback { _, currentSize, totalSize ->
                if (!resultCalled.get()) {
                    callback?.onProgress(index, requestKey, currentSize.toInt(), totalSize.toInt())
                }
            }
            ossClient.asyncPutObject(
                putObjectRequest,
                BatchUploadCallback(
                    resultCalled,
                    uploadResultList,
                    index,
                    config,
                    requestKey,
                    successCount,
                    photoByteList.size,
                    callback,
                    this,
                ),
            )
        }
    }

    private fun createOssClient(config: OssUploadConfig, ossCredentialData: OssCredentialData): com.alibaba.sdk.android.oss.OSS {
        val ossCredentialProvider = com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider(
            ossCredentialData.accessKeyId,
            ossCredentialData.accessKeySecret,
            ossCredentialData.securityToken,
        )
        // this.config is the ClientConfiguration field here, because the parameter config shadows
        // it.
        return com.alibaba.sdk.android.oss.OSSClient(context, config.endpoint, ossCredentialProvider, this.config)
    }

    /**
     * Prefers the entry whose index field is 0 and otherwise falls back to the first element. A
     * list with indexes [2, 5] therefore yields the index-2 entry, and a null first element yields
     * null.
     */
    private fun findFirstUploadFile(ossCredentialData: OssCredentialData?): OssUploadFileData? {
        val list = ossCredentialData?.uploadFiles ?: return null
        if (list.isEmpty()) {
            return null
        }
        return list.firstOrNull { it?.index == 0 } ?: list[0]
    }

    /**
     * Matches on each entry's index field rather than its position in the list, and returns null
     * when no entry carries that index.
     */
    private fun findUploadFileAt(ossCredentialData: OssCredentialData?, index: Int): OssUploadFileData? {
        val list = ossCredentialData?.uploadFiles ?: return null
        return list.firstOrNull { it?.index == index }
    }

    /**
     * True only when the data is present and accessKeyId, accessKeySecret and securityToken all
     * pass StringUtil.hasValue.
     */
    private fun isCredentialComplete(ossCredentialData: OssCredentialData?): Boolean {
        return ossCredentialData != null &&
            StringUtil.hasValue(ossCredentialData.accessKeyId) &&
            StringUtil.hasValue(ossCredentialData.accessKeySecret) &&
            StringUtil.hasValue(ossCredentialData.securityToken)
    }

    /**
     * For example, 10 arrays break the cap of 9, 3 arrays with 2 beans break the size match, and
     * any zero-length array fails the check.
     */
    private fun arePhotosValid(
        photoByteList: List<ByteArray>?,
        uploadPhotoBeanList: List<UploadPhotoBean?>?,
    ): Boolean {
        return photoByteList != null &&
            uploadPhotoBeanList != null &&
            photoByteList.isNotEmpty() &&
            photoByteList.size <= 9 &&
            photoByteList.size == uploadPhotoBeanList.size &&
            photoByteList.none { it.isEmpty() }
    }

    /**
     * Logs whichever of the two SDK exceptions is non-null at debug level; for a service error it
     * includes the error code and request id.
     */
    private fun logUploadException(prefix: String, clientException: ClientException?, serviceException: ServiceException?) {
        if (clientException != null) {
            FileLogger.debug(TAG, prefix + " clientException:" + clientException.message)
        }
        if (serviceException != null) {
            FileLogger.debug(
                TAG,
                prefix + " serviceException ErrorCode:" + serviceException.errorCode +
                    " RequestId:" + serviceException.requestId +
                    " HostId:" + serviceException.hostId +
                    " RawMessage:" + serviceException.rawMessage,
            )
        }
    }

    /**
     * Handles one single put. On success it builds URLs for position 0 from the config and key; on
     * failure it logs and passes the key to callback.onFailure.
     */
    private class SingleUploadCallback(
        private val config: OssUploadConfig,
        private val uploadKey: String,
        private val callback: UploadCallback?,
        private val owner: OssSecureUploadService,
    ) : com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest, com.alibaba.sdk.android.oss.model.PutObjectResult> {
        override fun onSuccess(putObjectRequest: com.alibaba.sdk.android.oss.model.PutObjectRequest, putObjectResult: com.alibaba.sdk.android.oss.model.PutObjectResult) {
            val uploadResult = OssUploadUrlBuilder.buildUploadResult(0, config, uploadKey)
            callback?.onUploaded(uploadKey, uploadResult.sourceUrl, uploadResult.thumbnailUrl)
        }

        override fun onFailure(putObjectRequest: com.alibaba.sdk.android.oss.model.PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {
            owner.logUploadException("upload", clientException, serviceException)
            callback?.onFailure(uploadKey)
        }
    }

    /**
     * Handles one put in a batch. All instances of a batch share resultCalled, uploadResultList
     * and successCount, so they decide the outcome together.
     */
    private class BatchUploadCallback(
        private val resultCalled: AtomicBoolean,
        private val uploadResultList: Array<OssUploadResult?>,
        private val index: Int,
        private val config: OssUploadConfig,
        private val uploadKey: String,
        private val successCount: AtomicInteger,
        private val totalSize: Int,
        private val callback: OssUploadCallback?,
        private val owner: OssSecureUploadService,
    ) : com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest, com.alibaba.sdk.android.oss.model.PutObjectResult> {
        override fun onSuccess(putObjectRequest: com.alibaba.sdk.android.oss.model.PutObjectRequest, putObjectResult: com.alibaba.sdk.android.oss.model.PutObjectResult) {
            // Once the batch has a final result, later successes are dropped and are not stored.
            if (resultCalled.get()) {
                return
            }
            val uploadResult = OssUploadUrlBuilder.buildUploadResult(index, config, uploadKey)
            uploadResultList[index] = uploadResult
            // Only the put whose increment reaches totalSize reports success; with 3 photos, the
            // third put to finish sees 3 and sends the full list. The compareAndSet stops a
            // success from following a failure that was already reported.
            if (successCount.incrementAndGet() == totalSize && resultCalled.compareAndSet(false, true)) {
                callback?.onSuccess(uploadResultList.toList())
            }
        }

        override fun onFailure(putObjectRequest: com.alibaba.sdk.android.oss.model.PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {
            owner.logUploadException("batch upload", clientException, serviceException)
            // The first failure wins, and any later failure or success reports nothing.
            if (resultCalled.compareAndSet(false, true)) {
                callback?.onFailure(uploadKey)
            }
        }
    }
}
