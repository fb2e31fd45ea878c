/*
 * RecyclerView that, on each child draw, shrinks every child and fades its image and animation
 * views the farther its left edge lies from the position that would centre it. The scale bottoms
 * out near minScale, and when the list is no wider than a child nothing is changed. Each computed
 * value is also written through FileLogger.
 */
package com.fenvatia.haoqing.fasting.explain

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.logging.FileLogger
import com.fenvatia.scale.R

import kotlin.math.abs

class FastingStatusRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var intervalDistance = 0
        private set
    private val minScale = 0.5f

    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        // 每个item view的实际宽高
        val realWidth: Int = child.width - child.paddingLeft - child.paddingRight
        val realHeight: Int = child.height - child.paddingTop - child.paddingBottom
        // 列表宽度不大于子项宽度时，不缩放
        val width = width
        if (width <= child.width) {
            return super.drawChild(canvas, child, drawingTime)
        }
        val position = this.getChildAdapterPosition(child)
        // 子项居中时的左边x坐标
        val centerX: Int = (width - realWidth) / 2
        // child实际左边x坐标
        val x: Int = child.left
        // 左右两边缩放范围 最少为  0.5
        val alpha = 1-0.6f* abs(x - centerX)/centerX
        // Scale grows linearly toward 1 at the centre. Example: width 1000 and realWidth 200 give
        // centerX 400; x 400 yields 0.5*2*600/1200+0.5 = 1.0, and x 0 yields 0.5*2*200/1200+0.5 ≈
        // 0.67.
        val scale = if (x <= centerX) {
            (1 - minScale) * 2 * (x + realWidth) / (width + realWidth) + minScale
        } else {
            (1 - minScale) * 2 * (width - x) / (width + realWidth) + minScale
        }
        // 设置缩放
        child.pivotX = (realWidth / 2).toFloat()
        // The pivot uses half the padding-excluded size, so scaling shrinks toward the content's
        // middle.
        child.pivotY = (realHeight / 2).toFloat()
        child.scaleX = scale
        child.scaleY = scale
        // With the same numbers, alpha is 1 at x 400 and 1-0.6*400/400 = 0.4 at x 0. Only these
        // two inner views fade, not the whole child.
        child.findViewById<View>(R.id.iv_fating_status)?.apply {
            this.alpha = alpha
        }
        child.findViewById<View>(R.id.pag_fating_status)?.apply {
            this.alpha = alpha
        }
        FileLogger.logError(
            ">>>>>>> x = " + x + "  position = " + position +
                    " pivot = " + centerX +
                    "  scale = " + scale + "  alpha = " + alpha
        )
        return super.drawChild(canvas, child, drawingTime)
    }
}
