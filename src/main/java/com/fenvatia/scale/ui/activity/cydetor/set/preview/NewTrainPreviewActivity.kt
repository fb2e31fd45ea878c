/*
 * Shows a training plan passed in through the launch intent. The list has an intro header, then a
 * horizontal strip of up to seven days, then the courses of the selected day. Tapping a day swaps
 * the list's data, and a rest day shows an empty layout under the headers. The post button either
 * opens NewTrainSetActivity with the value 7 for special plans, or asks the presenter to submit
 * the plan's uuid; the presenter answers through saveTrain and trackTrainStart. EventBus
 * registration spans onCreate to onDestroy, and a finished training report closes the screen.
 */
package com.fenvatia.scale.ui.activity.cydetor.set.preview

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityTrainPreviewNewBinding
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.cydetor.bean.CourseEveryDayBean
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.scale.ui.activity.cydetor.home.CydeTorDateAdapter
import com.fenvatia.scale.ui.activity.cydetor.notify.TrainNotifyHelper
import com.fenvatia.scale.ui.activity.cydetor.set.TrainSetBean
import com.fenvatia.scale.ui.activity.cydetor.set.step.NewTrainSetActivity
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.dialog.ConfirmDialog
import com.fenvatia.scale.ui.integral.EnumIntegralTask
import com.fenvatia.scale.ui.integral.IntegralTaskHelper
import com.fenvatia.utils.common.DensityUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventMessages

/**
 * describe：自定义训练 - 训练计划预览页 - 新
 */
class NewTrainPreviewActivity : BaseMVPViewBindingActivity<NewTrainPreviewPresenter, ActivityTrainPreviewNewBinding>(),
    TrainPreviewContract.TargetView {

    /**
     * Built on the first back press and reused for every later one.
     */
    private var confirmDialog: ConfirmDialog? = null
    private val space12 by lazy { DensityUtil2.dpToPx(12f) }
    private val space22 by lazy { DensityUtil2.dpToPx(22f) }
    private val space24 by lazy { DensityUtil2.dpToPx(24f) }
    private val titleHeight by lazy { DensityUtil2.dpToPx(50f) }
    /**
     * Index of the highlighted day in the date strip; -1 means none, and createDateHeader sets it
     * to 0 when there is at least one day.
     */
    private var selectedDatePos = -1

    /**
     * Cast with as?, so a missing extra or one of another type gives null rather than a crash.
     */
    private val trainDetailBean by lazy { intent?.getSerializableExtra(KEY_TRAIN_DETAIL_BEAN) as? TrainDetailBean }

    private val trainSetBean by lazy { intent?.getSerializableExtra(KEY_TRAIN_SET_BEAN) as? TrainSetBean }

    /**
     * getIntExtra falls back to PLAN_TYPE_CUSTOM (1) when the extra is absent; the type is
     * nullable only because intent is read with a safe call.
     */
    private val planType by lazy { intent?.getIntExtra(KEY_PLAN_TYPE, PLAN_TYPE_CUSTOM) }

    override fun createPresenter(): NewTrainPreviewPresenter {
        return NewTrainPreviewPresenter(this)
    }

    private val trainPreviewAdapter by lazy { TrainPreviewAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarStyle(this, true)
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setupRecyclerView()
        binding.tvPost.setOnClickListener {
            if (planType == PLAN_TYPE_SPECIAL) {
                // 特殊课表上报跟自定义进一步设置进入的页面
                NewTrainSetActivity.launch(this, trainDetailBean, 7)
            } else {
                // With no detail bean the tap does nothing, since there is no uuid to submit.
                trainDetailBean?.let {
                    val trainPlanId = it.uuid
                    mPresenter.submitTrainResult(trainPlanId)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onBackPressed() {
        showExitDialog()
    }

    /**
     * 配置recyclerview
     */
    private fun setupRecyclerView() {
        // Only special plans get the share icon in the title bar.
        if (planType == PLAN_TYPE_SPECIAL) {
            setupShareButton()
        }
        binding.rvTrainDetail.layoutManager = LinearLayoutManager(this)
        binding.rvTrainDetail.adapter = trainPreviewAdapter
        // Keeps the headers visible while the empty view is shown, so a rest day still shows the
        // intro and the date strip.
        trainPreviewAdapter.headerWithEmptyEnable = true
        binding.rvTrainDetail.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adapter positions include the headers, so position 0 is the intro header and
                // gets a 24dp gap below it; the date header at 1 and every course row get 12dp.
                val position = parent.getChildAdapterPosition(view)
                if (position == 0) {
                    outRect.set(0, 0, 0, space24)
                } else {
                    outRect.set(0, 0, 0, space12)
                }
            }
        })
        // Clearing first prevents duplicate headers; the order of the next two calls fixes the
        // intro above the date strip.
        trainPreviewAdapter.removeAllHeaderView()
        trainPreviewAdapter.addHeaderView(createIntroHeader())
        trainPreviewAdapter.addHeaderView(createDateHeader())
        // Shows day one on open, matching the selection that createDateHeader has just set to
        // index 0.
        val courseList = trainDetailBean?.userTrainEveryCourseList
        if (!courseList.isNullOrEmpty()) {
            bindTrainDay(courseList[0])
        }
    }

    /**
     * 配置分享按钮
     */
    private fun setupShareButton() {
        binding.targetTitle.setRightShowMode(4)
        val imageView = binding.targetTitle.rightImgMore
        imageView.background = null
        imageView.setImageResource(R.drawable.common_nav_share_3)
        // The cast assumes the icon sits in a LinearLayout; the icon becomes a 22dp square with a
        // 10dp right margin.
        val layoutParams = imageView.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = DensityUtil.dpToPx(this, 22.0f)
        layoutParams.height = DensityUtil.dpToPx(this, 22.0f)
        layoutParams.rightMargin = DensityUtil.dpToPx(this, 10.0f)
        imageView.layoutParams = layoutParams
        imageView.setOnClickListener {
            // 点击暂不处理
        }
    }

    /**
     * 创建简介头部
     */
    private fun createIntroHeader(): View {
        val view = layoutInflater.inflate(R.layout.item_train_preview_intro_header, binding.rvTrainDetail, false)
        val trainTopView = view.findViewById<TrainPreviewTopView>(R.id.header_train_intro)
        trainTopView.bind(trainDetailBean, trainSetBean)
        return view
    }

    /**
     * 创建日期头部
     */
    private fun createDateHeader(): View {
        val view = layoutInflater.inflate(R.layout.item_train_preview_dete_header, binding.rvTrainDetail, false)
        val datePlanRv = view.findViewById<RecyclerView>(R.id.rv_plan_date)
        val dateAdapter = CydeTorDateAdapter()
        datePlanRv.layoutManager = object : LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        datePlanRv.adapter = dateAdapter
        dateAdapter.setOnItemClickListener { _, _, position ->
            if (selectedDatePos == position) return@setOnItemClickListener

            // The range check skips the reset when nothing was selected (-1). Example: with day 0
            // selected, tapping day 2 clears day 0 with payload false, marks day 2 with payload
            // true, stores 2 and rebinds the list to day 2.
            if (selectedDatePos in 0 until dateAdapter.data.size) {
                (dateAdapter.data[selectedDatePos] as CourseEveryDayBean).isSelected = false
                dateAdapter.notifyItemChanged(selectedDatePos, false)
            }

            (dateAdapter.data[position] as CourseEveryDayBean).isSelected = true
            dateAdapter.notifyItemChanged(position, true)
            selectedDatePos = position

            bindTrainDay(dateAdapter.data[position] as CourseEveryDayBean)
        }

        // Only the first seven days reach the strip, and the first is pre-marked selected; a null
        // list leaves the strip empty and the index at -1.
        trainDetailBean?.userTrainEveryCourseList?.let { courses ->
            val datePlanList = courses.take(7)
            if (datePlanList.isNotEmpty()) {
                selectedDatePos = 0
                (datePlanList[0] as CourseEveryDayBean).isSelected = true
            }
            dateAdapter.setList(datePlanList)
        }
        return view
    }

    /**
     * 绑定训练某天的数据
     */
    private fun bindTrainDay(dayPlan: CourseEveryDayBean?) {
        dayPlan?.let {
            // A value of 1 marks a rest day: the course list is cleared and the empty layout takes
            // its place. A null day leaves the list as it was.
            if (it.isRelaxDay == 1) {
                trainPreviewAdapter.setList(null)
                trainPreviewAdapter.setEmptyView(R.layout.item_home_train_list_empty)
            } else {
                trainPreviewAdapter.setList(it.userTrainCourseList)
            }
        }
    }

    /**
     * 提交结果
     */
    override fun saveTrain(isSuccess: Boolean, msg: String) {
        // On success the integral task is completed before the screen closes; on failure the
        // presenter's message is shown and the user stays here.
        if (isSuccess) {
            IntegralTaskHelper.completeTask(this, EnumIntegralTask.TASK_UNLOCK_SPORT_PLAN)
            finish()
        } else {
            showToast(msg)
        }
    }

    /**
     * ===========================埋点===========================
     */
    override fun trackTrainStart(trainId: String) {
        // Tracking needs both beans, since the event mixes the plan name with the chosen target,
        // run, grade, duration and weekday settings; fixed 0 and "0" fill two arguments.
        if (trainDetailBean != null && trainSetBean != null) {
            SensorsTracker.getInstance().trackCydeTorStart(
                trainId,
                trainDetailBean!!.name,
                trainSetBean!!.targetSet.targetDesc,
                trainSetBean!!.runSet.value,
                trainSetBean!!.gradeSet.levelName,
                trainSetBean!!.durationSet.duration.toString(),
                trainSetBean!!.weekDaySet,
                0,
                "0",
                trainSetBean!!.weekdayCount
            )
        }
    }


    private fun showExitDialog() {
        // Built only once. setCancelable(false) below means the user must pick one of the two
        // buttons.
        if (confirmDialog == null) {
            confirmDialog = ConfirmDialog(this, getString(R.string.sport_plan_confirm_exit_save_train))
            confirmDialog!!.setNegativeButton(getString(R.string.btnConfirmNo)) { dialog, _ -> dialog.dismiss() }
                .setPositiveButton(getString(R.string.btnConfirmYes)) { dialog, _ ->
                    dialog.dismiss()
                    // Only the confirming choice refreshes the training notification and leaves;
                    // the other just dismisses.
                    TrainNotifyHelper.updateTrainNotify(this)
                    finish()
                }
            confirmDialog!!.setCancelable(false)
        }

        // Prevents a second show of the same dialog and showing over an activity that is already
        // closing.
        if (!confirmDialog!!.isShowing && !isFinishing) {
            confirmDialog!!.show()
        }
    }

    /**
     * 训练状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trainStatusEvent(trainStatusEvent: EventMessages.TrainReportEvent) {
        // Other report statuses are ignored.
        if (trainStatusEvent.getStatus() == EventMessages.TrainReportEvent.STATUS_FINISH) {
            finish()
        }
    }

    companion object {
        const val KEY_TRAIN_DETAIL_BEAN = "TRAIN_DETAIL_BEAN"
        const val KEY_TRAIN_DETAIL_ID = "KEY_TRAIN_DETAIL_ID"

        private const val KEY_TRAIN_SET_BEAN = "TRAIN_SET_BEAN"
        private const val KEY_PLAN_TYPE = "KEY_PLAN_TYPE"

        const val PLAN_TYPE_CUSTOM = 1//默认 自定义计划
        const val PLAN_TYPE_SPECIAL = 4 //特殊 其他专项计划

        /**
         * Packs the beans, the id and the plan type as extras. A null planType reads back as
         * PLAN_TYPE_CUSTOM through the getIntExtra default.
         */
        fun launch(context: Context, bean: TrainDetailBean?, trainSetBean: TrainSetBean?, trainPlanId: Int, planType: Int?) {
            val intent = Intent(context, NewTrainPreviewActivity::class.java)
            intent.putExtra(KEY_TRAIN_DETAIL_ID, trainPlanId)
            intent.putExtra(KEY_TRAIN_DETAIL_BEAN, bean)
            intent.putExtra(KEY_TRAIN_SET_BEAN, trainSetBean)
            intent.putExtra(KEY_PLAN_TYPE, planType)
            context.startActivity(intent)
        }
    }
}
