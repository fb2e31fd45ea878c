/*
 * Captures a view as a Bitmap after a short wait and can transform it with a Matrix. The result
 * comes back as a one-item Observable that delivers on the main thread.
 */
package app.share4

import io.reactivex.Observable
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
    ): Observable<Bitmap> {
        // The 200 ms timer plus the 300 ms delay wait about half a second before capturing, which
        // gives the view time to finish layout and drawing.
        return Observable.timer(200, TimeUnit.MILLISECONDS).flatMap {
            Observable.just(
                shareView
            )
        }.delay(300, TimeUnit.MILLISECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .flatMap { view ->
                if (view == null) {
                    Observable.error<Bitmap>(
                        Throwable("shareView is null")
                    )
                }
                // The capture runs on the main thread because of the observeOn above. A
                // NestedScrollView goes through captureScrollView, and any other view goes through
                // captureView.
                val bitmap = if (view is NestedScrollView) {
                    ShareImageUtil.captureScrollView(view)
                } else {
                    ShareImageUtil.captureView(view)
                }
                if (matrix != null) {
                    // The matrix is applied with filtering on. For example, a scale of 0.5
                    // produces a bitmap half as wide and half as high as the capture.
                    Observable.just(Bitmap.createBitmap(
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
                    Observable.just(
                        bitmap
                    )
                }
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
    }
}
