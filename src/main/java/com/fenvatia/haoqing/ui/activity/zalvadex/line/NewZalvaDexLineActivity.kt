/*
 * Runs the body-trend screen: a curve chart and a change-summary panel, driven by period tabs, a
 * weight/fat/muscle selector and a time-of-day line-type popup. Each choice updates local tab
 * state, runs a slide or fade animation, and pushes an Int into one of the PublishSubjects that
 * the presenter reads through the *Intent() methods. The presenter answers through render, which
 * fills the chart, the date title and the stored date range. isAnimating is set by the animators
 * and blocks the tab, selector and date clicks while a swap runs. Analytics go through track(),
 * which merges calls made within 200 ms, and the presenter is bound once in onStart and unbound in
 * onDestroy.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.line

import io.reactivex.Observable
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.BounceInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.HorizontalScrollView
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.WeightBaseService
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.scale.R
import com.fenvatia.haoqing.scale.databinding.ActivityZalvaDexLineBinding
import com.fenvatia.haoqing.oblanor.export.arouter.HiHealthSyncType
import com.fenvatia.haoqing.ui.activity.zalvadex.BaseZalvaDexActivity
import com.fenvatia.haoqing.ui.activity.zalvadex.PeriodPopu
import com.fenvatia.haoqing.ui.activity.zalvadex.calendar.NewZalvaDexCalendarActivity
import com.fenvatia.haoqing.ui.activity.zalvadex.history.NewWeightHistoryActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.lib.application.BaseApplication
import app.util2.ShareImageUtil
import io.reactivex.subjects.PublishSubject
import app.routing.WebViewNavigator
import app.date.DensityUtils
import app.date.StringUtil
import com.fenvatia.haoqing.common.ClickUtils
import app.util7.UserInfoUtil
import app.util7.ViewAnimationHelper
import app.registry.ServiceRegistry
import app.oblanor.route.HiHealthNavigator
import app.api.CourseApi
import app.logging.FileLogger
import app.locator.RecordLocator
import app.ui.setThrottledClickListener
import device.export.AppConstants
import device.export.toJService
import messagepush.route.openRecipeReminder
import analytics2.SensorsTracker
import flags.AppFlags
import com.fenvatia.haoqing.ui.ActivityStack
import schedulers.RxSchedulers
import popup.LineTypePopup
import summary.WeightChartExistChecker

/**
 * 身体趋势曲线页
 */
@Route(path = "/scale/activity/weightsummaryline")
class NewZalvaDexLineActivity :
    BaseZalvaDexActivity<BasePresenter2, ActivityZalvaDexLineBinding>(),
    WeightChartExistChecker {
    /**
     * Guards onStart so the presenter is attached and its intents bound only once per activity
     * instance, even when the activity is stopped and started again.
     */
    private var started: Boolean = false

    /**
     * Kept so onStart and onDestroy can reach the presenter that createPresenter built.
     */
    var mZalvaDexLinePresenter: NewZalvaDexLinePresenter? = null

    /**
     * All of these lateinit views are assigned in initView. Any use before onCreate has called
     * initView throws UninitializedPropertyAccessException.
     */
    lateinit var zalvaDexPeriodSv: HorizontalScrollView
    lateinit var tvPeriodWeek: AppCompatTextView
    lateinit var tvPeriodMonth: AppCompatTextView
    lateinit var tvPeriod90Days: AppCompatTextView
    lateinit var tvPeriodHalfYear: AppCompatTextView
    lateinit var tvPeriodYear: AppCompatTextView
    lateinit var tvPeriodAll: AppCompatTextView
    lateinit var tvBetweenDate: AppCompatTextView
    lateinit var tvShowModeWeight: AppCompatCheckedTextView
    lateinit var tvShowModeFat: AppCompatCheckedTextView
    lateinit var tvShowModeMuscle: AppCompatCheckedTextView
    lateinit var vPeriodIndicator: View
    lateinit var vShowDataTypeIndicator: View
    lateinit var cvCurveLineView: ZalvaDexCurveLineView
    lateinit var vFakeCurveLine: View
    lateinit var vDataChange: ZalvaDexDataChangeView
    lateinit var vFakeChange: View
    lateinit var mConstraintLayout: ConstraintLayout
    lateinit var tvLineType: AppCompatTextView


    /**
     * True while a curve swap or curve fade is running. Period, data-type and date clicks return
     * early while it is set, so a second swap cannot start over a running one.
     */
    private var isAnimating = false

    /**
     * Snapshots of the curve and data-change views, drawn on the fake views during a swap.
     * onAnimationEnd recycles them and sets them back to null.
     */
    private var fakeCurveBitmap: Bitmap? = null
    private var fakeChangeBitmap: Bitmap? = null

    /**
     * PublishSubject only delivers to observers that are subscribed when onNext is called. Clicks
     * made before the presenter subscribes are therefore dropped, not replayed.
     */
    private val periodClickSubject: PublishSubject<Int> = PublishSubject.create()
    private val showDataTypeSubject: PublishSubject<Int> = PublishSubject.create()
    private val showLineTypeSubject: PublishSubject<Int> = PublishSubject.create()
    /**
     * Starts at 1000, which weightType maps to the weight label. Only bindViewState changes it,
     * taking viewState.startIndex, and it is also passed to the calendar screen.
     */
    private var weightTypeCode = 1000
    private val closeGuideSubject: PublishSubject<Boolean> = PublishSubject.create()


    //选择类型标签位置
    private var showModeType = 1
    /**
     * Holds the item code last picked in the line-type popup. 100 to 103 have labels in
     * showTypePopuClick.
     */
    private var lineType = 100
    /**
     * showDays maps this to the analytics label, and showPeriodPopup uses periodType - 1 as the
     * popup's selected index.
     */
    private var periodType = 1 //查看日期类型 1~6

    /**
     * Created lazily on the first showTypePopuClick and reused afterwards, so its item callback is
     * set only once.
     */
    private var typePopup: LineTypePopup? = null

    /**
     * Filled by bindViewState and handed to the calendar screen when the date title is tapped.
     */
    private var rangeStart = 0
    private var rangeEnd = 0
    // 启动时传入的数据查询范围
    private var dataRangeType = 0

    /**
     * Created on first use. Its listener is set again on every showPeriodPopup call.
     */
    private var periodPopup: PeriodPopu? = null

    /**
     * Must run before anything else in onCreate touches the lateinit view fields, because this is
     * where they are assigned.
     */
    private fun initView() {
        mTitleTv?.setText(R.string.body_trend)
        zalvaDexPeriodSv = binding.zalvaDexPeriodSv
        tvPeriodWeek = binding.zalvaDexPeriodWeekTv
        tvPeriodMonth = binding.zalvaDexPeriodMonthTv
        tvPeriod90Days = binding.zalvaDexPeriod90DaysTv
        tvPeriodHalfYear = binding.zalvaDexPeriodHalfAYear
        tvPeriodYear = binding.zalvaDexPeriodAYear
        tvPeriodAll = binding.zalvaDexPeriodAll
        tvBetweenDate = binding.tvBetweenDate
        tvShowModeWeight = binding.zalvaDexShowModeWeightTv
        tvShowModeFat = binding.zalvaDexShowModeFatTv
        tvShowModeMuscle = binding.zalvaDexShowModeMuscleTv
        vPeriodIndicator = binding.zalvaDexPeriodSelectedIndicator
        vShowDataTypeIndicator = binding.zalvaDexShowDataTypeIndicator
        cvCurveLineView = binding.zalvaDexCurveLineView
        vFakeChange = binding.zalvaDexFakeShowModeCl2
        vFakeCurveLine = binding.zalvaDexFakeCurveLineView
        vDataChange = binding.zalvaDexLineDataChangeView
        mConstraintLayout = binding.idZalvaDexView
        tvLineType = binding.tvLineType


        // Each period tab has its own handler. The menu icon opens the same six choices as a
        // popup.
        tvPeriodWeek.setOnClickListener { periodWeekClick() }
        tvPeriodMonth.setOnClickListener { periodMonthClick() }
        tvPeriod90Days.setOnClickListener { period90DaysClick() }
        tvPeriodHalfYear.setOnClickListener { periodHalfYearClick() }
        tvPeriodYear.setOnClickListener { periodYearClick() }
        tvPeriodAll.setOnClickListener { periodAllClick() }
        binding.ivPeriodMenu.setOnClickListener { showPeriodPopup() }

        tvShowModeWeight.setOnClickListener {
            showModeWeightClick()
        }
        tvShowModeFat.setOnClickListener {
            showModeFatClick()
        }
        tvShowModeMuscle.setOnClickListener {
            showModeMuscleClick()
        }

        // Throttled so that quick repeated taps do not open the reminder screen several times.
        binding.tvPushSetting.setThrottledClickListener {
            openRecipeReminder(this, 2)
        }
        // If authorization is already granted it goes straight to the weight sync screen;
        // otherwise it asks for permission first.
        binding.layoutEnterSyncData.setThrottledClickListener {
            if (AppFlags.hiHealthAuthorized) {
                HiHealthNavigator.openSync(this, HiHealthSyncType.WEIGHT)
            } else {
                HiHealthNavigator.openPermission(this)
            }
        }
        binding.layoutOpenSyncData.setThrottledClickListener {
            HiHealthNavigator.openPermission(this)
        }
        // Stores false for the current user and hides the tip at once. On later resumes,
        // refreshSyncVisibility reads isTrackEnabled for the same user to decide whether the tip
        // comes back.
        binding.ivCloseOpenSyncDataTip.setThrottledClickListener {
            ServiceRegistry.getInstance().hw.updateState(
                UserInfoUtil.getInstance().currentUser.userId,
                false
            )
            binding.layoutOpenSyncData.visibility = View.GONE
        }
    }

    /**
     * Returns early while a swap is animating or when weight is already checked, so tapping the
     * active mode does not emit again or replay the animation. The emitted 1000 is the same code
     * that weightType maps to the weight label.
     */
    fun showModeWeightClick() {
        if (isAnimating || tvShowModeWeight.isChecked) return
        showDataTypeSubject.onNext(1000)
        setCheckedIfChanged(tvShowModeWeight, true)
        setCheckedIfChanged(tvShowModeFat, false)
        setCheckedIfChanged(tvShowModeMuscle, false)
        cvCurveLineView.setShowIndicator(false)
        animateShowDataTypeIndicator(tvShowModeWeight)
        showModeType = 1
        // show=false: choosing weight always hides the more-data overlay. The sync-data entry
        // below is shown only in weight mode.
        showMoreDataTip(false, tvShowModeWeight.text.toString(), 0)
        binding.layoutEnterSyncData.visibility = View.VISIBLE
        track()
    }

    /**
     * Mirrors showModeWeightClick with code 1001. It passes type 1, the only type for which
     * showMoreDataTip picks the fat blur background, and it hides the sync-data entry.
     */
    fun showModeFatClick() {
        if (isAnimating || tvShowModeFat.isChecked) return
        showDataTypeSubject.onNext(1001)
        setCheckedIfChanged(tvShowModeFat, true)
        setCheckedIfChanged(tvShowModeWeight, false)
        setCheckedIfChanged(tvShowModeMuscle, false)
        cvCurveLineView.setShowIndicator(false)
        animateShowDataTypeIndicator(tvShowModeFat)
        showModeType = 2
        showMoreDataTip(true, tvShowModeFat.text.toString(), 1)
        binding.layoutEnterSyncData.visibility = View.GONE
        track()
    }

    /**
     * Mirrors the fat handler with code 1002. Its type 2 falls into the else branch of
     * showMoreDataTip and gets the muscle background.
     */
    fun showModeMuscleClick() {
        if (isAnimating || tvShowModeMuscle.isChecked) return
        showDataTypeSubject.onNext(1002)
        setCheckedIfChanged(tvShowModeMuscle, true)
        setCheckedIfChanged(tvShowModeWeight, false)
        setCheckedIfChanged(tvShowModeFat, false)
        cvCurveLineView.setShowIndicator(false)
        animateShowDataTypeIndicator(tvShowModeMuscle)
        showModeType = 3
        showMoreDataTip(true, tvShowModeMuscle.text.toString(), 2)
        binding.layoutEnterSyncData.visibility = View.GONE
        track()
    }

    /**
     * 展示获取更多数据提示
     */
    private fun showMoreDataTip(show: Boolean, title: String, type: Int) {
        // The user counts as having data if there is any stored weight info for the stored user
        // id, or if any device is in the device list. Either one suppresses the overlay.
        val hasBFS =
            WeightBaseService(applicationContext).hasWeightInfo(
                UserInfoUtil.getInstance().storedUId, 0f
            )
        val hasScaleService = toJService(AppConstants).getDeviceList().size > 0

        // show=false hides the overlay. Data present with show=true also returns here without
        // touching the overlay, so it is neither shown nor hidden in that case.
        if (hasScaleService || hasBFS || !show) {
            if (!show) {
                // The fade-out runs only when the blur is actually visible, so repeated weight
                // clicks do not restart it. moreBtn becomes GONE only after its fade ends.
                if (binding.blurView.visibility == View.VISIBLE) {
                    binding.blurView.visibility = View.GONE
                    ViewAnimationHelper.fadeOutView(binding.moreBtn, object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            binding.moreBtn.visibility = View.GONE
                        }
                    })
                }
            }
            return
        }

        // The picked mode's label, for example the fat tab text, is put into the button string.
        binding.moreBtn.text = String.format(getString(R.string.get_more_body_data), title)

        if (type == 1) {
            binding.blurView.setBackgroundResource(R.drawable.blur_fat)
        } else {
            binding.blurView.setBackgroundResource(R.drawable.blur_muscle)
        }
        // The fade-in plays only on the hidden-to-visible change. Switching between fat and muscle
        // while the overlay is showing just swaps the background and the text.
        if (binding.blurView.visibility != View.VISIBLE) {
            binding.blurView.visibility = View.VISIBLE
            ViewAnimationHelper.fadeInView(binding.moreBtn, null)
        }

        // Opens the purchase page for a result with request code 36. The listener is reassigned
        // every time the overlay is refreshed.
        binding.moreBtn.setOnClickListener {
            WebViewNavigator.openMainForResult(
                this@NewZalvaDexLineActivity,
                "https://shop.example/buyScale/",
                36
            )
        }
    }


    /**
     * Toggles the popup: a tap while it is showing dismisses it, otherwise it drops down under
     * anchorView.
     */
    fun showTypePopuClick(anchorView: View?) {
        if (typePopup == null) {
            // The first callback argument is ignored. Only the item code drives the emission, the
            // label and lineType.
            typePopup = LineTypePopup(this) { type, item ->
                typePopup!!.dismiss()
                // The presenter is notified first, then the curve fades in from transparent.
                // animateCurveIn sets isAnimating only while that fade runs.
                showLineTypeSubject.onNext(item)
                cvCurveLineView.setShowIndicator(false)
                animateCurveIn()

                lineType = item
                // Codes outside 100 to 103 are still emitted and stored in lineType, but the label
                // text keeps its old value, and that old text is what track reports.
                when (item) {
                    100 -> {
                        tvLineType.text = getString(R.string.report_type_all)
                    }

                    101 -> {
                        tvLineType.text = getString(R.string.report_type_morn)
                    }

                    102 -> {
                        tvLineType.text = getString(R.string.report_type_noon)
                    }

                    103 -> {
                        tvLineType.text = getString(R.string.report_type_night)
                    }

                    else -> Unit
                }
                track()
            }
            typePopup!!.setOnDismissListener {
            }
        }
        if (typePopup?.isShowing == true) {
            typePopup!!.dismiss()
            return
        }
        // The y offset of minus 8 dp lifts the popup so it overlaps the anchor slightly, and it is
        // aligned to the anchor's right edge.
        typePopup!!.showAsDropDown(
            anchorView,
            0,
            -DensityUtils.dp2px(this, 8f),
            Gravity.RIGHT
        )
    }

    /**
     * The transition is set after super.finish so that the activity uses this slide pair when it
     * closes.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            com.fenvatia.scale.R.anim.activity_animation_slide_from_half_left,
            com.fenvatia.scale.R.anim.activity_animation_slide_to_right
        )
    }

    /**
     * Unlike the data-type clicks, the period handlers do not check whether the tab is already
     * selected. Re-tapping the current tab re-emits its value and replays the swap. Emits 89, the
     * same value for which onCreate triggers this handler from dataRangeType.
     */
    fun period90DaysClick() {
        if (isAnimating) return
        periodClickSubject.onNext(89)
        setTabAlpha(tvPeriodWeek, ALPHA_TAB_INACTIVE)
        setTabAlpha(tvPeriodMonth, ALPHA_TAB_INACTIVE)
        setTabAlpha(tvPeriod90Days, ALPHA_TAB_FULL)
        setTabAlpha(tvPeriodHalfYear, ALPHA_TAB_INACTIVE)
        setTabAlpha(tvPeriodYear, ALPHA_TAB_INACTIVE)
        setTabAlpha(tvPeriodAll, ALPHA_TAB_INACTIVE)
        cvCurveLineView.setShowIndicator(false)
        // True only when the indicator was hidden, as bindViewState does for a highlighted state.
        // It then bounces into place instead of sliding.
        if (setPeriodIndicatorVisibility(View.VISIBLE)) {
            bouncePeriodIndicatorTo(tvPeriod90Days)
        } else {
            animatePeriodIndicatorTo(tvPeriod90Days)
        }
        periodType = 3
        track()
    }

    /**
     * Emits 0 and sets periodType 6, which showDays maps to the all-data label.
     */
    fun periodAllClick() {
        if (isAnimating) return
        periodClickSubject.onNext(0)
        setTabAlpha(tvPeriodWeek, ALPHA_TAB_INACTIVE)
        setTabAlpha(tvPeriodMonth, ALPHA_TAB_INACTIVE)
        setTabAlpha(tvPeriod90Days, ALPHA_TAB_INACTIVE)
        setTabAlpha(tvPeriodHalfYear, ALPHA_TAB_INACTIVE)
        setTabAlpha(tvPeriodYear, ALPHA_TAB_INACTIVE)
        setTabAlpha(tvPeriodAll, ALPHA_TAB_FULL)
        cvCurveLineView.setShowIndicator(false)
        if (setPeriodIndicatorVisibility(View.VISIBLE)) {
            bouncePeriodIndicatorTo(tvPeriodAll)
        } else {
            animatePeriodIndicatorTo(tvPeriodAll)
        }
        periodType = 6
        track()
    }

    /**
     * Emits 181 and sets periodType 4.
     */
    fun periodHalfYearClick() {
        if (isAnimating) return
        periodClickSubject.onNext(181)
        setTabAlpha(tvPeriodWeek, ALPHA_TAB_INACTIVE)
        setTabAlpha(tvPeriodMonth, ALPHA_TAB_INACTIVE)
        setTabAlpha(tvPeriod90Days, ALPHA_TAB_INACTIVE)
        setTabAlpha(tvPeriodHalfYear, ALPHA_TAB_FULL)
        setTabAlpha(tvPeriodYear, ALPHA_TAB_INACTIVE)
        setTabAlpha(tvPeriodAll, ALPHA_TAB_INACTIVE)
        cvCurveLineView.setShowIndicator(false)
        if (setPeriodIndicatorVisibility(View.VISIBLE)) {
            bouncePeriodIndicatorTo(tvPeriodHalfYear)
        } else {
            animatePeriodIndicatorTo(tvPeriodHalfYear)
        }
        periodType = 4
        track()
    }

    /**
     * Emits 29, the same value for which onCreate triggers this handler from dataRangeType, and
     * sets periodType 2.
     */
    fun periodMonthClick() {
        if (isAnimating) return
        periodClickSubject.onNext(29)
        setTabAlpha(tvPeriodWeek, ALPHA_TAB_INACTIVE)
        setTabAlpha(tvPeriodMonth, ALPHA_TAB_FULL)
        setTabAlpha(tvPeriod90Days, ALPHA_TAB_INACTIVE)
        setTabAlpha(tvPeriodHalfYear, ALPHA_TAB_INACTIVE)
        setTabAlpha(tvPeriodYear, ALPHA_TAB_INACTIVE)
        setTabAlpha(tvPeriodAll, ALPHA_TAB_INACTIVE)
        cvCurveLineView.setShowIndicator(false)
        if (setPeriodIndicatorVisibility(View.VISIBLE)) {
            bouncePeriodIndicatorTo(tvPeriodMonth)
        } else {
            animatePeriodIndicatorTo(tvPeriodMonth)
        }
        periodType = 2
        track()
    }

    /**
     * Emits 6 and sets periodType 1, the tab that onCreate highlights when the screen opens.
     */
    fun periodWeekClick() {
        if (isAnimating) return
        periodClickSubject.onNext(6)
        setTabAlpha(tvPeriodWeek, ALPHA_TAB_FULL)
        setTabAlpha(tvPeriodMonth, ALPHA_TAB_INACTIVE)
        setTabAlpha(tvPeriod90Days, ALPHA_TAB_INACTIVE)
        setTabAlpha(tvPeriodHalfYear, ALPHA_TAB_INACTIVE)
        setTabAlpha(tvPeriodYear, ALPHA_TAB_INACTIVE)
        setTabAlpha(tvPeriodAll, ALPHA_TAB_INACTIVE)
        cvCurveLineView.setShowIndicator(false)
        if (setPeriodIndicatorVisibility(View.VISIBLE)) {
            bouncePeriodIndicatorTo(tvPeriodWeek)
        } else {
            animatePeriodIndicatorTo(tvPeriodWeek)
        }
        periodType = 1
        track()
    }

    /**
     * Emits 364 and sets periodType 5.
     */
    fun periodYearClick() {
        if (isAnimating) return
        periodClickSubject.onNext(364)
        setTabAlpha(tvPeriodWeek, ALPHA_TAB_INACTIVE)
        setTabAlpha(tvPeriodMonth, ALPHA_TAB_INACTIVE)
        setTabAlpha(tvPeriod90Days, ALPHA_TAB_INACTIVE)
        setTabAlpha(tvPeriodHalfYear, ALPHA_TAB_INACTIVE)
        setTabAlpha(tvPeriodYear, ALPHA_TAB_FULL)
        setTabAlpha(tvPeriodAll, ALPHA_TAB_INACTIVE)
        cvCurveLineView.setShowIndicator(false)
        if (setPeriodIndicatorVisibility(View.VISIBLE)) {
            bouncePeriodIndicatorTo(tvPeriodYear)
        } else {
            animatePeriodIndicatorTo(tvPeriodYear)
        }
        periodType = 5
        track()
    }

    /**
     * Slides the indicator from its current x to the tab's x in 200 ms with some overshoot, then
     * swaps only the curve, in a direction set by startX and endX.
     */
    private fun animatePeriodIndicatorTo(targetView: AppCompatTextView) {
        val startX = vPeriodIndicator.x
        val endX: Float = targetView.x

        val migrationAnim = ObjectAnimator.ofFloat(vPeriodIndicator, View.X, startX, endX)
        migrationAnim.duration = 200

        migrationAnim.interpolator = OvershootInterpolator(1.5f)
        migrationAnim.start()

        // Re-tapping the selected tab gives endX == startX. That takes the swipe-right branch in
        // animateCurveSwap, so the curve still animates in from the left.
        animateCurveSwap(startX, endX, true)
        val dx: Int = targetView.x.toInt()
        val dy: Int = targetView.y.toInt()
        // Scrolls to half the tab's x, so later tabs are pulled into view. Example: a tab at x=600
        // scrolls the strip to 300.
        zalvaDexPeriodSv.scrollTo(dx / 2, dy)
    }

    /**
     * Returns true only when the visibility actually changed. Period handlers use this to tell
     * whether the indicator was hidden by a highlighted state.
     */
    private fun setPeriodIndicatorVisibility(visibility: Int): Boolean {
        if (vPeriodIndicator.visibility != visibility) {
            vPeriodIndicator.visibility = visibility
            return true
        }
        return false
    }

    /**
     * The keyframes start at endX, so the indicator jumps to the target and shakes 10 px each way,
     * with no slide from its old position. The old startX is still used to pick the direction of
     * the curve swap. The scroll strip is not moved here.
     */
    private fun bouncePeriodIndicatorTo(targetView: AppCompatTextView) {
        val startX = vPeriodIndicator.x
        val endX: Float = targetView.x

        val migrationAnim = ObjectAnimator.ofFloat(
            vPeriodIndicator, View.X,
            endX, endX + 10, endX - 10, endX
        )
        migrationAnim.duration = 200

        migrationAnim.interpolator = BounceInterpolator()
        migrationAnim.start()

        animateCurveSwap(startX, endX, true)
    }

    /**
     * The AnimatorSet has no duration set, so the library default applies. isAnimating is cleared
     * only in onAnimationEnd.
     */
    private fun animateCurveIn() {
        val animator = AnimatorSet()
        animator.play(ObjectAnimator.ofFloat(cvCurveLineView, "alpha", 0f, 1f))
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(arg0: Animator) {
                isAnimating = true
            }

            override fun onAnimationRepeat(arg0: Animator) {
            }

            override fun onAnimationEnd(arg0: Animator) {
                isAnimating = false
            }

            override fun onAnimationCancel(arg0: Animator) {
            }
        })
        animator.start()
    }

    /**
     * @param isShowDataAnim true: only the curve is swapped; false: the data change view is swapped too
     */
    private fun animateCurveSwap(startX: Float, endX: Float, isShowDataAnim: Boolean) {
        // Snapshots are taken before the real views move, so the fake views show the old content
        // while the real views, refilled by the presenter, slide in over them.
        val screen = DensityUtils.getScreenSize(this)
        fakeCurveBitmap = ShareImageUtil.captureView(cvCurveLineView)
        vFakeCurveLine.background = BitmapDrawable(resources, fakeCurveBitmap)
        if (!isShowDataAnim) {
            fakeChangeBitmap = ShareImageUtil.captureView(vDataChange)
            vFakeChange.background = BitmapDrawable(resources, fakeChangeBitmap)
        }
        val offsetX: Float
        // Example with a 1080 px wide screen: a move to the right (endX > startX) puts the real
        // curve at x=1080. It then slides to 0 while the fake slides from 0 to -1080, and the two
        // cross-fade.
        if (endX > startX) {
            // swipe left
            offsetX = screen.x.toFloat()
            cvCurveLineView.x = offsetX

            if (!isShowDataAnim) {
                vDataChange.x = offsetX
            }
        } else {
            // swipe right
            offsetX = (-screen.x).toFloat()
            cvCurveLineView.x = offsetX

            if (!isShowDataAnim) {
                vDataChange.x = offsetX
            }
        }
        // The fake views cover the real views' resting place at x=0 before the animation starts,
        // so no empty frame shows.
        vFakeCurveLine.x = 0f
        vFakeCurveLine.visibility = View.VISIBLE

        if (!isShowDataAnim) {
            vFakeChange.x = 0f
            vFakeChange.visibility = View.VISIBLE
        }

        // The 300 ms on the set applies to every child animator, overriding their own durations.
        val animatorSet = AnimatorSet()
        animatorSet.duration = 300
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                isAnimating = true
            }

            // Once the swap ends, the fake backgrounds are cleared before the bitmaps are
            // recycled, so no view is left drawing a recycled bitmap.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                isAnimating = false
                if (vFakeChange != null) {
                    vFakeChange.background = null
                }
                if (vFakeCurveLine != null) {
                    vFakeCurveLine.background = null
                }
                if (fakeCurveBitmap != null) {
                    fakeCurveBitmap?.recycle()
                    fakeCurveBitmap = null
                }
                if (fakeChangeBitmap != null) {
                    fakeChangeBitmap?.recycle()
                    fakeChangeBitmap = null
                }
            }
        })

        // The same holder pair is used for both the curve and the data-change view, so in the
        // data-type case they move exactly together.
        val propertyValuesHolderTransX =
            PropertyValuesHolder.ofFloat(View.X, offsetX, 0f)
        val propertyValuesHolderAlphaIn =
            PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
        val animatorProperty =
            ObjectAnimator.ofPropertyValuesHolder(
                cvCurveLineView,
                propertyValuesHolderTransX,
                propertyValuesHolderAlphaIn
            )

        val propertyValuesHolderTransXFake =
            PropertyValuesHolder.ofFloat(View.X, 0f, -offsetX)
        val propertyValuesHolderAlphaOut =
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
        val animatorPropertyFake =
            ObjectAnimator.ofPropertyValuesHolder(
                vFakeCurveLine,
                propertyValuesHolderAlphaOut,
                propertyValuesHolderTransXFake
            )

        // The data-change panel is animated only for data-type switches (isShowDataAnim false).
        // Period switches leave it where it is.
        if (!isShowDataAnim) {
            val animatorChangeProperty =
                ObjectAnimator.ofPropertyValuesHolder(
                    vDataChange,
                    propertyValuesHolderTransX,
                    propertyValuesHolderAlphaIn
                )
            val animatorPropertyFakeData =
                ObjectAnimator.ofPropertyValuesHolder(
                    vFakeChange,
                    propertyValuesHolderAlphaOut,
                    propertyValuesHolderTransXFake
                )

            animatorSet.playTogether(
                animatorProperty,
                animatorChangeProperty,
                animatorPropertyFake,
                animatorPropertyFakeData
            )
        } else {
            animatorSet.playTogether(animatorProperty, animatorPropertyFake)
        }

        animatorSet.start()
    }

    /**
     * endX centres the indicator over the target. Example: target at x=300 and 80 px wide,
     * indicator 120 px wide, gives 300 - (120 - 80) / 2 = 280.
     */
    private fun animateShowDataTypeIndicator(targetView: AppCompatCheckedTextView) {
        val startX = vShowDataTypeIndicator.x
        val endX: Float =
            targetView.x - ((vShowDataTypeIndicator.width - targetView.width) / 2.toFloat())

        val migrationAnim =
            ObjectAnimator.ofFloat(
                vShowDataTypeIndicator,
                View.X,
                startX,
                endX
            )
        migrationAnim.duration = 200

        migrationAnim.interpolator = OvershootInterpolator()
        migrationAnim.start()

        // false means the data-change panel is captured and slid along with the curve.
        animateCurveSwap(startX, endX, false)
    }

    /**
     * The instance is also kept in mZalvaDexLinePresenter so that onStart and onDestroy can
     * attach, bind and unbind it.
     */
    override fun createPresenter(): NewZalvaDexLinePresenter? {
        mZalvaDexLinePresenter = NewZalvaDexLinePresenter(applicationContext)
        return mZalvaDexLinePresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        FileLogger.debug("summaryline1", "subscribeViewState onCreate!!!!!")
        // Defaults to 6 when the extra is missing. Only 29 and 89 are acted on below; any other
        // value leaves the initial week selection.
        dataRangeType =
            intent.getIntExtra(
                "dataRangeType",
                6
            )

        // History opens with -1 as the record id. ClickUtils.isValidClick drops taps it rejects
        // for this view id.
        base_toolbar_right_button?.apply {
            text = this@NewZalvaDexLineActivity.resources.getString(R.string.history)
            setTextColor(Color.WHITE)
            visibility = View.VISIBLE
            setOnClickListener { v ->
                if (!ClickUtils.isValidClick(v.id)) return@setOnClickListener
                NewWeightHistoryActivity.go(this@NewZalvaDexLineActivity, -1)
            }
        }


        // 右侧 日期向下箭头
        val res_drawableEndDropDown =
            R.drawable.ic_weight_summary_choose_date_drop_down_arrow

        tvBetweenDate.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            res_drawableEndDropDown,
            0
        )
        tvBetweenDate.compoundDrawablePadding =
            DensityUtils.dp2px(this@NewZalvaDexLineActivity, 6.0f)
        // Sends the current type code and the range from the last bindViewState to the calendar.
        // It is ignored while a swap is animating.
        tvBetweenDate.setOnClickListener {
            if (isAnimating) return@setOnClickListener
            cvCurveLineView.setShowIndicator(false)
            NewZalvaDexCalendarActivity.launch(
                this@NewZalvaDexLineActivity,
                weightTypeCode,
                rangeStart,
                rangeEnd
            )
        }

        tvLineType.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            res_drawableEndDropDown,
            0
        )
        tvLineType.compoundDrawablePadding =
            DensityUtils.dp2px(this@NewZalvaDexLineActivity, 9f)
        tvLineType.setOnClickListener {
            showTypePopuClick(tvLineType)
        }

        //体重指标
        tvShowModeWeight.text = " " + resources.getString(R.string.weights) + " "
        tvShowModeWeight.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.weight_summary_line_show_mode_weight_bg,
            0,
            0
        )
        // Weight starts checked, which matches weightTypeCode 1000, so the first weight tap
        // returns early in showModeWeightClick.
        tvShowModeWeight.isChecked = true
        // 脂肪指标
        tvShowModeFat.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.weight_summary_line_show_mode_fat_bg,
            0,
            0
        )

        tvShowModeMuscle.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.weight_summary_line_show_mode_muscle_bg,
            0,
            0
        )

        // 配置周标签
        setTabAlpha(tvPeriodWeek, ALPHA_TAB_FULL)
        setTabAlpha(tvPeriodMonth, ALPHA_TAB_INACTIVE)
        setTabAlpha(tvPeriod90Days, ALPHA_TAB_INACTIVE)
        setTabAlpha(tvPeriodHalfYear, ALPHA_TAB_INACTIVE)
        setTabAlpha(tvPeriodYear, ALPHA_TAB_INACTIVE)
        setTabAlpha(tvPeriodAll, ALPHA_TAB_INACTIVE)

        // Tapping a point's indicator opens history for that point's record id, unlike the toolbar
        // button, which passes -1.
        cvCurveLineView.setIndicatorClickListener { indicatorView, recordId ->
            NewWeightHistoryActivity.go(this@NewZalvaDexLineActivity, recordId)
        }

        // Deferred with post so the click runs after the views have been laid out, since the
        // indicator animation reads the tabs' x positions.
        mConstraintLayout.post {
            if (dataRangeType == 29) {
                periodMonthClick()
            } else if (dataRangeType == 89) {
                period90DaysClick()
            }
        }
    }


    /**
     * Dismisses a showing type popup so its window does not outlive the activity, then unbinds the
     * presenter that onStart bound.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (typePopup?.isShowing == true) {
            typePopup!!.dismiss()
        }
        mZalvaDexLinePresenter?.unbindIntents()
    }

    /**
     * Runs on every return to the foreground, for example after the permission screen, so the
     * reminder entry and the sync tip reflect current settings.
     */
    override fun onResume() {
        super.onResume()
        subscribeSyncSetting()
        refreshSyncVisibility()
    }

    override fun onStart() {
        super.onStart()
        if (!started) {
            started = true
            mZalvaDexLinePresenter?.attachView(this)
            mZalvaDexLinePresenter?.bindIntents()
        }
    }


    /**
     * closeGuideSubject is returned here, but no emission on it appears in this class.
     */
    override fun closeGuidePopupIntent(): Observable<Boolean> {
        return closeGuideSubject
    }

    override fun periodClickIntent(): Observable<Int> {
        return periodClickSubject
    }

    override fun showDataTypeChangeIntent(): Observable<Int> {
        return showDataTypeSubject
    }

    override fun showLineTypeChangeIntent(): Observable<Int> {
        return showLineTypeSubject
    }

    /**
     * periodType 1 to 6 becomes the popup's 0-based index. A picked index is routed back to the
     * matching tab handler, so popup and tabs share one path. Indices outside 0 to 5 do nothing.
     */
    fun showPeriodPopup() {
        if (periodPopup == null) {
            periodPopup = PeriodPopu(this)
        }
        periodPopup?.apply {
            setSelectedIndex(periodType - 1)
            setListener { type -> // 这个 type 起始值从 0 开始
                periodPopup!!.dismiss()
                when (type) {
                    0 -> {
                        periodWeekClick()
                    }

                    1 -> {
                        periodMonthClick()
                    }

                    2 -> {
                        period90DaysClick()
                    }

                    3 -> {
                        periodHalfYearClick()
                    }

                    4 -> {
                        periodYearClick()
                    }

                    5 -> {
                        periodAllClick()
                    }
                }
            }
        }

        // A second tap on the menu while the popup is open closes it without showing it again.
        if (periodPopup!!.isShowing) {
            periodPopup!!.dismiss()
            return
        }
        periodPopup!!.showAsDropDown(binding.ivPeriodMenu, 0, 0)
    }


    /**
     * Skips the write when the alpha already matches, so re-applying the same tab state costs
     * nothing.
     */
    private fun setTabAlpha(target: AppCompatTextView, alpha: Float) {
        if (target.alpha == alpha) {
            return
        }
        target.alpha = alpha
    }

    private val ALPHA_TAB_FULL = 1.0f

    private val ALPHA_TAB_INACTIVE = 0.6f

    /**
     * Writes isChecked only on a real change, so views are not refreshed for unchanged states.
     */
    private fun setCheckedIfChanged(target: AppCompatCheckedTextView, checked: Boolean) {
        if (target.isChecked != checked) {
            target.isChecked = checked
        }
    }

    /**
     * Debounces analytics: each call cancels the pending runnable and schedules it again 200 ms
     * later. Example: three clicks within 150 ms send one event, which reads the state as it is
     * when it finally runs.
     */
    fun track() {
        (ActivityStack.getInstance().handler).removeCallbacks(trackRunnable)
        (ActivityStack.getInstance().handler).postDelayed(
            trackRunnable,
            200L
        )
    }

    /**
     * Reports the family user's id when one is set and the current user's id otherwise, with the
     * labels from weightType and showDays and the current line-type text.
     */
    var trackRunnable: Runnable = Runnable {
        if (UserInfoUtil.getInstance().familyUser != null) {
            SensorsTracker
                .getInstance()
                .trackShowWeightData(
                    "子账户", UserInfoUtil.getInstance()
                    .familyUser.getUserId().toString(),
                    weightType,
                    showDays,
                    tvLineType.text.toString()
                )
        } else {
            SensorsTracker
                .getInstance()
                .trackShowWeightData(
                    "主账户",
                    UserInfoUtil.getInstance().currentUser.getUserId().toString(),
                    weightType,
                    showDays,
                    tvLineType.text.toString()
                )
        }
    }

    /**
     * Read when trackRunnable fires. Because weightTypeCode changes only in bindViewState, the
     * label follows the last rendered state. Codes other than 1000 to 1002 give an empty string.
     */
    val weightType: String
        get() {
            when (weightTypeCode) {
                1000 -> return "体重"
                1001 -> return "脂肪"
                1002 -> return "肌肉"
                else -> return ""
            }
        }

    /**
     * 1 to 6 match the periodType values set by the tab handlers. Any other value reports an empty
     * string.
     */
    val showDays: String
        get() {
            when (periodType) {
                1 -> return "近1周"
                2 -> return "近1月"
                3 -> return "近90天"
                4 -> return "近半年"
                5 -> return "近一年"
                6 -> return "全部"
                else -> return ""
            }

        }


    /**
     * Redraws the chart from the state and stores startIndex as the type code used by the calendar
     * and by analytics.
     */
    fun bindViewState(viewState: ZalvaDexLineSpec.LineSpecData) {
        cvCurveLineView.setValueHolder(viewState.getCurveCallback())
        cvCurveLineView.postInvalidate()
        val startIndex = viewState.startIndex
        weightTypeCode = startIndex

        // A highlighted state hides the period indicator and dims all six tabs. The next period
        // click then sees a visibility change and bounces the indicator in, rather than sliding
        // it.
        if (viewState.isHighlighted()) {
            setPeriodIndicatorVisibility(View.INVISIBLE)
            setTabAlpha(tvPeriodWeek, ALPHA_TAB_INACTIVE)
            setTabAlpha(tvPeriodMonth, ALPHA_TAB_INACTIVE)
            setTabAlpha(tvPeriod90Days, ALPHA_TAB_INACTIVE)
            setTabAlpha(tvPeriodHalfYear, ALPHA_TAB_INACTIVE)
            setTabAlpha(tvPeriodYear, ALPHA_TAB_INACTIVE)
            setTabAlpha(tvPeriodAll, ALPHA_TAB_INACTIVE)
        }

        val title = viewState.title
        // An empty title keeps the previous date text.
        if (StringUtil.hasValue(title)) {
            tvBetweenDate.text = title
        }

        // These values are kept only to be passed on to the calendar screen.
        rangeStart = viewState.getMaxValue()
        rangeEnd = viewState.getMinValue()

        // All five panel values are replaced together, and postInvalidate schedules one redraw for
        // them.
        vDataChange.setDaysValue(viewState.secondValue)
        vDataChange.setWeightChangeUnit(viewState.firstValue)
        vDataChange.setWeightChangeValue(viewState.thirdValue)
        vDataChange.setFatChangeValue(viewState.fourthValue)
        vDataChange.setMuscleChangeValue(viewState.fifthValue)
        vDataChange.postInvalidate()
    }


    /**
     * Only LineSpecData updates the UI. Any other ZalvaDexLineSpec subtype is ignored.
     */
    override fun render(viewState: ZalvaDexLineSpec) {
        if (viewState is ZalvaDexLineSpec.LineSpecData) {
            bindViewState(viewState)
        }
    }

    /**
     * 更新开启同步数据提示的显示
     */
    private fun refreshSyncVisibility() {
        // The tip is shown only when the stored flag for the current user is on and authorization
        // has not been granted yet. Either condition failing hides it.
        val visibleUnset = ServiceRegistry.getInstance().hw.isTrackEnabled(
            UserInfoUtil.getInstance().currentUser.userId
        )
        binding.layoutOpenSyncData.visibility =
            if (visibleUnset && !AppFlags.hiHealthAuthorized) View.VISIBLE else View.GONE
    }

    /**
     * 订阅推送设置开关
     */
    private fun subscribeSyncSetting() {
        // A new subscription is made on each onResume. Results are delivered on the main thread,
        // and each one shows or hides the reminder entry.
        RecordLocator
            .resolve(CourseApi.DEFAULT)
            .notifySettingGet()
            .observeOn(RxSchedulers.mainThread())
            .subscribe(object : SimpleDisposableObserver<Boolean>(BaseApplication.mContext) {
                override fun onNext(isOpen: Boolean) {
                    binding.tvPushSetting.visibility = if (isOpen) View.VISIBLE else View.GONE
                }
            })
    }

    /**
     * Every launch variant starts the same activity. Only the Int variant sets dataRangeType;
     * without it onCreate falls back to 6.
     */
    companion object {
        /**
         * 启动体重趋势分析(默认展示7天)
         *
         * @param activity               activity
         */
        fun launch(activity: Activity) {
            val intent = Intent(activity, NewZalvaDexLineActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * 启动体重趋势分析（带查询范围）
         *
         * @param activity          activity
         * @param dataRangeType     数据查询范围
         */
        fun launch(activity: Activity, dataRangeType: Int) {
            val intent = Intent(activity, NewZalvaDexLineActivity::class.java)
            intent.putExtra("dataRangeType", dataRangeType)
            activity.startActivity(intent)
        }

        /**
         * Takes any Context rather than an Activity, for callers that have no activity at hand.
         */
        fun launch(context: Context) {
            val intent = Intent(context, NewZalvaDexLineActivity::class.java)
            context.startActivity(intent)
        }
    }
}
