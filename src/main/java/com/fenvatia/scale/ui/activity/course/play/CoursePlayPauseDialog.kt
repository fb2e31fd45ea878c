/*
 * Shows a full-screen, non-cancelable pause screen over course playback, with the current action's
 * name, a muted looping preview video, the overall completion percent and a segmented progress
 * bar. Everything it displays comes from the arguments bundle that newInstance fills, and lazy
 * fields read it back. onViewCreated runs initView, which arranges the layout for the orientation,
 * wires the buttons and starts the player, and then runs initData, which fills texts and the
 * progress view. The finish and continue callbacks are kept in plain fields, not in the bundle.
 * onDismiss releases the preview player.
 */
package com.fenvatia.scale.ui.activity.course.play

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.databinding.DialogCoursePlayPauseBinding
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.expendfunction.setTypefaceStyle
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.course.bean.CourseActionBean
import com.fenvatia.scale.ui.activity.course.view.ActionMemoDialog
import com.fenvatia.scale.ui.activity.target.PlaybackCallbackAdapter
import com.fenvatia.scale.ui.activity.target.TextureVideoPlayer
import com.fenvatia.scale.ui.dialog.BaseDialogFragment

/**
 * 课程暂停dialog
 */
class CoursePlayPauseDialog : BaseDialogFragment() {

    /**
     * Assigned in onCreateView. Because it is lateinit, touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vb: DialogCoursePlayPauseBinding

    /**
     * Run by the finish button. The dialog stays open, so closing it is left to the callback.
     */
    private var finishAction: (() -> Unit)? = null
    private var continueAction: (() -> Unit)? = null

    /**
     * Null when the key is missing or holds another type. In that case the action name, the
     * preview video and the memo are all skipped.
     */
    private val actionBean: CourseActionBean? by lazy {
        arguments?.getSerializable(ARG_ACTION_TIP) as? CourseActionBean
    }

    /**
     * Used as a prefix for the action's videoFile. The two strings are joined with no separator,
     * so any separator must already be part of one of them.
     */
    private val filePath: String by lazy {
        arguments?.getString(ARG_FILE_PATH) ?: ""
    }

    /**
     * Drives both the percent text and the choice of the rest-progress sentence in
     * getRestProgressDesc.
     */
    private val completePercent: Int by lazy {
        arguments?.getInt(ARG_COMPLETE_PERCENT) ?: 0
    }

    /** 课程总时长 */
    private val allDuration: Long by lazy {
        // The 1L fallback only applies when arguments is null. Bundle.getLong returns 0 for a
        // missing key, so a bundle without this key yields 0.
        arguments?.getLong(ARG_ALL_DURATION) ?: 1L
    }

    private val currentIndex: Int by lazy {
        // Same pattern: -1 only when arguments is null, otherwise 0 for a missing key. initData
        // passes currentIndex - 1 to the progress view, so a value of 3 reaches it as 2.
        arguments?.getInt(ARG_CURRENT_INDEX) ?: -1
    }

    /** 当前段落的进度 */
    private val currentProgress: Long by lazy {
        arguments?.getLong(ARG_CURRENT_PROGRESS) ?: 0L
    }

    private val paragraphArray: ArrayList<Long> by lazy {
        // A null list stored by newInstance comes back as null and falls through to an empty list.
        // The element type is not checked by the cast.
        arguments?.getSerializable(ARG_PARAGRAPH) as? ArrayList<Long> ?: arrayListOf()
    }

    private val isVertical: Boolean by lazy {
        // true only without arguments. A bundle missing the key gives false, which selects the
        // landscape layout.
        arguments?.getBoolean(ARG_ORIENTATION) ?: true
    }

    /**
     * Looked up in initView. It stays null if the layout has no view with that id, and then
     * setupPlayer and onDismiss do nothing.
     */
    private var player: TextureVideoPlayer? = null

    /**
     * Converted on first use, which is during applyLayout.
     */
    private val dp16: Int by lazy { DensityUtil2.dp2px(16f) }
    private val dp22: Int by lazy { DensityUtil2.dp2px(22f) }
    private val dp60: Int by lazy { DensityUtil2.dp2px(60f) }
    private val dp64: Int by lazy { DensityUtil2.dp2px(64f) }

    fun setFinishAction(action: (() -> Unit)?) {
        finishAction = action
    }

    fun setContinueAction(action: (() -> Unit)?) {
        continueAction = action
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Window features must be requested before the content view is set. DialogFragment sets
        // the content view in super.onActivityCreated, so this call has to come first.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        // Makes the window transparent and the size of the screen, hides the status bar with
        // sticky immersive mode, and fades in and out.
        dialog?.window?.run {
            setBackgroundDrawableResource(R.color.transparent)
            val p = attributes
            p.gravity = Gravity.CENTER
            p.width = WindowManager.LayoutParams.MATCH_PARENT
            p.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = p
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            setWindowAnimations(R.style.dialog_anim_alph)
        }
        // Together with setCancelable(false) in onCreateView, neither an outside tap nor the back
        // key closes the dialog. Only the continue button and outside code can.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        vb = DialogCoursePlayPauseBinding.inflate(inflater, container, false)
        setCancelable(false)
        return vb.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Errors from release are only printed, so super.onDismiss still runs and the fragment is
        // removed.
        try {
            player?.run {
                release()
                setOnVideoPlayingListener(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must come first: it applies the orientation layout and looks up the player
        // before initData fills the views.
        initView(view)
        initData()
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        vb.tvNextActionNameTitle.text = getString(R.string.course_current_action)
        // The percent is padded with a space on each side. For example, 45 is shown as " 45 ".
        vb.tvCoursePlayProgressDesc.text = " $completePercent "
        vb.tvCompleteDesc.text = getRestProgressDesc(completePercent)
        actionBean?.run {
            vb.tvNextActionName.text = name
        }
        // Each setter is chained and refresh is called last, so the bar redraws once with all
        // values set.
        vb.courseActionProgressView
            .setAllDuration(allDuration)
            .setParagraphs(paragraphArray)
            .setCurrentIndex(currentIndex - 1)
            .setCurrentProgress(currentProgress)
            .refresh()
    }

    private fun setupPlayer() {
        player?.run {
            // Sound off and looping on, so the preview repeats silently until onDismiss releases
            // it.
            setVolume(0f)
            setVideoMode(1)
            setLoop(true)

            // Playback starts only once the player reports that it is prepared, not right when
            // play is called.
            setOnVideoPlayingListener(object : PlaybackCallbackAdapter() {
                override fun onVideoPrepared() {
                    start()
                }
            })
            // play is posted to the player's message queue, so it runs after onViewCreated has
            // returned. With no actionBean, nothing is played.
            actionBean?.let { bean ->
                post { playPreviewVideo(this, this@CoursePlayPauseDialog, bean) }
            }
        }
    }

    private fun playPreviewVideo(mplayer: TextureVideoPlayer, dialog: CoursePlayPauseDialog, actionBean: CourseActionBean) {
        // Example: a filePath of "dir/" and a videoFile of "a.mp4" play "dir/a.mp4".
        mplayer.play(dialog.filePath + actionBean.videoFile)
    }

    private fun initView(view: View) {
        applyLayout()
        player = view.findViewById(R.id.player_preview_action)
        vb.tvCoursePlayProgressDesc.setTypefaceStyle()
        // Tapping the action row opens its memo. Finish and continue forward to the stored
        // callbacks.
        vb.layoutNextAction.click {
            showActionMemo()
        }
        vb.layoutFinishCourse.click {
            finishAction?.invoke()
        }
        vb.layoutContinueCourse.click {
            // Continue closes the dialog first and then calls the caller's action.
            dismiss()
            continueAction?.invoke()
        }
        setupPlayer()
    }

    private fun showActionMemo() {
        // Does nothing when there is no current activity or the bean has no memoUrl. The current
        // activity must be a FragmentActivity for the cast to succeed.
        val activity: Activity = ActivityStack.getInstance().currentActivity ?: return
        actionBean?.memoUrl?.let {
            ActionMemoDialog.show(activity as FragmentActivity, it)
        }
    }

    /**
     * Inclusive upper bounds: 50 gives desc1, 51 and 80 give desc2, 81 and above give desc3. Zero
     * and negative values give desc1.
     */
    private fun getRestProgressDesc(progress: Int): String {
        return if (progress <= 50) {
            getString(R.string.course_rest_progress_desc1)
        } else if (progress <= 80) {
            getString(R.string.course_rest_progress_desc2)
        } else {
            getString(R.string.course_rest_progress_desc3)
        }
    }

    /**
     * Runs before setupPlayer, while initView is building the screen. The layout is not reapplied
     * later, so rotating while the dialog is open keeps the first arrangement.
     */
    private fun applyLayout() {
        if (isVertical) {
            applyPortraitLayout()
        } else {
            applyLandscapeLayout()
        }
    }

    private fun applyPortraitLayout() {
        // Portrait: the progress bar gets 16dp margins on the sides and top, the next-action row
        // has no margins, and the progress text sits 22dp below its anchor.
        vb.courseActionProgressView.run {
            (layoutParams as? ConstraintLayout.LayoutParams)?.run {
                setMargins(dp16, dp16, dp16, 0)
                layoutParams = this
            }
        }

        vb.layoutNextAction.run {
            (layoutParams as? ConstraintLayout.LayoutParams)?.run {
                setMargins(0, 0, 0, 0)
                layoutParams = this
            }

        }

        vb.layoutCoursePlayProgressDesc.run {
            (layoutParams as? ConstraintLayout.LayoutParams)?.run {
                setMargins(0, dp22, 0, 0)
                layoutParams = this
            }

        }

        vb.coursePlayPauseRootView.run {
            // The ConstraintSet clones the current constraints, is edited, and is applied back.
            // Clearing the bottom anchor lets the next-action row hang below top_line against the
            // end edge. The progress text goes under the progress bar, and both buttons go under
            // the next-action row.
            ConstraintSet().apply {
                clone(vb.coursePlayPauseRootView)
                clear(R.id.layout_next_action, ConstraintSet.BOTTOM) // clear bottom constraint
                connect(R.id.layout_next_action, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END) // constrain end
                connect(R.id.layout_next_action, ConstraintSet.TOP, R.id.top_line, ConstraintSet.BOTTOM) // below top line

                connect(R.id.layout_course_play_progress_desc, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START) // constrain start
                connect(R.id.layout_course_play_progress_desc, ConstraintSet.TOP, R.id.course_action_progress_view, ConstraintSet.BOTTOM) // below progress view

                connect(R.id.layout_finish_course, ConstraintSet.START, R.id.layout_next_action, ConstraintSet.START) // constrain start
                connect(R.id.layout_finish_course, ConstraintSet.TOP, R.id.layout_next_action, ConstraintSet.BOTTOM) // below next action
                connect(R.id.layout_continue_course, ConstraintSet.TOP, R.id.layout_next_action, ConstraintSet.BOTTOM) // below next action
            }.applyTo(vb.coursePlayPauseRootView)
        }
    }

    private fun applyLandscapeLayout() {
        // Landscape: the margins are reset, and the next-action row gets a 64dp start margin.
        vb.courseActionProgressView.run {
            (layoutParams as? ConstraintLayout.LayoutParams)?.run {
                setMargins(0, 0, 0, 0)
                layoutParams = this
            }
        }

        vb.layoutNextAction.run {
            (layoutParams as? ConstraintLayout.LayoutParams)?.run {
                setMargins(dp64, 0, 0, 0)
                layoutParams = this
            }
        }

        vb.layoutCoursePlayProgressDesc.run {
            (layoutParams as? ConstraintLayout.LayoutParams)?.run {
                setMargins(0, 0, 0, 0)
                layoutParams = this
            }
        }

        vb.coursePlayPauseRootView.run {
            // The next-action row is pinned to the start and centred between the parent's top and
            // bottom, after its end anchor is cleared. The progress text and the finish button sit
            // to its right, and the continue button is pinned to the end below the progress text.
            ConstraintSet().apply {
                clone(vb.coursePlayPauseRootView)
                clear(R.id.layout_next_action, ConstraintSet.END) // clear end constraint
                connect(R.id.layout_next_action, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START) // constrain start
                connect(R.id.layout_next_action, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP) // view top match parent top
                connect(R.id.layout_next_action, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM) // view bottom match parent bottom

                connect(R.id.layout_course_play_progress_desc, ConstraintSet.START, R.id.layout_next_action, ConstraintSet.END) // constrain start
                connect(R.id.layout_course_play_progress_desc, ConstraintSet.TOP, R.id.layout_next_action, ConstraintSet.TOP) // align top

                connect(R.id.layout_finish_course, ConstraintSet.START, R.id.layout_next_action, ConstraintSet.END) // constrain start
                connect(R.id.layout_finish_course, ConstraintSet.TOP, R.id.layout_course_play_progress_desc, ConstraintSet.BOTTOM) // below progress desc

                connect(R.id.layout_continue_course, ConstraintSet.TOP, R.id.layout_course_play_progress_desc, ConstraintSet.BOTTOM) // below progress desc
                connect(R.id.layout_continue_course, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END) // constrain end
            }.applyTo(vb.coursePlayPauseRootView)
        }
    }

    companion object {
        private const val ARG_ACTION_TIP = "COURSE_ACTION_TIP"
        private const val ARG_FILE_PATH = "COURSE_FILE_PATH"
        private const val ARG_COMPLETE_PERCENT = "COURSE_COMPLETE_PERCENT"
        private const val ARG_ALL_DURATION = "COURSE_PROGRESS_ALL_DURATION"
        private const val ARG_PARAGRAPH = "COURSE_PROGRESS_PARAGRAPH"
        private const val ARG_CURRENT_INDEX = "COURSE_PROGRESS_CURRENT_INDEX"
        private const val ARG_CURRENT_PROGRESS = "COURSE_PROGRESS_CURRENT_PROGRESS"
        private const val ARG_ORIENTATION = "COURSE_ORIENTATION"

        @JvmOverloads
        fun newInstance(
            bean: CourseActionBean?,
            filePath: String,
            completePercent: Int,
            allDuration: Long,
            paragraphArray: ArrayList<Long>? = null,
            currentIndex: Int,
            currentProgress: Long,
            isVertical: Boolean,
            exitAction: (() -> Unit)? = null,
            continueAction: (() -> Unit)? = null): CoursePlayPauseDialog {
            val fragment = CoursePlayPauseDialog()
            val bundle = Bundle()
            bundle.putSerializable(ARG_ACTION_TIP, bean)
            bundle.putString(ARG_FILE_PATH, filePath)
            bundle.putInt(ARG_COMPLETE_PERCENT, completePercent)
            bundle.putLong(ARG_ALL_DURATION, allDuration)
            bundle.putInt(ARG_CURRENT_INDEX, currentIndex)
            bundle.putLong(ARG_CURRENT_PROGRESS, currentProgress)
            // A null list is stored as null. The paragraphArray field turns it into an empty list
            // when read.
            bundle.putSerializable(ARG_PARAGRAPH, paragraphArray)
            bundle.putBoolean(ARG_ORIENTATION, isVertical)
            fragment.arguments = bundle
            // Each wrapper lambda captures the nullable argument. A null action makes its button
            // tap do nothing.
            fragment.setFinishAction {
                if (exitAction != null) {
                    exitAction.invoke()
                }
            }
            fragment.setContinueAction {
                if (continueAction != null) {
                    continueAction.invoke()
                }
            }
            // Must be called before the dialog is created for the theme to apply, so it is set
            // here, before the fragment is returned.
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogTheme)
            return fragment
        }
    }
}
