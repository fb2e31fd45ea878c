/*
 * Draws stepCount numbered dots spread evenly across the view's width on a horizontal base line,
 * with a coloured line joining the completed dots. onDraw paints the base line first, then the
 * progress line, then the dots and their labels, so the dots cover the line ends. Colours, text
 * size and step count come from layout attributes, and setProgress and setProgressAndStepCount
 * change the counts and redraw.
 */
package com.fenvatia.scale.ui.activity.habit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import display.DensityUtil;
import com.fenvatia.scale.ui.view.AbstractView;

public class TaskProgress extends AbstractView {


    private int progressLineColor;
    private int lineColor;
    private int completedDotColor;
    private int pendingDotColor;
    private int textColor;
    private float textSize;
    private Paint textPaint;
    private Paint dotPaint;
    private Paint linePaint;
    private int stepCount = 3;
    /**
     * Shows two completed steps until setProgress or setProgressAndStepCount is called.
     */
    private int completedCount = 2;
    private Rect textBounds = new Rect();

    private float dotRadius = DensityUtil.dpToPx(15.0f);

    public TaskProgress(Context context) {
        this(context, null);
    }

    private void initPaints() {
        textPaint = getBasePaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        dotPaint = getBasePaint();
        linePaint = getBasePaint();
        linePaint.setStrokeWidth(DensityUtil.dpToPx(5.0f));
    }

    private void drawDots(Canvas canvas) {

        // Skipped at 0 because the end point would otherwise use index -1.
        if (completedCount > 0) {
            linePaint.setColor(progressLineColor);
            canvas.drawLine(getStepX(0), getHeight() / 2,
                    getStepX(completedCount - 1), getHeight() / 2, linePaint);
        }

        // Completed and pending dots share one paint, so its colour is switched before each loop.
        dotPaint.setColor(completedDotColor);
        for (int i = 0; i < completedCount; i++) {
            canvas.drawCircle(getStepX(i),
                    getHeight() / 2,
                    dotRadius,
                    dotPaint);
            drawStepLabel(canvas, i);
        }

        dotPaint.setColor(pendingDotColor);
        for (int i = completedCount; i < stepCount; i++) {
            canvas.drawCircle(getStepX(i),
                    getHeight() / 2,
                    dotRadius,
                    dotPaint);
            drawStepLabel(canvas, i);
        }
    }

    public int getProgressSize() {
        return stepCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBaseLine(canvas);
        drawDots(canvas);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both sides default to 110 px; dot positions follow the actual width at draw time.
        int width = measureSize(110, widthMeasureSpec);
        int height = measureSize(110, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }


    public void setProgress(int progress) {
        completedCount = progress;
        invalidate();
    }

    public TaskProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.TaskProgress);
        // Values are read by index from the TaskProgress styleable array, with the given defaults
        // when an attribute is absent; the text size default of 24 is in pixels.
        progressLineColor = array.getColor(1, Color.RED);
        lineColor = array.getColor(6, Color.TRANSPARENT);
        completedDotColor = array.getColor(0, Color.RED);
        pendingDotColor = array.getColor(5, Color.GRAY);
        textColor = array.getColor(3, Color.WHITE);
        textSize = array.getDimension(4, 24);
        stepCount = array.getInteger(2, 3);
        array.recycle();
        initPaints();

    }


    public int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }
        return result;
    }

    private void drawBaseLine(Canvas canvas) {
        linePaint.setColor(lineColor);
        canvas.drawLine(getStepX(0), getHeight() / 2,
                getStepX(stepCount - 1), getHeight() / 2, linePaint);
    }

    private void drawStepLabel(Canvas canvas, int index) {
        String label = String.valueOf(index + 1);
        textPaint.getTextBounds(label, 0, label.length(), textBounds);
        // Horizontally centred on the dot; the baseline sits half the text height below the
        // middle.
        canvas.drawText(label,
                getStepX(index) - textBounds.width() / 2f,
                getHeight() / 2 + textBounds.height() / 2,
                textPaint);
    }

    public void setProgressAndStepCount(int progress, int stepCount) {
        completedCount = progress;
        this.stepCount = stepCount;
        // Only invalidates: positions are computed from the current width and stepCount on each
        // draw, and the measured size does not depend on stepCount.
        invalidate();
    }

    private float getStepX(int index) {
        // The first centre is at dotRadius and the last at width minus dotRadius, so the dots
        // touch both edges: width 300, radius 15 and 3 steps give spacing 135 and centres at 15,
        // 150 and 285.
        float factWidth = getWidth() - dotRadius * 2;
        float spacingX = factWidth / (stepCount - 1);
        return dotRadius + spacingX * index;
    }
}
