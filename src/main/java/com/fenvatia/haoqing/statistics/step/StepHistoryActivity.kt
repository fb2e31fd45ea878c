/*
 * Shows the paged step history list and lets the user select records in an edit mode and delete
 * them after confirming. The presenter's onDeleteResult fetches a page starting from minTimestamp
 * and answers through updateHistoryData or updateHistoryDataError, which fill the adapter and the
 * sticky header decoration with the same rows. Selection is held both in each row's select flag
 * and in selectedMap. Deletion sends the selected rows' startTimestamp values to onErrorMessage,
 * and on success deleteHistory leaves edit mode and reloads from the first page. A selection that
 * includes a row from today is never deleted and only shows a notice dialog.
 */
package com.fenvatia.haoqing.statistics.step

import statistics.adapter2.StepHistoryAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.R
import com.fenvatia.haoqing.statistics.bean.StatisticsSportChartBean
import com.fenvatia.haoqing.statistics.bean.StatisticsSportChartPageBean
import com.fenvatia.haoqing.statistics.databinding.ActivityStatisticsStepHistoryBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo
import app.date.DateUtils2
import app.decoration.StickyHeaderDecoration
import display.DensityUtil
import app.logging.FileLogger
import app.util7.StatusBarUtils
import app.util7.TouchAreaHelper

/**
 * 计步历史页面
 */
class StepHistoryActivity : BaseMVPViewBindingActivity<StepHistoryPresenter, ActivityStatisticsStepHistoryBinding>(),
    StepHistoryContract.HistoryView, View.OnClickListener {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Starts the activity with no extras, since it loads all of its data itself in
            // onCreate.
            context.startActivity(Intent(context, StepHistoryActivity::class.java))
        }
    }

    /**
     * True when every row is selected; it sets the select-all button text and decides what
     * toggleSelectAll does next.
     */
    private var allSelected = false

    /**
     * Paging cursor sent to the presenter. Zero means the first page, so the next result replaces
     * the list, while any other value makes the result append; it is taken from each successful
     * response.
     */
    private var minTimestamp = 0

    /**
     * Set from the last response's hasNext flag; when false, pulling up only ends the refresh and
     * shows a no-more-data toast.
     */
    private var hasMore = true

    private var editMode = false

    /**
     * Built on first access with the editMode value at that moment, which is false because
     * onCreate reaches it before any toggle; later changes go through adapter.editMode.
     */
    private val adapterLazy = lazy {
        StepHistoryAdapter(editMode)
    }

    val adapter: StepHistoryAdapter
        get() = adapterLazy.value

    /**
     * Maps adapter position to that row's startTimestamp for selected rows. It decides whether a
     * delete may start and whether all rows are selected, but the actual delete list is read from
     * the rows' select flags.
     */
    private val selectedMap = hashMapOf<Int, Int>()

    /**
     * The decoration keeps its own copy of the rows, so every setList or addData on the adapter is
     * paired with replaceItems or addItems here.
     */
    private val itemDecorationLazy = lazy {
        StickyHeaderDecoration<StatisticsSportChartPageBean>(
            DensityUtil.dpToPx(48f),
            DensityUtil.dpToPx(16f)
        )
    }
    private val itemDecoration: StickyHeaderDecoration<StatisticsSportChartPageBean>
        get() = itemDecorationLazy.value

    /**
     * Both dialogs are created on first use and then reused; onDestroy dismisses whichever is
     * still showing.
     */
    private var recordDeleteDialog: YmDialogYesNo? = null
    private var todayDeleteDialog: YmDialogYesNo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        setupRecyclerView()
        bindClickListeners()
        // Loads the first page, since minTimestamp is still 0 here.
        mPresenter.onDeleteResult(minTimestamp)
    }

    override fun onDestroy() {
        super.onDestroy()
        recordDeleteDialog?.apply {
            if (isShowing) {
                recordDeleteDialog?.dismiss()
            }
        }
        todayDeleteDialog?.apply {
            if (isShowing) {
                todayDeleteDialog?.dismiss()
            }
        }
    }

    fun setupRecyclerView() {
        with(binding.rvStatisticsStep) {
            recyclerView.layoutManager = LinearLayoutManager(this@StepHistoryActivity)
            recyclerView.adapter = adapter
            // Only pulling up from the end triggers loading, so the empty onPullDownToRefresh is
            // never reached for paging.
            mode = PullToRefreshBase.Mode.PULL_FROM_END
            setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener<RecyclerView> {
                override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                }

                override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                    if (hasMore) {
                        // Loads the next page from the cursor that the last response left in
                        // minTimestamp.
                        mPresenter.onDeleteResult(minTimestamp)
                    } else {
                        binding.rvStatisticsStep.onRefreshComplete()
                        showToast(com.fenvatia.haoqing.base.view.R.string.no_moredata)
                    }
                }
            })
            recyclerView.addItemDecoration(itemDecoration)
            adapter.setOnItemClickListener { _, _, position ->
                if (!editMode) {
                    return@setOnItemClickListener
                }
                val item = adapter.getItem(position)
                // Flips this row's selection and keeps selectedMap in step. For example, with 3
                // rows, selecting two gives a size of 2 and allSelected stays false, and selecting
                // the third gives 3 == 3, so it turns true.
                if (item.select) {
                    selectedMap.remove(position)
                } else {
                    selectedMap[position] = item.startTimestamp
                }
                item.select = !item.select

                // Passes the new flag as a payload so only this row is rebound.
                adapter.notifyItemChanged(position, item.select)
                allSelected = adapter.data.isNotEmpty() && selectedMap.size == adapter.data.size
                updateSelectAllText()
            }
        }
    }

    fun updateDeleteButton() {
        // With no rows, the delete entry is disabled and dimmed to 0.3 alpha.
        val noData = adapter.data.isEmpty()
        binding.layoutDel.isEnabled = !noData
        binding.ivDelete.alpha = if (noData) 0.3f else 1f
    }

    override fun onClick(v: View?) {
        // Taps that isRapidRepeat flags for the same view id are ignored.
        if (v != null && TouchAreaHelper.isRapidRepeat(v.id)) {
            return
        }
        when (v?.id) {
            R.id.layout_del -> toggleEditMode()
            R.id.tv_edit -> toggleSelectAll()
            R.id.tv_delete -> showRecordDeleteDialog()
        }
    }

    fun bindClickListeners() {
        // Sets the delete entry's starting state while the list is still empty, before any data
        // arrives.
        updateDeleteButton()
        binding.layoutDel.setOnClickListener(this)
        binding.tvEdit.setOnClickListener(this)
        binding.tvDelete.setOnClickListener(this)
    }

    /**
     * Called after a successful delete. Unlike toggleEditMode, it neither clears the rows' select
     * flags nor refreshes the adapter, because the caller reloads the first page right after.
     */
    fun exitEditMode() {
        editMode = false
        allSelected = false
        updateSelectAllText()
        updateFooter()
        binding.tvCancel.visibility = View.GONE
        binding.ivDelete.visibility = View.VISIBLE
        binding.layoutEdit.visibility = View.GONE
        selectedMap.clear()
        adapter.editMode = editMode
    }

    /**
     * The dialog offers a single confirming button that only closes it; nothing is deleted.
     */
    fun showTodayDeleteDialog() {
        if (todayDeleteDialog == null) {
            todayDeleteDialog = YmDialogYesNo(this, getString(R.string.step_history_today_del_tip))
            todayDeleteDialog?.setMessageColor(
                ContextCompat.getColor(
                    BaseApplication.mContext,
                    com.fenvatia.haoqing.res.common.R.color.theme_text_color
                )
            )
            todayDeleteDialog?.setBtnYesText(getString(com.fenvatia.haoqing.base.view.R.string.sure)) { _, _ ->
                todayDeleteDialog?.dismiss()
            }
            todayDeleteDialog?.setBtnYesTextColor(
                ContextCompat.getColor(
                    BaseApplication.mContext,
                    com.fenvatia.haoqing.res.common.R.color.theme_text_color
                )
            )
            todayDeleteDialog?.setBtnNoVisible(false)
        }
        if (todayDeleteDialog?.isShowing == false) {
            todayDeleteDialog?.show()
        }
    }

    fun showRecordDeleteDialog() {
        // With nothing selected there is nothing to delete.
        if (selectedMap.isEmpty()) {
            return
        }
        // If any selected row starts today, the whole delete is refused and the today notice is
        // shown instead.
        if (adapter.data.any {
                it.select && DateUtils2.isSameDayAsToday(it.startTimestamp)
            }) {
            showTodayDeleteDialog()
            return
        }
        if (recordDeleteDialog == null) {
            recordDeleteDialog =
                YmDialogYesNo(this, getString(R.string.step_history_record_del_tip))
            recordDeleteDialog?.setMessageColor(
                ContextCompat.getColor(
                    BaseApplication.mContext,
                    com.fenvatia.haoqing.res.common.R.color.theme_text_color
                )
            )
            // Here the yes button carries the cancel text and just closes the dialog, while the no
            // button carries the confirm text and runs the delete.
            recordDeleteDialog?.setBtnYesText(getString(com.fenvatia.haoqing.base.view.R.string.cancel)) { _, _ ->
                recordDeleteDialog?.dismiss()
            }
            recordDeleteDialog?.setBtnNoText(getString(R.string.statistics_sport_delete_confirm_tip)) { _, _ ->
                val delMap = adapter.data.filter { it.select }
                FileLogger.logError("============del map = $selectedMap======adapter ==${delMap.joinToString(",") { it.startTimestamp.toString() }}")
                mPresenter.onErrorMessage(delMap.joinToString(",") { it.startTimestamp.toString() })
                recordDeleteDialog?.dismiss()
            }
            recordDeleteDialog?.setBtnYesTextColor(
                ContextCompat.getColor(
                    BaseApplication.mContext,
                    com.fenvatia.haoqing.res.common.R.color.theme_text_color
                )
            )
            recordDeleteDialog?.setBtnNoTextColor(
                ContextCompat.getColor(
                    BaseApplication.mContext,
                    com.fenvatia.haoqing.base.view.R.color.hotgroup_red
                )
            )
        }
        if (recordDeleteDialog?.isShowing == false) {
            recordDeleteDialog?.show()
        }
    }

    fun toggleEditMode() {
        // Switches between browse and edit mode, showing the cancel text and the edit bar only
        // while editing.
        editMode = !editMode
        binding.tvCancel.visibility = if (editMode) View.VISIBLE else View.GONE
        binding.ivDelete.visibility = if (editMode) View.GONE else View.VISIBLE
        binding.layoutEdit.visibility = if (editMode) View.VISIBLE else View.GONE
        updateFooter()
        // Leaving edit mode drops every selection, both the map and each row's flag, and then all
        // rows are redrawn so they follow the new adapter.editMode.
        if (!editMode) {
            selectedMap.clear()
            allSelected = false
            updateSelectAllText()
        }
        adapter.editMode = editMode
        adapter.data.forEach {
            if (!editMode) {
                it.select = false
            }
        }
        adapter.notifyDataSetChanged()
    }

    fun toggleSelectAll() {
        // Selects or clears every row. On select, selectedMap is refilled with index to
        // startTimestamp for all rows, so its size equals the row count and a later single tap
        // toggles correctly.
        allSelected = !allSelected
        if (!allSelected) {
            selectedMap.clear()
        }
        updateSelectAllText()
        for (index in 0 until adapter.data.size) {
            val item = adapter.data[index]
            item.select = allSelected
            if (allSelected) {
                selectedMap[index] = item.startTimestamp
            }
        }
        adapter.notifyDataSetChanged()
    }

    fun updateSelectAllText() {
        binding.tvEdit.text = if (allSelected) {
            getString(com.fenvatia.haoqing.base.view.R.string.cancel_all_select)
        } else {
            getString(com.fenvatia.haoqing.base.view.R.string.all_select)
        }
    }

    override fun updateHistoryData(chartBean: StatisticsSportChartBean) {
        // hasNext must be exactly 1 for further pages to be requested.
        hasMore = chartBean.hasNext == 1
        // On the first page everything is replaced, or the empty view is shown when no rows came
        // back; later pages are appended to both the adapter and the decoration.
        if (minTimestamp == 0) {
            if (chartBean.rows.isEmpty()) {
                adapter.setList(null)
                itemDecoration.replaceItems(null)
                adapter.setEmptyView(R.layout.item_statistics_text_empty_view)
            } else {
                itemDecoration.replaceItems(chartBean.rows)
                adapter.setList(chartBean.rows)
            }
        } else {
            itemDecoration.addItems(chartBean.rows)
            adapter.addData(chartBean.rows)
        }
        // The response's minTimestamp becomes the cursor for the next pull-up.
        minTimestamp = chartBean.minTimestamp
        updateDeleteButton()
        // Ends any running pull-up refresh indicator.
        binding.rvStatisticsStep.onRefreshComplete()
    }

    override fun updateHistoryDataError() {
        // A failed first page clears the list to the empty view. A failed later page keeps the
        // rows already shown, and hasMore stays unchanged so the pull can be retried.
        if (minTimestamp == 0) {
            adapter.setList(null)
            itemDecoration.replaceItems(null)
            adapter.setEmptyView(R.layout.item_statistics_text_empty_view)
        }
        updateDeleteButton()
        binding.rvStatisticsStep.onRefreshComplete()
    }

    override fun deleteHistory() {
        showToast(com.fenvatia.haoqing.base.view.R.string.delete_success)
        exitEditMode()
        // Resetting the cursor to 0 makes the next result replace the list instead of appending to
        // it.
        minTimestamp = 0
        mPresenter.onDeleteResult(minTimestamp)
    }

    override fun deleteHistoryError() {
        showToast(R.string.weight_detail_fail)
    }

    override fun showLoading(isShow: Boolean) {
        if (isShow) {
            showLoadDialog(false)
        } else {
            hideLoadDialog()
        }
    }

    override fun createPresenter(): StepHistoryPresenter {
        return StepHistoryPresenter(this)
    }

    fun updateFooter() {
        // Any existing footer is removed first so repeated calls never stack footers; the edit
        // footer is added back only in edit mode.
        if (adapter.hasFooterLayout()) {
            adapter.removeAllFooterView()
        }
        if (editMode) {
            adapter.addFooterView(createFooterView())
        }
    }

    private fun createFooterView(): View {
        // Inflated with the list as parent for its layout params, but with attachToRoot false, so
        // it is handed to the adapter unattached.
        return layoutInflater.inflate(
            R.layout.footer_step_history_edit,
            binding.rvStatisticsStep,
            false
        )
    }
}
