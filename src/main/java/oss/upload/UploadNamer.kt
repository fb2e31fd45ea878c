/*
 * Builds the file name suffixes used when uploading to OSS, chosen by the config's file descriptor
 * type. Sized types encode the photo's width and height before the extension, and ZIP takes the
 * extension from the local file path. buildParameterKey joins one suffix per photo into a
 * comma-separated key.
 */
package oss.upload

import com.fenvatia.haoqing.logic.appImage.oss.OssFileDescriptorType
import com.fenvatia.haoqing.logic.appImage.oss.ossupload.UploadPhotoBean

object UploadNamer {

    @JvmStatic
    fun getUploadFileSuffix(spec: OssUploadConfig, bean: UploadPhotoBean?, uploadFilePath: String?): String {
        // Each of the four descriptor types has its own branch, so the when needs no else.
        return when (spec.fileDescriptorType) {
            OssFileDescriptorType.SIZE_MP4 -> {
                sizeSuffix(bean, ".mp4")
            }
            OssFileDescriptorType.SIZE_JPG -> {
                sizeSuffix(bean, ".jpg")
            }
            OssFileDescriptorType.JPG -> ".jpg"
            // For ZIP, a path with no usable extension gives ".zip".
            OssFileDescriptorType.ZIP -> extensionOf(uploadFilePath, ".zip")
        }
    }

    fun extensionOf(filePath: String?, defaultExtension: String): String {
        // The non-empty check here is what lets the !! below hold.
        if (!app.date.StringUtil.isNullOrEmpty(filePath)) {
            // Uses the first dot of the file name, so "a.tar.zip" gives ".tar.zip". A trailing dot
            // or no dot falls back to the default.
            val fileName = filePath!!.substring(filePath.lastIndexOf('/') + 1)
            val dotIndex = fileName.indexOf(".")
            // For "dir/archive." the dot is the last character, so the default is used rather than
            // a bare ".".
            if (dotIndex >= 0 && dotIndex < fileName.length - 1) {
                return fileName.substring(dotIndex)
            }
        }
        return defaultExtension
    }

    fun sizeSuffix(bean: UploadPhotoBean?, defaultExtension: String): String {
        // A 1080×1920 bean with ".jpg" gives "1080-1920.jpg". A null bean, or one with a zero or
        // negative side, gives "0-0.jpg".
        return if (bean != null && bean.width > 0 && bean.height > 0) {
            "${bean.width}-${bean.height}$defaultExtension"
        } else {
            "0-0$defaultExtension"
        }
    }

    @JvmStatic
    fun buildParameterKey(spec: OssUploadConfig, parameters: List<UploadPhotoBean?>): String {
        // The path is always null here, so ZIP yields ".zip" for each entry. Two SIZE_JPG beans,
        // 1080×1920 and null, give "1080-1920.jpg,0-0.jpg", and an empty list gives "".
        return parameters.joinToString(",") { getUploadFileSuffix(spec, it, null) }
    }
}
