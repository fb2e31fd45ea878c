/*
 * Shows heat statistics for one date type, which the fragment's arguments supply, in a
 * pull-to-refresh list. MONTH mode adds a header with a horizontally snapping month calendar.
 * TOTAL mode adds a header with a day count and supports loading more pages at the end. The
 * presenter is started from onViewCreated and calls back through the view interface to fill the
 * calendar, the counters and the list. The fragment keeps curPosition and curMonth in step with
 * the calendar page on screen. An EventBus refresh event reloads the current data, and the
 * hasEventRefresh flag makes the next detail result replace the list instead of adding to it.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics.heat

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.scale.databinding.FragmentStatisticsHeatBinding
import com.fenvatia.scale.ui.activity.health.home.HealthPunchHomeActivity
import com.fenvatia.scale.ui.activity.health.view.HealthCalendarMonthBean
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsHeatDetailBean
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsHeatMonthBean
import com.fenvatia.scale.ui.activity.main.setting.statistics.habit.StatisticsHabitDecoration
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CustomDate
import com.fenvatia.scale.ui.base.BaseFragment2
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase
import com.fenvatia.scale.ui.view.rope.RopeV2Enums
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.EnumDateFormatter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventMessages

class StatisticsHeatFragment : BaseFragment2<StatisticsHeatPresenter, FragmentStatisticsHeatBinding>(), StatisticsHeatContract.StatisticsHeatView, View.OnClickListener {

    /**
     * Read lazily from the arguments that newInstance writes under ARG_DATE_TYPE.
     */
    private val mDateType: RopeV2Enums.DateType by lazy { arguments?.getSerializable(ARG_DATE_TYPE) as RopeV2Enums.DateType }
    private val heatAdapter by lazy { HeatAdapter().apply { t1(true) } }
    private val calendarAdapter by lazy { CalendarAdapter() }
    private val heatPresenter by lazy { StatisticsHeatPresenter(this) }
    private var headCalendarRecyclerView: RecyclerView? = null
    private var ivLeft: ImageView? = null
    private var ivRight: ImageView? = null
    private var mTvCurrMonthStr: TextView? = null
    private var tvMonthCount: TextView? = null
    private var tvLessCount: TextView? = null
    private var tvStandardCount: TextView? = null
    private var tvMoreCount: TextView? = null
    private var tvCardCount: TextView? = null
    /**
     * Set by refreshData and cleared by the next onDetailLoaded, so that result replaces the rows
     * instead of being appended.
     */
    private var hasEventRefresh = false // 是否有数据更新
    /**
     * Index of the calendar page that is selected now. It drives the arrow bounds, the dimming and
     * which month is loaded.
     */
    private var curPosition: Int = 0
    private var firstMonth = CustomDate().toMonthFirstCalendar()
    private var curMonth = CustomDate().toMonthFirstCalendar()
    /**
     * Updated from each detail result. When it is false, pulling from the end only shows a toast
     * and makes no request.
     */
    private var mHasNext = true

    /**
     * Empty layout shown when a result has no rows. onViewCreated switches it to the image variant
     * for TOTAL.
     */
    private var emptyId: Int = R.layout.item_statistics_text_empty_view

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is handed to the base class before super.onCreate runs.
        setPresenter(heatPresenter)
        super.onCreate(savedInstanceState)
        // The guard prevents a second registration of the same subscriber, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Order matters here: the list, its headers and their views must exist before the presenter is
     * told the date type, because its callbacks write into them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mDateType == RopeV2Enums.DateType.TOTAL) {
            emptyId = R.layout.item_statistics_img_empty_view
        }
        initRecyclerView()
        mPresenter.onDateTypeChanged(mDateType)
    }

    private fun initRecyclerView() {
        if (context == null) return
        binding.rvStatisticsHeat.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.rvStatisticsHeat.recyclerView.adapter = heatAdapter
        // Only TOTAL pages its detail rows, so only TOTAL gets pull-from-end. Every other type has
        // pulling disabled.
        binding.rvStatisticsHeat.mode = if (mDateType == RopeV2Enums.DateType.TOTAL) PullToRefreshBase.Mode.PULL_FROM_END else PullToRefreshBase.Mode.DISABLED
        binding.rvStatisticsHeat.setOnRefreshListener(object : PullToRefreshBase.g<RecyclerView> {
            override fun a(refreshView: PullToRefreshBase<RecyclerView>) {
                if (!mHasNext) {
                    // The pull still has to be ended here, or the refresh indicator would stay
                    // visible.
                    binding.rvStatisticsHeat.d()
                    showToast(R.string.hotgroup_no_newest_cards)
                    return
                }
                mPresenter.loadDetail()
            }
            override fun b(refreshView: PullToRefreshBase<RecyclerView>) {}
        })
        if (mDateType == RopeV2Enums.DateType.MONTH) {
            initMonthHeader()
        } else if (mDateType == RopeV2Enums.DateType.TOTAL) {
            initTotalHeader()
        }
        // Added after the headers, so headerLayoutCount already includes them: 2 in MONTH or
        // TOTAL, 0 otherwise.
        binding.rvStatisticsHeat.recyclerView.addItemDecoration(StatisticsHabitDecoration(heatAdapter.headerLayoutCount))
        heatAdapter.setOnItemClickListener { _, view, position ->
            val bean = heatAdapter.getItem(position)
            // Opens the punch-in home screen on the day of the tapped row's createTime.
            HealthPunchHomeActivity.to(view.context, 0, CustomDate(bean.createTime))
        }
    }
    private fun initMonthHeader() {
        heatAdapter.removeAllHeaderView()
        val header = layoutInflater.inflate(R.layout.header_statistics_heat_month, binding.rvStatisticsHeat.recyclerView, false)
        headCalendarRecyclerView = header?.findViewById(R.id.rv_heat_calendar)
        ivLeft = header?.findViewById(R.id.iv_calendar_left)
        ivRight = header?.findViewById(R.id.iv_calendar_right)
        mTvCurrMonthStr = header?.findViewById(R.id.tv_heat_current_month)
        tvMonthCount = header?.findViewById(R.id.tv_heat_month_count)
        tvLessCount = header?.findViewById(R.id.tv_heat_less_standard_count)
        tvStandardCount = header?.findViewById(R.id.tv_heat_standard_count)
        tvMoreCount = header?.findViewById(R.id.tv_heat_more_standard_count)
        tvMonthCount?.typeface = FontUtils.getTypeface(context)
        tvLessCount?.typeface = FontUtils.getTypeface(context)
        tvStandardCount?.typeface = FontUtils.getTypeface(context)
        tvMoreCount?.typeface = FontUtils.getTypeface(context)
        ivLeft?.setOnClickListener(this)
        ivRight?.setOnClickListener(this)
        // Snaps the calendar to exactly one month per swipe, which is why the idle handler can
        // treat the first fully visible item as the selected page.
        androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(headCalendarRecyclerView)
        headCalendarRecyclerView?.layoutManager = NoVerticalScrollLayoutManager(context)
        headCalendarRecyclerView?.adapter = calendarAdapter
        // The header goes in first and the shadow strip second, so the shadow sits between the
        // header and the rows.
        header?.let {
            val mHeaderShadow = layoutInflater.inflate(R.layout.header_statistics_habit_total_shadow, binding.rvStatisticsHeat.recyclerView, false)
            heatAdapter.addHeaderView(it)
            heatAdapter.addHeaderView(mHeaderShadow)
        }
        // Month changes are handled only once scrolling has stopped. The arrow buttons and swipes
        // both end up here, so data is loaded once per settled page.
        headCalendarRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val linearLayoutManager = headCalendarRecyclerView?.layoutManager as LinearLayoutManager
                        val firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                        // The result is -1 when no page is fully on screen, and that case is
                        // ignored.
                        if (firstVisibleItemPosition < 0)
                            return
                        // Settling back on the same page does not reload. This also skips the page
                        // that onCalendarDataLoaded already loaded.
                        if (curPosition == firstVisibleItemPosition)
                            return
                        curPosition = firstVisibleItemPosition
                        curMonth = calendarAdapter.getItem(curPosition).month.toMonthFirstCalendar()
                        // The last item is the right end of the calendar. For example, with 12
                        // months, reaching position 11 dims the right arrow.
                        setRightArrowDimmed(curPosition == calendarAdapter.data.size - 1)
                        mPresenter.loadMonth(curMonth, curPosition)
                        val str = DateUtils2.dataToString(calendarAdapter.getItem(curPosition).month.toCalendar().time, EnumDateFormatter.DATE_YEAR_MONTH.getFormatter())
                        setMonthText(str)
                    }
                }
            }
        })
    }
    private fun initTotalHeader() {
        heatAdapter.removeAllHeaderView()
        val header = layoutInflater.inflate(R.layout.header_statistics_heat_total, binding.rvStatisticsHeat.recyclerView, false)
        tvCardCount = header?.findViewById(R.id.tv_heat_count)
        tvCardCount?.typeface = FontUtils.getTypeface(context)
        header?.let {
            // 顶部阴影条
            val mHeaderShadow = layoutInflater.inflate(R.layout.header_statistics_habit_total_shadow, binding.rvStatisticsHeat.recyclerView, false)
            heatAdapter.addHeaderView(it)
            heatAdapter.addHeaderView(mHeaderShadow)
            // Both headers are added before this call.
            heatAdapter.L1(true)
            mHeaderShadow.findViewById<TextView>(R.id.othersInfoTv)?.visibility = View.VISIBLE
        }
    }

    private fun setMonthText(tm: String) {
        mTvCurrMonthStr?.text = tm
    }

    private fun setRightArrowDimmed(isDimmed: Boolean) {
        // A dimmed arrow still receives clicks, but onClick ignores a right click on the last
        // page.
        if (isDimmed) {
            ivRight?.alpha = 0.3f
        } else {
            ivRight?.alpha = 1f
        }
    }

    override fun setCountTexts(monthCount: Int, lessCount: Int, standardCount: Int, moreCount: Int) {
        tvMonthCount?.text = monthCount.toString()
        tvLessCount?.text = lessCount.toString()
        tvStandardCount?.text = standardCount.toString()
        tvMoreCount?.text = moreCount.toString()
    }

    override fun setTotalDays(totalDays: String) {
        tvCardCount?.text = totalDays
    }

    /**
     * An empty result clears the rows and shows the empty layout; otherwise the month's rows
     * replace the whole list.
     */
    override fun onMonthListLoaded(montDetailBeans: MutableList<StatisticsHeatMonthBean>) {
        if (montDetailBeans.isEmpty()) {
            heatAdapter.setList(null)
            heatAdapter.setEmptyView(emptyId)
        } else {
            heatAdapter.setList(montDetailBeans)
        }
    }

    override fun onDetailLoaded(detailBean: StatisticsHeatDetailBean) {
        // Only the value 1 means more pages exist; any other value stops further paging.
        mHasNext = detailBean.hasNext == 1
        // After an event refresh the list is replaced even if it already holds rows, so stale
        // pages are dropped.
        if (hasEventRefresh) {
            hasEventRefresh = false
            if (detailBean.rows.isEmpty()) {
                heatAdapter.setList(null)
                heatAdapter.setEmptyView(emptyId)
            } else {
                heatAdapter.setList(detailBean.rows)
            }
        } else {
            // An empty adapter means this is the first page, so it is set. Later pages are
            // appended, for example 20 shown rows plus 20 new ones gives 40.
            if (heatAdapter.data.isEmpty()) {
                if (detailBean.rows.isEmpty()) {
                    heatAdapter.setList(null)
                    heatAdapter.setEmptyView(emptyId)
                } else {
                    heatAdapter.setList(detailBean.rows)
                }
            } else {
                heatAdapter.addData(detailBean.rows)
            }
        }
    }

    override fun finishRefresh() {
        binding.rvStatisticsHeat.d()
    }

    override fun onCalendarMonthChanged(position: Int, monthBean: HealthCalendarMonthBean) {
        // Runs only when the month header exists. It redraws just the page at position.
        headCalendarRecyclerView?.run {
            calendarAdapter.notifyItemChanged(position)
        }
    }

    override fun onCalendarDataLoaded(calendarDataList: List<HealthCalendarMonthBean>) {
        headCalendarRecyclerView?.run {
            calendarAdapter.setList(calendarDataList)
            // Starts on the last month in the list. With 12 months, curPosition becomes 11 and the
            // right arrow is dimmed.
            curPosition = calendarDataList.size - 1
            scrollToPosition(curPosition)
            // Month, arrow, title and load are set directly here. Because curPosition is set
            // before the scroll, a later idle callback at the same page returns early and does not
            // load twice.
            curMonth = calendarAdapter.getItem(curPosition).month.toMonthFirstCalendar()
            setRightArrowDimmed(curPosition == calendarAdapter.data.size - 1)
            val str = DateUtils2.dataToString(calendarAdapter.getItem(curPosition).month.toCalendar().time, EnumDateFormatter.DATE_YEAR_MONTH.getFormatter())
            setMonthText(str)
            mPresenter.loadMonth(curMonth, curPosition)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Every path, including the early returns, reports the click to the analytics helper
        // before leaving.
        if (v == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        // Clicks that ClickUtils.isValidClick rejects for this view id with 500 are dropped.
        if (!ClickUtils.isValidClick(v.id, 500)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        if (v == ivLeft) {
            // 点击日历向左箭头
            if (curPosition >= 1) {
                // Only starts the scroll. The scroll listener loads the month and updates the
                // title once the calendar settles.
                headCalendarRecyclerView?.smoothScrollToPosition(curPosition - 1)
            }
        } else if (v == ivRight) {
            // 点击日历向右箭头
            if (curPosition < calendarAdapter.data.size - 1) {
                headCalendarRecyclerView?.smoothScrollToPosition(curPosition + 1)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Delivered on the main thread because it touches the adapter and presenter state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: EventMessages.RefreshStatisticsEvent) {
        // The flag is set for every date type. Only TOTAL and MONTH trigger a reload here.
        hasEventRefresh = true
        if (mDateType == RopeV2Enums.DateType.TOTAL) {
            mPresenter.refresh()
        } else if (mDateType == RopeV2Enums.DateType.MONTH){
            // Reloads the month currently shown in the calendar rather than the newest month.
            mPresenter.loadMonth(curMonth, curPosition)
        }
    }

    companion object {
        private const val ARG_DATE_TYPE = "dateType"

        @JvmStatic
        fun newInstance(type: RopeV2Enums.DateType): StatisticsHeatFragment {
            StatisticsHeatFragment().let { fragment ->
                fragment.arguments = Bundle().apply {
                    putSerializable(ARG_DATE_TYPE, type)
                }
                return fragment
            }
        }
    }
}
