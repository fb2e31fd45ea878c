// Stand-in for MPAndroidChart (com.github.mikephil.charting): charts that hold their data and draw
// plain lines and pie slices.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** A view that draws its data; subclasses draw the kind of chart. */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    protected final Legend legend = new Legend();
    protected final Description description = new Description();
    protected boolean touchEnabled = true;
    protected boolean logEnabled;
    protected String noDataText = "No chart data available.";
    protected int noDataTextColor = Color.BLACK;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF contentRect = new RectF();
    protected float extraLeft;
    protected float extraTop;
    protected float extraRight;
    protected float extraBottom;
    /** How much of the data the animation has revealed, 0 to 1. */
    protected float phase = 1f;
    protected final ChartAnimator animator = new ChartAnimator();
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected DataRenderer renderer;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.BLACK);
    }

    public void setData(T data) {
        this.data = data;
        if (data != null) {
            data.notifyDataChanged();
            notifyDataSetChanged();
        }
        invalidate();
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    /** Kept only: the stand-in draws the data itself (drawChart). */
    public void setRenderer(DataRenderer renderer) {
        this.renderer = renderer;
    }

    public T getData() {
        return data;
    }

    /** Recomputes what depends on the data; call after changing it. */
    public void notifyDataSetChanged() {
        if (logEnabled) {
            Log.i("MPAndroidChart", "Preparing chart with " + (data == null ? 0 : data.getEntryCount()) + " entries");
        }
    }

    public void clear() {
        data = null;
        invalidate();
    }

    public boolean isEmpty() {
        return data == null || data.getEntryCount() <= 0;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    /**
     * Sets the highlighted values; null clears them. This stand-in draws no highlights, so there is
     * nothing to clear or draw.
     */
    public void highlightValues(com.github.mikephil.charting.highlight.Highlight[] highs) {
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
        invalidate();
    }

    public void animateX(int durationMillis) {
        animate(durationMillis);
    }

    public void animateY(int durationMillis) {
        animate(durationMillis);
    }

    private void animate(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        contentRect.set(getPaddingLeft() + dp(extraLeft), getPaddingTop() + dp(extraTop),
                getWidth() - getPaddingRight() - dp(extraRight), getHeight() - getPaddingBottom() - dp(extraBottom));
        if (isEmpty()) {
            if (noDataText != null && !noDataText.isEmpty()) {
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setTextSize(dp(12));
                textPaint.setColor(noDataTextColor);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        drawChart(canvas);
        if (description.isEnabled() && description.getText() != null) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            textPaint.setTextSize(dp(description.getTextSize()));
            textPaint.setColor(description.getTextColor());
            canvas.drawText(description.getText(), contentRect.right - dp(description.getXOffset()),
                    contentRect.bottom - dp(description.getYOffset()), textPaint);
        }
    }

    /** Draws the data inside contentRect. */
    protected abstract void drawChart(Canvas canvas);
}
