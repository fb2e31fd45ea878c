/*
 * Shows a centered dialog on a transparent background that contains the body-size description
 * layout. Its only control is the sure button, which closes it. Window gravity, size and animation
 * are set when the base dialog asks for its layout to be reset.
 */
package com.fenvatia.haoqing.bodysize

import com.fenvatia.scale.R

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.fenvatia.haoqing.bodysize.databinding.BodySizeDesBinding
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment

class BodySizeDesDialog : BaseDialogFragment() {
    override fun resetScreenLayoutParams(enable: Boolean) {
        super.resetScreenLayoutParams(enable)
        // This returns early when the base reports an invalid state. The dialog!! and window!!
        // assertions below rely on this guard.
        if (checkStateInvalid()) {
            return
        }

        val window: Window = dialog!!.window!!
        val windowLayoutParams = window.attributes
        windowLayoutParams.gravity = Gravity.CENTER
        windowLayoutParams.width = widthValue
        windowLayoutParams.height = heightValue
        window.setBackgroundDrawableResource(android.R.color.transparent)
        // The edited attributes are assigned back so that the window applies the new gravity,
        // width and height.
        window.attributes = windowLayoutParams
        window.setWindowAnimations(R.style.plan_calendar_dialog_anim)
    }

    override fun requestRestLayoutParams(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setFeatureNoTitle()
        val binding = BodySizeDesBinding.inflate(inflater, container, false)
        binding.tvSure.setOnClickListener { dismiss() }
        return binding.root
    }

}
