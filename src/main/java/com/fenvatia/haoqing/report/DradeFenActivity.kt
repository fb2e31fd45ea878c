/*
 * Shows the report screen after a rope exercise. It reads its launch options from intent extras,
 * hands them to the view model, and copies each view-model stream into two report views: one on
 * screen and one used only to build the share image. When courseFromType is 1007 or 1008, the
 * course buttons and the back key read and change CourseRepository state, and some exits post a
 * CountHolder event. On destroy it stops audio and may tear down the local Bluetooth instance, and
 * onStop sends a firmware command when isDraleRex is set.
 */
package com.fenvatia.haoqing.report

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance
import rope.ble.RopeValues
import app.util2.ShareImageUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean
import com.fenvatia.haoqing.logic.share.PublishTypeEnum
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.haoqing.logic.share.config.YMShareKeyboardConfig
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum
import com.fenvatia.haoqing.report.bean.DradeFenBean
import com.fenvatia.haoqing.rope.res.databinding.ActivityDradeFenBinding
import com.fenvatia.haoqing.dralerex.ble.RopeV2OrderApi
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.activity.course.bean.CourseRecordBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import course2.CourseRepository
import app.rope.device.RopeDeviceApi
import app.rope.device.service
import java.lang.ref.WeakReference
import app.share2.ShareLauncher
import app.locator.resolve
import app.logging.FileLogger
import app.pet.provider.RopeApi
import app.pet.provider.repositoryOf
import org.greenrobot.eventbus.EventBus
import app.share.ShareHolders
import com.fenvatia.haoqing.ui.ActivityStack
import app.ui.setThrottledClickListener
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import rope.report.DradeFenViewModel
import app.voiceplay.ExerciseAudioPlayer

@Route(path = "/ropemodule/activity/report")
class DradeFenActivity : BaseMvvmViewBindingActivity<DradeFenViewModel, ActivityDradeFenBinding>() {
    // 获取intent中的参数
    val ropeId: String by lazy {
        intent?.getStringExtra("key_rope_id") ?: "" // 获取传递的字符串值
    }
    private val fromType: Int by lazy {
        intent?.getIntExtra("key_from_type", -1) ?: -1
    }
    val reportBean: DradeFenBean? by lazy {
        intent?.getSerializableExtra("key_bean") as? DradeFenBean
    }
    val isRope: Boolean by lazy {
        intent?.getBooleanExtra("key_isrope", false) ?: false
    }
    val isDraleRex: Boolean by lazy {
        intent?.getBooleanExtra("key_rope_is_v2", false) ?: false
    }
    private val courseFromType: Int by lazy {
        intent?.getIntExtra("key_rope_coursetype", 0) ?: 0
    }
    /**
     * Set from each report emission and passed with the heart-rate statistics; if the statistics
     * arrive before any report, they are drawn with 0.
     */
    private var duration = 0
    val startTime: Int by lazy {
        intent?.getIntExtra("key_rope_starttime", -1) ?: -1
    }
    val courseRecord: CourseRecordBean? by lazy {
        intent?.getSerializableExtra("key_rope_course_record_bean") as? CourseRecordBean
    }
    private val activityHelper by lazy { ExerciseAudioPlayer(WeakReference(this)) }

    /**
     * Read again from CourseRepository at each use instead of being cached, so it tracks changes
     * made while the screen is open.
     */
    private var isTrainFinished: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, false)
        // The buttons are set up first, so updateTrainButtons can already call showTrainUI. The
        // observers are registered before initData passes the parameters to the view model.
        initView()
        observeViewModel()
        initData()
    }

    private fun initData() {
        isTrainFinished = CourseRepository.instance.resolve().isCourseDone()
        // Passes the course-done flag that was just read, together with every launch extra, so the
        // view model gets all its inputs in one call.
        vm.initParams(ropeId, isDraleRex,courseFromType, fromType,reportBean, isRope, startTime, courseRecord,isTrainFinished)
        FileLogger.logError("=====训练结束$reportBean")
    }

    private fun initView() {
        updateTrainButtons()
        initShareButton()
        val viewCompleteCourse = binding.tvTrainCourseComplete
        // Posts CountHolder with the course start date only when the course is done, an everyday
        // course exists and the course is open. It finishes in every case. finishWithResult uses
        // the same checks.
        viewCompleteCourse.setThrottledClickListener {
            val courseRepo = CourseRepository.instance
            val course = courseRepo.resolve().getEveryDayCourse()
            val isOpen = courseRepo.resolve().isCourseOpen()
            isTrainFinished = CourseRepository.instance.resolve().isCourseDone()
            if (isTrainFinished && course != null && isOpen) {
                EventBus.getDefault().post(ShareHolders.CountHolder(course.startDate))
            }
            finish()

        }
        val viewNextCourse = binding.tvTrainCourseNext
        // Clears the repository courses only when a current course exists, then always closes the
        // screen.
        viewNextCourse.setThrottledClickListener {
            val courseRepo = CourseRepository.instance
            if (courseRepo.resolve().getCurrentCourse() != null) {
                courseRepo.resolve().clearCourses()
            }
            finish()
        }


    }

    /**
     * 更新训练按钮
     */
    private fun updateTrainButtons() {
        // Only for these two course types: the more/share icon and the next/all-complete labels
        // are hidden and the complete button is shown. If the everyday course is already done, the
        // repository is reset before showTrainUI picks which labels to show.
        if (courseFromType == 1007 || courseFromType == 1008) {
            binding.titleLayout.rightImgMore.visibility = View.GONE
            binding.tvTrainCourseNext.visibility = View.GONE
            binding.tvTrainCourseAllComplete.visibility = View.GONE
            binding.tvTrainCourseComplete.visibility = View.VISIBLE
            binding.bottomBg.visibility = View.VISIBLE

            val courseRepo = CourseRepository.instance
            val course = courseRepo.resolve().getEveryDayCourse()
            isTrainFinished = courseRepo.resolve().isCourseDone()
            if (course != null && isTrainFinished) {
                FileLogger.logError("========已完成运动计划进入判断下一个")
                courseRepo.resolve().reset()
                showTrainUI(course)
            }
        }
    }

    private fun observeViewModel() {
        observe(this, vm.message) { message ->
            showToast(message)
        }
        observe(this, vm.loading) { isLoading ->
            if (isLoading) showLoadDialog(false) else hideLoadDialog()
        }
        observe(this, vm.report) { report ->
            binding.dradeFenView.setReportData(report)
            binding.dradeFenViewShare.setReportData(report)
            duration = report.duration
        }
        observe(this, vm.heartRateStat2) { heartRateStat2 ->
            binding.dradeFenView.showHeartRateStatistics(heartRateStat2, duration)
            binding.dradeFenViewShare.showHeartRateStatistics(heartRateStat2, duration)
        }
        observe(this, vm.heartRateList) { heartRateList ->
            binding.dradeFenView.setRopeHeartRateChartData(heartRateList)
            binding.dradeFenViewShare.setRopeHeartRateChartData(heartRateList)
        }
        observe(this, vm.keepList) { keepList ->
            binding.dradeFenView.setRopeKeepChartData(keepList)
            binding.dradeFenViewShare.setRopeKeepChartData(keepList)
        }
        observe(this, vm.speedList) { speedList ->
            binding.dradeFenView.setRopeSpeedChartData(speedList)
            binding.dradeFenViewShare.setRopeSpeedChartData(speedList)
        }
        observe(this, vm.courseList) { courseList ->
            showRecommendBlock(courseList)
        }
        observe(this, vm.finished) { finished ->
            if (finished) {
                reportExerciseOver()
            }
        }
        observe(this, vm.courseEveryDay) {
            showTrainUI(it)
        }
    }

    /**
     * 分享按钮
     */
    private fun initShareButton() {
        // Turns the title bar's right icon into the share button.
        binding.titleLayout.setRightShowMode(4)
        binding.titleLayout.rightImgMore.background = null
        binding.titleLayout.rightImgMore.setImageResource(R.drawable.common_nav_share_3)
        binding.titleLayout.rightImgMore.setThrottledClickListener {
            // Switches the hidden share view to share mode. The capture below runs 200 ms later,
            // and the dismiss action switches the view back.
            binding.dradeFenViewShare.setIsShare(true)
            ActivityStack.getInstance().postDelayed({
                // 生成图片并分享
                val reportViewBitmap = ShareImageUtil.captureView(binding.dradeFenViewShare)
                val footerBitmap = ShareImageUtil.captureView(binding.ymShareFooter)
                val bgColorBitmap = ShareImageUtil.captureView(binding.viewBg)
                // The canvas is as wide as the report capture and as tall as the report plus the
                // footer. For example, a 1080x1800 report and a 200 px footer give 1080x2000.
                val totalHeight = reportViewBitmap.height + footerBitmap.height
                val combinedBitmap = Bitmap.createBitmap(reportViewBitmap.width, totalHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(combinedBitmap)
                // Drawn in layers: first a solid fill, then the background capture at the top,
                // then the report over it. The footer goes just below the report, at y equal to
                // the report height.
                canvas.drawColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.rope.res.R.color.color_111111))
                canvas.drawBitmap(bgColorBitmap, 0f, 0f, null)
                canvas.drawBitmap(reportViewBitmap, 0f, 0f, null)
                canvas.drawBitmap(footerBitmap, 0f, reportViewBitmap.height.toFloat(), null)
                val keyboardConfig = YMShareKeyboardConfig(true, true)
                val modeName = binding.dradeFenViewShare.modeName
                val shareConfig = YMShareConfig.Builder(
                    this@DradeFenActivity, 2,
                    ShareModuleBean(24, "跳绳", modeName),
                    ShareCategoryEnum.SCROLL, PublishTypeEnum.ROPE, keyboardConfig
                )
                    .withImagePath(ShareImageUtil.createRopePicPath(this@DradeFenActivity))
                    .withShareBitmap(combinedBitmap)
                    .withHQCommunityRamMode(6)
                    .withDismissAction { binding.dradeFenViewShare.setIsShare(false) }
                    .build()
                ShareLauncher(this@DradeFenActivity, supportFragmentManager, shareConfig).showShare()
            }, 200)

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        activityHelper.stop()
        if (isRope) {
            EventBus.getDefault().post(WebViewEventBusIds.PlainEventT())
        }
        // Each value is checked against ActivityStack. For a DraleRex device, the Bluetooth
        // instance is kept if the connection state or address is found there. Otherwise the token
        // is checked. In both cases it is also kept when there is no current device MAC, and it is
        // destroyed in every other case.
        val tokenDraleRex = RopeApi.INSTANCE.repositoryOf().getToken()
        val connectingState = RopeDeviceApi.INSTANCE.service.getState()
        val connectedAddress = RopeDeviceApi.INSTANCE.service.getAddress()
        val isTopTokenDraleRex = ActivityStack.getInstance().contains(tokenDraleRex)
        val isTopConnectingState = ActivityStack.getInstance().contains(connectingState)
        val isTopConnectedAddress = ActivityStack.getInstance().contains(connectedAddress)
        if (isDraleRex) {
            if (isTopConnectingState || isTopConnectedAddress || RopeLocalBluetoothInstance.instance.currentDevice.mac.isNullOrEmpty()) {
                // 相关页面仍在栈中或无当前设备时不断开
            } else {
                RopeLocalBluetoothInstance.instance.destroy()
            }
        } else {
            if (isTopTokenDraleRex || RopeLocalBluetoothInstance.instance.currentDevice.mac.isNullOrEmpty()) {
                // 相关页面仍在栈中或无当前设备时不断开
            } else {
                RopeLocalBluetoothInstance.instance.destroy()
            }
        }
    }

    /**
     * 训练完成
     */
    private fun showTrainUI(trainCourseData: CourseEveryDayBean?) {
        // With no course data, only the complete button is made visible and the other labels are
        // left as they are.
        if (trainCourseData == null) {
            binding.tvTrainCourseComplete.visibility = View.VISIBLE
            return
        }
        val courseRepo = CourseRepository.instance
        val currentCourse = courseRepo.resolve().getCurrentCourse()
        // "Next" is shown only when the repository has a current course and a course record bean
        // came with the intent. Otherwise both complete labels are shown, and the text depends on
        // whether the course day is today.
        if (currentCourse != null && courseRecord != null) {
            binding.tvTrainCourseNext.visibility = View.VISIBLE
            binding.tvTrainCourseComplete.visibility = View.GONE
            binding.tvTrainCourseAllComplete.visibility = View.GONE //隐藏所有完成
        } else {
            binding.tvTrainCourseComplete.visibility = View.VISIBLE
            binding.tvTrainCourseAllComplete.visibility = View.VISIBLE
            if (trainCourseData.isToday()) {
                binding.tvTrainCourseAllComplete.text = getString(R.string.train_course_today_complete_course)
            } else {
                binding.tvTrainCourseAllComplete.text = getString(R.string.train_course_day_complete_course)
            }
        }
    }

    /**
     * 运动结束
     */
    fun reportExerciseOver() {
        //播放运动结束
        if (fromType != 2) {
            activityHelper.play("dralerex/exercise_over") {
            }
        }
    }

    fun showRecommendBlock(list: List<CourseBean>?) {
        // A null or empty list hides the block. Any callback from the block closes this screen.
        if (!list.isNullOrEmpty()) {
            binding.layoutRopeRecommendBlock.visibility = View.VISIBLE
            binding.layoutRopeRecommendBlock.setData(list) {
                this.finish()
            }
        } else {
            binding.layoutRopeRecommendBlock.visibility = View.GONE
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Outside course types 1007 and 1008, the back key does the default back action, posting
        // StringValue first for rope sessions. Within them, it clears the courses and finishes if
        // a current course exists, or else goes through finishWithResult.
        if (!(courseFromType == 1007 || courseFromType == 1008)) {
            if (isRope) {
                EventBus.getDefault().post(RopeValues.StringValue())
            }
            super.onBackPressed()
            return
        }
        val courseRepo = CourseRepository.instance
        val currentCourse = courseRepo.resolve().getCurrentCourse()
        if (currentCourse != null) {
            courseRepo.resolve().clearCourses()
            finish()
        } else {
            finishWithResult()
        }
    }

    private fun finishWithResult() {
        val courseRepo = CourseRepository.instance
        val course = courseRepo.resolve().getEveryDayCourse()
        val isOpen = courseRepo.resolve().isCourseOpen()
        isTrainFinished = CourseRepository.instance.resolve().isCourseDone()
        if (isTrainFinished && course != null && isOpen) {
            EventBus.getDefault().post(ShareHolders.CountHolder(course.startDate))
        }
        finish()
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, not only when finishing, so leaving the app also sends the
        // firmware-main command for DraleRex devices.
        if (!isDraleRex) return
        RopeV2OrderApi.goBackToRopeFirmwareMain {
        }
    }
}
