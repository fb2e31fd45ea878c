/*
 * Shows habit statistics for one DateType taken from the fragment arguments. The list header
 * depends on that type: a month calendar for MONTH, or day and record counters for TOTAL. In
 * onViewCreated the fragment hands the type to the presenter, which calls back into
 * showHabitDetail, showMonthList and showTotal to fill the adapter and header. In TOTAL mode,
 * pulling from the end asks for the next detail page while hasNext holds. A HabitDataChangedEvent
 * makes the next detail result replace the list instead of being appended to it.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics.habit

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.scale.databinding.FragmentStatisticsHabitBinding
import com.fenvatia.scale.ui.activity.health.habit.HealthHabitHomeActivity
import com.fenvatia.scale.ui.activity.health.view.HealthHabitStatisticsView
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsHabitDetailBean
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsHabitMonthBean
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsHabitTotalBean
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CustomDate
import com.fenvatia.scale.ui.base.BaseFragment2
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase
import com.fenvatia.scale.ui.view.rope.RopeV2Enums.DateType
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventMessages

class StatisticsHabitFragment : BaseFragment2<StatisticsHabitPresenter, FragmentStatisticsHabitBinding>(), StatisticsHabitContract.StatisticsHabitView {

    /**
     * Starts true so the first pull from the end requests a page; each detail response then
     * overwrites it.
     */
    private var hasNext: Boolean = true
    /**
     * Set by refreshData and cleared by the next showHabitDetail; while it is true, that response
     * replaces the adapter's rows instead of appending to them.
     */
    private var refresh = false
    private var monthView: HealthHabitStatisticsView? = null
    private var tvDay: TextView? = null
    private var tvCount: TextView? = null
    /**
     * The cast to a non-null DateType assumes the fragment was built through newInstance, so the
     * argument is present.
     */
    private val dateType: DateType by lazy {
        arguments?.getSerializable(DATE_TYPE_KEY) as DateType
    }
    private val habitAdapter: HabitStatisticsAdapter by lazy {
        HabitStatisticsAdapter().apply { t1(true) }
    }
    /**
     * Switched to the image variant in onViewCreated for TOTAL, before any result can reach the
     * adapter.
     */
    private var emptyLayoutId = R.layout.item_statistics_text_empty_view

    private val habitPresenter: StatisticsHabitPresenter by lazy {
        StatisticsHabitPresenter(this)
    }

    companion object {
        private const val DATE_TYPE_KEY = "dateType"
        @JvmStatic
        fun newInstance(type: DateType): StatisticsHabitFragment {
            return StatisticsHabitFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(DATE_TYPE_KEY, type)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setPresenter(habitPresenter)
        super.onCreate(savedInstanceState)
        // The check keeps a repeated onCreate on the same instance from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        // Mirrors the registration in onCreate, so the bus stops delivering events to this
        // fragment once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The empty layout is chosen before the presenter is started, because any empty result
        // shows this layout.
        if (dateType == DateType.TOTAL) {
            emptyLayoutId = R.layout.item_statistics_img_empty_view
        }
        setupRecyclerView()
        // Runs after the adapter and headers exist, so the presenter's callbacks find them in
        // place.
        mPresenter.onDateTypeChanged(dateType)
    }


    override fun showHabitDetail(detailBean: StatisticsHabitDetailBean) {

        // Only a hasNext value of 1 allows another page; any other value ends paging.
        hasNext = detailBean.hasNext == 1
        // Example: with 20 rows shown, a normal page of 10 rows grows the list to 30, while a page
        // after a refresh replaces it with those 10. An empty result shows the empty view only if
        // nothing was shown before or a refresh was pending.
        if (refresh) {
            refresh = false
            if (detailBean.rows.isEmpty()) {
                habitAdapter.setList(null)
                habitAdapter.setEmptyView(emptyLayoutId)
            } else {
                habitAdapter.setList(detailBean.rows)
            }
        } else {
            if (habitAdapter.data.isEmpty()) {
                if (detailBean.rows.isEmpty()) {
                    habitAdapter.setList(null)
                    habitAdapter.setEmptyView(emptyLayoutId)
                } else {
                    habitAdapter.setList(detailBean.rows)
                }
            } else {
                habitAdapter.addData(detailBean.rows)
            }
        }
    }

    override fun onLoadComplete() {
        binding.rvStatisticsHabit.d()
    }

    override fun showTotal(totalBean: StatisticsHabitTotalBean) {
        tvDay?.text = totalBean.dayCount.toString()
        tvCount?.text = totalBean.recordCount.toString()
    }

    override fun showMonthList(montDetailBeans: MutableList<StatisticsHabitMonthBean>) {
        // Month data always replaces the whole list; it is never paged.
        if (montDetailBeans.isEmpty()) {
            habitAdapter.setList(null)
            habitAdapter.setEmptyView(emptyLayoutId)
        } else {
            habitAdapter.setList(montDetailBeans)
        }
    }

    /**
     * The calendar's month changes go to presenter.loadMonth, whose result comes back through
     * showMonthList.
     */
    private fun addMonthHeader() {
        habitAdapter.removeAllHeaderView()  //避免重复添加头部
        // Passing the parent while not attaching it lets the adapter add the header itself.
        val header = layoutInflater.inflate(R.layout.header_statistics_habit_month, binding.rvStatisticsHabit.getRecyclerView(), false)
        monthView = header.findViewById(R.id.candlerView)
        habitAdapter.addHeaderView(header)
        monthView?.findViewById<View>(R.id.view_share_bg)?.background = null
        monthView?.setOnMonthRefreshListener(object : HealthHabitStatisticsView.MonthRefreshListener {
            override fun onMonthChanged(currMonth: Calendar) {
                mPresenter.loadMonth(currMonth)
            }

        })
        monthView?.setDate(CustomDate(), 1)
    }

    /**
     * The counter header goes above the shadow header. tvDay and tvCount stay null outside TOTAL,
     * so showTotal changes nothing there.
     */
    private fun addTotalHeader() {
        habitAdapter.removeAllHeaderView()  //避免重复添加头部
        val header = layoutInflater.inflate(R.layout.header_statistics_habit_total, binding.rvStatisticsHabit.getRecyclerView(), false)
        val headerShadow = layoutInflater.inflate(R.layout.header_statistics_habit_total_shadow, binding.rvStatisticsHabit.getRecyclerView(), false)
        tvDay = header.findViewById(R.id.tv_habit_month_count)
        tvCount = header.findViewById(R.id.tv_habit_total_count)
        tvDay?.typeface = FontUtils.getTypeface(context)
        tvCount?.typeface = FontUtils.getTypeface(context)
        habitAdapter.addHeaderView(header)
        habitAdapter.addHeaderView(headerShadow)
    }


    private fun setupRecyclerView() {
        binding.rvStatisticsHabit.getRecyclerView().layoutManager = LinearLayoutManager(context)
        binding.rvStatisticsHabit.getRecyclerView().adapter = habitAdapter
        // Only TOTAL pages by pulling from the end; other types get their data through the month
        // header.
        binding.rvStatisticsHabit.mode = if (dateType == DateType.TOTAL) PullToRefreshBase.Mode.PULL_FROM_END else PullToRefreshBase.Mode.DISABLED
        binding.rvStatisticsHabit.setOnRefreshListener(object : PullToRefreshBase.g<RecyclerView> {
            // Left empty, so pulling from the start does nothing.
            override fun b(refreshView: PullToRefreshBase<RecyclerView>) {
            }

            // Loads the next page, or ends the refresh when there is none
            override fun a(refreshView: PullToRefreshBase<RecyclerView>) {
                if (!hasNext) {
                    binding.rvStatisticsHabit.d()
                    showToast(R.string.hotgroup_no_newest_cards)
                } else {
                    mPresenter.loadDetail()
                }
            }
        })
        // Any other DateType gets no header.
        if (dateType == DateType.MONTH) {
            addMonthHeader()
        } else if (dateType == DateType.TOTAL) {
            addTotalHeader()
        }
        // The opened screen is dated by the tapped item's createTime.
        habitAdapter.setOnItemClickListener { _, view, position ->
            val bean = habitAdapter.getItem(position)
            HealthHabitHomeActivity.to(view.context, CustomDate(bean.createTime))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: EventMessages.HabitDataChangedEvent) {
        // In MONTH mode the flag stays set until a later showHabitDetail call, which showMonthList
        // does not clear.
        refresh = true
        // Only TOTAL reloads through the presenter; otherwise the month view is just invalidated,
        // with no data request made here.
        if (dateType == DateType.TOTAL) {
            mPresenter.refresh()
        } else {
            monthView?.invalidate()
        }
    }


}
