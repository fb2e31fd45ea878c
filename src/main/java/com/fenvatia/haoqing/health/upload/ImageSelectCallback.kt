/*
 * Handles the gallery picker's result for FoodPictureUploadActivity. The cropped file of the first
 * picked image is shown in imgChoose through Fresco. A tap on the image opens a preview. The
 * upload button stores the cropped path and passes the food name, id and path to the presenter.
 * Finally the activity moves to HAS_CHOSE, which keeps these listeners.
 */
package com.fenvatia.haoqing.health.upload

import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.setThrottledClickListener
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.common.RotationOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.community.export.view.BrowseViewTypeEnum
import com.fenvatia.imageselector.entity.LocalMedia
import java.io.File
import unnamed.OnResultCallback

class ImageSelectCallback(
    private val activity: FoodPictureUploadActivity
) : OnResultCallback<LocalMedia> {
    override fun onResult(result: MutableList<LocalMedia>?) {
        // A null or empty result returns early and leaves the screen in its current state; only
        // the first item is used, since the picker allows one selection.
        if (result.isNullOrEmpty()) return // nothing selected
        val selectMedia = result[0]

        // update UI immediately and refresh upload button
        activity.uploadBinding.imgChoose.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent))
        // Reusing the old controller lets Fresco recycle it. Decoding is downsampled toward 82 by
        // 82 pixels, and auto-rotation applies the file's EXIF orientation.
        activity.uploadBinding.imgChoose.controller = Fresco.newDraweeControllerBuilder()
            .setOldController(activity.uploadBinding.imgChoose.controller)
            .setImageRequest(
                ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(File(selectMedia.cutPath)))
                    .setResizeOptions(ResizeOptions(82, 82))
                    .setRotationOptions(RotationOptions.autoRotate()) // 旋转图片
                    .build())
            .setAutoPlayAnimations(false)
            .build() as PipelineDraweeController

        activity.uploadBinding.imgChoose.setThrottledClickListener {
            previewSelectedImage(activity, selectMedia, it)
        }

        // Each new pick replaces this listener, so the upload always sends the most recent cropped
        // file.
        activity.uploadBinding.uploadBtn.setThrottledClickListener {
            uploadSelectedImage(activity, selectMedia, it)
        }

        // This must run after the listeners are set: HAS_CHOSE keeps the imgChoose listener
        // installed above, whereas NONE would replace it with the picker.
        activity.refreshState(FoodPictureUploadActivity.PictureUploadState.HAS_CHOSE) // update ui after showing the selected image
    }

    companion object {
        private fun previewSelectedImage(
            activity: FoodPictureUploadActivity,
            selectMedia: LocalMedia,
            it: View,
        ){
            activity.previewImage(selectMedia.cutPath, BrowseViewTypeEnum.FOOD_IMAGE)
        }

        private fun uploadSelectedImage(
            activity: FoodPictureUploadActivity,
            selectMedia: LocalMedia,
            it: View,
        ){
            // The path is stored before the presenter call, so a later UNDER_REVIEW state previews
            // this same file.
            activity.chosenImagePath = selectMedia.cutPath
            activity.mPresenter.onPictureUploaded(
                activity.foodName,
                activity.foodId,
                selectMedia.cutPath)
        }
    }

    override fun onCancel() {
        // nothing
    }
}
