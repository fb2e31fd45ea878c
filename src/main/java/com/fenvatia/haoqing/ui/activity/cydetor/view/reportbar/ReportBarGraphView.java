/*
 * Draws a bar chart of ReportBarBean values under a title, with a Y axis, a solid baseline, dashed
 * lines at the top and at half of the range, and time labels under the first, middle and last
 * bars. setData stores the list, derives itemCount and maxValue from it and requests a redraw.
 * onDraw then works out the vertical scale and the bar width from the current view size before it
 * draws the grid, the axes and the bars. Every vertical position is measured up from getBottomY
 * across getCharHight, so bars and dashed lines share one scale. A null or empty list draws a
 * centered message with an image instead.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.view.reportbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvatia.haoqing.base.view.R;

import logging.Logger;

import java.util.List;

import app.date.DensityUtils;

/**
 * @desc 训练柱状报表
 */
public class ReportBarGraphView extends View {

    public List<ReportBarBean> data;
    public Paint barPaint;
    public Paint axisPaint;
    public Paint textPaint;
    public Context context;
    public int barStartColor;       //Bar底部颜色
    public int barEndColor;         //Bar顶部颜色
    public int axisColor;            //线颜色
    public int textColor;            //文字颜色
    public int highlightColor;
    public int themeBlueColor;
    public TypedArray styleAttributes;
    public String reportTitle;
    /**
     * setData replaces this with the list size. onDraw divides the free width by it, and drawGrid
     * labels indices 0, itemCount / 2 and itemCount - 1.
     */
    public int itemCount;           //X轴上面item个数

    /**
     * setData sets this to 1.2 times the largest integer value, truncated and then raised to the
     * next even number, so maxValue / 2 is a whole number.
     */
    public int maxValue;            //Y轴最大值
    public float minValue;          //Y轴最小值
    public float strokeWidth;       //基线宽度
    public float barWidth;          //bar宽度
    public float barSpacing;        //bar与bar间距
    public float barRadius;         //bar圆角
    public float paddingLeft;       //左边距离
    public float paddingRight;      //右边距离
    public float paddingTop;        //上边距离
    public float axisLeft;          //Y轴固定显示占位
    public float paddingBottom;     //底部距离
    public float tickLength;        //底部刻度线长度

    public int[] gradientColors;    //bar渐变颜色数组
    /**
     * Pixels per value unit, recomputed in every onDraw; getValueOffset multiplies by it.
     */
    public float valueScale;        //柱子高度与坐标数值比例
    public Paint dashPaint;

    public ReportBarGraphView(Context context) {
        this(context, null);
    }

    public ReportBarGraphView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Colors and sizes first take defaults. XML attributes may then replace the two bar colors and
     * the title, and only after that are the paints built from the final colors.
     */
    public ReportBarGraphView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        barStartColor = getResources().getColor(com.fenvatia.haoqing.cydetor.R.color.bg_green);
        axisColor = getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_10);
        textColor = getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_50);
        highlightColor = getResources().getColor(com.fenvatia.haoqing.res.common.R.color.new_theme_blue_70);
        themeBlueColor = getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.skin_new_theme_blue);

        itemCount = 30;
        maxValue = 600;
        minValue = 0;
        strokeWidth = DensityUtils.dip2px(this.context, 1);
        barSpacing = DensityUtils.dip2px(this.context, 6);
        barWidth = DensityUtils.dip2px(this.context, 20);
        barRadius = DensityUtils.dip2px(this.context, 1) / 2;

        barEndColor = getResources().getColor(com.fenvatia.haoqing.cydetor.R.color.bg_green);
        paddingLeft = DensityUtils.dip2px(this.context, 12);
        paddingRight = DensityUtils.dip2px(this.context, 12);
        paddingTop = DensityUtils.dip2px(this.context, 19);
        axisLeft = DensityUtils.dip2px(this.context, 29);
        paddingBottom = DensityUtils.dip2px(this.context, 36);
        tickLength = DensityUtils.dip2px(this.context, 3);

        styleAttributes = null;
        reportTitle = "";

        this.context = context;
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // readStyleAttrs overwrites barStartColor and barEndColor with the XML attributes, keeping
        // the resource colors assigned above when an attribute is absent.
        styleAttributes = context.obtainStyledAttributes(attrs, com.fenvatia.scale.R.styleable.train_report_bar_style);
        readStyleAttrs();
        // readStyleAttrs must run before this recycle, because it reads styleAttributes, which
        // afterwards holds a recycled array.
        styleAttributes.recycle();
        // Runs last so gradientColors and barPaint pick up any colors that readStyleAttrs
        // replaced.
        initPaints();

    }

    public final void initPaints() {
        // drawBar runs the gradient from the baseline up to the bar top, so barStartColor shows at
        // the foot and barEndColor at the top.
        gradientColors = new int[]{barStartColor, barEndColor};

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setColor(barStartColor);

        axisPaint = new Paint();
        axisPaint.setAntiAlias(true);
        axisPaint.setStrokeWidth(strokeWidth);
        axisPaint.setColor(axisColor);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(getResources().getDimension(R.dimen.textSP10));
        textPaint.setStyle(Paint.Style.FILL);

        dashPaint = new Paint();
        dashPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dashPaint.setColor(axisColor);
        dashPaint.setStrokeWidth(2);
        dashPaint.setAntiAlias(true);
        // Dashes 10 px long with 10 px gaps, drawn 2 px thick, for the top and half-range grid
        // lines.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{10, 10}, 0);
        dashPaint.setPathEffect(dashPathEffect);


    }

    /**
     * Precondition: styleAttributes must still hold the obtained attributes. A missing title
     * attribute yields null, which is turned into an empty string so drawAxes can measure and
     * compare it.
     */
    public final void readStyleAttrs() {
        barStartColor = styleAttributes.getColor(com.fenvatia.scale.R.styleable.train_report_bar_style_bar_start_color, barStartColor);
        barEndColor = styleAttributes.getColor(com.fenvatia.scale.R.styleable.train_report_bar_style_bar_end_color, barEndColor);
        reportTitle = styleAttributes.getString(com.fenvatia.scale.R.styleable.train_report_bar_style_report_title);
        if (reportTitle == null) {
            reportTitle = "";
        }
    }

    /**
     * Resolves one dimension. AT_MOST caps the wanted size, EXACTLY takes the parent's size, and
     * UNSPECIFIED keeps the wanted size; for example, wanted 100 under AT_MOST 80 gives 80.
     */
    public int measureSize(int size, int measureSpec) {

        int specModel = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specModel) {
            case MeasureSpec.AT_MOST:
                return Math.min(size, specSize);
            case MeasureSpec.EXACTLY:
                return specSize;
            case MeasureSpec.UNSPECIFIED:
            default:
                return size;
        }
    }

    /**
     * Synchronized with setData, so data, itemCount and maxValue are not replaced partway through
     * a draw. Scale and bar width are rederived from getWidth and getHeight on each pass, so a
     * size change needs no extra call.
     */
    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.size() == 0) {
            drawNoData(canvas);
        } else {
            // Example: with height 400, paddingBottom 108 and paddingTop 57, the chart spans 235
            // px; with maxValue 300, each unit is about 0.78 px.
            valueScale = getCharHight() / (maxValue - minValue);
            // The space left after the axis strip, both paddings and the gaps is split evenly.
            // Example: width 1000, fixed margins 150, 30 items with spacing 18 gives (850 - 522) /
            // 30 ≈ 10.9 px, and the last bar then ends exactly at width - paddingRight.
            barWidth = (getWidth() - axisLeft - paddingLeft - paddingRight - (itemCount - 1) * barSpacing) / itemCount;
            drawGrid(canvas);
            drawAxes(canvas);
            for (int i = 0; i < data.size(); i++) {
                // Bars with a value of zero or less are skipped; the grid, axes and labels still
                // draw.
                if (data.get(i).getValues() > 0) {
                    drawBar(canvas, i, data.get(i).getValues());
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Falls back to 100 px in each direction unless the parent fixes or caps the size lower.
        int widthSize = measureSize(100, widthMeasureSpec);
        int heightSize = measureSize(100, heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * 数据源
     *
     * @param data List<ReportBarBean>
     */
    public synchronized void setData(List<ReportBarBean> data) {
        this.data = data;
        if (data == null) {
            // A null list sends onDraw down the no-data path. itemCount and maxValue keep their
            // old values, which that path does not read.
            postInvalidate();
            return;
        }
        itemCount = data.size();
        int maxValueB = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getValues() > maxValueB) {
                maxValueB = data.get(i).getValues();
            }
        }
        // Example: a largest value of 250 gives 300. A largest value of 101 gives 121.2, which is
        // cast to 121 and then raised to 122.
        maxValue = (int) (maxValueB * 1.2F);
        if (maxValue % 2 != 0) {
            maxValue = maxValue + 1;
        }
        Logger.e(data.toString());
        // postInvalidate lets setData be called from a thread other than the UI thread.
        postInvalidate();
    }


    //画无数据情况说明图片
    public void drawNoData(Canvas canvas) {
        String noData = getResources().getString(com.fenvatia.haoqing.cydetor.R.string.train_report_no_data);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), com.fenvatia.haoqing.cydetor.R.drawable.ic_weight_summary_line_no_data);

        // If the image cannot be decoded, neither the image nor the message is drawn.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }

        Rect rect = new Rect();
        textPaint.getTextBounds(noData, 0, noData.length(), rect);
        float centerX = getWidth() / 2;
        float centerY = getHeight() / 2;
        // The text is centered on the view: x moves left by half the text width, and the baseline
        // drops by half the text height.
        canvas.drawText(noData, centerX - rect.width() / 2, centerY + rect.height() / 2, textPaint);
        canvas.drawBitmap(bitmap, centerX - rect.width() / 2 - rect.width() / 2, centerY - rect.height() / 2, textPaint);
    }

    //画底部坐标信息
    public final void drawLabel(Canvas canvas, int index) {
        Rect rect;
        String text;
        rect = new Rect();
        //底部坐标刻度
        canvas.drawLine(getBarX(index) + barWidth / 2, getBottomY(), getBarX(index) + barWidth / 2, getBottomY() + tickLength, axisPaint);

        //底部坐标显示文字
        text = data.get(index).getShowTime();
        // The label is centered under the bar's midpoint and placed below the tick by its own
        // height plus a 5 dp gap.
        textPaint.getTextBounds(text, 0, text.length(), rect);
        canvas.drawText(text, getBarX(index) + barWidth / 2 - rect.width() / 2, getBottomY() + tickLength + rect.height() + DensityUtils.dip2px(context, 5), textPaint);
    }

    //画刻度线以及虚线
    public final void drawGrid(Canvas canvas) {
        //画基线
        canvas.drawLine(axisLeft, getBottomY(), getWidth(), getBottomY(), axisPaint);
        //画label
        drawLabel(canvas, 0);
        // With itemCount 7 the labels fall under bars 0, 3 and 6; with a single item, all three
        // draw at index 0.
        drawLabel(canvas, itemCount / 2);
        drawLabel(canvas, itemCount - 1);
        //画Y轴最大值及其一半处的虚线
        canvas.drawLine(axisLeft, paddingTop, getWidth(), paddingTop, dashPaint);
        // The half-range line sits at paddingTop plus half of getCharHight, which is exactly where
        // a value of maxValue / 2 reaches through valueScale.
        canvas.drawLine(axisLeft, paddingTop + getCharHight() / 2, getWidth(), paddingTop + getCharHight() / 2, dashPaint);

    }

    //画坐标轴、刻度
    public void drawAxes(Canvas canvas) {

        // ts is the number printed at the top of the Y axis and starts in the data's own units.
        int ts = maxValue;

        /**
         *  Y轴
         */
        canvas.drawLine(axisLeft, 0, axisLeft, getBottomY(), axisPaint);
        /**
         *  坐标title
         */
        Rect rect = new Rect();

        textPaint.getTextBounds(reportTitle, 0, reportTitle.length(), rect);
        canvas.drawText(reportTitle, axisLeft + DensityUtils.dip2px(context, 9), rect.height(), textPaint);

        // When the title equals the minute string, the axis labels are divided by 60 using integer
        // division; for example, maxValue 600 prints 10 and 5. Bar heights still use maxValue
        // unchanged.
        if (reportTitle.equals(context.getResources().getString(R.string.minute))) {
            ts = maxValue / 60;
        }

        /**
         * 0
         */
        textPaint.getTextBounds("0", 0, 1, rect);
        // The zero label is centered horizontally in the axisLeft strip, at baseline height.
        canvas.drawText("0", axisLeft / 2 - rect.width() / 2, getHeight() - paddingBottom + rect.height() / 2, textPaint);

        /**
         * Y轴最大值 数值显示
         * Y轴最大值的一半 数值显示
         */
        String max = String.valueOf(ts);
        textPaint.getTextBounds(max, 0, max.length(), rect);
        canvas.drawText(max, axisLeft / 2 - rect.width() / 2, paddingTop + rect.height() / 2, textPaint);

        // This uses integer halving, so an odd ts such as 7 prints 3.
        String max2 = String.valueOf(ts / 2);
        textPaint.getTextBounds(max2, 0, max2.length(), rect);
        canvas.drawText(max2, axisLeft / 2 - rect.width() / 2, getCharHight() / 2 + paddingTop + rect.height() / 2, textPaint);

    }

    /**
     * 画柱子
     *
     * @param canvas
     * @param index
     * @param values
     */
    public final void drawBar(Canvas canvas, int index, int values) {
        // The bar top is the baseline raised by the scaled value, so a value equal to maxValue
        // reaches paddingTop.
        float top = getBottomY() - getValueOffset(values);
        RectF barRect = new RectF(getBarX(index), top, getBarX(index) + barWidth, getBottomY());
        // The gradient spans from the baseline to this bar's own top, so every bar shows the full
        // color range whatever its height. This is why a new shader is built for each bar.
        LinearGradient gradient = new LinearGradient(0, getBottomY(), 0, top, gradientColors, null, Shader.TileMode.CLAMP);
        barPaint.setShader(gradient);
        canvas.drawRoundRect(barRect, barRadius, barRadius, barPaint);
    }

    public float getValueOffset(int values) {
        // With minValue at its default of 0, the offset is just values times valueScale.
        return (values - minValue) * valueScale;
    }

    public float getBarX(int index) {
        // Bars start after the Y-axis strip and the left padding, and each one steps by barWidth
        // plus barSpacing; index 2 starts at axisLeft + paddingLeft + 2 × (barSpacing + barWidth).
        return axisLeft + paddingLeft + (barSpacing + barWidth) * index;
    }

    private float getBottomY() {
        return getHeight() - paddingBottom;
    }

    public float getCharHight() {
        // Pixel height between the top dashed line and the baseline; the whole value range maps
        // onto this height.
        return getHeight() - paddingBottom - paddingTop;
    }

}
