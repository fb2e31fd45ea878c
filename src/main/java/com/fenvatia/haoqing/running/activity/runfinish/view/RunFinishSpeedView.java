/*
 * Draws a horizontal bar chart of one value per row, with a header line, a row-number column, the
 * formatted value after each bar and a running total time on the right. setSpeedData stores the
 * list, finds its minimum and maximum with their indexes, then requests layout and a redraw.
 * onMeasure sizes the height from the row count, and onDraw scales each bar between a base and a
 * maximum width using the same min and max. The expanded flag, set by setSpeedData or setOpne,
 * decides whether all rows or five rows are measured and drawn.
 */
package com.fenvatia.haoqing.running.activity.runfinish.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvatia.haoqing.running.R;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

import app.date.DateUtils2;
import app.date.DensityUtils;

public class RunFinishSpeedView extends View {
    public Paint barPaint; //数值条的画笔
    public Paint labelPaint; //标签画笔
    public Paint valuePaint;

    public List<Integer> speeds = new ArrayList<>(); //速度数据
    public int minValue;//最小值
    public int maxValue; //最大值
    public int totalUseTime; //跑步总时间

    public final float barLeft = DensityUtils.dip2px(getContext(), 40f); //值条 左边到view左边的距离
    public final float topPadding = DensityUtils.dip2px(getContext(), 12f); //最低的的top到顶部的距离
    public final float barMaxWidth = DensityUtils.dip2px(getContext(), 140); //最大的条的长度
    public final float barBaseWidth = DensityUtils.dip2px(getContext(), 86);//最小的条的长度
    public final float rowGap = DensityUtils.dip2px(getContext(), 12); //每条的间隔
    public final float rowHeight = DensityUtils.dip2px(getContext(), 16); //条之间的间隔高度
    public final float barHeight = DensityUtils.dip2px(getContext(), 8); //条的高度
    public final float barRadius = DensityUtils.dip2px(getContext(), 4); //条的弧度
    public final float valueGap = DensityUtils.dip2px(getContext(), 10); //数值条后面间隔一点绘制数值
    public final int barColor = Color.parseColor("#00BFC5");

    /**
     * Index of the smallest value, marked as fastest in onDraw; the first occurrence wins on ties.
     */
    public int fastestIndex;//最小值的角标
    /**
     * Index of the largest value; the last occurrence wins on ties because the scan compares with
     * <=.
     */
    public int maxIndex;//最大值的角标
    public boolean expanded = true;

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * EXACTLY returns the spec size, AT_MOST returns the smaller of the default and the spec, and
     * UNSPECIFIED returns the default.
     */
    public int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {//精确模式
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {//wrapcontent
            result = Math.min(defaultSize, specSize);
        }

        return result;
    }

    /**
     * 设置数据
     */
    public void setSpeedData(List<Integer> diffs, boolean isExpanded, int totalUseTime) {
        // Null or empty input leaves the previous data, flag and total time unchanged.
        if (diffs == null || diffs.size() == 0) {
            return;
        }
        this.totalUseTime = totalUseTime;
        this.expanded = isExpanded;
        this.speeds = diffs;
        maxValue = 0;
        // Seeded so the first element sets minValue, and also sets maxValue when it is not
        // negative.
        minValue = Integer.MAX_VALUE;
        for (int i = 0; i < diffs.size(); i++) {
            if (maxValue <= diffs.get(i)) {
                maxValue = diffs.get(i);
                maxIndex = i;
            }
            if (minValue > diffs.get(i)) {
                minValue = diffs.get(i);
                fastestIndex = i;
            }
        }
        // requestLayout is needed because the row count, and so the height, may change;
        // postInvalidate redraws the bars.
        requestLayout();
        postInvalidate();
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

    /**
     * 初始化画笔
     *
     */
    public final void initPaints() {
        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setColor(barColor);

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(getResources().getColor(R.color.run_gary_text));
        labelPaint.setTextSize(DensityUtils.sp2px(getContext(), 12));
        labelPaint.setStyle(Paint.Style.FILL);

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setColor(getResources().getColor(R.color.run_black_100));
        valuePaint.setTextSize(DensityUtils.sp2px(getContext(), 12));
        valuePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String topLeftText = getResources().getString(R.string.km_cn);

        Rect rectTopCity = new Rect();
        labelPaint.getTextBounds(topLeftText, 0, topLeftText.length(), rectTopCity);
        // The top-left header starts at x 0 with its baseline at its own height, and its bounds
        // later center the row numbers under it.
        canvas.drawText(topLeftText, 0, rectTopCity.height(), labelPaint);
        String speed = getResources().getString(R.string.run_speed_and_unit);
        canvas.drawText(speed, barLeft, rectTopCity.height(), labelPaint);

        String TopRightText = getResources().getString(R.string.run_total_usetime);
        Rect rect = new Rect();
        labelPaint.getTextBounds(TopRightText, 0, TopRightText.length(), rect);
        // Right-aligned header over the time column.
        canvas.drawText(TopRightText, getWidth() - rect.width(), rect.height(), labelPaint);


        if (speeds == null || speeds.size() == 0) {
            return;
        }
        // Collapsed mode draws exactly five rows, from index 0 to 4 of speeds.
        int count = expanded ? speeds.size() : 5;
        Logger.e("mira showSpeedView onDraw = " + speeds);
        // Bars grow linearly from barBaseWidth at minValue to barMaxWidth at maxValue; min 300,
        // max 360 and value 330 give 86 + 30 × 54/60 = 113dp. When the extremes are equal the
        // divisor is 1, so every bar gets the base width.
        int value = maxValue == minValue ? 1 : (maxValue - minValue);
        float barUnitWidth = (barMaxWidth - barBaseWidth) / value;
        int currentMinute = 0;
        for (int i = 0; i < count; i++) {
            Integer speedTmp = speeds.get(i);
            RectF rect1 = new RectF();
            rect1.left = barLeft;
            // Each row is rowHeight+rowGap tall, and the bar is centered in the rowGap band below
            // the row's rowHeight. With 12dp padding, 16dp rows, 12dp gaps and 8dp bars, row 0
            // spans 30 to 38dp and row 1 spans 58 to 66dp.
            rect1.top = topPadding + (i + 1) * rowHeight + i * rowGap + (rowGap - barHeight) / 2;
            rect1.bottom = rect1.top + barHeight;
            rect1.right = rect1.left + barBaseWidth + (speedTmp - minValue) * barUnitWidth;
            canvas.drawRoundRect(rect1, barRadius, barRadius, barPaint);

            String speedStr = com.fenvatia.utils.common.DateUtil.formatPace(speedTmp);
            if (fastestIndex == i) {
                speedStr = speedStr + "(" + getResources().getString(R.string.run_fastest) + ")";
            }
            String label = String.valueOf(i + 1);
            // The last row gets a "<" prefix, so the seventh of seven rows reads "<7".
            if (i == speeds.size() - 1) {
                label = "<" + (i + 1);
            }
            Rect minuteRect = new Rect();
            labelPaint.getTextBounds(label, 0, label.length(), minuteRect);
            // Starts from the top of the rowGap band that holds the bar and centers the text
            // height in it, so the text lines up with the bar's middle.
            float baseLine = (rect1.top + (rowGap - minuteRect.height()) / 2 + minuteRect.height()) - (rowGap - barHeight) / 2;
            //leftTopLabel
            canvas.drawText(label, (rectTopCity.left + rectTopCity.right) / 2 - minuteRect.width() / 2, baseLine, labelPaint);

            Rect speedRect = new Rect();
            valuePaint.getTextBounds(speedStr, 0, speedStr.length(), speedRect);
            canvas.drawText(speedStr, rect1.right + valueGap, baseLine, valuePaint);

            // The right column shows the running sum of values up to this row, except on the last
            // row, which shows totalUseTime.
            currentMinute += speedTmp;
            Rect useTimeRect = new Rect();
            String labelTime;
            if (i == speeds.size() - 1) {
                labelTime = com.fenvatia.utils.common.DateUtil.formatDuration(totalUseTime);
            } else {
                labelTime =  com.fenvatia.utils.common.DateUtil.formatDuration(currentMinute);
            }
            labelPaint.getTextBounds(labelTime, 0, labelTime.length(), useTimeRect);
            // Right-aligned with a 1dp inset.
            canvas.drawText(labelTime, getWidth() - useTimeRect.width() - DensityUtils.dip2px(getContext(), 1), baseLine, labelPaint);
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width follows measureSize with a 100px default. Height ignores its spec and is
        // topPadding plus one rowHeight+rowGap per drawn row, matching onDraw's row layout.
        int width = measureSize(100, widthMeasureSpec);
        measureSize(100, heightMeasureSpec);
        int count = expanded ? speeds.size() : 5;
        setMeasuredDimension(width, (int) (topPadding + count * (rowHeight + rowGap)));
    }

    /**
     * 展开关闭所有速度数据
     */
    public void setOpne(boolean open) {
        // Changes only the row count; requestLayout resizes the height before the redraw.
        this.expanded = open;
        requestLayout();
        postInvalidate();
    }
}
