/*
 * Shows a drop-down with two filter choices, composite and time, and reports the pick to the
 * listener as 1 or 2. Each showAsDropDown inflates a fresh view through getLayout. bindViews then
 * marks the entry matching filterType as selected and wires the clicks. Tapping either entry or
 * the root layout dismisses the popup.
 */
package com.fenvatia.scale.ui.activity.community.moments

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.scale.R
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow as BaseDropDownPopup

class DynamicFilterPopup(
    context: Context,
    private val filterType: Int,
    private val listener: OnTargetSelectedListener?
) : BaseDropDownPopup(context), View.OnClickListener {

    /**
     * Only filterType 1 or 2 highlights an entry; any other value leaves both unselected. Tapping
     * the root layout closes the popup without calling the listener.
     */
    private fun bindViews(view: View) {
        val rootLayout = view.findViewById<FrameLayout>(R.id.root_layout)
        val tvFilterComposite = view.findViewById<TextView>(R.id.tv_filter_composite)
        val tvFilterTime = view.findViewById<TextView>(R.id.tv_filter_time)
        rootLayout.click { dismiss() }
        tvFilterComposite.isSelected = this.filterType == 1
        tvFilterTime.isSelected = this.filterType == 2
        tvFilterComposite.setOnClickListener(this)
        tvFilterTime.setOnClickListener(this)
    }

    override fun getLayout(): View {
        val view = LayoutInflater.from(this.context)
            .inflate(R.layout.popu_bbs_dynamic_filter, null)
        bindViews(view)
        // -2 is WRAP_CONTENT for both sizes. Outside-touchable plus focusable lets an outside tap
        // dismiss the popup, and ColorDrawable(0) gives it a transparent background.
        width = -2
        height = -2
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0))
        return view
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_filter_time -> {
                this.listener?.onTargetSelected(2)
                dismiss()
            }
            R.id.tv_filter_composite -> {
                this.listener?.onTargetSelected(1)
                dismiss()
            }
        }
        // Tracking runs on every click, including views with other ids, after the listener and
        // dismiss have run.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        // Sets a newly inflated content view on each show, so the selection reflects filterType
        // and the click listeners are bound again before display.
        setContentView(layout)
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }
}
