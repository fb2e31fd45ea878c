/*
 * A custom header tab that inflates a layout holding a name label and an indicator view, then
 * styles both from the XML attributes given to the tag. The activity toggles the label's selected
 * state and the indicator's visibility to mark the active tab.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics.sport

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.fenvatia.scale.R

class StatisticsIndicatorView : ConstraintLayout {
    var tvIndicatorName: TextView? = null
        private set
    var indicatorView: View? = null
        private set

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(context, attrs, defStyleAttr)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Inflating with this view as the root attaches the layout's children directly, so both
        // lookups below search this view's own subtree.
        val view = LayoutInflater.from(context).inflate(R.layout.statistics_tab_indicator, this)
        tvIndicatorName = view.findViewById(R.id.tv_statistics_indicator_name)
        indicatorView = view.findViewById(R.id.view_statistics_indicator)
        // Both the attribute set and the default style are consulted, so a theme style can supply
        // values the layout tag leaves out.
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.StatisticsIndicatorView, defStyleAttr, 0
        )
        // styleable indices: 0 = indicator background, 1 = name, 2 = text color
        val indicatorName = typedArray.getString(1)
        if (tvIndicatorName != null) {
            tvIndicatorName!!.text = indicatorName
        }
        // A colour state list rather than a single colour lets the label's selected state, which
        // the activity toggles, switch its text colour.
        val color = typedArray.getColorStateList(2)
        val indicatorBg = typedArray.getDrawable(0)
        if (color != null && tvIndicatorName != null) {
            tvIndicatorName!!.setTextColor(color)
        }
        if (indicatorBg != null && indicatorView != null) {
            indicatorView!!.background = indicatorBg
        }
        // The typed array must be recycled only after every read above.
        typedArray.recycle()
    }
}
