/*
 * Runs a full-screen player for a long course video split into sections. The course from the
 * intent goes to the presenter, which starts playback. Section start and end times are built once
 * and shared by the segmented progress bar, the video controller and the action list, where one
 * row is flagged as playing. Back presses lead to an exit dialog: past five minutes it completes
 * with a record, otherwise it sends a feedback event and finishes after a delay. A link-screen
 * help fragment pauses the presenter and rope control while it shows, and the activity stays
 * registered on EventBus from onCreate to onDestroy so a rope disconnect ends the course.
 */
package com.fenvatia.scale.ui.activity.course.play.longplay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.scale.databinding.ActivityCoursePlayLongNewBinding
import com.fenvatia.scale.logic.ropeble.RopeBleManager
import analytics2.SensorsTracker
import com.fenvatia.scale.rope.RopeEvents
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.course.CourseDataManager
import com.fenvatia.scale.ui.activity.course.CourseEvents
import com.fenvatia.scale.ui.activity.course.CourseUtils
import com.fenvatia.scale.ui.activity.course.bean.CourseInfoBean
import com.fenvatia.scale.ui.activity.course.bean.CourseLongActionBean
import com.fenvatia.scale.ui.activity.course.bean.CourseRecordBean
import com.fenvatia.scale.ui.activity.course.complete.CourseCompleteActivity
import com.fenvatia.scale.ui.activity.course.play.CourseLinkScreenHelpFragment
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.dialog.ConfirmDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber
import logging.Logger

class CoursePlayLongActivity : BaseMVPViewBindingActivity<CoursePlayLongPresenter, ActivityCoursePlayLongNewBinding>(), CoursePlayLongContract.View {
    private var courseInfo: CourseInfoBean? = null
    private var courseFromType = 0

    private var coursePath: String? = null
    private var exitDialog: ConfirmDialog? = null
    private var linkScreenHelpFragment: CourseLinkScreenHelpFragment? = null
    /**
     * When true, the help fragment's dismiss callback leaves presenter playback paused; the
     * callback clears it back to false every time it runs.
     */
    private var skipPresenterResume = false
    /**
     * Set when the controller switch closes the help screen, so the dismiss callback does not
     * unpause rope mode control; reset to false each time the fragment is shown.
     */
    private var linkScreenDismissed = false
    private var sensorsArray: Array<String>? = null
    private var courseName: String? = null
    private var sectionIndex = 0
    /**
     * Running total in milliseconds of all section durations, summed by initSectionProgress.
     */
    private var totalDuration: Long = 0
    /**
     * Cumulative end time of each section in milliseconds, in list order, for the segmented
     * progress bar.
     */
    private val sectionEndTimes = ArrayList<Long>()
    private val sectionActionMap = HashMap<Int, CourseLongActionBean>()
    /**
     * Start time of each section in milliseconds, taken from that section's own startPoint rather
     * than from the running total.
     */
    private val sectionStartTimes = ArrayList<Long>()

    private val actionAdapterLazy by lazy { ActionAdapter() }

    companion object {
        /**
         * 启动课程播放页面(长视频)
         */
        @JvmStatic
        fun start(context: Context, path: String?, courseInfoBean: CourseInfoBean?, fromType: Int) {
            // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context; the extra keys must
            // match the ones read in parseIntent.
            val intent = Intent(context, CoursePlayLongActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("path", path)
            intent.putExtra("courses_model", courseInfoBean)
            intent.putExtra("course_from_Type", fromType)
            context.startActivity(intent)
        }
    }


    /**
     * Builds a record with false and posts a FeedbackEvent with the elapsed time and calories
     * burned; if the presenter is null or returns no record, nothing is posted and the activity
     * stays open.
     */
    private fun sendRecordAndFinish() {
        if (mPresenter == null) {
            return
        }

        val record = mPresenter.createCourseRecordBean(false) ?: return

        val kcal = record.burn

        EventBus.getDefault().post(CourseEvents.FeedbackEvent(
                courseInfo!!.courseNo, mPresenter.currentTime, courseName, sectionIndex, kcal, courseInfo!!.type))
        finish()
    }

    override val context: Context
        get() = applicationContext

    override fun createPresenter(): CoursePlayLongPresenter = CoursePlayLongPresenter(this)


    /**
     * Example: durations 30 s and 45 s with startPoints 0 and 30 give start times [0, 30000] and
     * end times [30000, 75000]. A null list leaves every collection untouched.
     */
    private fun initSectionProgress(sections: List<CourseLongActionBean>?) {
        if (sections == null) return
        sectionActionMap.clear()
        sectionStartTimes.clear()
        sectionEndTimes.clear()

        for (i in sections.indices) {
            val s = sections[i]
            sectionActionMap[i] = s
            sectionStartTimes.add(s.startPoint * 1000L)
            totalDuration += (s.duration * 1000).toLong()
            sectionEndTimes.add(totalDuration)
        }

        binding.coursePlayProgress.setSectionEndTimes(sectionEndTimes).commit()
    }


    private fun parseIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        coursePath = intent.getStringExtra("path")
        courseFromType = intent.getIntExtra("course_from_Type", 0)
        // Only a CourseInfoBean extra sets courseInfo; otherwise it stays null and initView starts
        // no playback.
        if (intent.getSerializableExtra("courses_model") is CourseInfoBean) {
            courseInfo = intent.getSerializableExtra("courses_model") as CourseInfoBean
            courseInfo?.let {
                sensorsArray = arrayOf("course", it.courseNo, it.name)
                val typeName = CourseUtils.getTypeName(it.type)
                // The array is spread as varargs after the course type and source names.
                SensorsTracker.getInstance().trackCoursePlay(typeName, CourseUtils.getFromTypeName(courseFromType), *sensorsArray!!)
                Logger.log("casey", "courseplay activity sensorsArray:$sensorsArray")
            }
        }
    }

    /**
     * 显示退出课程的Dialog
     */
    private fun showExitDialog() {
        if (mPresenter == null) {
            return
        }
        // currentTime is divided by 60f, so 300 gives 5.0 and picks the normal title, while 299
        // gives about 4.98 and picks the too-short title.
        val title: String
        // Five minutes or more of exercise counts as a completed session
        if (mPresenter.currentTime / 60f >= 5) {
            title = getString(R.string.course_over_title_normal)
        } else {
            title = getString(R.string.course_over_title_toshort)
        }
        Timber.d("riley:exitExercise tiem:" + mPresenter.currentTime / 60f + " title:" + title)
        // Rebuilt whenever it is not showing, so the title matches the current time.
        if (exitDialog == null || !exitDialog!!.isShowing) {
            exitDialog = ConfirmDialog(this,
                    resources.getString(R.string.course_over_title), title)


            // Continue only dismisses; playback state is not touched here.
            exitDialog!!.setPositiveButton(getString(R.string.course_continue)) { dialog, which ->

                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }.setNegativeButton(getString(R.string.course_over_exercise)) { dialog, which ->
                dialog.dismiss()
                // Playback is stopped before either exit path runs.
                mPresenter.playWhenReady = false

                if (mPresenter.currentTime / 60f >= 5) {
                    val record = mPresenter.createCourseRecordBean(false)
                    // Completion is posted 10 ms later through ActivityStack instead of running
                    // inside the click handler.
                    ActivityStack.getInstance().postDelayed( { completeWithRecord(record) }, 10)

                } else {
                    // Under five minutes no completion record is built; the delayed path posts a
                    // feedback event and finishes.
                    finishWithDelay()
                    CourseDataManager.onExitCourse()
                }

                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
        }
        // The dialog is not shown while the activity is finishing or if it is already on screen.
        if (!isFinishing && exitDialog != null && !exitDialog!!.isShowing) {
            exitDialog!!.show()
        }
    }

    private fun completeWithRecord(record: CourseRecordBean) {
        onPlayComplete(record)
    }

    /**
     * 获取动作详情的Adapter
     */
    private val actionAdapter: ActionAdapter
        get() = actionAdapterLazy

    private fun initView() {
        binding.idTimeTv.typeface = FontUtils.getTypeface(this)

        // Index -1 means no section is highlighted until playback reports one.
        binding.coursePlayProgress.setCurrentIndex(-1).setProgress(0).commit()
        courseInfo?.let {
            Timber.d("riley:videoContent statPlay!")
            mPresenter.setCourse(it)
            mPresenter.startPlay()

            // When the course has no section list, section setup is skipped, but the RecyclerView
            // below still gets its adapter.
            val sections = it.longSectionList ?: return@let
            if (sections.size > 0) {
                sections[0].currentPlay = true
            }
            initSectionProgress(sections)
            // The controller gets the same map and start times as the progress bar, so both agree
            // on section boundaries.
            binding.videoView.controller?.setActionData(sectionActionMap, sectionStartTimes)
            actionAdapter.setList(sections)
        }

        binding.rvCourseActionList.layoutManager = LinearLayoutManager(this)
        binding.rvCourseActionList.adapter = actionAdapter

    }


    private fun setupListeners() {
        initAdapterListeners()
        bindListeners()
    }

    private fun showActionGroup() { binding.groupCourseAction.visibility = View.VISIBLE }

    private fun onLinkScreenToggle(isSwitchOpen: Boolean) {
        if (isSwitchOpen) {
            showLinkScreen()
        } else {
            linkScreenDismissed = true
            linkScreenHelpFragment?.let {
                it.dismiss()
            }
        }
    }

    /**
     * Returns early if the help fragment is already showing, so repeated toggles do not stack
     * copies.
     */
    private fun showLinkScreen() {
        if (linkScreenHelpFragment?.isShowing ?: false) {
            return
        }
        val ft = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag("CourseLinkScreenHelpFragment")?.let {
            ft.remove(it)
        }
        // The dismiss callback resumes the presenter unless skipPresenterResume is set, and
        // unpauses rope control unless the switch closed the screen.
        linkScreenHelpFragment = CourseLinkScreenHelpFragment.newInstance {
            if (!skipPresenterResume) {
                mPresenter.resumePlayback()
            }
            if (!linkScreenDismissed) {
                binding.videoView.controller?.ropeModeControl?.setPaused(false)
            }
            skipPresenterResume = false
        }

        // Showing the help screen pauses both the presenter and rope mode control.
        if (!isFinishing && linkScreenHelpFragment?.isShowing == false) {
            linkScreenDismissed = false
            mPresenter.pausePlayback()
            binding.videoView.controller?.ropeModeControl?.setPaused(true)
            linkScreenHelpFragment!!.show(supportFragmentManager, "CourseLinkScreenHelpFragment")
        }
    }

    private fun initAdapterListeners() {
        // Tapping a row closes the list overlay, moves the playing flag to that row and seeks to
        // startPoint in milliseconds, so a startPoint of 90 seeks to 90000.
        actionAdapter.setOnItemClickListener { _, _, position ->
            if (binding.groupCourseAction.isShown) {
                binding.groupCourseAction.visibility = View.GONE
            }

            actionAdapter.data.forEach { it.currentPlay = false }

            val model = actionAdapter.getItem(position)
            model.currentPlay = true
            actionAdapter.notifyDataSetChanged()

            mPresenter.seekToAction(position, model.startPoint * 1000L)

            binding.videoView.controller?.setActionName(model.sectionName)
        }
    }

    private fun bindListeners() {
        binding.videoView.controller?.setActionListListener {
            showActionGroup()
        }

        binding.sectionListBg.setOnClickListener { v ->
            if (binding.groupCourseAction.isShown) {
                binding.groupCourseAction.visibility = View.GONE
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        binding.videoView.controller?.setActionLinkScreenListener { isSwitchOpen ->
            onLinkScreenToggle(isSwitchOpen)
        }
    }

    /**
     * Sends the record and finishes 200 ms later, posted through ActivityStack.
     */
    private fun finishWithDelay() {
        ActivityStack.getInstance().postDelayed({sendRecordAndFinish()}, 200)
    }





    /**
     * The first back press closes an open section list; only when it is hidden does back open the
     * exit dialog.
     */
    override fun onBackPressed() {
        if (binding.videoView.controller != null && binding.groupCourseAction.isShown) {
            binding.groupCourseAction.visibility = View.GONE
        } else {
            showExitDialog()
        }
    }

    override fun onPause() {
        super.onPause()
        mPresenter.pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        // While the help fragment is visible, playback stays paused; its dismiss callback resumes
        // it instead.
        if (linkScreenHelpFragment?.isShowing ?: false) {
            return
        }
        mPresenter.resumePlayback()
    }


    override fun showRealTime(timeStr: String, currentTime: Int) {
        binding.idTimeTv.text = timeStr
    }

    override fun onProgress(progress: Long, duration: Long) {
        binding.coursePlayProgress.setDuration(duration).setProgress(progress).commit()
    }

    override fun onProgressIndex(index: Int) {
    }

    /**
     * Indexes past the end of the list are ignored; otherwise only the given row is flagged as
     * playing.
     */
    override fun updateAction(index: Int) {
        if (index >= actionAdapter.data.size) {
            return
        }
        for (courseLongActionBean in actionAdapter.data) {
            courseLongActionBean.currentPlay = false
        }
        actionAdapter.getItem(index).currentPlay = true
        actionAdapter.notifyDataSetChanged()
    }

    override val playerView: LongPlayerView
        get() = binding.videoView

    /**
     * With a connected rope device, the controller shows rope control using the record's finish
     * flag and the activity stays open. Without one, the complete screen opens, PlayCompleteEvent
     * is posted and the activity finishes.
     */
    override fun onPlayComplete(courseRecordBean: CourseRecordBean?) {
        if (binding.videoView.controller != null && RopeBleManager.instance.connector.device != null && RopeBleManager.instance.isConnected(RopeBleManager.instance.connector.device)) {
            binding.videoView.controller.showRopeControl(courseRecordBean?.isFinish == 1)
        } else {
            CourseCompleteActivity.goActivity(this, courseFromType, courseRecordBean)
            EventBus.getDefault().post(CourseEvents.PlayCompleteEvent(courseRecordBean?.isFinish == 1))
            finish()
        }
    }

    override fun onControlVisible(visible: Int) {
        binding.ivBack.visibility = visible
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
        // Rope control is reset after the presenter is torn down; unregistering stops further
        // disconnect events from reaching this activity.
        if (binding.videoView != null && binding.videoView.controller != null) {
            binding.videoView.controller.resetRopeControl()
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    @Subscribe
    fun onRopeCourseDisconnectEvent(event: RopeEvents.DisconnectEvent) {
        // A rope disconnect ends the course through the same delayed feedback path as a short
        // exit.
        finishWithDelay()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature and full-screen flags are set before super.onCreate, because
        // requestWindowFeature must come before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        // The intent is parsed before initView, since initView needs courseInfo; listeners are
        // wired after the adapter is attached.
        parseIntent(intent)
        initView()
        setupListeners()
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }
}
