/*
 * Full-screen date-range picker that shows calendar days in a reversed vertical RecyclerView
 * backed by a WSCController. On creation it slides in from above, and every finish() slides it
 * back up first. It acts as an MVI-style CalendarView: the injected presenter is attached once in
 * onStart, reads the intent observables (launch arguments, day taps, load-more, OK clicks), and
 * hands view states back to render. wscController is the shared state: render paths write its day
 * list, while the load-more listener and the OK intent read it. The three launch ints come from
 * the Intent extras set by start().
 */
package com.fenvatia.scale.ui.activity.zalvadex.calendar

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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityZalvaDexCalendarBinding
import com.fenvatia.scale.ui.activity.zalvadex.BaseZalvaDexActivity
import com.fenvatia.scale.ui.activity.zalvadex.calendar.TZalvaDexViewState.CalendarState
import com.fenvatia.scale.ui.activity.zalvadex.calendar.TZalvaDexViewState.CalendarViewStateBuilder
import com.fenvatia.scale.ui.activity.zalvadex.calendar.TZalvaDexViewState.EmptyState
import com.fenvatia.scale.ui.activity.zalvadex.calendar.TZalvaDexViewState.WscDataState
import com.fenvatia.scale.ui.activity.zalvadex.calendar.adapter.CalendarDayItem
import com.fenvatia.scale.ui.activity.zalvadex.calendar.adapter.WSCController
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CustomDate
import com.fenvatia.scale.ui.base.BasePresenter
import com.fenvatia.scale.ui.view.CustomTitleView
import com.fenvatia.utils.common.DensityUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.subjects.PublishSubject
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import unnamed.ListMapper
import colorutil.SkinManager
import unnamed.WeightSummaryModule

class NewZalvaDexCalendarActivity : BaseZalvaDexActivity<BasePresenter?, ActivityZalvaDexCalendarBinding>(), CalendarView, CalendarDataService {

    // CalendarView attachView调用过
    private var started = false;

    companion object {

        private const val EXTRA_SHOW_DATA_TYPE = "SHOW_DATA_TYPE"
        private const val EXTRA_SELECT_START_DATE = "SELECT_START_DATE"
        private const val EXTRA_SELECT_END_DATE = "SELECT_END_DATE"

        /**
         * Passes the data type and both dates as plain ints. A 0 for either date stops
         * renderDataViewState from applying a preselected range once the days first arrive.
         */
        fun start(activity: Activity,
                  showDataType: Int,
                  selectStartDate: Int,
                  selectEndDate: Int) {
            val intent = Intent(activity, NewZalvaDexCalendarActivity::class.java)
            intent.putExtra(EXTRA_SHOW_DATA_TYPE, showDataType)
            intent.putExtra(EXTRA_SELECT_START_DATE, selectStartDate)
            intent.putExtra(EXTRA_SELECT_END_DATE, selectEndDate)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0) // 无效果
        }
    }

    /**
     * Filled by the component injection in onCreate, so it is null before that. Most calls use
     * safe calls, but requestCalendarData dereferences it directly.
     */
    @kotlin.jvm.JvmField
    @Inject
    var mZalvaDexCalendarPresenter: NewZalvaDexCalendarPresenter? = null

    lateinit var clParent: ConstraintLayout
    lateinit var mCustomTitleView: CustomTitleView
    lateinit var rvCalendar: RecyclerView
    lateinit var clDate:ConstraintLayout
    lateinit var tvStartDate: AppCompatTextView
    lateinit var tvEndDate: AppCompatTextView
    lateinit var tvSelectDateTips: AppCompatTextView
    lateinit var btnOk: AppCompatButton
    lateinit var tvNoWeightTips: AppCompatTextView

    private var showDataType = 0
    private var selectStartDate = 0
    private var selectEndDate = 0
    /**
     * Internal so LoadMoreScrollListener can read firstDate and wscDataList. It is created in
     * onCreate before the adapter is attached, and the render methods assume it is non-null.
     */
    internal var wscController: WSCController? = null
    private var selectedTextColor = 0
    private var unselectedTextColor = 0

    /**
     * A PublishSubject, so load-more events emitted before the presenter subscribes through
     * loadMoreIntent are dropped, not replayed.
     */
    internal val loadMoreSubject = PublishSubject.create<Pair<Date, MutableList<CalendarDayItem>?>>()


    /**
     * No base-class presenter is created; the calendar logic goes through the injected
     * mZalvaDexCalendarPresenter instead.
     */
    override fun createPresenter(): BasePresenter? {
        return null
    }

    override fun configureActionBarHome(ab: ActionBar?) {
        ab!!.setDisplayHomeAsUpEnabled(false)
    }

    /**
     * Every lateinit view is assigned here, so this must run before any method touches them;
     * onCreate calls it right after super.onCreate.
     */
    private fun initView() {
        mCustomTitleView = binding!!.titleView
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
     * Stores the first date and the day list on the controller before rendering, so later
     * load-more and OK events see this list. When both launch dates are nonzero, it then
     * re-applies the preselected range through the presenter on this fresh list.
     */
    private fun renderDataViewState(state: CalendarViewStateBuilder) {
        wscController!!.setFirstDate(state.firstDate)
        val wscDataList = state.wscDataList
        wscController!!.wscDataList = wscDataList
        wscController!!.setData(wscDataList, false)
        Log.d("devlog", "renderDataViewState " + selectStartDate + "  " + selectEndDate )
        if (selectStartDate != 0 && selectEndDate != 0) {
            requestCalendarData(wscDataList)
        }
    }

    /**
     * Replaces the controller's list and redraws the days without touching the date labels, tips
     * or OK button.
     */
    private fun renderDataList(state: WscDataState) {
        wscController!!.wscDataList = state.wscDataList
        wscController!!.setData(state.wscDataList, false)
    }

    private fun renderFinishState(state: EmptyState) {
        finish()
    }


    /**
     * Updates the days, date labels, hint and OK button from which ends of the range are set. With
     * neither date set, the start label resets and OK is disabled. With only a start date, the
     * hint asks for the last date and the end label resets. With both dates set, hasWeightData
     * decides between a warning and an enabled OK.
     */
    private fun renderDateRange(state: CalendarState) {
        wscController!!.setData(state.dataList, false)

        val startDate = state.startDateText
        val endDate = state.endDateText
        if (startDate == null && endDate == null) {
            tvStartDate.setText(R.string.weight_summary_calendar_begin_date)
            tvStartDate.setTextColor(unselectedTextColor)
            tvSelectDateTips.visibility = View.VISIBLE
            tvSelectDateTips.setText(R.string.weight_summary_calendar_select_date_to_be_first_date)
            btnOk.isEnabled = false
        } else if (startDate != null && endDate == null) {
            tvSelectDateTips.visibility = View.VISIBLE
            tvSelectDateTips.setText(R.string.weight_summary_calendar_select_date_to_be_last_date)
        } else {
            tvSelectDateTips.visibility = View.GONE
        }

        if (startDate != null && endDate != null) {
            tvStartDate.setTextColor(selectedTextColor)
            tvStartDate.setText(startDate)

            tvEndDate.setTextColor(selectedTextColor)
            tvEndDate.setText(endDate)
            if (!state.hasWeightData) {
                // 1000 体重，1001 体脂，1002 肌肉
                if (showDataType == 1000) {
                    tvNoWeightTips.setText(R.string.weight_summary_calendar_no_weight_tips)
                } else if (showDataType == 1001) {
                    tvNoWeightTips.setText(R.string.weight_summary_calendar_no_fat_tips)
                } else if (showDataType == 1002) {
                    tvNoWeightTips.setText(R.string.weight_summary_calendar_no_muscle_tips)
                }

                tvNoWeightTips.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_weight_calendar_no_weight, 0, 0, 0)
                tvNoWeightTips.visibility = View.VISIBLE

                // Shakes the warning horizontally through 0, 20, -20 and back to 0 pixels over 400
                // ms to draw attention to the missing data.
                val animator = ObjectAnimator.ofFloat(tvNoWeightTips, View.TRANSLATION_X, 0F, 20F, -20F, 0F)
                animator.duration = 400
                animator.interpolator = BounceInterpolator()
                animator.start()

                btnOk.isEnabled = false
            } else {
                // The same text view is reused as a neutral "view data" prompt, so its warning
                // icon is cleared and it is forced visible.
                if (tvNoWeightTips.visibility == View.GONE) {
                    tvNoWeightTips.visibility = View.VISIBLE
                }

                tvNoWeightTips.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                if (showDataType == 1000) {
                    tvNoWeightTips.setText(R.string.weight_summary_calendar_view_weight)
                } else if (showDataType == 1001) {
                    tvNoWeightTips.setText(R.string.weight_summary_calendar_view_fat)
                } else if (showDataType == 1002) {
                    tvNoWeightTips.setText(R.string.weight_summary_calendar_view_muscle)
                }

                btnOk.isEnabled = true
            }
        } else if (startDate != null) {
            if (tvNoWeightTips.visibility == View.VISIBLE) {
                tvNoWeightTips.visibility = View.GONE
            }
            tvEndDate.setText(R.string.weight_summary_calendar_end_date)
            tvEndDate.setTextColor(unselectedTextColor)
            tvStartDate.setText(startDate)
            tvStartDate.setTextColor(selectedTextColor)
            btnOk.isEnabled = false
        }
    }

    /**
     * Calls the presenter synchronously and renders the returned CalendarState directly, without
     * going through render().
     */
    private fun requestCalendarData(dataList: MutableList<CalendarDayItem>?) {
        renderDateRange(mZalvaDexCalendarPresenter!!.selectDateRange(dataList, selectStartDate, selectEndDate))
    }

    /**
     * Shared by the title bar's back button and its right text, so both close the screen the same
     * way.
     */
    private val backClickListener = View.OnClickListener { v ->
        onCloseClick(v)
    }

    /**
     * 关闭界面
     */
    @SensorsDataInstrumented
    private fun onCloseClick(v: View) {
        // Only these two ids close the screen, but the click is tracked for any view passed in.
        when (v.id) {
            R.id.ll_close_button,
            R.id.rightText -> {
                finish()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Every close, including onOkClick, first slides clParent up by the screen height over 250 ms.
     * The real finish() and the no-animation window transition run only when that slide ends.
     */
    override fun finish() {
        animateClParent(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                super@NewZalvaDexCalendarActivity.finish()
                overridePendingTransition(0, 0)
            }
        }, .0f, -DensityUtil.getScreenSize(this).y.toFloat())
    }

    /**
     * The values are the TRANSLATION_Y keyframes; for example, (-h, 0) slides the content down
     * into place and (0, -h) slides it out. The listener is optional.
     */
    private fun animateClParent(adapter: Animator.AnimatorListener?, vararg values: Float) {
        val animator = ObjectAnimator.ofFloat(clParent, View.TRANSLATION_Y, *values)
        animator.duration = 250
        if (adapter != null) {
            animator.addListener(adapter)
        }
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarMode(this, true)

        initView()

        // 设置actionbar左键的动作为返回
        mCustomTitleView.setBackOnClickListener(backClickListener)
        mCustomTitleView.rightTextView.setOnClickListener(backClickListener)

        (applicationContext as MainApplication).getZalvaDexComponent()
                .plus(WeightSummaryModule(this))
                .inject(this)

        wscController = WSCController()

        // reverseLayout is true, so adapter position 0 is drawn at the bottom and the list grows
        // upward.
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, true)
        rvCalendar.layoutManager = linearLayoutManager
        rvCalendar.adapter = wscController?.adapter
        rvCalendar.addOnScrollListener(LoadMoreScrollListener(linearLayoutManager, this))
        val intent = intent
        // Without extras, the type defaults to 1000 and both dates default to 0, which means no
        // preselected range.
        showDataType = intent.getIntExtra(EXTRA_SHOW_DATA_TYPE, 1000)
        selectStartDate = intent.getIntExtra(EXTRA_SELECT_START_DATE, 0)
        selectEndDate = intent.getIntExtra(EXTRA_SELECT_END_DATE, 0)
        clDate.setBackground(SkinManager.getInstance().getDrawable(R.drawable.skin_weight_summary_calendar_start_end_date_bg))
        selectedTextColor = this.resources.getColor(R.color.menstrual_text_color)
        unselectedTextColor = this.resources.getColor(R.color.color_C2C4C8)
        tvStartDate.setTextColor(unselectedTextColor)
        tvEndDate.setTextColor(unselectedTextColor)



        // Waits until the first layout pass so the screen height is known. The listener is removed
        // on its first call, so the slide-in from above runs only once, and returning true lets
        // that frame draw.
        clParent.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                clParent.viewTreeObserver.removeOnPreDrawListener(this)
                animateClParent(null, -DensityUtil.getScreenSize(this@NewZalvaDexCalendarActivity).y.toFloat(), 0f)
                return true
            }
        })


    }

    /**
     * Releases the presenter's subscriptions; the activity's own subjects are not completed here.
     */
    override fun onDestroy() {
        super.onDestroy()
        mZalvaDexCalendarPresenter?.unsubscribe()
    }

    /**
     * Closes the screen through the animated finish(); what is done with the selection is left to
     * whoever handles okBtnClickIntent.
     */
    override fun onOkClick() {
        finish()
    }

    override fun onStart() {
        super.onStart()
        // Guards against onStart running again after the screen comes back from the background, so
        // attachView and bindIntents run only once.
        if (!started) {
            started = true
            mZalvaDexCalendarPresenter?.attachView(this)
            mZalvaDexCalendarPresenter?.bindIntents()
        }
    }

    override fun render(viewState: TZalvaDexViewState) {
        if (viewState is CalendarViewStateBuilder) {
            renderDataViewState(viewState)
        } else if (viewState is WscDataState) {
            renderDataList(viewState)
        } else if (viewState is CalendarState) {
            renderDateRange(viewState)
        } else if (viewState is EmptyState) {
            // 无需处理
        }
    }

    /**
     * Emits a single list in the fixed order [showDataType, selectStartDate, selectEndDate], for
     * example [1000, 0, 0] when started without dates; consumers depend on this order.
     */
    override fun loadCalendarIntent(): Observable<MutableList<Int>> {
        val list = mutableListOf<Int>()
        list.add(showDataType)
        list.add(selectStartDate)
        list.add(selectEndDate)
        return Observable.just(list)
    }

    override fun selectStartAndEndDateIntent(): Observable<Pair<CustomDate, MutableList<CalendarDayItem>>> {
        // throttleFirst keeps the first day tap and drops any further taps within the next 300 ms,
        // so a quick double tap counts once.
        return wscController!!.selectStartAndEndDateSubject.throttleFirst(300, TimeUnit.MILLISECONDS)
    }

    override fun loadMoreIntent(): Observable<Pair<Date, MutableList<CalendarDayItem>?>> {
        return loadMoreSubject
    }

    override fun okBtnClickIntent(): Observable<MutableList<CalendarDayItem>> {
        // Each subscription installs a new click listener on btnOk, replacing any earlier one. The
        // map ignores the clicked view and emits the controller's list as it is at click time.
        return Observable.create(ViewClickSource(btnOk))
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .map(object : ListMapper<Any, MutableList<CalendarDayItem>> {
                    override fun apply(o: Any): MutableList<CalendarDayItem> {
                        return wscController!!.wscDataList
                    }
                })
    }

    /**
     * Bridges a view's clicks into an Observable by setting the view's click listener when
     * subscribed.
     */
    class ViewClickSource(val view: View) : ObservableOnSubscribe<View> {

        companion object {
            @SensorsDataInstrumented
            private fun emitClick(emitter: ObservableEmitter<View>, v: View) {
                // The click is emitted before it is tracked, so subscribers see it even if
                // tracking does extra work.
                emitter.onNext(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

        }

        override fun subscribe(emitter: ObservableEmitter<View>) {
            view.setOnClickListener {
                emitClick(emitter, it)
            }
        }

    }

}
