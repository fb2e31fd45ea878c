/*
 * Shows the user's jogging history as a pull-to-refresh list with sticky section headers, loaded
 * page by page through JoggingHistoryViewModel. Opening the screen or pulling down asks with a
 * null cursor, and pulling up passes the timestamp of the last shown record. Results come back on
 * the records LiveData as a flag and a list. handleRecordData uses the flag to replace or append.
 * It gives the adapter and the header decoration the same records.
 */
package com.fenvatia.haoqing.ui.activity.main.jogging.record

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.app.databinding.ActivityJoggingHistoryRecordBinding
import com.fenvatia.haoqing.ui.activity.main.jogging.bean.JoggingRecordBean
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase
import display.DensityUtil
import app.ui.jogging.JoggingHistoryAdapter
import app.ui.jogging.JoggingHistoryViewModel
import app.decoration.StickyHeaderDecoration
import app.util7.ResourceUtils
import app.util7.StatusBarUtils

@Route(path = "/appmodule/activity/jogginghistory")
class JoggingHistoryRecordActivity : BaseMvvmViewBindingActivity<JoggingHistoryViewModel, ActivityJoggingHistoryRecordBinding>() {

    val adapter by lazy { createAdapter() }
    private val decoration by lazy { createItemDecoration() }

    companion object {
        fun createAdapter() = JoggingHistoryAdapter()
        private fun createItemDecoration() = StickyHeaderDecoration<JoggingRecordBean>(
            DensityUtil.dpToPx(40f),
            DensityUtil.dpToPx(16f),
            0,
            textSize = 16f,
            backgroundColor = com.fenvatia.scale.R.color.transparent,
            boldText = true
        )

        private fun handleRecordData(
            self: JoggingHistoryRecordActivity,
            data: Pair<Boolean, List<JoggingRecordBean>>
        ) {
            // When addItem is true the result replaces everything shown; when false it is appended
            // after the current rows.
            val (addItem, recordList) = data
            // Ends the refresh indicator before any branch, so it also stops on empty results.
            self.binding.rvJoggingRecord.onRefreshComplete()
            if (addItem) {
                if (recordList.isEmpty()) {
                    // An empty replacing result clears both rows and headers and shows the empty
                    // layout.
                    self.adapter.setList(null)
                    self.decoration.replaceItems(null)
                    self.adapter.setEmptyView(com.fenvatia.scale.R.layout.item_img_empty_view)
                } else {
                    self.decoration.replaceItems(recordList)
                    self.adapter.setList(recordList)
                }
            } else {
                if (recordList.isEmpty()) {
                    // An empty appended page leaves the current list untouched.
                    self.showToast(com.fenvatia.scale.R.string.no_moredata)
                } else {
                    // Both must receive each page; feeding only one would leave headers describing
                    // rows that differ from those shown.
                    self.decoration.addItems(recordList)
                    self.adapter.addData(recordList)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        setupRecyclerView()

        observeRecords()
        initData()
    }

    private fun initData() {
        // A null cursor asks for the newest page, the same request pull-down makes.
        vm.loadHistory(null)
    }

    private fun observeRecords() {
        observe(this, vm.getRecordsLiveData()) { data ->
            handleRecordData(this, data)
        }
    }

    private fun setupRecyclerView() {
        @Suppress("DEPRECATION")
        window?.setNavigationBarColor(ResourceUtils.getAppColor(com.fenvatia.scale.R.color.color_F8F9FB))
        binding.rvJoggingRecord.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.rvJoggingRecord.recyclerView.adapter = adapter
        // BOTH turns on the pull-down reload and the pull-up paging handled below.
        binding.rvJoggingRecord.mode = com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase.Mode.BOTH
        binding.rvJoggingRecord.setOnRefreshListener(object : com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase.OnRefreshListener<RecyclerView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                vm.loadHistory(null)
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                // Load the page older than the last loaded record, or from the newest when nothing is shown
                vm.loadHistory(adapter.data.lastOrNull()?.timestamp)
            }
        })
        // Keeps the shared decoration from being added twice.
        if (binding.rvJoggingRecord.recyclerView.itemDecorationCount == 0) {
            binding.rvJoggingRecord.recyclerView.addItemDecoration(decoration)
        }
    }

}
