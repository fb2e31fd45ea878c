/*
 * Draws a weight trend chart with seven fixed slots. Each slot has a date label at the bottom and
 * a rounded vertical bar, and the selected slot also shows a value text above its bar. onMeasure
 * works out the slot rectangles, the bar base, chartTop and the text heights from the current
 * paints. setTrendData copies the list and finds the largest and smallest positive values. onDraw
 * turns each value into a bar top through computeBarHeight, and it draws nothing unless exactly
 * seven items are set. Privacy mode draws grey bars of stepped heights instead of the real bars,
 * and applySkin2 recolours the selected bar, value and label.
 */
package com.fenvatia.haoqing.ui.view.trend

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import colorutil.SkinManager
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.scale.R
import skin.Skinnable
import display.DensityUtil
import com.fenvatia.haoqing.app.R as AppR

/**
 * The property initialisers below run first, then init reads the XML attributes. The paints are
 * lazy and are first created after that, so they use the attribute sizes.
 */
class WeightTrendChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), Skinnable {

    // 默认值
    private val defaultProgressColor by lazy {
        // The value returned by the skin manager is used directly as a colour int by the paints.
        SkinManager.getInstance().getResourceId(R.color.skin_trend_bar_chart)
    }

    /**
     * 默认的背景颜色
     */
    private val defaultBackgroundColor by lazy {
        ContextCompat.getColor(BaseApplication.mContext, R.color.color_D8D8D8_30)
    }

    /**
     * 底部与图表距离 默认 2dp
     */
    private val defaultChartPaddingBottom by lazy { DensityUtil.dpToFloat(2f) }

    /**
     * 顶部与图表距离 默认 4dp
     */
    private val defaultChartPaddingTop by lazy { DensityUtil.dpToFloat(4f) }

    /**
     * 默认的字体颜色
     */
    private val defaultTextColor by lazy {
        ContextCompat.getColor(BaseApplication.mContext, R.color.color_90939A)
    }

    /**
     * 默认的进度条的宽度，单位px, 默认 6dp
     */
    private val defaultProgressWidth by lazy { DensityUtil.dpToFloat(6f) }

    /**
     * 默认的进度条高度，默认 6dp
     */
    private val defaultProgressHeight by lazy {
        DensityUtil.dpToFloat(6f)
    }

    /**
     * 默认体重数字尺寸字体, 默认10dp
     */
    private val defaultValueTextSize by lazy { DensityUtil.dpToFloat(10f) }

    /**
     * 标签与条形图间的间距 默认 4dp
     */
    private val defaultLabelProgressSpace by lazy {
        DensityUtil.dpToFloat(4f)
    }

    /**
     * 当前选中项颜色
     */
    private var selectedProgressColor = defaultProgressColor
    /**
     * 未选中项颜色
     */
    private var unselectedProgressColor = defaultBackgroundColor
    /**
     * 体重数字颜色
     */
    private var selectedValueColor = defaultProgressColor
    /**
     * 日期标签选中颜色
     */
    private var selectedLabelColor = defaultProgressColor
    /**
     * 日期标签未选中颜色
     */
    private var unselectedLabelColor = defaultTextColor
    /**
     * 进度条宽度
     */
    private var progressWidth = defaultProgressWidth
    /**
     * 体重数字字体大小
     */
    private var valueTextSize = defaultValueTextSize
    /**
     * 日期标签字体大小
     */
    private var labelTextSize = defaultValueTextSize
    /**
     * 日期标签与进度条间距
     */
    private var labelProgressSpace = defaultLabelProgressSpace

    /**
     * 进度画笔
     */
    private val progressPaint by lazy { createProgressPaint() }
    /**
     * 体重数字画笔
     */
    private val valuePaint by lazy { createValuePaint() }
    /**
     * 日期标签画笔
     */
    private val labelPaint by lazy { createLabelPaint() }

    /**
     * onDraw needs trendData.size to equal this count exactly, so a list of any other size draws
     * an empty chart.
     */
    private val barCount = 7 //条形图数量 固定值
    /**
     * 条形图边界
     */
    private var barRects: Array<RectF?> = arrayOfNulls(barCount)
    /**
     * These are the privacy mode bars. Each top is lowered by privacyProgressDiffHeight * i, so
     * with 6dp the bar in slot 3 starts 18dp below the bar in slot 0 and the bars shrink from left
     * to right.
     */
    private var progressRects: Array<RectF?> = arrayOfNulls(barCount)

    /**
     * 条形图区域宽度，默认 12dp
     */
    private val defaultProgressRectWidth by lazy { DensityUtil.dpToFloat(12f) }

    /**
     * 隐私模式下相邻柱子的高度差，默认 6dp
     */
    private val privacyProgressDiffHeight by lazy { DensityUtil.dpToFloat(6f) }

    /**
     * 日期标签文本
     */
    private val todayLabel = "今"
    /**
     * 体重数字占位文本
     */
    private val placeholderValueText = "0.0"

    /**
     * 进度条绘制区域
     */
    private val progressRectF: RectF by lazy { createProgressRectF() }
    /**
     * This holds its own copy of the caller's list. maxValue and minValue are recomputed from it
     * on every setTrendData call.
     */
    private val trendData = ArrayList<WeightTrendChartBean>() //数据
    /**
     * 默认按 0.75 系数去填充
     */
    private var barFillRatio = 0.75f
    /**
     * 去除顶部文字占位高度，和底部日期占位高度的视图高度
     */
    private var barAreaHeight = 0f
    /**
     * 底部位置
     */
    private var barBottom = 0f
    /**
     * 顶部位置
     */
    private var barTop = 0f
    /**
     * computeBarHeight returns an offset below this y, and onDraw adds the two to get the bar top.
     */
    private var chartTop = 0f //图表表格处的顶部，用来计算图表的高度

    /**
     * Set to half of progressWidth in readStyledAttributes, so both ends of each bar are
     * semicircles.
     */
    private var barCornerRadius = 0f
    /**
     * Horizontal inset that centres the 12dp slot inside its column. It goes negative if a column
     * is narrower than 12dp.
     */
    private var barLeftOffset = 0f
    /**
     * Measured in onMeasure from the sample text "今".
     */
    private var labelTextHeight = 0 //标签文字高度
    /**
     * Measured in onMeasure from the sample text "0.0".
     */
    private var valueTextHeight = 0 //体重数字文字高度

    /**
     * 最大最小值
     */
    private var maxValue = 0f
    /**
     * Smallest positive value. 0 means no positive value has been seen, and computeBarHeight then
     * skips its relative scaling.
     */
    private var minValue = 0f
    /**
     * 隐私模式
     */
    private var privacyMode = false

    fun setPrivacyMode(privacyMode: Boolean) {
        this.privacyMode = privacyMode
        // postInvalidate also works when called from a non-UI thread.
        postInvalidate()
    }

    /**
     * 获取进度条柱子顶部相对图表顶部的偏移
     */
    private fun computeBarHeight(currValue: Float): Float {
        // The returned barTop becomes larger than barTop once onDraw adds chartTop, so Math.min
        // there clamps it back to the 6dp bar.
        if (currValue <= 0) return barTop
        // Absolute scale, using only three quarters of the area. For example, with area 200, max
        // 80 and value 60: 200*0.75*(1-0.75) = 37.5px below chartTop. Larger values give smaller
        // offsets and so taller bars.
        var h = barAreaHeight * 3 / 4f * (1 - currValue / maxValue) //用绝对最大值（0，max）计算高度
        // Relative scale. With area 200, min 60, max 80 and value 70: 150*0.75*0.5 = 56.25. The
        // max gets 0 and the min gets 112.5. When min equals max, the absolute formula stays in
        // effect and every positive value gets offset 0, which is full height.
        if (minValue != 0f && minValue < maxValue) { //有最小值，且不为0，max和min不相等
            //用相对最值计算高度
            h = barAreaHeight * 3 / 4f * barFillRatio * (1 - (currValue - minValue) / (maxValue - minValue))
        }

        // 一条记录的情况
        val validValueList = trendData.filter { it.value > 0 }
        // With exactly one positive entry, that bar gets a fixed 0.3 of the three-quarter area,
        // for example 45px when the area is 200. The filter runs again for every bar on every
        // draw.
        if (validValueList.size == 1) {
            h = barAreaHeight * 3 / 4f * 0.3f // % 30 填充
        }
        return h
    }

    @SuppressLint("Recycle")
    private fun readStyledAttributes(context: Context, attrs: AttributeSet?) {
        // Uses the view's own attributes with no default style. The typed array is released in the
        // finally block.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WeightTrendChartView)
        try {
            // Each colour falls back to its default when the attribute is absent.
            selectedProgressColor =
                typedArray.getColor(R.styleable.WeightTrendChartView_cb_selectedColor, defaultProgressColor)
            unselectedProgressColor =
                typedArray.getColor(R.styleable.WeightTrendChartView_cb_unSelectedColor, defaultBackgroundColor)
            selectedValueColor = typedArray.getColor(
                R.styleable.WeightTrendChartView_cb_selected_value_color,
                defaultProgressColor
            )
            selectedLabelColor = typedArray.getColor(
                R.styleable.WeightTrendChartView_cb_selected_label_color,
                defaultProgressColor
            )
            unselectedLabelColor = typedArray.getColor(
                R.styleable.WeightTrendChartView_cb_un_selected_label_color,
                defaultTextColor
            )
            // getDimension returns pixels, so the dp defaults are already converted.
            progressWidth = typedArray.getDimension(R.styleable.WeightTrendChartView_cb_progressWidth, defaultProgressWidth)
            valueTextSize = typedArray.getDimension(R.styleable.WeightTrendChartView_cb_value_text_size, defaultValueTextSize)
            labelTextSize = typedArray.getDimension(R.styleable.WeightTrendChartView_cb_label_text_size, defaultValueTextSize)
            labelProgressSpace = typedArray.getDimension(R.styleable.WeightTrendChartView_cb_label_progress_space, defaultLabelProgressSpace)
            // Derived after progressWidth is read, so an XML width also changes the corner
            // rounding.
            barCornerRadius = (progressWidth / 2)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Only valuePaint is recoloured here. The label and progress paint colours are set again on
     * every draw from these fields, and the unselected colours are left unchanged.
     */
    override fun applySkin2() {
        selectedProgressColor =
            SkinManager.getInstance().getResourceId(R.color.skin_trend_bar_chart)
        selectedValueColor = selectedProgressColor
        valuePaint.color = selectedValueColor
        selectedLabelColor = selectedProgressColor
        postInvalidate()
    }


    init {
        // Runs after all property initialisers above, so the attribute values replace the defaults
        // before any lazy paint is built.
        readStyledAttributes(context, attrs)
    }

    /**
     * x轴坐标文字画笔
     */
    private fun createLabelPaint(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
            textSize = labelTextSize
            // Centre alignment makes the x passed to drawText the middle of the column.
            textAlign = Paint.Align.CENTER
        }
    }

    /**
     * 体重值画笔
     */
    private fun createValuePaint(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
            textSize = valueTextSize
            color = selectedValueColor
            textAlign = Paint.Align.CENTER
        }
    }

    /**
     * 进度条画笔
     */
    private fun createProgressPaint(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
            strokeWidth = progressWidth
            strokeCap = Paint.Cap.ROUND
        }
    }

    private fun createProgressRectF(): RectF {
        // A single rectangle reused for every real bar, so onDraw does not allocate one per bar.
        return RectF()
    }

    /**
     * Each measure pass allocates a Rect and fourteen RectFs.
     */
    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)


        // 初始化条形框背景坐标
        val chartWidth = measuredWidth - paddingLeft - paddingRight
        // Removes the view padding and the 4dp top and 2dp bottom chart paddings.
        val chartHeight = measuredHeight - paddingTop - paddingBottom - defaultChartPaddingTop - defaultChartPaddingBottom
        val rect = Rect()
        //计算文字高度
        labelPaint.getTextBounds(todayLabel, 0, todayLabel.length, rect)
        labelTextHeight = rect.height()
        //体重数字文字高度
        rect.setEmpty()
        // The text bounds depend on valuePaint's size, which comes from the attribute read in
        // init.
        valuePaint.getTextBounds(placeholderValueText, 0, placeholderValueText.length, rect)
        valueTextHeight = rect.height()
        //表格背景区域高度
        barAreaHeight = (chartHeight - labelTextHeight - labelProgressSpace - valueTextHeight - defaultChartPaddingTop)
        // The bar base sits above the label text, the bottom chart padding and the label spacing.
        barBottom = (measuredHeight - paddingBottom - labelTextHeight - defaultChartPaddingBottom - labelProgressSpace)
        // The shortest bar drawn, 6dp tall, used for empty values and as the clamp in onDraw.
        barTop = barBottom - defaultProgressHeight
        // Leaves room for the value text, which is drawn 4dp above the bar top.
        chartTop = paddingTop.toFloat() + defaultChartPaddingTop * 2 + valueTextHeight

        // Integer division. A chart width of 300 gives columns of 42px and leaves 6px unused on
        // the right.
        val barWidth = chartWidth / barCount
        barLeftOffset = (barWidth - defaultProgressRectWidth) / 2
        //表格背景区域坐标
        for (i in barRects.indices) {
            val left = (paddingLeft + barLeftOffset + i * barWidth)
            val top = (paddingTop + defaultChartPaddingTop * 2  + valueTextHeight)
            val right = (left + defaultProgressRectWidth)
            // Labels are drawn 2dp above this edge.
            val bottom = (measuredHeight - paddingBottom)//bottom为最底层，所以下边界偏移默认为0
            barRects[i] = RectF(left, top, right, bottom.toFloat())

            // The privacy bar is progressWidth wide, centred in the slot, and runs from the
            // stepped top down to barBottom.
            progressRects[i] = RectF(
                left + (right - left - progressWidth) / 2,
                top + (privacyProgressDiffHeight * i).toFloat(),
                right - (right - left - progressWidth) / 2,
                barBottom
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //画进度条
        if (trendData.size == barCount) {
            // Lists with fewer or more than seven items draw nothing at all.
            var atX: Float
            for (i in barRects.indices) {
                val rect = barRects[i]
                if (rect != null) {
                    val item = trendData[i]
                    atX = (rect.left + rect.right) / 2 //中心点

                    //画日期字
                    val atY = rect.bottom - defaultChartPaddingBottom
                    //选中日期文字与非选择日期文字差异化
                    if (item.select) {
                        // The label colour is set per item because labelPaint is shared by all
                        // slots.
                        labelPaint.color = selectedLabelColor
                    } else {
                        labelPaint.color = unselectedLabelColor
                    }

                    canvas.drawText(
                        item.label,
                        atX,
                        atY,
                        labelPaint
                    )
                    // Privacy mode draws the stepped grey bars from onMeasure and hides the value
                    // text.
                    if (privacyMode) {
                        val progressRectF = progressRects[i]
                        if (progressRectF != null) {
                            progressPaint.color = defaultBackgroundColor
                            canvas.drawRoundRect(
                                progressRectF,
                                barCornerRadius,
                                barCornerRadius,
                                progressPaint
                            )
                        }
                    } else {
                        // Bars with a positive value or the selection use the selected colour, so
                        // an empty selected slot still shows a coloured stub.
                        progressPaint.color =
                            if (item.select || item.value > 0) selectedProgressColor else unselectedProgressColor

                        val progressLeft = rect.left + (rect.width() - progressWidth) / 2
                        val progressRight = rect.right - (rect.width() - progressWidth) / 2
                        val progressBottom = barBottom
                        // maxValue of 0 means no positive value exists, so every bar becomes the
                        // 6dp stub.
                        val progressTop = if (maxValue > 0) {
                            val top = chartTop + computeBarHeight(item.value)
                            // Takes the higher of the two points, so every bar is at least 6dp
                            // tall.
                            Math.min(barTop, top)
                        } else {
                            barTop
                        }


                        progressRectF.setEmpty()
                        progressRectF.set(progressLeft, progressTop, progressRight, progressBottom)
                        canvas.drawRoundRect(
                            progressRectF,
                            barCornerRadius,
                            barCornerRadius, progressPaint
                        )

                        // 绘制选中的值文字
                        if (item.select) {
                            // The text baseline sits 4dp above the bar's top edge.
                            canvas.drawText(
                                item.valueString,
                                ((rect.left + rect.right) / 2).toFloat(),
                                progressRectF.top - defaultChartPaddingTop,
                                valuePaint
                            )
                        }
                    }
                }
            }
        }
    }

    fun setTrendData(data: List<WeightTrendChartBean>?) {
        // A list other than the stored one can be copied straight into trendData after clearing
        // it.
        if (data !== trendData) {
            trendData.clear()
            if (!data.isNullOrEmpty()) {
                trendData.addAll(data)
            }
        } else {
            if (!data.isNullOrEmpty()){
                // When the caller passes trendData itself, clearing it would also empty data, so
                // the items are copied to a temporary list first.
                val tmpList = ArrayList(data)

                trendData.clear()
                trendData.addAll(tmpList)
            }else{
                // A null or empty list leaves the chart empty.
                trendData.clear()
            }
        }
        // Reset before the scan, so an empty list or one with no positive values leaves both at 0.
        maxValue = 0f
        minValue = 0f
        //最大值,最小值
        for (item in trendData) {
            //排除默认值0
            if (item.value <= 0) continue
            // 0 marks the value as unset. Non-positive items are skipped above, so only real
            // readings set max and min.
            if (maxValue == 0f) {
                maxValue = item.value
            } else if (item.value > maxValue) {
                maxValue = item.value
            }
            if (minValue == 0f) {
                minValue = item.value
            } else if (item.value < minValue) {
                minValue = item.value
            }
        }
        // Only a redraw is needed, because the layout does not depend on the data.
        postInvalidate()
    }
}
