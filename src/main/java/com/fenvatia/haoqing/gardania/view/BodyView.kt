/*
 * Draws muscle paths from data on a canvas scaled by screen density, showing only those on the
 * current side, front or back. A touch hit-tests the list in order, stores the first matching
 * muscle in selected and invalidates. onDraw then paints every muscle of the selected group in a
 * solid color and the rest with fill and stroke. It also reports the selection to the listener
 * after each draw.
 */
package com.fenvatia.haoqing.gardania.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.gardania.callback.GardaNiaMuscleCallback
import com.fenvatia.haoqing.gardania.bean.GardaNiaMuscleBean
import com.fenvatia.haoqing.gardania.course.muscle.GardaNiaMuscleGroupEnum
import kotlin.math.roundToInt

class BodyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    //    缩放比例（屏幕密度）
    private val scale: Float by lazy { resources.displayMetrics.density }

    //    正面
    private var front = true

    //    选中的肌肉
    private var selected: GardaNiaMuscleBean? = null
    /**
     * Called from onDraw on every redraw, so it can get the same selection many times.
     */
    private var selectChangeListener: GardaNiaMuscleCallback? = null

    //    数据
    var data: List<GardaNiaMuscleBean> = mutableListOf()
        internal set

    //    画笔
    private val mPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = 1f
        }
    }

    /**
     * 画肌肉
     **/
    fun drawMuscles(canvas: Canvas?) {
        canvas?.run {
            //绘制当前面
            data.forEach { if (it.isFront == front) drawBean(this, it) }
        }
    }

    //    绘制肌肉
    fun drawBean(canvas: Canvas, bean: GardaNiaMuscleBean) {
        //选中的肌肉组用选中颜色绘制
        if (selected != null && selected!!.group == bean.group) {
            mPaint.style = Paint.Style.FILL
            mPaint.alpha = 0xff
            // Only hasCourse 1 uses selectColor; any other value uses noneColor.
            if (bean.hasCourse == 1) {
                mPaint.color = Color.parseColor(bean.selectColor)
            } else {
                mPaint.color = Color.parseColor(bean.noneColor)
            }
            canvas.drawPath(bean.path, mPaint)
        } else {
            //            填充
            mPaint.style = Paint.Style.FILL
            // An empty color string falls back to white. Alpha is set after the color because
            // setting the color also replaces the paint's alpha.
            if (bean.fillColor.isNotEmpty()) mPaint.color = Color.parseColor(bean.fillColor)
            else mPaint.color = Color.WHITE
            // fillAlpha is a 0–1 fraction, e.g. 0.5 × 255 = 127.5, which rounds to 128.
            mPaint.alpha = (bean.fillAlpha * 0xff).roundToInt()
            canvas.drawPath(bean.path, mPaint)

            //  描边
            mPaint.style = Paint.Style.STROKE
            if (bean.strokeColor.isNotEmpty()) mPaint.color = Color.parseColor(bean.strokeColor)
            else mPaint.color = Color.WHITE
            mPaint.alpha = (0xff * bean.strokeAlpha).roundToInt()
            canvas.drawPath(bean.path, mPaint)
        }
    }

    /**
     * 切换正反面
     */
    fun toggleFront() {
        front = !front
        requestLayout()
        postInvalidate()
    }

    fun isFront(): Boolean {
        return front
    }


    /**
     * 绘制
     */
    override fun onDraw(canvas: Canvas) {
        // Save and restore keep the density scale from leaking to later drawing on this canvas.
        canvas.save()
        canvas.scale(scale, scale)
        drawMuscles(canvas)
        canvas.restore()
        selectChangeListener?.onMuscleSelected(selected)
    }


    /**
     * 触摸事件
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Outline and NONE groups can never be selected. A miss keeps the old selection and falls
        // through to the default handling.
        data.forEach { // 不响应轮廓，空
            if (it.group != GardaNiaMuscleGroupEnum.OUTLINE && GardaNiaMuscleGroupEnum.NONE != it.group) {
                //                    指定面
                if (it.isFront == front) {
                    //                        包含
                    if (it.isTouch(event.x / scale, event.y / scale)) {
                        selected = it
                        invalidate()
                        return true
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 数据
     */
    fun setData(list: List<GardaNiaMuscleBean>?) {
        // A null list becomes an empty one, so drawing and hit-testing draw nothing.
        data = if (list != null) {
            list
        } else {
            mutableListOf()
        }
        requestLayout()
        postInvalidate()
    }

    fun setSelectChangListener(listener: GardaNiaMuscleCallback?) {
        this.selectChangeListener = listener
    }
}
