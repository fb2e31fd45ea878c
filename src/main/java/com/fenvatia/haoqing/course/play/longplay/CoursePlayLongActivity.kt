/*
 * A full-screen landscape player for a course video split into sections. handleIntent reads the
 * course bean and launch type, then initView hands the course to the presenter to load and play.
 * initView also turns the course's section list into an index-to-section map and a start-point
 * list for the player controller, plus a cumulative duration list for the segmented progress bar.
 * The presenter calls back into this activity through onProgress, updateAction, showRealTime and
 * onPlayComplete. The activity is left through a confirm dialog, whose title and outcome depend on
 * the presenter's currentMillis, or through scheduleExit. Fold callbacks move a layout guideline,
 * the exit dialog and the link dialog by the fold position.
 */
package com.fenvatia.haoqing.course.play.longplay

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import app.videocache.CourseLongActionAdapter

import analytics2.SensorsTracker

import course.router.CourseHelper

import logging.Logger

import app.common2.CourseActionLinkDialog

import course.download.CourseFilterModels
import course.download.DeviceStateGuard

import com.fenvatia.haoqing.ui.ActivityStack

import app.logging.FileLogger

import com.fenvatia.haoqing.course.R
import com.fenvatia.haoqing.course.complete.CourseCompleteActivity
import com.fenvatia.haoqing.course.databinding.ActivityCoursePlayLongNewBinding
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean
import com.fenvatia.haoqing.ui.activity.course.bean.CourseLongActionBean
import com.fenvatia.haoqing.ui.activity.course.bean.CourseRecordBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import app.registry.ServiceRegistry

import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance
import rope.ble.RopeValues

import com.fenvatia.haoqing.expendfunction.click

import app.util7.FontCache

/**
 * 长视频课程播放页
 */
class CoursePlayLongActivity :
    BaseMVPViewBindingActivity<CoursePlayPresenter, ActivityCoursePlayLongNewBinding>(),
    CoursePlayContract.View {
    private var videoPath: String? = null
    private var courseFromType: Int = 0
    private var exitDialog: YmDialogYesNo? = null
    private var linkScreenDialog: CourseActionLinkDialog? = null
    /**
     * The link dialog's dismiss callback reads this flag and skips resuming the player when it is
     * true; that callback always sets it back to false.
     */
    private var resumeSkipped: Boolean = false
    /**
     * Set when the controller turns the link screen off, so the dialog's dismiss callback leaves
     * rope training paused; showLinkScreen resets it to false each time the dialog opens.
     */
    private var linkScreenDismissed: Boolean = false
    /**
     * Tracking arguments built in handleIntent: a fixed label, then the course number and the
     * course name.
     */
    private var sensorsArray: Array<String>? = null
    private var sourceTag: String? = null
    private var sourceType: Int = 0

    /**
     * A running millisecond sum of section durations; only setSectionList adds to it, starting
     * from its current value.
     */
    private var totalDuration: Long = 0
    private var courseInfo: CourseInfoBean? = null
    /**
     * The end time in milliseconds of each section. For example, sections of 30 s and 45 s give
     * [30000, 75000]. The list goes to the progress bar through setValues.
     */
    private val cumulativeDurations: ArrayList<Long> = ArrayList()

    /**
     * Each section bean keyed by its list position; it is passed to the controller together with
     * startPoints through setActionData.
     */
    private val actionsByIndex: HashMap<Int, CourseLongActionBean> = HashMap()
    /**
     * Section start times in list order, converted from seconds to milliseconds.
     */
    private val startPoints: ArrayList<Long> = ArrayList()
    /**
     * Backs the section list panel; each bean's isCurrentPlay flag marks the highlighted row.
     */
    val actionAdapter: CourseLongActionAdapter by lazy {
        CourseLongActionAdapter()
    }

    /**
     * Gives the presenter the application context instead of this activity.
     */
    override fun getContext(): Context {
        return applicationContext
    }

    override fun getPlayerView(): LongPlayerView {
        return binding.videoView
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first closes the section list panel if it is showing; only when the panel is hidden
        // does it open the exit dialog.
        if (binding.videoView.controller != null && binding.groupCourseAction.isShown) {
            binding.groupCourseAction.isVisible = false
            return
        }

        showExitDialog()
    }

    /**
     * The back button takes the same visibility value as the player controls.
     */
    override fun onControlVisible(i: Int) {
        binding.ivBack.visibility = i
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must run before any content view is set, so it comes ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        // This order matters because handleIntent fills courseInfo, which initView needs to start
        // playback and build the section tables.
        handleIntent(intent)
        initView()
        setupListeners()
        setupFoldViews()
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
        if (binding.videoView != null && binding.videoView.controller != null) {
            binding.videoView.getController().resetRope()
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * When expanded, the controller gets fold position 0; the guideline and the exit dialog read
     * getFoldPosition from the base class.
     */
    override fun onFoldDisplayExpand() {
        super.onFoldDisplayExpand()
        applyFoldGuideline()
        applyDialogPosition()
        binding.videoView.controller?.setFoldPosition(0)
        linkScreenDialog?.onFoldDisplayExpand()
    }

    /**
     * When folded, the controller and the link dialog get the fold bounds, and the guideline and
     * the exit dialog are repositioned.
     */
    override fun onFoldDisplayFold(bounds: Int) {
        super.onFoldDisplayFold(bounds)
        applyFoldGuideline()
        applyDialogPosition()
        binding.videoView.controller?.setFoldPosition(bounds)
        linkScreenDialog?.onFoldDisplayFold(bounds)
    }

    override fun onPause() {
        super.onPause()
        mPresenter.pausePlayer()
    }

    override fun onPlayComplete(bean: CourseRecordBean?) {
        // With a connected rope device, the activity stays open and only sets the controller's
        // rope-enabled flag. Otherwise it opens the complete screen, posts a filter toggle and
        // finishes. In both paths the flag is true only for a non-null record with isFinish equal
        // to 1.
        if (binding.videoView.controller != null &&
            RopeLocalBluetoothInstance.instance.currentDevice.address != null &&
            RopeLocalBluetoothInstance.instance.isDeviceConnected(RopeLocalBluetoothInstance.instance.currentDevice.address)
        ) {
            binding.videoView.controller.setRopeEnabled(bean != null && bean.isFinish == 1)
        } else {
            CourseCompleteActivity.goActivity(this, courseFromType, bean)
            EventBus.getDefault().post(CourseFilterModels.FilterToggle(bean != null && bean.isFinish == 1))
            finish()
        }
    }

    /**
     * Sets the maximum on every tick, so the bar follows duration changes reported by the
     * presenter.
     */
    override fun onProgress(position: Long, duration: Long) {
        binding.coursePlayProgress
            .setMaxValue(duration)
            .setProgressValue(position)
            .refresh()
    }

    override fun onProgressIndex(i: Int) {}

    override fun onResume() {
        super.onResume()
        // While the link dialog is up, resuming the activity leaves the player paused; the
        // dialog's dismiss callback resumes it instead.
        if (linkScreenDialog?.isShowing == true) {
            return
        }
        mPresenter.resumePlayer()
    }

    @Subscribe
    fun onRopeCourseDisconnectEvent(event: RopeValues.EmptyValue) {
        // Any RopeValues.EmptyValue posted on the EventBus ends the screen through scheduleExit.
        scheduleExit()
    }

    override fun resetScreenLayoutParams(useSensor: Boolean) {
        // Both options stay landscape; the sensor option lets the screen turn between the two
        // landscape directions.
        requestedOrientation = if (useSensor) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    override fun showRealTime(timeStr: String, i: Int) {
        binding.idTimeTv.text = timeStr
    }

    override fun createPresenter(): CoursePlayPresenter {
        return CoursePlayPresenter(this)
    }

    private fun showExitDialog() {
        if (mPresenter == null) {
            return
        }

        // currentMillis is divided by 60 and compared with 5. For example, 300 gives 5.0 and picks
        // the normal title, while 299 gives about 4.98 and picks the too-short title.
        val title = if ((mPresenter.currentMillis / 60.0f) >= 5) {
            this.getString(R.string.course_over_title_normal)
        } else {
            this.getString(R.string.course_over_title_toshort)
        }
        Logger.log("devtrace:exitExercise tiem:" + (mPresenter.currentMillis / 60.0f) + " title:" + title)

        // The dialog is rebuilt whenever it is not showing, so its title matches the current time.
        if (exitDialog == null || !exitDialog!!.isShowing) {
            exitDialog = YmDialogYesNo(this, resources.getString(R.string.course_over_title), title)
            // Continue only dismisses the dialog. Ending stops playback and then, for at least 5
            // by the same measure, builds a record and passes it to onPlayComplete after 10 ms.
            // Below 5, it schedules the exit and stops the devices.
            exitDialog!!.setBtnNoText(this.getString(R.string.course_continue)) { dialog, which ->
                dialog.dismiss()
            }
                .setBtnYesText(this.getString(R.string.course_over_exercise)) { dialog, which ->
                    dialog.dismiss()
                    mPresenter.setPlaying(false)
                    if ((mPresenter.currentMillis / 60.0f) >= 5) {
                        val record: CourseRecordBean = mPresenter.buildCourseRecord(false)
                        ActivityStack.getInstance().postDelayed({ onPlayComplete(record) }, 10L)
                    } else {
                        scheduleExit()
                        DeviceStateGuard.stopDevices()
                    }
                }
        }

        // Keeps the dialog from being shown on an activity that is closing, or from being shown
        // twice.
        if (isFinishing || exitDialog == null || exitDialog!!.isShowing) {
            return
        }

        applyDialogPosition()
        exitDialog!!.show()
    }

    private fun applyDialogPosition() {
        exitDialog?.window?.apply {
            val params = attributes
            params.x = 0
            // Moves the dialog up by half the fold position; for example, 800 gives y = -400, and
            // at 0 the dialog stays in its default place.
            params.y = -getFoldPosition() / 2
            attributes = params
        }
    }

    private fun applyFoldGuideline() {
        // Places guideline R.id.fold getFoldPosition pixels from the root's end edge; cloning
        // first keeps all other constraints as they are.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root)
        constraintSet.setGuidelineEnd(R.id.fold, getFoldPosition())
        constraintSet.applyTo(binding.root)
    }

    private fun handleIntent(intent: Intent?) {
        if (intent == null) {
            return
        }

        this.videoPath = intent.getStringExtra("path")
        this.courseFromType = intent.getIntExtra("course_from_Type", 0)

        // Only a CourseInfoBean extra sets courseInfo and sends the play-course tracking event;
        // otherwise courseInfo stays null and initView starts no playback.
        if (intent.getSerializableExtra("courses_model") is CourseInfoBean) {
            val serializableExtra = intent.getSerializableExtra("courses_model")
            courseInfo = serializableExtra as CourseInfoBean
            if (courseInfo != null) {
                sensorsArray = arrayOf("course", courseInfo!!.courseNo, courseInfo!!.name)
                SensorsTracker.getInstance().trackPlayCourse(CourseHelper.getCourseTypeName(courseInfo!!.type), CourseHelper.getEnterName(courseFromType), *sensorsArray!!)
                FileLogger.debug("devlog", "courseplay activity sensorsArray:$sensorsArray")
            }
        }
    }

    override fun updateAction(position: Int) {
        // Positions past the end of the list are ignored; otherwise exactly one row is marked
        // current and the whole list is redrawn.
        if (position >= actionAdapter.data.size) return

        actionAdapter.data.forEach { bean ->
            bean.isCurrentPlay = false
        }
        actionAdapter.getItem(position).isCurrentPlay = true
        actionAdapter.notifyDataSetChanged()
    }

    private fun initView() {
        binding.idTimeTv.typeface = FontCache.getRegularTypeface(this)
        binding.coursePlayProgress.setPressedColor(Color.WHITE)
            .setProgressValue(0L)
            .refresh()

        if (courseInfo != null) {
            Logger.log("devtrace:videoContent statPlay!")
            mPresenter.setCourse(courseInfo!!)
            mPresenter.loadAndPlay()

            val longSectionList: MutableList<CourseLongActionBean>? = courseInfo!!.longSectionList
            if (longSectionList != null) {
                // The first section is marked current before the adapter gets the list, so the
                // first row starts highlighted.
                if (longSectionList.size > 0) {
                    longSectionList[0].isCurrentPlay = true
                }
                setSectionList(longSectionList)
                // The controller gets the tables only after setSectionList has filled them.
                binding.videoView.controller?.setActionData(actionsByIndex, startPoints)
                actionAdapter.setList(longSectionList)
            }
            // Course types 5 and 6 hide the rope controls.
            if (courseInfo!!.type == 5 || courseInfo!!.type == 6) {
                binding.videoView.getController().hideRopeControls()
            }
        }
        binding.rvCourseActionList.layoutManager = LinearLayoutManager(this)
        binding.rvCourseActionList.adapter = actionAdapter
    }

    private fun setupListeners() {
        setupAdapterListener()
        bindControllerListeners()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupFoldViews() {
        // Touches on the folded half are forwarded to the player's seek area
        binding.videoChangePositionFold.setOnTouchListener { _, event ->
            binding.videoView.controller?.findViewById<View>(R.id.video_change_position)?.dispatchTouchEvent(event)
            // Returning true consumes every touch on the folded half, so only the forwarded copy
            // acts.
            true
        }

        // When the stored tip flag is true, the touch area shows and the help stays hidden. When
        // it is false, the help shows first, and pressing OK stores the flag.
        val showHelp = ServiceRegistry.getInstance().cache.isCoursePlayFoldControlTip()
        binding.groupFoldHelp.isVisible = !showHelp
        binding.groupFoldTouch.isVisible = showHelp
        binding.tvFoldHelp.click {
            binding.groupFoldHelp.isVisible = true
            binding.groupFoldTouch.isVisible = false
        }
        binding.tvFoldOk.click {
            binding.groupFoldHelp.isVisible = false
            binding.groupFoldTouch.isVisible = true
            if (!showHelp) {
                ServiceRegistry.getInstance().cache.setCoursePlayFoldControlTip(true)
            }
        }
    }

    fun bindControllerListeners() {
        // The controller's list action opens the section panel; a tap on the panel background
        // closes it.
        binding.videoView.controller?.setActionListListener {
            binding.groupCourseAction.visibility = View.VISIBLE
        }
        binding.sectionListBg.setOnClickListener {
            if (binding.groupCourseAction.isShown) {
                binding.groupCourseAction.visibility = View.GONE
            }
        }
        // Turning the link screen off marks it dismissed before closing the dialog, so the dismiss
        // callback does not unpause rope training.
        binding.videoView.controller?.setActionLinkScreenListener { isEnable ->
            if (isEnable) {
                showLinkScreen()
            } else {
                linkScreenDismissed = true
                linkScreenDialog?.dismiss()
            }
        }
    }

    fun setupAdapterListener() {
        // Tapping a section closes the panel and moves the highlight. It then seeks the presenter
        // to the section start in milliseconds (startPoint 90 becomes 90000) and shows the section
        // name on the controller.
        actionAdapter.setOnItemClickListener { adapter, _, position ->
            if (binding.groupCourseAction.isShown) {
                binding.groupCourseAction.visibility = View.GONE
            }
            actionAdapter.data.forEach {
                it.isCurrentPlay = false
            }
            val bean = actionAdapter.getItem(position)
            bean.isCurrentPlay = true
            actionAdapter.notifyDataSetChanged()
            mPresenter.changeIndex(position, bean.startPoint * 1000L)
            binding.videoView.controller?.setActionNameText(bean.sectionName)
        }
    }

    fun scheduleExit() {
        // After 200 ms, builds a record and posts its burn value with the course number,
        // currentMillis, source fields and course type, then finishes; a null record leaves the
        // activity open.
        ActivityStack.getInstance()
            .postDelayed({
                if (mPresenter != null) {
                    val bean = mPresenter.buildCourseRecord(false)
                    if (bean != null) {
                        val i = bean.burn
                        EventBus.getDefault().post(CourseFilterModels.FilterTagInfo(courseInfo!!.courseNo, mPresenter.currentMillis, sourceTag, sourceType, i, courseInfo!!.type))
                        finish()
                    }
                }
            }, 200L)
    }

    fun setSectionList(actionBeanList: List<CourseLongActionBean>?) {
        if (actionBeanList == null) {
            return
        }
        // All three tables are cleared, so a new list replaces the old entries instead of adding
        // to them.
        actionsByIndex.clear()
        startPoints.clear()
        cumulativeDurations.clear()

        var i = 0
        val size: Int = actionBeanList.size
        while (i < size) {
            val courseLongActionBean: CourseLongActionBean = actionBeanList.get(i)
            actionsByIndex[i] = courseLongActionBean
            startPoints.add(courseLongActionBean.startPoint * 1000L)
            val previousTotal: Long = totalDuration
            val durationSeconds: Int = courseLongActionBean.duration
            // For example, with totalDuration at 0, durations of 60 and 120 seconds push 60000 and
            // then 180000.
            totalDuration = previousTotal + (durationSeconds * 1000).toLong()
            cumulativeDurations.add(totalDuration)
            i++
        }
        binding.coursePlayProgress.setValues(cumulativeDurations).refresh()
    }

    private fun showLinkScreen() {
        // If the dialog is already showing, nothing happens.
        linkScreenDialog?.takeIf { it.isShowing }?.let { return }
        val transaction = supportFragmentManager.beginTransaction()
        this.supportFragmentManager.findFragmentByTag("CourseLinkScreenHelpFragment")?.let {
            transaction.remove(it)
        }

        // The dismiss callback resumes the player unless resumeSkipped is set and unpauses rope
        // training unless the link screen was turned off; it then clears resumeSkipped.
        linkScreenDialog = CourseActionLinkDialog.newInstance(getFoldPosition()) {
            if (!resumeSkipped) {
                mPresenter.resumePlayer()
            }
            if (!linkScreenDismissed) {
                binding.videoView.controller?.ropeModeControl?.setTrainPaused(false)
            }
            resumeSkipped = false
        }

        if (isFinishing || linkScreenDialog!!.isShowing) {
            return
        }
        // The player and rope training are paused while the dialog is open; the dismiss callback
        // undoes both.
        linkScreenDismissed = false
        mPresenter.pausePlayer()
        binding.videoView.controller?.ropeModeControl?.setTrainPaused(true)
        linkScreenDialog!!.show(supportFragmentManager, "CourseLinkScreenHelpFragment")
    }

    companion object {
        @JvmStatic
        fun start(context: Context, path: String?, course: CourseInfoBean?, type: Int) {
            val intent = Intent(context, CoursePlayLongActivity::class.java)
            // NEW_TASK lets a caller start this activity from a non-activity context; the extra
            // keys match the ones handleIntent reads.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("path", path)
            intent.putExtra("courses_model", course)
            intent.putExtra("course_from_Type", type)
            context.startActivity(intent)
        }
    }
}
