/*
 * Draws a per-kilometre table: a header row, then for each entry a rounded bar whose length grows
 * with the value, the formatted pace next to the bar, the kilometre number on the left, and a
 * running total time on the right. setSpeedData stores the list, finds its extremes, and triggers
 * both layout and redraw. The open flag chooses between showing every row and only the first five.
 * onMeasure and onDraw use the same row count, so the height matches the rows drawn.
 */
package com.fenvatia.runningmodule.activity.runfinish.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RunFinishSpeedView extends View {

    private final float leftMargin = DensityUtil.dip2px(getContext(), 40f);
    private final float topPadding = DensityUtil.dip2px(getContext(), 12f);
    /**
     * Bars run from barStartOffset long for the smallest value to barMaxWidth long for the
     * largest, leaving 54 dp of variable length.
     */
    private final float barMaxWidth = DensityUtil.dip2px(getContext(), 140f);
    private final float barStartOffset = DensityUtil.dip2px(getContext(), 86);
    private final float rowSpacing = DensityUtil.dip2px(getContext(), 12f);
    private final float rowHeight = DensityUtil.dip2px(getContext(), 16f);
    private final float barHeight = DensityUtil.dip2px(getContext(), 8f);
    private final float barRadius = DensityUtil.dip2px(getContext(), 4f);
    private final float valueGap = DensityUtil.dip2px(getContext(), 10f);
    private final int barColor = Color.parseColor("#00BFC5");

    /**
     * True shows every row; false limits the table to five rows.
     */
    private boolean open = true;

    /**
     * minIndex marks the row that gets the fastest suffix; the max scan prefers the last tied
     * entry and the min scan the first.
     */
    private int maxIndex, minIndex;


    private Paint textPaint, valuePaint, barPaint;

    /**
     * Starts empty rather than null so onMeasure can count rows before any data is set.
     */
    private List<Integer> speeds = new ArrayList<>();

    private int maxSpeed, minSpeed;

    /**
     * Shown as the final row's total instead of the running sum.
     */
    private int totalTime;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        String header = getResources().getString(R.string.km_cn);
        Rect kmBounds = new Rect();
        textPaint.getTextBounds(header, 0, header.length(), kmBounds);
        canvas.drawText(header, 0, kmBounds.height(), textPaint);

        String speedText = getResources().getString(R.string.run_speed_and_unit);
        canvas.drawText(speedText, leftMargin, kmBounds.height(), textPaint);
        String useTime = getResources().getString(R.string.run_total_usetime);
        Rect useTimeBounds = new Rect();
        textPaint.getTextBounds(useTime, 0, useTime.length(), useTimeBounds);
        canvas.drawText(useTime, getWidth() - useTimeBounds.width(), useTimeBounds.height(), textPaint);

        if (speeds == null || speeds.size() == 0) {
            return;
        }
        Timber.e("kira showSpeedView onDraw = " + speeds);

        // Equal extremes would divide by zero, so the range becomes 1 and every bar gets the
        // minimum length.
        int speedRange = (maxSpeed == minSpeed) ? 1 : (maxSpeed - minSpeed);

        // Example: values 300 to 360 give a range of 60, so each unit adds 54/60 = 0.9 dp and 330
        // yields a bar of 86 + 27 = 113 dp.
        float widthPerSpeed = (barMaxWidth - barStartOffset) / speedRange;

        int totalTemp = 0;
        for (int i = 0; i < ((open) ? speeds.size() : 5); i++) {
            Integer speed = speeds.get(i);

            RectF barRect = new RectF();
            barRect.left = leftMargin;
            // Each row band is rowHeight plus rowSpacing tall and starts below the header; e.g.
            // row 0 starts its bar at 12 + 16 + 0 + 2 = 30 dp.
            barRect.top = topPadding + (i + 1) * rowHeight + i * rowSpacing + (rowSpacing - barHeight) / 2;
            barRect.bottom = barRect.top + barHeight;
            barRect.right = barRect.left + barStartOffset + (speed - minSpeed) * widthPerSpeed;
            canvas.drawRoundRect(barRect, barRadius, barRadius, barPaint);

            String speedBarText = DateUtils2.formatPace(speed);

            if (minIndex == i) {
                speedBarText += "(" + getResources().getString(R.string.run_fastest) + ")";
            }

            String kmFrontNumber = String.valueOf(i + 1);
            if (i == speeds.size() - 1) {
                // Only the last row's number gets the "<" prefix.
                kmFrontNumber = "<" + (i + 1);
            }

            Rect textRect = new Rect();
            textPaint.getTextBounds(kmFrontNumber, 0, kmFrontNumber.length(), textRect);
            // Goes back up to the top of the rowSpacing band that holds the bar and places the
            // baseline so the text is vertically centred in it; the pace and total texts reuse
            // this baseline.
            float frontNumberY = barRect.top + (rowSpacing - textRect.height()) / 2 + textRect.height() - (rowSpacing - barHeight) / 2;
            // Centres the number under the header text's horizontal midpoint.
            canvas.drawText(kmFrontNumber, (kmBounds.left + kmBounds.right) / 2 - textRect.width() / 2, frontNumberY, textPaint);

            Rect speedBarBounds = new Rect();
            valuePaint.getTextBounds(speedBarText, 0, speedBarText.length(), speedBarBounds);
            float speedBarY = frontNumberY;
            canvas.drawText(speedBarText, barRect.right + valueGap, speedBarY, valuePaint);

            totalTemp += speed;
            Rect totalBounds = new Rect();
            String totalText;
            // Earlier rows show the sum of the values so far; the last row shows totalTime, so it
            // matches the given overall time rather than the summed values.
            if (i == speeds.size() - 1) {
                totalText = DateUtils2.formatDuration(totalTime);
            } else {
                totalText = DateUtils2.formatDuration(totalTemp);
            }
            textPaint.getTextBounds(totalText, 0, totalText.length(), totalBounds);
            // Right-aligned with a 1 dp inset from the view's right edge.
            canvas.drawText(totalText, getWidth() - totalBounds.width() - DensityUtil.dip2px(getContext(), 1f), speedBarY, textPaint);
        }
    }

    public RunFinishSpeedView(Context context) {
        this(context, null);
    }


    public RunFinishSpeedView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RunFinishSpeedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setColor(barColor);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.run_gary_text));
        textPaint.setTextSize(DensityUtil.sp2px(getContext(), 12f));
        textPaint.setStyle(Paint.Style.FILL);

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setColor(getResources().getColor(R.color.run_black_100));
        valuePaint.setTextSize(DensityUtil.sp2px(getContext(), 12f));
        valuePaint.setStyle(Paint.Style.FILL);
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * EXACTLY returns the spec size, AT_MOST returns the smaller of the default and the spec, and
     * UNSPECIFIED keeps the default.
     */
    public int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
        }
        return result;
    }

    /**
     * Null or empty input returns early and keeps the previous data. The list is stored by
     * reference, not copied.
     */
    public void setSpeedData(List<Integer> speedList, boolean open, int totalTime) {
        if (speedList == null || speedList.size() == 0) {
            return;
        }
        this.totalTime = totalTime;
        this.open = open;
        this.speeds = speedList;

        this.maxSpeed = 0;
        // Seeding the minimum with Integer.MAX_VALUE and the maximum with 0 lets the first entry
        // replace both.
        this.minSpeed = Integer.MAX_VALUE;
        for (int i = 0; i < speedList.size(); i++) {
            if (maxSpeed <= speedList.get(i)) {
                maxSpeed = speedList.get(i);
                maxIndex = i;
            }
            if (minSpeed > speedList.get(i)) {
                minSpeed = speedList.get(i);
                minIndex = i;
            }
        }

        // requestLayout is needed because the row count, and so the measured height, may change.
        requestLayout();
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = measureSize(100, widthMeasureSpec);
        int height = measureSize(100, heightMeasureSpec);

        // The height ignores the spec and fits the rows exactly; e.g. five rows give 12 + 5 × (16
        // + 12) = 152 dp.
        setMeasuredDimension(width, (int) (topPadding + ((open) ? speeds.size() : 5) * (rowHeight + rowSpacing)));
    }

    /**
     * Switching between all rows and five changes the height, so this relayouts as well as
     * redraws.
     */
    public void setOpne(boolean open) {
        this.open = open;
        requestLayout();
        postInvalidate();
    }
}
