/*
 * Marker for a heart-rate line chart that shows a value with a "bpm" suffix and draws itself at a
 * point on the chart's canvas. Its layout is inflated and sized to wrap content when it is built.
 * It is measured again after each text change, so its width and height always fit the text.
 * Drawing places it centred above the point and shifts it back inside the chart when it would
 * cross an edge.
 */
package com.fenvatia.scale.dralerex.main.train.record.chart

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.fenvatia.scale.R
import java.lang.ref.WeakReference

class HeartChartMarkerView(context: Context, layoutResource: Int) : RelativeLayout(context) {

    private var contentText: TextView? = null
    /**
     * Held weakly, so the marker does not keep the chart alive; once the reference is cleared, the
     * right and bottom edge checks are skipped.
     */
    private var chartRef: WeakReference<HeartLineChart>? = null
    private val chartView: HeartLineChart?
    get() {
        return chartRef?.get()
    }

    init {
        setupLayoutResource(layoutResource)
        contentText = findViewById(R.id.tv_content)
    }

    /**
     * 设置选中内容的坐标
     *
     * @param posX   x轴
     * @param posY   y轴
     */
    fun drawAtOffset(canvas: Canvas, posX: Float, posY: Float) {
        // take offsets into consideration but center the view on the specified points
        val offsets = computeOffset(posX, posY)
        // Saving and restoring keeps the translate from shifting whatever the chart draws
        // afterwards.
        val saveId = canvas.save()
        canvas.translate(posX + offsets[0], posY + offsets[1])
        draw(canvas)
        canvas.restoreToCount(saveId)
    }

    /**
     * 计算Offsets
     */
    private fun computeOffset(posX: Float, posY: Float): FloatArray {
        // By default the marker is centred on x with its bottom on the point. With width 80,
        // height 40 and posX 30, the offset is -40, and 30-40 is below 0, so the offset becomes
        // -30 and the marker starts at x=0.
        val offset = floatArrayOf(-(width / 2f), -height.toFloat())
        val chartView = this@HeartChartMarkerView.chartView
        val width = this.width.toFloat()
        val height = this.height.toFloat()
        if (posX + offset[0] < 0) {
            offset[0] = -posX
        } else if (chartView != null && posX + width + offset[0] > chartView.width) {
            offset[0] = chartView.width - posX - width
        }
        // With posY 20 and height 40, the top would be at -20, so the offset becomes -20 and the
        // marker is pinned to the top, covering the point.
        if (posY + offset[1] < 0) {
            offset[1] = -posY
        } else if (chartView != null && posY + height + offset[1] > chartView.height) {
            offset[1] = chartView.height - posY - height
        }
        return offset
    }

    /**
     * 初始化布局设置
     */
    private fun setupLayoutResource(layoutResource: Int) {
        // 加载布局资源
        val inflated = LayoutInflater.from(context).inflate(layoutResource, this)
        // 设置布局参数
        inflated.layoutParams = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // 指定测量规格 这里view的大小就是包裹内容
        inflated.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        // 设置view的位置
        inflated.layout(0, 0, inflated.measuredWidth, inflated.measuredHeight)
    }

    /**
     * 设置自定义的文本内容
     */
    fun setBpmText(bmp: String?) {
        // A null value keeps the old text, but the view is still measured again.
        bmp?.let {
            contentText?.text = "${it}bpm"
        }
        // 指定测量规格
        this.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        // Laying out again updates width and height, which computeOffset reads.
        this.layout(0, 0, measuredWidth, measuredHeight)
    }

    fun setChartView(chartView: HeartLineChart) {
        this.chartRef = WeakReference(chartView)
    }


}
