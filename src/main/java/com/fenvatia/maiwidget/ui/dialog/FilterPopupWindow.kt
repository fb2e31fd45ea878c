/*
 * Shows a two-choice drop-down popup and reports which entry the user tapped. On each
 * showAsDropDown call, getLayout inflates fresh content and fills both entries from the
 * constructor texts. It marks the entry matching selectedOption as selected and makes this popup
 * the click handler for both. onClick passes the tapped entry's text, not its option number, to
 * the optional listener and then dismisses the popup.
 */
package com.fenvatia.maiwidget.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fenvatia.maiwidget.R

class FilterPopupWindow(context: Context, private val firstText: String, private val secondText: String, private val selectedOption: Int, private val listener: OnFilterSelectedListener?) : AbstractPopupWindow(context), View.OnClickListener {

    companion object {
        /**
         * 第一个选项
         */
        @JvmField
        val OPTION_ONE: Int = 1

        /**
         * 第二个选项
         */
        @JvmField
        val OPTION_TWO: Int = 2
    }

    private fun bindViews(view: View) {
        val tv1 = view.findViewById<TextView>(R.id.tv_filter_1)
        val tv2 = view.findViewById<TextView>(R.id.tv_filter_2)

        tv1.setText(firstText)
        tv2.setText(secondText)

        // An option other than OPTION_ONE or OPTION_TWO, such as 0, leaves neither entry selected.
        tv1.setSelected(selectedOption == OPTION_ONE)
        tv2.setSelected(selectedOption == OPTION_TWO)

        tv1.setOnClickListener(this)
        tv2.setOnClickListener(this)
    }

    override fun getLayout(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_popu_filter, null)
        bindViews(view)

        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
        // Outside touches, focus and a transparent background drawable together let a tap outside
        // the popup dismiss it.
        setOutsideTouchable(true)
        setFocusable(true)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return view
    }

    override fun onClick(v: View?) {
        val id = v?.id
        // A view with any other id, or a null view, is ignored and the popup stays open.
        if (id == R.id.tv_filter_1) {
            listener?.onFilterSelected(firstText)
            dismiss()
        } else if (id == R.id.tv_filter_2) {
            listener?.onFilterSelected(secondText)
            dismiss()
        }
    }

    override fun showAsDropDown(anchor: View?, xOff: Int, yOff: Int, gravity: Int) {
        // Content is rebuilt on every show, so the texts and selection always come from the
        // constructor values.
        setContentView(getLayout())
        super.showAsDropDown(anchor, xOff, yOff, gravity)
    }

    interface OnFilterSelectedListener {
        fun onFilterSelected(text: String)
    }
}
