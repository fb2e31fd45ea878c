/*
 * Runs the jogging main screen. It shows the target duration, the stride-rate presets and a
 * slogan, all taken from the view model, and opens the duration, bpm and training screens through
 * one activity-result launcher. Returned extras are checked in handleActivityResult and written
 * back to the view model, whose observers redraw the text and the preset highlight. A returned
 * upload bean is kept with a pending flag. A runnable posted 200 ms after each onResume turns it
 * into a share dialog, and onDestroy cancels that runnable.
 */
package com.fenvatia.haoqing.ui.activity.main.jogging

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.app.databinding.ActivityJoggingMainBinding
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean
import com.fenvatia.haoqing.logic.share.PublishTypeEnum
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.haoqing.logic.share.config.YMShareKeyboardConfig
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum
import com.fenvatia.haoqing.ui.activity.main.jogging.bean.JoggingUploadBean
import com.fenvatia.haoqing.ui.activity.main.jogging.bpm.JoggingBpmSettingActivity
import com.fenvatia.haoqing.ui.activity.main.jogging.duration.JoggingDurationSettingActivity
import com.fenvatia.haoqing.ui.activity.main.jogging.train.JoggingTrainActivity
import com.fenvatia.haoqing.ui.activity.main.jogging.view.JoggingRecordShareView
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import com.fenvatia.scale.R
import sport.jogging.JoggingViewModel
import app.util2.ShareImageUtil
import app.registry.ServiceRegistry
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil
import app.locator.AppRouter
import app.share2.ShareLauncher
import app.ui.applyTypeface
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import app.compose.stability.StabilityHolder
import org.greenrobot.eventbus.EventBus
import time.format.TimeFormatter
import com.fenvatia.haoqing.ui.ActivityStack
import java.io.Serializable

/**
 * 超慢跑 - 主界面
 */
@Route(path = "/appmodule/activity/joggingmain")
class JoggingMainActivity : BaseMvvmViewBindingActivity<JoggingViewModel, ActivityJoggingMainBinding>() {
    

    companion object {
        const val TAG = "JoggingMainActivity"
    }

    /**
     * Lazy, so the current user is read on the first saveBpm call and that same user is then kept
     * for the life of the activity.
     */
    private val userBase:UserBase by lazy { createUserBase() }

    private fun createUserBase(): UserBase {
        return UserInfoUtil.getInstance().getCurrentUser()
    }

    /**
     * Set together with hasPendingUpload in handleActivityResult; sharePendingUpload clears only
     * the flag, so the bean stays here after sharing.
     */
    var uploadBean: JoggingUploadBean? = null
    var hasPendingUpload = false
    /**
     * Assigned at the end of onCreate; the click handlers call launch through a safe call, so a
     * tap while it is still null does nothing.
     */
    var resultLauncher: ActivityResultLauncher<Intent>? = null
    // ========== 生命周期 ==========

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        initView()
        observeViewModel()
        initData()
        initClickListeners()
        // Registered in onCreate because AndroidX requires registration before the activity
        // reaches the started state.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> handleActivityResult(result)}
    }

    override fun onDestroy() {
        super.onDestroy()
        // The handler comes from ActivityStack and is not tied to this activity, so the pending
        // task must be removed or it could open a dialog after destroy.
        ActivityStack.getInstance().getHandler().removeCallbacks(pendingUploadTask)
    }

    override fun onResume() {
        super.onResume()
        // Removing before posting keeps one queued task even when the activity resumes several
        // times in a row. The task reads the pending flag only when it runs, 200 ms later.
        ActivityStack.getInstance().getHandler().removeCallbacks(pendingUploadTask)
        ActivityStack.getInstance().getHandler().postDelayed(pendingUploadTask, 200)
    }

    // ========== 初始化 ==========

    private fun initClickListeners() {
        // Each preset view maps to a fixed bpm. The 500 ms interval passed to batchViewOnClick
        // applies to these three views only.
        val bpmPresetClickListener: View.() -> Unit = {
            when (this) {
                binding.tvBpm150 -> saveBpm(150)
                binding.tvBpm180 -> saveBpm(180)
                binding.tvBpm200 -> saveBpm(200)
            }
        }
        batchViewOnClick(
            arrayOf<View>(binding.tvBpm150, binding.tvBpm180, binding.tvBpm200),
            interval = 500L,
            block = bpmPresetClickListener
        )

        val actionClickListener: View.() -> Unit = {
            when (this) {
                binding.titleView.rightTextView -> {
                    AppRouter.openJoggingHistory(this@JoggingMainActivity)
                }

                binding.joggingProgressView -> {
                    // Falls back to 15 when the plan count has no value yet; that number is passed
                    // to the duration screen as its starting point.
                    val targetDuration = vm.getPlanCount().value ?: 15
                    resultLauncher?.launch(JoggingDurationSettingActivity.createIntent(this@JoggingMainActivity, targetDuration))
                }

                binding.tvBpmMore -> {
                    // Falls back to 150, the first preset, when the total count has no value yet.
                    val currentBpm = vm.getTotalCount().value ?: 150
                    resultLauncher?.launch(JoggingBpmSettingActivity.create(this@JoggingMainActivity, currentBpm))
                }
                binding.tvConfirm -> {
                    // Uses the same launcher, so the training screen's upload result also arrives
                    // in handleActivityResult.
                    resultLauncher?.launch(JoggingTrainActivity.createIntent(this@JoggingMainActivity))
                }
            }
        }
        // 使用默认的点击间隔
        batchViewOnClick(
            arrayOf<View>(
                binding.titleView.rightTextView,
                binding.joggingProgressView,
                binding.tvBpmMore,
                binding.tvConfirm
            ),
            block = actionClickListener
        )

    }

    private fun observeViewModel() {
        // These observers are the only path that redraws the duration, stride rate and slogan
        // views, whatever source set the value.
        observe(this, vm.getPlanCount()) { duration ->
            updateDurationText(duration)
        }

        observe(this, vm.getTotalCount()) { bpm ->
            updateStrideRateText(bpm)
        }

        observe(this, vm.getSlogan()){ slogan ->
            showSlogan(slogan)
        }
    }

    private fun initData() {
        // The values that refresh produces reach the screen through the observers registered just
        // before it.
        vm.refresh()
    }
    // ========== 私有方法 ==========

    private fun initView() {
        // 设置导航栏背景色
        window?.navigationBarColor = ResourceUtils.getAppColor(R.color.color_F4F6FA)

        // 时长数字应用字体
        binding.tvJoggingDurationProgress.applyTypeface(true)

    }

    fun updateDurationText(duration: Int) {
        // The duration is held in minutes and the formatter is given seconds; for example, 15
        // becomes 900.
        binding.tvJoggingDurationProgress.text = TimeFormatter.formatMmSsShort(duration * 60)
    }

    fun updateBpmSelection(bpm: Int) {
        // Only the exact values 150, 180 and 200 are highlighted. A bpm such as 170 from the bpm
        // screen leaves all three unselected and in normal weight.
        binding.tvBpm150.isSelected = bpm == 150
        binding.tvBpm180.isSelected = bpm == 180
        binding.tvBpm200.isSelected = bpm == 200
        // 选中字体加粗
        binding.tvBpm150.setTypeface(android.graphics.Typeface.DEFAULT, if (bpm == 150) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
        binding.tvBpm180.setTypeface(android.graphics.Typeface.DEFAULT, if (bpm == 180) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
        binding.tvBpm200.setTypeface(android.graphics.Typeface.DEFAULT, if (bpm == 200) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
    }

    fun showSlogan(slogan:String){
        binding.tvJoggingSlogan.text = slogan
        // A blank slogan, including one that is only whitespace, hides the whole slogan layout
        // instead of showing empty text.
        binding.joggingSloganLayout.visibility = if(slogan.isBlank()) android.view.View.GONE else android.view.View.VISIBLE
    }

    fun updateStrideRateText(strideRate: Int) {
        binding.tvJoggingStrideRate.text = ResourceUtils.getFormattedString(R.string.jogging_main_stride_rate, strideRate)
        // Because this runs from the total-count observer, the preset highlight follows both
        // preset taps and bpm-screen results.
        updateBpmSelection(strideRate)
    }

    fun saveBpm(bpm: Int) {
        // The view model is updated first so the screen reacts at once, and then the bpm is stored
        // for the current user id. A bpm returned by the bpm screen goes only to the view model.
        vm.setTotalCount(bpm)
            ServiceRegistry.getInstance().getJogging().setJoggingBpm(userBase.getUserId(), bpm)
    }
    private fun handleActivityResult(result: ActivityResult){
        // Canceled or other result codes are ignored, and so is a null data intent.
        if (result.resultCode == RESULT_OK) {
            val data: Intent? = result.data
            data?.let {
                // 处理目标时长
                if (it.hasExtra("intent_key_jogging_duration")) {
                    val selectedDuration = it.getIntExtra(
                        "intent_key_jogging_duration",
                        -1
                    )
                    // The default of -1 falls outside the range, so a missing or out-of-range
                    // duration is dropped; for example, 0 or 400 leaves the plan unchanged.
                    if (selectedDuration in 1..360) {
                        vm.setPlanCount(selectedDuration)
                    }
                }
                // 处理目标BPM
                if (it.hasExtra("intent_key_jogging_bpm")) {
                    val selectedBpm = it.getIntExtra(
                        "intent_key_jogging_bpm",
                        -1
                    )
                    // Accepts 50 to 300 inclusive; a value like 40 or the -1 default leaves the
                    // total count unchanged.
                    if (selectedBpm in 50..300) {
                        vm.setTotalCount(selectedBpm)
                    }
                }
                if (it.hasExtra("intent_key_jogging_upload_result")) {
                    val extra: Serializable? =
                        it.getSerializableExtra("intent_key_jogging_upload_result")

                    // Any other Serializable under this key is treated as absent, so no share is
                    // scheduled.
                    val uploadResult = if (extra is JoggingUploadBean) extra else null
                    uploadResult?.let { bean ->
                        uploadBean = bean
                        hasPendingUpload = true
                        // The event is posted only after the bean and flag are stored.
                        EventBus.getDefault().post(
                            StabilityHolder.InnerStabilityHolder()
                        )
                    }
                }
            }
        }
    }

    private val pendingUploadTask = Runnable {
        sharePendingUpload()
    }

    private fun sharePendingUpload() {
        if (!hasPendingUpload) {
            return
        }
        val bean = uploadBean
        if (bean == null) {
            return
        }
        // The flag is cleared before the dialog opens, so a later resume does not show the same
        // record again.
        hasPendingUpload = false
        showShareDialog(bean)
    }

    // 分享功能
    fun showShareDialog(bean: JoggingUploadBean){
        val view = JoggingRecordShareView(this).apply {
            setJoggingRecordData(bean)
        }
        val keyboardConfig = YMShareKeyboardConfig(true,true)
        val shareModule = ShareModuleBean(38, "超慢跑", "超慢跑")
        val shareConfig = YMShareConfig.Builder(this, 2, shareModule, ShareCategoryEnum.IMAGE_SHOW, PublishTypeEnum.JOGGING, keyboardConfig)
            .withImagePath(ShareImageUtil.createJoggingPicPath(MainApplication.mContext))
            .withHQCommunityRamMode(7)
            .withShareView(view)
            .build()

        shareConfig.let {
            // Skips the dialog when the activity is finishing, since the share launcher needs this
            // activity's fragment manager.
            if (this.isFinishing) {
                return@let
            }
            val fragmentManager = this.getSupportFragmentManager()
            val launcher = ShareLauncher(this, fragmentManager, it)
            launcher.showShare()
        }

    }
}
