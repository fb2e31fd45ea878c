/*
 * Captures a view as a bitmap and saves it as a PNG whose name carries a timestamp suffix,
 * reporting success as a Boolean.
 */
package app.share2

import android.view.View
import app.image.BitmapSaver
import app.logging.FileLogger
import app.util2.ShareImageUtil
import com.fenvatia.lib.application.BaseApplication
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 分享图片保存器
 */
class ShareImageSaver {

    companion object {
        fun saveViewAsImage(view: View, fileName: String): Boolean {
            var result = false
            try {
                // 截取View为Bitmap
                val bitmap = ShareImageUtil.captureView(view)

                val formatter = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                val dateString = formatter.format(java.util.Date())
                // The name becomes fileName, an underscore, the local yyyyMMdd_HHmmss time and
                // .png, so two saves in the same second produce the same name.
                val finalFileName = String.format("${fileName}_%s.png", dateString)

                // 使用 BitmapSaver 保存
                val uri = BitmapSaver.saveBitmap(bitmap, BaseApplication.mContext, finalFileName, "fenvatia", 100)

                // 如果返回了 Uri，说明保存成功
                if (uri != null) {
                    result = true
                }

            } catch (e: Exception) {
                // Any exception from capture, formatting or saving is logged and turns into false
                // rather than propagating.
                FileLogger.logError("保存图片到本地异常 ${e.message}")
                result = false
            }
            return result
        }
    }
}
