/*
 * Shows the step history as a list that loads more pages when pulled from the end, and lets the
 * user multi-select rows and delete them. onCreate asks the presenter for the first page with
 * minTimestamp 0. Each result arrives in updateHistoryData, which stores the response's
 * minTimestamp as the cursor for the next load and stores hasNext to decide whether more pages may
 * be requested. In edit mode, a selection is recorded both in each bean's select flag and in
 * selectedItems. A confirmed delete sends the selected startTimestamps to the presenter, and on
 * success the screen leaves edit mode and reloads from the first page.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics.step

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityStatisticsStepHistoryBinding
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsSportChartBean
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsSportChartPageBean
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.dialog.ConfirmDialog
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase
import com.fenvatia.utils.common.DateUtils2

import logging.Logger

class StepHistoryActivity :
    BaseMVPViewBindingActivity<StepHistoryPresenter, ActivityStatisticsStepHistoryBinding>(),
    BindPhoneView, View.OnClickListener {

    /**
     * Lazy, so the adapter reads isEditMode only once, on first access during onCreate, when it is
     * still false; later changes reach the adapter through setEditMode.
     */
    private val historyAdapter by lazy {
        StepHistoryAdapter(isEditMode)
    }

    private var isEditMode = false
    private var allSelected = false
    /**
     * Maps an adapter position to that row's startTimestamp. It is checked for emptiness before a
     * delete and is logged, while the ids actually sent are rebuilt from the beans' select flags.
     */
    private val selectedItems = HashMap<Int, Int>()
    /**
     * Paging cursor passed as the presenter's page argument. The value 0 means the next response
     * is a first page that replaces the list; otherwise the response is appended.
     */
    private var minTimestamp = 0
    /**
     * Holds the hasNext flag from the last response; when it is false, a pull from the end stops
     * without calling the presenter.
     */
    private var hasNext = true
    private var recordDeleteDialog: ConfirmDialog? = null
    private var todayDeleteDialog: ConfirmDialog? = null

    /**
     * Kept in step with the adapter's rows: replaced on a first page, appended on later pages, and
     * cleared when the first page is empty or fails.
     */
    private val titleItemDecoration by lazy {
        GroupItemDecoration<StatisticsSportChartPageBean>(DensityUtil2.dpToPx(48f), DensityUtil2.dpToPx(16f))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarDarkMode(this, true)
        initRecyclerView()
        setListeners()
        mPresenter.loadHistory(minTimestamp)
    }

    private fun setListeners() {
        // Runs while the adapter has no data, so the delete entry starts disabled until rows
        // arrive.
        updateDeleteButtonState()
        binding.layoutDel.setOnClickListener(this)
        binding.tvEdit.setOnClickListener(this)
        binding.tvDelete.setOnClickListener(this)
    }

    private fun updateFooter() {
        // Removes any existing footer first, so repeated toggling never stacks footers; the footer
        // is re-added only in edit mode.
        if (historyAdapter.hasFooterLayout()) {
            historyAdapter.removeAllFooterView()
        }
        if (isEditMode) {
            historyAdapter.addFooterView(createFooterView())
        }
    }

    private fun createFooterView(): View {
        val view = layoutInflater.inflate(
            R.layout.footer_step_history_edit,
            binding.rvStatisticsStep,
            false,
        )
        return view
    }

    private fun initRecyclerView() {
        binding.rvStatisticsStep.recyclerView.layoutManager =
            LinearLayoutManager(this@StepHistoryActivity)
        binding.rvStatisticsStep.recyclerView.adapter = historyAdapter
        // Only pulling from the end is enabled, which is why onRefreshFromStart does nothing.
        binding.rvStatisticsStep.mode = PullToRefreshBase.Mode.PULL_FROM_END
        binding.rvStatisticsStep.setOnRefreshListener(
            object : PullToRefreshBase.OnRefreshListener<RecyclerView> {
                override fun onRefreshFromStart(refreshView: PullToRefreshBase<RecyclerView>) {

                }

                override fun onRefreshFromEnd(refreshView: PullToRefreshBase<RecyclerView>) {
                    // The refresh must be completed here as well, or the loading indicator would
                    // stay visible with no request in flight.
                    if (!hasNext) {
                        binding.rvStatisticsStep.onRefreshComplete()
                        showToast(R.string.hotgroup_no_newest_cards)
                        return
                    }
                    mPresenter.loadHistory(minTimestamp)
                }

            })
        binding.rvStatisticsStep.recyclerView.addItemDecoration(titleItemDecoration)
        // Outside edit mode, clicks are ignored. In edit mode, a click flips the row's select flag
        // and adds or removes the row in selectedItems.
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            if (!isEditMode) {
                return@setOnItemClickListener
            }
            val bean = historyAdapter.getItem(position)
            if (bean.select) {
                selectedItems.remove(position)
            } else {
                selectedItems[position] = bean.startTimestamp
            }
            bean.select = !bean.select
            // Passing the new flag as the payload asks for a partial rebind of just this row.
            historyAdapter.notifyItemChanged(position, bean.select)
            // For example, with 5 rows and the 5th one just selected, the counts match and the
            // label changes to cancel-all. An empty list never counts as all selected.
            allSelected = historyAdapter.data.isNotEmpty() && selectedItems.size == historyAdapter.data.size
            updateSelectAllText()
        }
    }

    private fun updateDeleteButtonState() {
        val hasData = historyAdapter.data.isNotEmpty()
        binding.layoutDel.isEnabled = hasData
        binding.ivDelete.alpha = if (hasData) 1f else 0.3f
    }

    /**
     * Leaving edit mode also clears every bean's select flag and the selection map.
     * notifyDataSetChanged then redraws every row for the new mode.
     */
    private fun toggleEditMode() {
        isEditMode = !isEditMode
        binding.tvCancel.visibility = if (isEditMode) View.VISIBLE else View.GONE
        binding.ivDelete.visibility = if (isEditMode) View.GONE else View.VISIBLE
        binding.layoutEdit.visibility = if (isEditMode) View.VISIBLE else View.GONE
        updateFooter()
        if (!isEditMode) {
            selectedItems.clear()
            allSelected = false
            updateSelectAllText()
        }
        historyAdapter.setEditMode(isEditMode)
        historyAdapter.data.forEach {
            if (!isEditMode) {
                it.select = false
            }
        }
        historyAdapter.notifyDataSetChanged()
    }

    /**
     * Unlike toggleEditMode, this leaves the beans' select flags as they are, because
     * deleteHistory follows it with a first-page reload that replaces the rows.
     */
    private fun exitEditMode() {
        isEditMode = false
        allSelected = false
        updateSelectAllText()
        updateFooter()
        binding.tvCancel.visibility = View.GONE
        binding.ivDelete.visibility = View.VISIBLE
        binding.layoutEdit.visibility = View.GONE
        selectedItems.clear()
        historyAdapter.setEditMode(isEditMode)
    }

    /**
     * Selecting all refills selectedItems with every index and its startTimestamp. Deselecting all
     * clears the map before the flags are reset.
     */
    private fun toggleSelectAll() {
        allSelected = !allSelected
        if (!allSelected) {
            selectedItems.clear()
        }
        updateSelectAllText()
        for (i in 0 until historyAdapter.data.size) {
            val bean = historyAdapter.data[i]
            bean.select = allSelected
            if (allSelected) {
                selectedItems[i] = bean.startTimestamp
            }
        }
        historyAdapter.notifyDataSetChanged()
    }

    private fun updateSelectAllText() {
        binding.tvEdit.text = if (allSelected) {
            getString(R.string.message_center_cancel_all_select)
        } else {
            getString(R.string.message_center_all_select)
        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            ClickUtils.recordClick(v.id)
        }
        when (v?.id) {
            R.id.layout_del -> toggleEditMode()
            R.id.tv_edit -> toggleSelectAll()
            R.id.tv_delete -> showRecordDeleteDialog()
        }
    }

    /**
     * Built once and reused. Only its confirm button is shown, and it just closes the dialog, so
     * no delete happens.
     */
    private fun showTodayDeleteDialog() {
        if (todayDeleteDialog == null) {
            todayDeleteDialog =
                ConfirmDialog(this, getString(R.string.step_history_today_del_tip)).apply {
                    setMessageColor(
                        ContextCompat.getColor(
                            MainApplication.mContext,
                            R.color.menstrual_text_color
                        )
                    )
                    setLeftButton(getString(R.string.confirm)) { _, _ ->
                        todayDeleteDialog?.dismiss()
                    }
                    setLeftButtonColor(
                        ContextCompat.getColor(
                            MainApplication.mContext,
                            R.color.menstrual_text_color
                        )
                    )
                    setRightButtonVisible(false)
                }
        }
        if (todayDeleteDialog?.isShowing == false) {
            todayDeleteDialog?.show()
        }
    }

    private fun showRecordDeleteDialog() {
        // With nothing selected, the delete button does nothing.
        if (selectedItems.isEmpty()) {
            return
        }
        val list = historyAdapter.data
        // Selection contains today's record: show the tip instead of deleting
        val hasSelectedToday = list.any { it.select && DateUtils2.isToday(it.startTimestamp) }
        if (hasSelectedToday) {
            showTodayDeleteDialog()
            return
        }
        if (recordDeleteDialog == null) {
            recordDeleteDialog =
                ConfirmDialog(this, getString(R.string.step_history_record_del_tip)).apply {
                    setMessageColor(
                        ContextCompat.getColor(
                            MainApplication.mContext,
                            R.color.menstrual_text_color
                        )
                    )
                    setLeftButton(getString(R.string.cancel)) { _, _ ->
                        recordDeleteDialog?.dismiss()
                    }
                    // The ids are read when the button is clicked, not when the dialog is built,
                    // so the reused dialog always sends the current selection. For example, two
                    // selected rows with startTimestamps 100 and 200 give "100,200".
                    setRightButton(getString(R.string.statistics_sport_delete_confirm_tip)) { _, _ ->
                        val ids = historyAdapter.data.filter { s -> s.select }
                            .joinToString(",") { s -> "${s.startTimestamp}" }
                        Logger.d("============del map = ${selectedItems.toString()}======adapter ==${ids}")
                        mPresenter.deleteSelected(ids)
                        recordDeleteDialog?.dismiss()
                    }
                    setLeftButtonColor(
                        ContextCompat.getColor(
                            MainApplication.mContext,
                            R.color.menstrual_text_color
                        )
                    )
                    setRightButtonColor(
                        ContextCompat.getColor(
                            MainApplication.mContext,
                            R.color.new_theme_text_red
                        )
                    )
                }
        }
        if (recordDeleteDialog?.isShowing == false) {
            recordDeleteDialog?.show()
        }
    }

    override fun showLoading(loading: Boolean) {
        if (loading) {
            showLoadDialog(false)
        } else {
            hideLoadDialog()
        }
    }

    /**
     * A hasNext of 1 means more pages exist. A first page with no rows clears both the adapter and
     * the decoration and shows the empty view.
     */
    override fun updateHistoryData(chartBean: StatisticsSportChartBean) {
        hasNext = chartBean.hasNext == 1
        if (minTimestamp == 0) {
            if (chartBean.rows.isEmpty()) {
                historyAdapter.setNewData(null)
                titleItemDecoration.replaceData(null)
                historyAdapter.setEmptyView(R.layout.item_statistics_img_empty_view)
            } else {
                titleItemDecoration.replaceData(chartBean.rows)
                historyAdapter.setNewData(chartBean.rows)
            }
        } else {
            titleItemDecoration.appendData(chartBean.rows)
            historyAdapter.addData(chartBean.rows)
        }
        // Stored after the rows are applied, so the next pull from the end continues from this
        // response's minTimestamp.
        minTimestamp = chartBean.minTimestamp
        updateDeleteButtonState()
        binding.rvStatisticsStep.onRefreshComplete()
    }

    override fun updateHistoryDataError() {
        // Only a failed first page clears the list; a failed later page keeps the rows already
        // shown.
        if (minTimestamp == 0) {
            historyAdapter.setNewData(null)
            titleItemDecoration.replaceData(null)
            historyAdapter.setEmptyView(R.layout.item_statistics_img_empty_view)
        }
        updateDeleteButtonState()
        binding.rvStatisticsStep.onRefreshComplete()
    }

    /**
     * Resetting the cursor to 0 makes the reload replace the whole list instead of appending to
     * it.
     */
    override fun deleteHistory() {
        showToast(R.string.delete_success)
        exitEditMode()
        minTimestamp = 0
        mPresenter.loadHistory(minTimestamp)
    }

    override fun deleteHistoryError() {
        showToast(R.string.weight_detail_fail)
    }

    override fun createPresenter(): StepHistoryPresenter {
        return StepHistoryPresenter(this)
    }

    /**
     * Closes any open dialog so that it does not stay attached to a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (recordDeleteDialog?.isShowing == true) {
            recordDeleteDialog?.dismiss()
        }
        if (todayDeleteDialog?.isShowing == true) {
            todayDeleteDialog?.dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, StepHistoryActivity::class.java))
        }
    }
}
