/*
 * Lists the drink records of one day under a calendar header, one page at a time. The date comes
 * from the launching intent. Picking a calendar date or deleting a record clears the list and
 * reloads from the first page, while a pull-up asks the presenter for the next page. Presenter
 * callbacks append records, report that no more exist, or trigger a reload after a delete.
 */
package com.fenvatia.scale.ui.activity.health.drink

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityDrinkRecordBinding
import com.fenvatia.scale.ui.activity.health.bean.DrinkData.RecordByDayBean
import com.fenvatia.scale.ui.activity.health.view.HealthDrinkRecordView
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CustomDate
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase

internal class HealthDrinkRecordActivity :
    BaseMVPViewBindingActivity<HealthDrinkRecordPresenter, ActivityDrinkRecordBinding>(),
    HealthDrinkRecordContract.View {

    private val mDrinkRecordAdapter by lazy { HealthDrinkRecordAdapter() }
    /**
     * Holds every page loaded for the current date and is handed back to the adapter on each
     * change.
     */
    private val mRecordList = ArrayList<RecordByDayBean>()
    private lateinit var customDate: CustomDate
    private lateinit var calendarView: HealthDrinkRecordView
    /**
     * Holds the opposite of the delete flag set on items: true shows items with isGoneDel false.
     */
    private var mEditMode = false

    /**
     * Writes the same flag into every loaded item, then redraws the whole list.
     */
    private fun setDeleteMode(editMode: Boolean) {
        for (bean in mDrinkRecordAdapter.data) {
            bean.isGoneDel = editMode
        }
        mDrinkRecordAdapter.notifyDataSetChanged()
    }

    /**
     * Clearing first keeps a new date's records from mixing with the old pages, and passing true
     * resets the presenter's paging.
     */
    private fun reloadRecords() {
        mRecordList.clear()
        mDrinkRecordAdapter.setList(mRecordList)
        getMPresenter().loadRecords(true, customDate.toZeoDateUnix())
    }

    private fun initView() {
        // Throws if the intent has no CustomDate, so callers must always put one under
        // KEY_CUSTOM_DATE.
        customDate = intent.getSerializableExtra(KEY_CUSTOM_DATE) as CustomDate?
            ?: throw NullPointerException("null cannot be cast to non-null type com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CustomDate")
        binding.drinkRecordRv.recyclerView.layoutManager = LinearLayoutManager(this)
        val headerView = layoutInflater.inflate(
            R.layout.header_statistics_drink_month,
            binding.drinkRecordRv.recyclerView,
            false
        )

        // Only pull-from-end is enabled, which is why the pull-down handler below is empty.
        binding.drinkRecordRv.setMode(PullToRefreshBase.Mode.PULL_FROM_END)
        binding.drinkRecordRv.recyclerView.adapter = mDrinkRecordAdapter
        // The calendar lives inside the header, so it can only be looked up after the header is
        // inflated.
        mDrinkRecordAdapter.addHeaderView(headerView)
        calendarView = headerView.findViewById(R.id.candlerView)
        calendarView.setOnDateClickListener(object :
            HealthDrinkRecordView.OnDateClickListener {
            override fun onDateClick(date: CustomDate) {
                customDate = date
                // A new date always starts outside edit mode.
                mEditMode = false
                reloadRecords()

            }
        })
        calendarView.setData(customDate, 0)
        reloadRecords()

        binding.drinkRecordRv.setOnRefreshListener(object :
            PullToRefreshBase.OnRefreshListener<RecyclerView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {}
            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                getMPresenter().loadRecords(false, customDate.toZeoDateUnix())
            }
        })
        mDrinkRecordAdapter.setOnRecordActionListener(object : HealthDrinkRecordAdapter.OnRecordActionListener {
            override fun onDeleteClick(recordBean: RecordByDayBean) {
                getMPresenter().deleteRecord(recordBean)
            }

            // Inverts the flag: entering edit mode sets isGoneDel false on all items, and leaving
            // it sets true.
            override fun onEditModeChange(editMode: Boolean) {
                mEditMode = editMode
                if (mEditMode) {
                    setDeleteMode(false)
                } else
                    setDeleteMode(true)
            }

        })
    }

    override fun context(): Context {
        return this
    }

    override fun isFinish(): Boolean {
        return isFinishing
    }

    override fun createPresenter(): HealthDrinkRecordPresenter {
        return HealthDrinkRecordPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarStyle(this, true)
        initView()
    }

    override fun showListRecord(dataList: List<RecordByDayBean>) {
        // Appends rather than replaces, then applies the current delete flag to the whole list,
        // including newly loaded items.
        mRecordList.addAll(dataList)
        mDrinkRecordAdapter.setList(mRecordList)
        setDeleteMode(!mEditMode)
        binding.drinkRecordRv.onRefreshComplete()
    }

    /**
     * The bean is not used; the calendar is redrawn for the current date and the list reloads from
     * page one.
     */
    override fun removeRecord(bean: RecordByDayBean) {
        calendarView.setData(customDate, 0)
        reloadRecords()
    }

    override fun showNoMore() {
        showToast(R.string.hotgroup_no_newest_cards)
        binding.drinkRecordRv.onRefreshComplete()
    }

    companion object {
        const val KEY_CUSTOM_DATE = "KEY_CUSTOM_DATE"
    }
}
