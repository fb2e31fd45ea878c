/*
 * A drop-down popup with two filter options, coded 0 and 1, that highlights the option matching
 * filterType. Each showAsDropDown call first sets the content view from getLayout, which inflates
 * the layout, selects the matching option, wires both clicks to this class and sets the popup's
 * size, focus and transparent background. A click on either option sends its code to the listener,
 * if one is set, and then dismisses the popup.
 */
package rank.filter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.fenvatia.scale.R
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow

/**
 * 排行榜筛选弹窗:综合 / 时间
 */
@StabilityInferred(parameters = 0)
class RankFilterPopup(context: Context, val filterType: Int, val listener: FilterListener?) :
    AbstractPopupWindow(context), View.OnClickListener {

    private fun bindViews(rootView: View) {
        val tv_filter_composite = rootView.findViewById<TextView>(R.id.tv_filter_composite)
        val tv_filter_time = rootView.findViewById<TextView>(R.id.tv_filter_time)


        // Only 0 or 1 selects an option, so any other filterType leaves both options unselected.
        tv_filter_composite.isSelected = filterType == 0
        tv_filter_time.isSelected = filterType == 1

        tv_filter_composite.setOnClickListener(this)
        tv_filter_time.setOnClickListener(this)

    }

    override fun getLayout(): View {
        val rootView: View = LayoutInflater.from(context).inflate(R.layout.popu_rank_filter, null)

        bindViews(rootView)

        // Both dimensions wrap the inflated content, so the popup is only as large as its two
        // options.
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true

        // 透明背景
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return rootView
    }

    override fun isShowFullScreen(): Boolean {
        return false
    }


    override fun onClick(v: View?) {
        // A null view gives a null id, which matches neither branch, so nothing is reported and
        // the popup stays open.
        val id = v?.id

        if (id == R.id.tv_filter_composite) {
            listener?.onFilterSelected(0)
            dismiss()
        } else if (id == R.id.tv_filter_time) {
            listener?.onFilterSelected(1)
            dismiss()
        }
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        // Reading layout calls getLayout again, so every show inflates a fresh view and sets its
        // selection from filterType.
        contentView = layout
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }


    /**
     * The codes passed back match the filterType values: 0 for the composite option and 1 for the
     * time option.
     */
    interface FilterListener {
        fun onFilterSelected(filterType: Int)
    }

}
