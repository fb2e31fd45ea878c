/*
 * Shows one selectable grade option with a name, a description and a selection icon, filled from
 * XML attributes, a TrainGrade or plain strings. initView inflates the layout into this frame,
 * keeps references to the children and adds a click listener. setItemSelected drives the selected
 * state of all four views, and both the touch handling and the click listener call it.
 */
package com.fenvatia.haoqing.cydetor.export.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainGrade

class TrainStepGradeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    var rootLayout: ConstraintLayout? = null
    var nameText: TextView? = null
    var descText: TextView? = null
    var selectIcon: ImageView? = null

    init {
        initView(context, attrs, defStyleAttr)
    }

    fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        var name: String? = null
        var desc: String? = null
        if (attrs != null) {
            val typedArray: TypedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.TrainStepGradeView, defStyleAttr, 0
            )
            name = typedArray.getString(R.styleable.TrainStepGradeView_grade_view_name)
            desc = typedArray.getString(R.styleable.TrainStepGradeView_grade_view_desc)
            typedArray.recycle()
        }
        val root =
            LayoutInflater.from(context).inflate(R.layout.item_train_set_filter_grade, this)
        rootLayout = root.findViewById(R.id.layout_filter_grade)
        nameText = root.findViewById(R.id.tv_plan_grade_name)
        descText = root.findViewById(R.id.tv_plan_grade_desc)
        selectIcon = root.findViewById(R.id.iv_grade_select)
        // Assigned even when null, so a missing attribute clears any text set in the layout.
        nameText?.text = name
        descText?.text = desc

        // Adding a listener makes the view clickable, so super.onTouchEvent takes the whole
        // gesture and the up event arrives.
        setOnClickListener {
            setItemSelected(true)
        }
    }

    fun setItemSelected(isSelect: Boolean) {
        rootLayout?.isSelected = isSelect
        nameText?.isSelected = isSelect
        descText?.isSelected = isSelect
        selectIcon?.isSelected = isSelect
    }

    /**
     * Changes only the two texts and leaves the selection state as it is.
     */
    fun bindGrade(grade: TrainGrade) {
        nameText?.text = grade.levelName
        descText?.text = grade.levelDesc
    }

    fun setNameAndDesc(name : String?,desc: String?){
        nameText?.text = name
        descText?.text = desc
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // On a tap, up first clears the selection and then the click runs afterwards and sets it
        // again, so the item stays selected. A cancel sends no click, so it ends unselected.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                setItemSelected(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                setItemSelected(false)
            }
        }
        return super.onTouchEvent(event)
    }



}
