/*
 * Shows exercise statistics for one sport type over one date range, as a horizontal chart of
 * periods above a paged list of single records, or as a block of lifetime totals when the date
 * range is TOTAL. On view creation the paging state is reset and the presenter is asked for the
 * data, which comes back through the view callbacks (updateChartData, onDetailLoaded,
 * onTotalLoaded, onRecordDeleted). Selecting a chart bar sets the time window for the record list,
 * and both the chart and the list page by passing back the minimum timestamp of the previous reply
 * as a cursor. Deleting a record updates the list and the selected bar locally, then tells the
 * other tabs through EventBus.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics.sport

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.fenvatia.runningmodule.activity.runfinish.RunFinishActivity
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.scale.R
import app.date.DensityUtils as DensityUtil2
import com.fenvatia.scale.databinding.FragmentStatisticsSportBinding
import com.fenvatia.scale.rope.exercise.ExerciseEndActivity
import com.fenvatia.scale.dralerex.main.train.record.RopeV2RecordActivity
import com.fenvatia.haoqing.course.complete.CourseCompleteActivity
import com.fenvatia.scale.ui.activity.course.event.CourseCompletePlayEvent
import app.statistics.adapter.ChartAdapter
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsSportChartBean
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsSportChartPageBean
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsSportDetailBean
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsSportDetailPageBean
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsSportTotalBean
import com.fenvatia.scale.ui.activity.main.setting.event.StatisticsSportEvent
import com.fenvatia.scale.ui.base.BaseFragment2
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase
import com.fenvatia.scale.ui.view.TriangleView
import com.fenvatia.scale.ui.view.rope.RopeV2Enums
import app.date.FontUtil
import com.fenvatia.utils.common.NumberUtils
import com.fenvatia.utils.common.StringUtils
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BleEvent
import unnamed.ChartSelectHelper
import unnamed.ChartItemDecoration
import unnamed.ChartSnapHelper
import logging.Logger

class StatisticsSportFragment : BaseFragment2<StatisticsSportPresenter, FragmentStatisticsSportBinding>(), StatisticsSportContract.IExerciseSettingView {
    private var totalLayout: androidx.constraintlayout.widget.ConstraintLayout? = null
    private var runDurationView: android.widget.TextView? = null
    private var headerView: com.fenvatia.scale.ui.activity.main.setting.statistics.sport.StatisticsSportHeaderView? = null
    /**
     * Adapter position of the record chosen by a long click. It is kept until the presenter
     * confirms the delete in onRecordDeleted; -1 means no record is pending.
     */
    private var pendingDeleteIndex: Int = -1
    /**
     * Bounds of the time window for the selected chart bar, copied from its data. Every detail
     * page request sends them, so paging stays inside that bar.
     */
    private var endTimestamp: Int = 0
    private var startTimestamp: Int = 0
    private var distanceTargetTimeView: android.widget.TextView? = null
    private var durationCountView: android.widget.TextView? = null
    private var topCountView: android.widget.TextView? = null
    private var recordCountUnitView: android.widget.TextView? = null
    private var paceGroup: androidx.constraintlayout.widget.Group? = null
    private var headerPaceView: android.widget.TextView? = null
    private var topUnitView: android.widget.TextView? = null
    private var distanceView: android.widget.TextView? = null
    private val presenterLazy: com.fenvatia.scale.ui.activity.main.setting.statistics.sport.StatisticsSportPresenter by lazy { StatisticsSportPresenter(this) }
    private var durationGroup: androidx.constraintlayout.widget.Group? = null
    private var paceTargetTimeView: android.widget.TextView? = null
    /**
     * The chart adapter is created with the date type, so building it reads the fragment
     * arguments.
     */
    private val chartAdapterLazy: com.fenvatia.scale.ui.activity.main.setting.adapter.ChartAdapter<com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsSportChartPageBean> by lazy { ChartAdapter(getContext(), dateType) }
    /**
     * Taken from the hasNext flag of the last detail reply. When false, a pull-up only ends the
     * refresh and shows a toast.
     */
    private var hasNextDetailFlag: Boolean = true
    private var burnUnitView: android.widget.TextView? = null
    /**
     * Layout shown when the record list has no rows. onViewCreated switches it to the image
     * variant for TOTAL on any sport but running.
     */
    private var emptyLayoutRes: Int = R.layout.item_statistics_text_empty_view
    private var chartRecyclerView: androidx.recyclerview.widget.RecyclerView? = null
    /**
     * The arguments must hold a StatisticsSportType under SPORT_TYPE_KEY. A cast to this non-null
     * type throws if the value is missing, so the fragment has to be built through newInstance.
     */
    private val sportTypeLazy: com.fenvatia.scale.ui.activity.main.setting.statistics.sport.StatisticsSportType by lazy {
        arguments?.getSerializable(SPORT_TYPE_KEY) as com.fenvatia.scale.ui.activity.main.setting.statistics.sport.StatisticsSportType
    }
    private var recordCountView: android.widget.TextView? = null
    /**
     * Index of the chart bar that is selected now. updateAfterDelete only touches the chart when
     * it is a valid index.
     */
    private var selectedChartIndex: Int = -1
    private val dateTypeLazy: com.fenvatia.scale.ui.view.rope.RopeV2Enums.DateType by lazy {
        arguments?.getSerializable(DATE_TYPE_KEY) as com.fenvatia.scale.ui.view.rope.RopeV2Enums.DateType
    }
    /**
     * Paging cursor for the record list. 0 asks for the first page, which replaces the list; any
     * other value is the minTimestamp from the previous page and appends.
     */
    private var detailCursor: Int = 0
    private var recordCountGroup: androidx.constraintlayout.widget.Group? = null
    private var durationUnitView: android.widget.TextView? = null
    private var runPaceView: android.widget.TextView? = null
    private var paceUnitView: android.widget.TextView? = null
    private var burnGroup: androidx.constraintlayout.widget.Group? = null
    /**
     * Chart paging cursor, with the same meaning as detailCursor. chartHasNext and chartLoading
     * decide whether the next chart page may be requested.
     */
    private var chartCursor: Int = 0
    private var chartHasNext: Boolean = true
    private var burnView: android.widget.TextView? = null
    private var durationTargetTimeView: android.widget.TextView? = null
    /**
     * Set while a chart page request is in flight, so repeated selection of the last bar does not
     * send duplicate requests. Both updateChartData and updateChartDataError clear it.
     */
    private var chartLoading: Boolean = false

    private val dateType: RopeV2Enums.DateType
        get() = dateTypeLazy

    private val sportType: StatisticsSportType
        get() = sportTypeLazy

    /**
     * useEmpty is switched on here so that setEmptyView can show a placeholder when the list has
     * no rows.
     */
    private val sportAdapterLazy: StatisticsSportAdapter by lazy {
        val adapter = StatisticsSportAdapter(sportType)
        adapter.useEmpty = true
        adapter
    }

    private val sportAdapter: StatisticsSportAdapter
        get() = sportAdapterLazy

    private val chartAdapter: ChartAdapter<StatisticsSportChartPageBean>
        get() = chartAdapterLazy

    private val presenter: com.fenvatia.scale.ui.activity.main.setting.statistics.sport.StatisticsSportPresenter
        get() = presenterLazy

    /**
     * Builds the list headers in a fixed order: the chart header first, then the TOTAL headers,
     * then the current-selection header. Existing headers are removed first, so calling this again
     * does not stack duplicates. The chart, its indicator and the totals block are shown or hidden
     * by whether the date type is TOTAL.
     */
    private fun initHeaderView() {
        sportAdapter.removeAllHeaderView()
        val headerChartView = layoutInflater.inflate(R.layout.header_statistics_sport_chart, binding.rvStatisticsSport.getRecyclerView(), false)
        chartRecyclerView = headerChartView.findViewById(R.id.rv_statistics_chart)
        totalLayout = headerChartView.findViewById(R.id.statistics_total)
        val chartIndicator: TriangleView? = headerChartView.findViewById(R.id.chart_indicator)
        topCountView = headerChartView.findViewById(R.id.tv_statistics_top_count)
        topUnitView = headerChartView.findViewById(R.id.tv_statistics_top_unit)
        recordCountView = headerChartView.findViewById(R.id.tv_statistics_record_count)
        recordCountUnitView = headerChartView.findViewById(R.id.tv_statistics_record_count_unit)
        durationCountView = headerChartView.findViewById(R.id.tv_statistics_duration_count)
        durationUnitView = headerChartView.findViewById(R.id.tv_statistics_duration_count_unit)
        headerPaceView = headerChartView.findViewById(R.id.tv_statistics_pace)
        paceUnitView = headerChartView.findViewById(R.id.tv_statistics_pace_unit)
        burnView = headerChartView.findViewById(R.id.tv_statistics_burn)
        burnUnitView = headerChartView.findViewById(R.id.tv_statistics_burn_unit)
        recordCountGroup = headerChartView.findViewById(R.id.group_record_count)
        durationGroup = headerChartView.findViewById(R.id.group_duration)
        paceGroup = headerChartView.findViewById(R.id.group_pace)
        burnGroup = headerChartView.findViewById(R.id.group_burn)
        topCountView?.setTypeface(FontUtil.getTypeface(getContext()))
        recordCountView?.setTypeface(FontUtil.getTypeface(getContext()))
        durationCountView?.setTypeface(FontUtil.getTypeface(getContext()))
        headerPaceView?.setTypeface(FontUtil.getTypeface(getContext()))
        burnView?.setTypeface(FontUtil.getTypeface(getContext()))

        // The snap helper reports which bar has snapped into the centre. The selected bar is fully
        // opaque and the others are dimmed to 40%.
        ChartSnapHelper(getContext(), object : ChartSelectHelper.Listener {
            override fun onItemDeselected(view: View?, position: Int) {
                view?.setAlpha(0.4f)
            }

            override fun onItemSelected(view: View?, position: Int) {
                view?.setAlpha(1.0f)
                // Positions without a chart item are ignored, so the selection and the record list
                // stay as they were.
                if (chartAdapter.getItem(position) == null) {
                    return
                }
                selectedChartIndex = position
                // Clears the old period's rows before the new request is sent, so rows from the
                // previous bar never mix with the new ones. If the bar has no data, the list is
                // left empty.
                sportAdapter.setList(null)
                sportAdapter.setEmptyView(emptyLayoutRes)
                chartAdapter.getItem(position).data?.let {
                    headerView?.updateSportData(dateType, sportType, it)
                    detailCursor = 0
                    startTimestamp = it.startTimestamp
                    endTimestamp = it.endTimestamp
                    mPresenter.loadDetailData(dateType, startTimestamp, endTimestamp, detailCursor, sportType)
                }
                // load the next chart page once the last loaded item is selected
                if (chartHasNext && position == chartAdapter.itemCount - 1 && !chartLoading) {
                    chartLoading = true
                    mPresenter.loadChartData(dateType.getDateString(), chartCursor, sportType)
                }
            }
        }).attachToRecyclerView(chartRecyclerView)
        chartRecyclerView?.addItemDecoration(ChartItemDecoration(dateType))
        // reverseLayout is true, so item 0 sits at the right edge and later chart pages extend to
        // the left. Vertical scrolling is turned off, so vertical gestures go to the outer list.
        chartRecyclerView?.setLayoutManager(object : LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        })
        chartRecyclerView?.setAdapter(chartAdapter)


        sportAdapter.addHeaderView(headerChartView)
        addTotalHeaders()
        addCurrentSelectHeader()

        chartRecyclerView?.setVisibility(if (dateType == RopeV2Enums.DateType.TOTAL) View.GONE else View.VISIBLE)
        chartIndicator?.setVisibility(if (dateType == RopeV2Enums.DateType.TOTAL) View.GONE else View.VISIBLE)
        totalLayout?.setVisibility(if (dateType == RopeV2Enums.DateType.TOTAL) View.VISIBLE else View.GONE)
        updateTotalLayout()
    }

    /**
     * Adds headers only for TOTAL. Running also gets a header with its best single results, filled
     * in by onTotalLoaded. Every TOTAL view then gets a spacer header, whose height is set to 10dp
     * for running.
     */
    private fun addTotalHeaders() {
        if (dateType == RopeV2Enums.DateType.TOTAL && sportType == StatisticsSportType.SPORT_TYPE_RUN) {
            val totalHeaderView = layoutInflater.inflate(R.layout.header_statistics_sport_run_total,
                    binding.rvStatisticsSport.getRecyclerView(), false)
            distanceView = totalHeaderView.findViewById<TextView>(R.id.tv_distance)
            distanceTargetTimeView = totalHeaderView.findViewById<TextView>(R.id.tv_distance_target_time)
            runDurationView = totalHeaderView.findViewById<TextView>(R.id.tv_duration)
            durationTargetTimeView = totalHeaderView.findViewById<TextView>(R.id.tv_duration_target_time)
            runPaceView = totalHeaderView.findViewById<TextView>(R.id.tv_pace)
            paceTargetTimeView = totalHeaderView.findViewById<TextView>(R.id.tv_pace_target_time)
            distanceView?.setTypeface(FontUtil.getTypeface(getContext()))
            runDurationView?.setTypeface(FontUtil.getTypeface(getContext()))
            runPaceView?.setTypeface(FontUtil.getTypeface(getContext()))
            sportAdapter.addHeaderView(totalHeaderView)
        }
        if (dateType == RopeV2Enums.DateType.TOTAL) {
            val header = layoutInflater.inflate(R.layout.header_statistics_habit_total_shadow,
                    binding.rvStatisticsSport.getRecyclerView(), false)
            if (sportType == StatisticsSportType.SPORT_TYPE_RUN) {
                header.getLayoutParams().height = DensityUtil2.dp2px(10.0f)
            }
            sportAdapter.addHeaderView(header)
        }
    }

    /**
     * Adjusts the totals block for each sport, and does nothing unless the date type is TOTAL.
     * Running and rope get the same padding and constraint changes. Records get a 46sp count, and
     * ALL, COURSE and EMS keep the layout from XML.
     */
    private fun updateTotalLayout() {
        if (dateType != RopeV2Enums.DateType.TOTAL) {
            return
        }
        when (sportType) {
            StatisticsSportType.SPORT_TYPE_RUN -> {
                totalLayout?.setPadding(DensityUtil2.dp2px(20.0f), 0, DensityUtil2.dp2px(20.0f), 0)
                // The constraints are cloned from the live layout, changed, then applied back, so
                // only the listed views are moved.
                ConstraintSet().apply {
                    clone(totalLayout)
                    f0(R.id.tv_statistics_record_count_unit, 1)
                    e0(R.id.tv_statistics_record_count, 0.0f)
                    e0(R.id.tv_statistics_burn, 1.0f)
                    applyTo(totalLayout)
                }
            }
            StatisticsSportType.SPORT_TYPE_ROPE -> {
                totalLayout?.setPadding(DensityUtil2.dp2px(20.0f), 0, DensityUtil2.dp2px(20.0f), 0)
                ConstraintSet().apply {
                    clone(totalLayout)
                    f0(R.id.tv_statistics_record_count_unit, 1)
                    e0(R.id.tv_statistics_record_count, 0.0f)
                    e0(R.id.tv_statistics_burn, 1.0f)
                    applyTo(totalLayout)
                }
            }
            StatisticsSportType.SPORT_TYPE_ALL -> {
            }
            StatisticsSportType.SPORT_TYPE_RECORD -> recordCountView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 46.0f)
            StatisticsSportType.SPORT_TYPE_COURSE -> {
            }
            StatisticsSportType.SPORT_TYPE_EMS -> {
            }
        }

        // Duration shows only for running and rope, and pace only for running. Burn is hidden only
        // for records.
        durationGroup?.setVisibility(if (sportType == StatisticsSportType.SPORT_TYPE_RUN || sportType == StatisticsSportType.SPORT_TYPE_ROPE) View.VISIBLE else View.GONE)
        paceGroup?.setVisibility(if (sportType == StatisticsSportType.SPORT_TYPE_RUN) View.VISIBLE else View.GONE)
        burnGroup?.setVisibility(if (sportType == StatisticsSportType.SPORT_TYPE_RECORD) View.GONE else View.VISIBLE)
    }

    /**
     * Opens the result screen that matches the record's sportType string. Any other value does
     * nothing.
     */
    private fun jumpToDetail(context: Context, bean: StatisticsSportDetailPageBean) {
        //跳转对应的activity
        Logger.d("=======jump  ---" + bean + "==")
        when (bean.sportType) {
            "running" -> {
                // The id is checked to be numeric before toInt, so a non-numeric id skips
                // navigation instead of throwing NumberFormatException.
                if (StringUtils.isNumeric(bean.id)) {
                    RunFinishActivity.to(context, bean.id.toInt(), 0)
                }
            }
            "rope" ->
                if (bean.ropeVersion == 1) {
                    if (StringUtils.isNumeric(bean.id)) {
                        ExerciseEndActivity.to(context, ExerciseEndActivity.FORMTYPE_USER_CENTER, bean.id.toInt())
                    }
                } else if (bean.ropeVersion == 2) {
                    RopeV2RecordActivity.startWithRecord(context, bean.id, bean.createTime,
                            2, bean.name, if (bean.courseType == 2) 3 else 0)
                }
            "course" -> {
                if (StringUtils.isNumeric(bean.id)) {
                    CourseCompleteActivity.goActivity(context, null, bean.id.toInt())
                }
            }
        }
    }

    /**
     * Takes a deleted record out of the figures on screen without reloading. TOTAL views just
     * request the totals again. Otherwise the selected bar's count and data fields are reduced by
     * the record's values, and then the header and the chart are redrawn.
     */
    private fun updateAfterDelete(bean: StatisticsSportDetailPageBean) {
        if (dateType == RopeV2Enums.DateType.TOTAL) {
            mPresenter.loadTotalData(sportType)
            return
        }
        if (chartAdapter.itemCount == 0) {
            return
        }
        // Returns without change if no valid bar is selected, for example when the selection index
        // is still -1.
        if (selectedChartIndex < 0 || selectedChartIndex >= chartAdapter.itemCount || chartAdapter.getItem(selectedChartIndex) == null) {
            return
        }
        val chartBean = chartAdapter.getItem(selectedChartIndex)
        // How much to take off depends on the sport type and is worked out by
        // StatisticsSportDataMapper.getCount.
        chartBean.count = chartBean.count - StatisticsSportDataMapper.getCount(sportType, bean)
        chartBean.data?.let {
            it.avgPace = it.avgPace - bean.avgPace
            // Subtracting through BigDecimal built from the decimal strings avoids binary float
            // noise. For example, 0.3 minus 0.1 gives 0.2, where plain doubles give
            // 0.19999999999999998.
            it.burn = BigDecimal(it.burn.toString()).subtract(BigDecimal(bean.burn.toString())).toDouble()
            it.distance = it.distance - bean.distance
            it.duration = it.duration - bean.duration
            it.recordCount = it.recordCount - 1
            it.ropeCount = it.ropeCount - bean.count
        }
        chartBean.data?.let {
            headerView?.updateSportData(dateType, sportType, it)
        }
        chartAdapter.notifyDataChanged()
        // Scrolls the chart by one pixel after the data change.
        chartRecyclerView?.smoothScrollBy(1, 0)
    }

    /**
     * Asks twice before deleting. The bottom dialog's confirm opens a ConfirmDialog, and only its
     * confirm button asks the presenter to delete the record at position. The reply comes back
     * through onRecordDeleted.
     */
    private fun showDeleteDialog(position: Int) {
        // Out-of-range positions open no dialog. This covers the list having changed since the
        // long click.
        if (sportAdapter.data.isEmpty() || position < 0 || position >= sportAdapter.data.size) {
            return
        }
        val ft = childFragmentManager.beginTransaction()
        val prev: Fragment? = childFragmentManager.findFragmentByTag("StatisticsSportDeleteDialog")
        if (prev != null) {
            ft.remove(prev)
        }
        val dialog: StatisticsSportDeleteDialog = StatisticsSportDeleteDialog.newInstance(getString(R.string.statistics_sport_delete_record))
        dialog.setListener(object : ConfirmCallback {
            override fun onConfirm() {
                val deleteConfirmDialog = ConfirmDialog(context, getString(R.string.statistics_sport_delete_record_tip))
                deleteConfirmDialog.setTitleColor(ContextCompat.getColor(MainApplication.mContext, R.color.menstrual_text_color))
                deleteConfirmDialog.setCancelButton(getString(R.string.cancel)) { di, i ->
                    deleteConfirmDialog.dismiss()
                    SensorsDataAutoTrackHelper.trackDialog(di, i)
                }?.setConfirmButton(getString(R.string.statistics_sport_delete_confirm_tip)) { di, i ->
                    mPresenter.deleteSportRecord(sportAdapter.getItem(position))
                    deleteConfirmDialog.dismiss()
                    SensorsDataAutoTrackHelper.trackDialog(di, i)
                }?.setButtonColor(ContextCompat.getColor(MainApplication.mContext, R.color.menstrual_text_color))
                        ?.setConfirmColor(ContextCompat.getColor(MainApplication.mContext, R.color.new_theme_text_red))
                // Shows the dialog only if it is not already open, so a second confirm tap does
                // not open a second copy.
                if (!deleteConfirmDialog.isShowing) {
                    deleteConfirmDialog.show()
                }
            }
        })

        dialog.show(childFragmentManager, "StatisticsSportDeleteDialog")
    }

    /**
     * Resets all paging and selection state to first-page values before asking for fresh data. It
     * runs on view creation and on refresh events, so every reload starts from an empty cursor.
     */
    private fun initData() {
        startTimestamp = 0
        endTimestamp = 0
        detailCursor = 0
        chartCursor = 0
        selectedChartIndex = -1
        pendingDeleteIndex = -1
        hasNextDetailFlag = true
        chartLoading = false
        chartHasNext = true
        mPresenter.loadSportData(sportType, dateType)
    }

    /**
     * Non-TOTAL views only: adds the header that shows the selected bar's figures (headerView),
     * then a 10dp spacer header.
     */
    private fun addCurrentSelectHeader() {
        if (dateType == RopeV2Enums.DateType.TOTAL) {
            return
        }
        val elective: View = layoutInflater.inflate(R.layout.header_statistics_sport_current_select, binding.rvStatisticsSport.getRecyclerView(), false)
        val header = layoutInflater.inflate(R.layout.header_statistics_habit_total_shadow, binding.rvStatisticsSport.getRecyclerView(), false)
        header.getLayoutParams().height = DensityUtil2.dp2px(10.0f)
        headerView = elective.findViewById<StatisticsSportHeaderView>(R.id.sport_header_view)
        headerView?.bindSportType(sportType)
        sportAdapter.addHeaderView(elective)
        sportAdapter.addHeaderView(header)
    }

    /**
     * The presenter is handed to the base class before super.onCreate runs. Registration is
     * checked first because greenrobot EventBus throws if a subscriber registers twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setPresenter(presenter)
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
     * emptyLayoutRes must be chosen before setupRecyclerView, because the headers and empty views
     * are built from it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (dateType == RopeV2Enums.DateType.TOTAL && sportType != StatisticsSportType.SPORT_TYPE_RUN) {
            emptyLayoutRes = R.layout.item_statistics_img_empty_view
        }
        setupRecyclerView()
        Logger.d("======onViewCreated========" + sportType)
        initData()
    }

    /**
     * A finished course counts as new data, so the whole view reloads from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCourseCompletePlay(event: CourseCompletePlayEvent) {
        initData()
    }

    /**
     * Reloads only when the delete came from a fragment with another date type. Events with the
     * same date type are ignored, and that includes the one this fragment posts in
     * onRecordDeleted, since it has already updated itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDataDeleteRecordFromOtherTab(deleteEvent: StatisticsSportEvent) {
        Logger.d("========refresh delete1= == " + dateType + "=")
        if (deleteEvent.dateType != dateType) {
            Logger.d("========refresh delete2= == " + dateType + "=")
            initData()
        }
    }

    /**
     * Wires up the record list. Only pull-up is enabled (PULL_FROM_END), and it loads the next
     * page. A click opens the record's detail screen and a long click offers to delete it. The
     * headers are built last.
     */
    private fun setupRecyclerView() {
        binding.rvStatisticsSport.getRecyclerView().setLayoutManager(LinearLayoutManager(getContext()))
        binding.rvStatisticsSport.getRecyclerView().setAdapter(sportAdapter)
        binding.rvStatisticsSport.setMode(PullToRefreshBase.Mode.PULL_FROM_END)
        binding.rvStatisticsSport.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener<RecyclerView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                // No further page exists, so the pull ends at once with a toast and sends no
                // request.
                if (!hasNextDetailFlag) {
                    binding.rvStatisticsSport.onRefreshComplete()
                    showToast(R.string.hotgroup_no_newest_cards)
                    return
                }

                // Sends the same time window with the cursor from the last reply, so the reply is
                // appended in onDetailLoaded.
                mPresenter.loadDetailData(dateType, startTimestamp, endTimestamp, detailCursor, sportType)
            }
        })
        sportAdapter.setOnItemClickListener { adapter, view, position ->
            jumpToDetail(view.getContext(), sportAdapter.getItem(position))
        }
        // A record can be deleted unless it is of the record type and also has punchType 23. The
        // listener returns true in every case, so the long click is always consumed.
        sportAdapter.setOnItemLongClickListener { adapter, view, position ->
            if (sportAdapter.getItem(position).sportType != StatisticsSportDetailType.SPORT_DETAIL_TYPE_RECORD.sportTypeString
                || sportAdapter.getItem(position).punchType != 23) {
                pendingDeleteIndex = position
                showDeleteDialog(position)
            }
            true
        }
        initHeaderView()
    }

    /**
     * Called once the presenter confirms a delete. The record is read at pendingDeleteIndex before
     * it is removed, so the events and updateAfterDelete get the deleted bean. If the list changed
     * and the index is out of range, nothing happens.
     */
    override fun onRecordDeleted() {
        if (sportAdapter.data.isEmpty() || pendingDeleteIndex < 0 || pendingDeleteIndex >= sportAdapter.data.size) {
            return
        }
        val bean = sportAdapter.getItem(pendingDeleteIndex)
        // Tells the other tabs which record went away, and from which date type, so they can
        // reload. Then a general refresh of sport data is sent.
        EventBus.getDefault().post(StatisticsSportEvent(bean.sportType, bean.id, dateType))
        EventBus.getDefault().post(BleEvent.RefreshSportDataEvent())
        sportAdapter.removeAt(pendingDeleteIndex)
        updateAfterDelete(bean)
    }

    /**
     * Cursor 0 means the first chart page, which replaces the bars; later pages are appended. The
     * reply's minTimestamp becomes the next cursor, and chartLoading is cleared so another page
     * can be requested.
     */
    override fun updateChartData(chartBean: StatisticsSportChartBean) {
        chartHasNext = chartBean.hasNext == 1
        if (chartCursor == 0) {
            chartAdapter.setNewData(StatisticsSportDataMapper.mapChart(sportType, chartBean))
        } else {

            chartAdapter.addData(StatisticsSportDataMapper.mapChart(sportType, chartBean))
        }
        chartCursor = chartBean.minTimestamp
        // Scrolls the chart by one pixel once the bars are set.
        chartRecyclerView?.smoothScrollBy(1, 0)
        chartLoading = false
    }

    /**
     * Ends the pull-to-refresh state of the record list.
     */
    override fun finishRefresh() {
        binding.rvStatisticsSport.onRefreshComplete()
    }

    /**
     * Example: the first page arrives with detailCursor 0, so the list is replaced and the cursor
     * becomes that page's minTimestamp. The next pull-up sends that value, and its rows are
     * appended, unless the list is empty, in which case they are set instead. An empty page on an
     * empty list shows the empty view.
     */
    override fun onDetailLoaded(detailBean: StatisticsSportDetailBean) {
        if (detailCursor == 0) {
            sportAdapter.setList(null)
            if (detailBean.rows.isEmpty()) {
                sportAdapter.setEmptyView(emptyLayoutRes)
            } else {
                sportAdapter.setList(detailBean.rows)
            }
        } else {
            if (sportAdapter.data.isEmpty()) {
                if (detailBean.rows.isEmpty()) {
                    sportAdapter.setEmptyView(emptyLayoutRes)
                } else {
                    sportAdapter.setList(detailBean.rows)
                }
            } else {
                sportAdapter.addData(detailBean.rows)
            }
        }
        detailCursor = detailBean.minTimestamp
        hasNextDetailFlag = detailBean.hasNext == 1
    }

    override fun onDetailLoadError() {
        showToast(R.string.weight_detail_fail)
    }

    /**
     * Fills the totals block for the current sport. The same views are reused with different
     * meanings per sport: for rope, recordCountView shows minutes and durationCountView shows the
     * number of sessions, and the labels are set to match.
     */
    override fun onTotalLoaded(totalBean: StatisticsSportTotalBean) {
        Logger.d("==========total===" + totalBean + "==")
        when (sportType) {
            StatisticsSportType.SPORT_TYPE_ALL -> {
                topUnitView?.text = ("累计时长(分钟)")
                recordCountUnitView?.text = ("累计完成(次)")
                burnUnitView?.text = ("累计消耗(千卡)")
                topCountView?.text = totalBean.minute
                recordCountView?.text = totalBean.recordCount.toString()
                burnView?.text = totalBean.burnValue.toString()
            }
            StatisticsSportType.SPORT_TYPE_RUN -> {
                topUnitView?.text = ("累计行程(公里)")
                recordCountUnitView?.text = ("跑步(次)")
                burnUnitView?.text = ("消耗(千卡)")
                paceUnitView?.text = ("平均配速")
                durationUnitView?.text = ("累计时长")
                // Distance is divided by 1000 and formatted to 2 decimals. For example, 12345
                // becomes 12.345 before formatting.
                topCountView?.text = NumberUtils.formatFloat(totalBean.distance / 1000.0f, 2)
                recordCountView?.text = totalBean.recordCount.toString()
                durationCountView?.text = totalBean.hourMinuteSecond
                headerPaceView?.text = totalBean.displaySpace
                burnView?.text = totalBean.burnValue.toString()
                // The best-results views exist only when addTotalHeaders inflated the running
                // header. Otherwise they are null and these calls are skipped.
                distanceView?.text = NumberUtils.formatFloat(totalBean.maxDistance / 1000.0f, 2)
                runDurationView?.text = totalBean.maxHourMinuteSecond
                runPaceView?.text = totalBean.displayMaxSpace
                distanceTargetTimeView?.text = totalBean.distanceTargetTime
                durationTargetTimeView?.text = totalBean.durationTargetTime
                paceTargetTimeView?.text = totalBean.paceTargetTime
            }
            StatisticsSportType.SPORT_TYPE_ROPE -> {
                topUnitView?.text = ("跳绳个数")
                recordCountUnitView?.text = ("时长(分钟)")
                burnUnitView?.text = ("消耗(千卡)")
                durationUnitView?.text = ("训练(次)")
                topCountView?.text = totalBean.ropeCount.toString()
                recordCountView?.text = totalBean.minute
                durationCountView?.text = totalBean.recordCount.toString()
                burnView?.text = totalBean.burnValue.toString()
            }
            StatisticsSportType.SPORT_TYPE_COURSE -> {
                topUnitView?.text = ("累计时长(分钟)")
                recordCountUnitView?.text = ("累计完成(次)")
                burnUnitView?.text = ("累计消耗(千卡)")
                topCountView?.text = totalBean.minute
                recordCountView?.text = totalBean.recordCount.toString()
                burnView?.text = totalBean.burnValue.toString()
            }
            StatisticsSportType.SPORT_TYPE_RECORD -> {
                topUnitView?.text = ("累计消耗(千卡)")
                recordCountUnitView?.text = ("累计打卡次数")
                topCountView?.text = totalBean.burnValue.toString()
                recordCountView?.text = totalBean.recordCount.toString()
            }

            StatisticsSportType.SPORT_TYPE_EMS -> {
                topUnitView?.text = ("累计时长(分钟)")
                recordCountUnitView?.text = ("累计完成(次)")
                burnUnitView?.text = ("累计消耗(千卡)")
                topCountView?.text = totalBean.minute
                recordCountView?.text = totalBean.recordCount.toString()
                burnView?.text = totalBean.burnValue.toString()
            }
        }
    }

    /**
     * Only clears the in-flight flag, so selecting the last bar again retries the page.
     */
    override fun updateChartDataError() {
        chartLoading = false
    }

    companion object {
        private const val DATE_TYPE_KEY: String = "dateType"
        private const val SPORT_TYPE_KEY: String = "sportType"

        @JvmStatic
        fun newInstance(dateType: RopeV2Enums.DateType, sportType: StatisticsSportType): StatisticsSportFragment {
            val fragment: StatisticsSportFragment = StatisticsSportFragment()
            val bundle: Bundle = Bundle()
            bundle.putSerializable("dateType", dateType)
            bundle.putSerializable("sportType", sportType)
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
