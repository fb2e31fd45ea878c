/*
 * Shows a centered guide dialog, built from DialogFasciaCourseExplainBinding, that closes when its
 * confirm text is tapped. onCreateView inflates the binding into vb. onViewCreated then wires the
 * click. resetScreenLayoutParams sizes the window as a transparent, centered box.
 */
package com.fenvatia.haoqing.gardania.guide

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.gardania.databinding.DialogFasciaCourseExplainBinding
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.DensityUtils
import kotlin.math.roundToInt

class GardaNiaCourseGuideDialog : BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = GardaNiaCourseGuideDialog()
    }

    /**
     * Assigned only in onCreateView, so any access before inflation throws
     * UninitializedPropertyAccessException; this is why initView runs from onViewCreated.
     */
    lateinit var vb: DialogFasciaCourseExplainBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setFeatureNoTitle()
        vb = DialogFasciaCourseExplainBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    private fun initView() {
        vb.tvConfirmFasciaCourseExplain.click {
            dismiss()
        }
    }

    override fun requestRestLayoutParams(): Boolean {
        return true
    }

    override fun resetScreenLayoutParams(isPullDown: Boolean) {
        // When checkStateInvalid reports true, the window keeps its current attributes.
        if (checkStateInvalid()) {
            return
        }
        dialog?.window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes.run {
                gravity = Gravity.CENTER
                width = widthValue
                // Height is 76% of the screen height, rounded to the nearest pixel, e.g. 2400 px
                // gives 1824.
                height =
                    (DensityUtils.getScreenHeight(BaseApplication.mContext) * 0.76f).roundToInt()
                // Writing the edited params back through the window setter is what applies the new
                // gravity and size.
                attributes = this
            }
        }
    }
}
