/*
 * Lets a text view switch between exactly two unit names through a drop-down popup below it.
 * performClick attaches a click listener to the anchor, and each click builds a fresh UnitPopup
 * showing the current selection. A choice stores the new index, calls onSelected and writes the
 * chosen name into unitView.
 */
package app.ui.popup

import android.view.View
import android.widget.TextView
import app.ui.setThrottledClickListener
import display.DensityUtil

/**
 * 简化版计量单位通用工具，仅支持 2 个单位的切换。
 *
 * 提供给 [anchorView] 、[unitView] 、[units] 即可（可选参数：[selectedIndex] 和 [onSelected] ）
 *
 * 如果不是 2 个单位时，不绑定点击。
 */
class UnitPicker (
    private val anchorView : View?,
    private val unitView : TextView,
    private val units : Array<String>,
    private var selectedIndex : Int = 0,
    private val onSelected : ((Int) -> Unit)? = null) {
    private var popup: UnitPopup? = null
    private val clickAction: () -> Unit = clickAction@{
        if (anchorView == null) return@clickAction
        if (units.size == 2) {
            // 2 个单位时
            anchorView.setThrottledClickListener {
                val context = anchorView.context
                // The index is read at click time, so the popup highlights the unit chosen last.
                val selectedIndex = selectedIndex
                val itemNames = units
                val onSelect : (Int) -> Unit = {  i ->
                    this@UnitPicker.selectedIndex = i
                    onSelected?.invoke(i)
                    unitView.text = units[i]
                }
                popup = UnitPopup(context, selectedIndex, itemNames, onSelect)
                if (popup?.isShowing == true) {
                    popup?.dismiss()
                } else {
                    // The negative offset shifts the popup up 10 dp, closer to the unit text.
                    popup?.showAsDropDown(unitView, 0, -DensityUtil.dp2px(10f))
                }
            }
        }
    }

    // 为锚点绑定点击，弹出单位选择
    fun performClick() {
        clickAction.invoke()
    }
}
