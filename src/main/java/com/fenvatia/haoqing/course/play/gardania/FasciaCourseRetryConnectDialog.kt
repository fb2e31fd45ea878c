/*
 * Shows a full-screen dialog that cannot be cancelled, telling the user the course connection
 * dropped, with an extra save notice when the played duration is long enough. newInstance puts the
 * duration and a starting fold offset into the arguments, which are read lazily. Layout follows
 * the fold through a ConstraintSet that moves the guideline "fold". From onCreateView until
 * onResume, useInitFold forces the argument offset. After that, fold and expand callbacks supply
 * the offset. The exit button runs the retry action or closes the dialog.
 */
package com.fenvatia.haoqing.course.play.gardania

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import com.fenvatia.scale.R
import com.fenvatia.haoqing.course.databinding.DialogFasciaCourseRetryConnectBinding
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment

class FasciaCourseRetryConnectDialog : BaseDialogFragment() {

    /**
     * Offset passed to setGuidelineEnd for the guideline "fold". 0 puts the guideline on the
     * layout's end edge.
     */
    private var foldPosition = 0
    /**
     * True from onCreateView until onResume. While it is set, refreshFoldLayout replaces
     * foldPosition with foldInitPosition, so fold callbacks made in that window do not take
     * effect.
     */
    private var useInitFold = false

    lateinit var binding: DialogFasciaCourseRetryConnectBinding


    /**
     * Falls back to 0 when there are no arguments or the key is absent, so the save tip stays
     * hidden.
     */
    private val coursePlayDuration: Int by lazy { arguments?.getInt(DURATION_ARG_KEY, 0) ?: 0 }
    /**
     * getInt without a default also returns 0 for a missing key.
     */
    private val foldInitPosition: Int by lazy { arguments?.getInt(FOLD_POSITION_ARG_KEY) ?: 0 }

    private var retryAction: (() -> Unit)? = null

    fun setRetryAction(action: (() -> Unit)?) {
        this.retryAction = action
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setFeatureNoTitle()
        binding = DialogFasciaCourseRetryConnectBinding.inflate(inflater, container, false)
        // Blocks the back key from dismissing. Together with setCanceledOnTouchOutside(false) in
        // onStart, only the exit button can close the dialog.
        isCancelable = false
        // The flag must be set and binding assigned before refreshFoldLayout runs. Otherwise the
        // first layout would skip the argument offset or return early on the uninitialized
        // binding.
        useInitFold = true
        refreshFoldLayout()
        return binding.root
    }

    override fun requestRestLayoutParams(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    /**
     * 初始化view
     */
    private fun initView() {
        binding.tvFasciaCourseConnectStatus.text =
            getString(R.string.fascia_course_play_disconnect_tip)

        // Divides by 60 and compares with 5. For example, 300 gives 5.0 and shows the save tip,
        // while 299 gives about 4.98 and hides it.
        val isRecord = coursePlayDuration / 60f >= 5
        if (isRecord) {
            binding.tvFasciaCourseConnectStatusDesc.visibility = View.VISIBLE
            binding.tvFasciaCourseConnectStatusDesc.text =
                getString(R.string.fascia_course_play_disconnect_save_tip)
        } else {
            binding.tvFasciaCourseConnectStatusDesc.visibility = View.GONE
        }

        // This runs the action, which must close the dialog. When no action is set, the dialog
        // dismisses itself.
        binding.tvFasciaCourseConnectExit.click {
            retryAction?.invoke() ?: dismiss()
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {

    }

    override fun onStart() {
        super.onStart()
        // Makes the window transparent, centred and match-parent in both directions so the layout
        // covers the whole screen.
        dialog?.window?.run {
            this.setBackgroundDrawableResource(android.R.color.transparent)
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            this.setWindowAnimations(R.style.dialog_anim_alph)
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun refreshFoldLayout() {
        // Fold callbacks can arrive before the view exists or after the state is invalid, so
        // nothing is touched then.
        if (checkStateInvalid() || !this::binding.isInitialized) {
            return
        }
        if (useInitFold) {
            foldPosition = foldInitPosition
        }
        // Copies the current constraints, moves only the guideline and writes them back, leaving
        // every other constraint as inflated.
        ConstraintSet().apply {
            clone(binding.root)
            setGuidelineEnd(R.id.fold, foldPosition)
            applyTo(binding.root)
        }
    }

    override fun onFoldDisplayExpand() {
        super.onFoldDisplayExpand()
        // Expanded means no fold offset, so the guideline returns to the end edge.
        foldPosition = 0
        refreshFoldLayout()
    }

    override fun onFoldDisplayFold(foldPosition: Int) {
        super.onFoldDisplayFold(foldPosition)
        this.foldPosition = foldPosition
        refreshFoldLayout()
    }

    override fun onResume() {
        super.onResume()
        // From here on, refreshFoldLayout keeps the offsets supplied by the fold callbacks instead
        // of the argument value.
        useInitFold = false
    }

    override fun resetScreenLayoutParams(isLand: Boolean) {
        if (isDestroy) {
            return
        }
        if (checkStateInvalid()) {
            return
        }
    }


    companion object {

        private const val DURATION_ARG_KEY = "FASCIA_COURSE_PLAY_DURATION"
        private const val FOLD_POSITION_ARG_KEY = "FOLD_POSITION"

        /**
         * Lets Java callers omit the action, which then defaults to null.
         */
        @JvmOverloads
        fun newInstance(
            coursePlayDuration: Int,
            foldInitPosition: Int,
            action: (() -> Unit)? = null
        ): FasciaCourseRetryConnectDialog {
            val args = Bundle()
            args.putInt(DURATION_ARG_KEY, coursePlayDuration)
            args.putInt(FOLD_POSITION_ARG_KEY, foldInitPosition)
            val dialog = FasciaCourseRetryConnectDialog()
            dialog.arguments = args
            // Stores the action as given; null means the exit button only dismisses the dialog.
            dialog.setRetryAction(action)
            dialog.setStyle(STYLE_NORMAL, R.style.BottomFullScreenDialogTheme2)
            return dialog
        }
    }
}
