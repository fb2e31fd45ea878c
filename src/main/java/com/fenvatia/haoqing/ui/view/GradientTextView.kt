/*
 * Paints the text with a horizontal linear gradient. On every draw it sets a shader running from x
 * = 0 to the measured width of the whole text string, lets the normal text drawing use it, and
 * then removes it.
 */
package com.fenvatia.haoqing.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class GradientTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var gradientColors: IntArray = intArrayOf(
        Color.parseColor("#5492FF"),
        Color.parseColor("#04BBCC"),
        Color.parseColor("#0EBBCB"),
        Color.parseColor("#25EFC6")
    )

    override fun onDraw(canvas: Canvas) {
        // 获取文本宽度
        val paint = paint

        // Measured again on every draw, so text changes stretch the gradient to the new width.
        val textWidth = paint.measureText(text.toString())

        // 创建线性渐变
        val shader = LinearGradient(
            0f, 0f,           // 渐变起始位置 (x, y)
            textWidth, 0f,  // 渐变结束位置 (x, y)
            gradientColors,  // 渐变颜色数组
            null,            // 渐变位置数组（null 表示均匀分布）
            Shader.TileMode.CLAMP // 渐变模式
        )

        // 设置渐变给文字画笔
        paint.shader = shader

        // 调用父类方法绘制文本
        super.onDraw(canvas)

        // 清除 Shader，避免影响其他绘制
        paint.shader = null
    }

    /**
     * The colors go straight to LinearGradient with null positions, so they spread evenly;
     * LinearGradient needs at least two.
     */
    fun setGradientColors(colors: IntArray) {
        this.gradientColors = colors
        invalidate() // 刷新视图
    }
}
