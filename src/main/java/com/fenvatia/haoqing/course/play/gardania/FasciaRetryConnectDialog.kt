/*
 * Shows a non-cancelable full-screen dialog that tells the user the connection dropped during a
 * course and offers an exit button. The factory packs a play duration and a fold position into the
 * arguments and sets the style; the fragment reads them back lazily. The extra description line is
 * shown only when the duration divided by 60 reaches 5. A fold guideline is laid out first from
 * the argument value, then from fold and expand callbacks. Exit runs the supplied callback, or
 * dismisses when there is none.
 */
package com.fenvatia.haoqing.course.play.gardania

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible

import app.dialog.BaseDialogFragment
import com.fenvatia.haoqing.course.R
import com.fenvatia.haoqing.course.databinding.DialogFasciaCourseRetryConnectBinding
import app.ui.setThrottledClickListener

/**
 * 筋膜枪课程弹出连接失败弹窗
 */
class FasciaRetryConnectDialog : BaseDialogFragment() {

    /**
     * newInstance delegates to newInstanceWithCallback with a null callback, so both paths build
     * the same arguments and style.
     */
    companion object FasciaRetryConnectDialogFactory {
        const val ARG_PLAY_DURATION = "FASCIA_COURSE_PLAY_DURATION"
        const val ARG_FOLD_POSITION = "FOLD_POSITION"

        @JvmStatic
        fun newInstance(playDuration: Int, foldPosition: Int): FasciaRetryConnectDialog =
            newInstanceWithCallback(playDuration, foldPosition)

        @JvmStatic
        fun newInstanceWithCallback(playDuration: Int, foldPosition: Int, callback: (() -> Unit)? = null): FasciaRetryConnectDialog = FasciaRetryConnectDialog().apply {
            arguments = Bundle().apply {
                putInt(ARG_PLAY_DURATION, playDuration)
                putInt(ARG_FOLD_POSITION, foldPosition)
            }
            setOnExitListener(callback)
            setStyle(STYLE_NORMAL, com.fenvatia.haoqing.base.view.R.style.BottomFullScreenDialogTheme2)
        }
    }

    lateinit var vb: DialogFasciaCourseRetryConnectBinding//ViewBinding
    /**
     * Missing arguments give 0, which keeps the description line hidden.
     */
    val playDuration: Int by lazy { arguments?.getInt(ARG_PLAY_DURATION, 0) ?: 0 }
    private val foldPosition: Int by lazy { arguments?.getInt(ARG_FOLD_POSITION) ?: 0 }

    /**
     * Distance from the layout's end for the fold guideline; expand resets it to 0 and fold sets
     * it to the reported position.
     */
    private var foldOffset = 0
    /**
     * True from onCreateView until onResume; while set, each layout pass uses the argument fold
     * position instead of foldOffset.
     */
    private var pendingFoldLayout = false
    private var onExitListener: (() -> Unit)? = null

    private fun onExitClick(view: View) {//退出课程
        // invoke returns Unit, which is non-null, so dismiss runs only when no listener is set; a
        // set listener must close the dialog itself.
        onExitListener?.invoke() ?: dismiss()
    }

    private fun updateFoldLayout() {
        if (checkStateInvalid()) {
            return
        }

        // Fold callbacks can arrive before onCreateView inflates the binding, so this avoids
        // reading an uninitialized lateinit.
        if (!this::vb.isInitialized) {
            return
        }

        if (pendingFoldLayout) {
            // While pending, any offset from a fold callback is replaced; an argument of 120 gives
            // a guideline end of 120 on the first layout.
            foldOffset = foldPosition
        }

        // Cloning the current constraints means only the guideline end changes when they are
        // applied back.
        val params = ConstraintSet()
        params.clone(vb.root)
        params.setGuidelineEnd(R.id.fold, foldOffset)
        params.applyTo(vb.root)
    }

    private fun initData() {

    }

    private fun initView() {
        vb.tvFasciaCourseConnectStatus.setText(getString(R.string.fascia_course_play_disconnect_tip))
        // Float division keeps the threshold exact: 300 gives 5.0 and shows the line, 299 gives
        // about 4.98 and hides it.
        if (playDuration / 60F >= 5F) {
            vb.tvFasciaCourseConnectStatusDesc.isVisible = true
            vb.tvFasciaCourseConnectStatusDesc.text = getString(R.string.fascia_course_play_disconnect_save_tip)
        } else {
            vb.tvFasciaCourseConnectStatusDesc.isVisible = false
        }

        vb.tvFasciaCourseConnectExit.setThrottledClickListener { onExitClick(it) }
    }

    fun setOnExitListener(onExitListener: (() -> Unit)?) {
        this.onExitListener = onExitListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setFeatureNoTitle()
        vb = DialogFasciaCourseRetryConnectBinding.inflate(inflater, container, false)
        // Back press cannot dismiss; only the exit button closes it.
        isCancelable = false
        // Set before the layout call so the first pass takes the argument value.
        pendingFoldLayout = true
        updateFoldLayout()
        return vb.root
    }

    override fun onFoldDisplayExpand() {
        super.onFoldDisplayExpand()
        foldOffset = 0
        updateFoldLayout()
    }

    override fun onFoldDisplayFold(position: Int) {
        super.onFoldDisplayFold(position)
        foldOffset = position
        updateFoldLayout()
    }

    override fun onResume() {
        super.onResume()
        // From here on, only fold and expand callbacks decide the offset.
        pendingFoldLayout = false
    }

    override fun onStart() {
        super.onStart()

        // Transparent background and match-parent size let the layout fill the screen; with
        // outside touches also ignored, the exit button is the only way out.
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)

            attributes.apply {
                gravity = Gravity.CENTER
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                attributes = this
            }

            setWindowAnimations(com.fenvatia.haoqing.base.view.R.style.dialog_anim_alph)
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun requestRestLayoutParams(): Boolean = true

    override fun resetScreenLayoutParams(fullScreen: Boolean) {
        if (isDestroy()){
            return
        }

        if (checkStateInvalid()) {
            return
        }
    }
}
