/*
 * Lets the user switch a food's unit between two labels: onClick only installs a click handler on
 * the anchor, and each later anchor tap builds a new drop-down popup under tvUnit that reports the
 * picked index back here.
 */
package com.fenvatia.scale.ui.activity.health.diet.upload

import android.view.View
import android.widget.TextView
import app.date.DensityUtils as DensityUtil2
import com.fenvatia.haoqing.expendfunction.click

class FoodUnitSettingHandler(private val anchorView: View?, private val tvUnit: TextView, private val itemArray: Array<String>, private var unitIndex: Int = 0, private val listener: ((Int) -> Unit)? = null) {
    private lateinit var unitPopup: FoodUnitSettingPopup

    private val windowSetFun = {
        if (anchorView != null && itemArray.size == 2) {
            anchorView.click {
                unitPopup = FoodUnitSettingPopup(anchorView.context, unitIndex, itemArray) {
                    // Kept so the next popup opens with this index marked as selected.
                    unitIndex = it
                    listener?.invoke(it)
                    tvUnit.text = itemArray[it]
                }
                if (unitPopup.isShowing) {
                    unitPopup.dismiss()
                } else {
                    unitPopup.showAsDropDown(tvUnit, 0, -DensityUtil2.dp2px(10f))
                }
            }
        }
    }

    fun onClick() {
        windowSetFun()
    }
}
