package com.fenvatia.haoqing.community.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.PopupWindowCompat
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.export.bean.MomentBean
import com.fenvatia.haoqing.medal.export.bean.MedalBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import io.reactivex.disposables.Disposable
import kotlin.math.roundToInt
import medal3.MedalService
import medal3.resolve
import medal.export.MedalRepository
import observer.HttpObserver
import analytics2.SensorsTracker
import app.date.DensityUtils
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.expendfunction.click
/**
 * Full-screen popup that, after a successful medal fetch for "moments", shows the moment's
 * thumbnail with the first medal's level progress, and closes on a background tap or after a
 * timer.
 */
@StabilityInferred(parameters = 0)
class MomentShareWindow(context: Context?) : PopupWindow(context) {

    /**
     * Created on first use, so no repository exists until showForMoment runs with a non-null
     * moment.
     */
    val service by lazy { MedalRepository() }

    /**
     * Assigned in init before bindViews, which looks up every lateinit view inside it.
     */
    private var rootView: View
    private lateinit var mBgView: View
    private lateinit var contentLayout: View
    private lateinit var momentImg: ImageDraweeView
    private lateinit var titleLayout: LinearLayout
    private lateinit var progressLayout: LinearLayout
    private lateinit var startLvTv: TextView
    private lateinit var endLvTv: TextView
    private lateinit var nextLevelProgress: ProgressBar
    private lateinit var nextLevelLayout: LinearLayout
    private lateinit var medalImg: ImageDraweeView
    private lateinit var medalNameTv: TextView
    private lateinit var medalLayout: ConstraintLayout
    private lateinit var nextLevelCountTv: TextView
    private lateinit var medalNameTvBg: ImageView
    /**
     * Stays null until a successful, non-empty response arrives; while null, a tap on
     * nextLevelLayout does nothing.
     */
    private var medal: MedalBean? = null

    init {
        // Both dimensions match the parent, so mBgView can cover the screen and catch taps outside
        // the content.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // A focusable popup takes focus, so key events such as Back go to it.
        isFocusable = true
        // Fully transparent, so only the inflated layout's own views are visible.
        val dw = ColorDrawable(Color.argb(0, 0, 0, 0))
        setBackgroundDrawable(dw)
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.layout_moment_share_window, null)
        // A clickable root consumes taps that no child handles, so they do not fall through to
        // views underneath.
        rootView.isClickable = true
        setContentView(rootView)
        // The sub-panel type layers this window above the application window it is attached to.
        PopupWindowCompat.setWindowLayoutType(this, WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL)
        // Must run after setContentView, because every lookup goes through rootView.
        bindViews()
    }

    fun bindViews() {
        mBgView = rootView.findViewById(R.id.bgView)
        contentLayout = rootView.findViewById(R.id.contentLayout)
        momentImg = rootView.findViewById(R.id.bigImgView)
        titleLayout = rootView.findViewById(R.id.titleLayout)
        progressLayout = rootView.findViewById(R.id.progressLayout)
        startLvTv = rootView.findViewById(R.id.startLvTv)
        endLvTv = rootView.findViewById(R.id.endLvTv)
        nextLevelProgress = rootView.findViewById(R.id.nextLevelProgress)
        nextLevelLayout = rootView.findViewById(R.id.nextLevelLayout)
        // These ids come from another module's R class, so the shared medal layout must be part of
        // this window's layout.
        medalImg = rootView.findViewById(com.fenvatia.scale.R.id.iv_medal)
        medalNameTv = rootView.findViewById(com.fenvatia.scale.R.id.tv_medal_name)
        medalLayout = rootView.findViewById(com.fenvatia.scale.R.id.medalLayout)
        nextLevelCountTv = rootView.findViewById(R.id.nextLevelCountTv)
        medalNameTvBg = rootView.findViewById(com.fenvatia.scale.R.id.medalNameTvBg)

        // A maximum of 100 lets the percentage from showForMoment be used as the progress
        // directly.
        nextLevelProgress.max = 100

        nextLevelLayout.click {
            medal?.let { medal ->
                MedalService.DEFAULT.resolve().showMedalDialog(
                    context,
                    medal,
                    medal.category,
                    UserInfoUtil.getInstance().getStoredUId(),
                    3
                )
                SensorsTracker.getInstance().trackMedalDetailView(medal.name, "话题")
            }
        }
        // Goes through the overridden dismiss, so the pending auto-dismiss is cancelled too.
        mBgView.setOnClickListener {
            dismiss()
        }
    }

    /**
     * A null moment does nothing. Otherwise medals are fetched on every call, and the popup
     * appears only when the request succeeds with at least one medal; errors are ignored.
     */
    fun showForMoment(moment: MomentBean?) {
        moment?.let {
            service.fetchModuleRelativeMedals("moments")
                .subscribe(object : HttpObserver<HttpResponse<List<MedalBean>>>() {
                    override fun onNext(t: HttpResponse<List<MedalBean>>) {
                        if (t.checkIsAskSuccess(false) && !t.data.isEmpty()) {
                            // Set before showAtLocation so the animation applies to this showing.
                            animationStyle = R.style.MomentSharePopAnim
                            // The unattached content view has no window token; the host activity's does.
                            val host = generateSequence(rootView.context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } as Activity?
                            showAtLocation(host?.window?.decorView ?: rootView, Gravity.BOTTOM, 0, 0)
                            // Each showing restarts the countdown.
                            startAutoDismissTimer()
                            // Type 1 with images shows the first image, type 2 shows the video
                            // cover, and anything else hides the image and centers the title.
                            val isVideo = moment.type == 2
                            if (moment.type == 1 && moment.imgUrlList.size > 0) {
                                momentImg.loadImageResized(moment.imgUrlList[0], imageSize)
                            } else if (isVideo) {
                                momentImg.loadImageResized(moment.videoImgUrl, imageSize)
                            } else {
                                titleLayout.gravity = Gravity.CENTER
                                momentImg.visibility = View.GONE
                            }
                            // Only the first medal in the list is used, both here and by the
                            // detail-dialog click.
                            medal = t.data[0]
                            val levelString =
                                rootView.context.getString(R.string.level_string)
                            // The start label is one level below the medal's level, e.g. level 3
                            // gives labels 2 and 3.
                            startLvTv.text =
                                String.format(levelString, medal!!.level - 1)
                            endLvTv.text = String.format(levelString, medal!!.level)
                            progressLayout.visibility = View.VISIBLE
                            // Converting threshold to Float makes the division fractional, e.g.
                            // currentStep 3, threshold 4 gives 0.75 × 100 = 75.
                            nextLevelProgress.progress =
                                (medal!!.currentStep / medal!!.threshold
                                    .toFloat() * 100).roundToInt()
                            // The remaining count is threshold minus currentStep, e.g. 4 − 3 = 1.
                            nextLevelCountTv.text = String.format(
                                rootView.context.getString(
                                    R.string.moment_count_string
                                ), medal!!.threshold - medal!!.currentStep
                            )

                            // The medal views are made visible only once a medal has been
                            // received.
                            medalLayout.visibility = View.VISIBLE
                            medalNameTvBg.visibility = View.VISIBLE
                            medalImg.visibility = View.VISIBLE
                            medalNameTv.visibility = View.VISIBLE
                            medalImg.loadImageResized(medal!!.icon, iconSize)
                            medalNameTv.text = medal!!.name
                        }
                    }

                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                })

        }
    }

    /**
     * Computed in pixels on first access and reused for every thumbnail load.
     */
    val imageSize by lazy {
        DensityUtils.dpToPx(context, 76f)
    }

    val iconSize by lazy {
        DensityUtils.dpToPx(context, 20f)
    }

    /**
     * One shared Runnable instance, so removeCallbacks can match the task that postDelayed queued.
     */
    private val dismissTask by lazy {
        Runnable { dismiss() }
    }

    /** 10 秒后自动关闭弹窗 */
    fun startAutoDismissTimer() {
        // Removing first keeps only a single pending dismissal, so a repeated showing pushes the
        // deadline back to a full 10 000 ms.
        ActivityStack.getInstance().getHandler().removeCallbacks(dismissTask)
        ActivityStack.getInstance().getHandler().postDelayed(dismissTask, 10000)
    }

    fun cancelAutoDismiss() {
        ActivityStack.getInstance().getHandler().removeCallbacks(dismissTask)
    }

    /**
     * Cancelling first keeps a queued task from calling dismiss again after the popup has already
     * closed.
     */
    override fun dismiss() {
        cancelAutoDismiss()
        super.dismiss()
    }
}
