/*
 * Shows a drop-down with two filter options, coded 1 for composite and 2 for time, with the
 * current filterType marked as selected. Picking an option passes its code to filterListener and
 * closes the popup, while tapping the surrounding root layout only closes it. getLayout inflates
 * and configures the window. showAsDropDown sets layout as the content view before the superclass
 * shows it.
 */
package com.fenvatia.haoqing.community.moments

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow

class DynamicFilterPopup(context: Context, private val filterType: Int, private val filterListener: FilterListener?) : AbstractPopupWindow(context), View.OnClickListener {

    override fun getLayout(): View {
        val inflate = LayoutInflater.from(context).inflate(R.layout.popu_bbs_dynamic_filter, null)
        initView(inflate)
        // Wrap content so the window is sized to its options rather than the screen.
        this.width = ViewGroup.LayoutParams.WRAP_CONTENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        // A transparent background together with outside-touchable and focusable lets a tap
        // outside the window dismiss it.
        backgroundDrawable = ColorDrawable(0x00000000)
        return inflate
    }

    override fun isShowFullScreen(): Boolean {
        return false
    }

    private fun initView(root: View) {
        val layRoot = root.findViewById<FrameLayout>(R.id.root_layout)
        val tvFilterComposite = root.findViewById<TextView>(R.id.tv_filter_composite)
        val tvFilterTime = root.findViewById<TextView>(R.id.tv_filter_time)
        layRoot.click {
            dismiss()
        }
        // At most one option is selected; any other filterType leaves both unselected.
        tvFilterComposite.isSelected = filterType == 1
        tvFilterTime.isSelected = filterType == 2
        tvFilterComposite.setOnClickListener(this)
        tvFilterTime.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view or any other id does nothing and keeps the popup open.
        val id = v?.id
        if (id == R.id.tv_filter_composite) {
            filterListener?.onFilterChanged(1)
            dismiss()
        } else if (id == R.id.tv_filter_time) {
            filterListener?.onFilterChanged(2)
            dismiss()
        }
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        // The content view is set again on every show, before the superclass positions the window
        // under the anchor.
        contentView = layout
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }
}
