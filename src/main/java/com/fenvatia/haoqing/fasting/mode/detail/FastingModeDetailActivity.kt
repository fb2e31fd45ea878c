/*
 * Shows one fasting mode passed in through the launching intent and lets the user adjust its
 * eating window before starting, updating or switching to it. onCreate loads the stored current
 * setting first. initData then merges that setting into the intent's mode when both share a
 * template, derives fasting and meal hours, and builds the stage pair, which the bind and setup
 * methods render. The start and end pickers and the meal +/- buttons all rewrite the same start
 * fields and stage pair, and updateTimeText redraws the times from the eating stage. saveMode
 * copies the fasting stage back into the mode bean and hands it to the view model, whose success
 * observers post events and close the page.
 */
package com.fenvatia.haoqing.fasting.mode.detail

import app.fasting.alarm.FastingAlarms
import analytics2.SensorsTracker
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.scale.R
import com.fenvatia.haoqing.fasting.bean.FastingStageTimeBean
import com.fenvatia.haoqing.fasting.databinding.ActivityFastingModeDetailBinding
import com.fenvatia.haoqing.fasting.export.bean.FastingModeBean
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import com.fenvatia.maiwidget.ui.wheel.ThreeWheelPickerView
import com.fenvatia.maiwidget.ui.wheel.TimeWheelPickerView
import app.dialog2.BottomTipDialog
import event.FastingStartEvent as FastingSettingCreatedEvent
import event.FastingChangeEvent as FastingSettingUpdatedEvent
import app.fasting2.FastingDataInstance
import fasting2.FastingModeAdapter
import fasting2.FastingViewModel
import app.fasting4.FastingTimeCalculator
import app.util2.NetworkUtil
import org.greenrobot.eventbus.EventBus
import app.fasting.route.navigateToMain
import app.util7.FontCache
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil
import app.ui.applyTypeface
import com.fenvatia.haoqing.expendfunction.batchViewOnClick

/**
 * 断食模式详情页
 *
 * 展示断食模式的简介、关键信息以及可调整的时间/时长信息；
 * 点击底部按钮可启动或保存断食计划。
 */
@Route(path = "/fasting/mode/FastingModeDetailActivity")
class FastingModeDetailActivity : BaseMvvmViewBindingActivity<FastingViewModel, ActivityFastingModeDetailBinding>() {

    /**
     * Small factories used by the lazy properties below, so the user, intent bean, adapter and
     * description list are created only on first access.
     */
    companion object {
        private fun loadCurrentUser(): UserBase = UserInfoUtil.getInstance().currentUser

        private fun createDescList(): ArrayList<String> = arrayListOf()

        private fun createDescAdapter(): FastingModeAdapter = FastingModeAdapter()

        /**
         * The safe cast yields null when the extra is missing or is not a FastingModeBean, which
         * leaves every mode-dependent step in this page as a no-op.
         */
        private fun readModeFromIntent(activity: FastingModeDetailActivity): FastingModeBean? =
            activity.intent?.getSerializableExtra("KEY_FASTING_MODE_BEAN") as? FastingModeBean
    }

    /**
     * The plan currently stored in FastingDataInstance, read in onCreate. initData and
     * updateActionButton compare its templateId with the intent's mode to decide between START,
     * UPDATE and CHANGE.
     */
    private var fastingMode: FastingModeBean? = null

    // region 业务参数
    private var fastingHours = 0
    /**
     * mealHours is kept as 24 - fastingHours by every method that changes either value.
     */
    private var mealHours = 0
    private var startHour = 0
    private var startMinute = 0
    private var startSecond = 0
    /**
     * The fasting and eating stages built together by FastingTimeCalculator.buildStagePair. The
     * pickers, updateTimeText and saveMode all read them, so they must be rebuilt whenever the
     * start time or the hours change.
     */
    private var fastingStageTime: FastingStageTimeBean? = null
    private var eatingStageTime: FastingStageTimeBean? = null
    /**
     * Kept so that showExitDialog can avoid stacking dialogs and onDestroy can dismiss the open
     * one.
     */
    private var exitDialog: BottomTipDialog? = null
    // endregion

    // region 懒加载资源
    private val userLazy = lazy { loadCurrentUser() }
    /**
     * The lazy value caches one bean instance, so the field writes made in initData and saveMode
     * persist on the object that is later sent to the view model.
     */
    private val modeBeanLazy = lazy { readModeFromIntent(this) }

    private val currentUser by userLazy
    val currentFastingModeBean: FastingModeBean?
        get() = modeBeanLazy.value

    /**
     * These are the only meal lengths the +/- buttons can step through; mealIndex indexes into
     * this array.
     */
    private val mealHoursOptions = arrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12)
    /**
     * initData overwrites this with indexOf(mealHours), e.g. mealHours 8 gives index 7.
     */
    private var mealIndex = 8

    private val descAdapterLazy = lazy { createDescAdapter() }
    val descAdapter by descAdapterLazy

    /**
     * Set only by updateActionButton. saveMode and the create observer branch on it.
     */
    private var action: FastingModeAction = FastingModeAction.START

    private val descListLazy = lazy { createDescList() }
    /**
     * Filled by initData for custom modes only; refreshDescItem rewrites its first entry.
     */
    val descList by descListLazy
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        // This must run before initData and updateActionButton, because both compare the intent's
        // mode against this stored setting.
        fastingMode = FastingDataInstance.currentSetting
        // initData fills the hours, stages and descList that bindModeInfo and setupDescList render
        // next.
        initData()
        bindModeInfo()
        bindClickListeners()
        setupDescList()
        updateActionButton()
        initAlertSwitch()
    }

    private fun initData() {
        val mode = currentFastingModeBean
        if (mode != null) {
            // If the intent's mode is the plan that is already active and valid, the saved start
            // time and fasting length replace the template values, so the page opens on the user's
            // current schedule.
            if (fastingMode != null
                && mode.templateId == fastingMode?.templateId
                && fastingMode?.isValid() == true
            ) {
                fastingMode?.let {
                    mode.startHour = it.startHour
                    mode.startMinute = it.startMinute
                    mode.startSecond = it.startSecond
                    mode.jejunitasMinute = it.jejunitasMinute
                }
            }

            // The fasting length is truncated to whole hours. For example, 960 minutes gives
            // fastingHours 16 and mealHours 8, while 990 minutes also gives 16.
            fastingHours = mode.jejunitasMinute / 60
            mealHours = 24 - fastingHours
            startHour = mode.startHour
            startMinute = mode.startMinute
            startSecond = mode.startSecond
            // The stages are built from the start fields just copied, so they reflect any merged
            // saved schedule.
            updateFastingEatingTime()

            // 设置进食时间选择器
            mealIndex = mealHoursOptions.indexOf(mealHours)

            // Custom modes get three generated description lines; other modes use their own
            // introductions in setupDescList.
            if (mode.isCustomMode()) {
                descList += ResourceUtils.getFormattedString(
                    R.string.fasting_mode_detail_desc_1, mealHours, fastingHours
                )
                descList += ResourceUtils.getString(R.string.fasting_mode_detail_desc_2)
                descList += ResourceUtils.getString(R.string.fasting_mode_detail_desc_3)
            }
        }
        // The observers are registered even when no mode was passed in.
        observeFastingCreateSuccess()
        observeFastingUpdateSuccess()
    }

    /**
     * 计算断食阶段与进食阶段的起始点，并缓存组成信息。
     */
    private fun updateFastingEatingTime() {
        // The fasting length is passed in minutes (hours * 60).
        val (fastingStage, eatingStage) = FastingTimeCalculator.buildStagePair(
            startHour,
            startMinute,
            startSecond,
            fastingHours * 60L
        )
        fastingStageTime = fastingStage
        eatingStageTime = eatingStage
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the bottom dialog from outliving the activity.
        exitDialog?.dismiss()
    }

    // region 视图绑定
    /**
     * 绑定头部信息，包括模式名称、介绍文案、进食时间区间等。
     */
    @SuppressLint("SetTextI18n")
    private fun bindModeInfo() {
        binding.tvFastingModeMealStartTime.applyTypeface(bold = true)
        binding.tvFastingModeMealEndTime.applyTypeface(bold = true)
        // Without a mode bean, only the bold typefaces are applied and the header stays empty.
        currentFastingModeBean?.let { mode ->
            binding.titleLayout.setTitleText(mode.name)

            binding.tvFastingModeMealTimeDesc.text = ResourceUtils.getFormattedString(
                R.string.fasting_mode_detail_meal_time_desc,
                mode.name,
                mealHours
            )
            // The same "Nh" label is rewritten by both meal +/- handlers.
            binding.tvFastingModeMealTimeText.text = "${mealHours}h"

            updateTimeText()

            // Only custom modes expose the meal-length stepper.
            if (mode.isCustomMode()) {
                showCustomMealTime()
            } else {
                hideCustomMealTime()
            }
        }
    }

    private fun bindClickListeners() {
        binding.ivFastingModeCustomMealDecrease.setOnClickListener {
            decreaseMealHours()
        }

        binding.ivFastingModeCustomMealIncrease.setOnClickListener {
            increaseMealHours()
        }

        // One shared click handler covers five views; inside it, this is the clicked view, which
        // the when matches by identity.
        batchViewOnClick(
            binding.tvFastingModeMealStartTime,
            binding.ivFastingModeMealStartTime,
            binding.tvFastingModeMealEndTime,
            binding.ivFastingModeMealEndTime,
            binding.tvFastingModeAction
        ) {
            when (this) {
                binding.tvFastingModeMealStartTime, binding.ivFastingModeMealStartTime -> {
                    showStartTimePicker()
                }

                binding.tvFastingModeMealEndTime, binding.ivFastingModeMealEndTime -> {
                    showEndTimePicker()
                }

                binding.tvFastingModeAction -> {
                    saveMode()
                }
            }
        }
    }

    /**
     * 选择进食阶段结束时间，联动刷新断食阶段。
     */
    fun showEndTimePicker() {
        // The picker opens at the current eating end, as seconds from the stage calculator, or at
        // 0 when no stage exists yet.
        val totalSecond = eatingStageTime?.endDurationSeconds ?: 0
        val wheelPickerView = TimeWheelPickerView(this@FastingModeDetailActivity)
        wheelPickerView.getPopupWindow()
            .showAtLocation(binding.tvFastingModeMealEndTime, Gravity.BOTTOM, 0, 0)
        wheelPickerView.setBackgroundColor(
            ContextCompat.getColor(
                this@FastingModeDetailActivity,
                com.fenvatia.haoqing.base.view.R.color.black_30
            )
        )
        wheelPickerView.setTitle(ResourceUtils.getString(R.string.fasting_mode_detail_meal_end_time_picker))
        wheelPickerView.setTypeface(
            FontCache.getBoldTypeface(this)
        )
        wheelPickerView.setTimeFromSeconds(true, true, false, totalSecond)
        wheelPickerView.setNumInputListener(object : ThreeWheelPickerView.NumInputListener {
            override fun onTimeChanged(hour: Int, minute: Int, second: Int) {
                // The chosen eating end is treated as the start of fasting, so the pair is built
                // with the fasting length and its first element becomes the fasting stage.
                val (fastingStage, eatingStage) = FastingTimeCalculator.buildStagePair(
                    hour,
                    minute,
                    second,
                    fastingHours * 60L
                )
                fastingStageTime = fastingStage
                eatingStageTime = eatingStage
                // 保存数据
                fastingStageTime?.let {
                    // These start fields hold the fasting start. The change stays in memory until
                    // saveMode writes it to the bean.
                    startHour = it.startHour
                    startMinute = it.startMinute
                    startSecond = it.startSecond
                }
                updateTimeText()
            }
        })
    }

    /**
     * 选择进食阶段起始时间，联动刷新断食阶段。
     */
    fun showStartTimePicker() {
        // The picker opens at the current eating start, as seconds, or at 0 when no stage exists
        // yet.
        val totalSecond = eatingStageTime?.startDurationSeconds ?: 0
        val wheelPickerView = TimeWheelPickerView(this@FastingModeDetailActivity)
        wheelPickerView.getPopupWindow()
            .showAtLocation(binding.tvFastingModeMealStartTime, Gravity.BOTTOM, 0, 0)
        wheelPickerView.setBackgroundColor(
            ContextCompat.getColor(
                this@FastingModeDetailActivity,
                com.fenvatia.haoqing.base.view.R.color.black_30
            )
        )
        wheelPickerView.setTitle(ResourceUtils.getString(R.string.fasting_mode_detail_meal_start_time_picker))
        wheelPickerView.setTypeface(
            FontCache.getBoldTypeface(this)
        )
        wheelPickerView.setTimeFromSeconds(true, true, false, totalSecond)
        wheelPickerView.setNumInputListener(object : ThreeWheelPickerView.NumInputListener {
            override fun onTimeChanged(hour: Int, minute: Int, second: Int) {
                // Here the chosen time starts the eating window, so the pair is built with the
                // meal length and its two elements are assigned the other way round.
                val (fastingStage, eatingStage) = FastingTimeCalculator.buildStagePair(
                    hour,
                    minute,
                    second,
                    mealHours * 60L
                )
                // After the swap, fastingStageTime holds the second element, which follows the
                // eating window. That keeps startHour/startMinute/startSecond meaning the fasting
                // start, just as in the end picker.
                fastingStageTime = eatingStage
                eatingStageTime = fastingStage
                // 保存数据
                fastingStageTime?.let {
                    startHour = it.startHour
                    startMinute = it.startMinute
                    startSecond = it.startSecond
                }
                updateTimeText()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun decreaseMealHours() {
        // The pre-decrement moves the index first; at index 0 it is restored to 0 and nothing else
        // changes.
        if (--mealIndex < 0) {
            mealIndex = 0
            return
        }

        // For example, index 7 to 6 gives mealHours 7 and fastingHours 17. The stages are then
        // rebuilt from the unchanged fasting start, so the eating window moves.
        mealHours = mealHoursOptions[mealIndex]
        fastingHours = 24 - mealHours
        updateFastingEatingTime()

        binding.tvFastingModeCustomMealTime.text =
            ResourceUtils.getFormattedString(
                R.string.fasting_mode_detail_custom_meal_time,
                mealHours
            )
        currentFastingModeBean?.let {
            binding.tvFastingModeMealTimeDesc.text =
                ResourceUtils.getFormattedString(
                    R.string.fasting_mode_detail_meal_time_desc,
                    it.name,
                    mealHours
                )
        }
        binding.tvFastingModeMealTimeText.text = "${mealHours}h"

        // The first description line embeds both hour counts, so it is rewritten after every
        // change.
        refreshDescItem()
        updateTimeText()
        // Reaching index 0 (1 meal hour) dims and disables the decrease button.
        val canDecrease = mealIndex > 0
        binding.ivFastingModeCustomMealDecrease.alpha = if (canDecrease) 1.0f else 0.3f
        binding.ivFastingModeCustomMealDecrease.isEnabled = canDecrease

        // 增加按钮可用
        binding.ivFastingModeCustomMealIncrease.alpha = 1.0f
        // A step down always leaves room to step up again, so the increase button is re-enabled.
        binding.ivFastingModeCustomMealIncrease.isEnabled = true
    }

    @SuppressLint("SetTextI18n")
    fun increaseMealHours() {
        // Same clamping as decreaseMealHours at the upper end: index 11 (12 meal hours) is the
        // last valid option.
        if (++mealIndex >= mealHoursOptions.size) {
            mealIndex = mealHoursOptions.size - 1
            return
        }
        mealHours = mealHoursOptions[mealIndex]
        fastingHours = 24 - mealHours
        updateFastingEatingTime()
        binding.tvFastingModeCustomMealTime.text =
            ResourceUtils.getFormattedString(
                R.string.fasting_mode_detail_custom_meal_time,
                mealHours
            )
        currentFastingModeBean?.let {
            binding.tvFastingModeMealTimeDesc.text =
                ResourceUtils.getFormattedString(
                    R.string.fasting_mode_detail_meal_time_desc,
                    it.name,
                    mealHours
                )
        }
        binding.tvFastingModeMealTimeText.text = "${mealHours}h"

        refreshDescItem()
        updateTimeText()
        // At the last option the increase button is dimmed and disabled, and the decrease button
        // is re-enabled.
        val canIncrease = mealIndex < mealHoursOptions.size - 1
        binding.ivFastingModeCustomMealIncrease.alpha = if (canIncrease) 1.0f else 0.3f
        binding.ivFastingModeCustomMealIncrease.isEnabled = canIncrease

        binding.ivFastingModeCustomMealDecrease.alpha = 1.0f
        binding.ivFastingModeCustomMealDecrease.isEnabled = true
    }

    fun updateActionButton() {
        // With no valid stored plan the page starts a new one; otherwise a matching template means
        // UPDATE and a different one means CHANGE.
        action = FastingModeAction.START
        fastingMode?.let { setting ->
            if (setting.isValid()) {
                currentFastingModeBean?.let { mode ->
                    action = if (mode.templateId == setting.templateId) {
                        FastingModeAction.UPDATE
                    } else {
                        FastingModeAction.CHANGE
                    }
                }
            }
        }

        when (action) {
            FastingModeAction.START -> {
                binding.tvFastingModeAction.text =
                    ResourceUtils.getString(R.string.fasting_mode_detail_start_mode)
                // The alert switch is shown only when starting a plan, matching saveMode, which
                // writes alert settings only for START.
                binding.layoutFastingOpenAlert.visibility = View.VISIBLE
            }

            FastingModeAction.UPDATE -> {
                binding.tvFastingModeAction.text =
                    ResourceUtils.getString(R.string.fasting_mode_detail_update_mode)
                binding.layoutFastingOpenAlert.visibility = View.GONE
            }

            FastingModeAction.CHANGE -> {
                binding.tvFastingModeAction.text =
                    ResourceUtils.getString(R.string.fasting_mode_detail_switch_mode)
                binding.layoutFastingOpenAlert.visibility = View.GONE
            }
        }
    }

    fun setupDescList() {
        binding.rvFastingModeDesc.layoutManager = LinearLayoutManager(this)
        binding.rvFastingModeDesc.adapter = descAdapter

        currentFastingModeBean?.let {
            if (it.isCustomMode()) {
                // The description list was filled in initData, so setupDescList must run after it.
                descAdapter.setList(descList)
            } else {
                descAdapter.setList(
                    it.introductions
                )
            }
        }
    }

    fun initAlertSwitch() {
        // The switch starts from the stored alert state.
        binding.switchFastingOpenAlert.isChecked = NetworkUtil.isAlertEnabled(this)
        // Programmatic isChecked changes, including the reset below, fail the isPressed check and
        // are ignored, so only user taps act.
        binding.switchFastingOpenAlert.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) {
                return@setOnCheckedChangeListener
            }

            if (isChecked) {
                // When alerts cannot be scheduled, the switch is turned back off.
                if (!FastingAlarms.canScheduleAlerts(this)) {
                    binding.switchFastingOpenAlert.isChecked = false
                }
            } else {
                // Turning the switch off only shows the dialog; the new state is saved later by
                // saveMode.
                showExitDialog()
            }
        }
    }

    private fun updateTimeText() {
        eatingStageTime?.let {
            // Only hour and minute are shown, so seconds picked in the wheel are not visible here.
            binding.tvFastingModeMealStartTime.text = FastingTimeCalculator.formatHourMinute(it.startHour, it.startMinute)
            binding.tvFastingModeMealEndTime.text = FastingTimeCalculator.formatHourMinute(it.endHour, it.endMinute)
        }
    }
    // endregion

    // region 业务逻辑
    fun saveMode() {
        // Without a mode bean, the tap does nothing.
        currentFastingModeBean?.let {
            // 更新断食阶段时间
            fastingStageTime?.let { stage ->
                it.startHour = stage.startHour
                it.startMinute = stage.startMinute
                it.startSecond = stage.startSecond
                // totalDurationSeconds / 60 gives the minute value stored in jejunitasMinute,
                // which initData later divides by 60 again to get hours.
                it.jejunitasMinute = stage.totalDurationSeconds / 60
            }
            // The fallback adds the fasting hours to the start hour without wrapping, e.g. 20 + 16
            // gives 36.
            val startEatingHour =
                eatingStageTime?.startHour
                    ?: (it.startHour + it.jejunitasMinute / 60) // 进食开始时间
            val endEatingHour =
                eatingStageTime?.endHour
                    ?: (it.startHour) // 进食结束时间


            if (action == FastingModeAction.START) {
                val switchOpen = binding.switchFastingOpenAlert.isChecked
                // The single switch value is written to all four alert flags.
                FastingAlarms.updateAlertSettings(
                    currentUser.userId,
                    switchOpen,
                    switchOpen,
                    switchOpen,
                    switchOpen
                )
            }

            // START and CHANGE both create a new setting and are tracked; UPDATE edits the
            // existing one and is not tracked here.
            when (action) {
                FastingModeAction.START,
                FastingModeAction.CHANGE -> {
                    vm.createFastingSetting(it)
                    SensorsTracker.getInstance()
                        .trackStartFastdiet(it.name, startEatingHour, endEatingHour) // 埋点：开始禁食饮食
                }

                FastingModeAction.UPDATE -> vm.updateFastingSetting(it)
            }
        }
    }

    private fun observeFastingCreateSuccess() {
        // On a successful create, other screens are notified through EventBus before the page
        // closes; only a fresh START also navigates to the main screen.
        observe(this, vm.createSuccess) {
            EventBus.getDefault().post(FastingSettingCreatedEvent())
            EventBus.getDefault().post(WebViewEventBusIds.PlainEventT())
            if (action == FastingModeAction.START) {
                navigateToMain(this)
            }
            finish()
        }
    }

    private fun observeFastingUpdateSuccess() {
        // An update only posts its change event and closes the page.
        observe(this, vm.updateSuccess) {
            EventBus.getDefault().post(FastingSettingUpdatedEvent())
            finish()
        }
    }
    // endregion

    // region UI Helper
    fun showExitDialog() {
        // The isShowing check keeps repeated switch-offs from opening stacked dialogs.
        if (exitDialog?.isShowing == true) return

        exitDialog = BottomTipDialog.newWithCheckListener(
            title = ResourceUtils.getString(R.string.fasting_setting_item_exit_title),
            desc = ResourceUtils.getString(R.string.fasting_mode_detail_turnoff_alert_desc),
            confirmText = ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.iknow),
            cancelEnable = false
        )
        // showing a fragment dialog while the activity is finishing is skipped.
        if (!isFinishing) {
            exitDialog?.show(supportFragmentManager, "turnoffDialog")
        }
    }

    fun showCustomMealTime() {
        binding.tvFastingModeCustomMealTimeTitle.visibility = View.VISIBLE
        binding.layoutFastingModeCustomMealTime.visibility = View.VISIBLE
        // The label shows the current mealHours, so it must be set after initData has run.
        binding.tvFastingModeCustomMealTime.text =
            ResourceUtils.getFormattedString(
                R.string.fasting_mode_detail_custom_meal_time,
                mealHours
            )
    }

    fun hideCustomMealTime() {
        binding.tvFastingModeCustomMealTimeTitle.visibility = View.GONE
        binding.layoutFastingModeCustomMealTime.visibility = View.GONE
    }

    fun refreshDescItem() {
        // Only custom modes have entries, so for other modes the list is left unchanged.
        if (descList.isNotEmpty()) {
            descList[0] = ResourceUtils.getFormattedString(
                R.string.fasting_mode_detail_desc_1, mealHours, fastingHours
            )
        }

        // The row is refreshed at position 0 because that is the only line that depends on the
        // hour counts.
        descAdapter.notifyItemChanged(0)
    }
    // endregion
}
