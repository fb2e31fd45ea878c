/*
 * Shows a bottom, full-screen share dialog whose content comes from a YMShareEngine config. The
 * content is one of three things: a custom share view placed in a card, a supplied bitmap shown in
 * an image view, or nothing. A custom view is turned into a bitmap after a short delay through an
 * RxJava chain. ShareBitmapObserver then writes that bitmap into the config's shareBitmap and
 * shows and hides the host activity's loading dialog around the capture. onViewCreated runs
 * initViews, initClickActions and initData in that order, so the views and bottom-bar settings
 * exist before clicks are bound and content is filled.
 */
package com.fenvatia.haoqing.logic.share.compose

import android.annotation.SuppressLint
import android.app.Activity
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.logic.share.compose.base.YMShareBottomLayout
import com.fenvatia.haoqing.logic.share.compose.engine.YMShareEngine
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.activity.YmBasicActivity
import com.fenvatia.scale.lib.util.ImageCompressor
import com.fenvatia.scale.R
import com.fenvatia.utils.common.DensityUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Built through newInstance, which attaches the engine before any lifecycle callback reads it.
 */
class YMShareImgDialog : YMBaseShareDialog() {

    private var contentRoot: ConstraintLayout? = null

    private var cardView: CardView? = null

    private var imageView: ImageView? = null

    private var bottomLayout: YMShareBottomLayout? = null

    private var switchBackground: View? = null

    private var scrollView: NestedScrollView? = null

    private var imgRegionRoot: View? = null

    /**
     * The view the download button hands to shareView(). initData sets it to imageView for bitmap
     * content, and a finished capture switches it to cardView.
     */
    private var shareView: View? = null

    /**
     * The capture in flight. ShareBitmapObserver replaces it on subscribe and clears it on a
     * result or an error, and onDestroyView disposes it.
     */
    private var captureDisposable: Disposable? = null

    companion object {

        @JvmStatic
        fun newInstance(shareEngine: YMShareEngine): YMShareImgDialog {
            val fragment = YMShareImgDialog()
            fragment.setShareEngine(shareEngine)
            fragment.setStyle(STYLE_NORMAL, R.style.BottomFullScreenDialogTheme)
            return fragment
        }
    }

    private fun dismissIfAutoDismiss() {
        // With no engine, config or keyboard config, the dialog stays open.
        val shareConfig = shareEngine?.config?.shareKeyboardConfig ?: return
        if (shareConfig.autoDismiss) {
            dismiss()
        }
    }

    /**
     * Schedules a capture 200 ms after the call, for example right after initData has added the
     * view to the card. It does nothing when there is no top activity or that activity is
     * finishing.
     */
    @SuppressLint("CheckResult")
    private fun shareViewAsImage(shareView: View) {
        // 获取当前栈顶Activity
        val activity = ActivityStack.getInstance().topActivity ?: return
        if (activity.isFinishing) {
            return
        }
        // The capture runs on the main thread because of the first observeOn, since it draws a
        // view. subscribeOn(Schedulers.io()) only sets where subscription starts, and the observer
        // receives its calls on the main thread.
        Observable.timer(200L, TimeUnit.MILLISECONDS)
            .flatMap { wrapShareView(shareView, it) }
            .observeOn(AndroidSchedulers.mainThread()).flatMap { captureShareBitmap(shareView, it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io()).subscribe(ShareBitmapObserver(activity, this))
    }

    /**
     * Ignores the timer tick and emits the given view, turning the delay into a stream of that
     * view.
     */
    private fun wrapShareView(shareView: View, it: Long): Observable<View> {
        return Observable.just(shareView)
    }

    /**
     * Draws the view into a bitmap with ImageCompressor and emits it as a single item.
     */
    private fun captureShareBitmap(shareView: View, it: View?): Observable<Bitmap> {
        if (it == null) {
            Observable.error<Bitmap>(Throwable("shareView is null or activity is finish"))
        }
        return Observable.just(ImageCompressor.captureBitmap(shareView))
    }

    private fun initViews(view: View) {
        contentRoot = view.findViewById(R.id.layout_share_content_root)
        cardView = view.findViewById(R.id.ym_share_view_region_content)
        imageView = view.findViewById(R.id.ym_share_img_region_content)
        bottomLayout = view.findViewById(R.id.ym_share_action_region)
        switchBackground = view.findViewById(R.id.ym_share_switch_background)
        scrollView = view.findViewById(R.id.ym_share_content_scroll_view)
        imgRegionRoot = view.findViewById(R.id.ym_share_img_region_root)

        // 绑定配置文件
        bottomLayout?.let { bottomLayout ->
            val config = shareEngine?.config ?: return@let
            val keyboardConfig = config.shareKeyboardConfig
            bottomLayout.setHqCommunityVisible(keyboardConfig.HQCommunityEnable)
            bottomLayout.setDownloadVisible(keyboardConfig.downloadLocalEnable)
            bottomLayout.setCancelVisible(keyboardConfig.cancelEnable)
        }

        // 展示的主View模式
        switchBackground?.let { switchBackground ->
            val shareEngine = shareEngine ?: return@let
            // The button is visible only when switchBackgroundEnable is exactly true. A null
            // config gives GONE.
            switchBackground.visibility = if (shareEngine.config?.shareKeyboardConfig?.switchBackgroundEnable == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Clicks are guarded by a 500 ms interval. Each click calls prepare() on the custom
            // share view and, if it is a View, captures it again, which replaces the bitmap stored
            // in the config.
            switchBackground.click(500L) {
                val customShareView = shareEngine.config?.shareView
                customShareView?.prepare()
                val shareView = shareEngine.config?.shareView
                if (shareView != null && shareView is View) {
                    shareViewAsImage(shareView)
                }
            }
        }
        val config = shareEngine?.config
        // Only the SCROLL category shifts the content down.
        if (config?.shareCategory == ShareCategoryEnum.SCROLL) {
            applyScrollTopMargin()
        }
    }

    /** 滚动模式：内容区顶部外边距设为 88dp */
    private fun applyScrollTopMargin() {
        val root = contentRoot ?: return
        // Skipped when the root's layout params carry no margins.
        val lp = root.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.topMargin = DensityUtils.dp2px(root.context, 88f)
        root.layoutParams = lp
    }

    private fun initClickActions() {
        bottomLayout?.let { bottomLayout ->
            bottomLayout.shareWeChatCircleView.click {
                shareToWeixinCircle()
                dismissIfAutoDismiss()
            }
            bottomLayout.shareWeChatView.click {
                shareToWeixin()
                dismissIfAutoDismiss()
            }
            bottomLayout.shareQQView.click {
                shareToQq()
                dismissIfAutoDismiss()
            }
            bottomLayout.shareSinaView.click {
                shareToSina()
                dismissIfAutoDismiss()
            }
            bottomLayout.shareHQCommunityView.click {
                shareToCommunity()
                dismissIfAutoDismiss()
            }
            bottomLayout.shareDownloadView.click {
                // Passes the shareView field as it stands: imageView for bitmap content, cardView
                // once a capture has finished, and null before that in custom-view mode.
                shareView(shareView)
                dismissIfAutoDismiss()
            }
            // Cancel always dismisses, whatever autoDismiss says. It is the only way out, since
            // the dialog is not cancelable.
            bottomLayout.shareCancelView.click {
                dismiss()
            }
        }
    }

    private fun initData() {
        shareEngine?.let { engine ->
            val config = engine.config ?: return@let
            val shareView = config.shareView
            val shareBitmap = config.shareBitmap
            // There are three cases: bitmap only, nothing, or a custom share view. When both a
            // view and a bitmap are set, the view wins.
            if (shareView == null) {
                // 分享位图或者不分享
                if (shareBitmap != null) {
                    scrollView?.visibility = View.VISIBLE
                    cardView?.visibility = View.GONE
                    imgRegionRoot?.let { imgRegionRoot ->
                        imgRegionRoot.visibility = if (config.shareCategory != ShareCategoryEnum.IMAGE_HIDE) View.VISIBLE else View.INVISIBLE
                        imageView?.setImageBitmap(shareBitmap)
                    }
                    this.shareView = imageView
                } else {
                    scrollView?.visibility = View.GONE
                    cardView?.visibility = View.GONE
                    imgRegionRoot?.visibility = View.GONE
                }
            } else {
                // 分享图像资源
                scrollView?.visibility = View.VISIBLE
                // Without a cardView, nothing is added and no capture starts.
                cardView?.let { cardView ->
                    cardView.visibility =
                        if (config.shareCategory != ShareCategoryEnum.IMAGE_HIDE) View.VISIBLE else View.INVISIBLE
                    shareView.let {
                        // Only a share view that is also a View gets attached. It is first removed
                        // from any old parent, since addView rejects a child that already has one.
                        // The explicit -1/-2 give it match_parent width and wrap_content height.
                        if (it is View) {
                            // 将shareView添加到cardView上
                            if (it.parent is ViewGroup) {
                                (it.parent as ViewGroup).removeView(it)
                            }
                            // !! 需要明确 LayoutParams
                            cardView.addView(
                                it,
                                -1,
                                -2
                            )
                            // The view is filled after it is attached and before the capture is
                            // scheduled, so the bitmap shows the filled content.
                            it.initData()
                            shareViewAsImage(it)
                        }
                    }
                }
                // In custom-view mode the plain image region is never shown.
                imgRegionRoot?.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.ym_share_dialog_img, container, false)
        // Back presses and outside taps do not close the dialog. Closing goes through cancel or
        // autoDismiss.
        this.isCancelable = false
        // requestFeature must run before content is added to the window, so it is done here,
        // before the dialog gets its view.
        dialog?.let { d -> d.window?.let { window -> window.requestFeature(Window.FEATURE_NO_TITLE) } }
        return view
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.dialog?.let { dialog ->
            dialog.window?.let { window ->
                val shareCategory = shareEngine?.config?.shareCategory
                // isImageHide is true for every category other than IMAGE_HIDE, including a null
                // category. That case gets a gray background, and IMAGE_HIDE gets a transparent
                // one.
                val isImageHide = shareCategory != ShareCategoryEnum.IMAGE_HIDE
                val bgRes = if (isImageHide) R.color.gray else R.color.transparent
                window.setBackgroundDrawableResource(bgRes)

                val params = window.attributes
                // Anchored to the bottom and stretched to full width and height.
                params.gravity = Gravity.BOTTOM
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.MATCH_PARENT
                window.attributes = params

                params.dimAmount = if (isImageHide) 1.0f else 0.7f
            }
        }
    }

    override fun onDestroyView() {
        // A disposed capture never reaches onNext or onError, so the loading dialog it opened is
        // hidden here instead.
        captureDisposable?.let {
            it.dispose()
            (activity as? YmBasicActivity)?.hideLoadDialog()
        }
        captureDisposable = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val engine = shareEngine
        if (engine == null) {
            dismiss()
        }
        initViews(view)

        // 配置
        initClickActions()
        // 数据
        initData()
    }

    /**
     * Receives the capture result on the main thread and moves it into the engine config and the
     * dialog's fields.
     */
    class ShareBitmapObserver(
        private val activity: Activity,
        private val dialog: YMShareImgDialog
    ) : Observer<Bitmap> {
        override fun onSubscribe(d: Disposable) {
            // Cancels any earlier capture still running, so only the latest one from initData or a
            // background switch updates the config.
            dialog.captureDisposable?.dispose()
            dialog.captureDisposable = d
            // 显示加载框
            activity.let {
                if (it is YmBasicActivity) {
                    it.showLoadDialog(false)
                }
            }
        }

        override fun onNext(t: Bitmap) {
            // 隐藏加载框
            activity.let {
                if (it is YmBasicActivity) {
                    it.hideLoadDialog()
                }
            }
            // The bitmap replaces config.shareBitmap, and shareView now points to cardView, so a
            // later download shares the card that holds the rendered view.
            dialog.captureDisposable = null
            dialog.shareEngine?.config?.shareBitmap = t
            dialog.shareView = dialog.cardView
        }

        override fun onError(e: Throwable) {
            // On failure the config keeps its previous bitmap and shareView is left unchanged.
            dialog.captureDisposable = null
            // 隐藏加载框
            activity.let {
                if (it is YmBasicActivity) {
                    it.hideLoadDialog()
                }
            }
        }

        /**
         * Nothing to do here, because the single bitmap was already handled in onNext.
         */
        override fun onComplete() {
        }
    }
}
