/*
 * Draws a seven-column weekly bar chart with a highlighted normal band, for use in the week
 * report. Callers pass seven values and three thresholds through setValues, and can set an
 * optional left icon and percent labels. onDraw first caches the view width and baseline into
 * fields, then paints the band, the grid, the bars and the icon, in that order. The band, the grid
 * and valueToY all split the plot height into three equal bands, so a bar's top lines up with the
 * threshold lines.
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
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvatia.haoqing.scale.R;

import app.date.NumberUtils;

import app.util7.TextMeasureUtils;

import display.DensityUtil;

import util.SpUtil;

public class WeekReportBmiChartView extends View {
    public int leftIconRes;
    public Paint paint;
    /**
     * Width in pixels kept free on the left for the band labels; the seven day columns share the
     * remaining width.
     */
    public final int chartLeft = DensityUtil.dpToPx(47f);
    /**
     * Space kept below the baseline; bottomY is the view height minus this.
     */
    public final int bottomPadding = DensityUtil.dpToPx(30f);
    public final int chartHeight = DensityUtil.dpToPx(122f);
    /**
     * Bars are drawn only for values strictly above this, so days at zero or below leave an empty
     * column.
     */
    public final float reserved = 0;
    public float viewWidth;
    public float bottomY;
    public boolean needPercent;

    /**
     * Needs exactly seven values, one per column, and throws otherwise. The array is stored by
     * reference, not copied. postInvalidate lets this be called from any thread.
     */
    public void setValues(float[] values, float lowValue, float midValue, float highValue) {
        if (values == null || values.length != 7) {
            throw new IllegalArgumentException("values.length error");
        }

        this.midValue = midValue;
        this.lowValue = lowValue;
        this.highValue = highValue;
        this.values = values;
        postInvalidate();
    }

    public float[] values = new float[7];

    public float lowValue;
    public float midValue;
    public float highValue;

    public WeekReportBmiChartView(Context context) {
        super(context);
        initPaint();
    }

    public WeekReportBmiChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public WeekReportBmiChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Set here because every drawing helper and valueToY reads these fields, so they must be
        // fresh before any of them runs.
        viewWidth = getWidth();
        bottomY = getHeight() - bottomPadding;
        // Each step paints over the one before: band first, then grid lines over it, then bars on
        // top.
        drawNormalRange(canvas);
        drawGrid(canvas);
        drawBars(canvas);

        if (leftIconRes != 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), leftIconRes);
            if (bitmap != null) {
                // Drawn at the left edge with its bottom on the plot's top line; it is pinned at y
                // 0 if the view is too short to fit it.
                canvas.drawBitmap(bitmap, 0, Math.max(0, bottomY - chartHeight - bitmap.getHeight()), paint);
            }
        }
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        // Software rendering lets the shadow layer set on the bar paint in drawBars be drawn.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public void setLeftIconImage(int resId) {
        leftIconRes = resId;
        postInvalidate();
    }

    public final void drawNormalRange(Canvas canvas) {
        // Column width: with a 347 px wide view and a 47 px chartLeft, each of the seven columns
        // is 300 / 7 ≈ 42.86 px.
        float spaceName = (viewWidth - chartLeft) / 7f;
        float highRange = chartHeight / 3f;
        Paint linePaint = new Paint();
        linePaint.setColor(0x77B8C3CE);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setAntiAlias(true);
        int[] colors = {0, 0x2600DFAD, 0x2600DFAD, 0};
        // Horizontal fade: clear at x 0, full green from chartLeft to the start of the last
        // column, then clear again at the right edge. The stops are fractions of viewWidth.
        Shader shader = new LinearGradient(0, 0, viewWidth, 0,
                colors,
                new float[]{
                        0,
                        chartLeft / viewWidth,
                        (chartLeft + spaceName * 6) / viewWidth,
                        1,
                }, Shader.TileMode.MIRROR);
        linePaint.setShader(shader);
        // Fills the middle third of the plot, between the lowValue line and the midValue line.
        RectF rect = new RectF(0, bottomY - highRange * 2, viewWidth, bottomY - highRange);
        canvas.drawRect(rect, linePaint);

        linePaint.setShader(null);
        linePaint.setTextSize(SpUtil.spToPx(9f));
        linePaint.setColor(0x80343C49);

        // The upper line of the band is labelled with midValue, not highValue, to match valueToY,
        // where midValue sits one third below the top.
        String highValueText = NumberUtils.formatFloatHalfUp(midValue, 1);
        String lowValueText = NumberUtils.formatFloatHalfUp(lowValue, 1);
        if (needPercent) {
            highValueText += "%";
            lowValueText += "%";
        }
        // Each label ends 5 dp left of chartLeft, with its baseline 3 dp below the line it marks.
        canvas.drawText(highValueText, chartLeft - measureText(highValueText, linePaint) - DensityUtil.dpToPx(5f), bottomY - highRange * 2 + DensityUtil.dpToPx(3f), linePaint);
        canvas.drawText(lowValueText, chartLeft - measureText(lowValueText, linePaint) - DensityUtil.dpToPx(5f), bottomY - highRange + DensityUtil.dpToPx(3f), linePaint);

        linePaint.setTextSize(DensityUtil.dpToPx(12f));
        linePaint.setColor(0xFF343C49);
        String normalText = getResources().getString(R.string.week_report_normal_range);
        // Centred across the full width and vertically within the middle band.
        canvas.drawText(normalText, viewWidth / 2 - measureText(normalText, linePaint) / 2, bottomY - highRange - highRange / 2 + TextMeasureUtils.getTextHeight(linePaint) / 2 - DensityUtil.dpToPx(2f), linePaint);
    }

    public float measureText(String text, Paint paint) {
        return TextMeasureUtils.measureTextWidth(text,paint);
    }

    public final void drawGrid(Canvas canvas) {
        float spaceName = (viewWidth - chartLeft) / 7f;
        float highRange = chartHeight / 3f;
        Paint linePaint = new Paint();
        linePaint.setColor(0xFFB8C3CE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(DensityUtil.dpToPx(1f));
        // Solid lines at the baseline and at the plot top.
        canvas.drawLine(0, bottomY, viewWidth, bottomY, linePaint);
        canvas.drawLine(0, bottomY - chartHeight, viewWidth, bottomY - chartHeight, linePaint);

        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{DensityUtil.dpToPx(2f), DensityUtil.dpToPx(2f)}, 0);
        linePaint.setPathEffect(dashPathEffect);

        // Same fade as the band, but reaching full strength only from the second column.
        int[] colors = {0, 0x0CB8C3CE, 0xB2B8C3CE, 0xB2B8C3CE, 0};
        Shader shader = new LinearGradient(0, 0, viewWidth, 0,
                colors,
                new float[]{
                        0,
                        chartLeft / viewWidth,
                        (chartLeft + spaceName) / viewWidth,
                        (chartLeft + spaceName * 6) / viewWidth,
                        1,
                }, Shader.TileMode.MIRROR);
        linePaint.setShader(shader);
        Path midLinePath = new Path();
        midLinePath.moveTo(0, bottomY - highRange);
        midLinePath.lineTo(viewWidth, bottomY - highRange);
        canvas.drawPath(midLinePath, linePaint);


        Path midLinePath2 = new Path();
        midLinePath2.moveTo(0, bottomY - highRange * 2);
        midLinePath2.lineTo(viewWidth, bottomY - highRange * 2);
        canvas.drawPath(midLinePath2, linePaint);

        linePaint.setPathEffect(null);
        float startY = bottomY;
        // Vertical fade from clear at y 0 to faint at the plot top to strongest at the baseline,
        // so the column lines fade out above the chart.
        Shader spaceShader = new LinearGradient(0, 0, 0, startY,
                new int[]{
                        0,
                        0x0C00DFAD,
                        0x2600DFAD,
                },
                new float[]{
                        0,
                        (startY - chartHeight) / startY,
                        1,
                }, Shader.TileMode.MIRROR);
        linePaint.setShader(spaceShader);
        // One line at the left edge of each column; the right edge of the last column gets no
        // line.
        for (int i = 0; i < 7; i++) {
            Path path = new Path();
            path.moveTo(chartLeft + spaceName * i, 0);
            path.lineTo(chartLeft + spaceName * i, bottomY);
            canvas.drawPath(path, linePaint);
        }
    }

    public final void drawBars(Canvas canvas) {
        float spaceName = (viewWidth - chartLeft) / 7f;
        float barWidth = DensityUtil.dpToPx(12f);
        Paint barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setColor(0xFF00D1D2);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setStyle(Paint.Style.FILL);

        float value = DensityUtil.dpToPx(2f);
        // Eight radii as x/y pairs for top-left, top-right, bottom-right and bottom-left. Only the
        // two top corners are rounded.
        float[] rids = { value, value, value, value, 0, 0, 0, 0};
        float startY = bottomY;
        // Gradient is built but not applied to the bars
        new LinearGradient(0, startY, 0, startY + DensityUtil.dpToPx(10f),
                0x1900C8C9,
                0, Shader.TileMode.CLAMP);

        for (int i = 0; i < values.length; i++) {
            if (values[i] > reserved) {
                Path path = new Path();
                // Centres the bar in its column: with 42.86 px columns and 12 px bars, the bar
                // starts 15.43 px into the column.
                float left = chartLeft + i * spaceName + (spaceName - barWidth) / 2;


                barPaint.setShadowLayer(
                        DensityUtil.dpToPx(10f),
                        0,
                        DensityUtil.dpToPx(8f),
                        0x6000C8C9);

                // The top comes from valueToY and the bottom is fixed at the baseline.
                RectF rectF = new RectF(left, valueToY(values[i]), left + barWidth, bottomY);
                path.addRoundRect(rectF, rids, Path.Direction.CW);
                barPaint.setShader(null);
                canvas.drawPath(path, barPaint);
            }
        }
    }

    // The chart height is split into three bands: above highValue..midValue, midValue..lowValue, lowValue..0
    public final float valueToY(float value) {
        float chartOffset = 0;
        float high = chartHeight / 3f;
        float zeroY = bottomY - chartHeight + chartOffset;
        float highChatHeight = high;

        // A zero threshold or a zero value puts the point on the baseline, so it draws as a
        // zero-height bar.
        if (highValue==0 || value == 0||highValue==0) {
            return bottomY;
        } else {
            // Example with a 122 px plot, bottomY 200, lowValue 18.5: zeroY is 78, and a value of
            // 15 maps to 78 + 81.33 + (3.5 / 18.5) × 40.67 ≈ 167.
            if (value <= lowValue) {
                zeroY += 2 * highChatHeight;
                return zeroY + ((lowValue - value)/lowValue * highChatHeight);
            } else if (value <= midValue) {
                zeroY += highChatHeight;
                return zeroY + ((midValue - value) / (midValue - lowValue) * highChatHeight);
            } else {
                // Values above highValue give a y above the plot top, so the bar is not clipped to
                // the chart.
                return zeroY + ((highValue - value) / (highValue - midValue) * highChatHeight);
            }
        }
    }

    public void setNeedPercent(boolean needPercent) {
        this.needPercent = needPercent;
    }
}
