/*
 * Shows one course grade option as a card whose container, name, description and check icon switch
 * their selected state together. bindGrade fills the two texts from a TrainGrade and leaves the
 * selection alone. A press selects the card and release or cancel clears it. On a completed tap
 * the click listener then runs and selects it again, so the card ends up selected. Nothing here
 * clears the other grade cards.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.step

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainGrade

/**
 * 课程等级
 */
class TrainStepGradeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    private var gradeLayout: ConstraintLayout? = null
    private var nameText: TextView? = null
    private var descText: TextView? = null
    private var selectIcon: ImageView? = null

    init {
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val contentView = LayoutInflater.from(context).inflate(
            R.layout.item_train_set_filter_grade,
            this
        )
        gradeLayout = contentView.findViewById(R.id.layout_filter_grade)
        nameText = contentView.findViewById(R.id.tv_plan_grade_name)
        descText = contentView.findViewById(R.id.tv_plan_grade_desc)
        selectIcon = contentView.findViewById(R.id.iv_grade_select)

        // Setting a click listener also makes the view clickable, so the base onTouchEvent keeps
        // receiving the gesture. On a tap, the up branch first clears the selection and this click
        // then sets it back, so the card stays selected; a cancel has no click after it and leaves
        // the card unselected.
        setOnClickListener { setSelectedState(true) }
    }

    /**
     * 是否选中
     *
     * @param selected true：选中
     */
    fun setSelectedState(selected: Boolean) {
        // All four views change together, so every selector in the card agrees.
        gradeLayout?.isSelected = selected
        nameText?.isSelected = selected
        descText?.isSelected = selected
        selectIcon?.isSelected = selected
    }


    /**
     * 绑定数据
     *
     * @param grade
     */
    fun bindGrade(grade: TrainGrade) {
        // Only the texts change, so a card that is rebound keeps whatever selection it already
        // had.
        nameText?.text = grade.levelName
        descText?.text = grade.levelDesc
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A cancel, for example when a scrolling parent takes over the gesture, clears the
        // selection and no click follows.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                setSelectedState(true)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                setSelectedState(false)
            }
        }
        return super.onTouchEvent(event)
    }

}
