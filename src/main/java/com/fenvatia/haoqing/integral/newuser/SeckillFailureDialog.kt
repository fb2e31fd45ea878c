/*
 * Shows a non-cancelable, centred dialog after a failed exchange, in one of two text variants
 * chosen by a boolean. newInstance stores the flag in the fragment arguments, and isEnoughCredit
 * reads it back on first use. onCreateView inflates the layout, then onViewCreated calls initView
 * to bind the views, pick the texts and wire the two buttons. resetScreenLayoutParams separately
 * styles the dialog window's background, position, size and animation.
 */
package com.fenvatia.haoqing.integral.newuser

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import com.fenvatia.haoqing.integral.MyIntegralActivity

class SeckillFailureDialog : BaseDialogFragment() {

    private lateinit var ivClose: ImageView
    private lateinit var tvHint: TextView
    private lateinit var tvConfirm: TextView
    private lateinit var tvTitle: TextView
    private lateinit var tvStep2Content: TextView
    /**
     * Read lazily so the bundle set by newInstance is in place. A missing bundle or key yields
     * false, which selects the task-variant texts.
     */
    private val isEnoughCredit: Boolean by lazy { arguments?.getBoolean(ENOUGH_CREDIT_KEY, false) ?: false }


    companion object {
        @JvmStatic
        fun newInstance(enoughCredit: Boolean): SeckillFailureDialog {
            val fragment = SeckillFailureDialog()
            val args = Bundle()
            args.putBoolean(ENOUGH_CREDIT_KEY, enoughCredit)
            fragment.arguments = args
            return fragment
        }

        /**
         * The only key shared by newInstance (writer) and isEnoughCredit (reader). If the two
         * sides differ, the dialog always falls back to the task texts.
         */
        private const val ENOUGH_CREDIT_KEY = "enough_credit"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    @SuppressLint("StringFormatMatches")
    private fun initView(view: View) {
        ivClose = view.findViewById(R.id.iv_close)
        tvHint = view.findViewById(R.id.tv_hint)
        tvConfirm = view.findViewById(R.id.tv_confirm)
        tvTitle = view.findViewById(R.id.tv_title)
        tvStep2Content = view.findViewById(R.id.tv_step_2_content)

        // All four views branch on the same flag, so the title, step text, hint and button always
        // come from one variant: true gives the integral texts, false the task texts.
        tvTitle.setText(if (isEnoughCredit) R.string.new_user_exchange_failure_tips_receive_integral else R.string.new_user_exchange_failure_tips_do_task)
        tvStep2Content.setText(if (isEnoughCredit) R.string.new_user_exchange_failure_tips_step_2_integral_content else R.string.new_user_exchange_failure_tips_step_2_task_content)
        tvHint.setText(if (isEnoughCredit) R.string.new_user_exchange_failure_subtips_receive_integral else R.string.new_user_exchange_failure_subtips_do_task)
        tvConfirm.setText(if (isEnoughCredit) R.string.new_user_exchange_failure_tips_integral_action else R.string.new_user_exchange_failure_tips_task_action)

        // Close only dismisses and never navigates.
        ivClose.click {
            dismiss()
        }

        tvConfirm.click {
            // context here is the clicked view's context
            MyIntegralActivity.to(context)
            dismiss()
        }
    }

    override fun requestRestLayoutParams(): Boolean {
        return true
    }

    override fun resetScreenLayoutParams(isLandscape: Boolean) {
        if (checkStateInvalid()) {
            return
        }
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent)
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.CENTER
            layoutParams.width = widthValue
            layoutParams.height = heightValue
            window.attributes = layoutParams
            // isLandscape is not read, so the same width and height apply in both orientations.
            window.setWindowAnimations(R.style.dialog_anim_alph)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setFeatureNoTitle()
        // Back presses and outside touches do not close the dialog; only the two buttons in
        // initView dismiss it.
        isCancelable = false
        // Inflated with a null parent, so the root's layout params are dropped; the window size
        // comes from resetScreenLayoutParams instead.
        return LayoutInflater.from(lifecycleActivity).inflate(R.layout.dialog_seckill_failure, null)
    }
}
