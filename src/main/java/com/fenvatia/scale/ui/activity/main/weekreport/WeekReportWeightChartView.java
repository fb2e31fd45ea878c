/*
 * Draws a seven-day weight chart in the bottom chartHeight of the view: shaded alternate columns,
 * grid lines, a smoothed curve through positive values with one-decimal labels, and above the
 * chart an optional icon with a unit caption. setData records the smallest and largest positive
 * value, and valueToY uses these two values to place each point between the vertical paddings.
 * onDraw re-reads the view size on every pass and paints in a fixed order, so later layers cover
 * earlier ones. Values of zero or less count as missing days.
 */
package com.fenvatia.scale.ui.activity.main.weekreport;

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

import app.date.DensityUtils;
import app.util7.TextMeasureUtils;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

public class WeekReportWeightChartView extends View {
    private int viewHeight;//控件总高度
    private int viewWidth;//控件总宽度
    private final int chartHeight = DensityUtils.dpToPx(122);//图表坐标区域的高度
    private final int verticalPadding = DensityUtils.dpToPx(20);//数据点距图表区域上下边缘的留白
    private float[] values = new float[7];//7天的数据
    private float maxValue;//最大值(用于确定Y轴的放大比例)
    /**
     * Integer.MAX_VALUE serves as a float sentinel, so the first positive value always replaces it
     * as the minimum.
     */
    private float minValue = 2147483647;//最小值(用于确定Y轴的放大比例)
    private String unit;//单位
    private Paint bitmapPaint;//图片画笔
    private int leftIconRes;//左侧图标
    private String notDataText;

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

    public float measureText(String text, Paint paint) {
        return TextMeasureUtils.getTextWidth(text, paint);
    }

    private void drawBars(Canvas canvas) {
        // Columns 0, 2, 4 and 6 are filled over the chart height and the odd columns stay clear;
        // the gradient shader supplies the fill colour.
        float w = viewWidth / 7.0F;
        Paint paint = new Paint();
        paint.setColor(0x77B8C3CE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        Shader mShader = new LinearGradient(0, viewHeight - chartHeight, 0, viewHeight, 0x0C11C9CA, 0x2211C9CA, Shader.TileMode.MIRROR);
        paint.setShader(mShader);
        canvas.drawRect(new RectF(0, viewHeight - chartHeight, w, viewHeight), paint);
        canvas.drawRect(new RectF(w * 2, viewHeight - chartHeight, 3 * w, viewHeight), paint);
        canvas.drawRect(new RectF(w * 4, viewHeight - chartHeight, 5 * w, viewHeight), paint);
        canvas.drawRect(new RectF(w * 6, viewHeight - chartHeight, w * 7, viewHeight), paint);
    }

    /**
     * 画底部的网格线
     */
    private void drawGrid(Canvas canvas) {
        float h0 = (float) chartHeight / 3;
        float h1 = (float) chartHeight / 3;
        float w = (float) viewWidth / 7;

        Paint paint = new Paint();
        paint.setColor(0xFFB8C3CE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(DensityUtils.dpToPx(1));
        //主要的两个横线(与控件等宽)
        canvas.drawLine(0, viewHeight, viewWidth, viewHeight, paint);
        canvas.drawLine(0, viewHeight - chartHeight, viewWidth, viewHeight - chartHeight, paint);
        //辅助的虚线(两端渐隐)
        paint.setPathEffect(new DashPathEffect(new float[]{DensityUtils.dpToPx(2), DensityUtils.dpToPx(2)}, 0));
        // Colour stops at 0, 1/7, 6/7 and 1 of the width fade the dashed lines out over the first
        // and last columns. For example, at 700px wide the lines are fully visible from x=100 to
        // x=600.
        Shader shader = new LinearGradient(0, 0, viewWidth, 0, new int[]{0, 0xB2B8C3CE, 0xB2B8C3CE, 0}, new float[]{0, w / viewWidth, w * 6 / viewWidth, 1}, Shader.TileMode.MIRROR);
        paint.setShader(shader);
        Path path0 = new Path();
        // The two dashed lines split the chart area into thirds.
        path0.moveTo(0, viewHeight - h0);
        path0.lineTo(viewWidth, viewHeight - h0);
        canvas.drawPath(path0, paint);
        Path path1 = new Path();
        path1.moveTo(0, viewHeight - h1 * 2);
        path1.lineTo(viewWidth, viewHeight - h1 * 2);
        canvas.drawPath(path1, paint);
    }

    private void drawDataCurve(Canvas canvas) {
        float w = viewWidth / 7.0F;
        int lastPositiveIndex = 0;//最新一个有效的正值
        int positiveCount = 0;//正值数量
        float x = 0, y = 0, fix = (float) chartHeight / 3;//起始点坐标和网格行高

        Path path = new Path();
        Paint paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
        paint.setColor(0xFF00CBCC);//曲线颜色
        paint.setStrokeWidth(DensityUtils.dpToPx(3));//线宽
        for (int i = 0; i < values.length; i++) {
            // The negated test also skips NaN, so any non-positive or NaN day leaves a gap.
            if (!(values[i] > 0)) {
                continue;
            }
            positiveCount++;
            float value = valueToY(values[i]);//取点的坐标(Y坐标已经统一转换过了)
            // The first positive value starts the path. Each later one adds a cubic segment from
            // the previous positive point, whose index lastPositiveIndex keeps, so skipped days
            // are bridged. Both control points sit at the middle x, at the start and end heights,
            // which makes the curve flat at every data point.
            if (path.isEmpty()) {
                //起始点
                x = w * i + w / 2;
                y = value;
                path.moveTo(x, y);
            } else if (i >= 1 && values[lastPositiveIndex] > 0) {
                //上一个位置的点
                PointF crl01 = new PointF(w * lastPositiveIndex + w / 2, valueToY(values[lastPositiveIndex]));
                //当前点
                PointF crl02 = new PointF(w * i + w / 2, value);
                //控制点横坐标取两点中间
                path.cubicTo((crl01.x + crl02.x) / 2, crl01.y, (crl01.x + crl02.x) / 2, crl02.y, crl02.x, crl02.y);
            }
            lastPositiveIndex = i;

            //画点，显示数据
            paint.setStyle(Paint.Style.FILL);
            // Labels are drawn here, before the shadow layer is set, so they get no shadow.
            String text = NumberUtils.formatDecimal(values[i], 1);//保留一位小数
            paint.setTextSize(DensityUtils.spToPx(10));

            //点在下半区时文字画在上方，否则画在下方
            if (value > viewHeight - ((float) chartHeight / 2)) {
                // Larger y is lower on screen, so a point below the chart's middle gets its label
                // 15dp above it and any other point gets it 15dp below.
                canvas.drawText(text, w * i + w / 2 - measureText(text, paint) / 2, value - DensityUtils.dpToPx(15), paint);
            } else {
                canvas.drawText(text, w * i + w / 2 - measureText(text, paint) / 2, value + DensityUtils.dpToPx(15), paint);
            }
        }
        // With no positive value, the message, if one is set, is centred in the chart: viewHeight
        // - fix - fix / 2 is the chart's vertical middle, and half the text height centres the
        // baseline. With neither values nor a message, nothing is drawn.
        if (positiveCount == 0 && StringUtils.isNotEmpty(notDataText)) {
            paint.setTextSize(DensityUtils.spToPx(10));
            paint.setStyle(Paint.Style.FILL);
            paint.setShadowLayer(0, 0, 0, 0);
            paint.setColor(0x80343C49);
            canvas.drawText(notDataText, viewWidth / 2.0F - measureText(notDataText, paint) / 2, viewHeight - fix - fix / 2 + TextMeasureUtils.getTextHeight(paint) / 2.0F, paint);
        } else {
            paint.setShadowLayer(DensityUtils.dpToPx(8), 0, DensityUtils.dpToPx(2), 0x6605C6C7);
            //最后画曲线
            if (!path.isEmpty()) {
                // A path holding only its starting point draws nothing, so a single day becomes a
                // 4dp dot at the x and y saved when the path began.
                if (positiveCount == 1) {
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(x, y, DensityUtils.dpToPx(4), paint);
                } else {
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawPath(path, paint);
                }
            }
        }
    }

    /**
     * 把原始值通过比例关系转换为Y坐标(坐标原点在控件的左上角，这里返回的是点在控件的Y坐标)
     *
     * @param value 原始值
     * @return 绘图时的Y坐标
     */
    private float valueToY(float value) {
        // min and max are the highest and lowest usable y. The largest value maps to min and the
        // smallest to max. For example, with viewHeight 400, chartHeight 366 and padding 60, min =
        // 94 and max = 340; for values spanning 60 to 62, a value of 61 maps to 94 + 246 * 0.5 =
        // 217.
        float min = viewHeight - chartHeight + verticalPadding;
        float max = viewHeight - chartHeight + chartHeight - verticalPadding;
        // No data, a zero value or equal extremes would break the division below, so such a point
        // goes to the chart's vertical middle.
        if (maxValue == 0 || value == 0 || maxValue == minValue) {
            return viewHeight - chartHeight / 2;
        } else {
            return min + (max - min) * (1 - (value - minValue) / (maxValue - minValue));
        }
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        // On older Android versions, hardware acceleration draws setShadowLayer only on text, so a
        // software layer is needed for the shadow on the curve and dot.
        setLayerType(LAYER_TYPE_SOFTWARE, null);//关闭硬件加速
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        viewWidth = getWidth();
        viewHeight = getHeight();

        // Bars lie under the grid, and the curve and labels lie over both.
        drawBars(canvas);
        drawGrid(canvas);
        drawDataCurve(canvas);

        if (leftIconRes != 0) {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), leftIconRes);
            if (bmp != null) {
                // The icon's bottom edge rests on the top of the chart area, clamped to y = 0 when
                // the icon is taller than the space above it.
                canvas.drawBitmap(bmp, 0, Math.max(0.0F, viewHeight - chartHeight - bmp.getHeight()), bitmapPaint);
                if (StringUtils.isNotEmpty(unit)) {
                    String text = "(" + unit + ")";
                    Paint paint = new Paint();
                    paint.setTextSize(DensityUtils.dpToPx(12));
                    paint.setColor(0x80343C49);
                    // The caption is right-aligned 5dp from the edge and centred on the icon's
                    // row, so it appears only when the icon decodes.
                    canvas.drawText(text, viewWidth - measureText(text, paint) - DensityUtils.dpToPx(5), viewHeight - chartHeight - bmp.getHeight() / 2.0F + TextMeasureUtils.getTextHeight(paint) / 2.0F, paint);
                }
            }
        }
    }

    /**
     * 设置数据
     */
    public void setData(float[] values) {
        // Exactly seven values are required, one per column; null or any other length throws.
        if (values == null || values.length != 7) {
            throw new IllegalArgumentException("values.length error");
        }
        // The array itself is kept, so changes the caller makes later show on the next draw
        // without min and max being recomputed.
        this.values = values;
        maxValue = 0;
        minValue = 2147483647;
        for (int i = 0; i < this.values.length; i++) {
            // Only positive values set the scale; if none are positive, maxValue stays 0, which
            // valueToY treats as no data.
            if (this.values[i] <= 0) {
                continue;
            }
            if (this.values[i] > maxValue) {
                maxValue = this.values[i];
            }
            if (this.values[i] < minValue) {
                minValue = this.values[i];
            }
        }
        // postInvalidate lets this be called from any thread.
        postInvalidate();
    }

    public void setLeftIconImage(int resId) {
        leftIconRes = resId;
        postInvalidate();
    }

    public void setNotDataText(String notDataText) {
        // Stored without a redraw, so it shows only on the next draw, such as the one setData
        // triggers.
        this.notDataText = notDataText;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
