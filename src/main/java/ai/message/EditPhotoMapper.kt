/*
 * Converts a picked LocalMedia into an EditPhotoBean, copying its size, path and media fields and
 * setting isErroRatio when either side is at least 17/8 times the other. For example, 1700x800
 * gives 2.125, which equals 17/8, so it is flagged.
 */
package ai.message

import com.fenvatia.haoqing.aiagent.bean.EditPhotoBean
import com.fenvatia.imageselector.entity.LocalMedia

fun isWideImage(imageWidth: Int, imageHeight: Int): Boolean {
    // A zero side returns false instead of dividing by zero.
    if (imageWidth == 0 || imageHeight == 0) return false
    return (imageWidth * 1.0f / imageHeight) >= 17f / 8
}


fun isTallImage(imageWidth: Int, imageHeight: Int): Boolean {
    if (imageWidth == 0 || imageHeight == 0) return false
    return (imageHeight * 1.0f / imageWidth) >= 17f / 8
}

fun toEditPhotoBean(localMedia: LocalMedia): EditPhotoBean {
    return EditPhotoBean(
        width = localMedia.width,
        height = localMedia.height,
        path = localMedia.path,
        localPath = localMedia.path,
        mimeType = localMedia.mimeType,
        duration = localMedia.duration,
        size = localMedia.size,
        isVideo = localMedia.isVideoItem,
        isErroRatio = isTallImage(localMedia.width, localMedia.height) ||
                isWideImage(localMedia.width, localMedia.height)
    )
}
