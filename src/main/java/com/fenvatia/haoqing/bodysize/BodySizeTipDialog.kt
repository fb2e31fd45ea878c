/*
 * Dialog that shows a picture and a description for one body girth, both picked by index from two
 * parallel arrays, with a button that closes it. The caller sets index before the view is created,
 * and onCreateView reads it only once. resetScreenLayoutParams lays out the window: centered,
 * sized by the base class's width and height values, with a transparent background and a shared
 * animation.
 */
package com.fenvatia.haoqing.bodysize

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.dialog.BaseDialogFragment
import com.fenvatia.haoqing.bodysize.databinding.BodySizeTipBinding

class BodySizeTipDialog : BaseDialogFragment() {
    var messageView: TextView? = null

    var dismissView: TextView? = null

    var bodyImageView: ImageView? = null

    /**
     * Must be 0 to 5 and set before onCreateView, because it indexes both girthIcons and
     * girthDescs; a value outside that range throws.
     */
    var index: Int = 0

    /**
     * Parallel to girthDescs, so the same position in each array describes the same girth; for
     * example, index 1 pairs the waist icon with the waist text.
     */
    private val girthIcons: IntArray = intArrayOf(
        R.drawable.body_girth_chest,
        R.drawable.body_girth_waist,
        R.drawable.body_girth_hip,
        R.drawable.body_girth_arm,
        R.drawable.body_girth_thigh,
        R.drawable.body_girth_calf
    )
    private val girthDescs: IntArray = intArrayOf(
        R.string.body_size_Chest_desc,
        R.string.body_size_Waist_desc,
        R.string.body_size_Hip_desc,
        R.string.body_size_Arm_desc,
        R.string.body_size_Thigh_desc,
        R.string.body_size_Calf_desc
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setFeatureNoTitle()
        val binding = BodySizeTipBinding.inflate(inflater, container, false)

        messageView = binding.tvMessage
        dismissView = binding.tvDismiss
        bodyImageView = binding.ivBody

        binding.tvMessage.text = resources.getString(girthDescs[index])
        binding.ivBody.setImageResource(girthIcons[index])

        binding.tvDismiss.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    override fun requestRestLayoutParams(): Boolean {
        return true
    }

    override fun resetScreenLayoutParams(isLandscape: Boolean) {
        super.resetScreenLayoutParams(isLandscape)
        // Skips the window changes when checkStateInvalid reports true; the non-null assertions
        // below rely on the dialog and its window existing.
        if (checkStateInvalid()) {
            return
        }

        //window
        val window = dialog!!.window!!;
        //Window params
        val wlp = window.attributes;
        wlp.gravity = Gravity.CENTER;
        wlp.width = getWidthValue();
        wlp.height = getHeightValue();
        //window color
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //window params
        window.attributes = wlp;
        //window anim
        window.setWindowAnimations(com.fenvatia.haoqing.res.common.R.style.plan_calendar_dialog_anim);
    }
}
