/*
 * Full-screen bottom dialog that previews the share content above a row of platform buttons. The
 * content is either a share view hosted in a card or a ready-made bitmap. onViewCreated runs
 * bindViews, bindShareButtons and initData in that order; bindViews also applies the keyboard
 * config's visibility flags. For a hosted view, loadShareBitmap waits 200 ms, captures the view on
 * the main thread and hands the result to ShareBitmapObserver. The observer stores the bitmap in
 * the share config and makes the card the download target.
 */
package share.dialog

import observer.HttpObserver
import io.reactivex.Observable
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.date.DensityUtils
import com.fenvatia.haoqing.expendfunction.click
import app.util2.ShareImageUtil
import com.fenvatia.scale.R
import com.fenvatia.haoqing.logic.share.compose.base.YMShareBottomLayout
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum
import com.fenvatia.haoqing.ui.activity.YmBasicActivity
import schedulers.RxSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import share3.ShareHelper
import com.fenvatia.haoqing.ui.ActivityStack
import java.util.concurrent.TimeUnit

class ShareDialogFragment :
    BaseShareDialog() {

    private var rootLayout: ConstraintLayout? = null
    private var scrollView: NestedScrollView? = null
    private var contentCard: CardView? = null
    private var contentImage: ImageView? = null
    private var imageRegionRoot: View? = null
    private var bottomLayout: YMShareBottomLayout? = null
    private var switchBackground: View? = null
    /**
     * The view that the download button saves. In bitmap mode it is the image view, after a
     * successful capture it is the card, and it stays null when neither is set.
     */
    private var shareImageView: View? = null


    companion object {

        @JvmStatic
        fun newInstance(shareEngine: ShareHelper): ShareDialogFragment {
            return ShareDialogFragment().apply {
                // The engine is set straight on the field, and the bottom full-screen theme is
                // applied before the dialog is created.
                this.shareEngine = shareEngine
                setStyle(STYLE_NORMAL, R.style.BottomFullScreenDialogTheme)
            }
        }
    }

    private fun bindViews(view: View) {
        rootLayout = view.findViewById(R.id.layout_share_content_root)
        contentCard = view.findViewById(R.id.ym_share_view_region_content)
        contentImage = view.findViewById(R.id.ym_share_img_region_content)
        bottomLayout = view.findViewById(R.id.ym_share_action_region)
        switchBackground = view.findViewById(R.id.ym_share_switch_background)
        scrollView = view.findViewById(R.id.ym_share_content_scroll_view)
        imageRegionRoot = view.findViewById(R.id.ym_share_img_region_root)

        // Shows or hides the community, download and cancel buttons from the keyboard config.
        // Without an engine, the buttons keep their layout defaults.
        bottomLayout?.let {
            shareEngine?.let { engine ->
                val config = engine.shareConfig
                it.setCommunityVisible(config.shareKeyboardConfig.hQCommunityEnable)
                it.setDownloadVisible(config.shareKeyboardConfig.downloadLocalEnable)
                it.setCancelVisible(config.shareKeyboardConfig.cancelEnable)
            }
        }

        switchBackground?.let {
            shareEngine?.let { engine ->
                it.visibility =
                    if (engine.shareConfig.shareKeyboardConfig.switchBackgroundEnable) View.VISIBLE else View.GONE
                it.click(500L) {
                    // Reloads the share view and captures it again, so the stored shareBitmap
                    // follows the newly loaded content. A shareView that is not a View only gets
                    // load().
                    engine.shareConfig.shareView?.load()
                    (engine.shareConfig.shareView as? View)?.let { shareView ->
                        loadShareBitmap(shareView)
                    }
                }
            }
        }

        // For the SCROLL category the content root is pushed 88 dp down from the top.
        if (shareEngine?.shareConfig?.shareCategory == ShareCategoryEnum.SCROLL) {
            adjustTopMargin()
        }
    }

    private fun adjustTopMargin() {
        rootLayout?.let { root ->
            val params = root.layoutParams as? ViewGroup.MarginLayoutParams
            // If the root does not have margin params, the margin is left alone. Reassigning
            // layoutParams makes the root apply the changed margin.
            params?.let {
                it.topMargin = DensityUtils.dpToPx(root.context, 88f)
                root.layoutParams = it
            }
        }
    }

    private fun initData() {
        val engine = shareEngine ?: return
        val shareConfig = engine.shareConfig ?: return
        val shareView = shareConfig.shareView

        // There are three cases. A share view is hosted in the card and captured later, a ready
        // bitmap is shown in the image region, or, with neither, the whole preview is hidden.
        if (null != shareView) {
            scrollView?.visibility = View.VISIBLE
            contentCard?.let { card ->
                card.visibility = if (shareConfig.shareCategory != ShareCategoryEnum.IMAGE_HIDE) View.VISIBLE else View.INVISIBLE
                (shareView as? View)?.let { view ->
                    if (view.parent is ViewGroup) {
                        (view.parent as ViewGroup).removeView(view)
                    }
                    card.addView(
                        view,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // The view is initialised only after it is attached to the card, and only then
                    // is its capture scheduled.
                    shareView.initData()
                    loadShareBitmap(view)
                }
            }
            imageRegionRoot?.visibility = View.GONE
        } else {
            val shareBitmap = shareConfig.shareBitmap
            if (null != shareBitmap) {
                scrollView?.visibility = View.VISIBLE
                contentCard?.visibility = View.GONE
                imageRegionRoot?.let {
                    it.visibility = if (shareConfig.shareCategory != ShareCategoryEnum.IMAGE_HIDE) View.VISIBLE else View.INVISIBLE
                    contentImage?.setImageBitmap(shareBitmap)
                }
                // In bitmap mode the download button saves the image view directly, and no capture
                // is needed.
                shareImageView = contentImage
            } else {
                scrollView?.visibility = View.GONE
                contentCard?.visibility = View.GONE
                imageRegionRoot?.visibility = View.GONE
            }
        }
    }

    /**
     * 根据需要自动关闭分享界面
     */
    private fun autoDismissIfNeeded() {
        shareEngine?.let {
            // When autoDismiss is false, the dialog stays open after a share or download.
            if (it.shareConfig.shareKeyboardConfig.autoDismiss) {
                dismiss()
            }
        }
    }

    /**
     * 生成分享的位图,延时一段时间再去生成
     */
    @SuppressLint("CheckResult")
    private fun loadShareBitmap(view: View) {
        val activity = ActivityStack.getInstance().currentActivity()
        // The activity is needed for the loading dialog. Nothing is captured when there is no
        // current activity or it is finishing.
        if (null == activity || activity.isFinishing) {
            return
        }
        // The 200 ms timer gives the view added in initData time to go through layout before
        // captureView reads it.
        Observable.timer(200L, TimeUnit.MILLISECONDS)
            .flatMap {
                Observable.just(view)
            }
            .observeOn(RxSchedulers.mainThread())
            .flatMap {
                if (it == null) {
                    Observable.error<Bitmap>(Throwable("shareView is null or activity is finish"))
                }
                // captureView runs on the main thread, because observeOn switches there before
                // this flatMap.
                Observable.just(
                    ShareImageUtil.captureView(view)
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(RxSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .doOnDispose { (activity as? YmBasicActivity)?.hideLoadDialog() }
            .subscribe(ShareBitmapObserver(activity))
    }

    /**
     * 绑定分享到各个平台的事件
     */
    private fun bindShareButtons() {
        // Each platform button shares and reports through the base class, then closes the dialog
        // only if autoDismiss is set. The cancel button always closes it.
        bottomLayout?.let { layout ->
            layout.shareWeChatCircleView.click {
                shareToWeChatCircle()
                autoDismissIfNeeded()
            }
            layout.shareWeChatView.click {
                shareToWeChat()
                autoDismissIfNeeded()
            }
            layout.shareQQView.click {
                shareToQQ()
                autoDismissIfNeeded()
            }
            layout.shareSinaView.click {
                shareToSina()
                autoDismissIfNeeded()
            }
            layout.shareHQCommunityView.click {
                shareToHQCommunity()
                autoDismissIfNeeded()
            }
            layout.shareDownloadView.click {
                // Before a capture finishes in view mode, this passes the current shareImageView,
                // which may still be null.
                saveImage(shareImageView)
                autoDismissIfNeeded()
            }
            layout.shareCancelView.click {
                dismiss()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog?.window ?: return
        // This is true for every category except IMAGE_HIDE, which gets a transparent background
        // and a lighter dim.
        val isImageCategory = shareEngine?.shareConfig?.shareCategory != ShareCategoryEnum.IMAGE_HIDE
        window.setBackgroundDrawableResource(if (isImageCategory) R.color.gray else R.color.transparent)

        // The window is anchored to the bottom and stretched to fill the screen.
        val lp = window.attributes.apply {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        window.attributes = lp
        lp.dimAmount = if (isImageCategory) 1f else 0.7f
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        val view =  inflater.inflate(R.layout.ym_share_dialog_img,container,false)
        // Back presses and outside touches do not close the dialog; only the buttons or code can.
        setCancelable(false)
        dialog?.apply {
            // The title feature has to be requested before the dialog's content is set.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (shareEngine == null) {
            dismiss()
        }

        // bindViews has to run before initData, because initData reads the views it binds.
        bindViews(view)
        bindShareButtons()
        initData()
    }

    /**
     * 分享的图片生成订阅观察者
     */
    inner class ShareBitmapObserver(private val activity: Activity) : HttpObserver<Bitmap>() {

        /**
         * Only one capture is kept at a time. The previous one is disposed, which also hides its
         * loading dialog, and the new one is stored so that dismiss can dispose it.
         */
        override fun onSubscribe(d: Disposable) {
            captureDisposable?.dispose()
            captureDisposable = d
            if (activity is YmBasicActivity) {
                activity.showLoadDialog(false)
            }
        }

        override fun onNext(t: Bitmap) {
            if (activity is YmBasicActivity) {
                activity.hideLoadDialog()
            }
            // Replaces any earlier bitmap in the config, which dismiss may later recycle. From now
            // on, download saves the card.
            shareEngine?.shareConfig?.shareBitmap = t
            shareImageView = contentCard
        }

        override fun onComplete() {
        }

        /**
         * On failure nothing is stored, and shareImageView keeps its previous value.
         */
        override fun onError(e: Throwable) {
            if (activity is YmBasicActivity) {
                activity.hideLoadDialog()
            }
        }
    }
}
