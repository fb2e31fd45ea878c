/*
 * Takes a bitmap captured from a share tab and stores it in the dialog's share engine config,
 * along with the file path the shared image should be written to. onStart shows a non-cancelable
 * loading dialog when the host is a YmBasicActivity; onNext and onError both hide it. Because
 * onNext rewrites the config on every capture, the config always holds the most recent capture,
 * and the external share button later reads it.
 */
package com.fenvatia.haoqing.logic.share.compose

import android.app.Activity
import android.graphics.Bitmap
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.ui.activity.YmBasicActivity
import com.fenvatia.scale.lib.util.ImageCompressor

class ShareImageObserver(private val hostActivity: Activity, private val targetDialog: YMShareMultiTabDialog) : SimpleDisposableObserver<Bitmap>(hostActivity) {

    override fun onNext(t: Bitmap) {
        super.onNext(t)
        if (hostActivity is YmBasicActivity) {
            hostActivity.hideLoadDialog()
        }
        // When a path already exists, only a file name of exactly two underscore-separated parts
        // gets a fresh timestamp prefix; for example ".../123_x.jpg" becomes "<current
        // millis>_x.jpg". Any other name keeps the old path. When there is no path, a default
        // share path is used.
        targetDialog.getShareEngine()?.config?.imagePath?.let { path ->
            // 去掉filePath中路径
            val lastPath = path.substring(path.lastIndexOf("/") + 1)
            val fileNameArr = lastPath.split("_")
            if (fileNameArr.size == 2) {
                val newFileName = System.currentTimeMillis().toString() + "_" + fileNameArr[1]
                ImageCompressor.createShareImageFile(hostActivity, newFileName)?.let { file ->
                    targetDialog.getShareEngine()?.config?.imagePath = file.path
                }
            }
        } ?: kotlin.run {
            targetDialog.getShareEngine()?.config?.imagePath = ImageCompressor.getShareImagePath(hostActivity)
        }

        targetDialog.getShareEngine()?.config?.shareBitmap = t
    }

    override fun onStart() {
        super.onStart()
        if (hostActivity is YmBasicActivity) {
            hostActivity.showLoadDialog(false)
        }
    }

    override fun onError(e: Throwable) {
        if (hostActivity is YmBasicActivity) {
            hostActivity.hideLoadDialog()
        }
    }
}
