/*
 * Shares one configured item to QQ, WeChat friends, WeChat Moments or Weibo through the share SDK,
 * and saves a view as a local image. Each public share method checks that the target app is
 * installed, then shares web content directly or passes other content through taskRunner with a
 * callback that ends in shareToPlatform. That method sets the sharing flag, and onResult, onError
 * and onCancel clear it through finishWithToast, so one share must end before the next starts.
 */
package share3

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import app.logging.FileLogger
import app.share.ShareHolders
import app.share2.ShareImageSaver
import app.share4.ImageShareHelper
import check.AppInstallChecker
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMVideo
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.media.UMusic
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum
import com.fenvatia.haoqing.ui.activity.YmBasicActivity
import org.greenrobot.eventbus.EventBus
import io.reactivex.Observable
import toast.AppToast
import schedulers.RxSchedulers as UiSchedulers
import schedulers.RxSchedulers as WorkSchedulers

@StabilityInferred(parameters = 0)
class ShareHelper(val shareConfig: YMShareConfig) : UMShareListener {

    /**
     * Read once from the config at construction; when it is null, saving, toasts and the publish
     * screen skip their work, and the ShareAction below is built with that same value.
     */
    private var activity: Activity? = shareConfig.shareActivity
    private var shareAction: ShareAction? = ShareAction(activity)

    /**
     * True from the moment shareToPlatform hands off to the SDK until a listener callback calls
     * finishWithToast; while true, further shareToPlatform calls return without doing anything.
     */
    private var sharing: Boolean = false
    val taskRunner by lazy { ImageShareHelper() }

    fun shareToQq() {
        // Every shareTo method follows this pattern: a missing app gives a toast and stops, WEB
        // content goes straight to the platform, and other categories go through the matching task
        // method.
        if (!AppInstallChecker.isQqInstalled(activity)) {
            AppToast.makeShortToast(R.string.hotgroup_card_share_no_app)
            return
        }

        if (shareConfig.shareCategory == ShareCategoryEnum.WEB) {
            shareToPlatform(SHARE_MEDIA.QQ)
        } else {
            shareQqTask()
        }
    }

    /**
     * 分享到微信好友
     */
    fun shareToWeixin() {
        if (!AppInstallChecker.isWeChatInstalled(activity)) {
            AppToast.makeShortToast(R.string.hotgroup_card_share_no_app)
            return
        }

        if (shareConfig.shareCategory == ShareCategoryEnum.WEB) {
            shareToPlatform(SHARE_MEDIA.WEIXIN)
        } else {
            shareWeixinTask()
        }
    }

    /**
     * 分享到微信朋友圈
     */
    fun shareToWeixinCircle() {
        if (!AppInstallChecker.isWeChatInstalled(activity)) {
            AppToast.makeShortToast(R.string.hotgroup_card_share_no_app)
            return
        }

        if (shareConfig.shareCategory == ShareCategoryEnum.WEB) {
            shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
        } else {
            shareWeixinCircleTask()
        }
    }

    fun shareToSina() {
        if (!AppInstallChecker.isWeiboInstalled(activity)) {
            AppToast.makeShortToast(R.string.hotgroup_card_share_no_app)
            return
        }

        if (shareConfig.shareCategory == ShareCategoryEnum.WEB) {
            shareToPlatform(SHARE_MEDIA.SINA)
        } else {
            shareSinaTask()
        }
    }

    /**
     * 分享到微信好友
     */
    fun shareWeixinTask() {
        // taskRunner receives the whole config and a callback; the actual platform share happens
        // only inside that callback.
        taskRunner.shareImage(shareConfig) { shareToPlatform(SHARE_MEDIA.WEIXIN) }
    }

    /**
     * 分享到微信朋友圈
     */
    fun shareWeixinCircleTask() {
        taskRunner.shareImage(shareConfig) { shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE) }
    }

    fun shareQqTask() {
        taskRunner.shareImage(shareConfig) { shareToPlatform(SHARE_MEDIA.QQ) }
    }

    fun shareSinaTask() {
        taskRunner.shareImage(shareConfig) { shareToPlatform(SHARE_MEDIA.SINA) }
    }

    fun shareToPlatform(media: SHARE_MEDIA) {
        // Ignores the call while an earlier share still awaits its result, for example a second
        // tap before the first share reports back.
        if (sharing) {
            return
        }
        // Registering this class as callback is what routes the outcome to onResult, onError or
        // onCancel and so clears the sharing flag.
        shareAction!!.setPlatform(media).setCallback(this)
        // 分享类型：1 网页，2/3 图文，4 视频，5 音乐
        when (shareConfig.type) {
            // mediaObject must be of the class matching type, or the cast throws; type 5 adds no
            // text, and any other type value adds no media.
            1 -> shareAction!!.withMedia(shareConfig.mediaObject as UMWeb)
            2 -> shareAction!!.withMedia(shareConfig.mediaObject as UMImage)
                .withText(shareConfig.shareDescription)
            3 -> shareAction!!.withMedia(shareConfig.mediaObject as UMImage)
                .withText(shareConfig.shareDescription)
            4 -> shareAction!!.withMedia(shareConfig.mediaObject as UMVideo)
                .withText(shareConfig.shareDescription)
            5 -> shareAction!!.withMedia(shareConfig.mediaObject as UMusic)
        }
        sharing = true
        shareAction!!.share()
    }

    @SuppressLint("CheckResult")
    fun saveViewToLocal(view: View?) {
        // Saves only when a host and view exist and the host is a FragmentActivity; any other host
        // makes the call do nothing.
        if (activity == null || view == null) {
            // 宿主不在了
            return
        } else if (activity is FragmentActivity) {
            saveImageAsync(view)
        }
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activity?.let { UMShareAPI.get(it).onActivityResult(requestCode, resultCode, data) }
        FileLogger.debug("devlog", "onActivityResult resultcode:$resultCode")
    }

    fun finishWithToast(@StringRes text: Int) {
        // Clears the guard even when no host is left, so the next share can start; only the toast
        // is skipped in that case.
        sharing = false
        activity?.let { AppToast.makeShortToastText(it.resources.getString(text)) }
    }


    fun saveImageAsync(view: View) {
        // The file name is the fixed prefix followed by the module's enum name, so every save from
        // one module uses the same name.
        val fileName = "acme_" + shareConfig.shareModule.name
        val host = activity ?: return
        if (host.isFinishing) {
            return
        }

        // The save runs on the io scheduler and its Boolean result arrives on the main thread,
        // where toasts and the event are issued.
        Observable
            .just(view)
            .flatMap { v -> Observable.just(ShareImageSaver.saveViewAsImage(v, fileName)) }
            .subscribeOn(WorkSchedulers.io())
            .observeOn(UiSchedulers.mainThread())
            .unsubscribeOn(WorkSchedulers.io())
            .subscribe(object : SimpleDisposableObserver<Boolean>(host) {
                override fun onNext(saveResult: Boolean) {
                    super.onNext(saveResult)
                    if (saveResult) {
                        // A successful save posts the module's fromType so listeners can react; a
                        // false result or an exception only shows the failure toast.
                        EventBus.getDefault().post(ShareHolders.IndexHolder(shareConfig.shareModule.fromType))
                        AppToast.makeShortToast(R.string.save_pic_in_local_success)
                    } else {
                        AppToast.makeShortToast(R.string.save_pic_in_local_failure)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    AppToast.makeShortToast(R.string.save_pic_in_local_failure)
                }
            })
    }


    override fun onStart(platform: SHARE_MEDIA?) {
    }

    override fun onResult(platform: SHARE_MEDIA?) {
        finishWithToast(R.string.share_ok)
        EventBus.getDefault().post(ShareHolders.ShareCount(platform, shareConfig.shareModule.fromType))
    }

    override fun onError(platform: SHARE_MEDIA?, throwable: Throwable) {
        FileLogger.error(
            ShareHelper::class.java.simpleName,
            "分享失败：" + throwable.message
        )
        finishWithToast(R.string.share_error)
    }

    override fun onCancel(platform: SHARE_MEDIA?) {
        finishWithToast(R.string.share_cancel)
    }

    /**
     * 保存所在界面为图片
     */
    fun saveViewCapture(mShareScrollView: View?) {
        activity ?: return
        if (mShareScrollView != null) {
            saveViewToLocal(mShareScrollView)
        } else {
            AppToast.makeShortToast(R.string.save_pic_in_local_failure)
        }
    }

    fun publishMomentTask() {
        taskRunner.shareImage(shareConfig) {
            // Posted as sticky, so the image path is still delivered to a subscriber that
            // registers after this call.
            EventBus.getDefault().postSticky(ShareHolders.StringHolder(shareConfig.imagePath))
            // The publish screen opens only when the host is a YmBasicActivity; for other hosts
            // the sticky event is still posted.
            val host = activity as? YmBasicActivity
            host?.let {
                val intent = Intent()
                intent.setClassName(it, "com.fenvatia.haoqing.community.publish.PublishMomentActivity")
                intent.putExtra("extDataId", "")
                intent.putExtra("publishType", shareConfig.publishType)
                intent.putExtra("publish_content", "")
                intent.putExtra("share_course", "")
                intent.putExtra("fromType", shareConfig.shareModule.fromType)
                intent.putExtra("ramMode", shareConfig.shareHQCommunityRamMode)
                it.startActivity(intent)
            }
        }
    }
}
