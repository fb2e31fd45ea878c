/*
 * A tab indicator made of a label and an indicator view, inflated from statistics_tab_indicator
 * into this ConstraintLayout. The one- and two-argument constructors pass null attributes or a
 * zero default style to the three-argument one. That constructor inflates the layout and applies
 * the tab_name, tab_text_color_state and tab_indicator attributes. The two getters expose the
 * child views so callers can restyle them later.
 */
package com.fenvatia.haoqing.statistics.sport

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvatia.scale.R

/**
 * Tab 级别使用的指示器
 *
 */
class StatisticsIndicatorView : ConstraintLayout {


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initAttributes(context, attrs, defStyle)
    }

    private var indicatorNameView: TextView? = null
    private var indicatorView: View? = null

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // Inflating with this as the root attaches the children directly, so findViewById on the
        // result finds them.
        val view = LayoutInflater.from(context).inflate(R.layout.statistics_tab_indicator, this)
        indicatorNameView = view.findViewById(R.id.tv_statistics_indicator_name)
        indicatorView = view.findViewById(R.id.view_statistics_indicator)
        // 设置属性
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.StatisticsIndicatorView, defStyle, 0)
        // Null when the attribute is absent, which leaves the label empty.
        val tabName = attributes.getString(R.styleable.StatisticsIndicatorView_tab_name)

        indicatorNameView?.text = tabName

        val textColor = attributes.getColorStateList(R.styleable.StatisticsIndicatorView_tab_text_color_state)
        val indicatorColor = attributes.getDrawable(R.styleable.StatisticsIndicatorView_tab_indicator)

        // The color and drawable are applied only when they are set, so the layout's own defaults
        // remain otherwise.
        textColor?.let {
            indicatorNameView?.setTextColor(textColor)
        }
        indicatorColor?.let {
            indicatorView?.background = indicatorColor
        }

        // Recycled only after all reads; the TypedArray must not be used after this call.
        attributes.recycle()
    }

    fun getIndicatorView() = indicatorView

    fun getTvIndicatorName() = indicatorNameView
}
