/*
 * Draws a heart-rate line chart on a Canvas and lets the user pick a point by dragging or tapping
 * inside the plot. setData derives a padded value range and three Y labels from the readings.
 * onDraw maps each reading to a height between yAxisStart and yAxisEnd and spaces the points
 * evenly from xWithStart to chartRight. Touch handlers only move selectedX and invalidate. The
 * drawing pass then draws the marker for the point at exactly that x and reports it through
 * onPointSelected, so the callback fires on every redraw while a point stays selected. Readings of
 * zero or below are gaps, and no segment or shadow joins them.
 */
package com.fenvatia.scale.dralerex.main.train.record.chart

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

import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.dralerex.bean.RopeV2HeartRatesInfo

import kotlin.math.abs

import logging.Logger

/**
 * 心率折线图
 */
class HeartLineChart constructor(context: Context, attr: AttributeSet?): View(context, attr) {

    /**
     *  画笔与标记控件
     */
    private var paintLine: Paint? = null // Y轴网格线画笔
    private var paintGradientLine: Paint? = null //渐变竖线
    private var paintXText: Paint? = null // 文本画笔
    private var paintYText: Paint? = null // 文本画笔
    /**
     * Optional; when it is null no bubble is drawn, but selection callbacks still fire from
     * drawPolyline.
     */
    private var markerView: HeartChartMarkerView? = null // 标记view

    private var paintEmptyText: Paint? = null //无数据画笔
    private var paintPolyline : Paint? = null // 折线画笔
    private var paintPolyShadow : Paint? = null // 折线阴影画笔

    /**
     * 常量
     */
    private val xWithStart : Float by lazy {
        // Left edge of the plot: grid lines, the first data point and the touchable area all start
        // here, while the Y title and labels are drawn from x = 0.
        DensityUtil2.dpToPx(28f).toFloat()
    }
    private val yAxisStart: Float by lazy {
        DensityUtil2.dpToPx(30f).toFloat() // 离顶部距离
    }
    private val ySpacing : Float by lazy {
        DensityUtil2.dpToPx(66f).toFloat() // 两个Y值间的间隔(高度)
    }

    private val xAxisMargin : Float by lazy {
        DensityUtil2.dpToPx(12f).toFloat() // x label margin
    }
    private val yAxisEnd : Float by lazy {
        // Bottom of the plot, two label bands below yAxisStart (162 dp with the values above);
        // readings equal to minValue land here and every shadow polygon is filled down to this
        // line.
        yAxisStart + ySpacing * 2 // 折线区域底部Y坐标
    }

    private val emptyDataPadding : Float by lazy {
        DensityUtil2.dpToPx(6f).toFloat() // 空状态图片与文字间距
    }

    private val yAxisTitleMargin: Float by lazy {
        DensityUtil2.dpToPx(9f).toFloat() // y轴 label margin
    }
    private val yAxisMinMargin: Float by lazy {
        DensityUtil2.dpToPx(4f).toFloat() // y轴 label margin
    }
    private val highLineMargin: Float by lazy {
        DensityUtil2.dpToPx(10f).toFloat() // 渐变竖线超出折线区域底部的距离
    }

    // 坐标系
    private var xText : String = ""
    private var emptyText : String = "未检测到心率"
    private var yLabels = mutableListOf<Int>() // 坐标y轴label
    private var yTitle : String = "心率"
    private var viewWidth = 0f
    private var viewHeight = 0f

    private var xLabelHeight = 0f // x label height
    private var yLabelHeight = 0f // y label height

    /**
     * Right edge of the plot; onSizeChanged sets it to the full view width, so the last point lies
     * on the view's right border.
     */
    private var chartRight = 0f // 绘制区域宽度

    // 标记线与折线相关
    private var downX = 0f
    /**
     * downX and downY hold the ACTION_DOWN position; onTouchEvent measures the overall drag
     * direction and the swipe distance from them.
     */
    private var downY = 0f
    /**
     * Position of the previous event seen by dispatchTouchEvent, so direction there is judged per
     * move step rather than from the down point.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var pointSpacing = 0f // x点之间坐标间距

    private val data = mutableListOf<RopeV2HeartRatesInfo>() // 心率点
    /**
     * Receives the point index and its reading; called during horizontal drags and from every
     * drawPolyline pass whose selectedX equals a point's x.
     */
    private var onPointSelected: ((Int, RopeV2HeartRatesInfo) -> Unit)? = null // 索引
    /**
     * Invoked on release after a down outside the plot with horizontal travel larger than
     * pointSpacing; true means the finger moved right.
     */
    private var onSwipe: ((Boolean) -> Unit)? = null // 左滑右滑回调

    private var enabled = true // 是否可以点击，不可点击只展示图表与最大, 最小心率
    /**
     * Set only on ACTION_DOWN and kept after release, so the gradient line stays visible until a
     * new touch starts outside the plot.
     */
    private var touchInChart = false // 触摸点是否在绘制折线区域内
    /**
     * Holds the raw finger x while dragging and an exact point x after release; drawPolyline
     * compares it with == to point x values, which matches because snapping uses the same
     * xWithStart + pointSpacing * index expression.
     */
    private var selectedX = 0f

    private val path = Path() // 多边形

    /**
     * Centre label minus minimum label; one ySpacing band spans this many bpm, so a reading maps
     * to yAxisEnd - ySpacing * (value - minValue) / valueRange.
     */
    private var valueRange = 0f//最大,最小心率只差
    private var maxValue = 0f // 最大心率
    private var minValue = 0f // 最小心率


    init {
        // With a software layer, everything this view draws is rasterized on the CPU instead of
        // through hardware acceleration.
        setLayerType(LAYER_TYPE_SOFTWARE,null)

        initPaints()
    }

    /**
     * 无数据时绘制的空状态
     */
    private fun drawEmptyState(canvas: Canvas){
        // 关键心率绘制
        val empty = BitmapFactory.decodeResource(resources, com.fenvatia.scale.R.drawable.tw_report_nodata)
        // If the drawable cannot be decoded, the empty state draws nothing.
        if (empty == null || empty.isRecycled){
            return
        }
        val emptyRect = Rect()
        paintEmptyText?.getTextBounds(emptyText, 0, emptyText.length, emptyRect)


        val centerX = viewWidth/2
        val centerY = yAxisStart + ySpacing

        // The paint is left-aligned, so starting half the text width left of centre centres the
        // message, with its middle on the middle grid line; the image is then placed left of the
        // text, emptyDataPadding apart.
        var textStartX = centerX -  emptyRect.width()/2
        var textStartY = centerY + emptyRect.height()/2

        canvas.drawText(emptyText,textStartX,textStartY,paintEmptyText!!)

        var imageStartX = centerX -  emptyRect.width()/2 - empty.width - emptyDataPadding
        var imageStartY = centerY - emptyRect.height()/2
        canvas.drawBitmap(empty,imageStartX,imageStartY,paintEmptyText!!)
    }

    /**
     * 渐变竖线 选择时, 或者手指滑动时出现, 上下透明，中间红色渐变
     */
    private fun drawGradientLine(canvas: Canvas){
        // Vertical gradient from y 0 to just below the plot bottom, transparent at both ends and
        // red in the middle; rebuilt each frame because selectedX moves.
        val radialGradient = LinearGradient(
            selectedX, // 起始X坐标
            0f, // 起始Y坐标
            selectedX, // 结束X坐标
            yAxisEnd + highLineMargin, // 结束Y坐标
            intArrayOf(
                ContextCompat.getColor(context, com.fenvatia.scale.R.color.transparent),
                ContextCompat.getColor(context, com.fenvatia.scale.R.color.dralerex_heart_rate_red),
                ContextCompat.getColor(context, com.fenvatia.scale.R.color.transparent),
            ),
            null, // 无位置分布
            Shader.TileMode.MIRROR // 平铺模式
        )
        paintGradientLine?.shader = radialGradient


        val startY = 0f
        val endY = yAxisEnd + highLineMargin
        canvas.drawLine(
            selectedX,
            startY,
            selectedX,
            endY,
            paintGradientLine!!
        )
    }

    /**
     * 绘制标记点
     */
    private fun drawMarker(canvas: Canvas, startX : Float, startY : Float, bpm : Int){
        markerView?.let {
            it.setBpmText(bpm.toString())
            it.drawAtOffset(
                canvas,
                startX,
                startY
            )
        }
    }

    /**
     * 绘制折线阴影
     */
    private fun drawPolyShadow(startX : Float, startY : Float, endX : Float, endY :Float, canvas: Canvas){
        // The shared path is reset first so segments do not accumulate; the polygon runs from the
        // segment straight down to yAxisEnd.
        path.reset()
        path.moveTo(startX, yAxisEnd);
        path.lineTo(startX, startY);
        path.lineTo(endX, endY);
        path.lineTo(endX, yAxisEnd);
        path.lineTo(startX, yAxisEnd);
        path.close();

        // 渐变起点为最大心率对应的Y坐标
        val alpha = yAxisEnd - ySpacing * ((maxValue - minValue) / valueRange)
        val shader = LinearGradient(0f,alpha,0f,yAxisEnd,
            intArrayOf(
                ContextCompat.getColor(context, com.fenvatia.scale.R.color.dralerex_heart_rate_red_40),
                ContextCompat.getColor(context, com.fenvatia.scale.R.color.transparent),
            ),
            null,
            Shader.TileMode.MIRROR
        )

        paintPolyShadow?.shader = shader
        canvas.drawPath(path, paintPolyShadow!!)

    }

    /**
     * 绘制折线
     */
    private fun drawPolyline(canvas: Canvas) {

        // 特殊处理只有一个数据情况下折线图
        if (data.size == 1) {
            val heartRate = data[0]
            // A single point sits at the plot's left edge. ACTION_UP inside the plot selects it.
            val startX : Float = xWithStart
            val startY : Float = yAxisEnd - ySpacing*((heartRate.heartRate - minValue)/valueRange)

            // With nothing to connect to, an 8 px wide shadow strip and a 4 px radius dot stand in
            // for a line.
            drawPolyShadow(startX-4f,startY,startX+4f,startY,canvas)
            canvas.drawCircle(startX,startY,4f,paintPolyline!!)

            // 标记点存在,绘制标记点
            if (selectedX == startX){
                drawMarker(canvas,startX,startY,heartRate.heartRate)
            }

            // 视图回调
            if (selectedX == startX){
                onPointSelected?.invoke(0,heartRate)
            }
            return
        }

        // First pass draws only shadows, so the second pass can put lines and dots on top of them;
        // each iteration covers the step from index to index + 1.
        data.forEachIndexed { index, progress ->
            if (index < data.size - 1) {
                // A segment needs both ends positive. A positive point followed by a gap gets a
                // dot only if it is first or its previous point is also a gap. The last point is
                // handled from index size - 2, since it never starts a step. Example: readings 90,
                // 0, 95, 100 give a dot at index 0 and one segment from index 2 to 3.
                val startX : Float = xWithStart + pointSpacing * index
                val startY : Float = yAxisEnd - ySpacing*((progress.heartRate - minValue)/valueRange)
                val endX : Float = xWithStart + pointSpacing * (index+1)
                val endY : Float = yAxisEnd - ySpacing*((data[index + 1].heartRate - minValue)/valueRange)
                // 当前点有效情况
                if (progress.heartRate > 0){
                    // 下一个点有有效
                    if (data[index + 1].heartRate > 0){
                        drawPolyShadow(startX,startY,endX,endY,canvas)
                    }else {
                        // 当前点是第一个点
                        if (index == 0){
                            drawPolyShadow(startX-4f,startY,startX+4f,startY,canvas)
                        }else {
                            // 上一个点不是有效点
                            if (data[index-1].heartRate <= 0){
                                drawPolyShadow(startX-4f,startY,startX+4f,startY,canvas)
                            }
                        }
                    }
                }else {
                    // 当前无效点是倒数第二个点
                    if (index == data.size - 2){
                        // 最后一个点有效
                        if (data[index + 1].heartRate > 0){
                            drawPolyShadow(endX-4f,endY,endX+4f,endY,canvas)
                        }
                    }
                }
            }
        }


        // drawLine uses this paint's 2 px stroke width, while the dots drawn with it are filled.
        paintPolyline?.color = ContextCompat.getColor(context,com.fenvatia.scale.R.color.dralerex_heart_rate_red)

        data.forEachIndexed { index, progress ->
            if (index < data.size - 1) {
                val startX : Float = xWithStart + pointSpacing * index
                val startY : Float = yAxisEnd - ySpacing*((progress.heartRate - minValue)/valueRange)
                val endX : Float = xWithStart + pointSpacing * (index + 1)
                val endY : Float = yAxisEnd - ySpacing*((data[index + 1].heartRate - minValue)/valueRange)
                // 当前点有效情况
                if (progress.heartRate > 0){
                    // 下一个点有有效
                    if (data[index + 1].heartRate > 0){
                        canvas.drawLine(startX,startY,endX,endY,paintPolyline!!)
                    }else {
                        // 当前点是第一个点
                        if (index == 0){
                            canvas.drawCircle(startX,startY,4f,paintPolyline!!)
                        }else {
                            // 上一个点不是有效点
                            if (data[index-1].heartRate <= 0){
                                canvas.drawCircle(startX,startY,4f,paintPolyline!!)
                            }
                        }
                    }

                    // 标记点存在,绘制标记点
                    if (selectedX == startX){
                        // Markers appear only on positive points whose x equals selectedX exactly;
                        // the last point is checked from index size - 2, as it never starts a
                        // step.
                        drawMarker(canvas,startX,startY,progress.heartRate)
                    }else {
                        if (index == data.size - 2){
                            if (selectedX == endX){
                                drawMarker(canvas,endX,endY,data[index + 1].heartRate)
                            }
                        }
                    }

                }else {
                    // 当前无效点是倒数第二个点
                    if (index == data.size - 2){
                        // 最后一个点有效
                        if (data[index + 1].heartRate > 0){
                            canvas.drawCircle(endX,endY,4f,paintPolyline!!)

                            // 标记点存在,绘制标记点
                            if (selectedX == endX){
                                drawMarker(canvas,endX,endY,data[index + 1].heartRate)
                            }
                        }
                    }
                }

                // 视图回调
                if (selectedX == startX){
                    // Runs for the selected index whether or not its reading is positive, and
                    // again on every redraw while the selection holds.
                    onPointSelected?.invoke(index,progress)
                }else {
                    if (index == data.size - 2){
                        if (selectedX == endX){
                            onPointSelected?.invoke(index + 1,data[index + 1])
                        }
                    }
                }

            }
        }
    }

    /**
     * x label
     */
    private fun drawXLabel(canvas: Canvas){
        // x轴文本
        val xValue = xText
        // yAxisStart + 2 * ySpacing equals yAxisEnd, so the baseline sits xAxisMargin plus the
        // label's measured height below the plot; RIGHT alignment makes the text end at the view's
        // right edge.
        val startY = yAxisStart +  ySpacing*2+ xAxisMargin + xLabelHeight // 底部坐标Y
        canvas.drawText(xValue, viewWidth, startY, paintXText!!)
    }

    /**
     * Y轴与Y轴值绘制
     */
    private fun drawYAxis(canvas: Canvas) {
        // y轴标题
        val startY = yAxisStart - yAxisTitleMargin

        // Y texts are CENTER-aligned, so an x of half the title width puts its left edge at 0.
        canvas.drawText(yTitle, (paintYText?.measureText(yTitle)?:0f)/2, startY, paintYText!!)

        val offsetCenter =   yLabelHeight/2
        // y轴 label
        yLabels.forEachIndexed { index, bpm ->
            val startX = xWithStart
            val startY = yAxisStart + ySpacing*index
            val stopX = chartRight
            val stopY = yAxisStart + ySpacing*index
            canvas.drawLine(startX,startY,stopX,stopY,paintLine!!)

            // 绘制label
            paintYText?.color = ContextCompat.getColor(context,com.fenvatia.scale.R.color.theme_text_color_50)
            // A baseline shifted down by half the label height centres it on its grid line; the
            // bottom label instead sits yAxisMinMargin above its line.
            var startY2 = if (index == yLabels.size - 1) yAxisStart + ySpacing*index - yAxisMinMargin else yAxisStart + ySpacing*index + offsetCenter
            var text = "${yLabels[index]}"
            // Every label is centred on half the width of the first (maximum) label, so shorter
            // labels line up under its centre.
            val textLength = paintYText?.measureText("${yLabels[0]}")?:0f
            canvas.drawText(text,textLength/2,startY2,paintYText!!)
        }

    }

    /**
     * 初始化画笔
     */
    private fun initPaints(){
        paintLine = Paint()
        paintLine?.style = Paint.Style.STROKE
        paintLine?.strokeWidth = 1f
        paintLine?.color = ContextCompat.getColor(context, com.fenvatia.scale.R.color.theme_text_color_10)

        paintGradientLine = Paint()
        paintGradientLine?.style = Paint.Style.STROKE
        paintGradientLine?.strokeWidth = 2f

        paintPolyShadow = Paint()
        paintPolyShadow?.style = Paint.Style.FILL

        paintXText = Paint()
        paintXText?.isAntiAlias = true
        paintXText?.strokeWidth = 1f
        paintXText?.textSize = DensityUtil2.spToPx( 10f)
        paintXText?.textAlign = Paint.Align.RIGHT
        paintXText?.color = ContextCompat.getColor(context, com.fenvatia.scale.R.color.theme_text_color_50)

        paintYText = Paint()
        paintYText?.isAntiAlias = true
        paintYText?.textSize = DensityUtil2.spToPx( 10f)
        paintYText?.strokeWidth = 1f
        paintYText?.textAlign = Paint.Align.CENTER
        paintYText?.color = ContextCompat.getColor(context, com.fenvatia.scale.R.color.theme_text_color_50)

        paintEmptyText = Paint()
        paintEmptyText?.isAntiAlias = true
        paintEmptyText?.isDither = true
        paintEmptyText?.strokeWidth = 1f
        paintEmptyText?.textSize = DensityUtil2.spToPx( 14f)
        paintEmptyText?.textAlign = Paint.Align.LEFT
        paintEmptyText?.color = ContextCompat.getColor(context, com.fenvatia.scale.R.color.theme_text_color_30)


        paintPolyline = Paint()
        paintPolyline?.style = Paint.Style.FILL
        paintPolyline?.strokeWidth = 2f
        paintPolyline?.isAntiAlias = true
        paintPolyline?.color = ContextCompat.getColor(context, com.fenvatia.scale.R.color.dralerex_heart_rate_red)

    }

    private fun isInsideChart(x: Float, y: Float): Boolean {
        // 可触摸区域: 折线绘制区域
        return x <= chartRight && x >= xWithStart && y <= yAxisEnd && y>= yAxisStart
    }

    /**
     * On down the parent is told not to intercept; once a single move step is more vertical than
     * horizontal, the parent may take the gesture back, e.g. to scroll. When touch is disabled the
     * parent is left alone.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (!enabled){
            return super.dispatchTouchEvent(event)
        }

        when(event.actionMasked){
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = event.x - lastTouchX
                val deltaY = event.y - lastTouchY
                if (abs(deltaY) > abs(deltaX)) {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        lastTouchX = event.x
        lastTouchY = event.y
        return super.dispatchTouchEvent(event)
    }


    // ==================================================

    fun setOnSwipeListener(l : (Boolean) -> Unit) : HeartLineChart{
        this.onSwipe = l

        return this
    }

    fun setOnPointSelectedListener(l : (Int,RopeV2HeartRatesInfo)->Unit) : HeartLineChart {
        this.onPointSelected = l
        return this
    }

    fun setData(list: List<RopeV2HeartRatesInfo>?) : HeartLineChart {
        data.clear()
        yLabels.clear()
        // A null list leaves yLabels empty, which onDraw shows as the empty state; an empty list
        // still yields labels 20, 0 and -20.
        list?.let {
            data.addAll(it)

            // 值范围范围 Y轴
            var maxVal = data.maxByOrNull {
                it.heartRate
            }?.heartRate?:0

            maxVal += 20
            var minVal = data.filter {
                it.heartRate > 0
            }.minByOrNull {
                it.heartRate
            }?.heartRate?:0

            minVal -= 20
            val centerVal = (maxVal + minVal) shr 1

            valueRange = centerVal-minVal*1f
            maxValue = maxVal*1f
            minValue = minVal*1f

            yLabels.add(maxVal)
            yLabels.add(centerVal)
            yLabels.add(minVal)


            val yLabelRect = Rect()
            val yLabelRectText = "$maxVal"
            paintYText?.getTextBounds(yLabelRectText,0,yLabelRectText.length,yLabelRect)

            // Measured from the maximum label; drawYAxis uses half of it to centre labels on their
            // lines.
            yLabelHeight = yLabelRect.height()*1f

        }
        // postInvalidate may be called off the UI thread; returning this allows chaining.
        postInvalidate()
        return this
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Recomputed every frame from chartRight, and the touch handlers use this value. Example:
        // chartRight 300 px, xWithStart 84 px and 5 points give 54 px. With one point it is 0, so
        // only a release inside the plot selects that point, and any horizontal travel counts as a
        // swipe.
        pointSpacing  = if (data.size == 1) 0f else  (chartRight - xWithStart) / (data.size -  1)

        // 绘制Y轴线和标签
        drawYAxis(canvas)

        // 绘制x轴标签
        drawXLabel(canvas)


        // 空视图
        if (yLabels.isEmpty()){
            // yLabels is filled only by setData with a non-null list, so this shows before data
            // arrives or after setData(null); the title and X label have already been drawn.
            drawEmptyState(canvas)
            return
        }

        //绘制折线
        drawPolyline(canvas)

        // 绘制渐变竖线
        if (enabled && touchInChart){
            // Drawn last, over the polyline, and only while touch is enabled and the last down
            // landed inside the plot.
            drawGradientLine(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = width.toFloat()
        viewHeight = height.toFloat()

        val text = yTitle
        // x轴
        val textRect = Rect()
        paintYText?.getTextBounds(text, 0, text.length, textRect)
        val xTextWidth = textRect.width()
        val xTextHeight = textRect.height()

        // 图表绘制区域宽度
        val yTitleTextWidth = paintYText?.measureText(yTitle)?:0f

        // The plot spans the full width; pointSpacing is derived from it on the next draw.
        chartRight = viewWidth
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves every gesture to other views while disabled.
        if (!enabled){
            return false
        }
        when (event.actionMasked){
            MotionEvent.ACTION_DOWN ->{

                downX = event.x
                downY = event.y

                // Only a down inside the plot starts a drag selection; a down elsewhere is
                // resolved on release as a swipe or a tap.
                touchInChart = isInsideChart(event.x,event.y)
            }
            MotionEvent.ACTION_MOVE ->{
                // 左右滑动方向
               if(abs(event.y - downY ) < abs(event.x - downX) && touchInChart){
                   // Only drags that are, in total, more horizontal than vertical move the
                   // selection; the gradient line tracks the raw finger x, and any point within
                   // half a spacing is reported at once.
                   selectedX = event.x // 跟踪滑动
                   data.forEachIndexed { index, progress ->
                       val startX = xWithStart + pointSpacing*index
                       if (abs(startX - selectedX) < pointSpacing/2){
                           onPointSelected?.invoke(index,progress)
                       }
                   }
                   invalidate()
               }

            }
            MotionEvent.ACTION_UP -> {

                // 在图表区域内
                if (touchInChart){
                    // Clamps the release to the plot's x range, then snaps to the point within
                    // half a spacing. Example: xWithStart 84, spacing 54, release at 130 gives
                    // |138 - 130| = 8 < 27, so selectedX becomes 138 (index 1).
                    selectedX = event.x
                    if (selectedX < xWithStart){
                        selectedX = xWithStart
                        invalidate()
                    }
                    if (selectedX > chartRight){
                        selectedX = chartRight
                        invalidate()
                    }
                    // 吸附
                    val offsetX = pointSpacing / 2
                    data.forEachIndexed { index, progress ->
                        val adsorbedX = xWithStart + pointSpacing * index
                        if (data.size == 1 || abs(adsorbedX - selectedX) < offsetX) {
                            Logger.d("===up===index=${index}====${selectedX}")
                            selectedX = adsorbedX
                            invalidate()
                        }
                    }
                }else {
                    // 左右滑动
                    if (abs(event.x - downX) > pointSpacing){
                        // After a down outside the plot, travel beyond one spacing is a swipe;
                        // shorter travel acts as a tap that snaps selectedX to a nearby point,
                        // which drawPolyline then marks, though no gradient line appears because
                        // touchInChart is false.
                        onSwipe?.invoke(event.x > downX)

                    }else {
                        // 点击吸附效果
                        data.forEachIndexed { index, progress ->
                            val adsorbedX = xWithStart + pointSpacing * index
                            if (abs(adsorbedX - event.x) < pointSpacing/2){
                                selectedX = adsorbedX
                                invalidate()
                            }
                        }
                    }
                }
            }
        }

        // Every event is consumed while enabled, so later MOVE and UP events keep arriving here.
        return true
    }

    /**
     * 点是否可点击
     */
    fun setEnableTouch(enableTouch : Boolean){
        // Disabling stops touch handling here and in dispatchTouchEvent and hides the gradient
        // line; an earlier selectedX still drives markers and callbacks in drawPolyline.
        this.enabled = enableTouch
        postInvalidate()
    }

    fun setMarkersView(view: HeartChartMarkerView?){
        // No invalidate here; the new marker view is used on the next redraw.
        this.markerView = view
    }

    /**
     * 设置X轴标签
     */
    fun setXData(xDataValue : String?){
        // Null becomes an empty label; its measured height sets the baseline offset used by
        // drawXLabel.
        xText = xDataValue ?: ""
        // x轴
        val textRect = Rect()
        paintXText?.getTextBounds(xText, 0, xText.length, textRect)
        xLabelHeight = textRect.height()*1f

        postInvalidate()
    }
}
