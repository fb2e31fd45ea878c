/*
 * Holds the fixed settings for one upload target: the credential business type, bucket, endpoint,
 * CDN domain and result format.
 */
package oss.upload

import com.fenvatia.haoqing.logic.appImage.oss.OssFileDescriptorType
import com.fenvatia.haoqing.logic.appImage.oss.OssUploadResultMode

class OssUploadConfig(
    val businessType: String,
    val bucketName: String,
    val endpoint: String,
    val bucketEndpointPath: String,
    val cdnDomain: String,
    val resultMode: OssUploadResultMode,
    val enabled: Boolean,
    val fileDescriptorType: OssFileDescriptorType
) {

}
