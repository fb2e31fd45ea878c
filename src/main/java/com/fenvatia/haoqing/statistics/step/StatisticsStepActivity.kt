/*
 * Shows a paged daily step chart in a horizontal, reverse-laid-out RecyclerView and fills the
 * header from whichever page snaps to the centre. The presenter loads pages keyed by
 * pageTimestamp: 0 requests the first page, and each result moves the cursor to that page's
 * minTimestamp. Snapping to the last item requests the next page, with isLoadingMore blocking
 * duplicate requests. An EmptyState event asks for a reload from the first page, but it is
 * deferred through reloadPending while a load-more is running. Both the success and the error
 * callbacks then run the deferred reload.
 */
package com.fenvatia.haoqing.statistics.step

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.locator.RunNavigator
import app.locator.RunStepCallback
import app.locator.getTService
import app.permission.PermissionRequester
import app.garradex.CenteredSnapHelper
import app.garradex.RopeSpacingDecoration
import app.garradex.BaseSnapHelper
import app.statistics.adapter.ChartAdapter
import app.util7.FontCache
import app.util7.StatusBarUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.statistics.StatisticsModels
import com.fenvatia.haoqing.statistics.bean.StatisticsSportChartBean
import com.fenvatia.haoqing.statistics.bean.StatisticsSportChartPageBean
import com.fenvatia.haoqing.statistics.databinding.ActivityStatisticsStepBinding
import com.fenvatia.haoqing.statistics.sport.calculator
import com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport.StatisticsSportType
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StatisticsStepActivity : BaseMVPViewBindingActivity<StepHistoryChartPresenter, ActivityStatisticsStepBinding>(), StepStatisticsContract.SportChartView, View.OnClickListener {

    override fun createPresenter(): StepHistoryChartPresenter  = StepHistoryChartPresenter(this)

    /**
     * A value of 0 makes updateChartData replace the adapter's list; any other value makes it
     * append.
     */
    private var pageTimestamp: Int = 0
    private var hasNextPage: Boolean = true
    /**
     * Set when a next-page request starts and cleared in both updateChartData and
     * updateChartDataError.
     */
    private var isLoadingMore: Boolean = false
    /**
     * Records a reload requested during a load-more, so that it runs once the load-more finishes
     * rather than overlapping it.
     */
    private var reloadPending: Boolean = false
    private var lastPosition = -1

    private val chartAdapter: ChartAdapter<StatisticsSportChartPageBean> by lazy {
        ChartAdapter(this, RopeV2Enums.DateType.DAY)
    }

    /**
     * Delivered on the main thread, so these flags are read and written only there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getStepDelEvent(event: StatisticsModels.EmptyState) {
        reloadPending = true
        if (!isLoadingMore) reloadIfPending()
    }

    /**
     * Resetting the cursor to 0 makes the next result replace the whole list instead of appending
     * to it.
     */
    private fun reloadIfPending() {
        if (!reloadPending) return
        reloadPending = false
        pageTimestamp = 0
        mPresenter.onValueChanged(pageTimestamp)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, StatisticsStepActivity::class.java)
            context.startActivity(intent)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setFullScreenTransparent(this, false)

        // EventBus rejects registering the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.titleLayout.rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        binding.titleLayout.rightTextView.setOnClickListener {

            StepHistoryActivity.start(this)
        }

        binding.tvOpenStepNotification.setOnClickListener {
            RunNavigator.openSetPSetting(this)
        }

        bindValueViews()
        initChart()
        // 加载数据
        mPresenter.onValueChanged(pageTimestamp)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

    }


    override fun onResume() {
        super.onResume()

        // Checked in onResume so the tip updates after the user returns from the settings screen.
        val hasPermission = PermissionRequester(this).hasPermission(Manifest.permission.ACTIVITY_RECOGNITION)
        val connect = RunStepCallback.INSTANCE.getTService().isConnected(this.applicationContext)

        showOrHideStepNotificationTip(!hasPermission || !connect)

    }


    fun showOrHideStepNotificationTip(isShow: Boolean) {
        binding.stepNotificationLayout.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun initChart() {
        // Items leaving the centre are dimmed to 40% opacity, and the snapped item is restored to
        // full opacity.
        CenteredSnapHelper(this, object : BaseSnapHelper.Callback {
            override fun onItemLeftCenter(view: View?, position: Int) {
                view?.alpha = 0.4f
            }

            override fun onItemSnapped(view: View?, position: Int) {
                view?.alpha = 1f

                if (chartAdapter.getItem(position) == null) return
                lastPosition = position
                val barData = chartAdapter.getItem(position).data as StatisticsSportChartPageBean?
                barData?.let {
                    showPageData(it)
                }

                // With reverseLayout, the last adapter position is the item at the far left.
                if (hasNextPage && position == chartAdapter.itemCount - 1 && !isLoadingMore) {
                    isLoadingMore = true
                    mPresenter.onValueChanged(pageTimestamp)
                }
            }

        }).attachToRecyclerView(binding.rvStatisticsChart)

        binding.rvStatisticsChart.addItemDecoration(RopeSpacingDecoration(RopeV2Enums.DateType.DAY))

        // reverseLayout puts position 0 at the right end, and vertical scrolling is disabled.
        binding.rvStatisticsChart.layoutManager = object : LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        binding.rvStatisticsChart.adapter = chartAdapter
    }

    override fun updateChartData(chartBean: StatisticsSportChartBean) {
        // The server reports more pages with hasNext equal to 1; any other value stops further
        // loads.
        hasNextPage = (chartBean.hasNext == 1)
        if (pageTimestamp == 0) {
            chartAdapter.setData(calculator.buildSportChartData(StatisticsSportType.SPORT_TYPE_STEP, chartBean))
        } else {
            chartAdapter.addData(calculator.buildSportChartData(StatisticsSportType.SPORT_TYPE_STEP, chartBean))
        }

        // This page's minTimestamp becomes the cursor for the next request.
        pageTimestamp = chartBean.minTimestamp

        binding.rvStatisticsChart.smoothScrollBy(1, 0)
        // The flag is cleared before reloadIfPending, so a deferred reload starts only after this
        // page has been applied.
        isLoadingMore = false
        reloadIfPending()
    }

    override fun updateChartDataError() {
        // Releasing the guard lets a later snap to the last item retry the load.
        isLoadingMore = false
        reloadIfPending()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // Tapping the step value, its unit or its icon opens the StepOptGuide dialog.
            R.id.tv_step_value, R.id.tv_step_value_unit, R.id.iv_step_value -> {

                StepOptGuide.show(supportFragmentManager)

            }
        }
    }

    private fun bindValueViews() {
        binding.tvStepValue.typeface = FontCache.getRegularTypeface(this)
        binding.tvStepBurnValue.typeface = FontCache.getRegularTypeface(this)

        binding.tvStepValue.setOnClickListener(this)
        binding.tvStepValueUnit.setOnClickListener(this)
        binding.ivStepValue.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    private fun showPageData(bean: StatisticsSportChartPageBean) {
        binding.tvStepTime.text = bean.getDisplayTime(RopeV2Enums.DateType.DAY)

        binding.tvStepValue.text = "${bean.recordCount}"
        binding.tvStepBurnValue.text = "${bean.burn}"

    }

}
