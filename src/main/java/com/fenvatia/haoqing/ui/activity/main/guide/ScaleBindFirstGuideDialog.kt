/*
 * Shows a one-button guide the first time a scale is bound. The dialog can only be closed by the
 * confirm button, because the back key and outside touches are both turned off. Its window is
 * transparent and full width, and it is pinned near the top of the screen. Each dismissal is also
 * reported to the analytics tracker.
 */
package com.fenvatia.haoqing.ui.activity.main.guide

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import com.fenvatia.scale.R
import com.fenvatia.scale.databinding.LayoutGuideScaleBindFirstBinding

class ScaleBindFirstGuideDialog : BaseDialogFragment() {
    lateinit var vb: LayoutGuideScaleBindFirstBinding

    companion object {
        @JvmStatic
        fun newInstance(): ScaleBindFirstGuideDialog {
            return ScaleBindFirstGuideDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        vb = LayoutGuideScaleBindFirstBinding.inflate(inflater, container, false)
        // Blocks the back key; outside touches are turned off separately in onActivityCreated.
        setCancelable(false)
        // Drops the title bar; a window feature must be requested before the dialog's content is
        // added.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        vb.tvConfirm.setOnClickListener(::onConfirmClick)
    }

    private fun onConfirmClick(view: View) {
        dismiss()
    }

    /**
     * Every dismiss call, including the one from the confirm button, is reported with true after
     * the dialog closes.
     */
    override fun dismiss() {
        super.dismiss()
        SensorsTracker.getInstance().trackGuideDismiss(true)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.run {
            setBackgroundDrawableResource(R.color.transparent)
            // The attributes are changed as a copy and then assigned back, so that the window
            // applies them.
            val lp = attributes
            lp.gravity = Gravity.TOP
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            // With gravity TOP this is a fraction of the screen height, so a 2000px screen puts
            // the dialog about 480px down.
            lp.verticalMargin = 0.24f
            attributes = lp
        }
        dialog?.setCanceledOnTouchOutside(false)
    }
}
