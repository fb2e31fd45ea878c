/*
 * Runs a configured share through the Umeng social SDK and reports the outcome. Each platform
 * method checks that the target app is installed. WEB content is then shared directly; other
 * content first goes through ShareBitmapHandler, and the share runs from its callback. shareMedia
 * attaches the media chosen by config.type to one reused ShareAction. The engine is itself the
 * UMShareListener, so its result, error and cancel callbacks show a toast and clear shareLocked,
 * which shareMedia sets to block further shares. Separately, saveImage writes a view to a file on
 * an IO thread and shareHQCommunity hands the image path to a publish screen.
 */
package com.fenvatia.haoqing.logic.share.compose.engine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMVideo
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.media.UMusic
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.logic.LogicEvents
import com.fenvatia.haoqing.logic.share.compose.util.ShareBitmapHandler
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum
import com.fenvatia.haoqing.ui.activity.YmBasicActivity
import com.fenvatia.scale.R
import sharecheck.ShareAppChecker
import logging.Logger
import toast.ToastUtil
import image.ImageSaver
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class YMShareEngine(val config: YMShareConfig) : UMShareListener {
    /**
     * Taken from the config when the engine is built, and used for the install checks, toasts,
     * result forwarding and launching the publish screen.
     */
    private var activity: Activity? = config.shareActivity

    // 分享执行管理器 提供针对单次分享的状态管理
    private val shareAction: ShareAction = ShareAction(activity)

    /**
     * Set just before a share starts and cleared only in showToast. While it is true, shareMedia
     * returns at once, so a second tap before the SDK reports back is dropped.
     */
    private var shareLocked: Boolean = false

    /**
     * Built on first use, so an engine that only saves images or shares WEB content never creates
     * it.
     */
    private val mShareBitmapHandler: ShareBitmapHandler by lazy { ShareBitmapHandler() }

    /**
     * A null source shows the failure toast at once, but a missing activity returns with no toast
     * at all.
     */
    fun saveImage(source: View?) {
        if (activity == null) {
            return
        }
        if (source != null) {
            saveViewAsImage(source)
        } else {
            ToastUtil.showToast(R.string.save_pic_in_local_failure)
        }
    }

    fun shareHQCommunity() {
        val _bitmapHandler = mShareBitmapHandler
        val _config = config
        // The event and the publish screen are issued only from the handler's callback, so
        // config.imagePath is read after the bitmap step has run.
        _bitmapHandler.prepareShareBitmap(_config) {
            // Posted as sticky, so EventBus keeps the event and still delivers it to a subscriber
            // that registers later.
            EventBus.getDefault().postSticky(
                LogicEvents.ShareHQCommunityEvent(
                    _config.imagePath
                )
            )

            // If the activity is missing or is not a YmBasicActivity, the event is still posted
            // but no screen is opened.
            val basicActivity = activity as? YmBasicActivity ?: return@prepareShareBitmap
            // The target activity is named by a string, so renaming that class is not caught at
            // compile time.
            Intent().apply {
                setClassName(
                    basicActivity,
                    "com.fenvatia.haoqing.community.publish.PublishMomentActivity"
                )
                putExtra("extDataId", "")
                putExtra("publishType", config.publishType)
                putExtra("publish_content", "")
                putExtra("share_course", "")
                putExtra("fromType", config.shareModule.fromType)
                putExtra("ramMode", config.shareHQCommunityRamMode)
                basicActivity.startActivity(this)
            }
        }
    }

    fun shareQQ() {
        // When QQ is missing, only the no-app toast is shown. WEB shares go straight to
        // shareMedia, and every other category goes through the bitmap step first. The Sina and
        // WeChat methods below follow the same pattern.
        if (!ShareAppChecker.isQQInstalled(activity)) {
            ToastUtil.showToast(R.string.hotgroup_card_share_no_app)
        } else {
            if ((config.shareCategory === ShareCategoryEnum.WEB)) {
                shareMedia(SHARE_MEDIA.QQ)
            } else {
                shareQQWithImage()
            }
        }
    }

    fun shareSina() {
        if (!ShareAppChecker.isSinaInstalled(activity)) {
            ToastUtil.showToast(R.string.hotgroup_card_share_no_app)
        } else {
            if ((config.shareCategory === ShareCategoryEnum.WEB)) {
                shareMedia(SHARE_MEDIA.SINA)
            } else {
                shareSinaWithImage()
            }
        }
    }

    fun shareWeChat() {
        if (!ShareAppChecker.isWeChatInstalled(activity)) {
            ToastUtil.showToast(R.string.hotgroup_card_share_no_app)
        } else {
            if ((config.shareCategory === ShareCategoryEnum.WEB)) {
                shareMedia(SHARE_MEDIA.WEIXIN)
            } else {
                shareWeChatWithImage()
            }
        }
    }

    fun shareWeChatCircle() {
        // Uses the same WeChat install check as shareWeChat.
        if (!ShareAppChecker.isWeChatInstalled(activity)) {
            ToastUtil.showToast(R.string.hotgroup_card_share_no_app)
        } else {
            if ((config.shareCategory === ShareCategoryEnum.WEB)) {
                shareMedia(SHARE_MEDIA.WEIXIN_CIRCLE)
            } else {
                shareWeChatCircleWithImage()
            }
        }
    }

    /**
     * ##### 图形分享
     */
    private fun shareQQWithImage() {
        // The share runs only inside the handler's callback, so if preparation never calls back,
        // nothing is shared and shareLocked stays clear.
        mShareBitmapHandler.prepareShareBitmap(config) {
            shareMedia(SHARE_MEDIA.QQ)
        }
    }

    /**
     * ##### 图形分享
     */
    private fun shareSinaWithImage() {
        mShareBitmapHandler.prepareShareBitmap(config) {
            shareMedia(SHARE_MEDIA.SINA)
        }
    }

    /**
     * ##### 图形分享
     */
    private fun shareWeChatCircleWithImage() {
        mShareBitmapHandler.prepareShareBitmap(config) {
            shareMedia(SHARE_MEDIA.WEIXIN_CIRCLE)
        }
    }

    /**
     * ##### 图形分享
     */
    private fun shareWeChatWithImage() {
        mShareBitmapHandler.prepareShareBitmap(config) {
            shareMedia(SHARE_MEDIA.WEIXIN)
        }
    }

    private fun shareMedia(share_media: SHARE_MEDIA) {
        if (shareLocked) {
            return
        }

        // The same ShareAction is reused, so each call overwrites the platform and callback left
        // by the previous share.
        shareAction.setPlatform(share_media).setCallback(this)
        // Example: type 2 with a UMImage attaches the image plus shareDescription, while type 1
        // attaches the UMWeb alone. mediaObject must match the class for its type, or the cast
        // throws ClassCastException. A type outside 1 to 5 adds nothing here.
        when (config.type) {
            1 -> shareAction.withMedia(config.mediaObject as UMWeb)
            2 -> shareAction.withMedia(config.mediaObject as UMImage).withText(config.shareDescription)
            3 -> shareAction.withMedia(config.mediaObject as UMImage).withText(config.shareDescription)
            4 -> shareAction.withMedia(config.mediaObject as UMVideo).withText(config.shareDescription)
            5 -> shareAction.withMedia(config.mediaObject as UMusic)
        }

        // The lock is set before share(), so a callback that arrives during share() still clears
        // it.
        shareLocked = true
        shareAction.share()
    }

    /**
     * The host activity must pass its onActivityResult here for UMShareAPI to receive those
     * results. The log line runs even when there is no activity.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activity?.let {
            UMShareAPI.get(it).onActivityResult(requestCode, resultCode, data)
        }
        Logger.debug("tubage", "onActivityResult resultcode:$resultCode")
    }

    @SuppressLint("CheckResult")
    private fun saveViewAsImage(source: View?) {
        // Saving needs a FragmentActivity, and any other activity type returns with no toast.
        val current = activity
        if (current == null || source == null || current !is FragmentActivity) {
            return
        }
        saveImageToLocal(source)
    }

    private fun showToast(@StringRes stringRes: Int) {
        // Clearing the lock here is what lets the next share run, because the result, error and
        // cancel callbacks all end in this method.
        shareLocked = false
        activity?.let {
            ToastUtil.showToastText(it.resources.getString(stringRes))
        }
    }

    private fun saveImageToLocal(source: View) {
        // For a module named X the saved file name is "fenvatia_X".
        val imageName = "fenvatia_" + config.shareModule.name
        val current = activity
        // A finishing activity skips the save, so no toast appears.
        if (current == null || current.isFinishing) {
            return
        }
        // Because of subscribeOn(io), Observable.just emits on an IO thread, so the flatMap lambda
        // and saveViewToFile run there. observeOn then moves the toasts and the event back to the
        // main thread.
        Observable.just(source)
            .flatMap { saveBitmapToFile(imageName, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(object : SimpleDisposableObserver<Boolean>(activity) {
                override fun onNext(t: Boolean) {
                    super.onNext(t)
                    // A true result means the file was saved: SaveImageEvent with the module's
                    // fromType is posted before the success toast.
                    if (t) {
                        EventBus.getDefault()
                            .post(LogicEvents.SaveImageEvent(config.shareModule.fromType))
                        ToastUtil.showToast(R.string.save_pic_in_local_success)
                    } else {
                        ToastUtil.showToast(R.string.save_pic_in_local_failure)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    ToastUtil.showToast(R.string.save_pic_in_local_failure)
                }
            })
    }

    /**
     * The save runs as soon as this method is called inside flatMap, and its boolean result is
     * wrapped as a one-item stream.
     */
    private fun saveBitmapToFile(fileName: String, source: View): ObservableSource<Boolean> {
        return Observable.just(
            ImageSaver.saveViewToFile(source, fileName)
        )
    }

    /**
     * Nothing happens when the SDK starts a share, so the lock stays set.
     */
    override fun onStart(share_media: SHARE_MEDIA?) {
    }

    override fun onResult(share_media: SHARE_MEDIA?) {
        showToast(R.string.share_ok)
        // Success posts a ShareResultEvent carrying the platform and the module's fromType, after
        // the toast.
        EventBus.getDefault().post(LogicEvents.ShareResultEvent(share_media, config.shareModule.fromType))
    }

    /**
     * A failure only logs and shows a toast, with no event posted.
     */
    override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable) {
        Logger.error(YMShareEngine::class.java.simpleName, "分享失败：" + throwable.message)
        showToast(R.string.share_error)
    }

    override fun onCancel(share_media: SHARE_MEDIA?) {
        // Cancel posts no event either, so ShareResultEvent subscribers hear only about successful
        // shares.
        showToast(R.string.share_cancel)
    }
}
