/*
 * Shows the signed-in user's target-plan history in a list and lets the user delete entries by
 * long-pressing one. A long press opens a confirm dialog. Confirming records the item's position
 * and asks the presenter to delete it by planId. The presenter's result comes back through
 * deleteHistoryData, which removes the row, reports it to analytics and remembers the planId. On
 * back, if the locally stored latest target was among the deleted plans, its local copy is removed
 * and a PlanDeletedEvent is posted before finishing.
 */
package com.fenvatia.scale.ui.activity.newtarge.history

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.databinding.TargetHistoryLayoutBinding
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetDao
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetType
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.dialog.ConfirmDialog
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.EnumWeightUnit
import com.fenvatia.utils.common.NumberUtils
import org.greenrobot.eventbus.EventBus
import unnamed.EventMessages
import java.util.Date

class TargetHistoryActivity : BaseMVPViewBindingActivity<TargetHistoryPresenter, TargetHistoryLayoutBinding>(), TargetHistoryContract.View {

    private val historyAdapter by lazy { TargetHistoryAdapter() }
    /**
     * Adapter position of the last confirmed delete, set just before the request is sent; -1 means
     * nothing has been selected yet.
     */
    private var selectedPosition = -1
    private var dialog: ConfirmDialog? = null
    /**
     * planIds whose deletion succeeded in this session, checked against lastTarget when leaving
     * the screen.
     */
    private val deletedPlanIds = arrayListOf<Int>()
    /**
     * Latest locally stored target for the current user, read once in initView before history
     * loads.
     */
    private var lastTarget: NewTargetBean? = null

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TargetHistoryActivity::class.java))
        }
    }

    override fun createPresenter(): TargetHistoryPresenter {
        return TargetHistoryPresenter(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        historyAdapter.setList(null)
    }

    private fun initView() {
        StatusBarUtil.setLightStatusBar(this, true)

        val layoutManager = LinearLayoutManager(this)
        binding.histroyRcy.layoutManager = layoutManager
        binding.histroyRcy.adapter = historyAdapter

        // Returning true consumes the long press.
        historyAdapter.setOnItemLongClickListener { _, _, position ->
            showDeleteDialog(historyAdapter.getItem(position))
            true
        }

        lastTarget = NewTargetDao(this, 0, arrayOf<Any>(UserManager.getInstance().getUserId()))
            .queryLast(NewTargetBean::class.java)
        // The presenter answers through refreshData with the list, or through showNoData.
        mPresenter.loadHistory()
    }

    private fun showDeleteDialog(historyBean: PlanHistoryBean) {
        dialog =
            ConfirmDialog(this,
                "确定要删除?",
                "删除后无法恢复记录，确定要删除?").apply {
            this.setTitleColor(ContextCompat.getColor(this@TargetHistoryActivity, R.color.custom_dialog_text_blue))
            this.setContentColor(ContextCompat.getColor(this@TargetHistoryActivity, R.color.custom_dialog_text_blue))
            this.setNegativeButton(getString(R.string.cancel),
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                })
            this.setPositiveButton(getString(R.string.sure),
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()

                    // The index is captured at confirm time rather than at long press. It is -1 if
                    // the bean is no longer in the list, and deleteHistoryData's range check then
                    // skips removal.
                    selectedPosition = historyAdapter.data.indexOf(historyBean)
                    mPresenter.deleteHistory(historyBean.planId)
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                })
        }

        if(!isFinishing){
            dialog?.takeIf{!it.isShowing}?.show()
        }
    }

    override fun refreshData(beanlist: List<PlanHistoryBean>) {
        historyAdapter.setList(beanlist)
    }

    override fun deleteHistoryData(isDelete: Boolean, msg: String) {
        showToast(msg)
        // The position comes from the last confirmed delete, so it is range-checked before removal
        // in case the list changed while the delete request was running.
        if (isDelete && historyAdapter.data.isNotEmpty() && selectedPosition in 0 until historyAdapter.data.size) {
            // The bean is read before removeAt, because after removal the position would point at
            // the next row or run past the end.
            val deleteBean = historyAdapter.getItem(selectedPosition)
            trackHistoryDelete(deleteBean)
            deletedPlanIds.add(deleteBean.planId)
            historyAdapter.removeAt(selectedPosition)
            // Deleting the last remaining row switches the screen to the empty-data layout.
            if (historyAdapter.data.isEmpty()) {
                showNoData()
            }
        }
    }

    private fun trackHistoryDelete(deleteBean: PlanHistoryBean) {
        val type = NewTargetType.getNewTargetType(deleteBean.targetType).targetTypeStr
        // endDate and startDate are in seconds, and Date takes milliseconds. For example,
        // 1,700,000,000 becomes 1,700,000,000,000.
        val endTime = DateUtils2.dayOf(Date(deleteBean.endDate * 1000L))
        val startTime = DateUtils2.dayOf(Date(deleteBean.startDate * 1000L))
        // Start and end weights are converted to jin so the tracked range reads like
        // "120.0斤到110.0斤".
        val weightScale = NumberUtils.convertWeight(EnumWeightUnit.UNIT_JING, deleteBean.startWeight, 1).toString()
        val velroNo = NumberUtils.convertWeight(EnumWeightUnit.UNIT_JING, deleteBean.endWeight, 1).toString()
        SensorsTracker.getInstance().trackTargetHistory(deleteBean.planId.toString(), type,
            startTime, endTime, "${weightScale}斤到${velroNo}斤")
    }

    private fun deleteTargetAndFinish() {
        // Removes the current user's locally stored target, matching the plan that was deleted
        // from history.
        NewTargetDao(this, 0, arrayOf<Any>(UserManager.getInstance().getUserId()))
            .delete(NewTargetBean::class.java)
        // The event is posted before finish so that receivers can react to the removed plan.
        EventBus.getDefault().post(EventMessages.PlanDeletedEvent())
        finish()
    }

    override fun showNoData() {
        binding.histroyRcy.visibility = View.GONE
        binding.nodataLayout.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        // The current target was deleted from history: drop the local copy and notify before leaving
        if (lastTarget != null && lastTarget?.planId in deletedPlanIds) {
            deleteTargetAndFinish()
        } else {
            super.onBackPressed()
        }
    }
}
