/*
 * A dialog fragment that shows the food light explanation layout with a single confirm control
 * that closes it. Its window override centres the dialog on a transparent background and sizes it
 * from widthValue and heightValue.
 */
package com.fenvatia.haoqing.health.diet.detail

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.BaseDialogFragment
import app.ui.setThrottledClickListener
import com.fenvatia.scale.R

class FoodLightExplainDialog : BaseDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setFeatureNoTitle()
        // Inflates with a null parent, so the layout's root size attributes are not applied. The
        // window size is set in resetScreenLayoutParams instead.
        return LayoutInflater.from(activity).inflate(R.layout.dialog_food_light_explain_pop, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.layout_confirm).setThrottledClickListener {
            dismiss()
        }
    }

    override fun requestRestLayoutParams(): Boolean {
        return true
    }

    override fun resetScreenLayoutParams(showKeyboard: Boolean) {
        // Leaves the window alone when the base class reports an invalid or destroyed state.
        if (checkStateInvalid() || isDestroy) return
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(com.fenvatia.haoqing.base.view.R.color.transparent)
            val lp = window.attributes
            lp.gravity = Gravity.CENTER
            lp.width = widthValue
            lp.height = heightValue
            window.attributes = lp
        }
    }

    companion object {
        fun newInstance(): FoodLightExplainDialog {
            return FoodLightExplainDialog()
        }
    }
}
