/*
 * Runs a jogging session screen: onCreate sets up the views, wires the view model's LiveData and
 * state flow to UI handlers, and calls vm.prepareStart; when a start bean arrives, the session
 * starts with its minutes converted to seconds. Most handlers live in the companion object and
 * take the activity as their first argument, so each observer or click lambda only forwards to
 * them. Pause and resume go through guarded handlers that call the view model and swap the pause,
 * resume and stop layouts after short posted delays. An EventBus RunPauseEvent also takes the
 * resume path. Every path that finishes the activity sets RESULT_OK with the target bpm.
 */
package com.fenvatia.haoqing.ui.activity.main.jogging.train

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.fenvatia.haoqing.app.databinding.ActivityJoggingTrainBinding
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.running.RunningEventBusIds
import com.fenvatia.haoqing.ui.activity.main.jogging.bean.JoggingStartBean
import com.fenvatia.haoqing.ui.activity.main.jogging.bean.JoggingUploadBean
import com.fenvatia.haoqing.ui.activity.main.jogging.bpm.JoggingBpmSettingActivity
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.ActivityStack
import app.dialog2.BottomTipDialog
import app.dialog2.CancelCallback
import app.dialog2.ConfirmCallback
import app.date.DateUtils2
import app.date.NumberUtils
import logging.Logger
import app.registry.ServiceRegistry
import time.format.TimeFormatter
import app.ui.applyTypeface
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class JoggingTrainActivity : BaseMvvmViewBindingActivity<JoggingTrainViewModel, ActivityJoggingTrainBinding>() {

    /**
     * Registered in onCreate, because the Activity Result API needs registration before the
     * activity starts; the bpm-more click launches through it, and the safe call does nothing
     * while it is still null.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Debounce flags for the resume and pause handlers; each is set on entry and cleared by a
     * runnable posted 455 ms later.
     */
    private var resumeClickGuard = false
    private var pauseClickGuard = false

    /**
     * Reads the current user on first access only; setBpm then reuses that same UserBase for the
     * rest of the activity's life.
     */
    private val userLazy = lazy { currentUser() }

    /**
     * Handed to the stop layout in initView, and the layout decides when it runs; it asks the view
     * model to finish only if the activity is not already finishing.
     */
    private val finishCheckTask = Runnable {
        stopWorkoutIfActive(this)
    }

    private fun currentJogger(): UserBase = userLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        // Checking first avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        observeViewModel()
        initData()
        bindClickListeners()
        // The result callback forwards to onBpmSettingResult, which checks the returned value
        // before applying it.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onBpmSettingResult(this, result)
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops RunPauseEvent from reaching a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Delivered on the main thread, so this event reaches handleResumeClick through the same guard
     * as the resume button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRunResumeBtnEvent(event: RunningEventBusIds.RunPauseEvent) {
         handleResumeClick()
    }

    @Synchronized
    private fun handleResumeClick() {

        // A second call within 390 + 65 = 455 ms of the first only logs, so a tap that overlaps an
        // event cannot resume twice.
        if (!resumeClickGuard) {
            resumeClickGuard = true
            vm.resumeJogging()
            Logger.i("tubage:eventbusResumeClick eventbusResumeClick.....")
            playResumeAnimation(true)
            ActivityStack.instance.postDelayed(object : Runnable {
                override fun run() {
                    resumeClickGuard = false
                    Logger.i("tubage:eventbusResumeClick reset.....")
                }
            }, 390 + 65)

        } else (
                Logger.i("tubage:eventbusResumeClick click again.....")
                )
    }
    companion object {
        const val TAG = "JoggingTrainActivity"

        fun createIntent(context: Context): Intent {
            return Intent(context, JoggingTrainActivity::class.java)
        }

        private fun currentUser(): UserBase {
            return UserInfoUtil.getInstance().currentUser
        }

        /** 集中点击处理（由主 activity 委托） */
        fun onBatchViewClick(activity: JoggingTrainActivity, v: View) {
            // Matches the clicked view by identity against the bound views; a view that matches
            // none of them is ignored.
            when (v) {
                activity.binding.titleView.rightImgMore -> activity.showFaqDialog()
                activity.binding.tvBpm150 -> activity.setBpm(150)
                activity.binding.tvBpm180 -> activity.setBpm(180)
                activity.binding.tvBpm200 -> activity.setBpm(200)
                activity.binding.tvBpmMore -> {
                    // Opens the setting screen with the current target, or 150 if none has been
                    // set yet.
                    val bpm = activity.vm.getTargetValueLiveData().value ?: 150
                    val intent = JoggingBpmSettingActivity.create(activity, bpm)
                    activity.resultLauncher?.launch(intent)
                }
                activity.binding.runRunningPauseLayout -> {
                  activity.handlePauseClick()
                }
                activity.binding.runRunningResumeLayout -> {
                    activity.handleResumeClick()
                }


            }
        }

        /** observer 处理函数 */
        fun showDuration(activity: JoggingTrainActivity, distance: Int) {
            // Fills the duration title string with the given value; the observer converts the
            // history count to Int before it gets here.
            activity.binding.tvJoggingTargetInfo.text =
                ResourceUtils.getFormattedString(R.string.jogging_train_duration_title, distance)
        }

        fun onStrideRateChanged(activity: JoggingTrainActivity, strideRate: Int) {
            activity.updateStrideRate(strideRate)

        }

        fun startJogging(activity: JoggingTrainActivity, it: JoggingStartBean) {
            // Minutes go to the view model as seconds, for example 30 minutes becomes 1800L; when
            // the start completes, the callback swaps in the stop and resume layouts.
            activity.vm.startJogging(
                it.minute * 60L,
                it.bpm,
                it.height,
                it.weight
            ) {
                onStartFinished(activity)


            }
        }

        fun onStartFinished(activity: JoggingTrainActivity) {
            activity.playPauseAnimation()
        }

        fun handleFinishResult(activity: JoggingTrainActivity, it: Pair<Boolean, JoggingUploadBean?>) {
            // A false flag keeps the screen open and offers a retry with the same bean. A true
            // flag returns the bean and the target bpm, or -1 if none is set, and then finishes.
            if (!it.first) {
                activity.showUploadRetryDialog(it.second)
            } else {
                val resultIntent = Intent().apply {
                    putExtra("intent_key_jogging_upload_result", it.second as Serializable?)
                    putExtra("intent_key_jogging_bpm", activity.vm.getTargetValueLiveData().value ?: -1)
                }
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }
        }

        fun onExitRequested(activity: JoggingTrainActivity, it: Unit) {
            activity.showExitDialog()
        }

        fun onLoadingChanged(activity: JoggingTrainActivity, loading: Boolean) {
            if (loading) {
                activity.showLoadDialog(false)
            } else {
                activity.hideLoadDialog()
            }
        }

        fun onBpmSettingResult(activity: JoggingTrainActivity, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null && data.hasExtra("intent_key_jogging_bpm")) {
                    val bpm = data.getIntExtra("intent_key_jogging_bpm", -1)
                    // Only values from 50 to 300 inclusive are applied; -1 or a missing extra
                    // changes nothing. Unlike setBpm, this path does not store the value through
                    // ServiceRegistry.
                    if (bpm in 50..300) {
                        activity.vm.updateTargetValue(bpm)
                        activity.vm.updateCadence(bpm)
                    }
                }
            }
        }


        fun stopWorkoutIfActive(activity: JoggingTrainActivity) {
            if (activity.isFinishing) return
            activity.vm.checkAndFinish()
        }
    }

    /**
     * All seven views share one listener, which routes through onBatchViewClick by comparing view
     * identity.
     */
    private fun bindClickListeners() {
        batchViewOnClick(
            binding.titleView.rightImgMore,
            binding.tvBpm150,
            binding.tvBpm180,
            binding.tvBpm200,
            binding.tvBpmMore,
            binding.runRunningPauseLayout,
            binding.runRunningResumeLayout
        ) {
            onBatchViewClick(this@JoggingTrainActivity, this)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        this.observe(vm.getHistoryCount()) { distance ->
            showDuration(this, distance.toInt())
        }


        // Each target change updates the stride-rate label and the preset highlights.
        this.observe(vm.getTargetValueLiveData()) { strideRate ->
            onStrideRateChanged(this, strideRate)
        }

        this.observe(vm.getStartBeanLiveData()) {
            startJogging(this, it)
        }
        this.observe(vm.getUploadResultLiveData()) {
            handleFinishResult(this, it)
        }

        this.observe(vm.getShortRunTipLiveData()) {
            onExitRequested(this, it)
        }



        this.observe(vm.getLoadingLiveData()) { loading ->
            onLoadingChanged(this, loading)
        }
        observeTimer()

    }


    /**
     * Only 150, 180 and 200 have preset buttons. A value such as 170 from the setting screen
     * leaves all three unselected and in normal weight.
     */
    private fun updateBpmSelection(strideRate: Int) {
        binding.tvBpm150.isSelected = strideRate == 150
        binding.tvBpm180.isSelected = strideRate == 180
        binding.tvBpm200.isSelected = strideRate == 200

        binding.tvBpm150.setTypeface(Typeface.DEFAULT, if (strideRate == 150) Typeface.BOLD else Typeface.NORMAL)
        binding.tvBpm180.setTypeface(Typeface.DEFAULT, if (strideRate == 180) Typeface.BOLD else Typeface.NORMAL)
        binding.tvBpm200.setTypeface(Typeface.DEFAULT, if (strideRate == 200) Typeface.BOLD else Typeface.NORMAL)
    }

    /**
     * Mirrors handleResumeClick: the flag blocks repeat calls for 455 ms, and both methods lock on
     * the activity instance.
     */
    @Synchronized
    private fun handlePauseClick() {
        if (!pauseClickGuard) {
            pauseClickGuard = true
            vm.pauseJogging()
            Logger.i("tubage:pauseClick.....")
            playPauseAnimation()
            ActivityStack.instance.postDelayed(object : Runnable {
                override fun run() {
                    pauseClickGuard = false
                    Logger.i("tubage:pauseClick reset reset...")
                }
            }, 390 + 65)

        } else (
                Logger.i("tubage:pauseClick click again.....")

                )
    }

    fun observeTimer() {
        // launchWhenStarted suspends collection while the activity is below STARTED, so UI writes
        // only happen while it is visible.
        lifecycleScope.launchWhenStarted {
            vm.getStateFlow().collect { state ->
                // UI update here
                if (state.elapsedSeconds > 0) {
                    // Duration and progress are left unchanged until at least one second has
                    // elapsed, so the initial "00:00" stays until then.
                    binding.tvJoggingDurationProgress.text = TimeFormatter.formatMmSsShort(state.elapsedSeconds)
                    // progress is scaled by 100 before rounding, so 0.4567 becomes 45.67
                    // before roundHalfUp with precision 1.
                    val progress = NumberUtils.roundHalfUp(state.progress * 100, 1)
                    binding.joggingProgressView.progress =  progress
                    binding.tvJoggingProgressPercent.text = "${progress}%"
                }
                // The distance is divided by 1000 and formatted to two decimals, so 1234 becomes
                // 1.234 before rounding to two places.
                binding.tvJoggingDistance.text = NumberUtils.formatFloatHalfUp(state.distance / 1000f, 2)
                binding.tvJoggingCalorie.text = state.calories.toString()
                binding.tvJoggingStep.text = state.steps.toString()
                binding.tvJoggingPace.text = DateUtils2.formatMinutesSeconds(state.realPace)
                // The foot flag is inverted here and inverted again in updateFootIndicators. As a
                // result, the left foot shows selected when isLeftFootActive is true.
                updateFootIndicators(state.isRunning, !state.isLeftFootActive)
            }
        }
    }

    /**
     * While not running, both feet are cleared. While running, exactly one is selected: the left
     * when isLeftFoot is false, the right when it is true.
     */
    fun updateFootIndicators(isRunning: Boolean, isLeftFoot: Boolean) {
        if (!isRunning) {
            binding.ivJoggingLeftFoot.isSelected = false
            binding.ivJoggingRightFoot.isSelected = false
        } else {
            binding.ivJoggingLeftFoot.isSelected = !isLeftFoot
            binding.ivJoggingRightFoot.isSelected = isLeftFoot
        }
    }

    private fun updateStrideRate(strideRate: Int) {
        binding.tvJoggingStrideRate.text =
            ResourceUtils.getFormattedString(R.string.jogging_main_stride_rate, strideRate)
        updateBpmSelection(strideRate)
    }

    private fun setBpm(bpm: Int) {
        vm.updateTargetValue(bpm)
        // Stores the preset for the current user's id as well as updating the live target and
        // cadence.
        ServiceRegistry.getInstance().jogging().setJoggingBpm(currentJogger().userId, bpm)
        vm.updateCadence(bpm)
    }

    private fun initData() {
        vm.prepareStart()
    }

    private fun initView() {
        window?.navigationBarColor = ResourceUtils.getAppColor(R.color.color_F4F6FA)
        binding.titleView.setBackIconVisibility(View.GONE)
        binding.tvJoggingDurationProgress.applyTypeface(true)
        binding.tvJoggingDistance.applyTypeface(true)
        binding.tvJoggingCalorie.applyTypeface(true)
        binding.tvJoggingStep.applyTypeface(true)
        binding.tvJoggingPace.applyTypeface(true)
        // Passing false for isRunning clears both foot images before any state arrives.
        updateFootIndicators(false, true)
        binding.tvJoggingDurationProgress.text = "00:00"
        binding.tvJoggingDistance.text = "0:00"
        binding.tvJoggingCalorie.text = "0"
        binding.tvJoggingStep.text = "0"
        binding.tvJoggingPace.text = DateUtils2.formatMinutesSeconds(0)
        // The stop layout holds finishCheckTask, which is the path that calls vm.checkAndFinish.
        binding.runRunningStopLayout.setRunnable(finishCheckTask)
    }

    /**
     * Shown when the short-run tip LiveData fires. Only the cancel callback acts: it returns
     * RESULT_OK with the target bpm and finishes, while confirm just closes the dialog.
     */
    fun showExitDialog() {
        val dialog = BottomTipDialog.newWithCheckListener(
            ResourceUtils.getString(R.string.tips),
            desc = ResourceUtils.getString(R.string.jogging_finish_tips),
            confirmText = ResourceUtils.getString(R.string.btnConfirmNo),
            cancelText = ResourceUtils.getString(R.string.btnConfirmYes),
            cancelCallback = object : CancelCallback {
                override fun cancel() {
                    val resultIntent = Intent().apply {
                        putExtra("intent_key_jogging_bpm", vm.getTargetValueLiveData().value ?: -1)
                    }
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            }
        )
        // The dialog is already built, but it is not shown once the activity is finishing, which
        // avoids a fragment transaction on a closing activity.
        if (isFinishing) {
            return
        }
        dialog.show(supportFragmentManager, "JoggingExitDialog")
    }

    /**
     * The dialog cannot be dismissed by its cancel-outside setting, so the user must pick retry or
     * cancel.
     */
    fun showUploadRetryDialog(jogBean: JoggingUploadBean?) {
        val dialog = BottomTipDialog.newWithCheckListener(
            ResourceUtils.getString(R.string.jogging_upload_title),
            desc = ResourceUtils.getString(R.string.jogging_upload_tips),
            confirmText = ResourceUtils.getString(R.string.jogging_upload_retry),
            cancelText = ResourceUtils.getString(R.string.jogging_upload_cancel),
            dialogCancelEnable = false,
            confirmListener = object : ConfirmCallback {
                override fun onConfirm() {
                    // Retry re-uploads only when there is a bean; with a null bean the dialog
                    // closes and nothing else happens.
                    jogBean?.let { vm.uploadBean(it) }
                }
            },
            cancelCallback = object : CancelCallback {
                override fun cancel() {
                    val resultIntent = Intent().apply {
                        putExtra("intent_key_jogging_bpm", vm.getTargetValueLiveData().value ?: -1)
                    }
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            }
        )


        if (isFinishing) {
            return
        }
        dialog.show(supportFragmentManager, "JoggingRetryDialog")
    }

    fun showFaqDialog() {
        val dialog = BottomTipDialog.newWithCheckListener(
            ResourceUtils.getString(R.string.jogging_faq_title),
            desc = ResourceUtils.getString(R.string.jogging_faq_content),
            confirmText = ResourceUtils.getString(R.string.tips_know),
            cancelEnable = false
        )
        if (isFinishing) {
            return
        }
        dialog.show(supportFragmentManager, "JoggingFaqDialog")
    }

    /**
     * Resuming hides the stop and resume layouts when they are visible, then shows the pause
     * layout 200 ms later unless the activity is finishing.
     */
    fun playResumeAnimation(isClick:Boolean) {
        if (isClick) {
            if (binding.runRunningStopLayout.visibility == View.VISIBLE) {
                binding.runRunningStopLayout.hide()
            }
            if (binding.runRunningResumeLayout.visibility == View.VISIBLE) {
                binding.runRunningResumeLayout.hide()
            }
        }
        ActivityStack.instance.postDelayed(object : Runnable {
            override fun run() {
                if (isFinishing) {
                    return
                }
                binding.runRunningPauseLayout.show()
            }
        }, 200)
    }

    /**
     * The inverse of playResumeAnimation: the pause layout hides at once, and the stop and resume
     * layouts appear after 200 ms. The same swap runs when a session starts.
     */
    fun playPauseAnimation() {
        ActivityStack.instance.postDelayed(object : Runnable {
            override fun run() {
                if (isFinishing) {
                    return
                }
                binding.runRunningStopLayout.show()
                binding.runRunningResumeLayout.show()
            }
        }, 200)
        binding.runRunningPauseLayout.hide()

    }

    /**
     * The back key does nothing here, so the screen is left only through the stop layout or the
     * finishing dialogs.
     */
    override fun onBackPressed() {}
}
