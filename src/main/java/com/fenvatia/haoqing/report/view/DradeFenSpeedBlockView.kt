/*
 * Shows a speed block: bold max and average speed, a duration whose unit depends on its length,
 * and a smoothed line chart of speed samples. setupChart runs once from init and makes the chart
 * display-only, with hidden x labels and a single left axis that uses whole-number labels.
 * setRopeSpeedChartData plots one point per sample by position and sets the y range from 0 to a
 * rounded-up maximum. It then either updates the first existing data set or, on the first call,
 * builds a new one.
 */
package com.fenvatia.haoqing.report.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.rope.res.databinding.LayoutDradeFenChildSpeedBinding
import com.fenvatia.haoqing.dralerex.bean.DradeFenSpeedBean
import java.util.Locale
import kotlin.jvm.JvmOverloads
import kotlin.math.ceil
import kotlin.math.roundToInt
import time.format.TimeFormatter
import app.util7.FontCache
import app.util7.ResourceUtils

class DradeFenSpeedBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val hqNumberBold: Typeface by lazy { FontCache.getBoldTypeface(context) }
    private val binding = LayoutDradeFenChildSpeedBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        binding.tvRopeSpeedBlockMaxSpeed.typeface = hqNumberBold
        binding.tvRopeSpeedBlockAverageSpeed.typeface = hqNumberBold
        setupChart()
    }

    private fun setupChart() {
        binding.dradeFenSpeedChart.apply {
            setLogEnabled(true)
            setBackgroundColor(ResourceUtils.getAppColor(R.color.transparent))
            legend.isEnabled = false
            description.isEnabled = false
            // Touch, drag and zoom are all turned off, so the chart only displays data.
            setTouchEnabled(false)
            isDragEnabled = false
            setScaleEnabled(false)
            setPinchZoom(false)
            setDrawGridBackground(false)
            xAxis.apply {
                setDrawAxisLine(false)
                setDrawGridLines(false)
                setDrawLabels(false)
            }
            axisLeft.apply {
                textColor = ResourceUtils.getAppColor(R.color.white50)
                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                setDrawGridLines(true)
                setDrawAxisLine(false)
                setTextSize(10.0f)
                setGridLineWidth(0.5f)
                setGridColor(ResourceUtils.getAppColor(R.color.white10))
                // Axis labels go through IntegerAxisFormatter so they read as whole numbers.
                valueFormatter = IntegerAxisFormatter()
            }
            axisRight.apply {
                isEnabled = false
            }
            animateX(500)
        }
        binding.dradeFenSpeedChart.invalidate()
    }

    @SuppressLint("SetTextI18n")
    fun setSpeedStats(maxSpeed: Int, averageSpeed: Int, duration: Int) {
        binding.tvRopeSpeedBlockMaxSpeed.text = maxSpeed.toString()
        binding.tvRopeSpeedBlockAverageSpeed.text = averageSpeed.toString()
        // A value under 60 shows as seconds, so 45 gives "45s". A value from 60 to 3599 shows the
        // TimeFormatter result with "min" added.
        if (duration < 60) {
            binding.tvRopeSpeedBlockDuration.text = "${duration}s"
        } else if (duration < 3600) {
            binding.tvRopeSpeedBlockDuration.text = TimeFormatter.IMPL.formatMinutes(duration) + "min"
        } else {
            // The total minutes are rounded up, then split into whole hours and leftover minutes.
            // For example, 3725 gives ceil(3725 / 60f) = 63 minutes, so the text is "01h03min".
            val totalMinutes = ceil(duration / 60f).roundToInt()
            val hours = totalMinutes / 60
            val minutes = totalMinutes % 60
            binding.tvRopeSpeedBlockDuration.text = String.format(Locale.getDefault(), "%02dh%02dmin", hours, minutes)
        }
    }

    fun setRopeSpeedChartData(chartList: List<DradeFenSpeedBean>?) {
        val values = ArrayList<Entry>()
        // This starts at 0, so a null, empty or all-negative list gives an axis maximum of 10.
        var maxSpeed = 0
        chartList?.forEachIndexed { index, bean ->
            maxSpeed = maxOf(maxSpeed, bean.speed)
            // The x value is the sample's index, so points are evenly spaced, and negative speeds
            // are drawn at 0.
            val entry = Entry(index.toFloat(), maxOf(bean.speed.toFloat(), 0f))
            values.add(entry)
        }
        val yAxis = binding.dradeFenSpeedChart.axisLeft
        yAxis.setAxisMinimum(0.0f)
        // For example, a top speed of 123 gives an axis maximum of 140, and a top speed of 120
        // gives 130.
        yAxis.setAxisMaximum(roundUpToTen(maxSpeed).toFloat())
        // Forcing six labels splits the range into five equal steps, so a range of 0 to 140 is
        // labelled every 28.
        yAxis.setLabelCount(6, true)
        // Chart data is null before the first call, which sends that call to the branch that
        // builds the data set.
        val dataSetCount = binding.dradeFenSpeedChart.data?.getDataSetCount() ?: 0
        if (dataSetCount > 0) {
            // If the first data set is not a LineDataSet, the method returns before the chart is
            // redrawn.
            val dataSet = binding.dradeFenSpeedChart.data.getDataSetByIndex(0) as? LineDataSet ?: return
            dataSet.values = values
            // Both the data and the chart are notified, so their ranges are worked out again from
            // the new values.
            binding.dradeFenSpeedChart.data.notifyDataChanged()
            binding.dradeFenSpeedChart.notifyDataSetChanged()
        } else {
            val set1 = LineDataSet(values, ResourceUtils.getString(com.fenvatia.haoqing.rope.res.R.string.rope_report_speed_block)).apply {
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                setCubicIntensity(0.2f)
                setDrawFilled(true)
                setDrawCircles(false)
                setLineWidth(2.0f)
                setColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.color_48CE93))
                fillDrawable = ResourceUtils.getDrawable3(com.fenvatia.haoqing.rope.res.R.drawable.shape_rope_report_speed_chart_fill, null)
                setDrawHorizontalHighlightIndicator(false)
                // The fill reaches down to the left axis minimum, which is set to 0 above.
                setFillFormatter { _, _ -> binding.dradeFenSpeedChart.axisLeft.getAxisMinimum() }
            }
            val data = LineData(set1)
            data.setValueTypeface(FontCache.getRegularTypeface(context))
            data.setValueTextSize(10f)
            // Point values are not drawn, so only the line and its fill are shown.
            data.setDrawValues(false)
            binding.dradeFenSpeedChart.data = data
        }
        binding.dradeFenSpeedChart.invalidate()
    }

    // Rounds up to the next multiple of ten and adds ten more as headroom.
    private fun roundUpToTen(value: Int): Int {
        val remainder = value % 10
        // A value already on a multiple of ten is not raised first: 120 gives 12 * 10 + 10 = 130.
        return (if (remainder == 0) value / 10 else value / 10 + 1) * 10 + 10
    }

    class IntegerAxisFormatter : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // Axis positions can be fractional and are rounded to the nearest whole number, so
            // 28.4 shows as 28.
            return value.roundToInt().toString()
        }
    }
}
