package com.fenvatia.scale.ui.activity.healthsignin.home

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * The diet report button's tip on the check-in page (the class stands nowhere in the sources;
 * written from its caller, HealthSignInFragment): a text under the button, its count filled in where
 * the text takes one.
 */
class HealthSignInDietAnalysisPopup(private val context: Context) : PopupWindow(
    TextView(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
) {

    init {
        val text = contentView as TextView
        val padding = (8 * context.resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        text.setTextColor(Color.WHITE)
        setBackgroundDrawable(ColorDrawable(0xCC333333.toInt()))
        isOutsideTouchable = true
    }

    fun showTips(anchor: View, textRes: Int) {
        show(anchor, context.getString(textRes))
    }

    fun showTipsWithCount(anchor: View, textRes: Int, count: Int) {
        show(anchor, context.getString(textRes, count))
    }

    private fun show(anchor: View, tips: String) {
        (contentView as TextView).text = tips
        if (!isShowing) {
            showAsDropDown(anchor)
        }
    }
}
