/*
 * Draws a segmented progress indicator: a translucent white rounded bar across the whole view and
 * a solid white rounded segment marking currentIndex among totalCount equal slots. Callers set
 * totalCount, then currentIndex; only setCurrentIndex requests a redraw.
 */
package com.fenvatia.scale.ui.activity.main.weekreport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.date.DensityUtils;

public class WeekReportIndicatorView extends View {

    /**
     * Corner radius of 3dp, used for both the bar and the segment.
     */
    private int radius = DensityUtils.dpToPx(3);
    private Paint progressPaint;
    private Paint bgPaint;

    private float width;
    private float height;

    private int totalCount;
    private int currentIndex;

    public WeekReportIndicatorView(Context context) {
        super(context);

        initPaints();
    }

    private void initPaints() {
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(Color.WHITE);

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        // Alpha 0x66 is 102 of 255, about 40% opaque white.
        bgPaint.setColor(0x66FFFFFF);
    }


    public WeekReportIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initPaints();
    }

    public WeekReportIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Size is taken once, on the first draw
        if (width <= 0) {
            // Width and height are kept after the first draw, so a later size change is not picked
            // up.
            height = getHeight();
            width = getWidth();
        }

        RectF rectF = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rectF, radius, radius, bgPaint);
        // A zero total skips the segment, which also avoids dividing by zero below.
        if (totalCount == 0) {
            return;
        }
        // Truncated to int: a width of 100 with 3 slots gives 33, so index 2 spans 66 to 99 and
        // the last pixel stays background.
        int unitWidth = (int) (width / totalCount);
        RectF rectProgress = new RectF(currentIndex * unitWidth, 0, currentIndex * unitWidth + unitWidth, height);

        canvas.drawRoundRect(rectProgress, radius, radius, progressPaint);

    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;

        // postInvalidate requests a redraw and may be called from a non-UI thread.
        postInvalidate();
    }

    public void setTotalCount(int totalCount) {
        // No redraw is requested here; the new count takes effect on the next draw.
        this.totalCount = totalCount;
    }
}
