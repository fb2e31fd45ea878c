/*
 * Collects a reason for leaving a training plan and submits it through the presenter. Reasons come
 * from a string array, and each is wrapped in an ExitReasonBean whose id is its array index; they
 * are listed below an inflated header. Tapping a row makes it the single selection and copies its
 * id, name and extra text into fields that confirm sends along with userTrainId. The confirm
 * button's enabled state is recomputed on each selection and on each ExtraReasonChangeEvent; the
 * activity registers for that event in onCreate and unregisters in onDestroy. The presenter
 * reports the result through exitStatus.
 */
package com.fenvatia.scale.ui.activity.cydetor.exit

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityCydeTorExitBinding
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.cydetor.notify.TrainNotifyHelper
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.EventMessages
import logging.Logger

class CydeTorExitActivity : BaseMVPViewBindingActivity<CydeTorExitPresenter, ActivityCydeTorExitBinding>(), CydeTorExitContract.ExitView {

    private val itemDecorationBottom by lazy { DensityUtil2.dp2px(16f) }
    private val itemDecorationLeft by lazy { DensityUtil2.dp2px(24f) }

    /**
     * Read lazily from the launching intent; it becomes -1 when the intent or extra is missing,
     * and that value is still sent on confirm.
     */
    private val userTrainId by lazy { intent?.getIntExtra(EXTRA_USER_TRAIN_ID, -1) ?: -1 }
    private var trainId = -1

    /**
     * Copied from the selected bean by updateSelectedReason; all three stay empty until a reason
     * is chosen.
     */
    private var selectedReasonId = ""
    private var extraReason = ""
    private var selectedReasonName = ""

    private val reasonAdapter by lazy { ExitReasonAdapter() }

    companion object {
        private const val EXTRA_USER_TRAIN_ID = "userTrainId"

        @JvmStatic
        fun start(context: Context, userTrainId: Int) {
            val intent = Intent(context, CydeTorExitActivity::class.java)
            intent.putExtra(EXTRA_USER_TRAIN_ID, userTrainId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarLightMode(this, true)
        // EventBus throws if a subscriber registers twice, so the check guards against a repeated
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        initRecyclerView()
        loadReasons()

        binding.tvConfirm.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun initRecyclerView() {
        binding.rvExitReason.layoutManager = LinearLayoutManager(this)
        binding.rvExitReason.adapter = reasonAdapter

        binding.rvExitReason.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // The first child gets only side insets, while every later child also gets a 16dp
                // bottom gap; with a header present, position 0 is the header.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(itemDecorationLeft, 0, itemDecorationLeft, 0)
                } else {
                    outRect.set(itemDecorationLeft, 0, itemDecorationLeft, itemDecorationBottom)
                }
            }
        })

        reasonAdapter.setOnItemClickListener { adapter, view, position ->
            onReasonItemClick(adapter, view, position)
        }
    }

    private fun loadReasons() {
        // Removing headers first stops a repeated call from stacking a second header.
        reasonAdapter.removeAllHeaderView()
        reasonAdapter.addHeaderView(createHeaderView())
        val reasons = this.resources.getStringArray(R.array.sport_plan_exit_reason)
        val reasonList = ArrayList<ExitReasonBean>()
        for (index in reasons.indices) {
            val name = reasons[index]
            // The array index becomes the submitted id, so reordering the array changes which id
            // each reason sends.
            reasonList.add(ExitReasonBean(name, index))
        }
        reasonAdapter.setList(reasonList)
    }

    private fun createHeaderView(): View {
        val view =
            layoutInflater.inflate(R.layout.item_train_exit_reason_header, binding.rvExitReason, false)
        return view
    }

    private fun onReasonItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        Logger.d("=========" + trainId + "+=====" + position)
        // Clearing every flag before setting one keeps at most one reason selected; two rows
        // change, so the whole list is redrawn.
        reasonAdapter.data.forEach { it.isSelected = false }
        reasonAdapter.data[position].isSelected = true
        reasonAdapter.notifyDataSetChanged()

        updateSelectedReason()
    }

    private fun updateSelectedReason() {
        // The run label lets the loop stop at the first selected bean; if none is selected, the
        // fields and the button keep their previous values.
        run {
            reasonAdapter.data.forEach {
                if (it.isSelected) {
                    selectedReasonId = it.id.toString()
                    extraReason = it.extraReason ?: ""
                    selectedReasonName = it.name
                    // Only the reason whose name equals this literal needs extra text: confirm is
                    // enabled for it only when extraReason is non-blank, and for any other reason
                    // at once.
                    if (it.name != "其他") {
                        binding.tvConfirm.isEnabled = true
                    } else {
                        binding.tvConfirm.isEnabled = !it.extraReason.isNullOrBlank()
                    }
                    return@run
                }
            }
        }
    }

    @SensorsDataInstrumented
    private fun onConfirmClick(view: View) {
        // The reason name is tracked on every tap, before the presenter call and regardless of its
        // result.
        SensorsTracker.getInstance().trackExitReason(selectedReasonName)
        mPresenter.submitExitReason(userTrainId, selectedReasonId, extraReason)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun exitStatus(isExit: Boolean) {
        // On success the training notification is cancelled, a SUCCESS TrainReportEvent is posted
        // and the activity finishes; on failure the screen stays open so confirm can be pressed
        // again.
        if (isExit) {
            TrainNotifyHelper.cancelNotification(this@CydeTorExitActivity)
            EventBus.getDefault().post(EventMessages.TrainReportEvent(EventMessages.TrainReportEvent.SUCCESS))
            showToast(R.string.sport_plan_exit_success)
            this.finish()
        } else {
            showToast(R.string.sport_plan_exit_failure)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getExtraReasonChangEvent(event: EventMessages.ExtraReasonChangeEvent) {
        updateSelectedReason()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun createPresenter(): CydeTorExitPresenter = CydeTorExitPresenter(this)
}
