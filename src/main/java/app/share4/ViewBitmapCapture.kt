package app.share4

import ac0.z_2
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.View
import androidx.core.widget.NestedScrollView
import app.util2.ShareImageUtil
import java.util.concurrent.TimeUnit

class ViewBitmapCapture {
    @SuppressLint("CheckResult")
    fun captureBitmap(
        shareView: View?,
        matrix: Matrix? = null
    ): z_2<Bitmap> {
        // Capture starts about 500 ms after subscription: the 200 ms timer plus the 300 ms delay.
        return z_2.timer(200, TimeUnit.MILLISECONDS).flatMap {
            z_2.just(
                shareView
            )
        }.observeOn(dc0.a_2.c())
            .delay(300, TimeUnit.MILLISECONDS)
            .flatMap { view ->
                if (view == null) {
                    z_2.error<Bitmap>(
                        Throwable("shareView is null")
                    )
                }
                // A NestedScrollView goes through captureScrollView, and any other view goes
                // through captureView.
                val bitmap = if (view is NestedScrollView) {
                    ShareImageUtil.captureScrollView(view)
                } else {
                    ShareImageUtil.captureView(view)
                }
                if (matrix != null) {
                    // With a matrix, a new filtered bitmap is emitted instead of the capture. The
                    // captured bitmap is not recycled here.
                    z_2.just(Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.width,
                        bitmap.height,
                        matrix,
                        true
                    )
                    )
                } else {
                    z_2.just(
                        bitmap
                    )
                }
            }
            .subscribeOn(mc0.b_2.d())
            .observeOn(dc0.a_2.c())
            .unsubscribeOn(mc0.b_2.d())
    }
}
