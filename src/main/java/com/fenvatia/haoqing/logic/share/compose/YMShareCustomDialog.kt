/*
 * Shows a bottom-sheet share dialog that previews the share content held in the share engine's
 * config and passes the chosen platform on to a listener. create sets the engine, listener and
 * theme. onViewCreated then binds views, wires clicks and fills the preview, in that order. When
 * the config holds a share view, it is moved into the card and captured to a bitmap after a short
 * delay. That bitmap is written back into the config, and the card becomes the view used for
 * saving. With only a bitmap, the image view shows it and is used for saving instead.
 */
package com.fenvatia.haoqing.logic.share.compose

import android.annotation.SuppressLint
import android.content.DialogInterface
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
import androidx.fragment.app.DialogFragment
import com.umeng.socialize.bean.SHARE_MEDIA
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
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import logging.Logger
import media.ShareMediaMapper

/**
 * 自定义分享 Dialog（底部弹出样式）
 *
 * 支持两种分享内容：
 * 1. 继承 [com.fenvatia.haoqing.logic.share.compose.base.ShareContentView]，自定义布局填充到 shareCardView
 * 2. 传递 Bitmap（优先自定义 View > Bitmap），直接展示图片
 *
 * 布局结构（ym_share_dialog_img.xml）：
 * - ym_share_view_region_content  → 自定义 ShareContentView 容器（CardView）
 * - ym_share_img_region_content   → Bitmap 图片展示（ImageView）
 * - ym_share_action_region        → 分享操作区
 *
 */
class YMShareCustomDialog: YMBaseShareDialog() {


    /**
     * These stay null until bindViews runs, so every use goes through a safe call.
     */
    private var contentRoot: ConstraintLayout? = null
    private var contentScrollView: NestedScrollView? = null
    private var switchBackground: View? = null
    private var shareCardView: CardView? = null
    private var shareImageView: ImageView? = null
    private var imageRegionRoot: View? = null
    private var shareActionLayout: YMShareBottomLayout? = null

    /** 用于生成分享图片的 View */
    private var shareTargetView: View? = null

    /** 分享行为回调 */
    private var shareActionListener: ShareActionListener? = null

    /** 截图任务 */
    private var captureDisposable: Disposable? = null

    companion object {
        @JvmStatic
        fun create(shareEngine: YMShareEngine, listener: ShareActionListener?): YMShareCustomDialog {
            // Engine and listener are set before the fragment attaches, so onViewCreated can
            // already read the config.
            return YMShareCustomDialog().apply {
                setShareEngine(shareEngine)
                setShareActionListener(listener)
                setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomFullScreenDialogTheme)
            }
        }

        /**
         * Turns the timer tick into the share view; the tick value itself is not used.
         */
        private fun wrapShareView(
            shareView: View,
            aLong: Long?
        ): ObservableSource<View> = Observable.just(shareView)

        private fun captureShareView(
            shareView: View,
            view: View?
        ): ObservableSource<Bitmap> {
            if (view == null) {
                Observable.error<Throwable>(Throwable("shareView is null or activity is finish"))
            }
            // The capture runs on the thread this flatMap is called on, which in loadShareBitmap
            // is the main thread because of the observeOn before it.
            return Observable.just(ImageCompressor.captureBitmap(shareView))
        }
    }

    private fun setShareActionListener(listener: ShareActionListener?) {
        this.shareActionListener = listener
    }

    // ========== 初始化 ==========

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val rootView = inflater.inflate(R.layout.ym_share_dialog_img, container, false)
        // Back press and outside touches do not close the dialog, so only the action buttons or
        // code can dismiss it.
        isCancelable = false
        // Must run before the window content is set up, which is why it sits in onCreateView.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (getShareEngine() == null) {
            dismiss()
        }
        // The order matters: clicks and initData read the fields that bindViews fills, and
        // loadShareBitmap later reads shareCardView.
        bindViews(view)
        bindClickActions()
        initData()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With a transparent background and a full-screen window, the inflated layout alone
        // decides where the sheet sits and how it looks.
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = params
            params.dimAmount = 0.7f
        }
    }

    // ========== 视图绑定 ==========

    private fun bindViews(view: View) {
        contentRoot = view.findViewById(R.id.layout_share_content_root)
        shareCardView = view.findViewById(R.id.ym_share_view_region_content)
        shareImageView = view.findViewById(R.id.ym_share_img_region_content)
        shareActionLayout = view.findViewById(R.id.ym_share_action_region)
        switchBackground = view.findViewById(R.id.ym_share_switch_background)
        contentScrollView = view.findViewById(R.id.ym_share_content_scroll_view)
        imageRegionRoot = view.findViewById(R.id.ym_share_img_region_root)

        // Each optional button's enabled state comes from the engine config's keyboard settings.
        shareActionLayout?.let { layout ->
            getShareEngine()?.let {
                val keyboardConfig = it.getConfig().shareKeyboardConfig
                layout.setHqCommunityEnabled(keyboardConfig.hqCommunityEnable)
                layout.setDownloadLocalEnabled(keyboardConfig.downloadLocalEnable)
                layout.setCancelEnabled(keyboardConfig.cancelEnable)
            }
        }

        // For the SCROLL category, the content root is pushed down 88 dp.
        if (getShareEngine()?.getConfig()?.shareCategory == ShareCategoryEnum.SCROLL) {
            applyScrollTopMargin()
        }
    }

    private fun applyScrollTopMargin() {
        contentRoot?.let { root ->
            val params = root.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            // dp is converted to pixels for the device density, for example 88 dp at density 3
            // gives 264 px. If the params are not margin params, the earlier return leaves the
            // layout unchanged.
            params.topMargin = DensityUtils.dp2px(root.context, 88f)
            root.layoutParams = params
        }
    }

    // ========== 点击事件 ==========

    private fun bindClickActions() {
        // Each platform button calls the listener first, then reports the platform name through
        // onSharePlatformChosen, then closes the dialog only if autoDismiss is set.
        shareActionLayout?.let { layout ->
            layout.shareWeChatCircleView.click {
                shareActionListener?.onWeChatCircle()
                onSharePlatformChosen(ShareMediaMapper.toPlatformName(SHARE_MEDIA.WEIXIN_CIRCLE))
                dismissAfterAction()
            }
            layout.shareWeChatView.click {
                shareActionListener?.onWeChat()
                onSharePlatformChosen(ShareMediaMapper.toPlatformName(SHARE_MEDIA.WEIXIN))
                dismissAfterAction()
            }
            layout.shareQQView.click {
                shareActionListener?.onQQ()
                onSharePlatformChosen(ShareMediaMapper.toPlatformName(SHARE_MEDIA.QQ))
                dismissAfterAction()
            }
            layout.shareSinaView.click {
                shareActionListener?.onSina()
                onSharePlatformChosen(ShareMediaMapper.toPlatformName(SHARE_MEDIA.SINA))
                dismissAfterAction()
            }
            layout.shareHQCommunityView.click {
                shareActionListener?.onCommunity()
                // getString needs an attached context, so the community name is reported only
                // while one exists.
                context?.let {
                    onSharePlatformChosen(getString(R.string.ym_share_hq_community))
                }
                dismissAfterAction()
            }
            layout.shareDownloadView.click {
                // Saves whatever shareTargetView points to at the moment of the click; before the
                // capture's onNext runs, it is still unset on the custom-view path.
                saveViewAsImage(shareTargetView)
                dismissAfterAction()
            }
            // Cancel always dismisses, whatever autoDismiss says.
            layout.shareCancelView.click {
                dismiss()
            }
        }
    }

    // ========== 数据初始化 ==========

    private fun initData() {
        // Without an engine config, every region keeps its inflated visibility.
        val config = getShareEngine()?.getConfig() ?: return
        val shareView = config.shareView

        // A custom share view takes priority, and when it exists the bitmap branch is never
        // reached.
        if (shareView != null) {
            contentScrollView?.visibility = View.VISIBLE
            shareCardView?.let { card ->
                card.visibility = if (config.shareCategory != ShareCategoryEnum.IMAGE_HIDE) View.VISIBLE else View.INVISIBLE

                // The config value is used only when it is a View; otherwise the card stays empty
                // and no capture starts.
                if (shareView is View) {
                    // A view can have only one parent, so it is detached first; addView would
                    // throw if it still had one.
                    if (shareView.parent is ViewGroup) {
                        (shareView.parent as ViewGroup).removeView(shareView)
                    }
                    card.addView(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // initData runs after attaching so the view fills itself while inside the
                    // card.
                    shareView.initData()
                    loadShareBitmap(shareView)
                }
            }
            // The plain image region is hidden because the card holds the preview.
            imageRegionRoot?.visibility = View.GONE
            return
        }

        val shareBitmap = config.shareBitmap
        // Bitmap-only path: the card is hidden and the image view both shows the bitmap and serves
        // as the save target.
        if (shareBitmap != null) {
            contentScrollView?.visibility = View.VISIBLE
            shareCardView?.visibility = View.GONE

            imageRegionRoot?.let { root ->
                root.visibility = if (config.shareCategory != ShareCategoryEnum.IMAGE_HIDE) View.VISIBLE else View.INVISIBLE
                shareImageView?.setImageBitmap(shareBitmap)
            }
            shareTargetView = shareImageView
        } else {
            // With neither a view nor a bitmap, all preview regions are hidden and only the action
            // area remains.
            contentScrollView?.visibility = View.GONE
            shareCardView?.visibility = View.GONE
            imageRegionRoot?.visibility = View.GONE
        }
    }

    // ========== 加载分享 Bitmap ==========

    @SuppressLint("CheckResult")
    private fun loadShareBitmap(shareView: View) {
        // The loading dialog is shown on the top activity, so no capture starts if there is none
        // or it is finishing.
        val activity = ActivityStack.getInstance().topActivity ?: return
        if (activity.isFinishing) return

        // The 200 ms delay gives the newly added share view time to lay out before it is drawn
        // into a bitmap.
        Observable.timer(200, TimeUnit.MILLISECONDS)
            .flatMap { wrapShareView(shareView, it) }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { captureShareView(shareView, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .doOnDispose { (activity as? YmBasicActivity)?.hideLoadDialog() }
            .subscribe(object : Observer<Bitmap> {
                // The bitmap is stored in the shared config so the engine can use it when sharing,
                // and saving now uses the card instead of the image view.
                override fun onNext(bitmap: Bitmap) {
                    (activity as? YmBasicActivity)?.hideLoadDialog()
                    getShareEngine()?.getConfig()?.shareBitmap = bitmap
                    shareTargetView = shareCardView
                }

                override fun onComplete() = Unit

                override fun onError(e: Throwable) {
                    // On failure the config keeps its previous bitmap and shareTargetView stays
                    // unchanged.
                    Logger.d("生成分享bitmap失败 $e")
                    (activity as? YmBasicActivity)?.hideLoadDialog()
                }

                // The disposable is kept so onDismiss can cancel a pending capture. The loading
                // dialog shown here is hidden on next, on error or on dispose.
                override fun onSubscribe(d: Disposable) {
                    captureDisposable = d
                    (activity as? YmBasicActivity)?.showLoadDialog(false)
                }
            })
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cancelling before super stops a late capture from writing into the config after the
        // dialog has closed, and doOnDispose then hides the loading dialog.
        captureDisposable?.dispose()
        super.onDismiss(dialog)
    }

    // ========== 分享结果处理 ==========

    private fun dismissAfterAction() {
        // autoDismiss must be exactly true, so a missing engine or config keeps the dialog open.
        if (getShareEngine()?.getConfig()?.shareKeyboardConfig?.autoDismiss == true) dismiss()
    }
}
