/*
 * Draws a seven-slot bar chart of weight values, with a label under each slot and the selected
 * entry's formatted value above its bar. setTrendData copies the entries and records the smallest
 * and largest positive values. onMeasure lays out the vertical bands and builds a slot rectangle
 * and a privacy rectangle for each index. onDraw reads both sets of results, so nothing appears
 * until a measure pass has filled the rectangles and the list holds exactly seven entries. Privacy
 * mode replaces the real bars with grey bars of fixed, stepped heights, and changeSkin recolours
 * the bars, values and selected labels from the current skin.
 */
package com.fenvatia.scale.ui.view.trend

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.skin.lib.SkinAware
import colorutil.SkinManager

/**
 * Attribute values are read once, in init; after that only changeSkin replaces the colours.
 */
class WeightTrendChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), SkinAware {

    /**
     * 默认进度条颜色
     */
    private val defaultProgressColor by lazy {
        SkinManager.getInstance().getColor(R.color.skin_trend_bar_chart)
    }

    /**
     * 默认背景颜色
     */
    private val defaultBackgroundColor by lazy {
        ContextCompat.getColor(MainApplication.mContext, R.color.color_D8D8D8_30)
    }

    /**
     * 默认文字颜色
     */
    private val defaultTextColor by lazy {
        ContextCompat.getColor(MainApplication.mContext, R.color.color_90939A)
    }

    /**
     * 默认进度条宽度
     */
    private val defaultProgressWidth by lazy {
        DensityUtil2.dip2px(6f).toFloat()
    }

    /**
     * 默认进度条高度
     */
    private val defaultProgressHeight by lazy {
        // Height of the stub drawn for empty or zero bars: onMeasure sets barTop this far above
        // chartBottom, and every bar drawn outside privacy mode reaches at least that high.
        DensityUtil2.dip2px(6f).toFloat()
    }

    /**
     * 默认数据字体、label字体大小
     */
    private val defaultValueTextSize by lazy {
        DensityUtil2.dpToPx(10f).toFloat()
    }

    /**
     * label与进度条的距离
     */
    private val defaultLabelProgressSpace by lazy {
        DensityUtil2.dpToPx(4f).toFloat()
    }

    /**
     * 进度条矩形的宽度，也是单个条形图的宽度
     */
    private val defaultProgressRectWidth by lazy {
        DensityUtil2.dpToPx(12f).toFloat()
    }

    /**
     * 绘制标签与图表底部的间距
     */
    private val defaultChartPaddingBottom by lazy {
        DensityUtil2.dpToPx(2f).toFloat()
    }

    /**
     * 默认数值与进度条顶部之间的间距
     */
    private val defaultChartPaddingTop by lazy {
        DensityUtil2.dpToPx(4f).toFloat()
    }

    /**
     * 默认进度条顶部与下个进度条相差固定高度
     */
    private val privacyProgressDiffHeight by lazy {
        // Step between neighbouring privacy bars: onMeasure lowers the top of slot n by n times
        // this, so with the default the last of the seven sits 36dp lower than the first.
        DensityUtil2.dpToPx(6f).toFloat()
    }

    /**
     * 进度条颜色
     */
    private var progressColor = defaultProgressColor

    /**
     * 背景颜色
     */
    private var backgroundColor = defaultBackgroundColor

    /**
     * 数字颜色
     */
    private var valueColor = defaultProgressColor

    /**
     * 选中的Label颜色
     */
    private var selectedLabelColor = defaultProgressColor

    /**
     * 其他文字颜色
     */
    private var textColor = defaultTextColor

    /**
     * 进度条宽度
     */
    private var progressWidth = defaultProgressWidth

    /**
     * 数据文字大小
     */
    private var valueTextSize = defaultValueTextSize

    /**
     * label文字大小
     */
    private var labelTextSize = defaultValueTextSize

    /**
     * label与进度条的距离
     */
    private var labelProgressSpace = defaultLabelProgressSpace

    /**
     * 进度条圆角的半径
     */
    private var cornerRadius = 0f

    /**
     * 画笔
     */
    private val progressPaint by lazy {
        // The paints are lazy, so they are built on first use, which comes after init has run
        // readAttributes, and sizes read from XML take effect; the fill colour is set again for
        // each bar in onDraw.
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
            strokeWidth = progressWidth
            strokeCap = Paint.Cap.ROUND
        }
    }

    /**
     * The colour is copied from valueColor only when the paint is built, which is why changeSkin
     * also writes valuePaint.color directly.
     */
    private val valuePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
            textSize = valueTextSize
            color = valueColor
            textAlign = Paint.Align.CENTER
        }
    }

    /**
     * Has no colour of its own; onDraw sets selectedLabelColor or textColor before each label.
     */
    private val labelPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
            textSize = labelTextSize
            textAlign = Paint.Align.CENTER
        }
    }

    /**
     * 条形数量
     */
    private val barCount = 7

    /**
     * 每个条形图矩形集合
     */
    private val barRects = arrayOfNulls<RectF>(barCount)

    /**
     * 每个条形进度条矩形集合
     */
    private val progressRects = arrayOfNulls<RectF>(barCount)


    /**
     * 数据最大值
     */
    private var maxValue = 0f

    /**
     * 数据最小值
     */
    private var minValue = 0f

    /**
     * 图表高度
     */
    private var chartHeight = 0f

    /**
     * 图表底部（y轴坐标）
     */
    private var chartBottom = 0f

    /**
     * 进度条底部Top（Y轴坐标）、默认显示的进度条背景
     */
    private var barTop = 0f

    /**
     * 图表顶部(y轴坐标)
     */
    private var chartTop = 0f

    /**
     * 柱子左右的间距
     */
    private var barInset = 0f

    /**
     * label 文字字体高度
     */
    private var labelHeight = 0

    /**
     * value 文字字体高度
     */
    private var valueHeight = 0

    /**
     * Fixed samples measured in onMeasure, so the reserved text heights do not depend on the
     * labels or values actually shown.
     */
    companion object {
        /**
         * 用于得到 label 字体高度
         */
        private val sampleLabel = "今"

        /**
         * 用于得到value 字体高度
         */
        private val sampleValue = "0.0"
    }

    /**
     * 进度条Rect
     */
    private val progressRectF by lazy { RectF() }

    /**
     * 趋势数据
     */
    private val trendDataList = mutableListOf<WeightTrendChartBean>()

    /**
     * 隐私模式
     */
    private var privacyMode: Boolean = false

    /**
     * Fraction of the three-quarter span used when bars are spread between minValue and maxValue,
     * so the lowest valid bar's top stops short of the bottom of that span.
     */
    private var scaleRatio = 0.75f

    init {
        readAttributes(context, attrs)
    }

    /**
     * Returns an offset below chartTop, not a height; onDraw adds chartTop and then takes the
     * smaller of that and barTop, so a bigger offset gives a shorter bar.
     */
    private fun calcBarHeight(barValue: Float): Float {
        if (barValue <= 0f) {
            // Zero or negative values return barTop, which lies below barTop once chartTop is
            // added, so onDraw falls back to the stub.
            return barTop
        }
        //默认按最大值计算
        var barHeight = chartHeight * 3 / 4 * (1 - barValue / maxValue)
        //有最小值时，按最小值到最大值的区间缩放
        if (minValue != 0f && minValue < maxValue) {
            // Example with chartHeight 200, minValue 60 and maxValue 80: 200*3/4*0.75 = 112.5, so
            // 80 gives offset 0, 70 gives 56.25 and 60 gives 112.5.
            barHeight = chartHeight * 3 / 4 * scaleRatio * (1 - (barValue - minValue) / (maxValue - minValue))
        }
        // 有效数据只有一个时使用固定高度
        val validData = trendDataList.filter { it.value > 0 }
        // With one positive value, minValue equals maxValue and the formula gives offset 0; a
        // fixed 30% of the span (45 for chartHeight 200) is used instead.
        if (validData.size == 1) {
            barHeight = chartHeight * 3 / 4 * 0.3f
        }
        return barHeight
    }

    /**
     * 读取配置
     */
    @SuppressLint("Recycle")
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // Each read takes a positional index into the WeightTrendChartView styleable and falls
        // back to the lazy default when the attribute is absent.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.WeightTrendChartView)
        try {
            progressColor =
                typedArray.getColor(5, defaultProgressColor)
            backgroundColor =
                typedArray.getColor(4, defaultBackgroundColor)
            valueColor =
                typedArray.getColor(7, defaultProgressColor)
            selectedLabelColor =
                typedArray.getColor(0, defaultProgressColor)
            textColor =
                typedArray.getColor(2, defaultTextColor)
            progressWidth =
                typedArray.getDimension(6, defaultProgressWidth)
            valueTextSize =
                typedArray.getDimension(8, defaultValueTextSize)
            labelTextSize =
                typedArray.getDimension(3, defaultValueTextSize)
            labelProgressSpace =
                typedArray.getDimension(1, defaultLabelProgressSpace)
            // Half the bar width, so the rounded rectangles have fully rounded ends.
            cornerRadius = progressWidth / 2
        } finally {
            // Runs in finally so the TypedArray is released even if a read throws.
            typedArray.recycle()
        }
    }

    /**
     * Bar and label colours are read from these fields on every draw, so only the prebuilt value
     * paint needs its colour set here; postInvalidate may be called from any thread.
     */
    override fun changeSkin() {
        val skinColor = SkinManager.getInstance().getColor(R.color.skin_trend_bar_chart)
        progressColor = skinColor
        valueColor = skinColor
        valuePaint.color = valueColor
        selectedLabelColor = skinColor
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Any list size other than seven draws nothing; slots whose rectangles are still null,
        // before the first measure, are skipped below.
        if (trendDataList.size != barCount) return
        canvas?.apply {
            barRects.forEachIndexed looping@{ index, rectF ->
                rectF ?: return@looping
                val barBean = trendDataList[index]
                //Label
                val labelX = (rectF.left + rectF.right) / 2f
                // drawText uses this as the baseline, which places labels 2dp above the bottom of
                // the content area, below chartBottom.
                val labelY = rectF.bottom - defaultChartPaddingBottom
                if (barBean.select) {
                    labelPaint.color = selectedLabelColor
                } else {
                    labelPaint.color = textColor
                }
                drawText(barBean.label, labelX, labelY, labelPaint)
                //隐私模式：绘制背景
                if (privacyMode) {
                    val bgRect = progressRects[index] ?: return@looping
                    progressPaint.color = defaultBackgroundColor
                    drawRoundRect(bgRect, cornerRadius, cornerRadius, progressPaint)
                    return@looping
                }
                //绘制进度条
                if (barBean.select || barBean.value > 0) {
                    progressPaint.color = progressColor
                } else {
                    progressPaint.color = backgroundColor
                }
                // Centres a bar of progressWidth within the slot; with the defaults, a 6dp bar
                // sits 3dp in from each side of the 12dp slot.
                val left = rectF.left + (rectF.width() - progressWidth) / 2f
                val right = rectF.right - (rectF.width() - progressWidth) / 2f
                val bottom = chartBottom

                //绘制进度条
                if (maxValue > 0) {
                    // Taking the smaller y keeps every bar at least as tall as the stub between
                    // barTop and chartBottom.
                    val top = Math.min(barTop, chartTop + calcBarHeight(barBean.value))
                    progressRectF.setEmpty()
                    progressRectF.set(left, top, right, bottom)
                    drawRoundRect(progressRectF, cornerRadius, cornerRadius, progressPaint)
                } else {
                    // maxValue stays 0 only when no entry is positive, so every bar is drawn as
                    // the stub.
                    val autoBottom = barTop
                    progressRectF.setEmpty()
                    progressRectF.set(left, autoBottom, right, bottom)
                    drawRoundRect(progressRectF, cornerRadius, cornerRadius, progressPaint)
                }
                //绘制数值
                if (barBean.select) {
                    val valueFormat = barBean.valueFormat
                    val valueX = (rectF.left + rectF.right) / 2f
                    // Uses the top just set for this bar, so the number sits 4dp above it;
                    // chartTop leaves room for it above the tallest bar.
                    val valueY = progressRectF.top - defaultChartPaddingTop
                    drawText(valueFormat, valueX, valueY, valuePaint)
                }
            }
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val viewWidth = this.measuredWidth - this.paddingLeft - this.paddingRight //可用宽
        // Becomes a Float once the chart paddings are subtracted; the width stays an Int.
        val viewHeight = this.measuredHeight - this.paddingTop - this.paddingBottom - defaultChartPaddingTop - defaultChartPaddingBottom //可用高
        //获取标签绘制文本字体高度
        val sampleRect = Rect()
        labelPaint.getTextBounds(sampleLabel, 0, sampleLabel.length, sampleRect)
        labelHeight = sampleRect.height()
        //获取值绘制文本字体高度
        sampleRect.setEmpty()
        valuePaint.getTextBounds(sampleValue, 0, sampleValue.length, sampleRect)
        valueHeight = sampleRect.height()
        // Vertical span left for bars after reserving room for the label, the gap under the bars,
        // the value text and one more top padding.
        chartHeight = viewHeight - labelHeight - labelProgressSpace - valueHeight - defaultChartPaddingTop
        chartBottom = this.measuredHeight - paddingBottom - labelHeight - defaultChartPaddingBottom - labelProgressSpace
        // Top of the stub that empty and zero bars show.
        barTop = chartBottom - defaultProgressHeight
        // Highest y a bar top can reach: two top paddings plus the value text height, which leaves
        // space for the selected value above it.
        chartTop = paddingTop + defaultChartPaddingTop * 2 + valueHeight
        // Integer division, since both operands are Int: a 352px width gives slots of 50px, and
        // the 2px remainder is left unused at the right.
        val barTotalWidth = viewWidth / barCount // 每段的长度
        // Centres the slot rectangle within its share; with 50px shares and a 36px slot width, the
        // inset is 7px.
        barInset = (barTotalWidth - defaultProgressRectWidth) / 2
        barRects.forEachIndexed { index, _ ->
            val left = paddingLeft + barInset + barTotalWidth * index
            val top = paddingTop + defaultChartPaddingTop * 2 + valueHeight
            val right = left + defaultProgressRectWidth
            val bottom = this.measuredHeight.toFloat() - this.paddingBottom
            // Centres the privacy bar the same way onDraw centres the data bars.
            val progressLeft = left + (right - left - progressWidth) / 2f
            // Slot index times the step, which makes the privacy bars descend from left to right.
            val progressTop = top + privacyProgressDiffHeight * index
            val progressRight = right - (right - left - progressWidth) / 2f
            val progressBottom = chartBottom
            barRects[index] = RectF(left, top, right, bottom)
            progressRects[index] = RectF(progressLeft, progressTop, progressRight, progressBottom)
        }
    }

    fun setPrivacyMode(isPrivacy: Boolean) {
        privacyMode = isPrivacy
        postInvalidate()
    }

    fun setTrendData(dataList: List<WeightTrendChartBean>?) {
        // A different list can be cleared before copying. The same instance is first copied to a
        // temporary list, because clearing it would also empty the source.
        if (dataList !== trendDataList) {
            trendDataList.clear()
            if (!dataList.isNullOrEmpty()) {
                trendDataList.addAll(dataList)
            }
        } else {
            if (dataList.isNullOrEmpty()) {
                trendDataList.clear()
            } else {
                val tempList = ArrayList(dataList)
                trendDataList.clear()
                trendDataList.addAll(tempList)
            }
        }
        // Zero doubles as "not set yet": the first positive value seeds both extremes.
        maxValue = 0f
        minValue = 0f
        trendDataList.forEach {
            // Zero and negative values are skipped: values 0, 62.5, 60 and 61 give maxValue 62.5
            // and minValue 60.
            if (!(it.value <= 0)) {
                if (maxValue == 0f) {
                    maxValue = it.value
                } else if (it.value > maxValue) {
                    maxValue = it.value
                }
                if (minValue == 0f) {
                    minValue = it.value
                } else if (it.value < minValue) {
                    minValue = it.value
                }
            }
        }
        // Bar tops depend on the new extremes, so a redraw is requested; the layout from onMeasure
        // is reused unchanged.
        postInvalidate()
    }
}
