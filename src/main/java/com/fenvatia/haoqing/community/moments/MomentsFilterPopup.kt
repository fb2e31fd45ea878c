/*
 * Drop-down popup offering two moments filters, coded 1 (composite) and 2 (time). It highlights
 * the entry matching the filterType it was built with. A tap on an entry sends that code to the
 * listener and closes the popup, and a tap on the root layout closes it without a callback.
 * getLayout inflates and binds the views, and showAsDropDown puts that layout in place as the
 * content view before showing.
 */
package com.fenvatia.haoqing.community.moments

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.setThrottledClickListener
import com.fenvatia.haoqing.community.R
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow

/**
 * 动态筛选条件popup
 */
class MomentsFilterPopup(context: Context, private val filterType: Int, private val listener: FilterCallback?) : AbstractPopupWindow(context), View.OnClickListener {

    private fun bindViews(contentView: View) {
        val rootLayout = contentView.findViewById<FrameLayout>(R.id.root_layout)
        val tvFilterComposite = contentView.findViewById<TextView>(R.id.tv_filter_composite)
        val tvFilterTime = contentView.findViewById<TextView>(R.id.tv_filter_time)
        rootLayout.setThrottledClickListener {
            dismiss()
        }
        // Only 1 or 2 highlights an entry; any other filterType leaves both unselected.
        tvFilterComposite.isSelected = filterType == 1
        tvFilterTime.isSelected = filterType == 2
        tvFilterComposite.setOnClickListener(this)
        tvFilterTime.setOnClickListener(this)
    }

    override fun getLayout(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.popu_bbs_dynamic_filter, null)
        bindViews(view)
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // With outside touch and focus enabled, touches outside the popup can close it.
        isOutsideTouchable = true
        isFocusable = true
        // 设置背景透明
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return view
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        // The layout is assigned as content right before showing, so the views are in place at
        // display time.
        contentView = layout
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    override fun isShowFullScreen(): Boolean {
        return false
    }

    /**
     * A null view or any other id does nothing. The listener is optional, but the popup still
     * closes after either entry is tapped.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_filter_composite -> {
                listener?.onFilterChanged(1)
                dismiss()
            }
            R.id.tv_filter_time -> {
                listener?.onFilterChanged(2)
                dismiss()
            }
        }
    }
}
