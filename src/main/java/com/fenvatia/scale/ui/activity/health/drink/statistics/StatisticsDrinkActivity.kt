/*
 * Shows one month's drink records in a pull-to-load list, with a month calendar view as the list
 * header. The header's month-refresh listener clears the list, stores that month's start in
 * seconds, and asks the presenter with a flag of 1. Pulling from the list end asks again for the
 * same month with 0. The presenter answers through the view callbacks, which end the loading state
 * and append results to records before handing the list to the adapter. createPresenter returns
 * null; the presenter in use is the one built in the field.
 */
package com.fenvatia.scale.ui.activity.health.drink.statistics

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityStatisticsDrinkBinding
import com.fenvatia.scale.ui.activity.health.bean.DrinkData
import com.fenvatia.scale.ui.activity.health.view.HealthDrinkRecordView
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CustomDate
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase
import com.fenvatia.scale.ui.view.MainTitleLayout
import com.fenvatia.utils.common.DateUtils2

import java.util.Calendar

import unnamed.DrinkRecordAdapter

/**
* @Desc 喝水记录
*/
class StatisticsDrinkActivity : BaseMVPViewBindingActivity<StatisticsDrinkContract.StatisticsDrinkPresenter, ActivityStatisticsDrinkBinding>()
        , StatisticsDrinkContract.StatisticsDrinkView {

    private val adapter by lazy { DrinkRecordAdapter() }
    private val presenter: StatisticsDrinkContract.StatisticsDrinkPresenter = StatisticsDrinkPresenterImpl(this)
    /**
     * Backs the adapter. Pages are appended here and the whole list is handed over on each update,
     * so it must be cleared whenever the month changes.
     */
    private var records: MutableList<DrinkData.RecordListBean> = ArrayList()//记录集合
    /**
     * First second of the month being shown. Load-more reuses it, so it must follow month changes
     * from the header.
     */
    private var monthStartTime: Int = 0

    override fun createPresenter(): Nothing? = null

    companion object {
        fun start(context: Context){
            context.startActivity(Intent(context,StatisticsDrinkActivity::class.java))
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        findViewById<MainTitleLayout>(R.id.id_title_layout).setBottomLineVisibility(View.INVISIBLE)
                .setTitleText(getString(R.string.drink_record))
                .setLeftImageVisibility(View.VISIBLE)
                .setLeftImageResource(R.drawable.btn_title_b_back)
                .setTitleColor(ContextCompat.getColor(this, R.color.theme_text_color))
                .setOnClickListener {
                    // Only the back icon closes the screen; the tracking call runs for every click
                    // this listener receives.
                    if (it.id == R.id.id_left_iv) finish()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
        StatusBarUtil.setStatusBarDarkText(this) //状态栏字体设置为深色
        StatusBarUtil.setStatusBarTranslucent(this, true) //设置状态栏透明
        binding.drinkRecordRv.recyclerView.layoutManager = LinearLayoutManager(this)
        val headerView = layoutInflater.inflate(R.layout.header_statistics_drink_month, binding.drinkRecordRv.recyclerView,false)
        // Only pulling from the end triggers a request; the start callback below is empty.
        binding.drinkRecordRv.mode = PullToRefreshBase.Mode.PULL_FROM_END
        binding.drinkRecordRv.recyclerView.adapter = adapter
        adapter.addHeaderView(headerView)
        adapter.setEmptyView(R.layout.item_statistics_text_empty_view)
        // Shows the empty view together with the header, so the calendar stays visible when a
        // month has no records.
        adapter.headerWithEmptyEnable = true
        val candleView = headerView.findViewById<HealthDrinkRecordView>(R.id.candlerView)
        val date = CustomDate()
        // Starts from the current date's first-of-month calendar, so load-more works before any
        // month change.
        monthStartTime = DateUtils2.toSeconds(date.toMonthFirstCalendar().time)
        // The listener is registered before setData, so any refresh that setData reports is
        // already handled.
        candleView?.setOnMonthRefreshListener(object : HealthDrinkRecordView.OnMonthRefreshListener {
            override fun onMonthRefresh(currMonth: Calendar) {
                // Cleared before the request because updateMonthDetailData only appends.
                records.clear()
                monthStartTime = DateUtils2.toSeconds(currMonth.time)
                presenter.loadMonthRecords(monthStartTime, 1)
            }

        })
        candleView?.setData(date, 1)
        binding.drinkRecordRv.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener<RecyclerView> {
            override fun onPullFromEnd(refreshView: PullToRefreshBase<RecyclerView>) {
                presenter.loadMonthRecords(monthStartTime, 0)
            }

            override fun onPullFromStart(refreshView: PullToRefreshBase<RecyclerView>) {

            }

        })
    }

    override fun showNoMore() {
        // Also ends the pull animation; without it the list would stay in its loading state.
        showToast(R.string.hotgroup_no_newest_cards)
        binding.drinkRecordRv.onRefreshComplete()
    }

    override fun stopSync() {
        binding.drinkRecordRv.onRefreshComplete()
    }

    override fun updateMonthDetailData(montDetailBeans: List<DrinkData.RecordListBean>?) {
        binding.drinkRecordRv.onRefreshComplete()
        // null clears the list, while a non-null page is appended; the same records list object
        // goes to the adapter every time.
        if (montDetailBeans == null) records.clear()
        else records.addAll(montDetailBeans)
        adapter.setList(records)
    }

}
