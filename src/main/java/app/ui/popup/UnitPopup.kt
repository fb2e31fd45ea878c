/*
 * Shows two selectable text options in a small transparent drop-down window and reports which was
 * picked. getLayout inflates the view, labels the options from itemNames and sets the window
 * properties, and showAsDropDown installs the layout as content before showing. Picking an option
 * calls onSelect with 0 or 1 and dismisses; tapping the root area dismisses with no callback.
 */
package app.ui.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.setThrottledClickListener
import com.fenvatia.scale.R
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow

/**
 * 单位选择的普通弹层
 */
class UnitPopup(
    context: Context,
    private val selectedIndex: Int,
    private val itemNames : Array<String>,
    private val onSelect: ((Int) -> Unit)? = null
) : AbstractPopupWindow(context) {

    override fun getLayout(): View {
        val layout = LayoutInflater.from(context).inflate(R.layout.popu_health_dynamic_filter, null)
        // 绑定筛选项与事件
        bindFilterViews(layout)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being focusable and outside-touchable, the window closes on a touch outside it; the
        // transparent background leaves only the inflated layout visible.
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return layout
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        setContentView(layout)
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    // 绑定筛选项 UI
    private fun bindFilterViews(root: View) {
        // 根布局与项控件
        val rootLayout: FrameLayout = root.findViewById(R.id.root_layout)
        val compositeView = root.findViewById<TextView>(R.id.tv_filter_composite)
        val timeView = root.findViewById<TextView>(R.id.tv_filter_time)

        // 点击根布局关闭
        rootLayout.setThrottledClickListener(action = ::onRootClick)

        // itemNames must hold at least two entries or these reads throw; a selectedIndex other
        // than 0 or 1 leaves both options unselected.
        compositeView.text = itemNames[0]
        timeView.text = itemNames[1]


        // 选中态
        compositeView.isSelected = selectedIndex == 0
        timeView.isSelected = selectedIndex == 1

        compositeView.setThrottledClickListener(action = ::onCompositeClick)
        timeView.setThrottledClickListener(action = ::onTimeClick)
    }

    private fun onRootClick(view: View) {
        dismiss()
    }

    private fun onCompositeClick(view: View) {
        onSelect?.invoke(0)
        dismiss()
    }

    private fun onTimeClick(view: View) {
        onSelect?.invoke(1)
        dismiss()
    }
}
