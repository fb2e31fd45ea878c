/*
 * Shows one training grade as a selectable card. bindGrade copies a grade's name and description
 * into two text views, and setSelectedState switches the selected state of the container, both
 * texts and the check icon together. Touches mark the card selected on press and clear it on
 * release or cancel, and the click listener then marks it selected again.
 */
package com.fenvatia.scale.ui.activity.cydetor.set.step

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvatia.scale.ui.activity.cydetor.set.TrainGrade

class TrainStepGradeView (context: Context, attributeSet: AttributeSet?, defStyle: Int) :
    FrameLayout(context, attributeSet, defStyle){
    private var layout: ConstraintLayout? = null
    private var nameView: TextView? = null
    private var descView: TextView? = null
    private var selectIcon: ImageView? = null

    init {
        initView(context, attributeSet, defStyle)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    private fun initView(context: Context, attributeSet: AttributeSet?, defStyle: Int) {
        val view = LayoutInflater.from(context).inflate(com.fenvatia.scale.R.layout.item_train_set_filter_grade, this)
        layout = view.findViewById(com.fenvatia.scale.R.id.layout_filter_grade)
        nameView = view.findViewById(com.fenvatia.scale.R.id.tv_plan_grade_name)
        descView = view.findViewById(com.fenvatia.scale.R.id.tv_plan_grade_desc)
        selectIcon = view.findViewById(com.fenvatia.scale.R.id.iv_grade_select)
        
        // Registering the listener also makes the view clickable, so its default touch handling
        // accepts the press and keeps receiving the rest of the gesture.
        this.setOnClickListener { onItemClick(it) }
    }

    private fun onItemClick(view: View) {
        setSelectedState(true)
    }

    fun setSelectedState(selected: Boolean) {
        layout?.isSelected = selected
        nameView?.isSelected = selected
        descView?.isSelected = selected
        selectIcon?.isSelected = selected
    }

    fun bindGrade(grade: TrainGrade) {
        nameView?.text = grade.levelName
        descView?.text = grade.levelDesc
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> setSelectedState(true)
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> setSelectedState(false)
        }
        // The clear on release runs before the default handling, which is where the click is
        // dispatched. So a completed tap ends selected, while a cancelled press ends unselected.
        return super.onTouchEvent(event)
    }
}
