/*
 * Drives the fasting home screen: it shows whether the user is in the fasting or the meal window,
 * the timers and progress for that window, the current fasting stage and a FAQ list. Control runs
 * from onCreate, which registers for EventBus and countdown ticks and starts the view model loads.
 * Each mode emission and each onTick call refreshStatusViews, which rereads the global setting,
 * rebuilds the stage pair and redraws every status view. The early-exit dialog and the start-time
 * picker build a changed copy of mode and hand it to vm.saveMode. The fields below are shared
 * state between these paths, and most are rewritten on every refresh.
 */
package com.fenvatia.haoqing.fasting.main

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.fasting4.FastingTimeCalculator
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvatia.scale.R
import com.fenvatia.haoqing.fasting.bean.FastingStageTimeBean
import com.fenvatia.haoqing.fasting.constant.FastingStatusDescription
import com.fenvatia.haoqing.fasting.databinding.ActivityFastingMainBinding
import com.fenvatia.haoqing.fasting.export.bean.FastingModeBean
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import com.fenvatia.maiwidget.ui.wheel.ThreeWheelPickerView
import com.fenvatia.maiwidget.ui.wheel.TimeWheelPickerView
import app.timer.CountDownCallback
import app.timer.FastingCountdownManager
import app.fasting2.FastingDataInstance
import app.dialog2.BottomTipDialog
import app.dialog2.CancelCallback
import app.dialog2.ConfirmCallback
import event.FastingChangeEvent
import event.FastingDataUpdateEvent
import event.FastingExitEvent
import event.FastingStartEvent
import fasting.FastingFaqAdapter
import fasting.FastingViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.libpag.PAGFile
import app.health4.openPunchHome
import app.fasting.route.navigateToExplain
import app.fasting.route.navigateToModeList
import app.fasting.route.navigateToSetting
import app.ui.applyTypeface
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import app.util7.FontCache
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.routing.WebViewNavigator
import java.util.Calendar

/**
 * 轻断食主页
 * 负责展示断食状态、倒计时、常见问题等功能
 */
@Route(path = "/fasting/main/FastingMainActivity")
class FastingMainActivity : BaseMvvmViewBindingActivity<FastingViewModel, ActivityFastingMainBinding>(), CountDownCallback {

    /**
     * Last setting read by refreshStatusViews and the base for every copy that is saved. While it
     * is null, the resets and the picker save nothing.
     */
    var mode: FastingModeBean? = null
    /**
     * Fasting length in minutes. The meal window is taken as the rest of the day, 24 * 60 -
     * fastingMinutes.
     */
    private var fastingMinutes: Long = 0L
    /**
     * Fasting start time copied from mode, together with the next two fields. These are the inputs
     * to computeStageTimes.
     */
    var startHour: Int = 0
    var startMinute: Int = 0
    var startSecond: Int = 0
    /**
     * Fasting and meal windows from the last computeStageTimes call. They feed the start/end
     * labels and seed the start-time picker.
     */
    var fastingStageTime: FastingStageTimeBean? = null
    var mealStageTime: FastingStageTimeBean? = null
    /**
     * Latest cMillisUntilFinished from onTick. Until the first tick, refreshStatusViews sets it to
     * the full window length.
     */
    var tickMillis: Long = 0L
    var dialog: BottomTipDialog? = null
    /**
     * Set to true only by onTick in this class. While it is false, the screen shows a full window
     * and zero remaining time.
     */
    var ticking: Boolean = false
    val faqAdapter: FastingFaqAdapter by lazy { FastingFaqAdapter() }
    var isFasting: Boolean = true
    /**
     * Index of the stage whose animation was last started. The value -1 means none, so the first
     * stage always loads its animation. It is also passed to the explain page.
     */
    var stageIndex = -1

    private fun refreshStatusViews() {
        // also runs even when the setting is null, so mode is cleared before the early return and
        // the views stay as they were.
        val currentMode = FastingDataInstance.currentSetting.also { mode = it } ?: return
        fastingMinutes = currentMode.jejunitasMinute.toLong()
        startHour = currentMode.startHour
        startMinute = currentMode.startMinute
        startSecond = currentMode.startSecond
        computeStageTimes()

        binding.tvFastingModeName.text = currentMode.simpleShowName
        // Only the first element of the returned pair is used here.
        isFasting = FastingTimeCalculator.checkFastingState(
            currentMode.startHour,
            currentMode.startMinute,
            currentMode.startSecond,
            currentMode.jejunitasMinute.toLong()
        ).first

        // The window title is reused below in the start-time caption, so both labels switch
        // together.
        val stageTitle =
            ResourceUtils.getString(if (isFasting) R.string.fasting_main_status_fasting else R.string.fasting_main_status_meal)
        binding.tvFastingMainStageTitle.text =
            ResourceUtils.getFormattedString(R.string.fasting_main_status_title, stageTitle)
        binding.ivFastingMainMealStageLogo.visibility = if (isFasting) View.GONE else View.VISIBLE
        // In the fasting state these two labels are cleared here and then refilled by
        // updateStageByRemaining further down, before the contentDescription reads them.
        binding.tvFastingStatusName.text =
            if (isFasting) "" else ResourceUtils.getString(R.string.fasting_main_status_meal_punch_title)
        binding.tvFastingStatusDesc.text =
            if (isFasting) "" else ResourceUtils.getString(R.string.fasting_main_status_meal_punch_desc)
        binding.layoutFastingStatus.visibility = if (isFasting) View.VISIBLE else View.GONE
        binding.fastingMainBg.setBackgroundColor(
            ContextCompat.getColor(
                this,
                if (isFasting) R.color.color_fasting_main_fasting_bg else R.color.color_fasting_main_meal_bg
            )
        )
        binding.ivFastingMainStageBg.setImageResource(
            if (isFasting) R.drawable.ic_fasting_main_fasting_stage_bg else R.drawable.ic_fasting_main_meal_stage_bg
        )
        binding.ivFastingMainStageDashboard.setImageResource(
            if (isFasting) R.drawable.ic_fasting_main_fasting_stage_dashboard else R.drawable.ic_fasting_main_meal_stage_dashboard
        )
        binding.tvFastingMainStageStartTimeTitle.text = ResourceUtils.getFormattedString(
            R.string.fasting_main_status_start_time_title,
            stageTitle
        )
        // currentMillis is the length of the current window. Example: 960 fasting minutes give
        // 57,600,000 ms while fasting, or 86,400,000 - 57,600,000 = 28,800,000 ms in the meal
        // window.
        val durationMillis = currentMode.jejunitasMinute * 60 * 1000L
        val currentMillis = if (isFasting) durationMillis else MILLIS_OF_DAY - durationMillis
        // With a 57,600,000 ms window and tickMillis 50,000,000, this gives 7,601,000 ms. Before
        // any tick it is forced to 0 instead.
        var countdownMillis = currentMillis - tickMillis + 1000L
        if (!ticking) {
            tickMillis = currentMillis
            countdownMillis = 0L
        }
        binding.tvFastingMainTickTime.text = FastingTimeCalculator.formatDuration(tickMillis)
        binding.tvFastingMainRemainTime.text = ResourceUtils.getFormattedString(
            R.string.fasting_main_status_remain_time,
            FastingTimeCalculator.formatDuration(countdownMillis)
        )

        // The stage cascade runs only while fasting, because the status layout is hidden during
        // the meal window.
        if (isFasting) {
            updateStageByRemaining(countdownMillis)
        }

        // This is the ratio of the remaining value to the window length. 7,601,000 / 57,600,000 is
        // about 0.132.
        val progress = (countdownMillis * 1.0f / currentMillis) * 1.0f
        val intensifiedFatBurning = FastingStatusDescription.INTENSIFIED_FAT_BURNING_STAGE
        // The icon shows when the countdown in whole seconds lies inside the intensified fat
        // burning range, both ends included. The check is made in either window.
        val activeProgress = (intensifiedFatBurning.startRangeSecond <= (countdownMillis / 1000) && (countdownMillis / 1000) <= intensifiedFatBurning.endRangeSecond)

        binding.progressFastingStage
            .setProgressColorRes(if (isFasting) R.color.color_fasting_progress_color else R.color.color_meal_progress_color)
            .setProgressValue(progress)
            .setIconRes(R.drawable.ic_fasting_stage_intensified_fat_burning)
            .setShowIcon(activeProgress)
            .refreshView()

        if (isFasting) {
            showFastingStageTimes()
        } else {
            showMealStageTimes()
        }
        // Accessibility text for the status block, built from the labels after the stage cascade
        // has filled them.
        binding.layoutFastingStatusMore.contentDescription = "${binding.tvFastingStatusName.text}-${binding.tvFastingStatusDesc.text}"
        binding.layoutFastingMainStageStartTimeTitle.contentDescription =
            binding.tvFastingMainStageStartTimeTitle.text.toString()

        binding.tvFastingMainStageEarly.text = ResourceUtils.getString(
            if (isFasting) R.string.fasting_main_status_early_stop_fasting else R.string.fasting_main_status_early_start_fasting
        )
        binding.tvFastingMainStageEarly.setTextColor(
            ContextCompat.getColor(
                this,
                if (isFasting) R.color.color_fasting_progress_color else R.color.color_meal_progress_color
            )
        )
    }

    /**
     * The mode observer ignores the emitted value: refreshStatusViews reads
     * FastingDataInstance.currentSetting directly.
     */
    private fun initData() {
        observe(this, vm.getModeLiveData()) { refreshStatusViews() }
        observe(this, vm.getFaqLiveData()) { faqAdapter.setList(it) }

        vm.refreshMode()
        vm.loadFaqs()
    }

    /**
     * Inside the lambda, this is the clicked view, and the when compares it against each bound
     * view.
     */
    private fun bindClickListeners() {
        batchViewOnClick(
            binding.ivFastingSetting,
            binding.tvFastingMainFaqMore,
            binding.tvFastingModeName,
            binding.layoutFastingStatusMore,
            binding.tvFastingMainStageEarly,
            binding.layoutFastingMainStageStartTimeTitle
        ) {
            when (this) {
                binding.ivFastingSetting -> navigateToSetting(this@FastingMainActivity)
                binding.tvFastingMainFaqMore -> WebViewNavigator.openMainWithType(
                    this@FastingMainActivity,
                    "https://fasting.example/lightFasting/faq.html",
                    42
                )

                binding.tvFastingModeName -> navigateToModeList(this@FastingMainActivity)
                binding.layoutFastingMainStageStartTimeTitle -> {
                    showStartTimePicker()
                }

                // While fasting, the button opens the explanation for the stage last shown. In the
                // meal window it opens punch home instead.
                binding.layoutFastingStatusMore -> {
                    if (isFasting) {
                        navigateToExplain(this@FastingMainActivity, stageIndex)
                    } else {
                        openPunchHome(this@FastingMainActivity)
                    }
                }

                binding.tvFastingMainStageEarly -> {
                    showEarlyExitDialog()
                }
            }
        }
    }

    /**
     * getItemOrNull makes a click on a position that no longer exists do nothing. Otherwise the
     * clicked item's id is put into the detail page query.
     */
    fun setupFaqList() {
        binding.rvFastingFaq.layoutManager = LinearLayoutManager(this)
        binding.rvFastingFaq.adapter = faqAdapter
        faqAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val bean = faqAdapter.getItemOrNull(position) ?: return
                WebViewNavigator.openMainWithType(
                    this@FastingMainActivity,
                    "https://fasting.example/lightFasting/faqDetails.html?id=${bean.id}",
                    43
                )
            }
        })
    }

    /**
     * The fasting length is passed in exact minutes.
     */
    fun computeStageTimes() {
        // The start time and length go in, and a (fasting, meal) pair comes back, where meal
        // follows the fasting window.
        val (fasting, meal) = FastingTimeCalculator.buildStagePair(
            startHour,
            startMinute,
            startSecond,
            fastingMinutes
        )
        fastingStageTime = fasting
        mealStageTime = meal
    }

    /**
     * The existing dialog is kept in a field so that a second click does not stack another one and
     * onDestroy can dismiss it.
     */
    fun showEarlyExitDialog() {
        if (dialog?.isShowing == true) {
            return
        }
        val titleRes = if (isFasting) {
            R.string.fasting_main_status_early_stop_fasting_content
        } else {
            R.string.fasting_main_status_early_start_fasting_content
        }
        val confirmRes = if (isFasting) {
            R.string.fasting_main_status_early_stop_fasting_confirm
        } else {
            R.string.fasting_main_status_early_start_fasting_confirm
        }
        val cancelRes = if (isFasting) {
            R.string.fasting_main_status_early_stop_fasting_cancel
        } else {
            R.string.fasting_main_status_early_start_fasting_cancel
        }
        val dialogTitle = ResourceUtils.getString(R.string.fasting_setting_item_exit_title)
        val content = ResourceUtils.getString(titleRes)
        val confirmText = ResourceUtils.getString(confirmRes)
        val cancelText = ResourceUtils.getString(cancelRes)
        dialog = BottomTipDialog.newWithCheckListener(
            dialogTitle,
            desc = content,
            confirmText = confirmText,
            cancelText = cancelText,
            confirmListener = object : ConfirmCallback {
                // Confirm acts only in the meal window, where it restarts fasting now. In the
                // fasting window it makes no change here.
                override fun onConfirm() {
                    if (!isFasting) this@FastingMainActivity.resetToFastingStart()
                }
            },
            cancelCallback = object : CancelCallback {
                // Cancel acts only in the fasting window, where it starts the meal window now.
                override fun cancel() {
                    if (isFasting) this@FastingMainActivity.resetToMealStart()
                }
            }
        )
        // The dialog is not shown on an activity that is finishing.
        if (!isFinishing) {
            dialog?.show(supportFragmentManager, "turnoffDialog")
        }
    }

    /**
     * A total of zero or less leaves every view untouched. Text and progress update on each call,
     * but the animation is reloaded only when the stage index changes, so per-tick refreshes do
     * not restart it.
     */
    fun updateStageProgress(progress: Long, total: Long, description: FastingStatusDescription) {
        if (total > 0) {
            binding.tvFastingStatusName.setText(description.stage)
            binding.tvFastingStatusDesc.setText(description.duration)
            binding.progressFastingStatus.setMaxValue(total).setProgressValue(progress).invalidate()
            if (stageIndex != description.index) {
                stageIndex = description.index
                binding.progressFastingStatus.setVisibility(View.VISIBLE)
                binding.pagFatingStatus.setVisibility(View.VISIBLE)
                binding.pagFatingStatus.setComposition(PAGFile.Load(assets, description.pagStatus))
                // In libpag a repeat count of 0 loops the animation without end.
                binding.pagFatingStatus.setRepeatCount(0)
                binding.pagFatingStatus.play()
            }
        }
    }

    /**
     * Fasting starts at the current second and keeps the current length. Nothing is
     * saved when mode is null.
     */
    fun resetToFastingStart() {
        val calendar = Calendar.getInstance()
        val (fastingTime, _) = FastingTimeCalculator.buildStagePair(
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            calendar.get(Calendar.SECOND),
            fastingMinutes
        )
        // The length is stored back in whole minutes, so integer division drops any leftover
        // seconds from totalDurationSeconds.
        mode?.copy(
            startHour = fastingTime.startHour,
            startMinute = fastingTime.startMinute,
            startSecond = fastingTime.startSecond,
            jejunitasMinute = fastingTime.totalDurationSeconds / 60
        )?.let { vm.saveMode(it) }
    }

    /**
     * The first stage of the pair is a meal window starting now and lasting the rest of the day. The second
     * stage, which follows it, is saved as the fasting schedule, because mode stores only the
     * fasting start.
     */
    fun resetToMealStart() {
        val calendar = Calendar.getInstance()
        // Example: with 960 fasting minutes, the meal window is 480 minutes starting now, and the
        // fasting window after it becomes the saved schedule.
        val (_, mealTime) = FastingTimeCalculator.buildStagePair(
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            calendar.get(Calendar.SECOND),
            24 * 60L - fastingMinutes
        )
        mode?.copy(
            startHour = mealTime.startHour,
            startMinute = mealTime.startMinute,
            startSecond = mealTime.startSecond,
            jejunitasMinute = mealTime.totalDurationSeconds / 60
        )?.let { vm.saveMode(it) }
    }

    /**
     * Millis are truncated to seconds, so 7,601,999 becomes 7,601. Stages are tested from the
     * highest start threshold down with strict greater-than, so a value equal to a stage's start
     * falls to the next stage. Blood sugar elevation is the fallback for anything left, zero
     * included.
     */
    fun updateStageByRemaining(remainMillis: Long) {
        val remainSeconds = remainMillis / 1000
        val autophagyStage = FastingStatusDescription.AUTOPHAGY_STAGE
        if (remainSeconds > autophagyStage.startRangeSecond) {
            // Above the autophagy threshold, the bar is fixed full at 100 of 100 and does not
            // track the seconds.
            updateStageProgress(100L, 100L, autophagyStage)
        } else {
            var stage = FastingStatusDescription.KETONE_ELEVATION_STAGE
            if (remainSeconds > stage.startRangeSecond) {
                // For the other stages, the bar shows the remaining seconds against that stage's
                // end bound.
                updateStageProgress(remainSeconds, stage.endRangeSecond, stage)
            } else {
                stage = FastingStatusDescription.INTENSIFIED_FAT_BURNING_STAGE
                if (remainSeconds > stage.startRangeSecond) {
                    updateStageProgress(remainSeconds, stage.endRangeSecond, stage)
                } else {
                    stage = FastingStatusDescription.FAT_BURNING_STAGE
                    if (remainSeconds > stage.startRangeSecond) {
                        updateStageProgress(remainSeconds, stage.endRangeSecond, stage)
                    } else {
                        stage = FastingStatusDescription.BLOOD_SUGAR_STABLE_STAGE
                        if (remainSeconds > stage.startRangeSecond) {
                            updateStageProgress(remainSeconds, stage.endRangeSecond, stage)
                        } else {
                            stage = FastingStatusDescription.BLOOD_SUGAR_DECLINE_STAGE
                            if (remainSeconds > stage.startRangeSecond) {
                                updateStageProgress(remainSeconds, stage.endRangeSecond, stage)
                            } else {
                                stage = FastingStatusDescription.BLOOD_SUGAR_ELEVATION_STAGE
                                updateStageProgress(remainSeconds, stage.endRangeSecond, stage)
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * This and showMealStageTimes write the same two labels, and each leaves them unchanged when
     * its bean is null.
     */
    fun showFastingStageTimes() {
        fastingStageTime?.let {
            binding.tvFastingMainStageStartTime.text =
                FastingTimeCalculator.formatHourMinute(it.startHour, it.startMinute)
            binding.tvFastingMainStageEndTime.text =
                FastingTimeCalculator.formatHourMinute(it.endHour, it.endMinute)
        }
    }

    fun showMealStageTimes() {
        mealStageTime?.let {
            binding.tvFastingMainStageStartTime.text =
                FastingTimeCalculator.formatHourMinute(it.startHour, it.startMinute)
            binding.tvFastingMainStageEndTime.text =
                FastingTimeCalculator.formatHourMinute(it.endHour, it.endMinute)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        // EventBus throws if the same subscriber registers twice, hence the isRegistered guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Ticks may arrive from here on, and each one redraws the status views.
        FastingCountdownManager.addListener(this)
        binding.tvFastingMainTickTime.applyTypeface(true)
        // The adapter is attached before initData starts the FAQ load, so the first list emission
        // has a RecyclerView to fill.
        setupFaqList()
        initData()
        bindClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        dialog?.dismiss()
        // Removing the listener stops the countdown manager from calling into this destroyed
        // activity.
        FastingCountdownManager.removeListener(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFastingChangeEvent(event: FastingChangeEvent) {
    }

    /**
     * Pushing the setting into the view model leads to refreshStatusViews through the mode
     * observer in initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFastingDataUpdateEvent(event: FastingDataUpdateEvent) {
        val currentMode = FastingDataInstance.currentSetting
        vm.setMode(currentMode)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFastingExitEvent(event: FastingExitEvent) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFastingStartEvent(event: FastingStartEvent) {
    }

    /**
     * Only the second value is used. It becomes tickMillis for the redraw.
     */
    override fun onTick(millisUntilFinished: Long, cMillisUntilFinished: Long) {
        ticking = true
        tickMillis = cMillisUntilFinished
        refreshStatusViews()
    }

    override fun onFinish() {
        // no-op
    }

    fun showStartTimePicker() {
        // The wheel opens at the current window's start, given in seconds, or at 0 when no stage
        // pair exists yet.
        val mealStart = mealStageTime?.startDurationSeconds ?: 0
        val fastingStart = fastingStageTime?.startDurationSeconds ?: 0
        val wheelStart = if (isFasting) fastingStart else mealStart
        val title = ResourceUtils.getString(
            if (isFasting) R.string.fasting_mode_detail_fasting_start_time_picker else
                R.string.fasting_mode_detail_meal_start_time_picker
        )

        val picker = TimeWheelPickerView(this)
        picker.getPopupWindow().showAtLocation(binding.tvFastingMainStageStartTime, Gravity.BOTTOM, 0, 0)
        picker.setBackgroundColor(ContextCompat.getColor(this, com.fenvatia.haoqing.base.view.R.color.black_30))
        picker.setTitle(title)
        picker.setTypeface(FontCache.getBoldTypeface(this))

        picker.setTimeFromSeconds(true, true, false, wheelStart)
        picker.setNumInputListener(object : ThreeWheelPickerView.NumInputListener {
            // In the meal window the chosen time is the meal start, so the meal length is passed
            // and the pair's roles swap. Either way, the fasting window is what gets saved, on
            // each call.
            override fun onTimeChanged(hour: Int, minute: Int, seconds: Int) {

                var fasting: FastingStageTimeBean
                var meal: FastingStageTimeBean
                if (isFasting) {
                    val pair = FastingTimeCalculator.buildStagePair(hour, minute, seconds, fastingMinutes)
                    fasting = pair.first
                    meal = pair.second
                } else {
                    val pair = FastingTimeCalculator.buildStagePair(hour, minute, seconds, 24 * 60L - fastingMinutes)
                    fasting = pair.second
                    meal = pair.first
                }
                mode?.copy(
                    startHour = fasting.startHour,
                    startMinute = fasting.startMinute,
                    startSecond = fasting.startSecond,
                    jejunitasMinute = fasting.totalDurationSeconds / 60
                )?.let { vm.saveMode(it) }
            }
        })
    }

    companion object {
        /**
         * 24 hours in milliseconds, 86,400,000. The meal window length is this minus the fasting
         * length.
         */
        private const val MILLIS_OF_DAY = 24 * 60 * 60 * 1000L
    }
}
