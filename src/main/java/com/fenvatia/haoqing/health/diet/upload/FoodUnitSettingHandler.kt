/*
 * Turns taps on an anchor view into a two-choice unit popup dropped below the unit label. The
 * chosen index is kept in defPosition, shown on the label and passed to the optional callback.
 */
package com.fenvatia.haoqing.health.diet.upload

import android.view.View
import android.widget.TextView
import com.fenvatia.haoqing.expendfunction.click
import app.date.DensityUtils

class FoodUnitSettingHandler(
    private val anchorView: View?,
    private val tvUnit: TextView,
    private val itemArray: Array<String>,
    private var defPosition: Int = 0,
    private val doAction: ((Int) -> Unit)? = null
) {

    private lateinit var unitPopup: FoodUnitSettingPopup

    private val showPopupAction: () -> Unit = {
        if (anchorView != null && itemArray.size == 2) {
            anchorView.click {
                // A fresh popup is built on each tap, so it highlights the latest defPosition.
                unitPopup = FoodUnitSettingPopup(anchorView.context, defPosition, itemArray) { index ->
                    defPosition = index
                    doAction?.invoke(index)
                    tvUnit.text = itemArray[index]
                }
                if (unitPopup.isShowing) {
                    unitPopup.dismiss()
                } else {
                    // The negative offset lifts the popup 10dp to overlap tvUnit's bottom.
                    val offsetY = -DensityUtils.dp2px(10f)
                    unitPopup.showAsDropDown(tvUnit, 0, offsetY)
                }
            }
        }
    }

    fun showPopup() {
        showPopupAction.invoke()
    }
}
