/*
 * Shows a weight trend screen: a curve chart, a summary of recorded days and weight, fat and
 * muscle change, tabs for period and measure, and a line type chosen from a popup. Taps are pushed
 * as Int values into PublishSubjects, which the injected presenter reads through the *Intent()
 * methods once onStart attaches and binds it. The presenter answers through render, which copies a
 * LoadedViewState into the chart, title and summary. Each tab switch slides a bitmap snapshot of
 * the old chart out while the live chart slides in, and the shared animating flag blocks further
 * tab taps until it ends.
 */
package com.fenvatia.scale.ui.activity.zalvadex.line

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
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.BounceInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.common.ViewAnimUtil
import com.fenvatia.scale.databinding.ActivityZalvaDexLineBinding
import com.fenvatia.scale.deviceinfo.galtelin.GalteLinHelper
import com.fenvatia.scale.lib.util.FileUtils
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.zalvadex.BaseZalvaDexActivity
import com.fenvatia.scale.ui.activity.zalvadex.WeightTypePopupWindow
import com.fenvatia.scale.ui.activity.zalvadex.calendar.NewZalvaDexCalendarActivity
import com.fenvatia.scale.ui.activity.zalvadex.history.WeightHistoryActivity
import com.fenvatia.scale.ui.activity.zalvadex.line.ZalvaDexViewState.LoadedViewState
import com.fenvatia.scale.ui.base.BasePresenter
import com.fenvatia.utils.common.DensityUtil
import com.fenvatia.utils.common.StringUtils

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import logging.Logger
import unnamed.WeightChartDao2

class NewZalvaDexLineActivity : BaseZalvaDexActivity<BasePresenter, ActivityZalvaDexLineBinding>(), ZalvaDexLineView {
    
    /**
     * Filled by the zalvaDex component in onCreate. If it stays null, the ?. calls in onStart and
     * onDestroy do nothing.
     */
    @Inject
    @JvmField
    var mZalvaDexLinePresenter: NewZalvaDexLinePresenter? = null

    /**
     * onStart runs every time the screen returns to the foreground, so this flag makes attachView
     * and bindIntents run only once per activity instance.
     */
    private var hasAttachedPresenter = false

    lateinit var tvLineType: AppCompatTextView
    lateinit var imgLineType: ImageView
    private var typePopupWindow: WeightTypePopupWindow? = null
    lateinit var tvPeriodWeek: AppCompatTextView
    lateinit var tvPeriodMonth: AppCompatTextView
    lateinit var tvPeriod90Days: AppCompatTextView

    lateinit var tvShowModeWeight: AppCompatCheckedTextView
    lateinit var tvShowModeFat: AppCompatCheckedTextView
    lateinit var tvShowModeMuscle: AppCompatCheckedTextView

    lateinit var vPeriodIndicator: View
    lateinit var vShowDataTypeIndicator: View

    lateinit var vDataChange: ZalvaDexDataChangeView

    lateinit var cvCurveLineView: ZalvaDexCurveLineView
    lateinit var mConstraintLayout: ConstraintLayout
    /**
     * Year and month of the page now shown. They are copied from each loaded state and handed to
     * the calendar screen when the title is tapped.
     */
    private var selectedYear = 0
    private var selectedMonth = 0
    /**
     * Period requested by the launcher, defaulting to 6. A value of 29 or 89 makes onCreate
     * preselect the month or 90-day tab; these are the same values the period clicks emit.
     */
    private var dataRangeType = 0
    /**
     * Overlay views that carry bitmap snapshots of the summary view and the chart while a switch
     * animation runs.
     */
    lateinit var vFakeChange: View
    lateinit var vFakeCurveLine: View
    /**
     * Snapshots drawn into the overlay views. They are recycled and set to null when the switch
     * animation ends.
     */
    private var fakeCurveBitmap: Bitmap? = null
    private var fakeChangeBitmap: Bitmap? = null
    /**
     * True while a switch or fade animation runs. The period handlers, the show-mode handlers and
     * the title click all return early while it is set.
     */
    private var animating: Boolean = false
    /**
     * Each subject carries one kind of user choice to the presenter. A PublishSubject delivers
     * only to observers subscribed at the time of onNext, so a value emitted with no subscriber is
     * dropped.
     */
    private val periodSubject = PublishSubject.create<Int>()
    private val showDataTypeSubject = PublishSubject.create<Int>()
    private val lineTypeSubject: PublishSubject<Int> = PublishSubject.create()
    /**
     * Page time from the latest loaded state, passed to the calendar screen. It is 1000 until the
     * first render.
     */
    private var pageDataTime: Int = 1000

    override fun showLineTypeChangeIntent(): Observable<Int> {
        return lineTypeSubject
    }

    override fun closeGuidePopupIntent(): Observable<Boolean> = closeGuideSubject
    private val closeGuideSubject = PublishSubject.create<Boolean>()
    companion object {

        fun startFromActivity(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity,
                    NewZalvaDexLineActivity::class.java
                )
            )
        }

        fun startFromContext(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    NewZalvaDexLineActivity::class.java
                )
            )
        }

        // onCreate reads this extra and switches to the month tab for 29 or the 90-day tab for 89.
        // Any other value keeps the week tab.
        fun startWithDataRange(activity: Activity, dataRangeType:Int){
            val intent = Intent(activity, NewZalvaDexLineActivity::class.java)
            intent.putExtra("dataRangeType", dataRangeType)
            activity.startActivity(intent)
        }
    }
    /**
     * The transition is set after super.finish so that it applies to this exit.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_animation_slide_from_half_left, R.anim.activity_animation_slide_to_right)
    }

    /**
     * Set by the show-mode handlers: 1 for weight, 2 for fat, 3 for muscle.
     */
    private var showMode: Int = 1

    /**
     * Line type chosen in the popup. Values 100 to 103 map to the all, morning, noon and night
     * labels.
     */
    private var lineType = 100
    private var periodType : Int = 1 //1：周，2月，3 90天
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run first, because it assigns every lateinit view field that the rest of
        // onCreate touches.
        initView()
        Logger.d("tubage1", "subscribeViewState onCreate!!!!!")
        dataRangeType = intent.getIntExtra("dataRangeType", 6)
        base_toolbar_right_button?.apply {
            text = resources.getString(R.string.history)
            setTextColor(Color.WHITE)
            visibility = View.VISIBLE
            setOnClickListener {
                // When ClickUtils.isValidClick rejects the click, it is still reported to the
                // auto-track helper but no screen opens.
                if(!ClickUtils.isValidClick(it.id)){
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    return@setOnClickListener
                }
                WeightHistoryActivity.go(this@NewZalvaDexLineActivity, -1)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        mTitleTv?.apply {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_weight_summary_choose_date_drop_down_arrow, 0)
            setCompoundDrawablePadding(DensityUtil.dp2px(this@NewZalvaDexLineActivity, 6f))

            setOnClickListener {
                // Title taps wait out a running animation. Otherwise the chart indicator is hidden
                // before the calendar screen opens with the stored page time, year and month.
                if(animating){
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    return@setOnClickListener
                }
                cvCurveLineView.setShowIndicator(false)
                NewZalvaDexCalendarActivity.start(this@NewZalvaDexLineActivity, pageDataTime, selectedYear, selectedMonth)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        (applicationContext as MainApplication).zalvaDexComponent.inject(this)

        // The screen starts in weight mode: the weight tab is checked, the week tab is fully
        // opaque and the other period tabs are dimmed to 0.6. This matches the defaults showMode 1
        // and periodType 1.
        tvShowModeWeight.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.weight_summary_line_show_mode_weight_bg, 0, 0)
        tvShowModeWeight.setChecked(true)
        tvShowModeFat.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.weight_summary_line_show_mode_fat_bg, 0, 0)
        tvShowModeMuscle.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.weight_summary_line_show_mode_muscle_bg, 0, 0)
        setAlphaIfChanged(tvPeriodWeek, 1.0f)
        setAlphaIfChanged(tvPeriodMonth, 0.6f)
        setAlphaIfChanged(tvPeriod90Days, 0.6f)

        // Tapping the chart's indicator opens history at the offset that the chart reports.
        cvCurveLineView.setIndicatorClickListener { indicatorView, detailOffset ->
            WeightHistoryActivity.go(this, detailOffset)
        }

        // Posting defers the preselection until the layout is attached, so the tabs have positions
        // when the handler reads their x for the indicator. A week request (6) needs no action
        // because the week tab is already selected.
        mConstraintLayout.post(Runnable {
            if (dataRangeType == 29) {
                periodMonthClick()
            } else if (dataRangeType == 89) {
                period90DaysClick()
            }
        })
    }
    override fun render(viewState: ZalvaDexViewState) {
        // Only a LoadedViewState is drawn; any other state leaves the screen unchanged.
        if (viewState is LoadedViewState) {
            renderLoadedState(viewState)
        }
    }


    override fun onDestroy() {
        super.onDestroy()

        // An open popup is dismissed so it is not left on a destroyed window, and then the
        // presenter is released.
        typePopupWindow?.apply {
            if(isShowing){
                typePopupWindow!!.dismiss()
            }
        }

        mZalvaDexLinePresenter?.let {
            it.release()
        }
    }

    override fun onStart() {
        super.onStart()
        if (!hasAttachedPresenter) {
            hasAttachedPresenter = true

            mZalvaDexLinePresenter?.attachView(this)
            mZalvaDexLinePresenter?.bindIntents()
        }

    }

    override fun periodClickIntent(): Observable<Int> {
        return periodSubject
    }

    override fun showDataTypeChangeIntent(): Observable<Int> {
        return showDataTypeSubject
    }

    /**
     * Returns null because the presenter is injected into mZalvaDexLinePresenter in onCreate
     * instead.
     */
    override fun createPresenter(): NewZalvaDexLinePresenter? {
        return null
    }

    /**
     * Binds the lateinit fields to views from the binding and wires each tab to its handler. Every
     * listener reports the click to the auto-track helper after the handler runs.
     */
    private fun initView() {
        tvPeriodWeek = binding.zalvaDexPeriodWeekTv
        tvPeriodMonth = binding.zalvaDexPeriodMonthTv
        tvPeriod90Days = binding.zalvaDexPeriod90DaysTv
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
        imgLineType = binding.imgLineType

        tvPeriodWeek.setOnClickListener {
                periodWeekClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }

        tvPeriodMonth.setOnClickListener {
                periodMonthClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }

        tvPeriod90Days.setOnClickListener {
                period90DaysClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }

        tvShowModeWeight.setOnClickListener {
                showModeWeightClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it);

        }

        tvShowModeFat.setOnClickListener {
                showModeFatClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }

        tvShowModeMuscle.setOnClickListener {
                showModeMuscleClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }

        binding.llChangeLine.setOnClickListener {
            showTypePopuClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }
    }


    /**
     * The chart gets the new value holder and is redrawn. pageDataTime, year and month are stored
     * for the next calendar launch, and the summary view is filled and redrawn once after all six
     * values are set.
     */
    private fun renderLoadedState(loadedViewState: LoadedViewState) {
        cvCurveLineView.valueHolder = loadedViewState.valueHolder()
            cvCurveLineView.postInvalidate()
        pageDataTime = loadedViewState.getPageTime()

        // When the state reports a period type change, the indicator is hidden and all three tabs
        // are dimmed to 0.6. The next period tap then finds the indicator hidden and takes the
        // bounce path.
        if(loadedViewState.reChartDataCountPeriodeTypeChanged()){
            setPeriodIndicatorVisibility(View.INVISIBLE)
            setAlphaIfChanged(tvPeriodWeek,0.6f)
            setAlphaIfChanged(tvPeriodMonth,0.6f)
            setAlphaIfChanged(tvPeriod90Days,0.6f)

        }


        // An empty title keeps the one already shown.
        if(StringUtils.isNotEmpty(loadedViewState.getDateTitle())) {
            mTitleTv?.apply {
                text = loadedViewState.getDateTitle()
            }
        }

        selectedYear = loadedViewState.getSelectedYear()
        selectedMonth = loadedViewState.getSelectMonth()

        vDataChange.setDaysTitle(loadedViewState.getRecordDaysTitle())
        vDataChange.setDaysValue(loadedViewState.getRecordDaysValue())
        vDataChange.setWeightChangeTitle(loadedViewState.getWeightChangeTitle())
        vDataChange.setWeightChangeValue(loadedViewState.getWeightChangeValue())
        vDataChange.setFatChangeValue(loadedViewState.getFatChangeValue())
        vDataChange.setMuscleChangeValue(loadedViewState.getMuscleChangeValue())
        vDataChange.postInvalidate()
    }
    /**
     * Shows a blurred overlay and a button only when GalteLinHelper's device list is empty,
     * WeightChartDao2 reports no body data for the current user, and show is true. Passing show as
     * false hides them. If show is true but either check fails, nothing changes, so an overlay
     * shown earlier stays.
     */
    private fun updateMoreBodyHint(show: Boolean, name: String, type: Int) {
        val hasSixItem = WeightChartDao2(applicationContext).hasBodyData(UserManager.getInstance().getUserId(), 0.0F)
        val isInstallChildEmpty = GalteLinHelper.DeviceTypeChecker.getDeviceList().isEmpty()
        if (isInstallChildEmpty && !hasSixItem && show) {
            binding.moreBtn.setText(String.format(getString(R.string.get_more_body_data), name))
            // Type 1 picks the fat blur. The muscle click passes 2, which takes the else branch.
            if (type == 1) {
                binding.blurView.setBackgroundResource(R.drawable.blur_fat)
            } else {
                binding.blurView.setBackgroundResource(R.drawable.blur_muscle)
            }

            // Below Lollipop the overlay's visibility is never changed, although the text and
            // background above are still set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The show animation runs only when the overlay was hidden, so switching between
                // fat and muscle does not replay it.
                if (binding.blurView.visibility != View.VISIBLE) {
                    binding.blurView.visibility = View.VISIBLE
                    ViewAnimUtil.animateShow(binding.moreBtn, null)
                }
            }
            binding.moreBtn.setOnClickListener {
                DensityUtil2.openWebPage(this@NewZalvaDexLineActivity,"https://store.example/buyScale/",36)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        } else if (show == false) {
            // Hiding is likewise skipped when the overlay is already gone, so choosing weight
            // repeatedly animates nothing.
            if (binding.blurView.visibility == View.VISIBLE) {
                binding.blurView.visibility = View.GONE
                ViewAnimUtil.animateHide(binding.moreBtn, null)
            }
        }
    }

    /**
     * isChecked is written only when it differs, so a tab already in the right state is left
     * untouched.
     */
    private fun setCheckedIfChanged(checkedTextView: AppCompatCheckedTextView, isChecked: Boolean) {
        if (checkedTextView.isChecked != isChecked) {
            checkedTextView.isChecked = isChecked
        }
    }

    private fun setAlphaIfChanged(textView: AppCompatTextView, alpha: Float) {
        if (textView.alpha == alpha) {
            return
        }
        textView.alpha = alpha
    }

    /**
     * Returns whether the visibility actually changed. The period handlers take true to mean the
     * indicator was hidden and choose the bounce animation.
     */
    private fun setPeriodIndicatorVisibility(visibility: Int):Boolean {
        if (vPeriodIndicator.visibility != visibility) {
            vPeriodIndicator.visibility = visibility
            return true
        }
        return false
    }

    /**
     * Emits 6, highlights the week tab, dims the others and hides the chart indicator. It then
     * moves the period indicator, which also starts the chart slide, records periodType 1 and
     * schedules tracking. The month and 90-day handlers do the same with 29 or 89 and periodType 2
     * or 3.
     */
    fun periodWeekClick() {
        if(animating) {
            return
        }
        periodSubject?.onNext(6)
        setAlphaIfChanged(tvPeriodWeek, 1.0f)
        setAlphaIfChanged(tvPeriodMonth, 0.6f)
        setAlphaIfChanged(tvPeriod90Days, 0.6f)
        cvCurveLineView.setShowIndicator(false)
        // True only if the indicator was hidden, which follows a loaded state reporting
        // reChartDataCountPeriodeTypeChanged.
        if(setPeriodIndicatorVisibility(View.VISIBLE)){
            animateBounceIndicator(tvPeriodWeek)
        }else{
            animateOvershootIndicator(tvPeriodWeek)
        }
        periodType = 1
        track()

    }

    fun periodMonthClick() {
        if(animating) {
            return
        }
        periodSubject?.onNext(29)
        setAlphaIfChanged(tvPeriodWeek,0.6f)
        setAlphaIfChanged(tvPeriodMonth,1.0f)
        setAlphaIfChanged(tvPeriod90Days,0.6f)
        cvCurveLineView.setShowIndicator(false)
        if(setPeriodIndicatorVisibility(View.VISIBLE)){
            animateBounceIndicator(tvPeriodMonth)
        }else {
            animateOvershootIndicator(tvPeriodMonth)
        }
        periodType = 2
        track()
    }

    fun period90DaysClick() {
        if(animating){
            return
        }
        periodSubject?.onNext(89)
        setAlphaIfChanged(tvPeriodWeek,0.6f)
        setAlphaIfChanged(tvPeriodMonth,0.6f)
        setAlphaIfChanged(tvPeriod90Days,1.0f)
        cvCurveLineView.setShowIndicator(false)
        if(setPeriodIndicatorVisibility(View.VISIBLE)){
            animateBounceIndicator(tvPeriod90Days)
        }else {
            animateOvershootIndicator(tvPeriod90Days)
        }
        periodType = 3
        track()
    }

    /**
     * Re-tapping the mode already checked returns early, so no value is emitted and no animation
     * runs. Otherwise it emits 1000, moves the check to weight and hides the blur overlay through
     * updateMoreBodyHint(false, ...).
     */
    fun showModeWeightClick() {
        if(animating){
            return
        }
        if(tvShowModeWeight.isChecked()){
            return
        }
        showDataTypeSubject?.onNext(1000)
        setCheckedIfChanged(tvShowModeWeight, true)
        setCheckedIfChanged(tvShowModeFat, false)
        setCheckedIfChanged(tvShowModeMuscle, false)
        cvCurveLineView.setShowIndicator(false)
        animateShowDataIndicator(tvShowModeWeight)

        showMode = 1
        updateMoreBodyHint(false, tvShowModeWeight.text.toString(), 0)
        track()
    }

    /**
     * Emits 1001 and passes show true with type 1, so the fat blur appears if the hint conditions
     * hold.
     */
    fun showModeFatClick() {
        if(animating){
            return
        }
        if(tvShowModeFat.isChecked()){
            return
        }
        showDataTypeSubject?.onNext(1001)
        setCheckedIfChanged(tvShowModeFat, true)
        setCheckedIfChanged(tvShowModeWeight, false)
        setCheckedIfChanged(tvShowModeMuscle, false)
        cvCurveLineView.setShowIndicator(false)
        animateShowDataIndicator(tvShowModeFat)
        showMode = 2
        updateMoreBodyHint(true,tvShowModeFat.text.toString(),1)
        track()
    }

    /**
     * Emits 1002 and passes type 2, so the muscle blur is used.
     */
    fun showModeMuscleClick() {
        if(animating){
            return
        }
        if(tvShowModeMuscle.isChecked()){
            return
        }
        showDataTypeSubject?.onNext(1002)
        setCheckedIfChanged(tvShowModeMuscle, true)
        setCheckedIfChanged(tvShowModeWeight, false)
        setCheckedIfChanged(tvShowModeFat, false)
        cvCurveLineView.setShowIndicator(false)
        animateShowDataIndicator(tvShowModeMuscle)
        showMode = 3
        updateMoreBodyHint(true, tvShowModeMuscle.text.toString(), 2)
        track()
    }

    /**
     * Toggles the line-type popup below the given view, creating the popup on first use.
     */
    fun showTypePopuClick(viewGroup: View?) {

        if (typePopupWindow == null) {
            // On selection, the popup is closed, the type is emitted and the chart fades in from
            // transparent. The label is then updated; a type outside 100 to 103 keeps the old
            // label.
            typePopupWindow = WeightTypePopupWindow(this) { isRev, type ->
                typePopupWindow!!.dismiss()
                lineTypeSubject?.onNext(type)
                cvCurveLineView.setShowIndicator(false)
                animateCurveFadeIn()
                lineType = type
                when (lineType) {
                    100 -> tvLineType.setText(getString(R.string.report_type_all))
                    101 -> tvLineType.setText(getString(R.string.report_type_morn))
                    102 -> tvLineType.setText(getString(R.string.report_type_noon))
                    103 -> tvLineType.setText(getString(R.string.report_type_night))
                }
                track()
            }

            // On any dismissal the arrow turns back, and the anchor from the first call is
            // re-enabled after 500 ms, so it ignores taps during that time.
            typePopupWindow!!.setOnDismissListener {
                if (imgLineType == null) {
                    return@setOnDismissListener
                }
                imgLineType.rotation = 0.0f
                viewGroup!!.postDelayed({ viewGroup.isEnabled = true }, 500)
            }
        }

        // While the popup is showing, the anchor is disabled and the arrow is rotated by 180
        // degrees.
        if (typePopupWindow != null &&( typePopupWindow!!.isShowing)) {
            typePopupWindow!!.dismiss()
        } else {
            typePopupWindow!!.showAsDropDown(viewGroup)
            viewGroup!!.isEnabled = false
            imgLineType.rotation = 180.0f
        }
    }

    /**
     * Used when the indicator had been hidden. It appears directly at the target's x and wiggles
     * 10 px either side over 200 ms instead of sliding from its old place. For example, target x
     * 400 gives keyframes 400, 410, 390, 400. startPos still decides the direction of the chart
     * slide.
     */
    private fun animateBounceIndicator(target:AppCompatTextView){
        val startPos = vPeriodIndicator.x
        val endPos = target.x
        val bouncAnim = ObjectAnimator.ofFloat(vPeriodIndicator, "x",endPos, endPos+10,endPos-10, endPos)
        bouncAnim.setDuration(200)
        bouncAnim.setInterpolator(BounceInterpolator())
        bouncAnim.start()

        animateCurveSwitch(startPos, endPos, true)
    }
    /**
     * Slides the indicator from its current x to the target's x over 200 ms with overshoot tension
     * 1.5. Only the chart slides, because moveChange is true.
     */
    private fun animateOvershootIndicator(target:AppCompatTextView){
        val startPos = vPeriodIndicator.x
        val endPos = target.x
        val overshootAnim = ObjectAnimator.ofFloat(vPeriodIndicator, "x", startPos, endPos)
        overshootAnim.setDuration(200)
        overshootAnim.setInterpolator(OvershootInterpolator(1.5f))
        overshootAnim.start()
        animateCurveSwitch(startPos, endPos, true)
    }

    /**
     * Centres the indicator under the tab. For example, tab x 300, tab width 100 and indicator
     * width 140 give 300 − (140 − 100) / 2 = 280. Show-mode changes also slide the summary view,
     * because moveChange is false.
     */
    private fun animateShowDataIndicator(target:AppCompatCheckedTextView){
        val startPos = vShowDataTypeIndicator.x
        val endPos = target.x - (vShowDataTypeIndicator.width - target.width) / 2f
        val overshootAnim = ObjectAnimator.ofFloat(vShowDataTypeIndicator, "x", startPos, endPos)
        overshootAnim.setDuration(200)
        overshootAnim.setInterpolator(OvershootInterpolator())
        overshootAnim.start()
        animateCurveSwitch(startPos, endPos, false)
    }

    /**
     * Fades the chart from alpha 0 to 1 with the default duration. animating is held true for the
     * length of the fade, so tab taps wait.
     */
    private fun animateCurveFadeIn() {
        val animatorSet = AnimatorSet()
        val fadeInAnim = ObjectAnimator.ofFloat(cvCurveLineView, "alpha", 0f, 1f)
        animatorSet.play(fadeInAnim)
        animatorSet.addListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                animating = false
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                animating = true
            }

        } )
        animatorSet.start()
    }

    /**
     * Puts a snapshot of the chart, and of the summary view when moveChange is false, on an
     * overlay at x 0 and moves the live view off screen. Over 300 ms the live view slides back to
     * 0 while fading in, and the overlay slides the other way while fading out. On a 1080 px
     * screen, an indicator moving right places the live chart at 1080 and sends the overlay to
     * −1080. Equal positions take the mirrored else branch.
     */
    private fun animateCurveSwitch(startPos: Float, endPos: Float, moveChange: Boolean) {
        val screenWidth = DensityUtil.getScreenSize(this).x
        // Snapshots are taken before the live views are moved off screen.
        fakeCurveBitmap = FileUtils.viewToBitmap(cvCurveLineView)
        vFakeCurveLine.background =
            BitmapDrawable(resources, fakeCurveBitmap)
        if(!moveChange){
            fakeChangeBitmap = FileUtils.viewToBitmap(vDataChange)
            vFakeChange.background =
                BitmapDrawable(resources, fakeChangeBitmap)
        }

        var animPos: Float
        if (endPos > startPos) { // 向左移出与移入
            animPos = screenWidth.toFloat()
            cvCurveLineView.x = animPos
            if(!moveChange){
                vDataChange.x = animPos
            }
            vFakeCurveLine.x = 0f
            vFakeCurveLine.visibility = View.VISIBLE
            if(!moveChange) {
                vFakeChange.x = 0f
                vFakeChange.visibility = View.VISIBLE
            }
        } else {
            animPos = -screenWidth.toFloat()
            cvCurveLineView.x = animPos
            if(!moveChange) {
                vDataChange.x = animPos
            }
            vFakeCurveLine.x = 0f
            vFakeCurveLine.visibility = View.VISIBLE
            if(!moveChange) {
                vFakeChange.x = 0f
                vFakeChange.visibility = View.VISIBLE
            }
        }
        // At start the listener sets animating. At the end it clears the flag, removes the overlay
        // backgrounds and recycles both snapshots, so each bitmap lives for one switch only.
        val animatorSet = AnimatorSet()
        animatorSet.setDuration(300)
        animatorSet.addListener(object : AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animating = false
                if(vFakeChange != null) {
                    vFakeChange.background = null
                }
                if(vFakeCurveLine != null) {
                    vFakeCurveLine.background = null
                }
                if(fakeCurveBitmap != null){
                    fakeCurveBitmap!!.recycle()
                    fakeCurveBitmap = null
                }
                if(fakeChangeBitmap != null){
                    fakeChangeBitmap!!.recycle()
                    fakeChangeBitmap = null
                }
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                animating = true

            }
        })

        // The same holders drive the chart and, when moveChange is false, the summary view, so
        // both enter in step. The exit holders move both overlays in the same way.
        val animTransX: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.X, animPos, 0f)
        val animAplha: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
        val enterAnim: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(cvCurveLineView, animTransX, animAplha)


        val animTransX2: PropertyValuesHolder =
            PropertyValuesHolder.ofFloat(View.X, 0f, -animPos)
        val animAplha2: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
        val exitAnim2: ObjectAnimator =
            ObjectAnimator.ofPropertyValuesHolder(vFakeCurveLine, animAplha2, animTransX2)
        if(!moveChange) {
            val enterAnim1: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(vDataChange, animTransX, animAplha)
            val exitAnim3: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(vFakeChange,animAplha2, animTransX2)
            animatorSet.playTogether(enterAnim, enterAnim1, exitAnim2, exitAnim3)
        }else{
            animatorSet.playTogether(enterAnim, exitAnim2)
        }
        animatorSet.start()
    }

    /**
     * Sends the account type with the child user's id when a child user is set, and otherwise with
     * the main user's id.
     */
    var trackRunnable = Runnable {
        if (UserManager.getInstance().getChildUser() != null) {
            SensorsTracker.getInstance().trackAccountType("子账户", UserManager.getInstance().getChildUser()!!.userId.toString())
        } else {
            SensorsTracker.getInstance().trackAccountType("主账户", UserManager.getInstance().getMainUser().userId.toString())
        }
    }

    /**
     * Each call cancels the pending runnable and reposts it 200 ms later, so a burst of tab
     * changes sends one event after the last change.
     */
    fun track() {
        ActivityStack.getInstance().getHandler().removeCallbacks(trackRunnable)
        ActivityStack.getInstance().getHandler().postDelayed(trackRunnable, 200)
    }
}
