/*
 * Lists the user's past weight-goal plans and lets them be deleted one at a time. The presenter
 * loads the list and fills the adapter or shows the empty layout; a long press opens a
 * confirmation dialog, whose confirm button records the row position and asks the presenter to
 * delete by planId. When the presenter reports success, deleteHistoryData tracks an analytics
 * event, records the planId and removes the row. On back press, if the locally stored latest
 * goal's planId was deleted, the local goal is cleared, an event is posted and the screen
 * finishes.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.history

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.app.databinding.TargetHistoryLayoutBinding
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetDBManager
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetType
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo
import com.fenvatia.scale.R
import com.fenvatia.utils.common.EnumWeightUnit
import target.history.TargetHistoryAdapter
import app.date.DateUtils2
import app.date.NumberUtils
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil
import analytics2.SensorsTracker
import target.NewTargetClearHistoryEvent as TargetChangedEvent
import java.util.Date

/**
 * ARouter path other modules use to open this screen.
 */
@Route(path = "/appmodule/activity/targethistory")
class TargetHistoryActivity :
    BaseMVPViewBindingActivity<TargetHistoryPresenter, TargetHistoryLayoutBinding>(),
    PlanHistoryContract.PlanHistoryView {

    val adapter by lazy {
        TargetHistoryAdapter()
    }

    /**
     * Latest locally stored goal, read once in initView and compared against deletedPlanIds on
     * back press; null means back behaves normally.
     */
    private var lastTargetBean: NewTargetBean? = null

    /**
     * -1 means no row. It is set when a delete is confirmed and read when the delete result arrives.
     */
    private var selectedPosition = -1

    /**
     * Replaced with a fresh dialog on every showDeleteDialog call.
     */
    private var confirmDialog: YmDialogYesNo? = null

    /**
     * planIds whose server delete succeeded while this screen was open.
     */
    private var deletedPlanIds = ArrayList<Int>()

    /**
     * Called by the presenter for an empty or null result and by deleteHistoryData after the last
     * row is removed.
     */
    override fun showNoData() {
        binding.histroyRcy.visibility = View.GONE
        binding.nodataLayout.visibility = View.VISIBLE
    }

    override fun refreshData(beanlist: List<PlanHistoryBean>) {
        adapter.setList(beanlist)
    }

    /**
     * The activity serves as both the Context for error toasts and the view receiving results.
     */
    override fun createPresenter() = TargetHistoryPresenter(this, this)

    private fun initView() {
        StatusBarUtils.setFullScreenTransparent(this, true)
        val layoutManager = LinearLayoutManager(this)
        binding.histroyRcy.layoutManager = layoutManager
        binding.histroyRcy.adapter = adapter
        // Returning true consumes the long press.
        adapter.setOnItemLongClickListener { _, _, position ->
            showDeleteDialog(adapter.getItem(position))
            true
        }
        // Read before loading the history so back press can compare even if the list never loads.
        lastTargetBean = NewTargetDBManager.forUser(this, UserInfoUtil.getInstance().storedUId)
            .queryLast(NewTargetBean::class.java)

        // Runs after the adapter is attached, so refreshData fills the visible list.
        mPresenter.loadHistory()
    }

    /**
     * Removes the user's stored target, posts the change event so listeners can react, then closes
     * the screen.
     */
    fun clearLastTarget() {
        NewTargetDBManager.forUser(this, UserInfoUtil.getInstance().storedUId)
            .delete(NewTargetBean::class.java)
        org.greenrobot.eventbus.EventBus.getDefault().post(TargetChangedEvent())
        finish()
    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // 当前目标已被删除时，清除本地目标后退出
        lastTargetBean?.apply {
            if (deletedPlanIds.contains(this.planId)) {
                clearLastTarget()
                // clearLastTarget already calls finish(), so super.onBackPressed is skipped.
                return
            }
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.setList(null)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun deleteHistoryData(success: Boolean, msg: String) {
        showToast(msg)
        // msg is toasted in every case; rows change only on success.
        if (success && !adapter.data.isEmpty() ){
            // Guards -1 from indexOf and positions beyond a list that changed. Example: three
            // rows, confirming row 1 sets selectedPosition to 1; on success that row is tracked,
            // its planId stored and it is removed, leaving two.
            if (selectedPosition >= 0 && selectedPosition < adapter.data.size){
                val planHistoryBean = adapter.getItem(selectedPosition)
                trackPlanHistory(planHistoryBean)
                deletedPlanIds.add(planHistoryBean.planId)
                // The item is tracked and its id recorded before removeAt is called with the position.
                adapter.removeAt(selectedPosition)
                if (adapter.data.isEmpty()){
                    showNoData()
                }
            }
        }
    }

    fun trackPlanHistory(planHistoryBean: PlanHistoryBean) {
        planHistoryBean.apply {
            val targetTypeStr = NewTargetType.getNewTargetType(targetType).targetTypeStr
            // Dates are seconds; multiplying by 1000L makes the product a Long in milliseconds.
            val endDay = DateUtils2.getDateNum(Date(endDate * 1000L))
            val startDay = DateUtils2.getDateNum(Date(startDate * 1000L))
            // Both weights are formatted in jin to build the "start to end" description sent with
            // the event.
            val startWeightStr =
                NumberUtils.weightToString(EnumWeightUnit.UNIT_JING, startWeight, false)
            val endWeightStr =
                NumberUtils.weightToString(EnumWeightUnit.UNIT_JING, endWeight, false)
            SensorsTracker.getInstance().trackTargetHistoryDelete(
                planId.toString(), targetTypeStr,
                startDay, endDay, "${startWeightStr}斤到${endWeightStr}斤"
            )
        }

    }

    fun showDeleteDialog(planHistoryBean: PlanHistoryBean) {
        confirmDialog = YmDialogYesNo(this, "确定要删除?", "删除后无法恢复记录，确定要删除?")
        confirmDialog?.setBtnNoTextColor(ContextCompat.getColor(this, R.color.custom_dialog_text_blue))
        confirmDialog?.setBtnYesTextColor(ContextCompat.getColor(this, R.color.custom_dialog_text_blue))
        // The yes button carries the cancel label and only dismisses; the no button below carries
        // the confirm label and performs the delete.
        confirmDialog?.setBtnYesText(getString(R.string.cancel))
        { dialog, _ ->
            dialog.dismiss()
        }
        confirmDialog?.setBtnNoText(getString(R.string.sure))
        { dialog, _ ->
            dialog.dismiss()
            // The position is looked up at confirm time, so it reflects the current list; a bean
            // no longer present gives -1, which deleteHistoryData ignores, though the server
            // delete still runs.
            selectedPosition = adapter.data.indexOf(planHistoryBean)
            mPresenter.deleteHistory(planHistoryBean.planId)
        }
        // Showing is skipped while the activity is finishing.
        if (!isFinishing) {
            confirmDialog?.let {
                if (!it.isShowing) {
                    it.show()
                }
            }
        }
    }
}
