/*
 * Draws an animated row of vertical bars as a loading indicator, each bar redrawn at a random
 * height. Colour, bar count and bar width come from the MusicLoadingView styleable. The view posts
 * itself as a Runnable when attached, first after 700 ms and then every 100 ms. Each run
 * invalidates the view, and each onDraw picks new random heights, so the bars keep changing.
 * Detaching removes the pending callback and ends the loop.
 */
package com.fenvatia.scale.ui.activity.course.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;

import java.util.Random;

import unnamed.fr;

public class MusicLoadingView extends View implements Runnable {
    private static final int DEFAULT_BAR_COUNT = 4;
    private static final int DEFAULT_SIZE = 65;
    private float barWidth;
    private int barCount;
    private int color;
    private fr evaluator;
    private int height;
    private Paint paint;
    /**
     * This random source is static, so every instance draws from the same sequence.
     */
    private static Random random = new Random();
    private int width;

    public MusicLoadingView(Context context) {
        this(context, null);
    }

    /**
     * Rounds half up. With density 2.75, 1 dp gives 2.75 + 0.5 = 3.25, which truncates to 3 px.
     */
    public static int dpToPx(Context context, float f) {
        return (int) ((context.getResources().getDisplayMetrics().density * f) + 0.5f);
    }

    /**
     * In EXACTLY mode (1073741824) the given size is used. In AT_MOST mode (Integer.MIN_VALUE) the
     * result is capped at 65, so a limit of 40 gives 40. An unspecified mode gives 65. The 65 is
     * raw pixels, not dp.
     */
    private int measureDimension(int i) {
        int mode = View.MeasureSpec.getMode(i);
        int size = View.MeasureSpec.getSize(i);
        if (mode != 1073741824) {
            if (mode == Integer.MIN_VALUE) {
                return Math.min(DEFAULT_SIZE, size);
            }
            return DEFAULT_SIZE;
        }
        return size;
    }

    private void initPaint(Context context, @Nullable AttributeSet attributeSet, int i) {
        readAttributes(context, attributeSet, i);
        Paint paint = new Paint();
        this.paint = paint;
        paint.setColor(this.color);
        this.paint.setStrokeWidth(this.barWidth);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setAntiAlias(true);
        this.evaluator = new fr();
    }

    private void readAttributes(Context context, @Nullable AttributeSet attributeSet, int i) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.MusicLoadingView, i, 0);
        // When an attribute is missing, the defaults are four bars, colour -1 and a width of 1 dp.
        // The width also sets the paint's stroke.
        this.barCount = obtainStyledAttributes.getInt(2, 4);
        this.color = obtainStyledAttributes.getColor(1, -1);
        this.barWidth = obtainStyledAttributes.getDimension(0, dpToPx(context, 1.0f));
        obtainStyledAttributes.recycle();
    }

    public static float nextRandom(float f) {
        return random.nextFloat() * f;
    }

    private void stopAnimation() {
        removeCallbacks(this);
    }

    public void startAnimation() {
        // The first frame waits 700 ms; after that, run reschedules itself.
        postDelayed(this, 700L);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // width and height come from onSizeChanged, so drawing relies on a size having been
        // assigned before the first draw.
        float contentHeight = this.height - getPaddingBottom() - getPaddingTop();
        // With width 65, four bars and a 3 px bar width, the step is 16.25 - 3 = 13.25. The first
        // bar sits at x = 13.25 and each later bar is shifted a further 13.25.
        float barStep = this.width * 1.0f / this.barCount - this.barWidth;
        float startY = getPaddingBottom();
        // The 180° turn about the centre flips the canvas, so lines drawn from the padding edge
        // toward endY grow up from the bottom of the view.
        canvas.rotate(180.0f, this.width / 2.0f, this.height / 2.0f);
        canvas.save();
        for (int i = 1; i <= this.barCount; i++) {
            float fraction = nextRandom(1.0f);
            // bar length is a random share between 30% and 90% of the content height
            float endY = this.evaluator.evaluate(fraction, Float.valueOf(0.3f), Float.valueOf(0.9f)) * contentHeight;
            if (i == 1) {
                canvas.drawLine(barStep, startY, barStep, endY, this.paint);
            } else {
                // Translations accumulate, so bar i is drawn at i times barStep along x.
                canvas.translate(barStep, 0.0f);
                canvas.drawLine(barStep, startY, barStep, endY, this.paint);
            }
        }
        canvas.restore();
    }

    @Override
    protected void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        setMeasuredDimension(measureDimension(i), measureDimension(i2));
    }

    @Override
    protected void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // These sizes are cached for onDraw, which reads them instead of calling getWidth and
        // getHeight.
        this.width = i;
        this.height = i2;
    }

    @Override
    public void run() {
        invalidate();
        // Reposting from inside run keeps the loop alive until removeCallbacks is called on
        // detach.
        postDelayed(this, 100L);
    }

    public MusicLoadingView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MusicLoadingView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initPaint(context, attributeSet, i);
    }
}
