/*
 * Shows a calendar in a full-screen panel that slides down from above on entry and slides back up
 * before closing. Launch extras give a data type and an optional preselected range. User actions
 * are exposed as RxJava observables that the presenter subscribes to once in onStart: the initial
 * load, scroll-to-load-more, date taps and OK clicks. The presenter sends CalendarLoadResult
 * states back through render, and each state replaces the adapter's whole item list before the
 * date labels, hint and OK button are updated.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.calendar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.BounceInterpolator
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calendar.CalendarLoadResult
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil
import app.widgets.CalendarDayState
import app.widgets.WeightCalendarAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatia.haoqing.base.view.databinding.ActivityZalvaDexCalendarBinding
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.ui.activity.zalvadex.BaseZalvaDexActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.haoqing.ui.view.CustomTitleView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.subjects.PublishSubject
import java.util.Date
import java.util.concurrent.TimeUnit
import mvi.calendar.CalendarMviView
import mvi.calendar.OkClickListener
import mvi.calendar.ZalvaDexCalendarPresenter
import app.date.DensityUtils
import com.fenvatia.haoqing.base.view.R as BaseR
import com.fenvatia.haoqing.scale.R as ScaleR

class NewZalvaDexCalendarActivity : BaseZalvaDexActivity<BasePresenter2, ActivityZalvaDexCalendarBinding>(), CalendarMviView, OkClickListener {

    lateinit var mCustomTitleView: CustomTitleView
    lateinit var clParent: ConstraintLayout
    lateinit var rvCalendar: RecyclerView
    lateinit var tvStartDate: AppCompatTextView
    lateinit var tvEndDate: AppCompatTextView
    lateinit var tvSelectDateTips: AppCompatTextView
    lateinit var btnOk: AppCompatButton
    lateinit var tvNoWeightTips: AppCompatTextView
    lateinit var clDate: ConstraintLayout

    /**
     * Guards onStart so the presenter is bound only once per instance, although onStart runs again
     * each time the screen returns from the stopped state.
     */
    private var hasBoundIntents = false
    var mZalvaDexCalendarPresenter: ZalvaDexCalendarPresenter? = null

    /**
     * Picks the hint strings in renderDayModel: 1000, 1001 and 1002 each have their own text, and
     * any other value leaves the hint text unchanged.
     */
    private var showDataType = 1000
    /**
     * A value of 0 means no preselection; renderPage applies a range only when both this and
     * selectEndDate are non-zero.
     */
    private var selectStartDate = 0
    private var selectEndDate = 0
    /**
     * Set in onCreate; the intent and render methods dereference it with !!, so they must not run
     * before onCreate.
     */
    internal var adapter: WeightCalendarAdapter? = null
    private var selectedTextColor = 0
    private var unselectedTextColor = 0

    /**
     * A PublishSubject delivers only to subscribers present at emission time, so scroll events
     * before the presenter binds are lost.
     */
    val loadMoreSubject: PublishSubject<Pair<Date?, List<CalendarDayState>?>> = PublishSubject.create<Pair<Date?, List<CalendarDayState>?>>()

    companion object {
        const val EXTRA_SHOW_DATA_TYPE = "SHOW_DATA_TYPE"
        const val EXTRA_SELECT_START_DATE = "SELECT_START_DATE"
        const val EXTRA_SELECT_END_DATE = "SELECT_END_DATE"

        // overridePendingTransition(0, 0) turns off the system transition, so the panel's own
        // slide-in is the only entry animation.
        fun launch(activity: Activity, showDataType : Int, selectStartDate : Int, selectEndDate : Int) {
            val intent = Intent(activity, NewZalvaDexCalendarActivity::class.java)
            intent.apply {
                putExtra(EXTRA_SHOW_DATA_TYPE , showDataType)
                putExtra(EXTRA_SELECT_START_DATE , selectStartDate)
                putExtra(EXTRA_SELECT_END_DATE , selectEndDate)
            }
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }

    override fun loadMoreIntent(): Observable<Pair<Date?, List<CalendarDayState>?>> {
        return loadMoreSubject
    }

    /**
     * Subscribing installs a click listener that emits the view and then reports the click to
     * analytics; a view keeps one listener, so a later subscription replaces an earlier one.
     */
    class ClickObservable(val view: View) : ObservableOnSubscribe<View> {
        override fun subscribe(emitter: ObservableEmitter<View>) {
            view.setOnClickListener { v ->
                emitter.onNext(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    override fun selectStartAndEndDateIntent(): Observable<Pair<CustomDate, List<CalendarDayState>>> {
        // throttleFirst passes the first selection and drops others within the next 300 ms, so a
        // fast double tap counts once.
        return adapter!!.dateSelectSubject.throttleFirst(300, TimeUnit.MILLISECONDS)
    }

    override fun okBtnClickIntent(): Observable<List<CalendarDayState>> {
        return Observable.create(ClickObservable(btnOk))
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .map {
                    // Reads the adapter's items at click time, so the presenter gets the list
                    // after all earlier selections.
                    adapter!!.items
                }
    }

    override fun loadCalendarIntent(): Observable<List<Int>> {
        // The order is fixed: index 0 is the type, 1 the start and 2 the end. The values are
        // captured when this runs, so it must come after onCreate reads the extras.
        var list = mutableListOf<Int>()
        list.add(showDataType)
        list.add(selectStartDate)
        list.add(selectEndDate)
        return Observable.just(list)
    }

    override fun onStart() {
        super.onStart()
        if (!hasBoundIntents) {
            hasBoundIntents = true
            mZalvaDexCalendarPresenter?.bindView(this)
            mZalvaDexCalendarPresenter?.bindIntents()
        }
    }

    /**
     * Any other subtype, such as Closed, matches no branch and is ignored here.
     */
    override fun render(viewState: CalendarLoadResult) {
        when (viewState) {
            is CalendarLoadResult.CalendarPageBuilder -> renderPage(viewState)
            is CalendarLoadResult.MoreData -> renderItems(viewState)
            is CalendarLoadResult.CalendarDayModel -> renderDayModel(viewState)
        }
    }

    private fun renderPage(viewState: CalendarLoadResult.CalendarPageBuilder) {
        adapter!!.selectedDate = viewState.selectedDate
        val calendarDays = viewState.items
        adapter!!.replaceItems(calendarDays!!)
        Log.d("tomas", "renderDataViewState " + selectStartDate + "  " + selectEndDate)
        // A launch with start 0 skips this. When both values are set, the presenter builds the
        // range from the freshly loaded days and renderDayModel draws it.
        if (selectStartDate != 0 && selectEndDate != 0) {
            renderSelectedRange(calendarDays)
        }
    }

    fun renderSelectedRange(calendarDays: List<CalendarDayState>) {
        val model = mZalvaDexCalendarPresenter!!.initSelectedRange(calendarDays, selectStartDate, selectEndDate)
        renderDayModel(model)
    }

    /**
     * Works in two passes: the first picks the hint line from which texts are null, and the second
     * sets the labels, the data hint and OK. An end text without a start text only hides the hint
     * line.
     */
    private fun renderDayModel(viewState: CalendarLoadResult.CalendarDayModel) {
        adapter!!.replaceItems(viewState.items!!)
        val startDateStr = viewState.startDateText
        val endDateStr = viewState.endDateText
        //默认状态
        if (startDateStr == null && endDateStr == null) {
            tvStartDate.setText(BaseR.string.weight_summary_calendar_begin_date)
            tvStartDate.setTextColor(unselectedTextColor)
            tvSelectDateTips.setVisibility(View.VISIBLE)
            tvSelectDateTips.setText(BaseR.string.weight_summary_calendar_select_date_to_be_first_date)
            btnOk.setEnabled(false)
        } else if (startDateStr != null && endDateStr == null) {
            tvSelectDateTips.setVisibility(View.VISIBLE)
            tvSelectDateTips.setText(BaseR.string.weight_summary_calendar_select_date_to_be_last_date)
        } else {
            tvSelectDateTips.setVisibility(View.GONE)
        }
        //ok按钮是否可点击
        if (startDateStr != null && endDateStr != null) {
            tvStartDate.setTextColor(selectedTextColor)
            tvStartDate.setText(startDateStr)
            tvEndDate.setTextColor(selectedTextColor)
            tvEndDate.setText(endDateStr)
            // OK stays disabled, and the hint shakes sideways through 0, 20, -20 and 0 pixels over
            // 400 ms.
            if (!viewState.isRangeValid) {
                //时间段无记录，显示无记录文字
                if (showDataType == 1000) {
                    tvNoWeightTips.setText(ScaleR.string.weight_summary_calendar_no_weight_tips)
                } else if (showDataType == 1001) {
                    tvNoWeightTips.setText(ScaleR.string.weight_summary_calendar_no_fat_tips)
                } else if (showDataType == 1002) {
                    tvNoWeightTips.setText(ScaleR.string.weight_summary_calendar_no_muscle_tips)
                }
                tvNoWeightTips.setCompoundDrawablesWithIntrinsicBounds(ScaleR.drawable.ic_weight_calendar_no_weight, 0, 0, 0)
                tvNoWeightTips.setVisibility(View.VISIBLE)
                val objectAnimator = ObjectAnimator.ofFloat(tvNoWeightTips, View.TRANSLATION_X, 0f, 20f, -20f, 0f)
                objectAnimator.setDuration(400)
                objectAnimator.setInterpolator(BounceInterpolator())
                objectAnimator.start()
                btnOk.setEnabled(false)
            } else {
                // The start-only branch below may have hidden the hint, so it is shown again
                // before its icon is cleared.
                if (tvNoWeightTips.getVisibility() == View.GONE) {
                    tvNoWeightTips.setVisibility(View.VISIBLE)
                }
                tvNoWeightTips.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                if (showDataType == 1000) {
                    tvNoWeightTips.setText(ScaleR.string.weight_summary_calendar_view_weight)
                } else if (showDataType == 1001) {
                    tvNoWeightTips.setText(ScaleR.string.weight_summary_calendar_view_fat)
                } else if (showDataType == 1002) {
                    tvNoWeightTips.setText(ScaleR.string.weight_summary_calendar_view_muscle)
                }
                btnOk.setEnabled(true)
            }
        } else if (startDateStr != null) {
            if (tvNoWeightTips.getVisibility() == View.VISIBLE) {
                tvNoWeightTips.setVisibility(View.GONE)
            }
            tvEndDate.setText(BaseR.string.weight_summary_calendar_end_date)
            tvEndDate.setTextColor(unselectedTextColor)
            tvStartDate.setText(startDateStr)
            tvStartDate.setTextColor(selectedTextColor)
            btnOk.setEnabled(false)
        }

    }


    private fun renderItems(viewState: CalendarLoadResult.MoreData) {
        // The list replaces the adapter's items rather than being appended, so it must already
        // hold the earlier days.
        adapter!!.replaceItems(viewState.items!!)
    }

    override fun configureActionBar(actionBar: ActionBar?) {
        actionBar!!.setDisplayHomeAsUpEnabled(false)
    }

    private fun initView() {
        mCustomTitleView = binding.titleView
        clParent = binding.zalvaDexCalendarParent
        rvCalendar = binding.zalvaDexCalendarRv
        tvStartDate = binding.zalvaDexCalendarStartDateTv
        tvEndDate = binding.zalvaDexCalendarEndDateTv
        tvSelectDateTips = binding.zalvaDexSelectDateTipsTv
        btnOk = binding.zalvaDexCalendarOk
        tvNoWeightTips = binding.zalvaDexCalendarNoWeightTv
        clDate = binding.zalvaDexStartEndDateCl
    }

    /**
     * Only the close button finishes, through the overridden finish so the slide-out runs; every
     * click is still reported.
     */
    private val backClickListener = View.OnClickListener { v ->
        when (v.id) {
            ScaleR.id.ll_close_button ->{
                finish()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        initView()

        //设置返回事件
        mCustomTitleView.setBackOnClickListener(backClickListener)

        adapter = WeightCalendarAdapter()
        // reverseLayout is true, so the first adapter item sits at the bottom.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true)
        rvCalendar.setLayoutManager(layoutManager)
        rvCalendar.setAdapter(adapter)
        rvCalendar.addOnScrollListener(LoadMoreListener(layoutManager, this))

        val intent = intent
        // Missing extras fall back to type 1000 and dates 0, which means no preselected range.
        showDataType = intent.getIntExtra(EXTRA_SHOW_DATA_TYPE, 1000)
        selectStartDate = intent.getIntExtra(EXTRA_SELECT_START_DATE, 0)
        selectEndDate = intent.getIntExtra(EXTRA_SELECT_END_DATE, 0)

        selectedTextColor = resources.getColor(BaseR.color.gray33)
        unselectedTextColor = resources.getColor(BaseR.color.gray33_70)
        tvStartDate.setTextColor(unselectedTextColor)
        tvEndDate.setTextColor(unselectedTextColor)

        // Waits for the first pre-draw, after layout, then slides the panel from one screen height
        // above to 0. The listener removes itself so this runs once, and returning true lets the
        // frame draw.
        clParent.getViewTreeObserver().addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                clParent.getViewTreeObserver().removeOnPreDrawListener(this)
                animateParentTranslationY(null, -DensityUtils.getScreenSize(this@NewZalvaDexCalendarActivity).y.toFloat(), 0.toFloat())
                return true
            }
        })
    }

    override fun createPresenter(): BasePresenter2? {
        // The family user is preferred over the current user; if both are null, !! throws here.
        val user: UserBase? = UserInfoUtil.getInstance().familyUser ?: UserInfoUtil.getInstance().currentUser
        // The concrete presenter is kept because onStart, renderSelectedRange and onDestroy need
        // its specific methods.
        mZalvaDexCalendarPresenter = ZalvaDexCalendarPresenter(applicationContext, this , user!!)
        return mZalvaDexCalendarPresenter
    }

    override fun onOkClick() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mZalvaDexCalendarPresenter != null) {
            mZalvaDexCalendarPresenter!!.disposeSubscription()
        }
    }

    override fun finish() {
        // The real finish waits until the panel has slid from 0 to one screen height upward; the
        // exit transition is then turned off.
        animateParentTranslationY(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                super@NewZalvaDexCalendarActivity.finish()
                overridePendingTransition(0, 0)
            }
        }, 0.toFloat(), -DensityUtils.getScreenSize(this).y.toFloat())
    }

    private fun animateParentTranslationY(listener: Animator.AnimatorListener?, vararg values: Float) {
        // The values are translationY keyframes, for example (-h, 0) to slide in and (0, -h) to
        // slide out, each run lasting 250 ms.
        val objectAnimator = ObjectAnimator.ofFloat(clParent, View.TRANSLATION_Y, *values)
        objectAnimator.setDuration(250)
        if (listener != null) {
            objectAnimator.addListener(listener)
        }
        objectAnimator.setInterpolator(AccelerateDecelerateInterpolator())
        objectAnimator.start()
    }

    /**
     * Closes with the slide-out animation; the passed state is not read.
     */
    fun onClosed(viewState: CalendarLoadResult.Closed) {
        finish()
    }

}
