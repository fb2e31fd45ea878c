/*
 * Shows relax statistics for one date range type and one relax type: a header holding a
 * horizontally scrolling chart of periods, or a totals panel when the date type is TOTAL, sits
 * above a pull-to-refresh list of detail records. onViewCreated builds the list and its headers,
 * then initData resets all paging state and asks the presenter to load. The presenter answers
 * through the RelaxView callbacks, which fill the totals, the chart pages and the detail pages.
 * Snapping a chart bar stores that bar's time range and loads its first detail page, and pulling
 * up loads further pages using the stored minimum timestamp as a cursor. A long-press starts a
 * two-dialog delete flow; its completion removes the row, patches the selected bar and posts an
 * EventBus event so fragments with other date types reload.
 */
package com.fenvatia.haoqing.statistics.relax

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.statistics.adapter.ChartAdapter
import com.fenvatia.haoqing.gardania.export.GardaNiaRelaxEnum
import com.fenvatia.scale.R
import com.fenvatia.haoqing.statistics.StatisticsModels
import com.fenvatia.haoqing.statistics.bean.StatisticsSportChartBean
import com.fenvatia.haoqing.statistics.bean.StatisticsSportChartPageBean
import com.fenvatia.haoqing.statistics.bean.StatisticsSportDetailBean
import com.fenvatia.haoqing.statistics.bean.StatisticsSportDetailPageBean
import com.fenvatia.haoqing.statistics.bean.StatisticsSportTotalBean
import com.fenvatia.haoqing.statistics.databinding.FragmentStatisticsSportBinding
import com.fenvatia.haoqing.statistics.sport.StatisticsSportDeleteDialog
import com.fenvatia.haoqing.statistics.sport.StatisticsSportHeaderView
import com.fenvatia.haoqing.statistics.sport.calculator
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase
import com.fenvatia.haoqing.ui.view.TriangleView
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums.DateType
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo
import statistics.adapter.RelaxSportDetailAdapter
import app.locator.Wrappers
import app.util7.FontCache
import ui.pager2.DeleteListener
import app.logging.FileLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.garradex.CenteredSnapHelper
import app.garradex.BaseSnapHelper
import app.garradex.RopeSpacingDecoration
import app.elrovel.openRecord
import display.DensityUtil
import kotlin.jvm.JvmStatic

/**
 * Acts as the RelaxView the presenter reports to; the presenter is created lazily with this
 * fragment and installed in onCreate.
 */
class StatisticsRelaxFragment :
    BaseMVPViewBindingFragment<StatisticsRelaxPresenter, FragmentStatisticsSportBinding>(),
    RelaxContract.RelaxView {

    /**
     * Read from the arguments set by newInstance; a fragment created without them fails on this
     * cast the first time the value is used.
     */
    private val dateType: DateType by lazy {
        arguments?.getSerializable(ARG_DATE_TYPE) as DateType
    }
    val relaxType: StatisticsRelaxType by lazy {
        arguments?.getSerializable(StatisticsRelaxFragment.ARG_RELAX_TYPE) as StatisticsRelaxType
    }
    /**
     * Detail list adapter; headerWithEmptyEnable keeps the chart header on screen alongside the
     * empty view, which several paths set while a page is loading or empty.
     */
    val adapter by lazy { RelaxSportDetailAdapter(relaxType).apply { headerWithEmptyEnable = true } }
    /**
     * Paging cursor for detail rows: 0 means the next showDetail result is a first page that
     * replaces the list. Any other value is the minTimestamp of the last page and is sent with the
     * next request.
     */
    private var detailMinTimestamp = 0
    /**
     * Same cursor rule for chart pages, used by updateChartData and by the request made when the
     * last bar is snapped.
     */
    private var chartMinTimestamp = 0
    private var hasNextDetail = true
    /**
     * Set just before a chart page request and cleared by updateChartData or updateChartDataError,
     * so repeated snaps on the last bar send only one request at a time.
     */
    private var isChartLoading = false
    private var hasNextChart = true
    private val chartAdapter by lazy { ChartAdapter<StatisticsSportChartPageBean>(context, dateType) }
    private var headerView: StatisticsSportHeaderView? = null
    private var chartRecyclerView: RecyclerView? = null
    private var totalLayout: ConstraintLayout? = null
    /**
     * Range of the currently snapped chart bar; pull-up paging reuses it, so it must be set before
     * more detail pages are requested.
     */
    private var startTimestamp: Int = 0
    private var endTimestamp: Int = 0
    private var topCount: TextView? = null
    private var topUnit: TextView? = null
    private var recordCount: TextView? = null
    private var recordCountUnit: TextView? = null
    private var durationCount: TextView? = null
    private var durationCountUnit: TextView? = null
    private var paceCount: TextView? = null
    private var paceUnit: TextView? = null
    private var burnCount: TextView? = null
    private var burnUnit: TextView? = null
    private var recordCountGroup: Group? = null
    private var durationGroup: Group? = null
    private var paceGroup: Group? = null
    private var burnGroup: Group? = null
    private var paceLabel: TextView? = null
    private var burnLabel: TextView? = null
    private var countLabel: TextView? = null
    private var durationLabel: TextView? = null
    private var recordLabel: TextView? = null
    private var timeLabel: TextView? = null
    private var emptyLayoutRes: Int = R.layout.item_statistics_text_empty_view
    val presenterHolder by lazy { StatisticsRelaxPresenter(this) }
    /**
     * Index of the snapped chart bar, or -1 before any snap; updateAfterDelete patches this bar.
     */
    private var selectedChartIndex = -1
    /**
     * Row chosen by the last long-press; onLoadFinish removes this row, so it must still point at
     * the same item when that callback arrives.
     */
    private var selectedDetailIndex = -1

    /**
     * Returns every cursor, flag and selection to its starting value before asking the presenter
     * to load again, so the next chart and detail results are treated as first pages rather than
     * appended. Used on first display and by both EventBus refresh handlers.
     */
    private fun initData() {
        startTimestamp = 0
        endTimestamp = 0
        detailMinTimestamp = 0
        chartMinTimestamp = 0
        selectedChartIndex = -1
        selectedDetailIndex = -1
        hasNextDetail = true
        isChartLoading = false
        hasNextChart = true
        mPresenter.selectDateType(relaxType, dateType)
    }

    /**
     * Only for TOTAL: shows just the top value and the record count by hiding the duration, pace
     * and burn groups, and the fascia gun type also gets a 46sp record count. It must run after
     * initSportHeader has looked up these views, otherwise the null-safe calls do nothing.
     */
    fun applyTotalLayout() {
        if (dateType != DateType.TOTAL) return
        when (relaxType) {
            StatisticsRelaxType.RELAX_TYPE_FASCIA_GUN -> {
                recordCount?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 46f)
            }

            else -> {
            }
        }
        durationGroup?.visibility = View.GONE
        paceGroup?.visibility = View.GONE
        burnGroup?.visibility = View.GONE
    }

    /**
     * Opens a record only when the row is a fascia gun record of the course training type, passing
     * its id and course number; taps on any other row do nothing.
     */
    fun openCourse(context: Context, item: StatisticsSportDetailPageBean) {
        if (item.hardwareType == StatisticsRelaxType.RELAX_TYPE_FASCIA_GUN.relaxTypeString &&
            item.trainingType == GardaNiaRelaxEnum.COURSE.relaxType
        ) {
            openRecord(context, 0, null, item.id, item.courseNo)
        }
    }

    /**
     * First step of deletion: an out-of-range position is ignored, then the delete dialog is shown
     * under a fixed tag, and choosing delete there opens the confirmation dialog for the same
     * position.
     */
    fun showDeleteDialog(position: Int) {
        if (adapter.data.isEmpty() || position < 0 || position >= adapter.data.size) return
        val transaction = childFragmentManager.beginTransaction()
        val prev = childFragmentManager.findFragmentByTag("StatisticsSportDeleteDialog")
        if (prev != null) {
            transaction.remove(prev)
        }
        val deleteDialog = StatisticsSportDeleteDialog.newInstance(getString(R.string.statistics_sport_delete_record))
        deleteDialog.setListener(object : DeleteListener {
            override fun onDelete() {
                showConfirmDeleteDialog(position)
            }
        })
        deleteDialog.show(childFragmentManager, "StatisticsSportDeleteDialog")
    }

    /**
     * Second step: the button carrying the cancel text only closes the dialog, while the one
     * carrying the delete confirmation text hands the row at position to
     * mPresenter.showDetailPage. The row is removed later in onLoadFinish, not here.
     */
    private fun showConfirmDeleteDialog(position: Int) {
        val dialog = YmDialogYesNo(context, getString(R.string.step_history_record_del_tip))
        dialog.setMessageColor(ContextCompat.getColor(BaseApplication.mContext, com.fenvatia.haoqing.res.common.R.color.theme_text_color))
        dialog.setBtnYesText(getString(com.fenvatia.haoqing.base.view.R.string.cancel)) { _, _ ->
            dialog.dismiss()
        }?.setBtnNoText(getString(R.string.statistics_sport_delete_confirm_tip)) { _, _ ->
            mPresenter.showDetailPage(adapter.getItem(position))
            dialog.dismiss()
        }?.setBtnYesTextColor(ContextCompat.getColor(BaseApplication.mContext, com.fenvatia.haoqing.res.common.R.color.theme_text_color))
            ?.setBtnNoTextColor(ContextCompat.getColor(BaseApplication.mContext, com.fenvatia.haoqing.base.view.R.color.hotgroup_red))
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Keeps the chart in step after a row is gone without reloading it; for TOTAL it re-requests
     * through selectRelaxType instead. Otherwise it needs a valid snapped bar, lowers the bar
     * value by the amount the calculator derives for the deleted record, and lowers the bar's
     * summary by the record's duration and by one record. For example, a summary of 3 records with
     * duration 600 that loses a record of duration 200 becomes 2 and 400.
     */
    fun updateAfterDelete(item: StatisticsSportDetailPageBean) {
        if (dateType == DateType.TOTAL) {
            mPresenter.selectRelaxType(relaxType)
            return
        }
        if (chartAdapter.getItemCount() == 0 || selectedChartIndex < 0 || selectedChartIndex >= chartAdapter.getItemCount()) {
            return
        }
        val pageChartItem = chartAdapter.getItem(selectedChartIndex) ?: return
        pageChartItem.count -= calculator.getRelaxDeleteValue(relaxType, item)
        pageChartItem.data?.let {
            it.duration -= item.duration
            it.count -= 1
        }
        // Rebinds the selected-period header with the reduced summary, then rescales the chart,
        // since the largest bar may have dropped.
        pageChartItem.data?.let { headerView?.bindRelaxData(dateType, relaxType, it) }
        chartAdapter.updateMaxValue()
        chartRecyclerView?.smoothScrollBy(1, 0)
    }

    /**
     * Completion callback of the deletion request: reads the row at selectedDetailIndex before
     * removing it, posts a DateRangeArgs carrying this fragment's dateType so other tabs reload,
     * then patches the chart. An index that no longer fits the list makes it do nothing.
     */
    override fun onLoadFinish() {
        if (adapter.data.isEmpty() || selectedDetailIndex < 0 || selectedDetailIndex >= adapter.data.size) return
        val item = adapter.getItem(selectedDetailIndex)
        EventBus.getDefault().post(StatisticsModels.DateRangeArgs(item.sportType, item.id, dateType))
        adapter.removeAt(selectedDetailIndex)
        updateAfterDelete(item)
    }

    /**
     * Shows the weight_detail_fail message and changes nothing else; the row stays in the list.
     */
    override fun onLoadStart() {
        showToast(R.string.weight_detail_fail)
    }

    /**
     * Stops the pull-to-refresh indicator and leaves the list contents as they are.
     */
    override fun onDataEmpty() {
        binding.rvStatisticsSport.onRefreshComplete()
    }

    /**
     * The presenter is installed before the base class's onCreate runs. Registration is checked
     * first because EventBus throws when the same subscriber registers twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setPresenter(presenterHolder)
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregisters from EventBus so a destroyed fragment stops receiving refresh events.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        FileLogger.d("=========statisticsSportFragment  destroy====")
        super.onDestroy()
    }

    /**
     * setupRecyclerView builds the adapters and header views before initData asks for data, so the
     * callbacks that fill them find them in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (dateType == DateType.TOTAL) {
            emptyLayoutRes = R.layout.item_statistics_text_empty_view
        }
        setupRecyclerView()
        FileLogger.d("======onViewCreated========" + relaxType)
        initData()
    }

    /**
     * Any Wrappers.EmptyHolderAlt event reloads this fragment from scratch on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCourseCompletePlay(play: Wrappers.EmptyHolderAlt) {
        initData()
    }

    /**
     * Every registered instance receives the event posted in onLoadFinish, including the one that
     * posted it. Only instances whose dateType differs reload, since the poster has already
     * updated its own list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDataDeleteRecordFromOtherTab(deleteEvent: StatisticsModels.DateRangeArgs) {
        FileLogger.d("========refresh delete1= == $dateType=")
        if (deleteEvent.dateType != dateType) {
            FileLogger.d("========refresh delete2= == $dateType=")
            initData()
        }
    }

    /**
     * Only the fascia gun type fills the totals panel, with minutes as the top value and the
     * finished count below; RELAX_TYPE_ALL leaves it untouched.
     */
    override fun showTotal(totalBean: StatisticsSportTotalBean) {
        FileLogger.d("==========total===" + totalBean + "==")
        when (relaxType) {
            StatisticsRelaxType.RELAX_TYPE_FASCIA_GUN -> {
                topUnit?.text = "时长(分钟)"
                recordCountUnit?.text = "完成放松(次)"
                topCount?.text = totalBean.minute
                recordCount?.text = "" + totalBean.count
            }

            StatisticsRelaxType.RELAX_TYPE_ALL -> {
            }
        }
    }

    /**
     * Three cases: with cursor 0 the list is cleared and replaced by this page or by the empty
     * view; with a nonzero cursor but an empty list the page is set the same way; otherwise the
     * rows are appended. For example, a first page with minTimestamp 1000 and hasNext 1 leaves the
     * cursor at 1000, and the next pull-up sends 1000.
     */
    override fun showDetail(detailBean: StatisticsSportDetailBean) {
        if (detailMinTimestamp == 0) {
            adapter.setList(null)
            if (detailBean.rows.isEmpty()) {
                adapter.setEmptyView(emptyLayoutRes)
            } else {
                adapter.setList(detailBean.rows)
            }
        } else if (adapter.data.isEmpty()) {
            if (detailBean.rows.isEmpty()) {
                adapter.setEmptyView(emptyLayoutRes)
            } else {
                adapter.setList(detailBean.rows)
            }
        } else {
            adapter.addData(detailBean.rows)
        }
        // A response whose minTimestamp is 0 makes the following page count as a first page again.
        detailMinTimestamp = detailBean.minTimestamp
        hasNextDetail = detailBean.hasNext == 1
    }

    /**
     * Chart pages follow the same cursor rule: with cursor 0 the bars are replaced, otherwise the
     * converted page is appended after the existing bars. Afterwards the chart scrolls by one
     * pixel and the loading flag is cleared, so the last-bar request can fire again.
     */
    override fun updateChartData(chartBean: StatisticsSportChartBean) {
        hasNextChart = chartBean.hasNext == 1
        if (chartMinTimestamp == 0) {
            chartAdapter.setData(calculator.buildRelaxChartData(relaxType, chartBean))
        } else {
            chartAdapter.addData(calculator.buildRelaxChartData(relaxType, chartBean))
        }
        chartMinTimestamp = chartBean.minTimestamp
        chartRecyclerView?.smoothScrollBy(1, 0)
        isChartLoading = false
    }

    /**
     * Clears the loading flag so a later snap on the last bar can retry.
     */
    override fun updateChartDataError() {
        isChartLoading = false
    }

    /**
     * Rebuilds all list headers from scratch: the old headers are removed, the chart header is
     * inflated and its views are looked up, then the totals shadow or the selected-period header
     * is added depending on dateType. Visibility then switches between the chart with its
     * indicator and the totals panel. applyTotalLayout runs last because it needs the views found
     * here.
     */
    fun initSportHeader() {
        adapter.removeAllHeaderView()
        val chartView = layoutInflater.inflate(R.layout.header_statistics_sport_chart, binding.rvStatisticsSport.recyclerView, false)
        chartRecyclerView = chartView.findViewById(R.id.rv_statistics_chart)
        totalLayout = chartView.findViewById(R.id.statistics_total)
        val indicatorView = chartView.findViewById<TriangleView>(R.id.chart_indicator)
        topCount = chartView.findViewById(R.id.tv_statistics_top_count)
        topUnit = chartView.findViewById(R.id.tv_statistics_top_unit)
        recordCount = chartView.findViewById(R.id.tv_statistics_record_count)
        recordCountUnit = chartView.findViewById(R.id.tv_statistics_record_count_unit)
        durationCount = chartView.findViewById(R.id.tv_statistics_duration_count)
        durationCountUnit = chartView.findViewById(R.id.tv_statistics_duration_count_unit)
        paceCount = chartView.findViewById(R.id.tv_statistics_pace)
        paceUnit = chartView.findViewById(R.id.tv_statistics_pace_unit)
        burnCount = chartView.findViewById(R.id.tv_statistics_burn)
        burnUnit = chartView.findViewById(R.id.tv_statistics_burn_unit)
        recordCountGroup = chartView.findViewById(R.id.group_record_count)
        durationGroup = chartView.findViewById(R.id.group_duration)
        paceGroup = chartView.findViewById(R.id.group_pace)
        burnGroup = chartView.findViewById(R.id.group_burn)
        topCount?.typeface = FontCache.getRegularTypeface(context)
        recordCount?.typeface = FontCache.getRegularTypeface(context)
        durationCount?.typeface = FontCache.getRegularTypeface(context)
        paceCount?.typeface = FontCache.getRegularTypeface(context)
        burnCount?.typeface = FontCache.getRegularTypeface(context)
        CenteredSnapHelper(context, object : BaseSnapHelper.Callback {
            // Called when a bar settles in the center: it becomes the selected period, the detail
            // list is emptied, the header shows that period's summary, and its first detail page
            // is requested with cursor 0. A bar without summary data is selected but loads
            // nothing.
            override fun onItemSnapped(item: View?, position: Int) {
                item?.alpha = 1.0f
                if (chartAdapter.getItem(position) != null) {
                    selectedChartIndex = position
                    adapter.setList(null)
                    adapter.setEmptyView(emptyLayoutRes)
                    chartAdapter.getItem(position)?.data?.let {
                        headerView?.bindRelaxData(dateType, relaxType, it)
                        detailMinTimestamp = 0
                        startTimestamp = it.startTimestamp
                        endTimestamp = it.endTimestamp
                        mPresenter.requestRelaxDetail(dateType, startTimestamp, endTimestamp, detailMinTimestamp, relaxType)
                    }
                    // With the reversed layout, the last index is the bar laid out farthest from
                    // position 0. Reaching it requests the next chart page, once at a time, while
                    // more pages exist.
                    if (hasNextChart && position == chartAdapter.getItemCount() - 1 && !isChartLoading) {
                        isChartLoading = true
                        mPresenter.requestRelaxChart(dateType.dateString, chartMinTimestamp, relaxType)
                    }
                }
            }

            // Bars leaving the center are dimmed to 0.4 alpha; the snapped bar returns to full
            // opacity.
            override fun onItemLeftCenter(item: View?, position: Int) {
                item?.alpha = 0.4f
            }
        }).attachToRecyclerView(chartRecyclerView)
        chartRecyclerView?.addItemDecoration(RopeSpacingDecoration(dateType))
        chartRecyclerView?.run {
            // Reversed horizontal list that never scrolls vertically
            layoutManager = object : LinearLayoutManager(this@StatisticsRelaxFragment.context, RecyclerView.HORIZONTAL, true) {
                override fun canScrollVertically(): Boolean = false
            }
        }
        chartRecyclerView?.adapter = chartAdapter
        // The chart header is always first; for TOTAL the totals shadow follows it, otherwise the
        // selected-period header and its spacer follow it.
        adapter.addHeaderView(chartView)
        addTotalShadowHeader()
        addHeaders()
        chartRecyclerView?.visibility = if (dateType == DateType.TOTAL) View.GONE else View.VISIBLE
        indicatorView?.visibility = if (dateType == DateType.TOTAL) View.GONE else View.VISIBLE
        totalLayout?.visibility = if (dateType == DateType.TOTAL) View.VISIBLE else View.GONE
        applyTotalLayout()
    }

    /**
     * Adds the full-size shadow header only for TOTAL; addHeaders covers the other date types.
     */
    fun addTotalShadowHeader() {
        if (dateType == DateType.TOTAL) {
            adapter.addHeaderView(layoutInflater.inflate(R.layout.header_statistics_sport_total_shadow, binding.rvStatisticsSport.recyclerView, false))
        }
    }

    /**
     * Non-TOTAL only: adds the header that shows the snapped period's summary, plus a shadow
     * header shrunk to 10dp as a spacer. headerView is what the snap and delete callbacks rebind.
     */
    fun addHeaders() {
        if (dateType == DateType.TOTAL) return
        val headerSelectCurrent = layoutInflater.inflate(R.layout.header_statistics_sport_current_select_old, binding.rvStatisticsSport.recyclerView, false)
        val headerShadow = layoutInflater.inflate(R.layout.header_statistics_sport_total_shadow, binding.rvStatisticsSport.recyclerView, false)
        val shadowLayoutParams = headerShadow.getLayoutParams()
        shadowLayoutParams.height = DensityUtil.dp2px(10f)
        headerView = headerSelectCurrent.findViewById(R.id.sport_header_view)
        headerView?.bindRelaxType(relaxType)
        adapter.addHeaderView(headerSelectCurrent)
        adapter.addHeaderView(headerShadow)
    }

    /**
     * Only pulling up from the end is enabled. It loads the next detail page for the stored range
     * and cursor, or stops and shows the no-more-data toast once hasNextDetail is false.
     */
    private fun setupRecyclerView() {
        binding.rvStatisticsSport.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.rvStatisticsSport.recyclerView.adapter = adapter
        binding.rvStatisticsSport.mode = PullToRefreshBase.Mode.PULL_FROM_END
        binding.rvStatisticsSport.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener<RecyclerView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {}
            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                if (!hasNextDetail) {
                    binding.rvStatisticsSport.onRefreshComplete()
                    showToast(com.fenvatia.haoqing.base.view.R.string.no_moredata)
                } else {
                    mPresenter.requestRelaxDetail(dateType, startTimestamp, endTimestamp, detailMinTimestamp, relaxType)
                }
            }
        })
        // Taps open the row through openCourse; the lambda's own adapter parameter shadows the
        // field, so this.adapter names the fragment's adapter.
        adapter.setOnItemClickListener { adapter, view, position ->
            view.context?.let { context ->
                openCourse(context, this.adapter.getItem(position))
            }
        }
        // A long-press records the row before showing the dialog, because onLoadFinish later reads
        // selectedDetailIndex rather than the position; returning true consumes the event.
        adapter.setOnItemLongClickListener { adapter, view, position ->
            selectedDetailIndex = position
            showDeleteDialog(position)
            true
        }
        initSportHeader()
    }

    companion object {
        const val ARG_DATE_TYPE = "dateType"
        const val ARG_RELAX_TYPE = "relaxType"

        /**
         * Packs both types as Serializable arguments, which the lazy dateType and relaxType read
         * back; creating the fragment any other way leaves them missing.
         */
        @JvmStatic
        fun newInstance(dateType: DateType, relaxType: StatisticsRelaxType): StatisticsRelaxFragment {
            val fragment = StatisticsRelaxFragment()
            val args = Bundle()
            args.putSerializable(ARG_DATE_TYPE, dateType)
            args.putSerializable(ARG_RELAX_TYPE, relaxType)
            fragment.arguments = args
            return fragment
        }
    }
}
