package oss.upload

import app.logging.FileLogger
import com.fenvatia.haoqing.logic.appImage.oss.OssUploadResult
import com.fenvatia.haoqing.logic.appImage.oss.OssUploadResultMode
import java.net.URLEncoder

/**
 * 根据上传配置和文件信息，构建最终的上传结果（原图 URL、缩略图 URL、对象路径等）。
 *
 * 纯工具类，不持有任何状态。
 *
 * 结果模式由 [OssUploadConfig.resultMode] 决定：
 * - [SOURCE_AND_NULL_THUMBNAIL]：只有原图，缩略图为空
 * - [SOURCE_AND_SAME_THUMBNAIL]：源文件同时作为源图和缩略图
 * - [RAW_SOURCE_AND_CDN_THUMBNAIL]：源图用 OSS 原始 URL，缩略图用 CDN 加速域名
 */
object OssUploadUrlBuilder {

    const val TAG = "OssUploadUrlBuilder"

    /**
     * The returned objectKey is always the unencoded key. Only the URLs carry the encoded form.
     */
    @JvmStatic
    fun buildUploadResult(
        resultCode: Int,
        config: OssUploadConfig,
        objectKey: String,
    ): OssUploadResult {

        // 按配置编码 objectKey
        val encodeKey = if (config.enabled) {
            // Encoding applies only when isCompressed. URLEncoder turns '/' into %2F and spaces
            // into '+'. If encoding throws, the error is logged and the raw key is used.
            try {
                URLEncoder.encode(objectKey, "UTF-8")
            } catch (e: Exception) {
                FileLogger.error(TAG, "encode objectKey error:$e")
                objectKey
            }
        } else {
            objectKey
        }

        // 构建 URL
        val rawUrl = "https://${config.bucketEndpointPath}/$encodeKey"
        // replace swaps every occurrence of the endpoint path, including any that appears inside
        // the key.
        val accelerateUrl = rawUrl.replace(
            config.bucketEndpointPath,
            config.cdnDomain,
        )

        // 按结果模式分发
        return when (config.resultMode) {
            OssUploadResultMode.SOURCE_AND_NULL_THUMBNAIL ->
                OssUploadResult(resultCode, objectKey, accelerateUrl, null,)

            OssUploadResultMode.SOURCE_AND_SAME_THUMBNAIL ->
                OssUploadResult(resultCode, objectKey, accelerateUrl, accelerateUrl,)

            OssUploadResultMode.RAW_SOURCE_AND_CDN_THUMBNAIL ->
                OssUploadResult(resultCode, objectKey, rawUrl, accelerateUrl,)
        }
    }

}
