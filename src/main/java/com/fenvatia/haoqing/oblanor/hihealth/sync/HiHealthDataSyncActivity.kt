/*
 * Screen that lists health records of one kind, step or weight, picked by an intent extra, and
 * lets the user choose rows to upload. onCreate sets up the list, subscribes to the view model,
 * starts the read for the chosen kind, then wires the clicks. Selection lives both on the row
 * objects, whose isSelect is flipped in place, and in the view model through setItemSelected and
 * selectAll. The view model's selected count drives the sync button text and the select-all icon.
 * Sync calls the upload that matches the type.
 */
package com.fenvatia.haoqing.oblanor.hihealth.sync

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.haoqing.expendfunction.click
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvatia.haoqing.oblanor.R
import com.fenvatia.haoqing.oblanor.databinding.ActivityHealthDataSyncBinding
import com.fenvatia.haoqing.oblanor.export.arouter.HiHealthSyncType
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity

@Route(path = "/oblanor/activity/hiHealthSyncActivity")
class HiHealthDataSyncActivity : BaseMvvmViewBindingActivity<HiHealthDataSyncViewModel, ActivityHealthDataSyncBinding>() {

    /**
     * Lazy, so the intent is first read when initData or a sync click needs it; a missing or
     * foreign extra yields NONE.
     */
    private val syncType: HiHealthSyncType by lazy { readSyncType() }
    private val adapter: HiHealthSyncAdapter by lazy { createAdapter() }

    private fun bindListeners() {
        batchViewOnClick(arrayOf<View>(binding.ivSelectAll, binding.tvSelectAll), 500L) {
            toggleSelectAll(this)
        }
        binding.tvSync.click {
            onSyncClick(this)
        }
    }

    private fun toggleSelectAll(view: View) {
        // With no rows, select-all does nothing, so the icon cannot show selected over an empty
        // list.
        if (adapter.data.isEmpty()) {
            return
        }
        // The new state is the inverse of the icon's current state; updateSyncCount later resets
        // the icon from the count the view model reports.
        val isSelectAll = !binding.ivSelectAll.isSelected()
        binding.ivSelectAll.setSelected(isSelectAll)
        vm.selectAll(isSelectAll)
    }

    private fun onSyncClick(view: View) {
        // NONE, or any other type, uploads nothing.
        when (syncType) {
            HiHealthSyncType.STEP -> {
                vm.uploadStepData()
            }

            HiHealthSyncType.WEIGHT -> {
                vm.uploadWeightData()
            }

            else -> {
            }
        }
    }

    private fun observeViewModel() {
        observe(vm.selectedCountData) {
            updateSyncCount(it)
        }
        observe(vm.syncListData) {
            onSyncListChanged(it)
        }
        observe(vm.loadingData) { state ->
            onSelectAllChanged(state)
        }
    }

    private fun initView() {
        binding.rvSyncData.layoutManager = LinearLayoutManager(this)
        binding.rvSyncData.adapter = adapter
        adapter.setEmptyView(com.fenvatia.haoqing.base.view.R.layout.item_img_empty_view)
        adapter.setOnItemClickListener { _, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    private fun initData() {
        when (syncType) {
            HiHealthSyncType.WEIGHT -> {
                binding.titleLayout.setTitleText(ResourceUtils.getString(R.string.hw_health_sync_weight_data))
                binding.tvSyncDataExplain.setText(ResourceUtils.getString(R.string.hw_health_sync_weight_data_explain))
                vm.readWeightData()
            }

            HiHealthSyncType.STEP -> {
                binding.titleLayout.setTitleText(ResourceUtils.getString(R.string.hw_health_sync_step_data))
                binding.tvSyncDataExplain.setText(ResourceUtils.getString(R.string.hw_health_sync_step_data_explain))
                vm.readStepData()
            }

            else -> {

            }
        }
    }

    private fun updateSyncCount(count: Int) {
        binding.tvSync.text = ResourceUtils.getFormattedString(R.string.hw_health_sync_data_count, count)
        // Counts all selected only for a non-empty list: with 3 rows, a count of 3 selects the
        // icon and 2 clears it; with 0 rows a count of 0 does not select it.
        val isSelectAll = adapter.data.isNotEmpty() && count == adapter.data.size
        binding.ivSelectAll.isSelected = isSelectAll
    }

    private fun onSyncListChanged(syncList: List<HiHealthSyncData>) {
        adapter.setList(syncList)
    }

    private fun onSelectAllChanged(isSelectAll: Boolean) {
    }

    private fun onItemClick(adapter1: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A position with no item is ignored.
        val data = adapter.getItemOrNull(position) ?: return
        // The row's flag is flipped in place, and the new value is passed as the change payload,
        // before the view model is told the same index and value.
        data.isSelect = !data.isSelect
        adapter.notifyItemChanged(position, data.isSelect)
        vm.setItemSelected(position, data.isSelect)
    }

    private fun createAdapter(): HiHealthSyncAdapter {
        return HiHealthSyncAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)

        // Views and observers are set up before initData starts the read for the chosen type, and
        // before clicks can reach the view model.
        initView()
        observeViewModel()
        initData()
        bindListeners()
    }

    private fun readSyncType(): HiHealthSyncType {
        // Read as a Serializable extra under this key and cast safely below.
        val type = intent?.getSerializableExtra("key_hi_health_sync_type")
        return type as? HiHealthSyncType ?: HiHealthSyncType.NONE
    }
}
