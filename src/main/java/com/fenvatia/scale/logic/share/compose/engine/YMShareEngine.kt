/*
 * Shares a configured piece of content to QQ, Weibo, WeChat or WeChat Moments through the Umeng
 * ShareAction, hands it to the community publish screen, or saves a view as a local image. Each
 * platform entry point first checks HuaweiHealthChecker.isAppAvailable. WEB content is shared
 * directly; other content waits for ShareBitmapHandler to prepare a bitmap and is shared from its
 * callback. The engine is its own UMShareListener: cancel, error and result all go through
 * showToast, which clears the sharing flag, and success also posts an EventBus event. The host
 * must forward onActivityResult to handleActivityResult so that Umeng can deliver those callbacks.
 */
package com.fenvatia.scale.logic.share.compose.engine

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMVideo
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.media.UMusic
import com.fenvatia.haoqing.common.SimpleDisposableObserver as ContextSubscriber
import com.fenvatia.scale.R
import app.util2.ShareImageUtil
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.scale.logic.share.enums.ShareCategoryEnum
import com.fenvatia.haoqing.ui.activity.YmBasicActivity
import toast.ToastUtil
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import unnamed.BleEvent
import unnamed.HuaweiHealthChecker
import unnamed.IoScheduler
import logging.Logger
import unnamed.MainScheduler
import unnamed.PermissionHelper
import unnamed.ShareBitmapHandler

class YMShareEngine(
    private val shareConfig: YMShareConfig
) : UMShareListener {

    /**
     * Read once from the config when the engine is built; every later null or finishing check
     * tests this copy.
     */
    private var activity: Activity? = shareConfig.shareActivity

    /**
     * Created on first use, by an image share or a community share.
     */
    private val shareBitmapHandler by lazy {
        ShareBitmapHandler()
    }

    /**
     * One ShareAction, built at construction, is reused by every share; each call sets the
     * platform, media and callback on it again.
     */
    private var shareAction: ShareAction? = ShareAction(activity)

    /**
     * Guard flag: while true, shareToPlatform and shareToSina return without sharing. It is set
     * only after a Weibo share starts and is cleared in showToast.
     */
    private var sharing = false

    fun getShareConfig(): YMShareConfig {
        return shareConfig
    }

    @SuppressLint("CheckResult")
    private fun saveImageWithPermission(view: View?) {
        // Returns with no message when there is no activity or no view.
        if (activity == null || view == null) {
            return
        }
        // PermissionHelper needs a FragmentActivity; any other activity type gets neither a save
        // nor a message.
        if (activity is FragmentActivity) {
            val permissionHelper = PermissionHelper(activity as FragmentActivity)
            if (permissionHelper.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                saveImageToLocal(view)
            } else {
                // The permission result arrives asynchronously in onWritePermissionResult. The
                // subscription is not kept, hence the CheckResult suppression.
                permissionHelper.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe { hasPermission -> onWritePermissionResult(view, hasPermission) }
            }
        }
    }

    private fun onWritePermissionResult(view: View, hasPermission: Boolean?) {
        // A null result counts as denied.
        if (hasPermission == true) {
            saveImageToLocal(view)
        } else {
            // The activity is non-null here because saveImageWithPermission checked it, and
            // nothing in this class reassigns it.
            ToastUtil.showToast(R.string.ym_share_download_local_permission_desc, activity!!.applicationContext)
        }
    }

    // 结束分享状态并提示
    private fun showToast(@StringRes strId: Int) {
        // The flag is cleared before the activity check, so the guard is reset even when no toast
        // can be shown.
        sharing = false
        activity?.let {
            ToastUtil.showTextToast(it.resources.getString(strId), it)
        }
    }

    private fun saveImageToLocal(view: View) {
        // For example, a module whose name is REPORT gives the file name "fenvatia_REPORT".
        val fileName = "fenvatia_" + shareConfig.shareModule.name
        if (activity == null || activity!!.isFinishing) {
            return
        }
        // Because of subscribeOn, just(view) emits on the IO thread. The flatMap lambda, and with
        // it the actual save, therefore runs off the main thread, and the result is delivered on
        // the main thread.
        Observable.just(view)
            .flatMap { view -> saveImageObservable(fileName, view) }
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
            .unsubscribeOn(IoScheduler.io())
            .subscribe(object : ContextSubscriber<Boolean>(activity!!) {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Any exception during the save ends here as a failure toast.
                    ToastUtil.showToast(R.string.save_pic_in_local_failure, activity!!.applicationContext)
                }

                override fun onNext(t: Boolean) {
                    super.onNext(t)
                    // A true result posts SaveImageEvent with the module's fromType before the
                    // success toast; false is reported like an error.
                    if (t) {
                        EventBus.getDefault().post(BleEvent.SaveImageEvent(shareConfig.shareModule.fromType))
                        ToastUtil.showToast(R.string.save_pic_in_local_success, activity!!.applicationContext)
                    } else {
                        ToastUtil.showToast(R.string.save_pic_in_local_failure, activity!!.applicationContext)
                    }
                }
            })
    }

    private fun saveImageObservable(fileName: String, view: View): Observable<Boolean> {
        // Observable.just evaluates its argument eagerly, so the view is written when this method
        // is called inside flatMap, not when the result is subscribed.
        return Observable.just(ShareImageUtil.saveViewToLocal(view, fileName))
    }

    private fun shareQQWithImage() {
        // The share runs only once the handler invokes the callback with the bitmap prepared.
        shareBitmapHandler.prepareShareBitmap(shareConfig) {
            shareToPlatform(SHARE_MEDIA.QQ)
        }
    }

    private fun shareSinaWithImage() {
        shareBitmapHandler.prepareShareBitmap(shareConfig) {
            // The argument false makes Weibo attach media as well as the text.
            shareToSina(false)
        }
    }

    private fun shareWeChatCircleWithImage() {
        shareBitmapHandler.prepareShareBitmap(shareConfig) {
            shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
        }
    }

    private fun shareWeChatWithImage() {
        shareBitmapHandler.prepareShareBitmap(shareConfig) {
            shareToPlatform(SHARE_MEDIA.WEIXIN)
        }
    }

    private fun shareToPlatform(platform: SHARE_MEDIA) {
        if (sharing) {
            return
        }
        // Platform and listener are set on the shared ShareAction before the media is chosen.
        shareAction!!.setPlatform(platform).setCallback(this)
        // 按分享类型设置媒体内容
        when (shareConfig.type) {
            1 -> shareAction!!.withMedia(shareConfig.mediaObject as UMWeb)
            2 -> {
                shareAction!!.withMedia(shareConfig.mediaObject as UMImage)
                    .withText(shareConfig.shareDescription)
            }
            3 -> {
                shareAction!!.withMedia(shareConfig.mediaObject as UMImage)
                    .withText(shareConfig.shareDescription)
            }
            4 -> shareAction!!.withMedia(shareConfig.mediaObject as UMVideo)
                .withText(shareConfig.shareDescription)
            5 -> shareAction!!.withMedia(shareConfig.mediaObject as UMusic)
        }

        // Unlike shareToSina, this path does not set the sharing flag.
        shareAction!!.share()
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        activity?.let {
            // Umeng can only finish a share or login flow if the result is forwarded here; without
            // an activity, the result is only logged.
            UMShareAPI.get(it).onActivityResult(requestCode, resultCode, intent)
        }
        Logger.info("devtag", "onActivityResult resultcode:$resultCode")
    }

    fun saveImage(view: View?) {
        if (activity == null) {
            return
        }
        // A null view gives an immediate failure toast, with no permission request.
        if (view != null) {
            saveImageWithPermission(view)
        } else {
            ToastUtil.showToast(R.string.save_pic_in_local_failure, activity!!.applicationContext)
        }
    }

    fun shareHQCommunity() {
        shareBitmapHandler.prepareShareBitmap(shareConfig) {
            // The image path is posted as a sticky event, so the publish screen can read it even
            // though it registers after the event is posted.
            EventBus.getDefault().postSticky(BleEvent.CommunityShareImageEvent(shareConfig.imagePath))

            (activity as? YmBasicActivity)?.let { activity ->
                Intent().apply {
                    setClassName(activity, "com.fenvatia.scale.ui.activity.community.publish.PublishMomentActivity")
                    // These extras are sent empty; only the publish type, fromType and ram mode
                    // come from the config.
                    putExtra("extDataId", "")
                    putExtra("publishType", shareConfig.publishType)
                    putExtra("publish_content", "")
                    putExtra("share_course", "")
                    putExtra("fromType", shareConfig.shareModule.fromType)
                    putExtra("ramMode", shareConfig.shareHQCommunityRamMode)
                    activity.startActivity(this)
                }
            }
        }
    }

    fun shareQQ() {
        if (HuaweiHealthChecker.isAppAvailable(activity)) {
            // Only the WEB category skips bitmap preparation.
            if (shareConfig.shareCategory == ShareCategoryEnum.WEB) {
                shareToPlatform(SHARE_MEDIA.QQ)
            } else {
                shareQQWithImage()
            }
        } else {
            // Shown when isAppAvailable reports that the target app is unavailable.
            ToastUtil.showToast(R.string.hotgroup_card_share_no_app, activity)
        }
    }

    override fun onCancel(platform: SHARE_MEDIA?) {
        showToast(R.string.share_cancel)
    }

    override fun onError(platform: SHARE_MEDIA?, throwable: Throwable) {
        // The failure cause is logged before the shared toast path clears the sharing flag.
        Logger.error(
            YMShareEngine::class.java.simpleName,
            "分享失败：" + throwable.message
        )
        showToast(R.string.share_error)
    }

    override fun onResult(platform: SHARE_MEDIA?) {
        showToast(R.string.share_ok)
        // The event carries the platform reported by Umeng together with the module's fromType.
        EventBus.getDefault().post(BleEvent.ShareResultEvent(platform, shareConfig.shareModule.fromType))
    }

    /**
     * Starting a share changes no state; only the end callbacks reset the flag.
     */
    override fun onStart(share_media: SHARE_MEDIA?) {}

    fun shareSina() {
        if (HuaweiHealthChecker.isAppAvailable(activity)) {
            if (shareConfig.shareCategory == ShareCategoryEnum.WEB) {
                shareToSina(false)
            } else {
                shareSinaWithImage()
            }
        } else {
            ToastUtil.showToast(R.string.hotgroup_card_share_no_app, activity)
        }
    }

    /**
     * 微博分享
     *
     * @param isOnlyShareTxt 是否仅仅分享文字
     */
    fun shareToSina(isOnlyShareTxt: Boolean) {
        if (sharing) {
            return
        }
        shareAction!!.setPlatform(SHARE_MEDIA.SINA)
        // 打开分享编辑页并设置新浪授权方式
        val config = UMShareConfig()
        config.isOpenShareEditActivity(true)
        config.setSinaAuthType(1)
        UMShareAPI.get(activity).setShareConfig(config)
        // Text-only shares attach no media at all.
        if (!isOnlyShareTxt) {
            // 分享图片
            if (shareConfig.mediaObject is UMImage) {
                shareAction!!.withMedia(shareConfig.mediaObject as UMImage)
            } else {
                // 分享图文
                shareAction!!.withMedia(shareConfig.mediaObject!!.thumbImage)
            }
        }

        shareAction!!.withText(shareConfig.shareDescription).setCallback(this).share()
        // Set only after share() has been called; one of the listener callbacks clears it through
        // showToast.
        sharing = true
    }

    fun shareSinaText() {
        // Same Weibo flow with the media step skipped.
        shareToSina(true)
    }

    fun shareWeChat() {
        if (HuaweiHealthChecker.isAppAvailable(activity)) {
            if (shareConfig.shareCategory == ShareCategoryEnum.WEB) {
                shareToPlatform(SHARE_MEDIA.WEIXIN)
            } else {
                shareWeChatWithImage()
            }
        } else {
            ToastUtil.showToast(R.string.hotgroup_card_share_no_app, activity)
        }
    }

    fun shareWeChatCircle() {
        if (HuaweiHealthChecker.isAppAvailable(activity)) {
            if (shareConfig.shareCategory == ShareCategoryEnum.WEB) {
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
            } else {
                shareWeChatCircleWithImage()
            }
        } else {
            ToastUtil.showToast(R.string.hotgroup_card_share_no_app, activity)
        }
    }
}
