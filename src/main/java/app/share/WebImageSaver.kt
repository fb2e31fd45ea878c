/*
 * Saves an image to storage from either a downloaded URL (type 1) or an image decoded from the URL
 * string (type 2), and reports the outcome to an optional SaveCallback. Both paths save on the
 * RxJava io scheduler and deliver to the main thread. There, BooleanSaveObserver or
 * UriSaveObserver calls onStart, then onSuccess or onError. Any other type value does nothing.
 */
package app.share

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.date.BitmapUtil
import android.graphics.BitmapFactory
import app.image.BitmapSaver
import app.util7.ApiManager2
import com.fenvatia.haoqing.common.download.JustFileServer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody
import java.io.InputStream

class WebImageSaver {

    fun saveImage(activity: FragmentActivity?, type: Int, url: String?, callback: SaveCallback? = null) {
        // A null activity or a blank url returns before any callback, so not even onStart is
        // called.
        if (activity == null || url.isNullOrBlank()) {
            return
        }

        //net image
        if (type == 1) {
            if (url.indexOf(".") <= 0) {
                return
            }
            // A url whose parsed path has no last segment also returns with no callback. Otherwise
            // that segment becomes the saved file name.
            val filename = Uri.parse(url).lastPathSegment ?: return
            ApiManager2.getInstance().getRetrofitService(JustFileServer::class.java).downloadFile(url).map(this::bodyToStream)
                .flatMap { toBooleanSingle(activity, filename, it) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(BooleanSaveObserver(callback))
        } else if (type == 2) {
            //image decoded from the url string
            val bitmap = BitmapUtil.decodeDataUrl(url) ?: return
            // The bitmap has already been decoded on the calling thread; only the save runs on io.
            // The file is named with the current millisecond time plus ".jpg".
            Observable.create<Uri> { emitter->
                val savedUri = BitmapSaver.saveBitmap(
                    bitmap,
                    activity,
                    System.currentTimeMillis().toString() + ".jpg",
                    "",
                    100
                )
                if (savedUri != null) {
                    emitter.onNext(savedUri)
                    emitter.onComplete()
                } else {
                    // A null Uri from the saver is turned into an error, which UriSaveObserver
                    // reports as onError.
                    emitter.onError(Throwable("save bitmap error"))
                }
            }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(UriSaveObserver(callback))
        }
    }

    private fun bodyToStream(body: ResponseBody): InputStream {
        return body.byteStream()
    }

    /**
     * Runs inside flatMap on the io thread. use closes the download stream as soon as decoding
     * finishes.
     */
    private fun toBooleanSingle(
        activity: FragmentActivity,
        filename: String,
        stream: InputStream
    ): ObservableSource<Boolean> {
        // Emits false when the image cannot be decoded or saved. No error is raised in that case.
        return Observable.just(BitmapSaver.saveBitmap(stream.use { BitmapFactory.decodeStream(it) }, activity, filename, "", 100) != null)
    }

    interface SaveCallback {
        fun onSuccess()

        fun onError()

        fun onStart();
    }

    /**
     * Both a stream error (such as a failed download) and a false save result reach onError.
     * onStart fires from onSubscribe when subscribe is called.
     */
    class BooleanSaveObserver(val callback: SaveCallback?): Observer<Boolean> {
        override fun onNext(success: Boolean) {
            if (success) callback?.onSuccess() else callback?.onError()
        }

        override fun onError(e: Throwable) {
            callback?.onError()
        }

        override fun onComplete() {
        }

        override fun onSubscribe(d: Disposable) {
            callback?.onStart();
        }

    }

    class UriSaveObserver(val callback: SaveCallback?): Observer<Uri> {
        override fun onNext(t: Uri) {
            /// 保存成功 这里没有把结果值通知外部
            callback?.onSuccess()
        }

        override fun onSubscribe(s: Disposable) {
            callback?.onStart();
        }

        override fun onError(e: Throwable) {
            callback?.onError()
        }

        override fun onComplete() {
        }
    }
}
