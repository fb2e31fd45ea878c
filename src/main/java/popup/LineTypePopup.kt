/*
 * Popup whose content is built entirely in code: a white vertical list with one centred TextView
 * per LINE_TYPES entry. Each row reports its tap through onSelected.
 */
package popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.fenvatia.haoqing.scale.R

/**
 * Drop-down of the body trend line's weighing-time filter: all weighings, morning, noon or night
 * (line types 100 to 103). A tap reports the row index and its line type; the caller dismisses.
 */
class LineTypePopup(context: Context, private val onSelected: (type: Int, item: Int) -> Unit) : PopupWindow(context) {

    init {
        // 12dp converted to pixels. At density 3 this is 36px, so each row gets 72px padding on
        // the left and right and 36px on the top and bottom.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        // index is the row position, 0 to 3, and lineType is the first value of the pair.
        LINE_TYPES.forEachIndexed { index, (lineType, label) ->
            list.addView(TextView(context).apply {
                setText(label)
                gravity = Gravity.CENTER
                setPadding(padding * 2, padding, padding * 2, padding)
                // Arguments are positional, so the lambda's first parameter receives the row index
                // and the second the line type. Tapping noon passes 2 and 102.
                setOnClickListener { onSelected(index, lineType) }
            })
        }
        contentView = list
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        // Focusable together with outside-touchable lets a tap outside the popup or the back key
        // close it.
        isFocusable = true
        // The background is transparent, so the list's own white shows and no extra frame is drawn
        // around it.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private companion object {
        /**
         * The order of this list fixes both the row order and the index each row reports.
         */
        val LINE_TYPES = listOf(
            100 to R.string.report_type_all,
            101 to R.string.report_type_morn,
            102 to R.string.report_type_noon,
            103 to R.string.report_type_night
        )
    }
}
