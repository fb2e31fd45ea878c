/*
 * Drop-down popup listing two unit labels, marking the one at selectedIndex as selected and
 * reporting a tap on either as index 0 or 1 through listener before it closes.
 */
package com.fenvatia.scale.ui.activity.health.diet.upload

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.fenvatia.scale.R
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.ui.dialog.BaseDropDownPopup

class FoodUnitSettingPopup(context: Context, private val selectedIndex: Int, private val itemArray: Array<String>, private val listener: ((Int) -> Unit)? = null) : BaseDropDownPopup(context) {
    
    override fun getLayout(): View {
        val rootView = LayoutInflater.from(context).inflate(R.layout.popu_bbs_dynamic_filter, null)
        initView(rootView)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.isOutsideTouchable = true
        this.isFocusable = true
        // A transparent background means only the inflated layout is visible, and with
        // isOutsideTouchable and isFocusable set, taps outside the popup close it.
        this.setBackgroundDrawable(ColorDrawable(0))
        return rootView
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        contentView = layout
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    private fun initView(rootView: View) {
        val rootLayout = rootView.findViewById<FrameLayout>(R.id.root_layout)
        val tvTime = rootView.findViewById<TextView>(R.id.tv_filter_time)
        val tvComposite = rootView.findViewById<TextView>(R.id.tv_filter_composite)

        // Tapping the surrounding root area closes the popup without calling listener, so the
        // current unit stays as it was.
        rootLayout.click { dismiss() }
        // itemArray needs at least two entries; index 0 fills tvComposite and index 1 fills
        // tvTime, matching the indices reported on tap.
        tvComposite.text = itemArray[0]
        tvTime.text = itemArray[1]
        
        tvComposite.isSelected = selectedIndex == 0
        tvTime.isSelected = selectedIndex == 1

        tvComposite.click {
            listener?.invoke(0)
            dismiss()
        }
        tvTime.click {
            listener?.invoke(1)
            dismiss()
        }
    }

}
