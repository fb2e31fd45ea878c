/*
 * Shows a centred dialog with a transparent window background, inflated from a fixed layout and
 * closed through its confirm view.
 */
package com.fenvatia.haoqing.health.diet.detail

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment

class FoodLightExplainPopDialog : BaseDialogFragment() {

    companion object Factory {
        fun newInstance() : FoodLightExplainPopDialog {
            return FoodLightExplainPopDialog()
        }
    }

    private fun initView(view: View) {
        view.findViewById<View>(R.id.layout_confirm).click {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setFeatureNoTitle()
        // Inflated with a null parent, so the root view's own layout params are not applied; the
        // window size is set in resetScreenLayoutParams.
        return LayoutInflater.from(activity).inflate(R.layout.dialog_food_light_explain_pop, null)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        initView(view)
    }


    override fun requestRestLayoutParams(): Boolean {
        return true
    }

    override fun resetScreenLayoutParams(force: Boolean) {
        // Changes the window only when the state check passes, the fragment is not destroyed and
        // the dialog has a window. Width and height come from getWidthValue and getHeightValue.
        if (!checkStateInvalid() && !isDestroy()) {
            val window = dialog?.window
            if (window != null) {
                window.setBackgroundDrawableResource(R.color.transparent)

                val windowParams = window.attributes
                windowParams.gravity = Gravity.CENTER
                windowParams.width = getWidthValue()
                windowParams.height = getHeightValue()
                window.attributes = windowParams
            }
        }
    }

}
