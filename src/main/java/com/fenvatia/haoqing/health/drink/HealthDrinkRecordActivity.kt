/*
 * Shows one day's drink records under a calendar header, loads them through the presenter and lets
 * the user toggle an edit mode that reveals a delete area on each row. recordList is the list
 * handed to the adapter. Reloading clears it and asks for a fresh load, pull-up asks for more, and
 * each result is appended and then re-marked with the current edit state. Picking a date or
 * finishing a removal resets the list through reloadRecords.
 */
package com.fenvatia.haoqing.health.drink

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.DrinkData
import com.fenvatia.haoqing.health.databinding.ActivityDrinkRecordBinding
import com.fenvatia.haoqing.health.view.HealthDrinkRecordView
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase
import app.util7.StatusBarUtils

/**
 * 饮水记录详情页面
 */
class HealthDrinkRecordActivity :
    BaseMVPViewBindingActivity<DrinkRecordPresenter2, ActivityDrinkRecordBinding>(),
    DrinkRecordContract.DrinkRecordView {

    private lateinit var customDate: CustomDate

    /**
     * True while delete areas are shown; every item's goneDel is kept equal to its negation.
     */
    private var isEditMode = false

    private var recordList: MutableList<DrinkData.RecordByDayBean> = mutableListOf()

    val adapter by lazy { createAdapter() }

    lateinit var calendarView:HealthDrinkRecordView

    companion object {
        const val KEY_CUSTOM_DATE = "KEY_CUSTOM_DATE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        initView()
    }

    private fun initView() {
        // The launching intent must carry this extra; if it is missing, the cast throws and the
        // screen fails to open.
        customDate = intent.getSerializableExtra(KEY_CUSTOM_DATE) as CustomDate
        binding.drinkRecordRv.recyclerView.layoutManager = LinearLayoutManager(this)
        val headView = layoutInflater.inflate(R.layout.header_statistics_drink_month, binding.drinkRecordRv.recyclerView, false)
        // Only pulling up at the end triggers loading; the pull-down handler is empty.
        binding.drinkRecordRv.mode = PullToRefreshBase.Mode.PULL_FROM_END
        binding.drinkRecordRv.recyclerView.adapter = adapter
        adapter.addHeaderView(headView)

        calendarView = headView.findViewById(R.id.candlerView)
        calendarView.setDateSelectListener(object : HealthDrinkRecordView.DateSelectListener{
            override fun onDateSelected(customDate: CustomDate) {
                // A new date leaves edit mode, so the reloaded rows come back with their delete
                // areas hidden.
                this@HealthDrinkRecordActivity.customDate = customDate
                isEditMode = false
                reloadRecords()
            }
        })
        calendarView.setDateAndMode(this.customDate, 0)
        reloadRecords()

        binding.drinkRecordRv.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener<RecyclerView>{
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                // Passes false here, where reloadRecords passes true, so it loads further records
                // for the same day instead of starting over.
                mPresenter.loadRecords(false, customDate.toZeoDateUnix())
            }
        })

        adapter.setOnDrinkRecordListener(object : DrinkRecordAdapter.OnDrinkRecordListener{
            override fun onItemClick(bean: DrinkData.RecordByDayBean) {
                // A tap on a row's delete area deletes that record; the view's removeRecord then
                // refreshes the screen.
                mPresenter.deleteRecord(bean)
            }

            override fun onEditToggle(isEditMode: Boolean) {
                this@HealthDrinkRecordActivity.isEditMode = isEditMode
                if (this@HealthDrinkRecordActivity.isEditMode) {
                    // Entering edit mode shows every delete area, and leaving it hides them all.
                    setAllGoneDel(false)
                } else {
                    setAllGoneDel(true)
                }
            }
        })

    }

    /**
     * Sets the flag on every item and then notifies the whole adapter, so convert runs again and
     * labels and delete areas follow the flags.
     */
    private fun setAllGoneDel(goneDel: Boolean) {
        recordList.forEach {
            it.goneDel = goneDel
        }
        adapter.notifyDataSetChanged()
    }

    private fun createAdapter() = DrinkRecordAdapter()

    override fun context(): Context = this@HealthDrinkRecordActivity
    override fun isFinish(): Boolean = isFinishing

    override fun removeRecord(bean: DrinkData.RecordByDayBean) {
        // Redraws the calendar for the current date and reloads the list from scratch; the removed
        // bean itself is not used.
        calendarView.setDateAndMode(customDate, 0)
        reloadRecords()
    }

    fun reloadRecords() {
        // Clearing first means the next load replaces the old rows instead of appending to them.
        recordList.clear()
        adapter.setList(recordList)
        mPresenter.loadRecords(true, customDate.toZeoDateUnix())
    }

    override fun showListRecord(dataList: MutableList<DrinkData.RecordByDayBean>) {
        this.recordList.addAll(dataList)
        adapter.setList(recordList)
        // New items arrive with their own flags, so they are re-marked to match the current edit
        // mode.
        setAllGoneDel(!isEditMode)
        binding.drinkRecordRv.onRefreshComplete()
    }

    override fun showNoMore() {
        showToast(com.fenvatia.haoqing.base.view.R.string.no_moredata)
        binding.drinkRecordRv.onRefreshComplete()
    }

    override fun createPresenter(): DrinkRecordPresenter2  = DrinkRecordPresenter2(this)
}
