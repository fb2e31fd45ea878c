/*
 * Shows a horizontally snapping chart of daily step statistics, one page at a time, plus a summary
 * of the page the user snaps to. onCreate wires the title and tip buttons, builds the chart and
 * asks the presenter for the first page with minTimestamp 0. The presenter answers through
 * updateChartData or updateChartDataError. Snapping to the last item requests the next page using
 * the cursor from the previous response, guarded by the loading and hasMore flags. A step deletion
 * event resets the cursor, so the next response replaces the items instead of adding to them.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics.step

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.scale.R
import com.fenvatia.scale.databinding.ActivityStatisticsStepBinding
import com.fenvatia.scale.ui.activity.main.setting.adapter.StatisticsChartAdapter
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsSportChartBean
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsSportChartPageBean
import com.fenvatia.scale.ui.activity.main.setting.statistics.sport.StatisticsSportType
import com.fenvatia.scale.ui.activity.main.setting.statistics.sport.StatisticsSportDataMapper
import com.fenvatia.scale.ui.activity.setting.SettingStepActivity
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.view.rope.RopeV2Enums

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.EventMessages
import unnamed.ChartItemDecoration
import unnamed.ChartItemSnapHelper
import unnamed.ItemSnapHelper
import unnamed.StepCountHelper
import unnamed.PermissionHelper
import unnamed.StepNotificationHelper

class StatisticsStepActivity : BaseMVPViewBindingActivity<StatisticsStepPresenter, ActivityStatisticsStepBinding>(),
    StatisticsStepContract.View, View.OnClickListener {

    /**
     * Paging cursor. 0 marks the first page, which makes updateChartData replace the items.
     * Otherwise it holds the last response's getMinTimestamp and is sent to fetch the following
     * page.
     */
    private var minTimestamp = 0
    /**
     * Set when onItemSelected sends a next-page request and cleared by either presenter callback.
     * While it is set, further snaps to the last item send no request.
     */
    private var loading = false
    /**
     * Mirrors the last response's hasNext flag. When it is false, snapping to the last item
     * requests nothing more.
     */
    private var hasMore = true
    private var selectedIndex = -1

    private val chartAdapter: StatisticsChartAdapter<StatisticsSportChartPageBean> by lazy {
        StatisticsChartAdapter<StatisticsSportChartPageBean>(this, RopeV2Enums.DateType.DAY)
    }

    override fun createPresenter() = StatisticsStepPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.setStatusBarMode(this, false)
        // EventBus throws if the same subscriber registers twice, hence the check. onDestroy
        // unregisters with the matching check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // 右上角是运动记录按钮
        binding.titleLayout.rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        binding.titleLayout.rightTextView.setOnClickListener { StepHistoryActivity.start(this) }
        binding.tvOpenStepNotification.setOnClickListener { SettingStepActivity.start(this) }

        initViews()
        initChart()

        StepCountHelper.init(this, 2, false)

        mPresenter.loadChartData(minTimestamp)

    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()

        // The tip is shown when either the activity-recognition permission is missing or step
        // notifications are off. Checking in onResume refreshes the tip after the user returns
        // from SettingStepActivity.
        val isPermissionGranted =
            PermissionHelper(this).isGranted("android.permission.ACTIVITY_RECOGNITION")
        val isNotificationEnabled = StepNotificationHelper.isEnabled(applicationContext)

        showOrHideStepNotificationTip(
            !isPermissionGranted || !isNotificationEnabled
        )
    }

    fun showOrHideStepNotificationTip(show: Boolean) {
        binding.stepNotificationLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun initViews() {
        binding.tvStepValue.typeface = FontUtils.getTypeface(this)
        binding.tvStepBurnValue.typeface = FontUtils.getTypeface(this)

        binding.tvStepValue.setOnClickListener(this)
        binding.tvStepValueUnit.setOnClickListener(this)
        binding.ivStepValue.setOnClickListener(this)
    }

    private fun initChart() {
        ChartItemSnapHelper(
            this,
            object : ItemSnapHelper.OnSnapListener {
                // Pages that are not selected are dimmed to 0.4 alpha, and the selected one is
                // drawn at full opacity.
                override fun onItemUnselected(view: View?, position: Int) {
                    view?.setAlpha(0.4f)
                }

                override fun onItemSelected(view: View?, position: Int) {
                    view?.setAlpha(1.0f)
                    // Positions with no adapter item are ignored, so no summary is shown and no
                    // page is loaded.
                    if (chartAdapter.getItemAt(position) == null) {
                        return
                    }
                    selectedIndex = position
                    chartAdapter.getItemAt(position)?.data?.let { showPageSummary(it as StatisticsSportChartPageBean) }
                    // Example: with 5 items, snapping to position 4 while hasMore is true and
                    // loading is false sends one request. Another snap to 4 before the reply
                    // arrives is skipped because loading is still true.
                    if (hasMore && position == chartAdapter.itemCount - 1 && !loading) {
                        loading = true
                        mPresenter.loadChartData(minTimestamp)
                    }
                }
            }
        ).attachToRecyclerView(binding.rvStatisticsChart)
        binding.rvStatisticsChart.addItemDecoration(ChartItemDecoration(RopeV2Enums.DateType.DAY))
        binding.rvStatisticsChart.run {
            // reverseLayout is true, so position 0 sits at the right edge and items added later
            // extend to the left. Vertical scrolling is disabled.
            layoutManager = object : LinearLayoutManager(this@StatisticsStepActivity, LinearLayoutManager.HORIZONTAL, true) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter = chartAdapter
        }

    }

    private fun showPageSummary(bean: StatisticsSportChartPageBean) {
        binding.tvStepTime.text = bean.getDisplayTime(RopeV2Enums.DateType.DAY)
        binding.tvStepValue.text = "${bean.getRecordCount()}"
        binding.tvStepBurnValue.text = "${bean.getBurnValue()}"
    }

    /**
     * Received on the main thread. Setting minTimestamp to 0 makes the next updateChartData
     * replace all chart items with a fresh first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getStepDelEvent(event: EventMessages.StepDeleteEvent) {
        minTimestamp = 0
        mPresenter.loadChartData(minTimestamp)
    }

    /**
     * The step value, its unit and its icon all open StepInfoDialog. Other views are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_step_value,
            R.id.tv_step_value_unit,
            R.id.iv_step_value -> StepInfoDialog.show(supportFragmentManager)
        }
    }

    override fun updateChartData(chartBean: StatisticsSportChartBean) {
        // Only a hasNext value of exactly 1 allows further paging.
        hasMore = chartBean.getHasNext() == 1
        // A cursor of 0 means this response is a first page, from the initial load or after a
        // deletion, so it replaces the items. Any other cursor means the response is a later page,
        // and its items are added to the existing ones.
        if (minTimestamp == 0) {
            chartAdapter.setItems(
                StatisticsSportDataMapper.convert(
                    StatisticsSportType.SPORT_TYPE_STEP,
                    chartBean
                )
            )
        } else {
            chartAdapter.addItems(
                StatisticsSportDataMapper.convert(
                    StatisticsSportType.SPORT_TYPE_STEP,
                    chartBean
                )
            )
        }
        // Updated only after the items are applied, so the check above still sees the cursor that
        // was used for this request.
        minTimestamp = chartBean.getMinTimestamp()
        binding.rvStatisticsChart.smoothScrollBy(1, 0)
        loading = false
    }

    /**
     * Only loading is cleared. minTimestamp and hasMore are kept, so snapping to the last item
     * again retries the same page.
     */
    override fun updateChartDataError() {
        loading = false
    }

    companion object {
        @JvmStatic
        fun start(context: Context) =
            context.startActivity(Intent(context, StatisticsStepActivity::class.java))
    }
}
