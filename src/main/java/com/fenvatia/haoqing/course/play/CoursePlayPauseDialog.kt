/*
 * Shows a course's pause screen as a full-screen dialog that the user cannot cancel. It holds a
 * muted, looping preview video of the current action, a segmented progress view, the completed
 * percentage with a matching message, and three buttons. Every companion factory funnels into
 * createFull, which packs the data into the arguments Bundle; the lazy properties read it back on
 * first use. Views are inflated in onCreateView, then laid out for the orientation flag and filled
 * in onViewCreated, and the player is released in onDismiss. Fold-display events move a guideline
 * and are passed on to any memo preview dialog opened from here.
 */
package com.fenvatia.haoqing.course.play

import com.fenvatia.haoqing.ui.ActivityStack
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import app.dialog.BaseDialogFragment
import com.fenvatia.haoqing.course.R
import com.fenvatia.haoqing.course.databinding.DialogCoursePlayPauseBinding
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean
import com.fenvatia.haoqing.ui.activity.target.TextureVideoPlayer
import com.fenvatia.haoqing.ui.activity.target.VideoPlayerListenerAdapter
import app.course.CourseActionPreviewDialog
import app.date.DensityUtils
import app.log2.CourseLogger
import app.ui.applyTypeface
import app.ui.setThrottledClickListener

class CoursePlayPauseDialog : BaseDialogFragment() {

    /**
     * Each lazy value reads the arguments Bundle once, on first access, so the arguments must
     * already be set; createFull sets them before returning the dialog.
     */
    val actionBean by lazy { readActionBean(this) }
    val filePath by lazy { readFilePath(this) }
    val completePercent by lazy { readCompletePercent(this) }
    val allDuration by lazy { readAllDuration(this) }

    /**
     * Holds the raw argument; initData lowers it by one before handing it to the progress view.
     */
    private val currentIndex by lazy { readCurrentIndex(this) }
    val currentProgress by lazy { readCurrentProgress(this) }
    val paragraphs by lazy { readParagraphs(this) }

    /**
     * Comes from the arguments, not from the device configuration, and selects the layout in
     * applyLayout.
     */
    private val isLandscape by lazy { readOrientation(this) }

    /**
     * createFull sets both fields to non-null wrappers. The finish button runs cancelCallback, and
     * the continue button runs dismissCallback after dismissing.
     */
    var cancelCallback: (() -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null

    /**
     * Holds the offset given at creation. foldPosition is the live value: fold events overwrite
     * it, and both applyFoldLayout and new memo dialogs read it.
     */
    private val foldPositionArg by lazy { readFoldPosition(this) }
    private var foldPosition = 0

    /**
     * Assigned in onCreateView; applyFoldLayout checks isInitialized so a fold event before
     * inflation does not touch it.
     */
    lateinit var vb: DialogCoursePlayPauseBinding
    /**
     * Looked up by id in bindViews and null before that, so every use goes through a safe call.
     */
    private var videoPlayer: TextureVideoPlayer? = null

    /**
     * Kept so that fold events can be forwarded; each showMemoDialog call replaces it with the new
     * instance.
     */
    private var memoDialog: CourseActionPreviewDialog? = null

    /**
     * Converted to pixels with the dialog's context, so they must only be read once the fragment
     * is attached.
     */
    private val margin16Dp by lazy { readMargin16Dp(this) }
    val margin22Dp by lazy { readMargin22Dp(this) }
    val margin60Dp by lazy { readMargin60Dp(this) }
    val margin64Dp by lazy { readMargin64Dp(this) }

    // True from onCreateView until the first onResume; the fold guideline then takes the position from the arguments
    private var layoutPending = false

    /**
     * Configures the player and loads the action video; bindViews must set videoPlayer first or
     * the whole block is skipped.
     */
    private fun setupVideoPlayer() {
        videoPlayer?.run {
            // The video is muted and looping, and the completion listener below calls replay as
            // well.
            this.setVolume(0f)
            this.setVideoMode(1)
            this.setLoop(true)
            setOnVideoPlayingListener(VideoPlayingListener(this))

            // post queues setDataSource on the view's message queue so it runs after the current
            // setup pass; no video loads when no action bean was passed.
            actionBean?.let { bean ->
                post {
                    playActionVideo(this, this@CoursePlayPauseDialog, bean)
                }
            }
        }
    }

    /**
     * Applies the orientation layout first, then finds the player, wires the three buttons and
     * finally sets up the video, which depends on the player lookup.
     */
    private fun bindViews(rootView: View) {
        applyLayout()
        videoPlayer = rootView.findViewById(R.id.player_preview_action)

        vb.tvCoursePlayProgressDesc.applyTypeface()
        // Each handler is a companion function that receives the dialog explicitly.
        vb.layoutNextAction.setThrottledClickListener {
            onNextActionClick(this@CoursePlayPauseDialog, it)
        }
        vb.layoutFinishCourse.setThrottledClickListener {
            onFinishCourseClick(this@CoursePlayPauseDialog, it)
        }
        vb.layoutContinueCourse.setThrottledClickListener {
            onContinueCourseClick(this@CoursePlayPauseDialog, it)
        }
        setupVideoPlayer()
    }

    /**
     * Places next action on the left with the description and buttons to its right, and clears the
     * progress view and description margins.
     */
    fun applyPortraitLayout() {
        val courseActionProgressView = vb.courseActionProgressView
        (courseActionProgressView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.setMargins(0, 0, 0, 0)
            courseActionProgressView.layoutParams = it
        }
        val layoutCoursePlayProgressDesc = vb.layoutCoursePlayProgressDesc
        (layoutCoursePlayProgressDesc.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.setMargins(0, 0, 0, 0)
            layoutCoursePlayProgressDesc.layoutParams = it
        }
        val rootView = vb.coursePlayPauseRootView
        // The set clones the current constraints, so only the links named here change. Clearing
        // END lets next action sit 64dp from the left edge, centred vertically; the description
        // starts at its end, and finish and continue sit below the description.
        ConstraintSet().apply {
            clone(rootView)
            clear(R.id.layout_next_action, ConstraintSet.END)
            connect(R.id.layout_next_action, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(R.id.layout_next_action, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(R.id.layout_next_action, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            setMargin(R.id.layout_next_action, ConstraintSet.START, margin64Dp)

            connect(
                R.id.layout_course_play_progress_desc, ConstraintSet.START, R.id.layout_next_action, ConstraintSet.END
            )
            connect(R.id.layout_course_play_progress_desc, ConstraintSet.TOP, R.id.layout_next_action, ConstraintSet.TOP)

            connect(R.id.layout_finish_course, ConstraintSet.START, R.id.layout_next_action, ConstraintSet.END)
            connect(R.id.layout_finish_course, ConstraintSet.TOP, R.id.layout_course_play_progress_desc, ConstraintSet.BOTTOM)

            connect(R.id.layout_continue_course, ConstraintSet.TOP, R.id.layout_course_play_progress_desc, ConstraintSet.BOTTOM)
            connect(R.id.layout_continue_course, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            applyTo(rootView)
        }
    }

    /**
     * Gives the progress view 16dp side and top margins and the description a 22dp top margin.
     */
    fun applyLandscapeLayout() {
        val courseActionProgressView = vb.courseActionProgressView
        (courseActionProgressView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.setMargins(margin16Dp, margin16Dp, margin16Dp, 0)
            courseActionProgressView.layoutParams = it
        }
        val layoutCoursePlayProgressDesc = vb.layoutCoursePlayProgressDesc
        (layoutCoursePlayProgressDesc.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.setMargins(0, margin22Dp, 0, 0)
            layoutCoursePlayProgressDesc.layoutParams = it
        }
        val rootView = vb.coursePlayPauseRootView
        // BOTTOM is cleared so next action hangs under top_line at the right edge. The description
        // moves under the progress view on the left, and finish and continue go below next action,
        // aligned with its start and end.
        ConstraintSet().apply {
            clone(rootView)
            clear(R.id.layout_next_action, ConstraintSet.BOTTOM)
            connect(R.id.layout_next_action, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(R.id.layout_next_action, ConstraintSet.TOP, R.id.top_line, ConstraintSet.BOTTOM)
            setMargin(R.id.layout_next_action, ConstraintSet.START, 0)

            connect(R.id.layout_course_play_progress_desc, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(R.id.layout_course_play_progress_desc, ConstraintSet.TOP, R.id.course_action_progress_view, ConstraintSet.BOTTOM)

            connect(R.id.layout_finish_course, ConstraintSet.START, R.id.layout_next_action, ConstraintSet.START)
            connect(R.id.layout_finish_course, ConstraintSet.TOP, R.id.layout_next_action, ConstraintSet.BOTTOM)

            connect(R.id.layout_continue_course, ConstraintSet.TOP, R.id.layout_next_action, ConstraintSet.BOTTOM)
            connect(R.id.layout_continue_course, ConstraintSet.END, R.id.layout_next_action, ConstraintSet.END)
            applyTo(rootView)
        }
    }

    /**
     * Opens a fresh memo preview as a child dialog at the current fold offset. Nothing opens when
     * there is no top activity or the action has no memoUrl.
     */
    fun showMemoDialog() {
        val top: Activity = ActivityStack.getInstance().getTopActivity() ?: return
        actionBean?.memoUrl?.let { url ->
            val tag = CourseActionPreviewDialog::class.java.simpleName
            val beginTransaction = childFragmentManager.beginTransaction()
            childFragmentManager.findFragmentByTag(tag)?.let {
                beginTransaction.remove(it)
            }
            CourseActionPreviewDialog.newInstanceWithFold(url, true, foldPosition)
                .also { memoDialog = it }
                .also {
                    // No show is attempted while the top activity is finishing.
                    if (!it.isShowing && !top.isFinishing) {
                        it.show(childFragmentManager, tag)
                    }
                }
        }
    }

    /**
     * Picks the layout from the argument flag, not from the live configuration.
     */
    fun applyLayout() {
        if (isLandscape) {
            applyLandscapeLayout()
        } else {
            applyPortraitLayout()
        }
    }

    /**
     * Moves the fold guideline so it ends foldPosition pixels from the edge, or 0 when expanded.
     * An early call only keeps the stored value for later.
     */
    private fun applyFoldLayout() {
        if (checkStateInvalid() || !this::vb.isInitialized) {
            return
        }
        // While layoutPending holds, the creation offset wins: an argument of 120 places the
        // guideline 120 px from the end, even if a fold event stored another value before
        // onResume.
        if (layoutPending) foldPosition = foldPositionArg
        val constraintSet = ConstraintSet()
        constraintSet.clone(vb.root)
        constraintSet.setGuidelineEnd(R.id.fold, foldPosition)
        constraintSet.applyTo(vb.root)
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        vb.tvNextActionNameTitle.text = getString(R.string.course_current_action)
        vb.tvCoursePlayProgressDesc.text = " $completePercent "
        vb.tvCompleteDesc.text = getCompleteDesc(completePercent)

        actionBean?.let {
            vb.tvNextActionName.text = it.name
        }

        // The index is lowered by one here, so a current lesson of 3 selects entry 2; when no
        // paragraphs were given the values list is empty.
        vb.courseActionProgressView
            .setMaxValue(allDuration)
            .setValues(paragraphs)
            .setCurrentIndex(currentIndex - 1)
            .setProgressValue(currentProgress)
            .invalidate()
    }

    /**
     * Picks the message by band: 0 to 50 gives the first, 51 to 80 the second and anything higher
     * the third, so 65 maps to the second message.
     */
    fun getCompleteDesc(completePercent: Int): String {
        return when {
            completePercent <= 50 -> {
                getString(R.string.course_rest_progress_desc1)
            }
            completePercent <= 80 -> {
                getString(R.string.course_rest_progress_desc2)
            }
            else -> {
                getString(R.string.course_rest_progress_desc3)
            }
        }
    }

    override fun requestRestLayoutParams(): Boolean {
        return true
    }

    override fun resetScreenLayoutParams(isRestore: Boolean) {
        super.resetScreenLayoutParams(isRestore)
        if (checkStateInvalid()) return
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyPortraitLayout()
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            applyLandscapeLayout()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Makes the window transparent and full-screen, centred, with a fade-style animation.
        val window = dialog?.window
        window?.run {
            setBackgroundDrawableResource(com.fenvatia.haoqing.base.view.R.color.transparent)
            val params: WindowManager.LayoutParams = attributes
            params.gravity = Gravity.CENTER
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = params
            // Hides the status bar and keeps the bars hidden after transient swipes.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            setWindowAnimations(com.fenvatia.haoqing.base.view.R.style.dialog_anim_alph)
        }
        // Together with isCancelable=false, this leaves the buttons as the only way out.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setFeatureNoTitle()
        vb = DialogCoursePlayPauseBinding.inflate(inflater, container, false)
        // The back key cannot close the dialog, so only the continue button dismisses it.
        isCancelable = false
        // Set before applyFoldLayout so the first layout takes the offset from the arguments;
        // onResume clears it.
        layoutPending = true
        applyFoldLayout()
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CourseLogger.info("课程播放   ---->>>>  暂停弹窗创建")
        bindViews(view)
        initData()
    }

    /**
     * Releases the player and detaches its listener so it stops replaying after the dialog goes
     * away.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // The try lets super.onDismiss run even if releasing the player throws.
        try {
            videoPlayer?.run {
                release()
                setOnVideoPlayingListener(null)
            }
            CourseLogger.info("课程播放   ---->>>>  暂停弹窗消失 暂停结束")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDismiss(dialog)
    }

    /**
     * An expanded display resets the guideline offset to 0 and passes the event on to any open
     * memo dialog.
     */
    override fun onFoldDisplayExpand() {
        super.onFoldDisplayExpand()
        foldPosition = 0
        applyFoldLayout()
        memoDialog?.onFoldDisplayExpand()
    }

    /**
     * A folded display stores the new offset, moves the guideline and forwards the position to the
     * memo dialog.
     */
    override fun onFoldDisplayFold(position: Int) {
        super.onFoldDisplayFold(position)
        foldPosition = position
        applyFoldLayout()
        memoDialog?.onFoldDisplayFold(position)
    }

    /**
     * togglePlay flips the play state, so the calls must pair. onStop pauses and sets this flag,
     * and onResume toggles back only when the flag is set; the first resume therefore does not
     * stop the video.
     */
    private var pausedByStop = false
    override fun onResume() {
        super.onResume()
        // From here on, fold events alone decide foldPosition.
        layoutPending = false
        if (pausedByStop) {
            pausedByStop = false
            videoPlayer?.togglePlay()
        }
    }
    override fun onStop() {
        super.onStop()
        pausedByStop = true
        videoPlayer?.togglePlay()
    }

    /**
     * Restarts the video on completion, on top of setLoop(true).
     */
    class VideoPlayingListener(val player: TextureVideoPlayer) : VideoPlayerListenerAdapter() {
        override fun onCompletion() {
            player.replay()
        }
    }

    /**
     * Bundle keys written by createFull and read by the lazy properties.
     */
    companion object {
        const val FILE_PATH_ARG = "COURSE_FILE_PATH"
        const val COMPLETE_PERCENT_ARG = "COURSE_COMPLETE_PERCENT"
        const val ALL_DURATION_ARG = "COURSE_PROGRESS_ALL_DURATION"
        const val PARAGRAPH_ARG = "COURSE_PROGRESS_PARAGRAPH"
        const val CURRENT_INDEX_ARG = "COURSE_PROGRESS_CURRENT_INDEX"
        const val CURRENT_PROGRESS_ARG = "COURSE_PROGRESS_CURRENT_PROGRESS"

        const val ORIENTATION_ARG = "COURSE_ORIENTATION"

        const val FOLD_POSITION_ARG = "FOLD_POSITION"

        const val ACTION_TIP_ARG = "COURSE_ACTION_TIP"

        private fun playActionVideo(
            player: TextureVideoPlayer,
            dialog: CoursePlayPauseDialog,
            bean: CourseActionBean
        ) {
            // The path is plain concatenation, so filePath must already end with any needed
            // separator.
            player.setDataSource(dialog.filePath + bean.videoFile)
        }

        private fun onNextActionClick(
            dialog: CoursePlayPauseDialog,
            it: View
        ) {
            dialog.showMemoDialog()
        }

        private fun onFinishCourseClick(
            dialog: CoursePlayPauseDialog,
            it: View
        ) {
            dialog.cancelCallback?.invoke()
        }

        private fun onContinueCourseClick(
            dialog: CoursePlayPauseDialog,
            it: View
        ) {
            // The dialog is dismissed before the callback is invoked.
            dialog.dismiss()
            dialog.dismissCallback?.invoke()
        }

        /**
         * Falls back to landscape only when there are no arguments; getBoolean returns false when
         * the key is absent.
         */
        private fun readOrientation(dialog: CoursePlayPauseDialog) =
            dialog.arguments?.getBoolean(ORIENTATION_ARG) ?: true

        /**
         * Yields an empty list when the value is absent, null or of another type; create stores
         * null here.
         */
        private fun readParagraphs(dialog: CoursePlayPauseDialog) =
            (dialog.arguments?.getSerializable(PARAGRAPH_ARG) as? ArrayList<Long>)
                ?: arrayListOf()

        private fun readActionBean(dialog: CoursePlayPauseDialog) =
            dialog.arguments?.getSerializable(ACTION_TIP_ARG) as? CourseActionBean

        /**
         * Falls back to 1 only when the arguments are null; a missing key gives 0.
         */
        private fun readAllDuration(dialog: CoursePlayPauseDialog) =
            dialog.arguments?.getLong(ALL_DURATION_ARG) ?: 1L

        private fun readCompletePercent(dialog: CoursePlayPauseDialog) =
            dialog.arguments?.getInt(COMPLETE_PERCENT_ARG) ?: 0

        /**
         * Yields -1 when there are no arguments, which initData then lowers to -2.
         */
        private fun readCurrentIndex(dialog: CoursePlayPauseDialog) =
            dialog.arguments?.getInt(CURRENT_INDEX_ARG) ?: -1

        private fun readCurrentProgress(dialog: CoursePlayPauseDialog) =
            dialog.arguments?.getLong(CURRENT_PROGRESS_ARG) ?: 0L

        private fun readMargin16Dp(dialog: CoursePlayPauseDialog) =
            DensityUtils.dp2px(dialog.context, 16f)

        private fun readMargin22Dp(dialog: CoursePlayPauseDialog) =
            DensityUtils.dp2px(dialog.context, 22f)

        private fun readMargin60Dp(dialog: CoursePlayPauseDialog) =
            DensityUtils.dp2px(dialog.context, 60f)

        private fun readMargin64Dp(dialog: CoursePlayPauseDialog) =
            DensityUtils.dp2px(dialog.context, 64f)

        /**
         * getString may return null, which becomes an empty prefix for the video path.
         */
        private fun readFilePath(dialog: CoursePlayPauseDialog) =
            dialog.arguments?.getString(FILE_PATH_ARG) ?: ""

        private fun readFoldPosition(dialog: CoursePlayPauseDialog) =
            dialog.arguments?.getInt(FOLD_POSITION_ARG) ?: 0

        /**
         * Builds the dialog without paragraphs or callbacks, so the progress view gets an empty
         * values list.
         */
        fun create(
            actionTip: CourseActionBean?,
            filePath: String,
            completePercent: Int,
            allDuration: Long,
            currentLesson: Int,
            currentProgress: Long,
            isLandscape: Boolean,
            foldPosition: Int
        ): CoursePlayPauseDialog {
            return createFull(
                actionTip,
                filePath,
                completePercent,
                allDuration,
                null,
                currentLesson,
                currentProgress,
                isLandscape,
                foldPosition
            )
        }

        /**
         * Like create, but passes the paragraph durations on to the progress view.
         */
        fun createWithParagraphs(
            actionTip: CourseActionBean?,
            filePath: String,
            completePercent: Int,
            allDuration: Long,
            paragraphs: ArrayList<Long>?,
            currentLesson: Int,
            currentProgress: Long,
            isLandscape: Boolean,
            foldPosition: Int
        ): CoursePlayPauseDialog {
            return createFull(
                actionTip,
                filePath,
                completePercent,
                allDuration,
                paragraphs,
                currentLesson,
                currentProgress,
                isLandscape,
                foldPosition
            )
        }

        /**
         * Adds the finish-button callback; dismissCallback stays null inside its wrapper.
         */
        fun createWithCallback(
            actionTip: CourseActionBean?,
            filePath: String,
            completePercent: Int,
            allDuration: Long,
            paragraphs: ArrayList<Long>?,
            currentLesson: Int,
            currentProgress: Long,
            isLandscape: Boolean,
            foldPosition: Int,
            cancelCallback: (() -> Unit)?
        ): CoursePlayPauseDialog {
            return createFull(
                actionTip,
                filePath,
                completePercent,
                allDuration,
                paragraphs,
                currentLesson,
                currentProgress,
                isLandscape,
                foldPosition,
                cancelCallback
            )
        }

        /**
         * Every field needed at display time goes into the Bundle except the callbacks, which are
         * held as plain fields.
         */
        fun createFull(
            actionTip: CourseActionBean?,
            filePath: String,
            completePercent: Int,
            allDuration: Long,
            paragraphs: ArrayList<Long>?,
            currentLesson: Int,
            currentProgress: Long,
            isLandscape: Boolean,
            foldPosition: Int,
            cancelCallback: (() -> Unit)? = null,
            dismissCallback: (() -> Unit)? = null
        ): CoursePlayPauseDialog {
            return CoursePlayPauseDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(ACTION_TIP_ARG, actionTip)
                    putString(FILE_PATH_ARG, filePath)
                    putInt(COMPLETE_PERCENT_ARG, completePercent)
                    putLong(ALL_DURATION_ARG, allDuration)
                    putInt(CURRENT_INDEX_ARG, currentLesson)
                    putLong(CURRENT_PROGRESS_ARG, currentProgress)
                    putSerializable(PARAGRAPH_ARG, paragraphs)
                    putBoolean(ORIENTATION_ARG, isLandscape)
                    putInt(FOLD_POSITION_ARG, foldPosition)
                }

                // The wrappers keep both fields non-null even when no callback is passed, so the
                // button handlers' safe calls always find a lambda.
                this.cancelCallback = {
                    cancelCallback?.invoke()
                }

                this.dismissCallback = {
                    dismissCallback?.invoke()
                }

                // The full-screen theme works together with the window settings in
                // onActivityCreated.
                setStyle(DialogFragment.STYLE_NORMAL, com.fenvatia.haoqing.base.view.R.style.FullScreenDialogTheme)
            }
        }
    }
}
