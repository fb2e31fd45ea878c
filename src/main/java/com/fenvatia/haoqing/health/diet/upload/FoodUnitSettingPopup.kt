/*
 * A popup offering two exclusive options, labelled by the first two itemArray entries, with the
 * entry at position marked selected. Picking one passes its index, 0 or 1, to the optional
 * callback and closes the popup. Tapping the surrounding root layout only closes it. The content
 * is inflated and wired anew on each drop-down show.
 */
package com.fenvatia.haoqing.health.diet.upload

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.R
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow

class FoodUnitSettingPopup(
    context: Context,
    private val position: Int,
    private val itemArray: Array<String>,
    private val doAction: ((Int) -> Unit)? = null
) : AbstractPopupWindow(context) {

    override fun getLayout(): View {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.popu_health_dynamic_filter, null)
        initView(contentView)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Outside touches and focus let the popup close when the user taps elsewhere. The
        // transparent drawable leaves the backdrop to the layout itself.
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return contentView
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        // Rebuilding here applies the size and touch settings from getLayout before showing.
        contentView = getLayout()
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    private fun initView(view: View) {
        val rootLayout = view.findViewById<FrameLayout>(R.id.root_layout)
        val tvComposite = view.findViewById<TextView>(R.id.tv_filter_composite)
        val tvTime = view.findViewById<TextView>(R.id.tv_filter_time)

        rootLayout.click {
            dismiss()
        }

        // itemArray needs at least two entries, or these lookups throw.
        tvComposite.text = itemArray[0]
        tvTime.text = itemArray[1]
        tvComposite.isSelected = position == 0
        tvTime.isSelected = position == 1
        tvComposite.click {
            // The callback runs before dismiss, so the caller sees the choice first.
            doAction?.invoke(0)
            dismiss()
        }
        tvTime.click {
            doAction?.invoke(1)
            dismiss()
        }
    }

}
