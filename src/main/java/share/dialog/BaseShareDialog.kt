/*
 * Base for share dialogs that sends each platform action to a ShareHelper and then reports which
 * platform was used. Each shareTo method calls the engine first, then reportShare. reportShare
 * posts a NamedCount event on the default EventBus and, for any fromType other than 16, also
 * tracks the share in SensorsTracker. show switches ToggleState off. dismiss switches it back on
 * after running the config's dismissAction and, if autoRecycledBitmap is set, recycling and
 * clearing the shared bitmap. While shareEngine is null, the share, save and report calls do
 * nothing.
 */
package share.dialog

import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.FragmentManager
import app.dialog.BaseDialogFragment
import app.logging.FileLogger
import app.share.ShareHolders
import app.share2.ShareMediaNames
import analytics2.SensorsTracker
import analytics2.ToggleState
import com.umeng.socialize.bean.SHARE_MEDIA
import io.reactivex.disposables.Disposable
import com.fenvatia.haoqing.base.view.R
import org.greenrobot.eventbus.EventBus
import share3.ShareHelper

abstract class BaseShareDialog : BaseDialogFragment() {

    /**
     * Must be assigned before the dialog is shown. While it is null, the share, save, report and
     * dismiss cleanup steps are all skipped.
     */
    var shareEngine: ShareHelper? = null

    /** The running card capture; a new one or the dialog's dismiss disposes it. */
    protected var captureDisposable: Disposable? = null

    override fun onDismiss(dialog: DialogInterface) {
        // Disposing first means a capture still in flight no longer reaches its observer, so it
        // cannot store a bitmap after the dialog is gone.
        captureDisposable?.dispose()
        super.onDismiss(dialog)
    }

    /**
     * 保存当前分享的界面图片到本地
     */
    open fun saveImage(shareView: View?) {
        shareEngine?.saveViewCapture(shareView)
    }

    open fun shareToHQCommunity() {
        shareEngine?.publishMomentTask()
        // The label is read from resources, so no report is sent while the fragment has no
        // context.
        context?.let { reportShare(it.getString(R.string.ym_share_hq_community)) }

    }

    open fun shareToQQ() {
        shareEngine?.shareToQq()
        reportShare(ShareMediaNames.getDisplayName(SHARE_MEDIA.QQ))
    }

    open fun shareToSina() {
        shareEngine?.shareToSina()
        reportShare(ShareMediaNames.getDisplayName(SHARE_MEDIA.SINA))
    }

    open fun shareToWeChat() {
        shareEngine?.shareToWeixin()
        reportShare(ShareMediaNames.getDisplayName(SHARE_MEDIA.WEIXIN))
    }

    open fun shareToWeChatCircle() {
        shareEngine?.shareToWeixinCircle()
        reportShare(ShareMediaNames.getDisplayName(SHARE_MEDIA.WEIXIN_CIRCLE))
    }

    fun reportShare(sharePlatformName: String) {
        shareEngine?.let {
            val shareModule = it.shareConfig.shareModule
            // Every share is counted on the event bus, including the fromType that is kept out of
            // tracking below.
            EventBus.getDefault().post(ShareHolders.NamedCount(sharePlatformName, shareModule.fromType))
            if (shareModule.fromType != 16) {
                SensorsTracker.getInstance().trackAppShare(
                    it.shareConfig.shareModule,
                    sharePlatformName
                )
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        shareEngine?.let {
            val config = it.shareConfig
            // dismissAction runs before the bitmap cleanup, so it can still read shareBitmap.
            config.dismissAction?.invoke()
            // The bitmap is only recycled when the config opts in. Clearing the field afterwards
            // means later readers see null rather than a recycled bitmap.
            if (config.autoRecycledBitmap && null != config.shareBitmap) {
                config.shareBitmap?.let { bitmap ->
                    if (!bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                }
                it.shareConfig.shareBitmap = null
            }
        }
        FileLogger.logError("====shareEngine====$shareEngine    dismiss ======")
        // Undoes the switch made in show. It also sets the toggle to true when dismiss runs
        // without a matching show.
        ToggleState.getInstance().isEnabled = true
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        ToggleState.getInstance().isEnabled = false
    }
}
