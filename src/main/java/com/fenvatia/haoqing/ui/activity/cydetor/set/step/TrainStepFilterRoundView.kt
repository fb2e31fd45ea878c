/*
 * A round filter item for training settings that inflates its own layout and mirrors the finger's
 * press into the selected state of its container and description text, so their selectors show a
 * pressed look. Callers fill it through setDesc and setRecommendTipVisible. setSelectedState can
 * also be called directly, but the next up or cancel event reached by onTouchEvent clears it
 * again.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.step

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvatia.scale.R

/**
 * 训练设置-圆形筛选项，按下时显示选中态
 */
class TrainStepFilterRoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    private var filterLayout: ConstraintLayout? = null
    private var descText: TextView? = null
    private var recommendTipText: TextView? = null

    init {
        initView(context, attrs, defStyleAttr)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Passing this as the root attaches the inflated layout as a child of this FrameLayout, so
        // the lookups below search those children.
        val contentView = LayoutInflater.from(context).inflate(
            R.layout.item_train_set_filter_round_common,
            this
        )
        // The fields stay nullable; if an id is missing from the layout, findViewById yields null
        // and every setter quietly does nothing for that view.
        filterLayout = contentView.findViewById(R.id.layout_filter_common)
        descText = contentView.findViewById(R.id.tv_plan_target_desc)
        recommendTipText = contentView.findViewById(R.id.tv_plan_target_recommend_tip)
    }

    /**
     * 是否选中
     *
     * @param selected true：选中
     */
    fun setSelectedState(selected: Boolean) {
        filterLayout?.isSelected = selected
        // Only the container and description change; the recommend tip keeps its own look.
        descText?.isSelected = selected
    }

    /**
     * 是否显示推荐提示
     */
    fun setRecommendTipVisible(isShow: Boolean) {
        // GONE rather than INVISIBLE, so a hidden tip takes no layout space.
        recommendTipText?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * 描述文字
     */
    fun setDesc(name: String) {
        descText?.text = name
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Selection follows the finger: set on down, cleared on up or cancel, while move events
        // are ignored, so sliding off the view keeps it selected until release.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                setSelectedState(true)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                setSelectedState(false)
            }
        }
        // Consuming the event and click handling are left to the base class.
        return super.onTouchEvent(event)
    }

}
