/*
 * Draws a thin rounded bar: a translucent white track with a solid white segment marking
 * currentIndex among totalCount equal slots. Callers set totalCount, then setCurrentIndex, which
 * requests a redraw through postInvalidate. The bar size is cached from the view on the first
 * draw.
 */
package com.fenvatia.haoqing.ui.activity.main.weekreport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import display.DensityUtil;

public class WeekReportIndicatorView extends View {

    /**
     * With totalCount 0 only the track is drawn.
     */
    public int totalCount;
    public int currentIndex;

    public Paint indicatorPaint;
    public Paint backgroundPaint;

    /**
     * Taken from the view size on a draw that finds width ≤ 0, then reused on later draws.
     */
    public float width;
    public float height;
    public int cornerRadius;

    public WeekReportIndicatorView(Context context) {
        super(context);
        // Every constructor sets a 3 dp corner radius, used by both shapes.
        cornerRadius = DensityUtil.dpToPx(3);
        initPaints();
    }

    public WeekReportIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        cornerRadius = DensityUtil.dpToPx(3);
        initPaints();
    }

    public WeekReportIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornerRadius = DensityUtil.dpToPx(3);
        initPaints();
    }

    public final void initPaints() {
        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setColor(Color.WHITE);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        // Alpha 0x66 makes the track about 40% opaque white.
        backgroundPaint.setColor(0x66ffffff);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (width <= 0) {
            height = getHeight();
            width = getWidth();
        }
        RectF backgroundRectF = new RectF(0, 0, width, height);
        canvas.drawRoundRect(backgroundRectF, cornerRadius, cornerRadius, backgroundPaint);
        if (totalCount == 0){return;}
        // Slot width is truncated to whole pixels. A width of 300 with 4 slots gives 75, and index
        // 2 spans 150 to 225. A width of 100 with 3 slots gives 33, leaving 1 pixel uncovered at
        // the end.
        int intervalWidth = (int)(width / totalCount);
        RectF indicatorRectF = new RectF(intervalWidth * currentIndex, 0, intervalWidth * currentIndex + intervalWidth, height);
        canvas.drawRoundRect(indicatorRectF, cornerRadius, cornerRadius, indicatorPaint);
    }

    /**
     * Does not redraw on its own; the next setCurrentIndex does.
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        postInvalidate();
    }

}
