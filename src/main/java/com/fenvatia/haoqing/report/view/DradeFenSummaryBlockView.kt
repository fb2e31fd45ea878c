/*
 * Fills six figures of a summary block from one DradeFenSummaryBean, all shown in the bold number
 * typeface set in init. Duration is formatted by TimeFormatter.IMPL.formatHhMmSs, and the other
 * five fields are shown with toString.
 */
package com.fenvatia.haoqing.report.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvatia.haoqing.report.bean.DradeFenSummaryBean
import com.fenvatia.haoqing.rope.res.databinding.LayoutDradeFenChildSummaryBinding
import kotlin.jvm.JvmOverloads
import time.format.TimeFormatter
import app.util7.FontCache

class DradeFenSummaryBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The typeface is loaded lazily, so the first assignment in init fetches it and the later ones
     * reuse it.
     */
    private val hqNumberBold: Typeface by lazy { FontCache.getBoldTypeface(context) }
    private val binding = LayoutDradeFenChildSummaryBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        binding.tvRopeDuration.typeface = hqNumberBold
        binding.tvRopeCalorie.typeface = hqNumberBold
        binding.tvRopeMaxSpeed.typeface = hqNumberBold
        binding.tvRopeAvgSpeed.typeface = hqNumberBold
        binding.tvRopeTrip.typeface = hqNumberBold
        binding.tvRopeMaxKeep.typeface = hqNumberBold
    }

    fun setData(bean: DradeFenSummaryBean?) {
        // A null bean returns at once and leaves whatever text the fields already show.
        bean ?: return
        binding.tvRopeDuration.text = TimeFormatter.IMPL.formatHhMmSs(bean.duration)
        binding.tvRopeCalorie.text = bean.calorie.toString()
        binding.tvRopeMaxSpeed.text = bean.maxSpeed.toString()
        binding.tvRopeAvgSpeed.text = bean.averageSpeed.toString()
        binding.tvRopeTrip.text = bean.tripCount.toString()
        binding.tvRopeMaxKeep.text = bean.maxKeep.toString()
    }
}
