/*
 * Shows a month calendar header above a list of drink records that loads more when pulled up from
 * the end. Changing the month clears the list and asks the presenter for page 1. Pulling up asks
 * for the next page with 0. Results come back through `updateMonthDetailData`, which appends to
 * one shared list and rebinds the adapter.
 */
package com.fenvatia.haoqing.health.drink.statistics

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util7.StatusBarUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.DrinkData
import com.fenvatia.haoqing.health.databinding.ActivityStatisticsDrinkBinding
import com.fenvatia.haoqing.health.view.HealthDrinkRecordView
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase
import com.fenvatia.haoqing.ui.view.MainTitleLayout
import app.drink.DrinkRecordAdapter
import java.util.Calendar
import app.date.DateUtils2
import com.fenvatia.haoqing.ui.base.BasePresenter2

class StatisticsDrinkActivity : BaseMVPViewBindingActivity<BasePresenter2, ActivityStatisticsDrinkBinding>(),
    DrinkStatisticsContract.DrinkStatisticsView {

    /**
     * The base class gets no presenter. Paging goes through the `presenter` field below, built
     * with this activity as its view.
     */
    override fun createPresenter(): Nothing?  = null

    val adapter: DrinkRecordAdapter by lazy { createAdapter() }
    private fun createAdapter() = DrinkRecordAdapter()

    private  val presenter: DrinkStatisticsContract.DrinkStatisticsPresenter = DrinkRecordPresenter(this)
    /**
     * Start of the shown month, as given by `DateUtils2.startOfDaySeconds` for its first day. It
     * is sent with every page request.
     */
    var monthStart = 0
    /**
     * Collects all loaded pages of the current month and is the list handed to the adapter each
     * time.
     */
    private var records: MutableList<DrinkData.RecordListBean> = mutableListOf()
    companion object {
        fun start(context: Context) {
            context.apply {
                startActivity(Intent(this, StatisticsDrinkActivity::class.java))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        findViewById<MainTitleLayout>(R.id.id_title_layout).apply {
            setBottomLineVisibility(View.INVISIBLE)
                .setTitleText(getString(R.string.drink_record))
                .setLeftIconVisibility(View.VISIBLE)
                .setLeftIconResource(com.fenvatia.haoqing.base.view.R.drawable.btn_title_b_back)
                .setTitleColor(ContextCompat.getColor(this@StatisticsDrinkActivity, com.fenvatia.haoqing.res.common.R.color.theme_text_color))
                .setOnClickListener { v: View ->
                    if (v.id == R.id.id_left_iv) {
                        finish()
                    }
                }
        }

        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setLightStatusBarMode(this, true)
        binding.drinkRecordRv.recyclerView.layoutManager = LinearLayoutManager(this)
        val headerView = layoutInflater.inflate(R.layout.header_statistics_drink_month, binding.drinkRecordRv.recyclerView, false)
        // Only pulling up past the end triggers a load; the pull-down callback below does nothing.
        binding.drinkRecordRv.setMode(PullToRefreshBase.Mode.PULL_FROM_END)
        binding.drinkRecordRv.recyclerView.adapter = adapter
        adapter.addHeaderView(headerView)
        adapter.setEmptyView(R.layout.item_text_empty_view_transparent)
        // Keeps the calendar header visible while the empty view is shown.
        adapter.headerWithEmptyEnable = true

        val calendar =  headerView.findViewById<HealthDrinkRecordView>(R.id.candlerView)
        val date = CustomDate()
        // Set before any month change, so a pull-up right after opening asks for the current
        // month.
        monthStart = DateUtils2.startOfDaySeconds(date.toMonthFirstCalendar().getTime())

        calendar?.setMonthChangeListener(object : HealthDrinkRecordView.MonthChangeListener {
            override fun onMonthChanged(currMonth: Calendar) {
                // Cleared before the request, so pages of the previous month never mix with the
                // new one.
                records.clear()
                monthStart = DateUtils2.startOfDaySeconds(currMonth.time)
                presenter.onMonthSelected(monthStart, 1)
            }
        })
        // The listener is registered first, so any month change this call reports reaches the
        // presenter.
        calendar?.setDateAndMode(date, 1)

        binding.drinkRecordRv.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener<RecyclerView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                presenter.onMonthSelected(monthStart, 0)
            }
        })
    }



    // 没数据了
    override fun showNoMore() {
        showToast(com.fenvatia.haoqing.base.view.R.string.no_moredata)
        // Stops the pull-up indicator, since no load will follow.
        binding.drinkRecordRv.onRefreshComplete()
    }

    override fun stopSync() {
        binding.drinkRecordRv.onRefreshComplete()
    }

    // 月份数据返回给view

    override fun updateMonthDetailData(results: MutableList<DrinkData.RecordListBean>?) {
        // The refresh indicator is stopped on every result, including null.
        binding.drinkRecordRv.onRefreshComplete()

        // Null comes from a failure or an empty month and clears the list, so the adapter shows
        // its empty view. A page is appended after the earlier ones.
        if (results == null) {
            records.clear()
        } else {
            records.addAll(results!!)
        }
        adapter!!.setList(records)
    }
}
