/*
 * A ConstraintLayout that inflates a heart rate block and fills it through two independent public
 * calls. Construction sets the bold number font, attaches the zone adapter to the list, and sets
 * up a line chart with touch off, no legend and only the left axis, which shows integer labels.
 * updateStatistics writes the max, average and min values, builds five zone rows with each zone's
 * share of the summed zone time, and formats a duration. setHeartRateChartData plots one point per
 * sample and sets the left-axis bounds from the sample min and max, rounded to tens with 10 of
 * padding.
 */
package com.fenvatia.haoqing.report.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import dradefen.DradeFenHeartRateAdapter
import app.rope.train.RopeV2HeartRateCalculator
import app.util7.FontCache
import app.util7.ResourceUtils
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.report.bean.DradeFenHeartRateBean
import com.fenvatia.haoqing.rope.res.databinding.LayoutDradeFenChildHeartRateBinding
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesInfo
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesStatisticsBean
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import time.format.TimeFormatter
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class DradeFenHeartRateBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the font is first loaded when setupViews runs from init.
     */
    private val hqNumberBold: Typeface by lazy {
        createHqNumberTypeface(context)
    }
    private val heartAdapter: DradeFenHeartRateAdapter by lazy {
        createHeartAdapter()
    }

    /**
     * Inflated with this view as parent, so the layout's views become its children; it is declared
     * before init, so it already exists when setupViews runs.
     */
    private val binding: LayoutDradeFenChildHeartRateBinding = LayoutDradeFenChildHeartRateBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        setupViews()
    }

    private fun createHeartAdapter(): DradeFenHeartRateAdapter {
        return DradeFenHeartRateAdapter()
    }

    private fun createHqNumberTypeface(context: Context): Typeface {
        return FontCache.getBoldTypeface(context)
    }

    /**
     * Runs once during construction; the axis minimum, maximum and label count are set later for
     * each data set in setHeartRateChartData.
     */
    private fun setupChart() {
        binding.dradeFenHeartRateChart.run {
            // 背景
            setBackgroundColor(ResourceUtils.getAppColor(R.color.transparent))

            // 禁用图例和描述
            legend.setEnabled(false)
            description.setEnabled(false)

            // 禁用触摸（不可放大）
            setTouchEnabled(false)
            setDragEnabled(false)
            setScaleEnabled(false)
            setPinchZoom(false)

            // 不绘制网格背景
            setDrawGridBackground(false)

            // 隐藏X轴
            xAxis.run {
                setDrawAxisLine(false)
                setDrawGridLines(false)
                setDrawLabels(false)
                Unit
            }

            // 显示左侧的Y轴
            axisLeft.run {
                setTextColor(ResourceUtils.getAppColor(R.color.white50))
                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                setDrawGridLines(true)
                setDrawAxisLine(false)
                setTextSize(10f) //设置文字大小
                setGridLineWidth(0.5f) //坐标轴线宽
                setGridColor(ResourceUtils.getAppColor(R.color.white10)) //坐标轴颜色
                // Left-axis labels use the formatter below, so a fractional tick value is drawn as
                // a whole number.
                setValueFormatter(HeartRateAxisLabelFormatter())
            }

            // 不显示右侧的Y轴
            axisRight.setEnabled(false)

            animateX(500)
        }

        binding.dradeFenHeartRateChart.invalidate()
    }

    // 纵轴刻度取整显示
    class HeartRateAxisLabelFormatter :
        ValueFormatter() {

        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // roundToInt rounds halves up, e.g. 72.5 becomes "73" and 72.4 becomes "72".
            return value.roundToInt().toString()
        }
    }

    private fun setupViews() {
        binding.run {
            tvRopeHeartRateBlockMaxHeartRate.typeface = hqNumberBold
            tvRopeHeartRateBlockAverageHeartRate.typeface = hqNumberBold
            tvRopeHeartRateBlockMinHeartRate.typeface = hqNumberBold

            rvRopeHeartRateBlock.run {
                layoutManager = LinearLayoutManager(context)
                adapter = heartAdapter
            }

        }

        setupChart()
    }

    /**
     * When data is null, the numbers and zone rows keep their previous content, but the duration
     * text is still updated from seconds.
     */
    @SuppressLint("SetTextI18n")
    fun updateStatistics(data: RopeV2HeartRatesStatisticsBean?, seconds: Int) {
        data?.run {
            binding.run {
                tvRopeHeartRateBlockMaxHeartRate.text = maxHeartRate.toString()
                tvRopeHeartRateBlockAverageHeartRate.text = "$averageHeartRate"
                tvRopeHeartRateBlockMinHeartRate.text = "$minHeartRate"

                // The five zone times added together are the denominator for each row's
                // percentage; a sum of 0 or less gives every row 0 instead of a division by zero.
                val totalTime = limitTime + anaerobicTime + aerobicTime + breaseBurnTime + warmUpDuration

                val dataList = ArrayList<DradeFenHeartRateBean>()
                dataList.add(DradeFenHeartRateBean().apply {
                    heartRangeName = ResourceUtils.getString(com.fenvatia.haoqing.rope.res.R.string.rope_heart_rate_range_limit)
                    heartRangeValue =
                        RopeV2HeartRateCalculator.getHeartRateRange(RopeV2Enums.HeartRateStatus.LIMIT).let { "${it[0]}-${it[1]}" }
                    heartRangeDuration = limitTime
                    // Example: limitTime 30 with totalTime 120 gives 30 * 100 / 120 = 25. Each row
                    // is rounded on its own, so the shares need not add up to 100: times 1, 1, 1,
                    // 0, 0 give 33, 33, 33, 0, 0.
                    heartRangeProgress = if(totalTime <= 0) 0 else  (limitTime * 100f / totalTime).roundToInt()
                    heartRangeProgressColor = com.fenvatia.haoqing.rope.res.R.color.dralerex_record_limit
                })
                dataList.add(DradeFenHeartRateBean().apply {
                    heartRangeName = ResourceUtils.getString(com.fenvatia.haoqing.rope.res.R.string.rope_heart_rate_range_anaerobic)
                    heartRangeValue =
                        RopeV2HeartRateCalculator.getHeartRateRange(RopeV2Enums.HeartRateStatus.ANAEROBIC).let { "${it[0]}-${it[1]}" }
                    heartRangeDuration = anaerobicTime
                    heartRangeProgress = if(totalTime <= 0) 0 else (anaerobicTime * 100f / totalTime).roundToInt()
                    heartRangeProgressColor = com.fenvatia.haoqing.rope.res.R.color.dralerex_record_anaerobic
                })
                dataList.add(DradeFenHeartRateBean().apply {
                    heartRangeName = ResourceUtils.getString(com.fenvatia.haoqing.rope.res.R.string.rope_heart_rate_range_aerobic)
                    heartRangeValue =
                        RopeV2HeartRateCalculator.getHeartRateRange(RopeV2Enums.HeartRateStatus.AEROBIC).let { "${it[0]}-${it[1]}" }
                    heartRangeDuration = aerobicTime
                    heartRangeProgress = if(totalTime <= 0) 0 else (aerobicTime * 100f / totalTime).roundToInt()
                    heartRangeProgressColor = com.fenvatia.haoqing.rope.res.R.color.dralerex_record_aerobic
                })
                dataList.add(DradeFenHeartRateBean().apply {
                    heartRangeName = ResourceUtils.getString(com.fenvatia.haoqing.rope.res.R.string.rope_heart_rate_range_burn)
                    heartRangeValue =
                        RopeV2HeartRateCalculator.getHeartRateRange(RopeV2Enums.HeartRateStatus.BREAST).let { "${it[0]}-${it[1]}" }
                    heartRangeDuration = breaseBurnTime
                    heartRangeProgress = if(totalTime <= 0) 0 else (breaseBurnTime * 100f / totalTime).roundToInt()
                    heartRangeProgressColor = com.fenvatia.haoqing.rope.res.R.color.dralerex_record_burn
                })
                dataList.add(DradeFenHeartRateBean().apply {
                    heartRangeName = ResourceUtils.getString(com.fenvatia.haoqing.rope.res.R.string.rope_heart_rate_range_warm)
                    heartRangeValue =
                        RopeV2HeartRateCalculator.getHeartRateRange(RopeV2Enums.HeartRateStatus.WARM).let { "${it[0]}-${it[1]}" }
                    heartRangeDuration = warmUpDuration
                    heartRangeProgress = if(totalTime <= 0) 0 else (warmUpDuration * 100f / totalTime).roundToInt()
                    heartRangeProgressColor = com.fenvatia.haoqing.rope.res.R.color.dralerex_record_warm
                })

                // setList replaces the adapter's rows, so each call shows exactly these five rows
                // in this order.
                heartAdapter.setList(dataList)
            }
        }

        when {
            // Under a minute the value is shown as seconds, e.g. 45 gives "45s"; from 60 up to
            // 3599 the minute text comes from TimeFormatter.
            seconds < 60 -> {
                binding.tvRopeHeartRateBlockDuration.text = "${seconds.toInt()}s"
            }

            seconds < 3600 -> {
                binding.run {
                    tvRopeHeartRateBlockDuration.text = "${TimeFormatter.IMPL.formatMinutes(seconds.toInt())}min"
                }
            }

            else -> {
                // The total minutes are rounded up, then split into whole hours and leftover minutes.
                // Example: 3661 gives ceil(3661 / 60f) = 62 minutes, so the text is "01h02min".
                val totalMinutes = ceil(seconds / 60f).roundToInt()
                val hours = totalMinutes / 60
                val minutes = totalMinutes % 60
                binding.run {
                    tvRopeHeartRateBlockDuration.text = String.format(Locale.getDefault(), "%02dh%02dmin", hours, minutes)
                }
            }
        }
    }

    /**
     * Each sample's x value is its index, so points are evenly spaced. A null or empty list gives
     * no entries, and min and max stay 0.
     */
    fun setHeartRateChartData(heartRates: List<RopeV2HeartRatesInfo>?) {

        val chartData = ArrayList<Entry>()
        var maxHeartRate = 0
        var minHeartRate = 0
        heartRates?.forEachIndexed { index, ropeV2HeartRatesInfo ->
            maxHeartRate = max(maxHeartRate, ropeV2HeartRatesInfo.heartRate)
            // A min of 0 means no sample has been seen yet, so the first sample sets it and later
            // samples are compared with min.
            if(minHeartRate == 0) {
                minHeartRate = ropeV2HeartRatesInfo.heartRate
            } else {
                minHeartRate = min(minHeartRate, ropeV2HeartRatesInfo.heartRate)
            }
            chartData.add(Entry(index.toFloat(), ropeV2HeartRatesInfo.heartRate.toFloat()))
        }

        binding.dradeFenHeartRateChart.axisLeft.run {
            // Example: samples from 83 to 157 give bounds 70 and 170, and six forced labels land
            // at 70, 90, 110, 130, 150 and 170. With no samples the bounds are -10 and 10.
            setAxisMinimum(getAxisMinValue(minHeartRate).toFloat())
            setAxisMaximum(getAxisMaxValue(maxHeartRate).toFloat())
            setLabelCount(6, true)
        }

        // Once a data set exists it is reused: its values are replaced and both the data and the
        // chart are notified so ranges are worked out again. If the first set is not a
        // LineDataSet, the method returns before the final invalidate.
        if ((binding.dradeFenHeartRateChart.data?.getDataSetCount() ?: 0) > 0) {
            (binding.dradeFenHeartRateChart.data.getDataSetByIndex(0) as? LineDataSet)?.run {
                setValues(chartData)
                (binding.dradeFenHeartRateChart.data).notifyDataChanged()
                binding.dradeFenHeartRateChart.notifyDataSetChanged()
            } ?: return
        } else {
            // Built only on the first call, or while the chart has no data set; the label is not
            // drawn because the legend is turned off.
            LineDataSet(chartData, ResourceUtils.getString(com.fenvatia.haoqing.rope.res.R.string.rope_report_heart_rate_block)).run {
                // 样式设置
                setMode(LineDataSet.Mode.HORIZONTAL_BEZIER) // 贝塞尔曲线
                setCubicIntensity(0.2f) // 圆滑度
                setDrawFilled(true)
                setDrawCircles(false) // 隐藏数值点
                setLineWidth(2f) // 线宽
                setColor(
                    ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.color_f64657)
                )
                setFillDrawable(
                    ResourceUtils.getDrawable3(
                        com.fenvatia.haoqing.rope.res.R.drawable.shape_rope_report_heart_chart_fill,
                        null
                    )
                )  // 渐变背景

                setDrawHorizontalHighlightIndicator(false)
                // The fill reaches down to the current left-axis minimum instead of zero, so the
                // gradient stops at the bottom of the drawn range. The axis is read each time the
                // lambda runs, so later changes to the bounds are followed.
                setFillFormatter { _, _ ->
                    binding.dradeFenHeartRateChart.axisLeft.getAxisMinimum()
                }

                val chartDataSet = LineData(this)
                chartDataSet.run {
                    setValueTypeface(FontCache.getRegularTypeface(context))
                    setValueTextSize(10f)
                    // Values are not drawn, so the typeface and size above only take effect if
                    // value drawing is turned on.
                    setDrawValues(false)
                }

                binding.dradeFenHeartRateChart.run {
                    setData(chartDataSet)
                }
            }
        }

        // 刷新图表
        binding.dradeFenHeartRateChart.invalidate()
    }

    /**
     * Rounds up to the next multiple of 10, then adds 10: 157 gives 160 + 10 = 170, and 160 gives
     * 160 + 10 = 170.
     */
    fun getAxisMaxValue(value: Int) : Int {
        return (value / 10 + if (value % 10 == 0) 0 else 1) * 10 + 10
    }

    /**
     * Integer division drops the ones digit, then 10 is taken off: 83 gives 80 - 10 = 70, and 80
     * gives 70.
     */
    fun getAxisMinValue(value: Int) : Int {
        return value / 10 * 10 - 10
    }
}
