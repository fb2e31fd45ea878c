/*
 * Builds shareable images of the weight-detail and body-composition screens and opens the share
 * sheet with them. Each public method starts an RxJava chain. The chain captures a
 * NestedScrollView into a bitmap on the main thread. For weight details it also renders that
 * bitmap inside a temporary ShareWeightView and captures that view as well. The result is observed
 * on the main thread, where a YMShareConfig is built and passed to ShareLauncher. A loading dialog
 * is shown when the subscription starts and hidden on either result or error, as long as the
 * activity is a YmBasicActivity that is not finishing.
 */
package app.bodycomposition

import io.reactivex.ObservableSource
import io.reactivex.Observable
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import app.date.NumberUtils
import app.logging.FileLogger
import app.share2.ShareLauncher
import app.share4.ViewBitmapCapture
import com.fenvatia.haoqing.ui.ActivityStack
import app.util2.ShareImageUtil
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean
import com.fenvatia.haoqing.logic.share.PublishTypeEnum
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.haoqing.logic.share.config.YMShareKeyboardConfig
import com.fenvatia.haoqing.logic.share.config.YMShareMultiContentBean
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum
import com.fenvatia.haoqing.scale.R
import com.fenvatia.haoqing.ui.activity.YmBasicActivity
import com.fenvatia.haoqing.ui.activity.main.share.NewShareBodyGradeView
import com.fenvatia.haoqing.ui.activity.main.share.NewShareWeightChangeView
import com.fenvatia.haoqing.ui.activity.main.share.NewShareWeightDataView
import com.fenvatia.haoqing.ui.activity.zalvadex.history.share.ShareWeightView
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 体重/体组分分享辅助类
 */
class WeightShareHelper(val activity: Activity) {

    /**
     * 分享体重详情
     *
     * 将 scrollContentView 截图后生成分享长图并弹出分享。
     *
     * @param scrollContentView 需要截图的 NestedScrollView
     * @param hiddenShareContainer 隐藏的分享容器
     * @param shareContentScrollView 承载分享内容的 NestedScrollView
     * @param hiddenShareLayout 放置分享视图的布局
     * @param weightInfo 体重数据
     * @param currentUser 用户信息
     */
    @SuppressLint("CheckResult")
    fun shareWeightDetails(
        scrollContentView: NestedScrollView?,
        hiddenShareContainer: GeneralRoundConstraintLayout?,
        shareContentScrollView: NestedScrollView?,
        hiddenShareLayout: LinearLayout?,
        weightInfo: WeightChart?,
        currentUser: UserBase,
    ) {
        // Every nullable view must be present and the activity must be a non-finishing
        // FragmentActivity; otherwise the call does nothing and shows no dialog. The
        // FragmentActivity check is what makes the supportFragmentManager cast in onNext valid.
        if (weightInfo != null &&
            !activity.isFinishing &&
            activity is FragmentActivity &&
            scrollContentView != null &&
            hiddenShareContainer != null &&
            shareContentScrollView != null &&
            hiddenShareLayout != null
        ) {
            // The steps run in order: capture the page, make the hidden container visible, add and
            // capture the share view. subscribeOn(io) only affects the initial emission, because
            // loadBitmapFromView switches to the main thread before any view work. The synchronous
            // flatMaps that follow therefore also run there, which addView requires.
            loadBitmapFromView(activity, scrollContentView)
                .flatMap { viewBitmap ->
                    showLayoutWithBitmap(hiddenShareContainer, viewBitmap)
                }
                .flatMap { bitmap ->
                    buildShareWeightView(
                        weightInfo, currentUser, hiddenShareLayout,
                        shareContentScrollView, bitmap,
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(object : SimpleDisposableObserver<Bitmap>(activity) {
                    // Runs when the subscription begins, before any capture, so the dialog covers
                    // the whole capture-and-compose time.
                    override fun onStart() {
                        super.onStart()
                        if (activity is YmBasicActivity &&
                            !(activity as YmBasicActivity).isFinishing
                        ) {
                            (activity as YmBasicActivity).showLoadDialog(false)
                        }
                    }

                    // The dialog is hidden before the share sheet opens so the two do not overlap.
                    override fun onNext(decodedBitmap: Bitmap) {
                        if (activity is YmBasicActivity &&
                            !(activity as YmBasicActivity).isFinishing
                        ) {
                            (activity as YmBasicActivity).hideLoadDialog()
                        }

                        val keyboardConfig = YMShareKeyboardConfig(true, true)

                        // The displayed weight is formatted by formatFloatHalfUp with a scale of
                        // 2.
                        val shareBean = ShareModuleBean(
                            16,
                            "体重详情",
                            NumberUtils.formatFloatHalfUp(weightInfo.weight, 2)
                        )

                        // Uses the SCROLL category with the composed long image as the share
                        // bitmap and a health picture path for the saved file.
                        val shareConfig = YMShareConfig.Builder(
                            activity,
                            2,
                            shareBean,
                            ShareCategoryEnum.SCROLL,
                            PublishTypeEnum.WEIGHT,
                            keyboardConfig
                        )
                            .withImagePath(ShareImageUtil.createHealthPicPath(activity))
                            .withShareBitmap(decodedBitmap)
                            .withHQCommunityRamMode(4)
                            .withShareMaxSize(800)
                            .build()

                        ShareLauncher(
                            activity,
                            (activity as FragmentActivity).supportFragmentManager,
                            shareConfig
                        ).showShare()

                        // Each share adds a new ShareWeightView in buildShareWeightView. Removing
                        // it here, after the launcher has the bitmap, keeps later shares from
                        // stacking old views in the hidden layout.
                        hiddenShareLayout.removeAllViews()
                        shareContentScrollView.visibility = View.GONE
                    }

                    // Undoes the same temporary layout as the success path and also resets
                    // scrollContentView's background to transparent. No share is shown.
                    override fun onError(e: Throwable) {
                        if (activity is YmBasicActivity &&
                            !(activity as YmBasicActivity).isFinishing
                        ) {
                            (activity as YmBasicActivity).hideLoadDialog()
                        }
                        hiddenShareLayout.removeAllViews()
                        shareContentScrollView.visibility = View.GONE
                        scrollContentView?.setBackgroundColor(Color.TRANSPARENT)
                    }
                })
        }
    }

    /**
     * 分享体组分
     *
     * @param bodyImageScrollView 需要截图的 NestedScrollView
     * @param weightInfo 体重数据
     * @param currentUser 用户信息
     * @param onShowLoading 截图完成、隐藏加载框后的回调
     */
    fun shareBodyComposition(
        bodyImageScrollView: NestedScrollView?,
        weightInfo: WeightChart?,
        currentUser: UserBase,
        onShowLoading: (() -> Unit)?,
    ) {
        // Returns silently under the same kind of conditions as shareWeightDetails, so no dialog
        // appears and onShowLoading is never called.
        if (weightInfo == null || activity.isFinishing || activity !is FragmentActivity || bodyImageScrollView == null) {
            return
        }
        // A single capture; the flatMap passes the bitmap through unchanged, so onNext receives
        // the raw screenshot of bodyImageScrollView.
        loadBitmapFromView(activity, bodyImageScrollView)
            .flatMap { shareBitmap ->
                Observable.just(shareBitmap)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(object : SimpleDisposableObserver<Bitmap>(activity) {
                override fun onStart() {
                    super.onStart()
                    if (activity is YmBasicActivity &&
                        !(activity as YmBasicActivity).isFinishing
                    ) {
                        (activity as YmBasicActivity).showLoadDialog(false)
                    }
                }

                override fun onNext(decodedBitmap: Bitmap) {
                    if (activity is YmBasicActivity &&
                        !(activity as YmBasicActivity).isFinishing
                    ) {
                        (activity as YmBasicActivity).hideLoadDialog()
                    }

                    FileLogger.debug("jdoe", "decode bitmap")
                    // Called after the dialog is hidden and before the share sheet is built. It is
                    // not called on error.
                    onShowLoading?.invoke()

                    // 无体脂数据时只分享单页
                    if (weightInfo.fat <= 0f) {
                        // The single-page path is used when fat is zero or negative. It pairs the
                        // screenshot with a NewShareWeightChangeView under IMAGE_SHOW, and its
                        // early return skips the multi-tab setup.
                        val shareBean = ShareModuleBean(16, "身体成分", "身体成分")
                        val keyboardConfig = YMShareKeyboardConfig(true, true)

                        val shareConfig = YMShareConfig.Builder(
                            activity,
                            2,
                            shareBean,
                            ShareCategoryEnum.IMAGE_SHOW,
                            PublishTypeEnum.BODY,
                            keyboardConfig
                        )
                            .withImagePath(ShareImageUtil.createPhysicalPicPath(activity))
                            .withShareBitmap(decodedBitmap)
                            .withShareView(NewShareWeightChangeView(activity, weightInfo, currentUser))
                            .withHQCommunityRamMode(4)
                            .build()

                        ShareLauncher(
                            activity,
                            (activity as FragmentActivity).supportFragmentManager,
                            shareConfig
                        ).showShare()
                        return
                    }

                    // 有体脂数据时走多 Tab 分享
                    val multiTabList = ArrayList<String>().apply {
                        // Tab titles are added in the same order as contentList below, so title n
                        // matches content n.
                        add(ResourceUtils.getString(R.string.share_tab_1))
                        add(ResourceUtils.getString(R.string.share_tab_2))
                        add(ResourceUtils.getString(R.string.share_tab_3))
                    }

                    // Only view1 carries the screenshot; views 2 and 3 are built from weightInfo
                    // alone. In this path the bitmap is not set on the config directly.
                    val view1 = NewShareWeightDataView(activity, decodedBitmap, currentUser)
                    val view2 = NewShareWeightChangeView(activity, weightInfo, currentUser)
                    val view3 = NewShareBodyGradeView(activity, weightInfo, currentUser)

                    val contentList = ArrayList<YMShareMultiContentBean>().apply {
                        add(YMShareMultiContentBean(view1, null))
                        add(YMShareMultiContentBean(view2, null))
                        add(YMShareMultiContentBean(view3, null))
                    }

                    val shareBean = ShareModuleBean(16, "身体成分", "身体成分")
                    val keyboardConfig = YMShareKeyboardConfig(false, true)

                    val shareConfig = YMShareConfig.Builder(
                        activity,
                        2,
                        shareBean,
                        ShareCategoryEnum.MULTI_TAB,
                        PublishTypeEnum.BODY,
                        keyboardConfig
                    )
                        .withImagePath(ShareImageUtil.createHealthPicPath(activity))
                        .withShareMultiTabList(multiTabList)
                        .withHQCommunityRamMode(4)
                        .withShareMultiContentList(contentList)
                        .withShareMaxSize(800)
                        .build()

                    ShareLauncher(
                        activity,
                        (activity as FragmentActivity).supportFragmentManager,
                        shareConfig
                    ).showShare()
                }

                // Only the dialog is hidden; no views were added in this flow, so there is nothing
                // else to undo.
                override fun onError(e: Throwable) {
                    if (activity is YmBasicActivity &&
                        !(activity as YmBasicActivity).isFinishing
                    ) {
                        (activity as YmBasicActivity).hideLoadDialog()
                    }
                }
            })
    }

    // ==================== 辅助方法 ====================

    /**
     * 在主线程对 NestedScrollView 截图
     */
    private fun loadBitmapFromView(
        activity: Activity?,
        baseScrollView: NestedScrollView,
    ): Observable<Bitmap> {
        // observeOn(main) moves the finishing check and the capture onto the main thread. A caller
        // that subscribes on io still captures the view on the UI thread.
        return Observable.just(baseScrollView)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { scrollView ->
                if (activity == null || activity.isFinishing) {
                    // If the activity is gone or finishing, no capture is taken and an error is
                    // emitted.
                    Observable.error<Bitmap>(IllegalStateException("Activity is finishing"))
                } else {
                    // A new Point is passed on each call, so no size state is shared between
                    // captures.
                    Observable.just(
                        ShareImageUtil.captureScrollViewWithSize(
                            scrollView, Point()
                        )
                    )
                }
            }
    }

    /**
     * 设置分享布局可见，然后传递 bitmap
     */
    private fun showLayoutWithBitmap(
        shareLayout: GeneralRoundConstraintLayout,
        baseBitmap: Bitmap,
    ): Observable<Bitmap> {
        // The visibility change goes through ActivityStack's UI-thread helper, and the bitmap is
        // returned at once without waiting for that change to apply.
        ActivityStack.getInstance().runOnUiThread {
            shareLayout.visibility = View.VISIBLE
        }
        return Observable.just(baseBitmap)
    }

    /**
     * 构建分享体重视图并返回长图
     */
    private fun buildShareWeightView(
        weightInfo: WeightChart,
        currentUser: UserBase,
        shareLayout: LinearLayout,
        shareScrollView: NestedScrollView,
        baseBitmap: Bitmap,
    ): ObservableSource<Bitmap> {
        // The captured page bitmap is given to ShareWeightView, and the view is attached to
        // shareLayout. Both happen on the main thread because the upstream chain was moved there
        // in loadBitmapFromView.
        val shareWeightView = ShareWeightView(activity, weightInfo, currentUser, baseBitmap)
        shareLayout.addView(shareWeightView)
        shareScrollView.visibility = View.VISIBLE
        // captureBitmap itself waits before capturing, which gives the view that was just added and
        // made visible time to be measured and drawn; the thread is not blocked.
        return ViewBitmapCapture().captureBitmap(shareWeightView)
    }
}
