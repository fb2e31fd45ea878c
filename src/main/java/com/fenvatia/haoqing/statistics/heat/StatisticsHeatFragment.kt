/*
 * Shows heat statistics in one of two modes chosen by the DateType argument. MONTH puts a
 * horizontally paged month calendar with counts per category above the detail list. TOTAL puts a
 * total-count header above a list that loads more pages on pull-up. onViewCreated builds the list
 * and the headers for the mode, then hands the DateType to the presenter; results come back
 * through the HeatDataCallback overrides, which fill the calendar, counts and rows. In MONTH mode,
 * arrow clicks and swipes only scroll the calendar, and the scroll listener updates
 * currentPosition and curMonth and reloads once scrolling stops.
 */
package com.fenvatia.haoqing.statistics.heat

import app.statistics.heat.HeatCalendarAdapter
import app.statistics.heat.HeatDetailAdapter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.health.view.HealthCalendarMonthBean
import com.fenvatia.scale.R
import com.fenvatia.haoqing.statistics.R.id_2 as ViewIds
import com.fenvatia.haoqing.statistics.bean.StatisticsHeatDetailBean
import com.fenvatia.haoqing.statistics.databinding.FragmentStatisticsHeatBinding
import com.fenvatia.haoqing.ui.activity.main.setting.bean.StatisticsHeatMonthBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.utils.common.DateUtils2
import app.statistics.ui.HabitDividerDecoration
import com.fenvatia.haoqing.health.export.HealthEvents
import app.health4.openPunchHomeFull
import app.logging.FileLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util7.FontCache
import app.util7.TouchAreaHelper

/**
 * 热力详情页 Fragment。
 * 根据 DateType（MONTH/TOTAL）控制顶部 Header 与列表数据。
 */
class StatisticsHeatFragment : BaseMVPViewBindingFragment<StatisticsHeatPresenter, FragmentStatisticsHeatBinding>(),
    HeatContract.HeatDataCallback,
    View.OnClickListener {

    private val dateType: RopeV2Enums.DateType by lazy {
        // The fragment must be built through create(), because the result is cast to a non-null
        // DateType and the cast fails when the argument is missing.
        arguments?.getSerializable(DATE_TYPE_KEY) as RopeV2Enums.DateType
    }

    private val detailAdapter by lazy {
        HeatDetailAdapter().apply {
            expanded = true
        }
    }

    private val calendarAdapter by lazy {
        HeatCalendarAdapter()
    }

    private val presenter by lazy { StatisticsHeatPresenter(this) }

    // month header
    private var calendarRecycler: RecyclerView? = null
    private var leftArrow: ImageView? = null
    private var rightArrow: ImageView? = null
    private var currentMonthText: TextView? = null
    private var monthCountText: TextView? = null
    private var lessStandardCountText: TextView? = null
    private var standardCountText: TextView? = null
    private var moreStandardCountText: TextView? = null

    // total header
    private var totalCountText: TextView? = null
    private var othersInfoText: TextView? = null
    /**
     * Set by refreshData and cleared by the next onDetailLoaded, so that the first result after a
     * refresh replaces the list instead of being appended to it.
     */
    private var needReset = false

    /**
     * Index of the calendar page currently shown in calendarAdapter. onAllMonthsLoaded moves it to
     * the last entry, and the scroll listener updates it after a snap.
     */
    private var currentPosition = 0
    /**
     * First-of-month calendar for the page shown; it is the month passed to loadMonthHeat.
     */
    private var curMonth = CustomDate().toMonthFirstCalendar()
    /**
     * Mirrors the last detail result's hasNext == 1 and decides whether a pull-up asks the
     * presenter for another page.
     */
    private var hasNext = true

    private var emptyLayoutId = R.layout.item_statistics_text_empty_view_transparent

    companion object {
        const val DATE_TYPE_KEY = "dateType"

        /**
         * 创建符合目标类型的 Fragment。
         */
        @JvmStatic
        fun create(type: RopeV2Enums.DateType): StatisticsHeatFragment {
            return StatisticsHeatFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(DATE_TYPE_KEY, type)
                }
            }
        }
    }

    private fun initMonthHeader() {
        // Clears any earlier headers so that calling this again does not stack a second set.
        detailAdapter.removeAllHeaderView()
        val monthHeader = layoutInflater.inflate(
            R.layout.header_statistics_heat_month,
            binding.rvStatisticsHeat.getRecyclerView(),
            false
        )
        calendarRecycler = monthHeader.findViewById(ViewIds.rv_heat_calendar)
        leftArrow = monthHeader.findViewById(ViewIds.iv_calendar_left)
        rightArrow = monthHeader.findViewById(ViewIds.iv_calendar_right)
        currentMonthText = monthHeader.findViewById(ViewIds.tv_heat_current_month)
        monthCountText = monthHeader.findViewById(ViewIds.tv_heat_month_count)
        lessStandardCountText = monthHeader.findViewById(ViewIds.tv_heat_less_standard_count)
        standardCountText = monthHeader.findViewById(ViewIds.tv_heat_standard_count)
        moreStandardCountText = monthHeader.findViewById(ViewIds.tv_heat_more_standard_count)

        monthCountText?.typeface = FontCache.getRegularTypeface(context)
        lessStandardCountText?.typeface = FontCache.getRegularTypeface(context)
        standardCountText?.typeface = FontCache.getRegularTypeface(context)
        moreStandardCountText?.typeface = FontCache.getRegularTypeface(context)

        leftArrow?.setOnClickListener(this)
        rightArrow?.setOnClickListener(this)
        // Snapping one month per page makes an idle calendar rest on a single fully visible item,
        // which the scroll listener below reads as the selected month.
        PagerSnapHelper().attachToRecyclerView(calendarRecycler)
        // The inner horizontal list never claims vertical scrolling.
        calendarRecycler?.layoutManager = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        calendarRecycler?.adapter = calendarAdapter

        val topShadow = layoutInflater.inflate(
            R.layout.header_statistics_habit_total_shadow,
            binding.rvStatisticsHeat.getRecyclerView(),
            false
        )

        detailAdapter.addHeaderView(monthHeader)
        detailAdapter.addHeaderView(topShadow)

        calendarRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = calendarRecycler?.layoutManager as LinearLayoutManager
                    val position = layoutManager.findFirstCompletelyVisibleItemPosition()

                    // A negative position means no item is fully visible. An unchanged position
                    // means the snap settled back on the same month, so nothing is reloaded.
                    if (position < 0 || currentPosition == position) {
                        return
                    }
                    currentPosition = position
                    curMonth = calendarAdapter.getItem(currentPosition).month.toMonthFirstCalendar()
                    // The right arrow dims when the last page is shown; with 12 months, position
                    // 11 sets alpha to 0.3.
                    updateRightArrowAlpha(currentPosition == calendarAdapter.data.size - 1)

                    mPresenter.loadMonthHeat(curMonth, currentPosition)

                    val timeStr = DateUtils2.dataToString(
                        calendarAdapter.getItem(currentPosition).month.toCalendar().time,
                        EnumDateFormatter.DATE_YEAR_MONTH.formatter
                    )
                    setCurMonthTextView(timeStr)
                }
            }
        })
    }

    private fun initView() {
        if (context == null) {
            return
        }
        binding.rvStatisticsHeat.getRecyclerView().layoutManager = LinearLayoutManager(context)
        binding.rvStatisticsHeat.getRecyclerView().adapter = detailAdapter

        // Pull-up paging is enabled only for TOTAL; the MONTH list is filled whole by
        // onMonthListLoaded.
        binding.rvStatisticsHeat.mode = if (dateType == RopeV2Enums.DateType.TOTAL) {
            PullToRefreshBase.Mode.PULL_FROM_END
        } else {
            PullToRefreshBase.Mode.DISABLED
        }

        // a：下拉刷新（不处理）；b：上拉加载更多
        binding.rvStatisticsHeat.setOnRefreshListener(object : PullToRefreshBase.g<RecyclerView> {
            override fun a(refreshView: PullToRefreshBase<RecyclerView>) {
            }

            override fun b(refreshView: PullToRefreshBase<RecyclerView>) {
                // When the last result reported no further page, the refresh indicator is stopped
                // and a toast is shown instead of loading.
                if (!hasNext) {
                    binding.rvStatisticsHeat.onRefreshComplete()
                    showToast(com.fenvatia.haoqing.base.view.R.string.no_moredata)
                    return
                }
                mPresenter.loadDetail()
            }
        })
        // Headers must be added before the divider decoration below reads headerLayoutCount, or
        // that count would be zero.
        if (dateType == RopeV2Enums.DateType.MONTH) {
            initMonthHeader()
        } else if (dateType == RopeV2Enums.DateType.TOTAL) {
            initTotalHeader()
        }
        binding.rvStatisticsHeat.getRecyclerView().addItemDecoration(HabitDividerDecoration(detailAdapter.headerLayoutCount))
        detailAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = detailAdapter.getItem(position)
            // Opens the punch screen at the row's createTime.
            openPunchHomeFull(view.context, 0, CustomDate(bean.createTime), 0, 0)
        }
    }

    private fun initTotalHeader() {
        detailAdapter.removeAllHeaderView()
        val totalHeader = layoutInflater.inflate(
            R.layout.header_statistics_heat_total,
            binding.rvStatisticsHeat.getRecyclerView(),
            false
        )
        totalCountText = totalHeader.findViewById(ViewIds.tv_heat_count)
        totalCountText?.typeface = FontCache.getRegularTypeface(context)
        val topShadow = layoutInflater.inflate(
            R.layout.header_statistics_habit_total_shadow,
            binding.rvStatisticsHeat.getRecyclerView(),
            false
        )
        othersInfoText = topShadow.findViewById(ViewIds.othersInfoTv)

        detailAdapter.addHeaderView(totalHeader)
        detailAdapter.addHeaderView(topShadow)

        // Restates the expanded flag that detailAdapter already sets at creation, so the total
        // header leaves the list expanded.
        detailAdapter.expanded = true
        othersInfoText?.visibility = View.VISIBLE
    }

    /**
     * Fills the calendar, selects its last page, sets the month text and arrow alpha, then loads
     * that month's heat. All of this is skipped when there is no month header.
     */
    override fun onAllMonthsLoaded(calendarDataList: List<HealthCalendarMonthBean>) {
        calendarRecycler?.let {
            calendarAdapter.setList(calendarDataList)
            currentPosition = calendarDataList.size - 1
            it.scrollToPosition(currentPosition)
            curMonth = calendarAdapter.getItem(currentPosition).month.toMonthFirstCalendar()
            updateRightArrowAlpha(currentPosition == calendarAdapter.data.size - 1)

            val timeStr = DateUtils2.dataToString(
                calendarAdapter.getItem(currentPosition).month.toCalendar().time,
                EnumDateFormatter.DATE_YEAR_MONTH.formatter
            )
            setCurMonthTextView(timeStr)

            mPresenter.loadMonthHeat(curMonth, currentPosition)
        }
    }

    /**
     * Replaces the calendar items but leaves currentPosition and curMonth unchanged.
     */
    override fun onLatestMonthLoaded(calendarDataList: List<HealthCalendarMonthBean>) {
        FileLogger.logError("====  刷新日历数据  ====")
        calendarRecycler?.let {
            calendarAdapter.setList(calendarDataList)
        }
    }

    /**
     * An empty result clears the rows and shows the transparent empty layout instead of leaving
     * stale rows.
     */
    override fun onMonthListLoaded(montDetailBeans: List<StatisticsHeatMonthBean>) {
        if (montDetailBeans.isEmpty()) {
            detailAdapter.setList(null)
            detailAdapter.setEmptyView(emptyLayoutId)
        } else {
            detailAdapter.setList(montDetailBeans)
        }
    }

    /**
     * Chooses between three paths. After a refresh (needReset), the rows replace the list. If the
     * list is empty, the rows become the first page. Otherwise the rows are appended: with 20 rows
     * shown and 20 arriving, the list grows to 40. The others-info text is hidden only when the
     * list ends up empty.
     */
    override fun onDetailLoaded(detailBean: StatisticsHeatDetailBean) {
        hasNext = detailBean.hasNext == 1
        if (needReset) {
            needReset = false
            if (detailBean.rows.isEmpty()) {
                detailAdapter.setList(null)
                othersInfoText?.visibility = View.GONE
                detailAdapter.setEmptyView(emptyLayoutId)
            } else {
                othersInfoText?.visibility = View.VISIBLE
                detailAdapter.setList(detailBean.rows)
            }
            return
        }

        if (detailAdapter.data.isEmpty()) {
            if (detailBean.rows.isEmpty()) {
                detailAdapter.setList(null)
                othersInfoText?.visibility = View.GONE
                detailAdapter.setEmptyView(emptyLayoutId)
            } else {
                othersInfoText?.visibility = View.VISIBLE
                detailAdapter.setList(detailBean.rows)
            }
        } else {
            othersInfoText?.visibility = View.VISIBLE
            detailAdapter.addData(detailBean.rows)
        }
    }

    /**
     * Only stops the pull-up indicator; the rows already shown are kept.
     */
    override fun onDataEmpty() {
        binding.rvStatisticsHeat.onRefreshComplete()
    }

    /**
     * Redraws calendar page i alone, and only when the month header exists.
     */
    override fun onMonthLoaded(i: Int, monthBean: HealthCalendarMonthBean) {
        if (calendarRecycler != null) {
            calendarAdapter.notifyItemChanged(i)
        }
    }

    /**
     * Only the TOTAL header has this view, so in MONTH mode the call changes nothing.
     */
    override fun onMessage(totalDays: String) {
        totalCountText?.text = totalDays
    }

    /**
     * The four counts belong to the MONTH header; in TOTAL mode these views are null and nothing
     * is set.
     */
    override fun onDateChanged(monthCount: Int, lessStandardCount: Int, standardCount: Int, moreStandardCount: Int) {
        monthCountText?.text = monthCount.toString()
        lessStandardCountText?.text = lessStandardCount.toString()
        standardCountText?.text = standardCount.toString()
        moreStandardCountText?.text = moreStandardCount.toString()
    }

    override fun onClick(v: View?) {
        // The click goes on only if TouchAreaHelper.tryAcquire accepts this view id with 500.
        if (v == null || !TouchAreaHelper.tryAcquire(v.id, 500)) {
            return
        }
        when {
            v == leftArrow -> {
                if (currentPosition >= 1) {
                    // Only scrolls the calendar. The month, arrow alpha and data reload are
                    // updated by the scroll listener once the smooth scroll goes idle.
                    calendarRecycler?.smoothScrollToPosition(currentPosition - 1)
                }
            }

            v == rightArrow -> {
                // Stops at the last page; with 12 months, a click at position 11 does nothing.
                if (currentPosition < calendarAdapter.data.size - 1) {
                    calendarRecycler?.smoothScrollToPosition(currentPosition + 1)
                }
            }
        }
    }

    /**
     * 初始化 Presenter 并注册事件总线。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is built here on first use of the lazy property.
        setPresenter(presenter)
        super.onCreate(savedInstanceState)
        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Fragment 销毁时解除事件订阅。
     */
    override fun onDestroy() {
        // Unregistering when the fragment is destroyed keeps events from reaching it afterwards.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * 初始化列表与 header。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // Runs after initView so that the header views the callbacks write into already exist.
        mPresenter.onDateTypeChanged(dateType)
    }

    private fun setCurMonthTextView(text: String) {
        currentMonthText?.text = text
    }

    private fun updateRightArrowAlpha(isLast: Boolean) {
        // 0.3 dims the arrow on the last page; 1.0 shows it fully.
        rightArrow?.alpha = if (isLast) {
            0.3f
        } else {
            1.0f
        }
    }

    /**
     * 收到刷新事件后按当前 DateType 重新加载数据。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: HealthEvents.RefreshDataEvent) {
        // Set before either reload so the next detail result replaces the list. For MONTH, the
        // month shown now is reloaded at its current calendar position.
        needReset = true
        if (dateType == RopeV2Enums.DateType.TOTAL) {
            mPresenter.refresh()
        } else if (dateType == RopeV2Enums.DateType.MONTH) {
            mPresenter.loadMonthHeat(curMonth, currentPosition)
        }
    }

}
