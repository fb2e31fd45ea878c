/*
 * Shows a list of reasons for quitting a training plan and submits the chosen one through the
 * presenter. Reasons load from a string array into the adapter's data, where one item at a time is
 * flagged selected. refreshSelectState copies that item into the selected fields and enables the
 * confirm button. It runs after a tap and again when a ConfigHolder event reports edited extra
 * text. The confirm click tracks the reason name and passes trainId, reason id and custom text to
 * the presenter, whose result returns through exitStatus.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.exit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvatia.haoqing.cydetor.R
import com.fenvatia.haoqing.cydetor.databinding.ActivityCydeTorExitBinding
import com.fenvatia.haoqing.ui.activity.cydetor.notify.SportPlanAlertHelper
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import app.logging.FileLogger
import app.holder.ModelHolder
import app.locator.Wrappers
import analytics2.SensorsTracker
import app.date.DensityUtils
import app.util7.StatusBarUtils
import cydetor.ui2.ExitTrainReasonAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CydeTorExitActivity : BaseMVPViewBindingActivity<CydeTorExitPresenter, ActivityCydeTorExitBinding>(), ExitContract.ExitView {

    /** 训练id */
    private val trainId: Int by lazy { pickTrainId(this) }

    /** item间距 */
    private val spacing: Int by lazy { mapSpacing(this) }

    /**
     * 分类item的左右间距
     */
    private val sideMargin: Int by lazy { mapSideMargin(this) }
    private val reasonAdapter: ExitTrainReasonAdapter by lazy { buildReasonAdapter() }
    //当前选中的原因id
    private var selectedReasonId = ""
    //当前选中的原因名称
    private var selectedReasonName = ""
    //当前选中的自定义原因
    private var customReason = ""
    //选中索引，仅在日志中输出
    private var selectedIndex = -1

    override fun createPresenter(): CydeTorExitPresenter {
        return CydeTorExitPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        // EventBus throws if one subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    private fun initView() {
        setupRecycler()
        fetchExerciseReasons()
        binding.tvConfirm.setOnClickListener {
            // Tracking runs before the request, so it is recorded even if the exit then fails.
            SensorsTracker.getInstance().trackPlanQuitCause(selectedReasonName)
            submitExit()
        }
    }

    /**
     * Each array entry becomes a bean whose id is its index, so reordering
     * R.array.sport_plan_exit_reason changes the ids passed to the presenter.
     */
    private fun fetchExerciseReasons() {
        reasonAdapter.setList(null)
        reasonAdapter.addHeaderView(buildHeader())

        // 1. 取 xml 里的字符串
        val texts = resources.getStringArray(R.array.sport_plan_exit_reason)

        // 2. 转成 Bean，默认均未选中
        val list = texts.mapIndexed { index, s ->
            ExitReasonBean(name = s, id = index,isSelected = false)
        }

        // 3. 一次性塞进 Adapter
        reasonAdapter.setList(list)
    }

    private fun buildHeader(): View {
       return layoutInflater.inflate(
            R.layout.item_train_exit_reason_header,
            binding.rvExitReason,
            false
        )
    }
    private fun buildReasonAdapter() = ExitTrainReasonAdapter()
    private fun setupRecycler() = binding.rvExitReason.run {
        layoutManager = LinearLayoutManager(this@CydeTorExitActivity)
        adapter = reasonAdapter
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: android.graphics.Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adapter position 0 is the header added in fetchExerciseReasons, so it gets side
                // margins and no bottom gap; each reason row below gets spacing underneath.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(sideMargin, 0, sideMargin, 0)
                } else {
                    outRect.set(sideMargin, 0, sideMargin, spacing)
                }
            }
        })
        reasonAdapter.setOnItemClickListener { adapter, view, position ->
            onReasonClick(adapter, view, position)
        }
    }

    private fun onReasonClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        FileLogger.logError("=========$selectedIndex+=====$position")

        // Clearing every flag first leaves at most one item selected, which refreshSelectState
        // relies on when it takes the first selected item.
        reasonAdapter.data.forEach { item ->
            item.isSelected = false
        }
        reasonAdapter.data[position].isSelected = true
        reasonAdapter.notifyDataSetChanged()
        refreshSelectState()

    }

    private fun submitExit() = mPresenter.submitExit(trainId, selectedReasonId, customReason)

    /**
     * On success the stored plan state is cleared, a TYPE_EXIT counter event is posted and the
     * screen closes; on failure it stays open so confirm can be pressed again.
     */
    override fun exitStatus(isSuccess: Boolean) {
        if (isSuccess) {
            SportPlanAlertHelper.clearSportPlanState(this)
            EventBus.getDefault().post(Wrappers.Counter(Wrappers.Counter.TYPE_EXIT))
            showToast(R.string.sport_plan_exit_success)
            finish()
        } else {
            showToast(R.string.sport_plan_exit_failure)
        }
    }

    /**
     * 根据当前选中状态刷新关联 UI
     */
    private fun refreshSelectState() {
        // With nothing selected, the fields and the button keep their previous state.
        reasonAdapter.data.firstOrNull { it.isSelected }?.let { item ->
            selectedReasonId = item.id.toString()
            customReason = item.extraReason ?: ""
            selectedReasonName = item.name
            // Only the reason named "其他" needs typed text: with extraReason null or "  " the
            // button is disabled, and "too busy" enables it.
            if (item.name != "其他") {
                binding.tvConfirm.isEnabled = true
            } else {
                binding.tvConfirm.isEnabled = !item.extraReason.isNullOrBlank()
            }
        }
    }


    private fun mapSpacing(activity: CydeTorExitActivity): Int {
        return DensityUtils.dp2px(activity, 16f)
    }

    private fun mapSideMargin(activity: CydeTorExitActivity): Int {
        return DensityUtils.dp2px(activity, 24f)
    }

    private fun pickTrainId(activity: CydeTorExitActivity): Int {
        return activity.intent?.getIntExtra("userTrainId", -1) ?: -1
    }


    /**
     * Posted by the row watcher after a bean's extraReason changes; rerunning the refresh picks up
     * the new text and rechecks the button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getExtraReasonChangEvent(event: ModelHolder.ConfigHolder) {
        refreshSelectState()

    }


    companion object {
        const val EXTRA_TRAIN_ID = "userTrainId"

        @JvmStatic
        fun start(context: Context, trainId: Int) =
            Intent(context, CydeTorExitActivity::class.java).apply {
                // Uses the same key that pickTrainId reads.
                putExtra(EXTRA_TRAIN_ID, trainId)
            }.let(context::startActivity)

    }


}
