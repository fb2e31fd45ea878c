/*
 * Shows a bottom-anchored dialog where the user edits a step count on an on-screen numeric
 * keyboard, and passes a positive result back through an IndexCallback. create() puts the starting
 * count in the arguments bundle and attaches the callback. onViewCreated underlines the guide
 * label, wires the three buttons and then calls setupKeyboard. The keyboard listener keeps
 * stepValue and the shown number in step. Going over the maximum shows a toast that is built once
 * and then reused, and shakes the number.
 */
package com.fenvatia.haoqing.health.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.date.DensityUtils
import app.dialog.BaseDialogFragment
import app.dialog4.IndexCallback
import display.DensityUtil
import com.fenvatia.haoqing.ui.view.keyboard.KeyboardListener
import app.locator.resolve
import app.logging.FileLogger
import jaldelio.JaldeLio
import app.ui.overlay.OverlayGuide
import app.ui.setThrottledClickListeners
import app.util7.ResourceUtils
import com.fenvatia.haoqing.health.databinding.DialogHealthEditStepRecordBinding
import com.fenvatia.haoqing.health.export.R
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.maiwidget.ui.toast.JaldeLioParams
import widget.toast.CustomToastStyle

class HealthEditStepRecordDialog : BaseDialogFragment() {
    private lateinit var binding: DialogHealthEditStepRecordBinding

    private var toast: Toast? = null
    private var toastMessage: TextView? = null
    private var callback: IndexCallback? = null
    /**
     * Read lazily from the arguments that create() sets; a missing bundle or key gives 0.
     */
    private val stepCount by lazy {
        arguments?.getInt(STEP_COUNT_KEY, 0) ?: 0
    }

    /**
     * Upper limit handed to the keyboard through setmMax and filled into the over-limit tip.
     */
    private val maxStep = 99999
    /**
     * Text typed so far; confirm parses it, so "0" or an unparseable value sends nothing to the
     * callback.
     */
    private var stepValue = "0"
    private var shakeAnimation: TranslateAnimation? = null
    /**
     * Shake distance in pixels; it stays 0 until setupKeyboard sets it from 5dp, just before the
     * animation is built.
     */
    private var shakeOffset = 0f
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setFeatureNoTitle()
        binding = DialogHealthEditStepRecordBinding.inflate(inflater, container, false)
        isCancelable = true
        return binding.root
    }

    /**
     * Reading a lateinit binding that was never assigned throws, so the error is logged and
     * teardown goes on. Clearing the callback stops the dialog holding the caller after its view
     * is gone.
     */
    override fun onDestroyView() {
        try {
            binding.tvStepRecord.clearAnimation()
        } catch (e: Exception) {
            FileLogger.logError("e: ${e.message}")
        }
        callback = null
        super.onDestroyView()
    }

    /**
     * The window attributes are read, edited and written back so the dialog sits at the bottom at
     * full width with content height.
     */
    override fun onStart() {
        // 设置背景
        dialog?.window?.setBackgroundDrawableResource(com.fenvatia.haoqing.base.view.R.color.transparent)
        // 获取参数并设置
        val layoutParams = dialog?.window?.attributes
        layoutParams?.apply {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // 重新设置参数
        dialog?.window?.attributes = layoutParams
        dialog?.window?.setWindowAnimations(com.fenvatia.haoqing.res.common.R.style.plan_calendar_dialog_anim)
        super.onStart()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Wraps the guide label so the whole text is drawn underlined in the skin blue color.
        val tvStepGuide = SpannableString(binding.tvStepOptGuide.text)
        tvStepGuide.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.setUnderlineText(true)
                ds.color = ResourceUtils.getAppColor(com.fenvatia.haoqing.resource.skin.R.color.skin_new_theme_blue)
            }
        }, 0, tvStepGuide.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvStepOptGuide.text = tvStepGuide

        // A single throttled handler serves three views and picks the branch by the clicked view,
        // which is the receiver.
        setThrottledClickListeners(arrayOf(binding.tvStepOptGuide, binding.tvCancel, binding.tvConfirm)) {
            when (this) {
                binding.tvStepOptGuide -> {
                    OverlayGuide.DEFAULT.resolve().showOverlayDialog(childFragmentManager)
                }

                binding.tvCancel -> {
                    this@HealthEditStepRecordDialog.dismiss()
                }

                binding.tvConfirm -> {
                    // 完成
                    stepValue.toIntOrNull()?.takeIf { it > 0 }?.let {
                        callback?.onIndexSelected(it)
                    }
                    this@HealthEditStepRecordDialog.dismiss()
                }
            }
        }

        setupKeyboard()
    }

    private fun setupKeyboard() {
        // Returns early when checkStateInvalid reports true, which leaves the keyboard without a
        // listener.
        if (checkStateInvalid()) return
        // The text view and the keyboard both start from the passed count, so they agree before
        // any key is pressed.
        stepValue = stepCount.toString()
        binding.tvStepRecord.setText(stepValue)
        binding.stepKeyboard.apply {
            setDefaultNum(stepCount.toFloat())
            setDecimalNum(0)
            setShowDot(false)
            // The keyboard is capped at maxStep; onOverMax below handles input past it.
            setmMax(maxStep.toFloat())
        }
        shakeOffset = DensityUtils.dpToPx(BaseApplication.mContext, 5f).toFloat()
        createShakeAnimation()

        binding.stepKeyboard.setKeyboardListener(object : KeyboardListener {
            override fun interceptInput(value: String): Boolean = false

            override fun onOverMax(f: Float) {
                if (checkStateInvalid()) return
                // With maxStep at 99999, that number fills the tip's format argument.
                var maxTipText: String = ResourceUtils.getFormattedString(R.string.health_input_limit_tip, maxStep)
                showTip(maxTipText)
                // 添加抖动
                binding.tvStepRecord.startAnimation(shakeAnimation)
            }

            override fun onClear() {
                if (checkStateInvalid()) return
                // Clearing resets to "0", which confirm treats as no entry.
                stepValue = "0"
                binding.tvStepRecord.setText(stepValue)
            }

            override fun onInputChanged(
                numStr: String,
                f: Float,
            ) {
                if (checkStateInvalid()) return
                // The keyboard's string is stored as it is; the float copy f is not used.
                stepValue = numStr
                binding.tvStepRecord.setText(stepValue)
            }
        })
    }

    /**
     * Example: 5dp at density 3 is 15px, so the view moves between -15 and +15. Each pass takes
     * 150 ms, and repeatCount 6 with REVERSE gives 7 passes, about 1050 ms in total.
     */
    private fun createShakeAnimation() {
        shakeAnimation =
            TranslateAnimation(-shakeOffset, shakeOffset, 0f, 0f).apply {
                duration = 150
                repeatCount = 6
                repeatMode = Animation.REVERSE
            }
    }

    /**
     * The first call builds and shows a centered toast and keeps its message TextView. Later calls
     * rewrite that text and show the same toast again. If the message view was not found, later
     * calls show nothing.
     */
    private fun showTip(message: String) {
        if (toast == null) {
            val cornerDrawable =
                ResourceUtils.getDrawable3(
                    com.fenvatia.haoqing.res.common.R.drawable.bg_black_80_corner_8,
                    null,
                )
            toast =
                JaldeLio.show(
                    JaldeLioParams(
                        message,
                        Toast.LENGTH_SHORT,
                        CustomToastStyle(
                            Gravity.CENTER,
                            DensityUtil.dpToPx(28f),
                            cornerDrawable,
                        ),
                    ),
                )
            toastMessage = toast?.view?.findViewById(android.R.id.message)
        } else {
            toastMessage?.let {
                it.text = message
                toast?.show()
            }
        }
    }

    companion object {
        const val STEP_COUNT_KEY = "STEP_COUNT"

        /**
         * Only the count goes into the arguments bundle; the callback is held as a field on this
         * instance.
         */
        @JvmStatic
        fun create(
            stepCount: Int,
            callback: IndexCallback?,
        ): HealthEditStepRecordDialog =
            HealthEditStepRecordDialog()
                .apply {
                    arguments =
                        Bundle().apply {
                            putInt(STEP_COUNT_KEY, stepCount)
                        }
                    setStyle(
                        DialogFragment.STYLE_NORMAL,
                        com.fenvatia.haoqing.base.view.R.style.BottomFullScreenDialogTheme
                    )
                }.apply {
                    this.callback = callback
                }
    }
}
