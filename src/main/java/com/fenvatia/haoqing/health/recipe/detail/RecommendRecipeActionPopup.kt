/*
 * Shows a small drop-down with two actions and reports the tapped one through onActionSelected,
 * then closes itself. getLayout inflates the view, wires both clicks and sets the window's size
 * and touch behavior. showAsDropDown sets the content view from layout before the base class shows
 * the window.
 */
package com.fenvatia.haoqing.health.recipe.detail

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.scale.R
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow

/**
 * onActionSelected receives 0 for share and 1 for stop. It may be null.
 */
class RecommendRecipeActionPopup(context: Context, val onActionSelected: ((Int) -> Unit)?) :
    AbstractPopupWindow(context) {

    private fun initView(view: View) {
        val tvShareRecipe = view.findViewById<TextView>(R.id.tv_share_recommend_recipe)
        val tvStopRecipe = view.findViewById<TextView>(R.id.tv_stop_recommend_recipe)

        // Inside the lambda, this is the tapped view, and when matches it by identity. Either tap
        // dismisses the popup, even when there is no callback.
        batchViewOnClick(arrayOf<View>(tvShareRecipe, tvStopRecipe)) {
            when (this) {
                tvShareRecipe -> {
                    onActionSelected?.invoke(0)
                    dismiss()
                }

                tvStopRecipe -> {
                    onActionSelected?.invoke(1)
                    dismiss()
                }
            }
        }
    }

    override fun getLayout(): View {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.popu_recommend_recipe_action, null)
        initView(view)
        // The popup is sized to its content rather than to the anchor or the screen.
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Lets a tap outside the popup dismiss it. The transparent background keeps the content's
        // own drawing visible.
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return view
    }

    override fun isShowFullScreen(): Boolean {
        return false
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        // The content view has to be in place before super.showAsDropDown measures and shows the
        // window.
        contentView = layout
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }
}
