/*
 * Countdown view that shows a number of seconds and redraws a filled pie slice about 60 times a
 * second. startScanAnim cancels any running timer, then ticks on the main thread: each tick
 * changes the slice angle, and each full second lowers the number. The finish listener runs on the
 * last tick or on error. The timer is disposed when the view leaves the window. A nested view
 * draws two rings crossed by two lines as an aiming mark.
 */
package com.fenvatia.scale.dralerex.views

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
import com.fenvatia.scale.R
import com.fenvatia.scale.expendfunction.setTypefaceStyle
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.IoScheduler
import unnamed.MainScheduler

class ScanCountDownView : ConstraintLayout {

    private var countDownLayout: ConstraintLayout? = null

    private  var countDownText: TextView? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initView()
    }

    private val scanPathPaint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, com.fenvatia.scale.R.color.new_theme_blue_30)
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    /**
     * Sweep for drawArc starting at the top (-90); negative values sweep counterclockwise.
     */
    private var sweepAngle = 0f
    private var scanDisposable: Disposable? = null

    private fun initView() {
        countDownLayout = LayoutInflater.from(context).inflate(R.layout.layout_scan_countdown_view, this) as? ConstraintLayout
        countDownText = countDownLayout?.findViewById<TextView>(R.id.countDownNumTv)?.
                setTypefaceStyle(true)
        // A ViewGroup skips onDraw by default, so without this line the arc would never appear.
        setWillNotDraw(false)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) return
        // The inset is 1% of the width, so a width of 200 gives a 2px margin.
        val margin = width / 100F
        // useCenter true draws a filled wedge rather than a bare arc; the RectF is created on each
        // draw, which is why the lint warning is suppressed.
        canvas.drawArc(
                RectF(margin, margin, width.toFloat() - margin, height.toFloat() - margin),
                -90f,
                sweepAngle,
                true,
                scanPathPaint)
    }


    fun startScanAnim(seconds: Int, finishListener: () -> Unit = {}) {
        // Cancelling the earlier run stops two timers from writing the same angle and text.
        scanDisposable?.dispose()
        sweepAngle = 0F
        countDownText?.text = seconds.toString()
        // About 16.7ms per tick, 60 ticks per second
        val totalTime = (seconds * 60).toLong()
        // The period is 16666µs after integer division, the first tick fires at once, and take
        // stops after totalTime emissions.
        Observable.interval(0, 1_000_000L / 60, TimeUnit.MICROSECONDS).take(totalTime)
                .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .subscribe(object : Observer<Long> {
                    @SuppressLint("SetTextI18n")
                    override fun onNext(count: Long) {
                        val curCount = count + 1
                        // Within each second the wedge shrinks by 6° per tick, from -354 at tick 1
                        // to -6 at tick 59, then becomes a full -360 circle at each multiple of
                        // 60.
                        sweepAngle = -(360 - curCount % 60 * (6)).toFloat()
                        if (curCount % 60 == 0L) {
                            // With seconds=3 the number becomes 2 at tick 60 and 1 at tick 120; at
                            // tick 180 it would be 0, so nothing is written and 1 stays shown.
                            if (seconds - curCount / 60 > 0) {
                                countDownText?.text = (seconds - curCount / 60).toString()
                            }
                        }
                        // On the last tick no redraw is requested, so the reset angle of 0 only
                        // shows at the next redraw.
                        if (curCount == totalTime) {
                            finishListener.invoke()
                            sweepAngle = 0F
                        } else {
                            postInvalidate()
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Errors also call the listener, so callers get a completion signal
                        // whether the timer ends normally or fails.
                        finishListener.invoke()
                    }

                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        // Kept so that a restart or a detach can cancel the ticks.
                        scanDisposable = d
                    }

                })
    }

    override fun onDetachedFromWindow() {
        // Stops further ticks from touching this view or calling the listener once it is detached.
        scanDisposable?.dispose()
        scanDisposable = null
        super.onDetachedFromWindow()
    }

    class DoubleCircleAimView : View {
        constructor(context: Context) : super(context)

        constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
        constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

        private val deepColorPaint by lazy {
            Paint().apply {
                color = ContextCompat.getColor(context, R.color.app_theme_blue)
                // The lazy paint reads width at first use, normally in onDraw after layout; a
                // width of 200 gives a stroke of 2.
                strokeWidth = width / 100F
                isAntiAlias = true
                style = Paint.Style.STROKE
            }
        }

        private val shallowColorPaint by lazy {
            Paint().apply {
                color = ContextCompat.getColor(context, com.fenvatia.scale.R.color.new_theme_blue_30)
                strokeWidth = width / 100F
                isAntiAlias = true
                style = Paint.Style.STROKE
            }
        }

        override fun onDraw(canvas: Canvas?) {
            super.onDraw(canvas)
            if (canvas == null) return
            // The outer ring's radius is half the width minus the stroke, and the inner ring's is
            // 85% of that half minus the stroke; a width of 200 gives 98 and 83.
            canvas.drawCircle(width / 2F, height / 2F, width / 2F - deepColorPaint.strokeWidth, deepColorPaint)
            canvas.drawCircle(width / 2F, height / 2F, width * 0.85F / 2 - shallowColorPaint.strokeWidth, shallowColorPaint)
            // A horizontal line and a vertical line through the centre, with each end inset by the
            // stroke width.
            canvas.drawLine(deepColorPaint.strokeWidth, height / 2F, width - shallowColorPaint.strokeWidth, height / 2F, shallowColorPaint)
            canvas.drawLine(width / 2F, deepColorPaint.strokeWidth, width / 2F, height - shallowColorPaint.strokeWidth, shallowColorPaint)
        }
    }

}
