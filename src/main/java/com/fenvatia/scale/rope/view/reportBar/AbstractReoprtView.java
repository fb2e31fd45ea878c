/*
 * Draws a two-sided bar chart: each entry's top value is a bar rising from a middle line, and its
 * bottom value is a bar hanging below that line, with grid lines, y labels at sixths of the chart
 * height and x labels under the bars. setData has to run first, because it stores the size and
 * list, sizes the bars and calls computeScale, whose label values and scales the draw methods
 * read. The draw methods share textPaint, linePaint and barPaint, which this class never assigns,
 * so these and the gradient arrays must be set before any draw call.
 */
package com.fenvatia.scale.rope.view.reportBar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import display.DensityUtil;
import com.fenvatia.utils.common.DateUtil;

import java.util.List;

import timber.log.Timber;

/**
 * 报告的柱形图
 * 此类有两列柱形图
 */

public class AbstractReoprtView extends View {
    /**
     * Same values as ReportBarBean's TODAY_TYPE, WEEK_TYPE and MONTH_TYPE, but this class compares
     * against ReportBarBean.TODAY_TYPE itself.
     */
    public static final int TYPE_TODAY = 0;
    public static final int TYPE_WEEK = 1;
    public static final int TYPE_MONTH = 2;


    protected Context context;
    protected List<ReportBarBean> barBeans;

    protected Paint linePaint;
    protected Paint barPaint;

    protected Paint textPaint;

    protected int barColor = getResources().getColor(R.color.bar_color);
    protected int barBottomColor = getResources().getColor(R.color.bar_bottom_color);
    protected int barLineColor = getResources().getColor(R.color.bar_line_color);
    protected int barTextColor = getResources().getColor(R.color.bar_text_color);

    protected float lineWidth = getResources().getDimension(R.dimen.qb_px_1);

    protected float barGap = getResources().getDimension(R.dimen.qb_px_24);

    protected float barWidth = getResources().getDimension(R.dimen.qb_px_20);

    //圆角
    protected float cornerRadius = getResources().getDimension(R.dimen.qb_px_3);

    //上半柱形渐变色
    protected int[] topGradientColors;

    protected int barShaderColor = getResources().getColor(R.color.bar_shader_color);
    protected int barBottomShaderColor = getResources().getColor(R.color.bar_bottom_shader_color);
    protected int[] shaderColors;
    /**
     * Each bottom bar passes this array to LinearGradient, so, like topGradientColors, it needs at
     * least two colors.
     */
    protected int[] bottomGradientColors;

    /**
     * The number of bar slots across the width; setData sets it to 7 or 30, and barWidth divides
     * the free width by it.
     */
    protected int maxBarCount = 7;

    //距画布左端留白
    private float leftPadding = getResources().getDimension(R.dimen.qb_px_20);
    private float topPadding = 0;
    private float bottomPadding = 0;
    private float rightPadding = getResources().getDimension(R.dimen.qb_px_20);
    /**
     * Subtracted from a value before scaling; at 0 a bar's length is its value times the scale.
     */
    protected float bottomBaseValue = 0;
    protected float topBaseValue = 0;

    protected float bottomMargin = getResources().getDimension(R.dimen.qb_px_40);
    //距画布左端留白,留给y轴label绘制
    protected float leftAxisWidth = getResources().getDimension(R.dimen.qb_px_36);

    public float viewHeight;
    public float viewWidth;
    /** The size a subclass measured, handed to setData. */
    protected float width;
    protected float height;

    /**
     * Pixels per unit for each half, set by computeScale so that the axis maximum fills half of
     * the chart height.
     */
    protected float topScale;
    protected float bottomScale;


    //y坐标最大值，绘制坐标轴使用
    protected float topAxisMax;
    protected float bottomAxisMax;

    //上半坐标值单位
    protected int topStep = 100;//上半个数阶梯
    /**
     * computeScale rounds this up to a multiple of topStep and makes the axis top three times it,
     * so the labels at 1/6 and 2/6 of the height read 2x and 1x this value.
     */
    protected int topMaxLabel = 200;//上半最大标签


    protected int bottomStep = 60;
    protected int bottomMaxLabel = 60;

    public AbstractReoprtView(Context context) {
        this(context, null);
    }

    public AbstractReoprtView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractReoprtView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * 绘制Y轴
     */
    protected void drawYAxisLabels(Canvas canvas) {
        // Zero sits on the middle line at 3/6; the top half shows 2x and 1x topMaxLabel above it,
        // and the bottom half shows 1x and 2x bottomMaxLabel below it, matching the lines in
        // drawGridLines.
        String topMax = topMaxLabel * 2 + "";
        String topMaxHalf = topMaxLabel + "";
        String thirdLabel = DateUtil.formatDuration(bottomMaxLabel);
        String bottomMax = DateUtil.formatDuration(bottomMaxLabel * 2);
        // 计算文字高度
        Rect rect = new Rect();
        // 绘制文字

        textPaint.setColor(barTextColor);
        textPaint.setTextSize(getResources().getDimension(R.dimen.textSize_10));


        drawYLabel(canvas, topMax, getCharHeight() / 6 * 1);
        drawYLabel(canvas, topMaxHalf, getCharHeight() / 6 * 2);

        drawYLabel(canvas, "0", getCharHeight() / 6 * 3);
        drawYLabel(canvas, thirdLabel, getCharHeight() / 6 * 4);
        drawYLabel(canvas, bottomMax, getCharHeight() / 6 * 5);
        String xAxisTitle = "Date";
        // Only the first entry decides the title: "Time" if it is TODAY_TYPE, otherwise "Date".
        if (barBeans != null && barBeans.size() > 0 && barBeans.get(0).getType() == ReportBarBean.TODAY_TYPE) {
            xAxisTitle = "Time";
        }
        textPaint.getTextBounds(xAxisTitle, 0, xAxisTitle.length(), rect);
        // Centered in the y-label column and in the bottom margin band, on the same baseline as
        // the x labels.
        canvas.drawText(xAxisTitle, leftAxisWidth / 2f - rect.width() / 2, viewHeight - bottomMargin / 2 + rect.height() / 2, textPaint);

    }

    /**
     * 没有数据的时候绘制提示
     */
    protected void drawNoDataView(Canvas canvas) {
        String noDataText = getResources().getString(R.string.taldalix_report_no_data);
        // Decoded again on every call; if decoding fails, nothing is drawn, not even the text.
        Bitmap noDataPic = BitmapFactory.decodeResource(this.getResources(), R.drawable.tw_report_nodata);
        if (noDataPic == null || noDataPic.isRecycled()) {
            return;
        }
        Rect rect = new Rect();
        textPaint.setColor(getResources().getColor(R.color.gary_4a));
        textPaint.setTextSize(getResources().getDimension(R.dimen.textSize_14));
        textPaint.getTextBounds(noDataText, 0, noDataText.length(), rect);
        float noDataTextSpace = getResources().getDimension(R.dimen.qb_px_8);
        float startPointX = viewWidth / 2f;
        float startPointY = viewHeight / 2f;
        canvas.drawText(noDataText, startPointX - rect.width() / 2, rect.height() / 2 + startPointY, textPaint);
        // The image's left edge lies one full text width left of center, half a text width before
        // the text starts, and its top is level with the text's top.
        canvas.drawBitmap(noDataPic, startPointX - rect.width() / 2 - rect.width() / 2, startPointY - rect.height() / 2, textPaint);
    }

    /**
     * height is the label's y center. Text without an 'h' is centered on it; otherwise the text is
     * split just after the first 'h', so "2h30" draws "2h" 2dp above the center and "30" below it.
     */
    private void drawYLabel(Canvas canvas, String text, float height) {
        // 计算文字高度
        Rect rect = new Rect();
        // 解析显示
        int index = text.indexOf("h");
        if (index < 0) {
            textPaint.getTextBounds(text, 0, text.length(), rect);
            canvas.drawText(text, leftAxisWidth / 2f - rect.width() / 2, height + rect.height() / 2, textPaint);
        } else {
            String upperText = text.substring(0, index + 1);
            String lowerText = text.substring(index + 1, text.length());
            // 绘制文字1
            textPaint.getTextBounds(upperText, 0, upperText.length(), rect);
            canvas.drawText(upperText, leftAxisWidth / 2f - rect.width() / 2, height - DensityUtil.dpToPx(2f), textPaint);
            // 绘制文字2
            textPaint.getTextBounds(lowerText, 0, lowerText.length(), rect);
            canvas.drawText(lowerText, leftAxisWidth / 2f - rect.width() / 2, height + rect.height() + DensityUtil.dpToPx(2f), textPaint);
        }
    }

    /**
     * 绘制X轴文字
     */
    protected void drawXAxisLabels(Canvas canvas) {
        textPaint.setColor(barTextColor);
        textPaint.setTextSize(getResources().getDimension(R.dimen.textSize_10));

        // With exactly 30 bars, the first, index 15 and last get labels; any other count above 7
        // labels only the first and last; 7 or fewer label every bar. barBeans must be non-null
        // here.
        if (barBeans.size() == 30) {
            drawXLabel(canvas, barBeans.get(0).getShowTime(), 0);
            drawXLabel(canvas, barBeans.get(15).getShowTime(), 15);
            drawXLabel(canvas, barBeans.get(barBeans.size() - 1).getShowTime(), barBeans.size() - 1);
        } else if (barBeans.size() > 7) {
            drawXLabel(canvas, barBeans.get(0).getShowTime(), 0);
            drawXLabel(canvas, barBeans.get(barBeans.size() - 1).getShowTime(), barBeans.size() - 1);
        } else {
            for (int i = 0; i < barBeans.size(); i++) {
                drawXLabel(canvas, barBeans.get(i).getShowTime(), i);
            }
        }

    }

    /**
     * 绘制坐标轴刻度线
     */
    protected void drawGridLines(Canvas canvas) {
        //画topline
        linePaint.setStrokeWidth(lineWidth);
        // Horizontal lines span getWidth(), the real view width, while their y positions come from
        // the viewHeight stored by setData or setSize.
        canvas.drawLine(0, 0, getWidth(), lineWidth, linePaint);
        float axisWidth = getResources().getDimension(R.dimen.qb_px_10);
        // The zero line at 3/6 is drawn at full stroke and starts axisWidth left of the y axis as
        // a tick; the four other fractional lines use half stroke.
        canvas.drawLine(leftAxisWidth - axisWidth, (viewHeight - bottomMargin) / 6 * 3, getWidth(), (viewHeight - bottomMargin) / 6 * 3, linePaint);
        //底部线
        canvas.drawLine(0, viewHeight - bottomMargin, getWidth(), viewHeight - bottomMargin, linePaint);
        //画bottomline
        canvas.drawLine(0, getHeight(), getWidth(), getHeight(), linePaint);
        linePaint.setStrokeWidth(lineWidth / 2);
        canvas.drawLine(leftAxisWidth, (viewHeight - bottomMargin) / 6, getWidth(), (viewHeight - bottomMargin) / 6 + lineWidth / 2, linePaint);
        canvas.drawLine(leftAxisWidth, (viewHeight - bottomMargin) / 6 * 2, getWidth(), (viewHeight - bottomMargin) / 6 * 2, linePaint);
        canvas.drawLine(leftAxisWidth, (viewHeight - bottomMargin) / 6 * 4, getWidth(), (viewHeight - bottomMargin) / 6 * 4, linePaint);
        canvas.drawLine(leftAxisWidth, (viewHeight - bottomMargin) / 6 * 5, getWidth(), (viewHeight - bottomMargin) / 6 * 5, linePaint);

        //画左侧对y轴
        canvas.drawLine(leftAxisWidth, 0, leftAxisWidth + lineWidth / 2, viewHeight, linePaint);

    }

    /**
     * 绘制柱形
     */
    protected void drawBars(Canvas canvas) {
        if (barBeans == null || barBeans.size() == 0) {
            return;
        }

        for (int i = 0; i < barBeans.size(); i++) {
            //不同index代表的是不同day/month
            drawTopBar(canvas, i, barBeans.get(i).getTopValue());
            drawBottomBar(canvas, i, barBeans.get(i).getBottomValue());
        }

    }

    /**
     * 绘制X轴刻度文字
     *
     * @param value  显示的文字
     * @param index  代表的是不同day/month/day 由0开始的连续数
     */
    private void drawXLabel(Canvas canvas, String value, int index) {
        // 计算文字高度
        Rect rect = new Rect();
        // 绘制文字
        textPaint.getTextBounds(value, 0, value.length(), rect);

        // Slots are barGap + barWidth wide, starting at leftPadding, the same left edge the bars
        // use; adding half a bar and subtracting half the text width centers the label under its
        // bar.
        float x = leftPadding + index * (barGap + barWidth) /*不同柱子的位置*/
                + barWidth / 2 /*柱子的一半宽度*/ - rect.width() / 2; /*文字的一半宽度*/

        // 计算文字高度
        textPaint.getTextBounds(value, 0, value.length(), rect);
        canvas.drawText(value, x, viewHeight - bottomMargin / 2 + rect.height() / 2, textPaint);
    }

    /**
     * 绘制bar
     * 不同index代表的是不同day/month
     */
    private void drawTopBar(Canvas canvas, int index, int value) {
        float left = leftPadding + index * (barGap + barWidth) /*不同柱子的位置*/;
        // Bars grow up from the middle of the chart area: with a chart height of 600 and a
        // topScale of 1, a value of 150 gives a top of 300 - 150 = 150.
        float top = (viewHeight - bottomMargin) / 2 - topScale * (value - topBaseValue);
        float right = left + barWidth;
        float bottom = (viewHeight - bottomMargin) / 2;
        // 画柱状图
        RectF rectF = new RectF(left, top, right, bottom);
        Path path = new Path();
        // The gradient spans only this bar's height, so each bar shows the full color range
        // whatever its value; the shader on the shared barPaint is replaced for each bar.
        LinearGradient mShader = new LinearGradient(0, top, 0, bottom, topGradientColors, null, Shader.TileMode.CLAMP);
        barPaint.setShader(mShader);

        // Radii pairs run top-left, top-right, bottom-right, bottom-left, so only the upper
        // corners are rounded.
        path.addRoundRect(rectF, new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0}, Path.Direction.CW);
        canvas.drawPath(path, barPaint);


    }

    /**
     * 绘制bar
     * 不同index代表的是不同day/month
     */
    private void drawBottomBar(Canvas canvas, int index, int value) {
        float left = leftPadding + index * (barGap + barWidth) /*不同柱子的位置*/;
        float top = (viewHeight - bottomMargin) / 2;
        float right = left + barWidth;
        // The mirror of drawTopBar: the bar extends down from the middle line by bottomScale times
        // the value, and only its lower corners are rounded.
        float bottom = (viewHeight - bottomMargin) / 2 + bottomScale * (value - bottomBaseValue);

        RectF rectF = new RectF(left, top, right, bottom);

        Path path = new Path();
        LinearGradient mShader = new LinearGradient(0, top, 0, bottom, bottomGradientColors, null, Shader.TileMode.CLAMP);
        barPaint.setShader(mShader);

        path.addRoundRect(rectF, new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, Path.Direction.CW);
        canvas.drawPath(path, barPaint);

    }

    /***
     * 设置大小
     */
    public void setSize(float height, float width) {
        // Only stores the size; barWidth and the scales are not recomputed.
        viewHeight = height;
        viewWidth = width;

    }


    /***
     * 列数据
     */
    public void setData(List<ReportBarBean> barBeans, float height, float width) {
        viewHeight = height;
        viewWidth = width;
        this.barBeans = barBeans;
        // On a null or empty list, the size and list are stored, but bar sizes and scales keep
        // their previous values, and drawBars draws nothing.
        if (barBeans == null || barBeans.size() == 0) {
            return;
        }
        // Both maxima start at 0, so negative values never raise an axis.
        int maxTop = 0;
        int maxBottom = 0;
        for (int i = 0; i < barBeans.size(); i++) {
            if (maxTop < barBeans.get(i).getTopValue()) {
                maxTop = barBeans.get(i).getTopValue();
            }
            if (maxBottom < barBeans.get(i).getBottomValue()) {
                maxBottom = barBeans.get(i).getBottomValue();
            }
        }
        //计算柱间隔
        if (barBeans.size() > 7) {
            maxBarCount = 30;
            barGap = getResources().getDimension(R.dimen.qb_px_6);
            cornerRadius = getResources().getDimension(R.dimen.qb_px_1) / 2;
        } else {
            maxBarCount = 7;
            barGap = getResources().getDimension(R.dimen.qb_px_20);
            cornerRadius = getResources().getDimension(R.dimen.qb_px_3);
        }
        // With a width of 700, paddings of 20 and a gap of 20 over 7 slots: (700 - 40 - 120) / 7 ≈
        // 77.1.
        barWidth = (viewWidth - leftPadding - rightPadding - (maxBarCount - 1) * barGap) / maxBarCount;

        topAxisMax = maxTop;
        bottomAxisMax = maxBottom;
        Timber.d("  ", new Object[0]);
        computeScale();
    }

    /**
     * 计算缩放系数
     */
    private void computeScale() {
        // Dividing by 0.9 leaves at least 10% headroom. For a top maximum of 150 and a step of
        // 100: 166.7 gives 2 steps, which round up to 1 group of three, so topMaxLabel is 100 and
        // topAxisMax is 300.
        topAxisMax = topAxisMax / 0.9f;
        bottomAxisMax = bottomAxisMax / 0.9f;
        int topCount = (int) (topAxisMax / topStep);
        if (topAxisMax % topStep != 0) {
            topCount++;
        }
        int bottomCount = (int) (bottomAxisMax / bottomStep);
        if (bottomAxisMax % bottomStep != 0) {
            bottomCount++;
        }
        // Ceiling division by 3; a count of 0 still becomes 1, so an all-zero list gets one step
        // per label and the scale stays finite.
        if (topCount % 3 != 0 || topCount == 0) {
            topCount = topCount / 3 + 1;
        } else {
            topCount = topCount / 3;
        }
        if (bottomCount % 3 != 0 || bottomCount == 0) {
            bottomCount = bottomCount / 3 + 1;
        } else {
            bottomCount = bottomCount / 3;
        }

        topMaxLabel = topCount * topStep;
        bottomMaxLabel = bottomCount * bottomStep;

        topAxisMax = topMaxLabel * 3;
        bottomAxisMax = bottomMaxLabel * 3;
        topScale = (viewHeight - topPadding - bottomPadding - bottomMargin) / 2 / (topAxisMax - topBaseValue);
        bottomScale = (viewHeight - topPadding - bottomPadding - bottomMargin) / 2 / (bottomAxisMax - bottomBaseValue);


    }

    /**
     * The height of the chart area above the x-label band; the y labels sit at sixths of it.
     */
    private float getCharHeight() {
        return viewHeight - bottomMargin;
    }

}
