/*
 * Shows one tab of the sport statistics page for the date type and sport type passed to
 * newInstance. A horizontal chart of period bars sits as a header above the record list. Snapping
 * a bar to the centre shows that period's totals and reloads its records; snapping to the last
 * loaded bar fetches an older chart page. The presenter answers through updateChartData,
 * showDetail, showTotal and the other view callbacks. Chart and list both page by a cursor: 0 asks
 * for the first page, each reply's minTimestamp becomes the next cursor, and hasNext == 1 allows
 * another request.
 */
package com.fenvatia.haoqing.statistics.sport

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.garradex.BaseSnapHelper
import app.garradex.CenteredSnapHelper
import app.garradex.RopeSpacingDecoration
import app.statistics.adapter.ChartAdapter
import com.fenvatia.haoqing.statistics.bean.StatisticsSportBestBean
import com.fenvatia.haoqing.statistics.bean.StatisticsSportChartBean
import com.fenvatia.haoqing.statistics.bean.StatisticsSportChartPageBean
import com.fenvatia.haoqing.statistics.bean.StatisticsSportDetailBean
import com.fenvatia.haoqing.statistics.bean.StatisticsSportTotalBean
import com.fenvatia.haoqing.statistics.bean.StatisticsSportTrendBean
import com.fenvatia.haoqing.statistics.bean.StatisticsSportYearTrendBean
import com.fenvatia.haoqing.statistics.databinding.FragmentStatisticsSportBinding
import com.fenvatia.haoqing.statistics.databinding.HeaderStatisticsSportChartNewBinding
import com.fenvatia.haoqing.statistics.databinding.HeaderStatisticsSportCurrentSelectBinding
import com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport.StatisticsSportType
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums.DateType
import com.fenvatia.scale.R
import ui.pager2.SportChartCallback

/**
 * One tab of the sport statistics page: a chart of periods (none on TOTAL) over the records of the
 * selected period, for one sport type. Chart and record list page by the server's minTimestamp.
 */
class StatisticsSportFragment :
    BaseMVPViewBindingFragment<StatisticsSportPresenter, FragmentStatisticsSportBinding>(),
    SportContract.SportView, SportChartCallback {

    /**
     * Both types are read lazily from the arguments that newInstance stores. A fragment created
     * without those arguments fails the cast on first use.
     */
    private val dateType: DateType by lazy { arguments?.getSerializable(ARG_DATE_TYPE) as DateType }
    private val sportType: StatisticsSportType by lazy {
        arguments?.getSerializable(ARG_SPORT_TYPE) as StatisticsSportType
    }
    /**
     * Created once and handed to the base class in onCreate. getPresenterBundle also calls it
     * directly.
     */
    private val presenterHolder by lazy { StatisticsSportPresenter(this) }
    private val adapter by lazy { StatisticsSportAdapter(sportType) }
    /**
     * Lazy, so the context is read on first use in onViewCreated, when the fragment is attached.
     */
    private val chartAdapter by lazy { ChartAdapter<StatisticsSportChartPageBean>(context, dateType) }
    private var headerChart: HeaderStatisticsSportChartNewBinding? = null
    private var headerView: StatisticsSportHeaderViewNew? = null
    /**
     * The bar currently shown in the selected-period header, returned by getChartPage.
     */
    private var chartPage: StatisticsSportChartPageBean? = null
    /**
     * A cursor of 0 means the next reply replaces the list or chart instead of appending to it.
     */
    private var detailMinTimestamp = 0
    private var chartMinTimestamp = 0
    private var hasNextDetail = true
    private var hasNextChart = true
    /**
     * Set while an older chart page is requested, so repeated snaps to the last bar send only one
     * request.
     */
    private var isChartLoading = false
    /**
     * The period of the selected bar, reused by pull-up paging of its records.
     */
    private var startTimestamp = 0
    private var endTimestamp = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is handed to the base class before its onCreate runs; mPresenter is used
        // from onViewCreated on.
        setPresenter(presenterHolder)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = binding.rvStatisticsSport.recyclerView
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // Only pulling up at the list's end loads more, so the pull-down handler below stays
        // empty.
        binding.rvStatisticsSport.setMode(PullToRefreshBase.Mode.PULL_FROM_END)
        binding.rvStatisticsSport.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener<RecyclerView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {}

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                // With no older records, the refresh spinner is closed at once and nothing is
                // requested.
                if (!hasNextDetail) {
                    binding.rvStatisticsSport.onRefreshComplete()
                    return
                }
                // Asks for the page older than detailMinTimestamp within the selected bar's
                // period.
                mPresenter.requestSportDetailPage(dateType, startTimestamp, endTimestamp, detailMinTimestamp, sportType)
            }
        })
        // Headers are built before the first load, so the presenter's replies find the chart and
        // header views in place.
        initHeaders()
        mPresenter.selectDateType(sportType, dateType)
    }

    private fun initHeaders() {
        val chart = HeaderStatisticsSportChartNewBinding.inflate(layoutInflater, binding.rvStatisticsSport.recyclerView, false)
        headerChart = chart
        CenteredSnapHelper(context, object : BaseSnapHelper.Callback {
            override fun onItemSnapped(view: View?, position: Int) {
                // The centred bar is drawn at full opacity; onItemLeftCenter fades bars that leave
                // the centre to 0.4.
                view?.alpha = 1.0f
                val item = chartAdapter.getItem(position)?.data ?: return
                // A newly selected bar shows its own totals and reloads its records from the first page.
                showChartPage(dateType, sportType, item)
                // The old period's records are cleared and the cursor reset, so the reply replaces
                // the list.
                adapter.setList(null)
                detailMinTimestamp = 0
                startTimestamp = item.startTimestamp
                endTimestamp = item.endTimestamp
                mPresenter.requestSportDetailPage(dateType, startTimestamp, endTimestamp, 0, sportType)
                // The layout is reversed, so the highest position is drawn at the far left. For
                // example, with 10 bars loaded, snapping to position 9 requests the chart page
                // older than chartMinTimestamp, but only if hasNextChart is true and no load is
                // running.
                if (hasNextChart && position == chartAdapter.itemCount - 1 && !isChartLoading) {
                    isChartLoading = true
                    mPresenter.requestSportChart(dateType.getDateString(), chartMinTimestamp, sportType)
                }
            }

            override fun onItemLeftCenter(view: View?, position: Int) {
                view?.alpha = 0.4f
            }
        }).attachToRecyclerView(chart.rvStatisticsChart)
        chart.rvStatisticsChart.addItemDecoration(RopeSpacingDecoration(dateType))
        chart.rvStatisticsChart.layoutManager =
            object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, true) {
                // The chart never claims vertical drags, which are left to the record list.
                override fun canScrollVertically(): Boolean = false
            }
        chart.rvStatisticsChart.adapter = chartAdapter
        // The TOTAL tab has no periods, so it shows the totals view in place of the chart and its
        // indicator.
        val total = dateType == DateType.TOTAL
        chart.rvStatisticsChart.visibility = if (total) View.GONE else View.VISIBLE
        chart.chartIndicator.visibility = if (total) View.GONE else View.VISIBLE
        chart.statisticsTotal.visibility = if (total) View.VISIBLE else View.GONE
        chart.statisticsTotal.bindHeaderLabels(dateType, sportType)
        adapter.addHeaderView(chart.root)
        // The selected-period header exists only outside TOTAL. On TOTAL, headerView stays null
        // and showChartPage only stores the bean.
        if (!total) {
            val select = HeaderStatisticsSportCurrentSelectBinding.inflate(layoutInflater, binding.rvStatisticsSport.recyclerView, false)
            headerView = select.sportHeaderView
            select.sportHeaderView.applySportType(dateType, sportType)
            adapter.addHeaderView(select.root)
        }
    }

    override fun updateChartData(bean: StatisticsSportChartBean) {
        hasNextChart = bean.hasNext == 1
        // Checked before the cursor is updated on the next line: a cursor of 0 replaces the bars
        // (first load or reload), and any other value appends the older bars.
        if (chartMinTimestamp == 0) chartAdapter.setData(calculator.buildSportChartData(sportType, bean)) else chartAdapter.addData(calculator.buildSportChartData(sportType, bean))
        chartMinTimestamp = bean.minTimestamp
        headerChart?.rvStatisticsChart?.smoothScrollBy(1, 0)
        // Cleared only after the new bars are in, so the next snap to the last bar can ask for the
        // page after them.
        isChartLoading = false
    }

    override fun updateChartDataError() {
        // Cleared on failure too, so a later snap to the last bar can retry.
        isChartLoading = false
    }

    override fun showTotal(total: StatisticsSportTotalBean) {
        headerChart?.statisticsTotal?.bindTotals(dateType, sportType, total)
    }

    /** Called after a record was deleted: reload this tab. */
    override fun onLoadFinish() {
        // Both cursors go back to 0, so the reload replaces the chart and the list instead of
        // appending.
        chartMinTimestamp = 0
        detailMinTimestamp = 0
        mPresenter.selectDateType(sportType, dateType)
    }

    override fun onLoadStart() {}

    override fun showDetail(bean: StatisticsSportDetailBean) {
        // Ends the pull-up spinner whether this reply is a first page or a further page.
        binding.rvStatisticsSport.onRefreshComplete()
        adapter.timeMap = bean.timeMap
        adapter.dayMap = bean.dayMap
        // The first page, or any reply while the list is empty, replaces the rows; later pages
        // append. The check must see the old cursor, so it runs before the update on the next
        // line.
        if (detailMinTimestamp == 0 || adapter.data.isEmpty()) adapter.setList(bean.rows) else adapter.addData(bean.rows)
        detailMinTimestamp = bean.minTimestamp
        // When this is false, the next pull-up only closes the spinner.
        hasNextDetail = bean.hasNext == 1
    }

    override fun showTrend(trendBean: StatisticsSportTrendBean) {}

    override fun showBest(bestBean: StatisticsSportBestBean) {}

    override fun showChartPage(dateType: DateType, sportType: StatisticsSportType, bean: StatisticsSportChartPageBean) {
        // Stored before binding, so getChartPage returns this bar even on TOTAL, where there is no
        // header to bind.
        chartPage = bean
        headerView?.bindChartData(dateType, sportType, bean)
    }

    override fun getChartPage(): StatisticsSportChartPageBean? = chartPage

    override fun showYearTrend(trendBean: StatisticsSportYearTrendBean) {}

    override fun onDataEmpty() {
        // Closes a running pull-up spinner when the reply has no rows.
        binding.rvStatisticsSport.onRefreshComplete()
    }

    /**
     * The presenter builds the share data from this tab's sport and date types.
     */
    override fun getPresenterBundle(): Bundle = presenterHolder.getShareBundle(sportType, dateType)

    override fun getDateTypeValue(): DateType = dateType

    override fun getSportType2(): StatisticsSportType = sportType

    companion object {
        private const val ARG_DATE_TYPE = "dateType"
        private const val ARG_SPORT_TYPE = "sportType"

        @JvmStatic
        fun newInstance(dateType: DateType, sportType: StatisticsSportType): StatisticsSportFragment =
            StatisticsSportFragment().apply {
                // Both types go into the arguments as Serializable, so they outlive the fragment's
                // recreation and are read back by the lazy fields.
                arguments = Bundle().apply {
                    putSerializable(ARG_DATE_TYPE, dateType)
                    putSerializable(ARG_SPORT_TYPE, sportType)
                }
            }
    }
}
