/*
 * Draws a scan-style countdown: a number over a filled pie sector that starts at 12 o'clock,
 * shrinks during each second and fills again at the next one. startCountDown drives it with an
 * RxJava interval of 60 ticks per second, observed on the main thread. Each tick updates
 * sweepAngle and the text, then posts a redraw that onDraw paints. countDownDisposable holds the
 * running subscription, so a restart or detach stops it. DoubleCircleAimView is a separate static
 * crosshair of two circles and two lines, with strokes scaled to its width.
 */
package com.fenvatia.haoqing.dralerex.views

import io.reactivex.Observer
import io.reactivex.Observable
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.applyTypeface
import com.fenvatia.scale.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers

class ScanCountDownView : ConstraintLayout {

    /**
     * With a non-null root, inflate attaches the layout to this view and returns the root, so this
     * field holds this view itself.
     */
    private val countDownLayout: ConstraintLayout? =
        LayoutInflater.from(context)
            .inflate(R.layout.layout_scan_countdown_view, this) as? ConstraintLayout
    /**
     * The countdown number. If the layout has no countDownNumTv this stays null, and every text
     * update does nothing.
     */
    private val countDownText: TextView? =
        countDownLayout?.findViewById<TextView>(R.id.countDownNumTv)?.applyTypeface(true)


    constructor(context: Context) : super(context) {
        // A ViewGroup skips onDraw by default; without this the sector would never be painted.
        setWillNotDraw(false)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context, attributeSet
    ) {
        setWillNotDraw(false)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    ) {
        setWillNotDraw(false)
    }

    /**
     * Created on first draw. The FILL style lets drawArc with useCenter paint a solid sector.
     */
    private val scanPathPaint: Paint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.new_theme_blue_30)
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }
    /**
     * A negative value sweeps counterclockwise from 12 o'clock; 0 draws nothing and -360 draws a
     * full disc.
     */
    private var sweepAngle: Float = 0f
    private var countDownDisposable: Disposable? = null

    /**
     * 开始倒计时
     * 每 1/60 秒增加 6°，60 次完成一圈扫描
     */
    fun startCountDown(count: Int, finishListener: () -> Unit = {}) {
        // Stops any running countdown, so that only one interval updates sweepAngle and the text.
        countDownDisposable?.dispose()
        sweepAngle = 0f
        countDownText?.text = "$count"
        // The number of ticks, at 60 per second: count 3 gives 180. With count 0, take emits
        // nothing, so finishListener is never called.
        val totalProgress = (count * 60).toLong()
        // The period 1_000_000 / 60 truncates to 16666 microseconds, so a tick is slightly shorter
        // than 1/60 s.
        Observable.interval(0, 1_000_000L / 60, TimeUnit.MICROSECONDS)
            .take(totalProgress)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    countDownDisposable = d
                }

                @SuppressLint("SetTextI18n")
                override fun onNext(t: Long) {
                    // Trace: t=0 gives index 1 and sweepAngle -354, t=58 gives -6, and t=59 gives
                    // index 0 and -360, a full disc at each whole second.
                    val index = t.plus(1).rem(60L)
                    sweepAngle = -(360 - 6 * index).toFloat()
                    // At each whole second the text drops by one while seconds remain. For count 3
                    // it shows 2 after tick 59 and 1 after tick 119. The final tick would give 0
                    // and is skipped, so the text stays at 1.
                    if (index == 0L && count.minus(t.plus(1).div(60L)) > 0) {
                        countDownText?.text = "${count.minus((t.plus(1).div(60L)))}"
                    }
                    // On the last tick the listener runs and sweepAngle is reset. This branch
                    // posts no redraw, so the last painted sector stays until something else
                    // invalidates the view.
                    if (t.plus(1) == totalProgress) {
                        finishListener.invoke()
                        sweepAngle = 0f
                    } else {
                        postInvalidate()
                    }
                }

                // Errors also end the countdown through finishListener.
                override fun onError(e: Throwable) {
                    finishListener.invoke()
                }

                override fun onComplete() {

                }
            })
    }

    override fun onDetachedFromWindow() {
        // Stops the ticks once the view leaves the window, so no further redraws or listener calls
        // happen.
        countDownDisposable?.dispose()
        countDownDisposable = null
        super.onDetachedFromWindow()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The inset on all four sides is width / 100, taken from the width even for top and
        // bottom: a view 300 px wide draws in (3, 3, 297, height - 3).
        val shallowStrokeWidthR = width.toFloat() / 100
        val left = 0 + shallowStrokeWidthR
        val top = 0 + shallowStrokeWidthR
        val right = width - shallowStrokeWidthR
        val bottom = height - shallowStrokeWidthR
        // The arc starts at -90 degrees, the top. useCenter true closes the arc into a pie sector.
        canvas.drawArc(RectF(left, top, right, bottom), -90f, sweepAngle, true, scanPathPaint)
    }

    class DoubleCircleAimView : View {
        constructor(context: Context) : super(context)
        constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
        constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
            context, attributeSet, defStyleAttr
        )

        /**
         * Lazy: strokeWidth reads width on first use in onDraw and keeps that value, so a later
         * size change does not rescale the stroke.
         */
        private val deepColorPaint: Paint by lazy {
            Paint().apply {
                color = ContextCompat.getColor(context, com.fenvatia.haoqing.base.view.R.color.app_theme_blue)
                strokeWidth = width.toFloat() / 100
                isAntiAlias = true
                style = Paint.Style.STROKE
            }
        }
        private val shallowColorPaint: Paint by lazy {
            Paint().apply {
                color = ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.new_theme_blue_30)
                strokeWidth = width.toFloat() / 100
                isAntiAlias = true
                style = Paint.Style.STROKE
            }
        }

        override fun onDraw(canvas: Canvas) {
            // 补充说明 画线的时候要考虑线宽的问题.... 圆的半径不能使用各自的圆的原始半径
            super.onDraw(canvas)
            // Both strokes equal width / 100. Each radius subtracts a full stroke width so the
            // stroke stays inside the view: width 200 gives stroke 2, an outer radius of 98 and an
            // inner radius of 85 - 2 = 83.
            val deepStrokeWidthR = deepColorPaint.strokeWidth
            val shallowStrokeWidthR = shallowColorPaint.strokeWidth
            val shallowCircleDiameter = width * 0.85f
            // 最外层圆
            canvas.drawCircle(
                width / 2f,
                height / 2f,
                width / 2f - deepStrokeWidthR,
                deepColorPaint
            )
            // 扫描边框圆环
            canvas.drawCircle(
                width / 2f,
                height / 2f,
                shallowCircleDiameter / 2 - shallowStrokeWidthR,
                shallowColorPaint
            )

            // 浅色线
            canvas.drawLine(
                0 + deepStrokeWidthR,
                height / 2f,
                width - shallowStrokeWidthR,
                height / 2f,
                shallowColorPaint
            )
            canvas.drawLine(
                width / 2f,
                0 + deepStrokeWidthR,
                width / 2f,
                height - shallowStrokeWidthR,
                shallowColorPaint
            )
        }
    }

}
