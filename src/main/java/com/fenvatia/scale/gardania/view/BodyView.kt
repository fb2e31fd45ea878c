/*
 * Custom view that draws a list of muscle shapes for either the front or back of a body and lets
 * the user pick one by touching it. Paths use density-independent coordinates: drawing scales the
 * canvas by screen density, and touch points are divided by the same density before hit testing. A
 * touch on a selectable muscle stores it and redraws, and each draw then reports the current
 * selection to the listener. Muscles in the selected group are filled opaque in a colour that
 * depends on whether they have a course, while the rest get a translucent fill plus an outline.
 */
package com.fenvatia.scale.gardania.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.fenvatia.scale.gardania.bean.GardaNiaMuscleBean
import com.fenvatia.scale.gardania.course.muscle.GardaNiaMuscleGroupEnum
import kotlin.math.roundToInt

class BodyView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Outside the module, setData is the way to replace this list; it also turns null into an
     * empty list.
     */
    var data: List<GardaNiaMuscleBean> = ArrayList()
        internal set

    private var selectedMuscle: GardaNiaMuscleBean? = null

    /**
     * Only muscles whose isFront matches this flag are drawn or can be touched.
     */
    private var showFront = true

    /**
     * At density 3.0, a path point (100, 50) is drawn at pixel (300, 150), and a touch at (300,
     * 150) is tested as (100, 50).
     */
    private val scale: Float by lazy { resources.displayMetrics.density }

    private var listener: OnMuscleSelectListener? = null

    /**
     * Stroke width 1 is in unscaled units, so after the canvas scale it becomes density pixels
     * wide.
     */
    private val mPaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply { setStrokeJoin(Paint.Join.ROUND);setStrokeCap(Paint.Cap.ROUND);strokeWidth = 1f } }

    private fun drawMuscles(canvas: Canvas?) {
        canvas?.let {
            data.forEach {
                if (it.isFront == showFront) {
                    drawMuscle(canvas, it)
                }
            }
        }
    }

    private fun drawMuscle(canvas: Canvas, muscleBean: GardaNiaMuscleBean) {
        // Matches by group, so every shape on the shown side that shares the selected group is
        // highlighted, not only the one touched.
        if (selectedMuscle != null && selectedMuscle!!.group === muscleBean.group) {
            mPaint.style = Paint.Style.FILL
            mPaint.alpha = 255
            // Selected shapes get a solid fill and no outline.
            if (muscleBean.hasCourse == 1) {
                mPaint.color = Color.parseColor(muscleBean.selectColor)
            } else {
                mPaint.color = Color.parseColor(muscleBean.noneColor)
            }
            canvas.drawPath(muscleBean.path, mPaint)
        } else {
            mPaint.style = Paint.Style.FILL
            // An empty colour string falls back to white; a non-empty one that Color.parseColor
            // cannot read makes it throw.
            if (muscleBean.fillColor.isNotEmpty()) {
                mPaint.color = Color.parseColor(muscleBean.fillColor)
            } else {
                mPaint.color = Color.WHITE
            }
            // fillAlpha is a 0..1 fraction: 0.4 becomes 102.
            mPaint.alpha = (muscleBean.fillAlpha * 255f).roundToInt()
            canvas.drawPath(muscleBean.path, mPaint)

            mPaint.style = Paint.Style.STROKE
            if (muscleBean.strokeColor.isNotEmpty()) {
                mPaint.color = Color.parseColor(muscleBean.strokeColor)
            } else {
                mPaint.color = Color.WHITE
            }
            // A strokeAlpha of 0.5 gives 127.5, which rounds to 128.
            mPaint.alpha = (255f * muscleBean.strokeAlpha).roundToInt()
            canvas.drawPath(muscleBean.path, mPaint)
        }
    }

    fun toggleFront() {
        // The selection is kept, so a muscle chosen on one side is still reported after flipping.
        showFront = !showFront
        requestLayout()
        postInvalidate()
    }

    fun isFront(): Boolean {
        return showFront
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.let {
            canvas?.save()
            canvas?.scale(scale, scale)
            drawMuscles(canvas)
            canvas?.restore()
            // Runs on every redraw, not only when the selection changes, and passes null until
            // something is touched.
            listener?.onMuscleSelected(selectedMuscle)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Shapes are tested in list order and the first hit wins where they overlap; OUTLINE and
        // NONE shapes can never be selected, and a touch that misses all shapes keeps the old
        // selection.
        data.forEach {
            if (it.group != GardaNiaMuscleGroupEnum.OUTLINE && it.group != GardaNiaMuscleGroupEnum.NONE &&
                    it.isFront == showFront && it.isTouch(event.x / scale, event.y / scale)) {
                selectedMuscle = it
                invalidate()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    fun setData(muscleDataList: List<GardaNiaMuscleBean>?) {
        data = muscleDataList ?: ArrayList()
        requestLayout()
        postInvalidate()
    }

    fun setSelectChangListener(listener: OnMuscleSelectListener?) {
        this.listener = listener
    }

}
