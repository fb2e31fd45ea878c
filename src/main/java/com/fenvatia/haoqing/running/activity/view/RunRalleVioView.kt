/*
 * A custom ConstraintLayout that shows a run's summary: distance, time, pace, calories and average
 * step frequency. Callers pass text that is already formatted into the setters, and each setter
 * writes straight to one bound TextView. After XML inflation, the view switches all five values to
 * a shared bold typeface. If the view is built in code rather than from XML, onFinishInflate does
 * not run and the typeface is not applied.
 */
package com.fenvatia.haoqing.running.activity.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvatia.haoqing.running.databinding.IncludeFlipFoldRunRecordInfoBinding
import app.util7.FontCache

class RunRalleVioView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated into this view while it is being constructed. Because of that, the
     * children already exist before any setter or onFinishInflate can reach them.
     */
    val binding = IncludeFlipFoldRunRecordInfoBinding.inflate(LayoutInflater.from(context), this)

    /**
     * GONE takes the step-frequency group out of the layout completely, so the constraints around
     * it close the gap it leaves.
     */
    fun setRunAvgStepFreqVisible(isVisible: Boolean) {
        binding.groupFlipRunAvgStepFreq.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The bold typeface is fetched once and reused for all five value fields.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val boldTypeface = FontCache.getBoldTypeface(context)
        binding.tvFlipRunDistance.typeface = boldTypeface
        binding.tvFlipRunTime.typeface = boldTypeface
        binding.tvFlipRunPace.typeface = boldTypeface
        binding.tvFlipRunCalorie.typeface = boldTypeface
        binding.tvFlipRunAvgStepFreq.typeface = boldTypeface
    }

    fun setRunAvgStepFreq(text: String?) {
        binding.tvFlipRunAvgStepFreq.text = text
    }

    fun setRunCalorie(text: String?) {
        binding.tvFlipRunCalorie.text = text
    }

    fun setRunDistance(text: String?) {
        binding.tvFlipRunDistance.text = text
    }

    fun setRunPace(text: String?) {
        binding.tvFlipRunPace.text = text
    }

    fun setRunTime(text: String?) {
        binding.tvFlipRunTime.text = text
    }
}
