/*
 * Shows relaxation-session statistics for one date-range type and one relax type. The screen has a
 * horizontal chart of periods, a summary of the selected period and a paged record list, all in
 * one pull-to-refresh RecyclerView whose adapter carries the chart and summary as header views.
 * onViewCreated builds the headers and then calls initData, which resets every paging cursor and
 * asks the presenter to load. The presenter reports back through updateChartData, onRecordsLoaded,
 * onTotalLoaded and the other view callbacks. Selecting a chart item fetches that period's
 * records. Reaching the last chart item fetches an older chart page. A long press starts a
 * two-dialog delete flow. onDeleteRecord then removes the row locally, subtracts it from the
 * selected chart period and posts an EventBus event so fragments with another date type reload.
 * For the TOTAL date type the chart is hidden and a totals block is shown instead.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics.relax

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import display.DensityUtil
import com.fenvatia.scale.databinding.FragmentStatisticsSportBinding
import com.fenvatia.scale.gardania.GardaNiaRelaxEnum
import com.fenvatia.scale.gardania.record.GardaNiaRecordActivity
import com.fenvatia.scale.lib.util.FontUtil
import com.fenvatia.scale.ui.activity.course.CourseEvents
import com.fenvatia.scale.ui.activity.main.setting.ScanEvents
import com.fenvatia.scale.ui.activity.main.setting.adapter.ChartAdapter
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsSportChartBean
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsSportChartPageBean
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsSportDetailBean
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsSportDetailPageBean
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsSportTotalBean
import com.fenvatia.scale.ui.activity.main.setting.statistics.sport.ConfirmCallback
import com.fenvatia.scale.ui.activity.main.setting.statistics.sport.StatisticsSportDataMapper
import com.fenvatia.scale.ui.activity.main.setting.statistics.sport.StatisticsSportDeleteDialog
import com.fenvatia.scale.ui.activity.main.setting.statistics.sport.StatisticsSportHeaderView
import com.fenvatia.scale.ui.base.BaseFragment2
import com.fenvatia.scale.ui.dialog.ConfirmDialog
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase
import com.fenvatia.scale.ui.view.TriangleView
import com.fenvatia.scale.ui.view.rope.RopeV2Enums
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ChartItemDecoration
import unnamed.ChartSnapHelper
import logging.Logger
import unnamed.SnapSelectHelper

/**
 * Fragment acting as the presenter's view. Fields hold paging cursors and selection state that the
 * presenter callbacks read and advance.
 */
class StatisticsRelaxFragment :
    BaseFragment2<StatisticsRelaxPresenter, FragmentStatisticsSportBinding>(), NewTargetDetailView {

    /**
     * Paging cursor for chart pages. 0 means the next response replaces the chart data. Any other
     * value means the response is appended. It is updated from each chart response's min
     * timestamp.
     */
    private var chartMinTimestamp = 0
    /**
     * Set while a chart page request is in flight, so repeated selection of the last chart item
     * sends no duplicate request. It is cleared by updateChartData, by updateChartDataError and by
     * initData.
     */
    private var chartLoading = false
    /**
     * Only assigned in addCurrentSelectHeader, which returns early for TOTAL. For that date type
     * it stays null and the safe calls that update it do nothing.
     */
    private var sportHeaderView: StatisticsSportHeaderView? = null
    private var chartRecyclerView: RecyclerView? = null
    private var totalLayout: ConstraintLayout? = null
    /**
     * Bounds of the selected chart period. They are set on selection and reused by pull-up paging,
     * so later pages stay within the same period.
     */
    private var startTimestamp = 0
    private var endTimestamp = 0
    private var topCount: TextView? = null
    private var topUnit: TextView? = null
    private var recordCount: TextView? = null
    private var recordCountUnit: TextView? = null
    private var durationCount: TextView? = null
    private var durationCountUnit: TextView? = null
    private var pace: TextView? = null
    private var paceUnit: TextView? = null
    private var burn: TextView? = null
    private var burnUnit: TextView? = null
    private var recordCountGroup: Group? = null
    private var durationGroup: Group? = null
    private var paceGroup: Group? = null
    private var burnGroup: Group? = null
    private var sportTitleText: TextView? = null
    private var sportSubtitleText: TextView? = null
    private var sportValueText: TextView? = null
    private var sportUnitText: TextView? = null
    private var sportNoteText: TextView? = null
    private var sportHintText: TextView? = null

    /**
     * Paging cursor for the record list. 0 makes onRecordsLoaded replace the list instead of
     * appending to it.
     */
    private var listMinTimestamp: Int = 0

    /**
     * Handed to the base class in onCreate before super.onCreate runs.
     */
    private val relaxPresenter: StatisticsRelaxPresenter by lazy { StatisticsRelaxPresenter(this) }
    /**
     * headerWithEmptyEnable keeps the chart and summary headers visible while the empty view is
     * shown.
     */
    private val relaxAdapter by lazy { StatisticsRelaxAdapter(relaxType).also { it.headerWithEmptyEnable = true } }

    /**
     * The cast fails when arguments are missing or lack this key, so the fragment must be built
     * through newInstance.
     */
    private val dateType: RopeV2Enums.DateType by lazy {
        arguments?.getSerializable(KEY_DATE_TYPE) as RopeV2Enums.DateType
    }

    private val relaxType: StatisticsRelaxType by lazy {
        arguments?.getSerializable(KEY_RELAX_TYPE) as StatisticsRelaxType
    }

    /**
     * Replaced with the image empty view in onViewCreated when the date type is TOTAL. That
     * happens before any code reads this field.
     */
    private var emptyLayoutRes = R.layout.item_statistics_text_empty_view

    private val chartAdapter: ChartAdapter<StatisticsSportChartPageBean> by lazy {
        ChartAdapter(context, dateType)
    }

    /**
     * Index of the selected chart item. -1 means none is selected, and removeRecord then skips the
     * local subtraction.
     */
    private var selectedPosition: Int = -1

    /**
     * True while the server reports more chart pages, that is, while hasNext == 1.
     */
    private var chartHasNext: Boolean = true

    private var listHasNext: Boolean = true
    /**
     * Row index captured on long press. It is read later in onDeleteRecord, after the presenter
     * finishes the deletion.
     */
    private var deletePosition: Int = -1

    /**
     * Headers are added in a fixed order that sets their on-screen order: the chart header, then
     * the total shadow (TOTAL only), then the current-selection header and its spacer (non-TOTAL
     * only). It ends by applying the TOTAL-only layout changes.
     */
    private fun initSportHeader() {
        // Clearing first keeps a repeated call from stacking duplicate headers.
        relaxAdapter.removeAllHeaderView()
        val headerView = layoutInflater.inflate(
            R.layout.header_statistics_sport_chart,
            binding.rvStatisticsSport.recyclerView,
            false
        )
        chartRecyclerView = headerView.findViewById(R.id.rv_statistics_chart)
        totalLayout = headerView.findViewById(R.id.statistics_total)
        val chartIndicator = headerView.findViewById<TriangleView>(R.id.chart_indicator)
        topCount = headerView.findViewById<TextView>(R.id.tv_statistics_top_count)
        topUnit = headerView.findViewById<TextView>(R.id.tv_statistics_top_unit)
        recordCount = headerView.findViewById(R.id.tv_statistics_record_count)
        recordCountUnit = headerView.findViewById(R.id.tv_statistics_record_count_unit)
        durationCount = headerView.findViewById(R.id.tv_statistics_duration_count)
        durationCountUnit = headerView.findViewById(R.id.tv_statistics_duration_count_unit)
        pace = headerView.findViewById(R.id.tv_statistics_pace)
        paceUnit = headerView.findViewById(R.id.tv_statistics_pace_unit)
        burn = headerView.findViewById(R.id.tv_statistics_burn)
        burnUnit = headerView.findViewById(R.id.tv_statistics_burn_unit)

        recordCountGroup = headerView.findViewById(R.id.group_record_count)
        durationGroup = headerView.findViewById(R.id.group_duration)
        paceGroup = headerView.findViewById(R.id.group_pace)
        burnGroup = headerView.findViewById(R.id.group_burn)

        // Only the number views get the custom typeface. The unit labels keep the default.
        topCount?.typeface = FontUtil.getTypeface(context)
        recordCount?.typeface = FontUtil.getTypeface(context)
        durationCount?.typeface = FontUtil.getTypeface(context)
        pace?.typeface = FontUtil.getTypeface(context)
        burn?.typeface = FontUtil.getTypeface(context)

        // The selected chart item is drawn at full opacity and every other item at 0.4.
        ChartSnapHelper(
            context,
            object : SnapSelectHelper.OnItemSelectListener {
                override fun onItemUnselected(itemView: View?, position: Int) {
                    itemView?.alpha = 0.4f
                }

                override fun onItemSelected(itemView: View?, position: Int) {
                    itemView?.alpha = 1.0f
                    if (chartAdapter.getItem(position) == null) return
                    selectedPosition = position
                    // Clears the previous period's rows and shows the empty view until the new
                    // period's records arrive.
                    relaxAdapter.setList(null)
                    relaxAdapter.setEmptyView(emptyLayoutRes)

                    chartAdapter.getItem(position).data?.let {
                        sportHeaderView?.updateData(dateType, relaxType, it)
                        // Resetting the cursor makes the coming response replace the list. The old
                        // cursor belonged to a different period.
                        listMinTimestamp = 0
                        startTimestamp = it.getStartTimestamp()
                        endTimestamp = it.getEndTimestamp()
                        mPresenter.getRecordList(
                            dateType,
                            startTimestamp,
                            endTimestamp,
                            listMinTimestamp,
                            relaxType
                        )
                    }

                    // Reaching the last chart page loads the next page of chart data
                    if (chartHasNext && position == chartAdapter.itemCount - 1 && !chartLoading) {
                        // Example: with 10 chart items loaded, selecting position 9 sends one
                        // request for the page before chartMinTimestamp. Further selections wait
                        // until chartLoading is cleared.
                        chartLoading = true
                        val dateStringValue = dateType.getDateString()
                        mPresenter.getChartData(dateStringValue, chartMinTimestamp, relaxType)
                    }
                }
            },
        ).attachToRecyclerView(chartRecyclerView)
        chartRecyclerView?.addItemDecoration(ChartItemDecoration(dateType))
        // reverseLayout is true, so position 0 sits at the right edge and higher positions extend
        // to the left. Vertical scrolling is disabled so only horizontal swipes move the chart.
        chartRecyclerView?.layoutManager =
            object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, true) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        chartRecyclerView?.adapter = chartAdapter
        relaxAdapter.addHeaderView(headerView)
        addTotalShadowHeader()
        addCurrentSelectHeader()

        // For TOTAL the chart and its indicator are hidden and the totals block is shown. For
        // every other date type it is the reverse.
        chartRecyclerView?.visibility = if (dateType == RopeV2Enums.DateType.TOTAL) View.GONE else View.VISIBLE
        chartIndicator?.visibility = if (dateType == RopeV2Enums.DateType.TOTAL) View.GONE else View.VISIBLE
        totalLayout?.visibility = if (dateType == RopeV2Enums.DateType.TOTAL) View.VISIBLE else View.GONE
        updateTotalLayout()

    }

    /**
     * The shadow header is only added for TOTAL, directly below the chart header.
     */
    private fun addTotalShadowHeader() {
        if (dateType == RopeV2Enums.DateType.TOTAL) {
            val headView = layoutInflater.inflate(
                R.layout.header_statistics_habit_total_shadow,
                binding.rvStatisticsSport.recyclerView,
                false
            )
            relaxAdapter.addHeaderView(headView)
        }
    }

    /**
     * Only applies to TOTAL. The fascia gun type gets a 46sp record count. For every relax type
     * the duration, pace and burn groups are hidden, leaving the top count and the record count.
     */
    private fun updateTotalLayout() {
        if (dateType != RopeV2Enums.DateType.TOTAL) {
            return
        }
        when (relaxType) {
            StatisticsRelaxType.RELAX_TYPE_FASCIA_GUN -> recordCount?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                46f
            )

            else -> null
        }

        durationGroup?.visibility = View.GONE
        paceGroup?.visibility = View.GONE
        burnGroup?.visibility = View.GONE

    }

    /**
     * A tap opens a detail screen only for fascia gun records whose training type is a course.
     * Every other record ignores the tap.
     */
    private fun openRecordDetail(context: Context, bean: StatisticsSportDetailPageBean) {
        when {
            bean.hardwareType == StatisticsRelaxType.RELAX_TYPE_FASCIA_GUN.getRelaxTypeString()
                    && bean.trainingType == GardaNiaRelaxEnum.COURSE.getRelaxType() -> {
                GardaNiaRecordActivity.start(
                    context,
                    0,
                    null,
                    bean.id,
                    bean.courseNo
                )
            }


        }
    }

    /**
     * For TOTAL the totals are reloaded from the presenter. Otherwise the deleted record is
     * subtracted locally from the selected chart period, without a reload.
     */
    private fun removeRecord(bean: StatisticsSportDetailPageBean) {
        if (this.dateType == RopeV2Enums.DateType.TOTAL) {
            mPresenter.getTotalData(relaxType)
            return
        }

        // 减去当前记录数据
        if (chartAdapter.itemCount == 0) return

        // Guards against a deletion that arrives while no chart item is selected, or after the
        // chart shrank below the stored index.
        if (selectedPosition < 0 || selectedPosition >= chartAdapter.itemCount) return

        if (chartAdapter.getItem(selectedPosition) == null) return

        chartAdapter.getItem(selectedPosition).also {
            // Example: a period with count 8, where the mapper gives 1 for this record, becomes 7.
            // Its data duration of 1200 minus a record duration of 300 becomes 900, and its record
            // count drops by exactly one.
            it.count = it.count - StatisticsSportDataMapper.getRecordCount(relaxType, bean)
            it.data?.apply {
                this.setDuration(this.getDuration() - bean.duration)
                this.setCount(this.getCount() - 1)
            }

            // Refreshes the selected-period summary header with the reduced figures.
            it.data?.let {
                sportHeaderView?.updateData(dateType, relaxType, it)
            }
        }

        chartAdapter.refresh()
        chartRecyclerView?.smoothScrollBy(1, 0)
    }

    /**
     * Ignores positions outside the current list. The first dialog only asks whether to delete;
     * its confirm opens a second confirmation.
     */
    private fun showDeleteDialog(position: Int) {
        if (relaxAdapter.data.isEmpty()) return
        if (position < 0 || position >= relaxAdapter.data.size) return
        val df: StatisticsSportDeleteDialog

        val fm = childFragmentManager
        val ft = fm.beginTransaction()
        val prev = fm.findFragmentByTag("StatisticsSportDeleteDialog")
        if (null != prev) {
            ft.remove(prev)
        }
        // The tag must match the lookup above so an earlier instance can be found by it.
        df = StatisticsSportDeleteDialog.newInstance(getString(R.string.statistics_sport_delete_record))
        df.setListener(object : ConfirmCallback {
            override fun onConfirm() {
                val confirmDialog = ConfirmDialog(
                    context, getString(R.string.step_history_record_del_tip)
                )
                confirmDialog.setMessageColor(
                    ContextCompat.getColor(
                        MainApplication.mContext, R.color.menstrual_text_color
                    )
                )
                confirmDialog.setCancelButton(
                    getString(R.string.cancel),
                    DialogInterface.OnClickListener { dialog, which ->
                        confirmDialog.dismiss()
                        // Reports the dialog click to the analytics helper after dismissing.
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                    },
                )?.setConfirmButton(
                    getString(R.string.statistics_sport_delete_confirm_tip),
                    DialogInterface.OnClickListener { dialog, which ->
                        mPresenter.deleteRecord(
                            relaxAdapter.getItem(position)
                        )
                        confirmDialog.dismiss()
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                    })?.setCancelColor(
                    ContextCompat.getColor(
                        MainApplication.mContext, R.color.menstrual_text_color
                    )
                )?.setConfirmColor(
                    ContextCompat.getColor(
                        MainApplication.mContext, R.color.new_theme_text_red
                    )
                )
                // Shows the dialog only if it is not already visible.
                if (!confirmDialog.isShowing) confirmDialog.show()
            }
        })
        df.show(childFragmentManager, "StatisticsSportDeleteDialog")
    }

    /**
     * Returns every cursor, flag and the selection to their initial values. As a result, the next
     * chart and record responses replace the shown data instead of appending to it. Runs when the
     * view is created and on EventBus refresh events.
     */
    private fun initData() {
        // 初始化数据 从接口拉取数据
        startTimestamp = 0
        endTimestamp = 0
        listMinTimestamp = 0
        chartMinTimestamp = 0
        selectedPosition = -1
        deletePosition = -1
        listHasNext = true
        chartLoading = false
        chartHasNext = true
        mPresenter.loadData(relaxType, dateType)

    }

    /**
     * Skipped for TOTAL, which leaves sportHeaderView null. Otherwise it adds the selected-period
     * summary and a spacer beneath it.
     */
    private fun addCurrentSelectHeader() {
        if (dateType == RopeV2Enums.DateType.TOTAL) {
            return
        }

        val headerView = layoutInflater.inflate(
            R.layout.header_statistics_sport_current_select,
            binding.rvStatisticsSport.recyclerView,
            false
        )
        val bottomView = layoutInflater.inflate(
            R.layout.header_statistics_habit_total_shadow,
            binding.rvStatisticsSport.recyclerView,
            false
        )

        // Shrinks the reused shadow layout into a 10dp spacer.
        bottomView.layoutParams.height = DensityUtil.dp2px(10f)

        // 初始化头部选中的数据日期
        sportHeaderView = headerView.findViewById<StatisticsSportHeaderView>(R.id.sport_header_view)
        sportHeaderView?.setRelaxType(relaxType)
        relaxAdapter.addHeaderView(headerView)
        relaxAdapter.addHeaderView(bottomView)
    }

    private fun initRecyclerView() {
        binding.rvStatisticsSport.recyclerView.setLayoutManager(LinearLayoutManager(context))
        binding.rvStatisticsSport.recyclerView.setAdapter(relaxAdapter)


        // Only pull-from-end is enabled, so pulling up is the sole paging gesture.
        binding.rvStatisticsSport.setMode(PullToRefreshBase.Mode.PULL_FROM_END)
        binding.rvStatisticsSport.setOnRefreshListener(object :
            PullToRefreshBase.OnRefreshListener<RecyclerView> {
            // When no page remains, the refresh indicator still has to be completed, or it would
            // keep spinning. Otherwise the next page is requested for the current period from
            // listMinTimestamp.
            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                if (!listHasNext) {
                    binding.rvStatisticsSport.onRefreshComplete()
                    showToast(R.string.hotgroup_no_newest_cards)
                    return
                }
                mPresenter.getRecordList(
                    dateType,
                    startTimestamp,
                    endTimestamp,
                    listMinTimestamp,
                    relaxType
                )
            }

            // Left empty because pull-down is disabled by the mode above.
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
            }
        })

        relaxAdapter.setOnItemClickListener { _, view, position ->
            val context = view.context
            if (context != null) {
                openRecordDetail(context, relaxAdapter.getItem(position))
            }

        }
        // Stores the row for onDeleteRecord. Returning true consumes the long press so no click
        // follows it.
        relaxAdapter.setOnItemLongClickListener { adapter, view, position ->
            deletePosition = position
            showDeleteDialog(deletePosition)
            true
        }


        // Runs after the adapter is attached, so the headers go into the adapter the list already
        // shows.
        initSportHeader()
    }

    /**
     * Checks the bounds again because the list may have changed while the dialogs were open. The
     * item is read before removeAt so its values are still available for the event and for
     * removeRecord.
     */
    override fun onDeleteRecord() {
        if (relaxAdapter.data.isEmpty()) {
            return
        }
        if (deletePosition < 0 || deletePosition >= relaxAdapter.data.size) {
            return
        }

        val deleteData = relaxAdapter.getItem(deletePosition)
        // Carries this fragment's date type. Subscribers with the same date type, this one
        // included, skip the reload, while fragments with another date type reload fully.
        EventBus.getDefault().post(
            ScanEvents.DeleteRecordEvent(
                deleteData.sportType,
                deleteData.id,
                dateType
            )
        )
        relaxAdapter.removeAt(deletePosition)
        removeRecord(deleteData)
    }

    override fun finishRefresh() {
        binding.rvStatisticsSport.onRefreshComplete()
    }


    /**
     * A first page (cursor 0) replaces the list. A later page is appended, unless the list is
     * empty, in which case it is set as the list. Empty results show the empty view.
     */
    override fun onRecordsLoaded(detailBean: StatisticsSportDetailBean) {
        if (listMinTimestamp == 0) {
            relaxAdapter.setList(null)
            if (detailBean.getRows().isEmpty()) {
                relaxAdapter.setEmptyView(emptyLayoutRes)
            } else {
                relaxAdapter.setList(detailBean.getRows())
            }
        } else {
            if (relaxAdapter.data.isEmpty()) {
                if (detailBean.getRows().isEmpty()) {
                    relaxAdapter.setEmptyView(emptyLayoutRes)
                } else {
                    relaxAdapter.setList(detailBean.getRows())
                }
            } else {
                relaxAdapter.addData(detailBean.getRows())
            }
        }
        // Example: a response with minTimestamp 500 and hasNext 1 makes the next pull-up request
        // rows from 500, while hasNext 0 turns later pull-ups into a toast.
        listMinTimestamp = detailBean.minTimestamp
        listHasNext = detailBean.hasNext == 1

    }

    override fun onTotalLoaded(totalBean: StatisticsSportTotalBean) {

        Logger.d("==========total===${totalBean}==")

        // Only the fascia gun type fills the totals block, using fixed unit labels. Other relax
        // types leave it unchanged.
        when (relaxType) {
            StatisticsRelaxType.RELAX_TYPE_FASCIA_GUN -> {
                topUnit?.text = "时长(分钟)"
                recordCountUnit?.text = "完成放松(次)"
                topCount?.text = totalBean.minute
                recordCount?.text = totalBean.count.toString()
            }
        }

    }

    override fun onLoadFailed() {
        showToast(R.string.weight_detail_fail)
    }


    /**
     * The isRegistered guard is needed because EventBus throws if the same subscriber registers
     * twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setPresenter(relaxPresenter)
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        Logger.d("=========statisticsSportFragment  destroy====")

        super.onDestroy()
    }

    /**
     * The empty layout is chosen before the list is built. The list and headers exist before
     * initData, so responses have views to fill.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (dateType == RopeV2Enums.DateType.TOTAL) {
            emptyLayoutRes = R.layout.item_statistics_img_empty_view
        }
        initRecyclerView()
        Logger.d("======onViewCreated========${relaxType}")
        initData()

    }


    /**
     * A completed course report triggers a full reload from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCourseCompletePlay(event: CourseEvents.CourseReportSuccessEvent) {
        initData()

    }

    /**
     * Reloads only for deletions posted by a fragment with a different date type. Same-type
     * fragments already adjusted their data locally.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDataDeleteRecordFromOtherTab(deleteEvent: ScanEvents.DeleteRecordEvent) {
        Logger.d("========refresh delete1= == ${dateType}=")
        if (deleteEvent.dateType != this.dateType) {
            Logger.d("========refresh delete2= == ${dateType}=")
            initData()
        }


    }

    /**
     * Example: the first response (cursor 0) replaces the chart. A later response appends older
     * pages. The cursor then advances to the response's min timestamp, and chartLoading is cleared
     * so the next page can be requested.
     */
    override fun updateChartData(chartBean: StatisticsSportChartBean) {

        chartHasNext = chartBean.getHasNext() == 1
        if (chartMinTimestamp == 0) {
            // 刷新数据
            chartAdapter.setNewData(StatisticsSportDataMapper.toChartDataList(relaxType, chartBean))
        } else {
            chartAdapter.addData(StatisticsSportDataMapper.toChartDataList(relaxType, chartBean))
        }
        chartMinTimestamp = chartBean.getMinTimestamp()

        chartRecyclerView?.smoothScrollBy(1, 0)

        chartLoading = false
    }

    /**
     * Clears the in-flight flag so selecting the last chart item can retry the request.
     */
    override fun updateChartDataError() {
        chartLoading = false
    }


    /**
     * The argument keys must match the lazy dateType and relaxType readers, which fail without
     * them.
     */
    companion object {
        private const val KEY_DATE_TYPE = "dateType"
        private const val KEY_RELAX_TYPE = "relaxType"

        @JvmStatic
        fun newInstance(
            dateType: RopeV2Enums.DateType,
            relaxType: StatisticsRelaxType
        ): StatisticsRelaxFragment {
            val fragment = StatisticsRelaxFragment()
            val args = Bundle()
            args.putSerializable(KEY_DATE_TYPE, dateType)
            args.putSerializable(KEY_RELAX_TYPE, relaxType)
            fragment.arguments = args
            return fragment
        }
    }

}
