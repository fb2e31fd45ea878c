/*
 * Shows a centered dialog explaining one girth measurement. The index field selects both the
 * illustration and the description text from two parallel arrays. onCreateView reads index only
 * once, so callers must set it before the view is created. The window setup matches the
 * description dialog, and the dismiss button closes the dialog.
 */
package com.fenvatia.haoqing.bodysize

import com.fenvatia.scale.R

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.fenvatia.haoqing.bodysize.databinding.BodySizeTipBinding
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment

class BodySizeDialog : BaseDialogFragment() {


    var messageView: TextView? = null
    var dismissView: TextView? = null
    var bodyImage: ImageView? = null
    /**
     * This selects position 0 to 5 in both arrays. For example, 2 shows body_girth_hip together
     * with body_size_Hip_desc. Any value outside that range makes onCreateView throw
     * ArrayIndexOutOfBoundsException.
     */
    var index = 0
    private val girthImageIds = intArrayOf(
        R.drawable.body_girth_chest,
        R.drawable.body_girth_waist,
        R.drawable.body_girth_hip,
        R.drawable.body_girth_arm,
        R.drawable.body_girth_thigh,
        R.drawable.body_girth_calf,
    )
    /**
     * These entries must stay in the same order as girthImageIds, because both arrays are read
     * with the same index.
     */
    private val girthDescIds = intArrayOf(
        R.string.body_size_Chest_desc,
        R.string.body_size_Waist_desc,
        R.string.body_size_Hip_desc,
        R.string.body_size_Arm_desc,
        R.string.body_size_Thigh_desc,
        R.string.body_size_Calf_desc,
    )

    override fun resetScreenLayoutParams(enable: Boolean) {
        super.resetScreenLayoutParams(enable)
        // This returns early on an invalid state, which keeps the non-null assertions on dialog
        // and window below from failing.
        if (checkStateInvalid()) {
            return
        }
        val window: Window = dialog!!.window!!
        val windowLayoutParams = window.attributes
        windowLayoutParams.gravity = Gravity.CENTER
        windowLayoutParams.width = widthValue
        windowLayoutParams.height = heightValue
        window.setBackgroundDrawableResource(android.R.color.transparent)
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

        val binding = BodySizeTipBinding.inflate(inflater, container, false)
        messageView = view?.findViewById(R.id.tv_message)
        dismissView = view?.findViewById(R.id.tv_dismiss)
        bodyImage = view?.findViewById(R.id.iv_body)
        // The content is filled in through the binding only at creation time. Changing index after
        // the dialog is shown does not update the text or the image.
        binding.tvMessage.text = resources.getString(girthDescIds[index])
        binding.ivBody.setImageResource(girthImageIds[index])

        binding.tvDismiss.setOnClickListener { dismiss() }

        return binding.root
    }

}
