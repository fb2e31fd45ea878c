/*
 * Shows a preview of a training plan whose detail and settings beans arrive as intent extras, so
 * start() with the matching keys is the way in. The list holds an intro header and a horizontal
 * date menu of up to seven days, with the selected day's courses below them. selectedPosition is
 * shared by the header setup and the date click handler. Tapping post asks the presenter for a
 * sport risk check, and the presenter answers through showSportRiskStatus, trackTrainStart and
 * saveTrain. Back is routed through a confirm dialog, and leaving clears the sport plan state
 * before finishing.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.preview

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cydetor.inject.TrainDateAdapter
import app.util7.StatusBarUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.cydetor.databinding.ActivityTrainPreviewNewBinding
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.haoqing.ui.activity.cydetor.notify.SportPlanAlertHelper
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainSetBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo
import analytics2.SensorsTracker
import course.router.CourseService
import course.router.serviceOf
import cydetor.ui.TrainCourseAdapter
import display.DensityUtil

class NewTrainPreviewActivity : BaseMVPViewBindingActivity<TrainPreviewPresenter, ActivityTrainPreviewNewBinding>(),
    PreviewContract.PreviewView {

    /**
     * Index of the highlighted day in the date menu; stays -1 until a non-empty day list is bound,
     * and the click handler reads it to unmark the previous day.
     */
    private var selectedPosition = -1
    private val itemSpacingPx: Int by lazy { DensityUtil.dpToPx(12f) }
    private val lastItemBottomSpacingPx: Int by lazy { DensityUtil.dpToPx(24f) }
    /**
     * The safe cast yields null when the extra is missing or of another type, so every use below
     * guards with ?. or a null check.
     */
    private val trainDetailBean: TrainDetailBean? by lazy { intent?.getSerializableExtra(KEY_TRAIN_DETAIL_BEAN) as? TrainDetailBean }
    private val trainSetBean: TrainSetBean? by lazy { intent?.getSerializableExtra(EXTRA_TRAIN_SET_BEAN) as? TrainSetBean }
    /**
     * Shared by setupRecyclerView and showCourseForDay; headers are attached once and only the
     * course rows change per day.
     */
    val adapter: TrainCourseAdapter by lazy { TrainCourseAdapter() }
    private var exitDialog: YmDialogYesNo? = null

    /**
     * 构建课程列表中每个位置对应的item之间的间距
     */
    fun getItemSpacing(): Int {
        return itemSpacingPx
    }

    /**
     * 第一个头部与下方内容之间的间距
     */
    private fun getLastItemBottomSpacing(): Int {
        return lastItemBottomSpacingPx
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        setupRecyclerView()
        // The click only starts the risk check; what happens next depends on the presenter calling
        // showSportRiskStatus.
        binding.tvPost.setOnClickListener {
            mPresenter.checkSportRiskStatus()
        }
    }

    override fun createPresenter(): TrainPreviewPresenter = TrainPreviewPresenter(this)

    /**
     * 构建顶部简介头部View
     */
    fun createIntroHeaderView(): View {
        return layoutInflater.inflate(R.layout.item_train_preview_intro_header, binding.rvTrainDetail, false)
            .apply {
                findViewById<TrainPreviewTopView>(R.id.header_train_intro).bindData(trainDetailBean, trainSetBean)
            }
    }

    /**
     * 构建日期头部菜单view，并配置数据
     */
    fun createDateHeaderView(): View {
        val headerView = layoutInflater.inflate(R.layout.item_train_preview_dete_header, binding.rvTrainDetail, false)
        val rvDateMenu = headerView.findViewById<RecyclerView>(R.id.rv_plan_date)
        val dateAdapter = TrainDateAdapter()
        rvDateMenu.layoutManager = object : LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {
            override fun canScrollVertically(): Boolean = false
        }
        rvDateMenu.adapter = dateAdapter
        dateAdapter.setOnItemClickListener { _, _, position ->
            if (selectedPosition == position) return@setOnItemClickListener
            // The range check skips unmarking when nothing was selected, e.g. going from -1 to 2
            // only marks item 2.
            if (selectedPosition in 0..dateAdapter.data.size - 1) {
                dateAdapter.data[selectedPosition].isSelected = false
                dateAdapter.notifyItemChanged(selectedPosition, false)
            }
            dateAdapter.data[position].isSelected = true
            // The new selected state is passed as the change payload alongside the flag on the
            // bean.
            dateAdapter.notifyItemChanged(position, true)
            selectedPosition = position
            showCourseForDay(dateAdapter.data[position])
        }
        trainDetailBean?.let { detail ->
            // 日期菜单最多展示7天
            val list = detail.userTrainEveryCourseList.take(7)
            if (list.isNotEmpty()) {
                // Preselecting day 0 matches the course list that setupRecyclerView shows first.
                selectedPosition = 0
                list[0].isSelected = true
            }
            dateAdapter.setList(list)
        }
        return headerView
    }

    fun setupRecyclerView() {
        binding.rvTrainDetail.apply {
            layoutManager = LinearLayoutManager(this@NewTrainPreviewActivity)
            adapter = this@NewTrainPreviewActivity.adapter
            // Keeps the headers visible when the empty view is shown for a rest day.
            this@NewTrainPreviewActivity.adapter.headerWithEmptyEnable = true
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Adapter position 0 gets 24dp below it, while every later row gets 12dp.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        // 第一个元素的间距
                        outRect.set(0, 0, 0, getLastItemBottomSpacing())
                    } else {
                        // 通用间隔
                        outRect.set(0, 0, 0, getItemSpacing())
                    }
                }
            })
        }
        // 清空原数据显示布局
        adapter.removeAllHeaderView()
        // Order sets intro above the date menu; creating the date header also sets
        // selectedPosition to 0.
        adapter.addHeaderView(createIntroHeaderView())
        adapter.addHeaderView(createDateHeaderView())
        trainDetailBean?.let {
            // Shows the first day's courses to agree with the preselected date; an empty list
            // leaves only the headers.
            if (it.userTrainEveryCourseList.isNotEmpty()) {
                showCourseForDay(it.userTrainEveryCourseList[0])
            }
        }
    }

    fun showCourseForDay(bean: CourseEveryDayBean?) {
        bean?.let {
            // A rest day (isRelaxDay == 1) clears the courses and shows the empty layout, and any
            // other value lists that day's courses; a null bean changes nothing.
            if (it.isRelaxDay == 1) {
                adapter.setList(null)
                adapter.setEmptyView(R.layout.item_home_train_list_empty)
            } else {
                adapter.setList(it.userTrainCourseList)
            }
        }
    }

    fun showExitDialog() {
        // The dialog is built once and reused on later back presses.
        if (exitDialog == null) {
            exitDialog = YmDialogYesNo(this, getString(R.string.sport_plan_confirm_exit_save_train)).apply {
                // The yes slot runs onStayClicked and the no slot runs onLeaveClicked, each
                // carrying the label text shown here; setCancelable(false) means only these
                // buttons close it.
                setBtnYesText(getString(R.string.btnConfirmNo)) { dialog: DialogInterface?, _: Int -> onStayClicked(dialog) }
                    .setBtnNoText(getString(R.string.btnConfirmYes)) { dialog: DialogInterface?, _: Int -> onLeaveClicked(dialog) }
                setCancelable(false)
            }
        }
        // Prevents stacking a second show or showing on an activity that is already finishing.
        if (exitDialog?.isShowing != true && !isFinishing) {
            exitDialog?.show()
        }
    }

    /**
     * super is not called, so back never closes the page directly; only onLeaveClicked finishes
     * it.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // 退出页面前提示确认弹窗
        showExitDialog()
    }

    private fun onStayClicked(dialog: DialogInterface?) {
        dialog?.dismiss()
    }

    private fun onLeaveClicked(dialog: DialogInterface?) {
        dialog?.dismiss()
        // Plan state is cleared before finish so it is gone once the page closes.
        SportPlanAlertHelper.clearSportPlanState(this@NewTrainPreviewActivity)
        finish()
    }

    override fun showSportRiskStatus(needAlert: Boolean) {
        // With no alert needed the course service's player is started with this activity;
        // otherwise the plan uuid goes to the presenter's error path, and nothing happens when the
        // detail bean is null.
        if (!needAlert) {
            CourseService.DEFAULT.serviceOf().initPlayer(this)
        } else {
            trainDetailBean?.let { mPresenter.showError(it.uuid) }
        }
    }

    override fun trackTrainStart(trainId: String) {
        // Tracking is skipped unless both beans exist; the !! calls rely on this check and on the
        // lazy values not changing.
        if (trainDetailBean != null && trainSetBean != null) {
            SensorsTracker.getInstance().trackStartMyPlanClickV2(
                trainId,
                trainDetailBean!!.name,
                trainSetBean!!.targetSet.targetDesc,
                trainSetBean!!.runSet.value,
                trainSetBean!!.gradeSet.levelName,
                trainSetBean!!.durationSet.duration.toString(),
                trainSetBean!!.weekDaySet,
                0, "0",
                trainSetBean!!.weekdayCount
            )
        }
    }

    override fun saveTrain(success: Boolean, message: String) {
        // Only a successful save closes the page; a failure shows the message and keeps the
        // preview open.
        if (success) {
            finish()
        } else {
            showToast(message)
        }
    }

    companion object {
        const val PLAN_TYPE_SPECIAL = 4
        const val PLAN_TYPE_CUSTOM = 1
        const val KEY_TRAIN_DETAIL_BEAN = "TRAIN_DETAIL_BEAN"
        const val EXTRA_TRAIN_SET_BEAN = "TRAIN_SET_BEAN"

        /**
         * Either bean may be null; the activity then shows no date menu items and skips tracking.
         */
        fun start(
            context: Context,
            trainDetailBean: TrainDetailBean?,
            trainSetBean: TrainSetBean?
        ) {
            val intent = Intent(context, NewTrainPreviewActivity::class.java)
            intent.putExtra(KEY_TRAIN_DETAIL_BEAN, trainDetailBean)
            intent.putExtra(EXTRA_TRAIN_SET_BEAN, trainSetBean)
            context.startActivity(intent)
        }
    }
}
