/*
 * Shows a title-less explanation dialog whose only action, the confirm button, dismisses it.
 * onCreateView inflates the binding, onViewCreated wires the click, and onActivityCreated then
 * sizes and centers the transparent-backed window relative to the screen.
 */
package com.fenvatia.scale.gardania.guide

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.databinding.DialogFasciaCourseExplainBinding
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.ui.dialog.BaseDialogFragment
import kotlin.math.roundToInt

class GardaNiaCourseGuideDialog : BaseDialogFragment() {

    lateinit var vb: DialogFasciaCourseExplainBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // 去除系统顶部标题
        val window = dialog?.window
        // Window features only apply before the window's content is set, so this stays ahead of
        // the super call.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        val window1 = dialog?.window

        // Centered, 80% of screen width and 76% of screen height
        window1?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                // On a 1080 by 2340 screen this gives 864 px wide and 1778 px high (1778.4
                // rounded).
                width = (DensityUtil2.getScreenWidth() * .8f).roundToInt()
                height = (DensityUtil2.getScreenHeight() * .76f).roundToInt()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // vb is lateinit, so any use before this line throws.
        vb = DialogFasciaCourseExplainBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Closing the dialog is the only behavior bound to the layout.
        vb.tvConfirmFasciaCourseExplain.click {
            dismiss()
        }
    }

    companion object {
        /**
         * Lets Java callers use GardaNiaCourseGuideDialog.newInstance().
         */
        @JvmStatic
        fun newInstance(): GardaNiaCourseGuideDialog {
            // Takes no arguments, so no Bundle is set on the fragment.
            return GardaNiaCourseGuideDialog()
        }
    }
}
