/*
 * Draws a heart-rate line chart on a canvas. setData turns the readings into a three-step y scale,
 * setXData sets a caption, and onSizeChanged fixes the right edge; onDraw then lays out the grid,
 * labels, gradient shadows and polyline from those fields. onTouchEvent moves selectedX and snaps
 * it onto a point's x, and the next draw shows the marker there and reports the point through the
 * select listener. Swipes that begin outside the plot go to the edge listener, and readings of
 * zero or less are treated as gaps.
 */
package com.fenvatia.haoqing.dralerex.main.train.record.chart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.date.DensityUtils
import app.logging.FileLogger
import com.fenvatia.haoqing.dralerex.R
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesInfo
import display.DensityUtil
import kotlin.math.abs

/**
 * <b>Description:</b> 图表-折线图
 */
class HeartLineChart(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {

    /**
     * The marker is drawn only from showMarker; with null, points are still reported to the select
     * listener but nothing is painted over them.
     */
    fun setMarkersView(markersView: HeartChartMarkerView?) {
        this.markerView = markersView
    }

    /**
     * Called from drawPolyline on every redraw whose selectedX equals a point's x, and from
     * ACTION_MOVE for the point within half a spacing, so the same point can be reported many
     * times; returns this for chaining.
     */
    fun setPointSelectListener(l: (Int, RopeV2HeartRatesInfo?) -> Unit): HeartLineChart {
        this.onPointSelectListener = l
        return this
    }

    /**
     * Receives true when the finger moved right and false when it moved left; fired only for
     * gestures that start outside the plot rectangle and travel more than one xSpacing
     * horizontally.
     */
    fun setEdgeListener(l: (Boolean) -> Unit): HeartLineChart {
        this.onEdgeSwipeListener = l
        return this
    }

    /**
     * The redraw makes the selection guide line appear or disappear at once, since onDraw checks
     * this flag.
     */
    fun setEnableTouch(enableTouch: Boolean) {
        this.enableTouch = enableTouch
        postInvalidate()
    }

    private var markerView: HeartChartMarkerView? = null
    private var touchX = 0f
    private var touchY = 0f

    private var downX = 0f
    private var downY = 0f

    /**
     * Set on ACTION_DOWN; it picks the ACTION_UP branch and gates the guide line in onDraw.
     */
    private var touchInChart = false

    private var onPointSelectListener: ((Int, RopeV2HeartRatesInfo?) -> Unit)? = null
    private var onEdgeSwipeListener: ((Boolean) -> Unit)? = null
    private lateinit var paintLine: Paint
    private lateinit var paintGradientLine: Paint
    private lateinit var paintXText: Paint
    private lateinit var paintYText: Paint
    private lateinit var paintEmptyText: Paint
    private lateinit var paintPolyline: Paint
    private lateinit var paintPolyShadow: Paint
    /**
     * Shared by every drawPolyShadow call, which resets it before building each shape.
     */
    private var path: Path
    /**
     * Starts at 0, which matches no point while xWithStart is positive, so nothing is selected
     * until a touch.
     */
    private var selectedX = 0f
    private var chartRight = 0f
    /**
     * Recomputed only in onDraw, yet read by onTouchEvent, so touch snapping uses the spacing of
     * the latest draw.
     */
    private var xSpacing = 0f
    private var yTextHeight = 0f
    private var xTextHeight = 0f
    /**
     * Rate units per ySpacing; with at least one positive reading it is at least 20, because
     * maxData and minData are 40 or more apart.
     */
    private var yHalfRange = 0f
    private var maxHeartRate = 0f
    private var minHeartRate = 0f
    private var enableTouch = true
    private var viewWidth = 0f
    private var viewHeight = 0f
    private val yTitle: String = "心率"

    //下面的文字，一般是时间
    private var xData = ""

    //y轴刻度值
    private val yValues: ArrayList<Int> = ArrayList<Int>()

    //展示数据
    private val heartRates: ArrayList<RopeV2HeartRatesInfo> = ArrayList<RopeV2HeartRatesInfo>()

    //空状态提示
    private val emptyText = "未检测到心率"

    //x轴起点
    private val xWithStart by lazy { DensityUtil.dpToPxFloat(28f) }

    //y轴间隔
    private val ySpacing by lazy { DensityUtil.dpToPxFloat(66f) }

    //y轴开始
    private val yAxisStart by lazy { DensityUtil.dpToPxFloat(30f) }

    //x轴下方线的外边距
    private val xAxisMargin by lazy { DensityUtil.dpToPxFloat(12f) }

    //y轴终点
    private val yAxisEnd by lazy {
        // The bottom of three grid lines at yAxisStart, +ySpacing and +2·ySpacing; a reading equal
        // to minHeartRate is plotted here.
        yAxisStart + ySpacing * 2
    }

    //空数据时文字和icon的边距
    private val emptyDataPadding by lazy { DensityUtil.dpToPxFloat(6f) }

    //y轴文字和下面线的垂直边距
    private val yAxisTitleMargin by lazy { DensityUtil.dpToPxFloat(9f) }

    //最下方y轴文字的上移距离
    private val yAxisMinMargin by lazy { DensityUtil.dpToPxFloat(4f) }

    //选中实线的上下
    private val highLineMargin by lazy { DensityUtil.dpToPxFloat(10f) }

    /**
     * Renders on a software layer; the paints must exist before any size change, touch or draw
     * reads them.
     */
    init {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        path = Path()
        initPaints()
    }

    /**
     * On down, the parent is asked not to intercept, so horizontal drags keep reaching
     * onTouchEvent; every event still goes to super.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (enableTouch) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val moveX = event.x
                    val moveY = event.y
                }
            }
            touchX = event.x
            touchY = event.y
        }
        return super.dispatchTouchEvent(event)
    }


    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Example: width 1080, xWithStart 84 and 5 points give (1080−84)/4 = 249 px between
        // points; a single point gets 0 and sits at xWithStart.
        xSpacing =
            if (heartRates.size == 1) 0f else (this.chartRight - xWithStart) / (heartRates.size - 1)

        //y轴
        drawYAxis(canvas)

        //时间，x轴文字
        drawXText(canvas)

        //数据为空状态
        if (yValues.isEmpty()) {
            //未检测到心率
            drawEmptyState(canvas)
            // yValues is empty before any setData or after setData(null); the scale fields are
            // unset then, so polyline and guide line are skipped.
            return
        }

        //画线
        drawPolyline(canvas)

        // Only the guide line depends on where the gesture began; markers in drawPolyline depend
        // on selectedX alone.
        if (enableTouch && touchInChart) {
            drawSelectedLine(canvas)
        }
    }

    /**
     * 空状态
     */
    private fun drawEmptyState(canvas: Canvas) {
        // The hint is centred on the middle grid line.
        val marginTop = yAxisStart + ySpacing
        // The bitmap is decoded on each empty draw; if decoding fails, neither icon nor text is
        // drawn.
        val icon = BitmapFactory.decodeResource(resources, R.drawable.report_nodata)
        if (icon == null || icon.isRecycled) {
            return
        }
        val rect = Rect()
        paintEmptyText.getTextBounds(emptyText, 0, emptyText.length, rect)
        // The text starts half its width left of centre, and the icon ends emptyDataPadding before
        // the text, top-aligned with the text bounds.
        val cavCenter = viewWidth / 2

        canvas.drawText(
            emptyText,
            (cavCenter) - rect.width() / 2,
            marginTop + rect.height() / 2,
            paintEmptyText
        )

        //icon
        canvas.drawBitmap(
            icon,
            (cavCenter - rect.width() / 2 - icon.getWidth() - emptyDataPadding),
            marginTop - rect.height() / 2,
            paintEmptyText
        )
    }

    /**
     * 所有点位
     */
    private fun drawPolyline(canvas: Canvas) {
        // With one point, xSpacing is 0, so it is drawn at xWithStart as a dot with an 8 px strip
        // of shadow instead of a segment.
        if (heartRates.size == 1) {
            //只有一个点，单独处理更美观
            heartRates[0].let {
                val xPoint = xWithStart
                // Example: with min 70 and half range 50, a rate of 120 sits one ySpacing above
                // yAxisEnd, on the middle grid line.
                val yPoint =
                    yAxisEnd - (ySpacing * ((it.heartRate - this.minHeartRate) / yHalfRange))
                //阴影
                drawPolyShadow(
                    xPoint - 4f,
                    yPoint,
                    xPoint + 4f,
                    yPoint,
                    canvas
                )
                //点
                canvas.drawCircle(xPoint, yPoint, 4f, paintPolyline)
                // Exact float equality works because ACTION_UP snaps selectedX to the same
                // xWithStart value.
                if (selectedX == xPoint) {
                    showMarker(canvas, xPoint, yPoint, it.heartRate)
                }
                if (selectedX == xPoint) {
                    onPointSelectListener?.invoke(0, it)
                }
            }
            return
        }

        //阴影
        heartRates.forEachIndexed { index, it ->
            if (index < heartRates.size - 1) {
                // Each pass covers the segment from index to index+1, so a list of n points makes
                // n−1 passes.
                val xPoint = xWithStart + index * xSpacing
                val yPoint = yAxisEnd - (ySpacing * ((it.heartRate - this.minHeartRate) / yHalfRange))
                val xPointNext = xWithStart + (index + 1) * xSpacing
                val yPointNext =
                    yAxisEnd - (ySpacing * ((heartRates[index + 1].heartRate - this.minHeartRate) / yHalfRange))

                // Two positive neighbours get a trapezoid; a positive point with no positive
                // neighbour on either side gets a narrow strip.
                if (it.heartRate > 0) {
                    if (heartRates[index + 1].heartRate > 0) {
                        drawPolyShadow(xPoint, yPoint, xPointNext, yPointNext, canvas)
                    } else if (index == 0 || heartRates[index - 1].heartRate <= 0) {
                        drawPolyShadow(
                            xPoint - 4f,
                            yPoint,
                            xPoint + 4f,
                            yPoint,
                            canvas
                        )
                    }
                } else if (index == heartRates.size - 2) {
                    // The last point has no segment of its own, so an isolated positive last point
                    // gets its strip in the final pass.
                    if (heartRates[index + 1].heartRate > 0) {
                        drawPolyShadow(
                            xPointNext - 4f,
                            yPointNext,
                            xPointNext + 4f,
                            yPointNext,
                            canvas
                        )
                    }
                }
            }
        }
        //画线
        paintPolyline.color =
            ContextCompat.getColor(context, com.fenvatia.haoqing.base.view.R.color.color_f94b6d)
        // Same gap rules as the shadow pass: lines join positive neighbours and isolated positive
        // points become dots of radius 4.
        heartRates.forEachIndexed { index, it ->
            if (index < heartRates.size - 1) {
                val startX = xWithStart + index * xSpacing
                val startY =
                    yAxisEnd - (ySpacing * ((it.heartRate - this.minHeartRate) / yHalfRange))
                val stopX = xWithStart + (index + 1) * xSpacing
                val stopY =
                    yAxisEnd - (ySpacing * ((heartRates[index + 1].heartRate - this.minHeartRate) / yHalfRange))
                if (it.heartRate > 0) {
                    if (heartRates[index + 1].heartRate > 0) {
                        //有两个点，开始画线
                        canvas.drawLine(startX, startY, stopX, stopY, paintPolyline)
                    } else {
                        //下一个没有数据，则将当前点绘制实体点
                        if (index == 0 || heartRates[index - 1].heartRate <= 0) {
                            canvas.drawCircle(
                                startX,
                                startY,
                                4f,
                                paintPolyline
                            )
                        }
                    }
                    // The last point's marker is checked during the final pass, since no pass
                    // starts at it.
                    if (selectedX == startX) {
                        showMarker(canvas, startX, startY, it.heartRate)
                    } else if (index == heartRates.size - 2) {
                        if (selectedX == stopX) {
                            showMarker(canvas, stopX, stopY, heartRates[index + 1].heartRate)
                        }
                    }
                } else {
                    // When the second-to-last reading is a gap, the positive last point is drawn
                    // as a dot and can still carry the marker.
                    if (index == heartRates.size - 2) {
                        if (heartRates[index + 1].heartRate > 0) {
                            canvas.drawCircle(
                                stopX,
                                stopY,
                                4f,
                                paintPolyline
                            )
                            if (selectedX == stopX) {
                                showMarker(canvas, stopX, stopY, heartRates[index + 1].heartRate)
                            }
                        }
                    }
                }
                // The listener is invoked from inside onDraw, whatever the selected reading's
                // value, so it runs on every redraw while the selection stays on a point.
                if (selectedX == startX) {
                    //选中
                    onPointSelectListener?.invoke(index, it)
                } else if (index == heartRates.size - 2) {
                    if (selectedX == stopX) {
                        //最后一个点
                        onPointSelectListener?.invoke(index + 1, heartRates[index + 1])
                    }
                }
            }
        }
    }

    /**
     * 绘制marker
     */
    private fun showMarker(canvas: Canvas, x: Float, y: Float, bpm: Int) {
        // Sets the bpm text before drawing, so the marker always shows the reading at the point
        // where it is drawn.
        markerView?.let {
            it.setBpmText(bpm.toString())
            it.drawMarker(canvas, x, y)
        }
    }

    /**
     * 绘制内容阴影
     */
    private fun drawPolyShadow(
        startX: Float,
        startY: Float,
        endX: Float,
        endY: Float,
        canvas: Canvas
    ) {
        // A closed shape from both points down to the bottom grid line, so the fill covers the
        // area under the segment.
        path.reset()
        path.moveTo(startX, yAxisEnd)
        path.lineTo(startX, startY)
        path.lineTo(endX, endY)
        path.lineTo(endX, yAxisEnd)
        path.lineTo(startX, yAxisEnd)
        path.close()
        // The gradient spans from the y of maxHeartRate, near yAxisStart, to yAxisEnd for every
        // segment, so all shadows share one vertical fade; a new gradient is built per call.
        val gradient = LinearGradient(
            0f, yAxisEnd - (ySpacing * ((this.maxHeartRate - this.minHeartRate) / yHalfRange)), 0f, yAxisEnd,
            intArrayOf(
                ContextCompat.getColor(
                    context,
                    com.fenvatia.haoqing.base.view.R.color.color_f94b6d_40
                ),
                ContextCompat.getColor(context, com.fenvatia.haoqing.base.view.R.color.transparent)
            ), null, Shader.TileMode.MIRROR
        )
        paintPolyShadow.shader = gradient
        canvas.drawPath(path, paintPolyShadow)
    }

    //渲染xAxis
    private fun drawXText(canvas: Canvas) {
        //x轴时间
        val marginTop = yAxisStart + ySpacing * 2 + xAxisMargin + xTextHeight
        // paintXText is right-aligned, so the caption ends at the view's right edge; the baseline
        // sits xAxisMargin plus the caption height below the bottom grid line.
        canvas.drawText(xData, viewWidth, marginTop, paintXText)
    }

    //渲染selectedLine
    private fun drawSelectedLine(canvas: Canvas) {
        //选中线-渐变色
        var gradient = LinearGradient(
            selectedX, 0f, selectedX, yAxisEnd + highLineMargin,
            intArrayOf(
                ContextCompat.getColor(context, com.fenvatia.haoqing.base.view.R.color.transparent),
                ContextCompat.getColor(context, com.fenvatia.haoqing.base.view.R.color.color_f94b6d),
                ContextCompat.getColor(context, com.fenvatia.haoqing.base.view.R.color.transparent)
            ), null, Shader.TileMode.MIRROR
        )
        // Fades from transparent at the top through the line colour to transparent at its lower
        // end, yAxisEnd + highLineMargin.
        paintGradientLine.shader = gradient
        canvas.drawLine(
            selectedX,
            0f,
            selectedX,
            yAxisEnd + highLineMargin,
            paintGradientLine
        )
    }

    //渲染yAxis
    private fun drawYAxis(canvas: Canvas) {
        //y轴
        val yText = yTitle
        // paintYText is centre-aligned, so x = half the title width puts the title's left edge at
        // 0, with its baseline yAxisTitleMargin above the top grid line.
        canvas.drawText(
            yText,
            (paintYText.measureText(yTitle) / 2),
            yAxisStart - yAxisTitleMargin,
            paintYText
        )
        //画Y轴刻度线
        val startY = yAxisStart
        // One grid line per scale value, top to bottom, matching yValues' order: max, middle, min.
        for (i in yValues.indices) {
            //画横线
            canvas.drawLine(
                xWithStart, startY + ySpacing * i, chartRight, startY + ySpacing * i,
                paintLine
            )
            paintYText.color = ContextCompat.getColor(
                context,
                com.fenvatia.haoqing.res.common.R.color.theme_text_color_50
            )

            // The bottom label's baseline sits yAxisMinMargin above its line; the other labels are
            // centred on their lines using the height of the max label.
            val paddingTop = if (i == yValues.size - 1) {
                yAxisStart + ySpacing * i - yAxisMinMargin
            } else {
                yAxisStart + ySpacing * i + (yTextHeight / 2f)
            }
            // All labels share a centre at half the max label's width, so shorter values line up
            // under it.
            canvas.drawText(
                "${yValues[i]}",
                paintYText.measureText(yValues[0].toString()) / 2,
                paddingTop,
                paintYText
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = width.toFloat()
        viewHeight = height.toFloat()
        var rect = Rect()
        paintYText.getTextBounds(yTitle, 0, yTitle.length, rect)
        val yTitleWidth = rect.width().toFloat()
        val yTitleHeight = rect.height().toFloat()
        val yTextWidth = paintYText.measureText(yTitle)
        // The grid and the point spacing run to the full view width.
        chartRight = viewWidth
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves the whole gesture unconsumed while touch is disabled.
        if (!enableTouch) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                touchInChart = isInChart(event.x, event.y)
            }
            MotionEvent.ACTION_UP -> {
                // Inside the plot, the release point is clamped to [xWithStart, chartRight], then
                // snapped to a point within half a spacing; with a single point, any release snaps
                // to it.
                if (touchInChart) {
                    selectedX = event.x
                    if (selectedX < xWithStart) {
                        selectedX = xWithStart
                        invalidate()
                    }
                    if (selectedX > chartRight) {
                        selectedX = chartRight
                        invalidate()
                    }
                    // Example: spacing 249 and a release at 700 snap to the point at 582, because
                    // |582−700| = 118 < 124.5.
                    heartRates.forEachIndexed { index, data ->
                        val itemX = xWithStart + index * xSpacing
                        if (heartRates.size == 1 || abs(itemX - selectedX) < (xSpacing / 2)) {
                            FileLogger.logError("===up===index=$index====$selectedX")
                            selectedX = itemX
                            invalidate()
                        }
                    }
                } else{
                    // With one point, xSpacing is 0, so any horizontal movement outside the plot
                    // counts as a swipe and no tap can select.
                    if (abs(event.x - downX) > xSpacing) {
                        this.onEdgeSwipeListener?.invoke(event.x > downX)
                    } else {
                        heartRates.forEachIndexed { index, data ->
                            val itemX = xWithStart + index * xSpacing
                            // This selects a point even though the guide line stays hidden, since
                            // touchInChart is false.
                            if (abs(itemX - event.x) < (xSpacing / 2)) {
                                selectedX = itemX
                                invalidate()
                            }
                        }
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Only drags that move more horizontally than vertically and began inside the plot
                // move the selection; selectedX follows the finger unsnapped, so the marker
                // appears only on exact hits.
                if (abs(event.y - downY) < abs(event.x - downX) && touchInChart) {
                    selectedX = event.x
                    heartRates.forEachIndexed { index, data ->
                        val itemX = xWithStart + index * xSpacing
                        if (abs(itemX - selectedX) < (xSpacing / 2)) {
                            onPointSelectListener?.invoke(index, data)
                        }
                    }

                    invalidate()
                }
            }
        }
        // Consuming ACTION_DOWN is what lets the later move and up events of the gesture reach
        // this method.
        return true
    }

    /**
     * 初始化paint
     */
    private fun initPaints() {
        paintLine = Paint()
        paintLine.style = Paint.Style.STROKE
        paintLine.strokeWidth = 1f
        paintLine.color = ContextCompat.getColor(
            context,
            com.fenvatia.haoqing.res.common.R.color.theme_text_color_10
        )

        paintGradientLine = Paint()
        paintGradientLine.style = Paint.Style.STROKE
        paintGradientLine.strokeWidth = 2f

        paintPolyShadow = Paint()
        paintPolyShadow.style = Paint.Style.FILL

        paintXText = Paint()
        paintXText.isAntiAlias = true
        paintXText.strokeWidth = 1f
        paintXText.textSize = DensityUtils.spToPxFloat(context, 10f)
        // The right alignment pairs with drawXText's x = viewWidth.
        paintXText.textAlign = Paint.Align.RIGHT
        paintXText.color = ContextCompat.getColor(
            context,
            com.fenvatia.haoqing.res.common.R.color.theme_text_color_50
        )

        paintYText = Paint()
        paintYText.isAntiAlias = true
        paintYText.textSize = DensityUtils.spToPxFloat(context, 10f)
        paintYText.strokeWidth = 1f
        paintYText.textAlign = Paint.Align.CENTER
        paintYText.color = ContextCompat.getColor(
            context,
            com.fenvatia.haoqing.res.common.R.color.theme_text_color_50
        )


        //空状态
        paintEmptyText = Paint()
        paintEmptyText.isAntiAlias = true
        paintEmptyText.isDither = true
        paintEmptyText.strokeWidth = 1f
        paintEmptyText.textSize = DensityUtils.spToPxFloat(context, 14f)
        paintEmptyText.textAlign = Paint.Align.LEFT
        paintEmptyText.color = ContextCompat.getColor(
            context,
            com.fenvatia.haoqing.res.common.R.color.theme_text_color_30
        )

        //折线
        paintPolyline = Paint()
        // FILL makes the dots solid; line segments still use the 2 px stroke width.
        paintPolyline.style = Paint.Style.FILL
        paintPolyline.strokeWidth = 2f
        paintPolyline.isAntiAlias = true
        paintPolyline.color =
            ContextCompat.getColor(context, com.fenvatia.haoqing.base.view.R.color.color_f94b6d)

    }

    /**
     * A null caption becomes empty, and its height is measured here because drawXText places its
     * baseline by it.
     */
    fun setXData(xData: String?) {
        this.xData = xData ?: ""
        var rect = Rect()
        paintXText.getTextBounds(this.xData, 0, this.xData.length, rect)
        xTextHeight = rect.height().toFloat()
        postInvalidate()
    }

    /**
     * The old data is always cleared, so passing null shows the empty state.
     */
    fun setData(datas: List<RopeV2HeartRatesInfo>?): HeartLineChart {
        this.heartRates.clear()
        this.yValues.clear()
        datas?.let { data ->
            heartRates.addAll(data)
            //y轴转换
            var maxData = (heartRates.maxByOrNull { it.heartRate })?.heartRate ?: 0
            // Example: rates 90..150 give maxData 170 and minData 70 (lowest positive rate minus
            // 20), middle 120 and half range 50.
            maxData += 20
            // Readings of zero or less are left out of the minimum, so gaps do not stretch the
            // scale down.
            var minData = (heartRates.filter { it.heartRate > 0 }.minByOrNull { it.heartRate })?.heartRate ?: 0
            minData -= 20
            // shr 1 halves the sum in integer terms, so for an odd sum the middle rounds down and
            // the top value plots a little above yAxisStart.
            val middleData = (maxData + minData) shr 1
            yHalfRange = (middleData - minData).toFloat()
            maxHeartRate = maxData.toFloat()
            minHeartRate = minData.toFloat()
            yValues.add(maxData)
            yValues.add(middleData)
            yValues.add(minData)
            var rect = Rect()
            // The max label's height is used to centre every label in drawYAxis.
            paintYText.getTextBounds(maxData.toString(), 0, maxData.toString().length, rect)
            yTextHeight = rect.height().toFloat()
        }
        postInvalidate()
        return this
    }

    /**
     * The ranges are inclusive and cover only the grid rectangle, not the label column left of
     * xWithStart or the caption below.
     */
    fun isInChart(left: Float, top: Float): Boolean {
        if (left in xWithStart..chartRight && top in yAxisStart..yAxisEnd) {
            return true
        }
        return false
    }
}
