/*
 * Draws a seven-slot weekly weight chart inside a band of fixed height at the bottom of the view.
 * The band has alternating shaded columns, solid and dashed grid lines, and a smoothed curve
 * through the positive values with a label above or below each point. An optional icon and unit
 * text sit just above the band. setData works out the minimum and maximum of the positive values,
 * which valueToY uses to place points. onDraw re-reads the view size on every pass.
 */
package com.fenvatia.haoqing.ui.activity.main.weekreport;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import display.DensityUtil;
import util.SpUtil;

import app.util7.TextMeasureUtils;

import app.date.StringUtil;

public class WeekReportWeightChartView extends View {
    public Paint paint;
    /**
     * Height of the plot band; the space above it holds only the icon and unit text.
     */
    public final int chartHeight = DensityUtil.dpToPx(122.0f);
    /**
     * Vertical inset inside the band, so the highest and lowest points stay clear of the top and
     * bottom lines.
     */
    public final int padding = DensityUtil.dpToPx(20.0f);
    public int viewHeight;
    public int viewWidth;
    public float[] values = new float[7];
    public String[] labels = new String[7];
    public float maxValue;
    /**
     * Starts at Integer.MAX_VALUE so any positive value lowers it; it stays there when no value is
     * positive.
     */
    public float minValue = Integer.MAX_VALUE;
    public int leftIconImage;
    public String unit;
    public String notDataText;

    public WeekReportWeightChartView(Context context) {
        super(context);
        initPaint();
    }

    public WeekReportWeightChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public WeekReportWeightChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        // Software rendering so the shadow layer set on the curve paint is drawn for paths and
        // circles, which hardware acceleration does not support on older API levels.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Requires exactly seven values, one per column; labels are not checked but are read at the
     * same index for every positive value. Values of zero or below mean "no data" and are skipped.
     * For example, {0, 60.5, 0, 61, 59.8, 0, 0} gives max 61 and min 59.8.
     */
    public void setData(float[] values, String[] labels) {
        if (values == null || values.length != 7) {
            throw new IllegalArgumentException("values.length error");
        }
        this.values = values;
        this.labels = labels;
        maxValue = 0;
        minValue = Integer.MAX_VALUE;
        for (int i = 0; i < this.values.length; i++) {
            if (values[i] <= 0) {
                continue;
            }
            if (values[i] > maxValue) {
                maxValue = values[i];
            }
            if (values[i] < minValue) {
                minValue = values[i];
            }
        }
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draw order matters: the bars go first, then the grid, then the curve and labels, so each
        // layer paints over the one before it.
        super.onDraw(canvas);

        viewWidth = this.getWidth();
        viewHeight = this.getHeight();

        drawGradientBars(canvas);       // 绘制渐变背景柱
        drawGrid(canvas);               // 绘制网格
        drawCurve(canvas);              // 绘制曲线

        if (leftIconImage != 0) {
            // The resource is decoded again on every draw.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), leftIconImage);
            if (bitmap != null) {
                // The icon sits at the left with its bottom edge on the top of the band, clamped
                // to 0 when the view is too short.
                canvas.drawBitmap(bitmap, 0, Math.max(0.0f, viewHeight - chartHeight - bitmap.getHeight()), paint);
                if (StringUtil.hasValue(unit)) {
                    String des = "(" + unit + ")";
                    Paint paint = new Paint();
                    paint.setTextSize(DensityUtil.dpToPx(12.0f));
                    paint.setColor(0x80343C49);
                    // The unit text is right-aligned 5dp from the edge and vertically centered on
                    // the icon.
                    canvas.drawText(des, viewWidth - measureText(des, paint) - DensityUtil.dpToPx(5.0f), viewHeight - chartHeight - bitmap.getHeight()/ 2.0f + TextMeasureUtils.getTextHeight(paint) / 2.0f, paint);
                }
            }
        }
    }

    public float measureText(String text, Paint paint) {
        return TextMeasureUtils.getTextWidth(text, paint);
    }

    public final void drawGradientBars(Canvas canvas) {
        // Shades columns 0, 2, 4 and 6, each a seventh of the width, so the band shows alternating
        // stripes.
        float xLenght = viewWidth / 7f;

        Paint paint = new Paint();
        paint.setColor(0x77B8C3CE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        LinearGradient linearGradient = new LinearGradient(0, viewHeight - chartHeight, 0, viewHeight, 0x0C11C9CA, 0x2211C9CA, Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);

        canvas.drawRect(new RectF(0, viewHeight - chartHeight, xLenght, viewHeight), paint);
        canvas.drawRect(new RectF(xLenght * 2, viewHeight - chartHeight, xLenght * 3, viewHeight), paint);
        canvas.drawRect(new RectF(xLenght * 4, viewHeight - chartHeight, xLenght * 5, viewHeight), paint);
        canvas.drawRect(new RectF(xLenght * 6, viewHeight - chartHeight, xLenght * 7, viewHeight), paint);
    }

    public final void drawGrid(Canvas canvas) {
        // Draws solid lines at the top and bottom of the band and two dashed lines at one and two
        // thirds of its height.
        float gridSpacing = chartHeight / 3f;
        float xLenght = viewWidth / 7f;

        // 设置画笔
        Paint paint = new Paint();
        paint.setColor(0xFFB8C3CE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(DensityUtil.dpToPx(1.0f));

        // 绘制底线
        canvas.drawLine(0, viewHeight, viewWidth, viewHeight, paint);

        // 绘制上线
        canvas.drawLine(0, viewHeight - chartHeight, viewWidth, viewHeight - chartHeight, paint);

        // 设置虚线
        float[] lineInterval = {DensityUtil.dpToPx(2.0f), DensityUtil.dpToPx(2.0f)};
        DashPathEffect dashPathEffect = new DashPathEffect(lineInterval, 0);
        paint.setPathEffect(dashPathEffect);

        int[] colors = {0x0, 0xB2B8C3CE, 0xB2B8C3CE, 0x0};
        // Dashed lines fade from transparent at both ends to full color between the end of the
        // first column and the start of the last one.
        float[] pos = {0, xLenght / viewWidth, xLenght * 6 / viewWidth, 1.0f};
        LinearGradient linearGradient = new LinearGradient(0, 0, viewWidth, 0, colors, pos, Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);

        Path line1 = new Path();
        line1.moveTo(0, viewHeight - gridSpacing);
        line1.lineTo(viewWidth, viewHeight - gridSpacing);
        canvas.drawPath(line1, paint);

        Path line2 = new Path();
        line2.moveTo(0, viewHeight - gridSpacing * 2);
        line2.lineTo(viewWidth,viewHeight - gridSpacing * 2);
        canvas.drawPath(line2, paint);
    }

    public final void drawCurve(Canvas canvas) {
        float xLenght = viewWidth / 7f;
        float gridSpacing = chartHeight / 3f;

        Path path = new Path();
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(0xFF00CBCC);
        paint2.setStrokeWidth(DensityUtil.dpToPx(3.0f));
        int pastIndex = 0;
        float dot_x = 0, dot_y = 0;
        int dotCount = 0;
        // Each positive value is plotted at the center of column i. pastIndex moves only on
        // positive values, so gaps are bridged; for example, values at columns 1 and 4 are joined
        // directly, skipping 2 and 3.
        for (int i = 0; i < values.length; i++) {
            if (!(values[i] > 0)) {
                continue;
            }
            dotCount++;
            float v = valueToY(values[i]);
            if (path.isEmpty()) {
                dot_x = xLenght * i + (xLenght / 2);
                dot_y = v;
                path.moveTo(dot_x, dot_y);
            } else if (i >= 1 && values[pastIndex] > 0) {
                PointF start = new PointF(xLenght * pastIndex + (xLenght / 2), valueToY(values[pastIndex]));
                PointF end = new PointF(xLenght * i + (xLenght / 2), valueToY(values[i]));

                // 起点的控制点
                PointF startControl = new PointF((start.x + end.x) / 2, start.y);

                // 终点的控制点
                PointF endControl = new PointF((start.x + end.x) / 2, end.y);

                path.cubicTo(startControl.x, startControl.y, endControl.x, endControl.y, end.x, end.y);
            }

            paint2.setStyle(Paint.Style.FILL);

            String label = labels[i];
            paint2.setTextSize(SpUtil.spToPx( 10.0f));
            // A point in the lower half of the band gets its label 15dp above it, otherwise 15dp
            // below, keeping text inside the band.
            if (v > viewHeight -  chartHeight / 2f) {
                canvas.drawText(label, xLenght * i + xLenght / 2 - measureText(label, paint2) / 2, v - DensityUtil.dpToPx(15.0f), paint2);
            } else {
                canvas.drawText(label, xLenght * i + xLenght / 2 - measureText(label, paint2) / 2, v + DensityUtil.dpToPx(15.0f), paint2);
            }

            pastIndex = i;
        }

        // With no positive values, the placeholder text is centered both ways in the band, since
        // viewHeight - 1.5 * gridSpacing is its vertical middle. If notDataText is empty, nothing
        // is drawn for the curve.
        if (dotCount == 0 && StringUtil.hasValue(notDataText)) {
            paint2.setTextSize(SpUtil.spToPx(10.0f));
            paint2.setStyle(Paint.Style.FILL);
            paint2.setShadowLayer(0, 0, 0, 0x00000000);
            paint2.setColor(0x80343C49);
            canvas.drawText(notDataText, viewWidth / 2f - measureText(notDataText, paint2) / 2, viewHeight - gridSpacing - gridSpacing / 2 + TextMeasureUtils.getTextHeight(paint2) / 2f, paint2);
        } else {
            paint2.setShadowLayer(DensityUtil.dpToPx(8.0f), 0, DensityUtil.dpToPx(2.0f), 0x6605C6C7);

            if (!path.isEmpty()) {
                // A path holding only moveTo draws nothing visible, so a single point is drawn as
                // a 4dp filled circle instead.
                if (dotCount == 1) {
                    paint2.setStyle(Paint.Style.FILL);

                    canvas.drawCircle(dot_x, dot_y, DensityUtil.dpToPx(4.0f), paint2);
                } else {
                    paint2.setStrokeCap(Paint.Cap.ROUND);
                    paint2.setStyle(Paint.Style.STROKE);
                    canvas.drawPath(path, paint2);
                }
            }
        }
    }

    /**
     * Maps value linearly so minValue lands at the bottom of the padded range and maxValue at the
     * top. For example, with min 59.8 and max 61, a value of 60.4 normalizes to 0.5 and lands
     * halfway down the padded range.
     */
    public final float valueToY(float value) {
        float chartTop = viewHeight - chartHeight + padding;
        float chartRange = chartHeight - 2 * padding;

        // An empty data set, a zero value or a flat week would divide by zero or mean nothing, so
        // such points go to the band's middle. chartHeight / 2 is integer division.
        if (maxValue == 0 || value == 0 || maxValue == minValue) {
            return viewHeight -  chartHeight / 2;
        }

        float normalizedValue = (value - minValue) / (maxValue - minValue);
        return chartTop + chartRange * (1 - normalizedValue);
    }

    /**
     * Only this setter redraws; setUnit and setNotDataText take effect on the next draw.
     */
    public void setLeftIconImage(int leftIconImage) {
        this.leftIconImage = leftIconImage;
        this.postInvalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setNotDataText(String notDataText) {
        this.notDataText = notDataText;
    }
}
