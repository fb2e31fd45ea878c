/*
 * Draws a rounded filter option from an inflated layout and lights it up while pressed. A down
 * touch selects the container and the description text, and a release or cancel clears them.
 * Callers set the description and show or hide the recommendation tip, which is never part of the
 * selected state.
 */
package com.fenvatia.scale.ui.activity.cydetor.set.step

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class TrainStepFilterRoundView(context: Context, attributeSet: AttributeSet?, defStyle: Int) :
    FrameLayout(context, attributeSet, defStyle){
    private var layout: ConstraintLayout? = null
    private var descView: TextView? = null
    private var tipView: TextView? = null

    init {
        initView(context, attributeSet, defStyle)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    @SuppressLint("ClickableViewAccessibility")
    private fun initView(context: Context, attributeSet: AttributeSet?, defStyle: Int) {
        // Attaching to this view makes the layout's root a child of the FrameLayout. If an id is
        // missing, the safe calls in the setters do nothing.
        val view = LayoutInflater.from(context).inflate(com.fenvatia.scale.R.layout.item_train_set_filter_round_common, this)
        layout = view.findViewById(com.fenvatia.scale.R.id.layout_filter_common)
        descView = view.findViewById(com.fenvatia.scale.R.id.tv_plan_target_desc)
        tipView = view.findViewById(com.fenvatia.scale.R.id.tv_plan_target_recommend_tip)
    }

    fun setHighlighted(highlight: Boolean) {
        layout?.isSelected = highlight
        descView?.isSelected = highlight
    }

    fun setTipVisible(visible: Boolean) {
        tipView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setDescText(text: String) {
        descView?.text = text
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> setHighlighted(true)
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> setHighlighted(false)
        }
        // The highlight is set before the default handling, and that handling's return value
        // decides whether later events of the gesture reach this view.
        return super.onTouchEvent(event)
    }

}
