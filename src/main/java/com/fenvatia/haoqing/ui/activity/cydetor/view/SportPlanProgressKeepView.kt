/*
 * Shows a single value in a bound layout, with applyTypeface(true) applied to it. valueView is
 * cached only in onFinishInflate, so setProgressValue changes the text only after that has run.
 * The value is padded with one space on each side, so 7 becomes " 7 ".
 */
package com.fenvatia.haoqing.ui.activity.cydetor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvatia.haoqing.cydetor.databinding.LayoutSportPlanHomeProgressViewKeepTargetBinding
import kotlin.jvm.JvmOverloads
import app.ui.applyTypeface

class SportPlanProgressKeepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutSportPlanHomeProgressViewKeepTargetBinding =
        LayoutSportPlanHomeProgressViewKeepTargetBinding.inflate(LayoutInflater.from(context), this)

    private var valueView: TextView? = null


    override fun onFinishInflate() {
        super.onFinishInflate()
        valueView = binding.tvSportPlanHomeProgressValue
        valueView?.applyTypeface(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun setProgressValue(value: Int) {
        valueView?.text = " $value "
    }
}
