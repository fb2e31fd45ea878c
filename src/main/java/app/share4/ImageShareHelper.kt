/*
 * Saves the bitmap from a share config to disk as a PNG, compresses it, and then runs the caller's
 * share action on the main thread. The save and the compression run on an io thread inside an
 * Observable. Meanwhile the top YmBasicActivity shows a loading dialog from subscription until the
 * result or an error arrives. Any failure before compression ends in an error that hides the
 * dialog and skips the action.
 */
package app.share4

import io.reactivex.Observer
import io.reactivex.Observable
import com.fenvatia.haoqing.ui.ActivityStack
import app.logging.FileLogger
import app.util2.FileUtil
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.haoqing.ui.activity.YmBasicActivity
import me.shaohui.advancedluban.Luban
import me.shaohui.advancedluban.OnCompressListener
import io.reactivex.disposables.Disposable
import java.io.File

class ImageShareHelper {
    private val tag: String = ImageShareHelper::class.java.simpleName
    fun shareImage(
        shareConfig: YMShareConfig,
        action: () -> Unit
    ) {
        // Nothing happens unless the top activity is a YmBasicActivity, because that activity
        // provides the loading dialog.
        val activity = ActivityStack.getInstance().getTopActivity() as? YmBasicActivity
        if (activity == null) return
        val bitmap = shareConfig.shareBitmap
        val imagePath = shareConfig.imagePath
        // Checked here on the calling thread, so an unusable config returns before the loading
        // dialog is shown.
        if (bitmap == null || bitmap.isRecycled || imagePath.isNullOrBlank()) {
            FileLogger.error(tag, "====bitmap or file path is null=====")
            return
        }
        Observable.create<Boolean> {
            if (bitmap == null || bitmap.isRecycled) {
                it.onError(Throwable("picture bitmap is null or recycled!!"))
                return@create
            }
            val filePath =
                FileUtil.saveBitmapAsPngFile(activity, bitmap, imagePath)
            if (filePath.isNullOrBlank()) {
                it.onError(Throwable("picture compress file path is null!!"))
                return@create
            }
            // Gear 4 and shareMaxSize control the compression. The listener may report after this
            // block has returned, and the emitter stays open until it does.
            Luban.compress(activity, File(filePath!!))
                .putGear(4)
                .setMaxSize(shareConfig.shareMaxSize)
                .launch(object : OnCompressListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(file: File) {
                        FileLogger.error(tag, "${imagePath}分享压缩成功 ---${file.path}")
                        // When the compressed output is written somewhere else, it is copied over
                        // imagePath and the temporary file is deleted, so the caller finds the
                        // result at imagePath.
                        if (imagePath != null && imagePath != file.path) {
                            FileUtil.copyFile(file.path, imagePath)
                            file.delete()
                        }
                        it.onNext(true)
                        it.onComplete()
                    }

                    // A compression failure still emits true, so the action runs on whatever was
                    // saved before compression.
                    override fun onError(e: Throwable) {
                        it.onNext(true)
                        it.onComplete()
                    }
                })
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    // onSubscribe runs on the subscribing thread, before the io work starts.
                    activity.showLoadDialog(true)
                }

                override fun onNext(o: Any) {
                    onShareSuccess(o as Boolean)
                }

                override fun onComplete() {
                }

                // An error hides the loading dialog but never calls the action.
                override fun onError(e: Throwable) {
                    FileLogger.error(tag, "=========share error$e")
                    activity.hideLoadDialog()
                }

                private fun onShareSuccess(success: Boolean) {
                    activity.hideLoadDialog()
                    action()
                }
            })
    }
}
