/*
 * Draws one vertical bar anchored to the bottom of the view, with a height of value/max of the
 * canvas height scaled by 0.9. Any positive height is raised to a minimum size. setValue and
 * setMax only store their numbers, so the caller must trigger a redraw, while setShowCenterLine
 * redraws by itself. In center-line mode the bar gets a thin vertical line above it and two
 * layered gradient fills instead of the plain top-to-bottom fade.
 */
package com.fenvatia.scale.ui.activity.main.setting.views.dataviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.fenvatia.scale.R;
import app.date.NumberUtils;
import app.date.DensityUtils;

/**
 * Single histogram bar whose height is value / max of the view height.
 */
public class RopeV2HistogramView extends View {

    /**
     * A bar with value equal to max fills 90% of the height, leaving a 10% gap at the top.
     */
    private static final float BAR_RATIO = 0.9f;
    protected float radius;
    private int max;
    private int value;
    private int topColor;
    private int sideColor;
    private int centerColor;
    private int bottomColor;
    private Paint fillPaint;
    private Paint linePaint;
    private int viewWidth;
    private int barHeight;
    private String TAG = RopeV2HistogramView.class.getSimpleName();
    /**
     * Floor in pixels for any bar whose computed height is positive, so that tiny nonzero values
     * stay visible.
     */
    private final int minBarHeight = (int) getResources().getDimension(R.dimen.qb_px_13);

    private boolean showCenterLine = false;

    public RopeV2HistogramView(Context context) {
        super(context);
        init();
    }

    public RopeV2HistogramView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RopeV2HistogramView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RopeV2HistogramView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    private void init() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(getResources().getColor(R.color.white50));
        linePaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 1f));

        radius = getResources().getDimension(R.dimen.qb_px_2);
        topColor = getResources().getColor(R.color.white70);
        sideColor = getResources().getColor(R.color.white40);
        centerColor = getResources().getColor(R.color.white30);
        bottomColor = getResources().getColor(R.color.transparent);
    }

    public int getMax() {
        return max;
    }

    public int getValue() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBar(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    /**
     * Stores only; nothing is redrawn until the caller invalidates the view.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public void setValue(int value) {
        this.value = value;
    }

    private void drawBar(Canvas canvas) {
        // For example, a 200px canvas with value 30 and max 60 gives 200*30/60 = 100, times 0.9 =
        // 90px.
        float tempBarHeihgt = (1f * canvas.getHeight() * value / max) * BAR_RATIO;
        viewWidth = canvas.getWidth();
        // Only positive heights are raised to minBarHeight. For example, value 1 with max 1000 on
        // 200px gives 0.18, which becomes minBarHeight, while zero or negative heights pass
        // through unchanged.
        barHeight = NumberUtils.roundToInt(tempBarHeihgt > 0 ? Math.max(tempBarHeihgt, minBarHeight) : tempBarHeihgt);
        RectF oval = new RectF(0, canvas.getHeight() - barHeight, viewWidth, canvas.getHeight());
        Path path = new Path();
        // The default fill fades from topColor at the bar's top edge to bottomColor at the canvas
        // bottom.
        LinearGradient linearGradientTopToBottom = new LinearGradient(0, canvas.getHeight() - barHeight, 0, canvas.getHeight(),
                new int[]{topColor, bottomColor}, null, Shader.TileMode.CLAMP);
        fillPaint.setShader(linearGradientTopToBottom);
        // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the two top corners are rounded.
        float[] roundRadius = new float[8];

        roundRadius[0] = radius;
        roundRadius[1] = radius;
        roundRadius[2] = radius;
        roundRadius[3] = radius;
        roundRadius[4] = 0;
        roundRadius[5] = 0;
        roundRadius[6] = 0;
        roundRadius[7] = 0;

        if (showCenterLine) {
            // The line runs from the view top down to the bar's top edge, centered horizontally.
            canvas.drawLine(viewWidth / 2.0f, 0, viewWidth / 2.0f, getHeight() - barHeight, linePaint);

            // With a zero-height bar, only the line is drawn here and control falls through to the
            // default drawing below.
            if (barHeight > 0) {
                // Vertical gradient stops at 0, 0.1, 0.5, 0.9 and 1 shade the bar from its edges
                // toward its middle along the height.
                LinearGradient linearGradient = new LinearGradient(0, canvas.getHeight() - barHeight, 0, canvas.getHeight(),
                        new int[]{topColor, sideColor, centerColor, sideColor, topColor}, new float[]{0f, 0.1f, 0.5f, 0.9f, 1f}, Shader.TileMode.CLAMP);

                fillPaint.setShader(linearGradient);
                path.addRoundRect(oval, roundRadius, Path.Direction.CW);
                canvas.drawPath(path, fillPaint);

                // A horizontal gradient with the same colors is painted over the first pass across
                // the width. The rect is added to the same path a second time before this draw.
                linearGradient = new LinearGradient(0, 0, viewWidth, 0,
                        new int[]{topColor, sideColor, centerColor, sideColor, topColor}, new float[]{0f, 0.2f, 0.5f, 0.8f, 1f}, Shader.TileMode.CLAMP);
                fillPaint.setShader(linearGradient);
                path.addRoundRect(oval, roundRadius, Path.Direction.CW);
                canvas.drawPath(path, fillPaint);
                // Returning here skips the default fill below, which would otherwise paint over
                // the gradients.
                return;
            }

        }

        path.addRoundRect(oval, roundRadius, Path.Direction.CW);
        canvas.drawPath(path, fillPaint);
    }

    public void setShowCenterLine(boolean showCenterLine) {
        // An unchanged flag returns early, so no redraw is requested; postInvalidate can be called
        // from any thread.
        if (this.showCenterLine == showCenterLine) {
            return;
        }
        this.showCenterLine = showCenterLine;
        postInvalidate();
    }
}
