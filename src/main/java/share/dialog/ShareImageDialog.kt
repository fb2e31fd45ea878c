/*
 * Shows a full-screen bottom dialog that previews share content and offers share, download and
 * cancel buttons. createInstance stores the ShareHelper and the listener, then onViewCreated runs
 * bindViews, bindShareButtons and initData in that order, all reading shareEngine.shareConfig.
 * When the config holds a view, that view is moved into the card and captured into a bitmap about
 * 200 ms later, and the bitmap is written back to the config. Each button hands off to the
 * listener and reportShare, then closes the dialog if autoDismiss is set. shareImageView is shared
 * state that tracks which view the download button saves.
 */
package share.dialog

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.fenvatia.haoqing.ui.ActivityStack
import app.date.DensityUtils
import app.logging.FileLogger
import app.share2.ShareMediaNames
import app.ui.setThrottledClickListener
import app.util2.ShareImageUtil
import com.umeng.socialize.bean.SHARE_MEDIA
import com.fenvatia.scale.R
import com.fenvatia.haoqing.logic.share.compose.base.YMShareBottomLayout
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum
import com.fenvatia.haoqing.ui.activity.YmBasicActivity
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import share3.ShareHelper
import java.util.concurrent.TimeUnit

@StabilityInferred(parameters = 0)
class ShareImageDialog : BaseShareDialog() {

    companion object {
        @JvmStatic
        fun createInstance(shareEngine: ShareHelper, actionListener: Listener?): ShareImageDialog {
            // The engine and listener are only stored here. Nothing is read from them until
            // onViewCreated, so the dialog must be created through this method for the config to
            // be available.
            val dialog = ShareImageDialog()
            dialog.shareEngine = shareEngine
            dialog.actionListener = actionListener
            dialog.setStyle(STYLE_NORMAL, R.style.BottomFullScreenDialogTheme)
            return dialog
        }
    }
    private var shareContentCard: CardView? = null
    private var contentRoot: ConstraintLayout? = null
    private var imgRegionRoot: View? = null
    private var imageRegion: ImageView? = null
    private var bottomLayout: YMShareBottomLayout? = null
    private var switchBackground: View? = null
    private var scrollView: NestedScrollView? = null

    /**
     * This is the view saveImage receives. It stays null until initData shows a bitmap or a
     * capture succeeds, so a download pressed earlier passes null.
     */
    private var shareImageView: View? = null

    private var actionListener: Listener? = null

    private fun bindViews(root: View) {
        contentRoot = root.findViewById(R.id.layout_share_content_root)
        shareContentCard = root.findViewById(R.id.ym_share_view_region_content)
        imageRegion = root.findViewById(R.id.ym_share_img_region_content)
        bottomLayout = root.findViewById(R.id.ym_share_action_region)
        switchBackground = root.findViewById(R.id.ym_share_switch_background)
        scrollView = root.findViewById(R.id.ym_share_content_scroll_view)
        imgRegionRoot = root.findViewById(R.id.ym_share_img_region_root)

        // The keyboard config decides whether the community, download and cancel buttons are
        // shown. Without an engine, the layout defaults stay in place.
        bottomLayout?.let { llv ->
            shareEngine?.let { eng ->
                val keyboardConfig = eng.shareConfig.shareKeyboardConfig
                llv.setCommunityVisible(keyboardConfig.hQCommunityEnable)
                llv.setDownloadVisible(keyboardConfig.downloadLocalEnable)
                llv.setCancelVisible(keyboardConfig.cancelEnable)
            }
        }

        // Only the SCROLL category moves the content down. Every other category keeps the layout
        // margin.
        shareEngine?.shareConfig?.shareCategory?.let {
            if (it == ShareCategoryEnum.SCROLL)
                adjustTopMargin()
        }
    }

    private fun initData() {
        val config = shareEngine?.shareConfig
        if (config == null) return
        val shareView = config.shareView
        // There are three exclusive cases. A supplied view wins over a bitmap, and with neither,
        // the scroll area, card and image region are all hidden.
        if (shareView != null) {
            scrollView?.visibility = View.VISIBLE
            shareContentCard?.let { cardView ->
                cardView.visibility = if (config.shareCategory == ShareCategoryEnum.IMAGE_HIDE) View.INVISIBLE else View.VISIBLE
                if (shareView is View) {
                    (shareView.parent as? ViewGroup)?.removeView(shareView)
                    cardView.addView(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    shareView.initData()
                    // The capture is scheduled after the view is attached. shareImageView is
                    // switched to the card only once the capture succeeds.
                    loadShareBitmap(shareView)
                }
            }
            imgRegionRoot?.visibility = View.GONE
        } else {
            val shareBitmap = config.shareBitmap
            if (shareBitmap != null) {
                scrollView?.visibility = View.VISIBLE
                shareContentCard?.visibility = View.GONE
                imgRegionRoot?.let {
                    it.visibility = if (config.shareCategory == ShareCategoryEnum.IMAGE_HIDE) View.INVISIBLE else View.VISIBLE
                    imageRegion?.setImageBitmap(shareBitmap)
                }
                // On the bitmap path, the download button saves the image view that shows that
                // bitmap.
                shareImageView = imageRegion
            } else {
                scrollView?.visibility = View.GONE
                shareContentCard?.visibility = View.GONE
                imgRegionRoot?.visibility = View.GONE
            }
        }
    }

    /**
     * Every share button runs through a throttled listener. The listener callbacks map as follows:
     * WeChat to primary, Sina to secondary, WeChat circle to tertiary, QQ to quaternary, community
     * to quinary.
     */
    private fun bindShareButtons() = bottomLayout?.run {
        shareWeChatCircleView.setThrottledClickListener { onWeChatCircleClick() }
        shareWeChatView.setThrottledClickListener { onWeChatClick() }
        shareQQView.setThrottledClickListener { onQqClick() }
        shareSinaView.setThrottledClickListener { onSinaClick() }
        // Here `this` is the bottom layout, so its context decides whether the community share is
        // reported.
        shareHQCommunityView.setThrottledClickListener { onHqCommunityClick(this) }
        shareDownloadView.setThrottledClickListener { onDownloadClick() }
        shareCancelView.setThrottledClickListener { onCancelClick() }
    }

    /**
     * 调整内容根布局的顶部边距
     */
    fun adjustTopMargin() {
        contentRoot?.let { root ->
            // 获取当前 LayoutParams，并设置新的顶部边距
            val layoutParams = root.layoutParams as? ViewGroup.MarginLayoutParams
            // If the root's params are not MarginLayoutParams, nothing changes. Assigning the
            // params back makes the view lay out again with the 88 dp margin.
            layoutParams?.let {
                it.topMargin = DensityUtils.dpToPx(root.context, 88f)
                root.layoutParams = it
            }
        }
    }

    private fun onWeChatCircleClick() {
        actionListener?.onTertiary()
        reportShare(ShareMediaNames.getDisplayName(SHARE_MEDIA.WEIXIN_CIRCLE))
        dismissIfAutoDismiss()
    }

    private fun onWeChatClick() {
        actionListener?.onPrimary()
        reportShare(ShareMediaNames.getDisplayName(SHARE_MEDIA.WEIXIN))
        dismissIfAutoDismiss()
    }

    private fun onQqClick() {
        actionListener?.onQuaternary()
        reportShare(ShareMediaNames.getDisplayName(SHARE_MEDIA.QQ))
        dismissIfAutoDismiss()
    }

    private fun onSinaClick() {
        actionListener?.onSecondary()
        reportShare(ShareMediaNames.getDisplayName(SHARE_MEDIA.SINA))
        dismissIfAutoDismiss()
    }

    private fun onHqCommunityClick(view: View) {
        actionListener?.onQuinary()
        if (view.context != null) {
            reportShare(getString(R.string.ym_share_hq_community))
        }
        dismissIfAutoDismiss()
    }

    /**
     * Download does not notify the listener and does not report a share. It only saves
     * shareImageView.
     */
    private fun onDownloadClick() {
        saveImage(shareImageView)
        dismissIfAutoDismiss()
    }

    /**
     * Cancel always closes the dialog, whatever autoDismiss says, and it is one of the few ways
     * out because isCancelable is false.
     */
    private fun onCancelClick() {
        dismiss()
    }

    private fun setActionListener(listener: Listener?) {
        this.actionListener = listener
    }

    /**
     * With no engine the dialog stays open. Dismissal after a share depends entirely on the
     * keyboard config.
     */
    private fun dismissIfAutoDismiss() {
        val engine = shareEngine
        if (engine != null && engine.shareConfig.shareKeyboardConfig.autoDismiss) {
            dismiss()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window fills the screen, anchors to the bottom and dims what lies behind it by 0.7,
        // with a transparent background so the layout draws its own panel.
        dialog?.window?.apply {
            // 设置背景透明
            setBackgroundDrawableResource(android.R.color.transparent)
            // 获取当前的 LayoutParams
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            attributes.dimAmount = 0.7f
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.ym_share_dialog_img, container, false)
        // Turning off cancelable means back presses and outside touches do not close the dialog.
        // Only the buttons, or the auto-dismiss logic, can.
        isCancelable = false
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // dismiss is requested when there is no engine, but binding still runs. The steps below
        // reach the engine only through safe calls, so a null engine skips their config-driven
        // parts.
        shareEngine ?: run { dismiss() }
        bindViews(view)
        bindShareButtons()
        initData()
    }

    @SuppressLint("CheckResult")
    fun loadShareBitmap(shareView: View) {
        val activity = ActivityStack.getInstance().currentActivity()
        // The loading dialog belongs to the current activity, so the capture is skipped when there
        // is no activity or it is finishing.
        activity ?: return
        if (activity.isFinishing) return
        // The 200 ms delay lets the newly added view be laid out before it is captured. The
        // observeOn right after it makes the capture run on the main thread.
        Observable.timer(200, TimeUnit.MILLISECONDS) // 延时 200 毫秒
            .flatMap { Observable.just(shareView) }
            .observeOn(AndroidSchedulers.mainThread()) // 切换到主线程
            .flatMap { view ->
                if (view == null) {
                    Observable.error<Bitmap>(Throwable("shareView is null or activity is finish"))
                }
                Observable.just(ShareImageUtil.captureView(shareView))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .doOnDispose { if (activity is YmBasicActivity) activity.hideLoadDialog() }
            .subscribe(object : Observer<Bitmap> {

                override fun onSubscribe(d: Disposable) {
                    // Any earlier capture still pending is disposed first, so only the latest
                    // subscription updates the config and shareImageView. The loading dialog is
                    // shown while the capture runs.
                    captureDisposable?.dispose()
                    captureDisposable = d
                    if (activity is YmBasicActivity) activity.showLoadDialog(false)
                }
                // A successful capture stores the bitmap in the shared config and points the
                // download at the card holding the captured view.
                override fun onNext(bitmap: Bitmap) {
                    if (activity is YmBasicActivity) activity.hideLoadDialog()
                    shareEngine?.shareConfig.let{
                        it?.shareBitmap = bitmap
                    }
                    shareImageView = shareContentCard
                }

                // A failed capture is logged and the loading dialog is hidden. shareImageView
                // keeps its previous value.
                override fun onError(e: Throwable) {
                    FileLogger.logError("生成分享bitmap失败 $e")
                    if (activity is YmBasicActivity) activity.hideLoadDialog()
                }

                override fun onComplete() {}
            })
    }
}
