/*
 * Maps each BlucktType to an OssUploadConfig through three factories that differ only in bucket
 * name, endpoint, endpoint path and CDN domain. The business type, result mode and file descriptor
 * type are passed in per type. Each call builds a new config with enabled set to false.
 */
package oss.upload

import com.fenvatia.haoqing.logic.appImage.oss.BlucktType
import com.fenvatia.haoqing.logic.appImage.oss.OssFileDescriptorType
import com.fenvatia.haoqing.logic.appImage.oss.OssUploadResultMode

internal object UploadConfigs {
    @JvmStatic
    fun configFor(bluckType: BlucktType?): OssUploadConfig? {
        return when (bluckType) {
            BlucktType.avatar -> createBucketConfig(
                "AVATAR",
                OssUploadResultMode.SOURCE_AND_NULL_THUMBNAIL,
                OssFileDescriptorType.JPG
            )

            // userInfoBg and card are the only image types sent to createSqConfig; every other
            // image type uses createBucketConfig.
            BlucktType.userInfoBg -> createSqConfig(
                "USER_BG_IMAGE",
                OssUploadResultMode.SOURCE_AND_NULL_THUMBNAIL,
                OssFileDescriptorType.JPG
            )

            BlucktType.mallImage -> createBucketConfig(
                "YOUZAN_COMMENT",
                OssUploadResultMode.SOURCE_AND_NULL_THUMBNAIL,
                OssFileDescriptorType.JPG
            )

            BlucktType.feedback -> createBucketConfig(
                "FEEDBACK",
                OssUploadResultMode.SOURCE_AND_SAME_THUMBNAIL,
                OssFileDescriptorType.JPG
            )

            BlucktType.customFood -> createBucketConfig(
                "FOOD_CUSTOM",
                OssUploadResultMode.SOURCE_AND_SAME_THUMBNAIL,
                OssFileDescriptorType.JPG
            )

            BlucktType.map -> createBucketConfig(
                "RUNNING",
                OssUploadResultMode.SOURCE_AND_NULL_THUMBNAIL,
                OssFileDescriptorType.JPG
            )

            BlucktType.healthSport -> createBucketConfig(
                "EXERCISE_CUSTOM",
                OssUploadResultMode.SOURCE_AND_SAME_THUMBNAIL,
                OssFileDescriptorType.JPG
            )

            BlucktType.packageFood -> createBucketConfig(
                "FOOD_PACKAGE",
                OssUploadResultMode.SOURCE_AND_SAME_THUMBNAIL,
                OssFileDescriptorType.JPG
            )

            BlucktType.foodPicture -> createBucketConfig(
                "FOOD_MATERIAL",
                OssUploadResultMode.SOURCE_AND_SAME_THUMBNAIL,
                OssFileDescriptorType.JPG
            )

            BlucktType.foodRecognition -> createBucketConfig(
                "FOOD_RECOGNITION",
                OssUploadResultMode.SOURCE_AND_SAME_THUMBNAIL,
                OssFileDescriptorType.JPG
            )

            // file is the only type mapped to ZIP descriptors, yet it still uses the same bucket
            // factory as the images.
            BlucktType.file -> createBucketConfig(
                "USER_LOG",
                OssUploadResultMode.SOURCE_AND_NULL_THUMBNAIL,
                OssFileDescriptorType.ZIP
            )

            BlucktType.card -> createSqConfig(
                "COMMUNITY_IMAGE",
                OssUploadResultMode.RAW_SOURCE_AND_CDN_THUMBNAIL,
                OssFileDescriptorType.SIZE_JPG
            )
            BlucktType.video -> createVideoConfig("COMMUNITY_VIDEO")
            else -> null
        }
    }

    /**
     * All callers share the bucket name, endpoint, path and normal image domain from OssConfig;
     * only the three parameters differ between them.
     */
    private fun createBucketConfig(
        businessType: String,
        resultMode: OssUploadResultMode,
        fileDescriptorType: OssFileDescriptorType
    ): OssUploadConfig {
        return OssUploadConfig(
            businessType,
            "fenvatia-images",
            OssConfig.ossAccessEndpoint,
            OssConfig.ossNormalAccesscardEndpointPath,
            OssConfig.ossImageServicedomainNormal,
            resultMode,
            false,
            fileDescriptorType
        )
    }

    /**
     * Has the same shape as createBucketConfig, but uses its own bucket name and the
     * ossAccesscardEndpoint, ossAccesscardEndpointPath and ossImageServicedomain values.
     */
    private fun createSqConfig(
        businessType: String,
        resultMode: OssUploadResultMode,
        fileDescriptorType: OssFileDescriptorType
    ): OssUploadConfig {
        return OssUploadConfig(
            businessType,
            "fenvatia-images-sq",
            OssConfig.ossAccesscardEndpoint,
            OssConfig.ossAccesscardEndpointPath,
            OssConfig.ossImageServicedomain,
            resultMode,
            false,
            fileDescriptorType
        )
    }

    /**
     * Video uses a fixed result mode and the SIZE_MP4 descriptor. It shares createSqConfig's
     * endpoint but uses its own bucket, video path and video domain.
     */
    private fun createVideoConfig(businessType: String): OssUploadConfig {
        return OssUploadConfig(
            businessType,
            "fenvatia-vod-input",
            OssConfig.ossAccesscardEndpoint,
            OssConfig.ossAccessvideoEndpointPath,
            OssConfig.ossVideoServicedomain,
            OssUploadResultMode.RAW_SOURCE_AND_CDN_THUMBNAIL,
            false,
            OssFileDescriptorType.SIZE_MP4
        )
    }
}
