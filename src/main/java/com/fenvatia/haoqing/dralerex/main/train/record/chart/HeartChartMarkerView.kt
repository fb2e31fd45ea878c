/*
 * Chart marker that inflates a layout into itself, shows a bpm label and draws itself onto a chart
 * canvas at a given point. setBpmText re-measures and re-lays out the view, so the width and
 * height that computeOffset reads match the current text. The right and bottom edges are clamped
 * only after setChartView has supplied a chart. Without a chart, only the left and top edges are
 * kept on screen.
 */
package com.fenvatia.haoqing.dralerex.main.train.record.chart

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.fenvatia.scale.R
import java.lang.ref.WeakReference

class HeartChartMarkerView(
    context: Context,
    layoutResource: Int,
) : RelativeLayout(context) {

    private var tvContent: TextView? = null
    /**
     * The chart is held weakly so the marker does not keep it alive, and once it is collected only
     * the left and top clamps apply.
     */
    private var chartRef: WeakReference<HeartLineChart>? = null

    private val chartView: HeartLineChart?
        get() = chartRef?.get()

    init {
        setupLayoutResource(layoutResource)
        tvContent = findViewById(R.id.tv_content)
    }

    private fun setupLayoutResource(layoutResource: Int) {
        // The layout is measured with no limits and placed at the origin, so the marker has a size
        // without ever being attached to a parent.
        val inflated = LayoutInflater.from(context).inflate(layoutResource, this)
        inflated.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        inflated.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        inflated.layout(0, 0, inflated.measuredWidth, inflated.measuredHeight)
    }

    fun drawMarker(canvas: Canvas, posX: Float, posY: Float) {
        val offset = computeOffset(posX, posY)
        // Saving and restoring the canvas keeps the translation from shifting whatever the chart
        // draws next.
        val saveId = canvas.save()

        canvas.translate(posX + offset[0], posY + offset[1])
        draw(canvas)
        canvas.restoreToCount(saveId)
    }

    fun setBpmText(value: String?) {
        // A null value keeps the old text but still re-measures.
        if (value !=null) {
            tvContent?.text ="${value}bpm"
        }

        measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        layout(0, 0, measuredWidth, measuredHeight)
    }

    /**
     * By default the marker sits centred above the point. For example, with width 100, height 40
     * and point (30, 200), offsetX -50 would give -20, so it becomes -30 and the left edge lands
     * at 0, while the top lands at 160.
     */
    fun computeOffset(posX: Float, posY: Float): FloatArray {
        var offsetX = -(width.toFloat() / 2)
        var offsetY = -height.toFloat()

        val chart = chartView

        val contentWidth = width.toFloat()
        val contentHeight = height.toFloat()

        // Keep the marker inside the chart bounds
        if (posX + offsetX < 0) {
            offsetX = -posX
        } else if (chart != null && posX + contentWidth + offsetX > chart.width) {
            offsetX = chart.width - posX - contentWidth
        }

        if (posY + offsetY < 0) {
            offsetY = -posY

        } else if (chart != null && posY + contentHeight + offsetY > chart.height) {
            offsetY = chart.height - posY - contentHeight
        }

        return floatArrayOf(offsetX, offsetY)
    }

    fun setChartView(chart: HeartLineChart) {
        chartRef = WeakReference(chart)
    }


}
