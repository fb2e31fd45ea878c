/*
 * Shows a tappable filter option made of an inflated layout with a description line and an
 * optional tip badge. Construction runs initView once, which reads XML attributes, inflates the
 * layout into this frame and keeps references to three child views. Callers later change the
 * content through setDesc, setTipVisible or bind. onTouchEvent drives the selected state of the
 * root and description on press and release.
 */
package com.fenvatia.haoqing.cydetor.export.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvatia.scale.R

class TrainStepFilterRoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set in initView after inflation, and stay null if the layout has no view with the matching
     * id.
     */
    var rootLayout: ConstraintLayout? = null
    var descText: TextView? = null
    var tipText: TextView? = null

    init {
        initView(context, attrs, defStyleAttr)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        var desc: String? = null
        var tips: String? = null
        var tipsBg: Drawable? = null
        if (attrs != null) {
            val typedArray: TypedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.TrainStepFilterRoundView, defStyleAttr, 0
            )
            desc =
                typedArray.getString(R.styleable.TrainStepFilterRoundView_filter_view_name)
            tips = typedArray.getString(R.styleable.TrainStepFilterRoundView_filter_view_tag)
            tipsBg = typedArray.getDrawable(R.styleable.TrainStepFilterRoundView_filter_view_tag_bg)
            typedArray.recycle()
        }
        // With a parent given, the layout is attached to this view and the returned root is this
        // frame, so the lookups below search the inflated children.
        val root = LayoutInflater.from(context).inflate(
            R.layout.item_train_set_filter_round_common,
            this
        )
        rootLayout = root.findViewById(R.id.layout_filter_common)
        descText = root.findViewById(R.id.tv_plan_target_desc)
        tipText = root.findViewById(R.id.tv_plan_target_recommend_tip)
        // Null or blank attributes are skipped so the layout's own text stays, for example "  "
        // keeps the default description.
        desc.takeIf { !it.isNullOrBlank() }?.let {
            descText?.text=it
        }
        tips.takeIf { !it.isNullOrBlank() }?.let {
            tipText?.text=it

        }
        if(tipsBg != null){
            tipText?.background = tipsBg
        }
    }

    fun setItemSelected(isSelect: Boolean) {
        rootLayout?.isSelected = isSelect
        descText?.isSelected = isSelect
    }

    fun setTipVisible(isVis : Boolean){
        tipText?.visibility = if(isVis) VISIBLE else GONE
    }

    fun setDesc(desc: String?) {
        descText?.text = desc
    }

    /**
     * Unlike initView this writes every value as given: a null tip text clears it, a null drawable
     * removes the background, and DDD is used as a colour int.
     */
    fun bind(AAA:String?, BBB :String?, CCC:Drawable? ,DDD:Int, isTipShow: Boolean) {
        setDesc(AAA)
        tipText?.text = BBB
        tipText?.background = CCC
        tipText?.setTextColor(DDD)
        tipText?.visibility = if(isTipShow) VISIBLE else GONE
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Down marks the item selected and up or cancel clears it; moves leave it as is, and the
        // value from super decides whether later events reach this view.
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
