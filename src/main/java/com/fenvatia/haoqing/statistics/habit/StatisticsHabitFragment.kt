/*
 * Shows habit statistics in one RecyclerView for a date type fixed at creation. In TOTAL mode it
 * shows two header rows with day and record counts above a paged detail list that grows when the
 * user pulls up. In MONTH mode it shows a calendar header, and changing the month loads that
 * month's entries. The fragment asks StatisticsHabitPresenter for data and gets results back
 * through the HabitDataCallback methods, which fill the headers or replace or append adapter rows.
 * A HabitRefreshEvent on the EventBus sets needReload, so the next detail page replaces the list
 * instead of appending to it.
 */
package com.fenvatia.haoqing.statistics.habit

import app.statistics.ui.HabitDetailAdapter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.R
import com.fenvatia.haoqing.statistics.bean.StatisticsHabitDetailBean
import com.fenvatia.haoqing.statistics.bean.StatisticsHabitMonthBean
import com.fenvatia.haoqing.statistics.bean.StatisticsHabitTotalBean
import com.fenvatia.haoqing.statistics.databinding.FragmentStatisticsHabitBinding
import com.fenvatia.haoqing.statistics.view.HealthHabitStatisticsView
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums.DateType
import app.health4.ResultHolders
import app.health4.openHabitHome
import java.util.Calendar
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util7.FontCache

class StatisticsHabitFragment :
    BaseMVPViewBindingFragment<StatisticsHabitPresenter, FragmentStatisticsHabitBinding>(),
    HabitContract.HabitDataCallback {

    companion object {
        const val ARG_DATE_TYPE = "dateType"

        /**
         * Stores the date type in the arguments bundle so that it is kept when the fragment is
         * re-created, and dateType reads it back lazily.
         */
        @JvmStatic
        fun newInstance(dateType: DateType): StatisticsHabitFragment {
            return StatisticsHabitFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_DATE_TYPE, dateType)
                }
            }
        }
    }

    /**
     * The cast throws if the fragment was built without ARG_DATE_TYPE, so instances must come from
     * newInstance.
     */
    private val dateType: DateType by lazy {
        arguments?.getSerializable(ARG_DATE_TYPE) as DateType
    }

    private val adapter: HabitDetailAdapter by lazy { HabitDetailAdapter().apply { headerWithEmptyEnable = true } }

    private val presenter: StatisticsHabitPresenter by lazy { StatisticsHabitPresenter(this) }

    /**
     * Set by a refresh event and cleared in onDetailLoaded; while true, the next detail page
     * replaces the rows instead of being appended.
     */
    private var needReload = false

    /**
     * Holds the last page's hasNext flag and is checked on pull-up before another page is
     * requested.
     */
    private var hasMore = true

    /**
     * Assigned only by addTotalHeader, so in MONTH mode both stay null and onTotalLoaded writes
     * nothing.
     */
    private var totalCountView: TextView? = null
    private var monthCountView: TextView? = null

    /**
     * Set only in MONTH mode; the refresh event redraws it.
     */
    private var monthHeaderView: HealthHabitStatisticsView? = null

    private var emptyLayoutId = R.layout.item_statistics_text_empty_view_transparent

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is handed to the base class before super.onCreate runs.
        setPresenter(presenter)
        super.onCreate(savedInstanceState)
        // EventBus throws when an already registered subscriber registers again, hence the guard.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Runs after setupRecyclerView so the header views exist before results arrive. For TOTAL
        // this starts the totals and first detail requests, while for MONTH the presenter does
        // nothing here and month data arrives only through the header's month listener.
        mPresenter.onDateTypeChanged(dateType)
    }

    private fun setupRecyclerView() {
        binding.rvStatisticsHabit.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.rvStatisticsHabit.recyclerView.adapter = adapter
        // takeIf yields PULL_FROM_END only in TOTAL mode and null otherwise, so the elvis falls
        // back to DISABLED and only the total list can page.
        binding.rvStatisticsHabit.setMode(PullToRefreshBase.Mode.PULL_FROM_END.takeIf { dateType == DateType.TOTAL } ?: PullToRefreshBase.Mode.DISABLED)
        binding.rvStatisticsHabit.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener<RecyclerView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
            }

            // Pulling up loads the next page while the server reports more
            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                if (hasMore) {
                    // Requests the next page with the cursor the presenter kept from the previous
                    // response.
                    mPresenter.onShowLoading()
                } else {
                    // No request is made on this path, so the indicator is closed here or it would
                    // keep spinning.
                    binding.rvStatisticsHabit.onRefreshComplete()
                    showToast(com.fenvatia.haoqing.base.view.R.string.no_moredata)
                }
            }

        })
        if (dateType == DateType.MONTH) {
            addMonthHeader()
        } else if (dateType == DateType.TOTAL) {
            addTotalHeader()
        }
        adapter.setOnItemClickListener { _, view, position ->
            val data: StatisticsHabitMonthBean = adapter.getItem(position)
            openHabitHome(
                view.context,
                CustomDate(data.createTime)
            )
        }
    }

    override fun onDetailLoaded(detailBean: StatisticsHabitDetailBean) {
        // A hasNext of 1 means another page exists, and any other value stops further paging.
        hasMore = detailBean.hasNext == 1
        if (needReload) {
            needReload = false
            // After a refresh the page replaces what is shown: with 3 rows on screen and 5
            // returned, the list shows those 5, while an empty page clears the rows and shows the
            // empty layout.
            if (detailBean.rows.isEmpty()) {
                adapter.setList(null)
                adapter.setEmptyView(emptyLayoutId)
            } else {
                adapter.setList(detailBean.rows)
            }
        } else if (adapter.data.isEmpty()) {
            if (detailBean.rows.isEmpty()) {
                adapter.setList(null)
                adapter.setEmptyView(emptyLayoutId)
            } else {
                adapter.setList(detailBean.rows)
            }
        } else {
            adapter.addData(detailBean.rows)
        }
    }

    override fun onTotalLoaded(totalBean: StatisticsHabitTotalBean) {
        // The month-count field shows dayCount and the total-count field shows recordCount.
        monthCountView?.text = totalBean.dayCount.toString()
        totalCountView?.text = totalBean.recordCount.toString()
    }

    override fun onMonthLoaded(montDetailBeans: List<StatisticsHabitMonthBean>) {
        if (montDetailBeans.isEmpty()) {
            adapter.setList(null)
            adapter.setEmptyView(emptyLayoutId)
        } else {
            adapter.setList(montDetailBeans)
        }
    }

    override fun onDataEmpty() {
        // Only ends the pull-up indicator; the presenter calls it after every detail response and
        // on errors.
        binding.rvStatisticsHabit.onRefreshComplete()
    }

    private fun addMonthHeader() {
        // Clearing headers first keeps a repeated call from stacking a second header.
        adapter.removeAllHeaderView()
        val headerView = layoutInflater.inflate(R.layout.header_statistics_habit_month, binding.rvStatisticsHabit.recyclerView, false)
        monthHeaderView = headerView.findViewById(R.id.candlerView)
        adapter.addHeaderView(headerView)
        monthHeaderView?.findViewById<View>(R.id.view_share_bg)?.background = null
        monthHeaderView?.setOnMonthRefreshListener(object : HealthHabitStatisticsView.OnMonthRefreshListener {
            override fun onMonthChanged(currMonth: Calendar) {
                mPresenter.onDateSelected(currMonth)
            }
        })
        // Starts the calendar at the current date.
        monthHeaderView?.setDate(CustomDate(), 1)
    }

    private fun addTotalHeader() {
        // Clearing headers first keeps a repeated call from stacking duplicate headers.
        adapter.removeAllHeaderView()
        val headerView = layoutInflater.inflate(R.layout.header_statistics_habit_total, binding.rvStatisticsHabit.recyclerView, false)
        val shadowView = layoutInflater.inflate(R.layout.header_statistics_habit_total_shadow, binding.rvStatisticsHabit.recyclerView, false)
        monthCountView = headerView.findViewById(R.id.tv_habit_month_count)
        totalCountView = headerView.findViewById(R.id.tv_habit_total_count)
        monthCountView?.typeface = FontCache.getRegularTypeface(context)
        totalCountView?.typeface = FontCache.getRegularTypeface(context)
        // The counts header is added before the shadow so the shadow sits below it.
        adapter.addHeaderView(headerView)
        adapter.addHeaderView(shadowView)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: ResultHolders.HabitRefreshEvent) {
        // In TOTAL mode the cursor resets and totals plus the first page are fetched again, and
        // needReload makes that page replace the old rows; in MONTH mode only the calendar header
        // is redrawn.
        needReload = true
        if (dateType == DateType.TOTAL) {
            mPresenter.onRefresh()
        } else {
            monthHeaderView?.invalidate()
        }
    }
}
