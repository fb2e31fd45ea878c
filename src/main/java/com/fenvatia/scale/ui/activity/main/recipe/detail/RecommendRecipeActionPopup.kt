/*
 * Shows a drop-down popup with two actions, share and stop, and reports the chosen one to the
 * caller as a numeric code. getLayout inflates the content, wires both clicks and sets
 * wrap-content size, outside-touch dismissal, focus and a transparent background. showAsDropDown
 * assigns that layout as content each time before the superclass positions it.
 */
package com.fenvatia.scale.ui.activity.main.recipe.detail

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fenvatia.scale.R
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.scale.ui.dialog.BaseDropDownPopup

/**
 * The listener may be null. Clicks then only dismiss the popup, and the codes sent are 0 for share
 * and 1 for stop.
 */
class RecommendRecipeActionPopup(context: Context, val onActionListener: ((Int) -> Unit)?) : BaseDropDownPopup(context) {

    private fun initView(view: View) {
        val tvShareRecipe = view.findViewById<TextView>(R.id.tv_share_recommend_recipe)
        val tvStopRecipe = view.findViewById<TextView>(R.id.tv_stop_recommend_recipe)
        // Inside the lambda, `this` is the clicked view, matched by identity against the two
        // TextViews.
        batchViewOnClick(arrayOf(tvShareRecipe, tvStopRecipe)) {
            when (this) {
                tvShareRecipe -> {
                    onActionListener?.invoke(0)
                    // The listener fires before dismissal, so the caller acts while the popup is
                    // still attached.
                    dismiss()
                }
                tvStopRecipe -> {
                    onActionListener?.invoke(1)
                    dismiss()
                }
            }
        }
    }

    override fun getLayout(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.popu_recommend_recipe_action, null)

        initView(view)

        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        // PopupWindow needs a background drawable for outside touches to dismiss it on older
        // platform versions, and transparent keeps the layout's own look.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return view
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        // Content is reassigned on every show, so the popup always displays the layout property.
        contentView = layout
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }
}
