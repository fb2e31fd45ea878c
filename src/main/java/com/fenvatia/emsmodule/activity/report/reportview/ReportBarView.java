/*
 * Draws a two-sided bar chart laid out for seven columns: top values rise above a shared zero line
 * and bottom values hang below it, with value labels on the left and day labels in a strip along
 * the bottom. setBarBeans stores the list, records its largest top and bottom values when it is
 * non-empty, and requests a redraw. onDraw then either shows a no-data message or runs
 * calculateLeft, which turns those maxima into a three-band scale and a pixels-per-unit factor for
 * each side. The chart area is the view height minus dateHeigth, cut into six equal bands whose
 * middle line is the zero baseline. Bars and date labels are placed by list index using barGap,
 * which onDraw recomputes from the current width before drawing anything.
 */
package com.fenvatia.emsmodule.activity.report.reportview;

import android.content.Context;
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
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportBarView extends View {
    /**
     * Both margins are 0, so the step heights in calculateLeft depend only on the view height and
     * dateHeigth.
     */
    private final float marginTop = 0;
    private final float marginBottom = 0;
    protected float minValueBottom = 0;
    protected float minValuetop = 0;
    /*表格的高度*/
    protected float dateHeigth = DensityUtil.dip2px(getContext(), 40);
    /*x轴的离屏幕的宽度*/
    protected float leftCoord = DensityUtil.dip2px(getContext(), 40);
    /*柱状图左侧与屏幕左侧的边距*/
    protected float barViewLeft = DensityUtil.dip2px(getContext(), 66);
    /*柱状图右侧与屏幕右侧的边距*/
    protected float barViewRight = DensityUtil.dip2px(getContext(), 31);
    /*柱状view最大值*/
    protected float maxValueTop;
    /*柱状view最大值*/
    protected float maxValueBottom;
    /*柱状view最大值*/
    protected float maxTop;
    /*柱状view最大值*/
    protected float maxBottom;
    /*线条*/
    protected Paint linePaint;
    /*柱状*/
    protected Paint barPaint;
    /*文字*/
    protected Paint textPaint;
    /*左侧坐标*/
    protected int leftTopCellUp = 100;
    /**
     * Value per grid band above the midline, a multiple of leftTopCellUp set by calculateLeft; on
     * the no-data branch it keeps its start value or the last computed one, and drawLeft prints it
     * either way.
     */
    protected int leftTopCell = 100;
    /**
     * Bottom-side counterparts: leftBottomCellUp is the base step and leftBottomCell the per-band
     * value that drawLeft passes to DateUtils2.formatDuration.
     */
    protected int leftBottomCellUp = 60;
    protected int leftBottomCell = 60;
    /*上面柱状图的高度*/
    protected float heigthStepTop;
    /*下面柱状图的高度*/
    protected float heigthStepBottom;
    /* 画笔颜色 */
    protected int textColor = getResources().getColor(R.color.ems_devices_name);
    protected int lineColor = getResources().getColor(R.color.ems_devices_name_30);
    /* "Kcal" 上方的间距*/
    private final int leftMarginTop = DensityUtil.dip2px(getContext(), 4);
    /*线宽*/
    protected float linewidth = DensityUtil.dip2px(getContext(), 1);
    /*bar的宽度*/
    protected float barWidth = DensityUtil.dip2px(getContext(), 20);
    /*bar的间距*/
    protected float barGap;
    /**
     * 柱子个数
     */
    protected int barSize = 7;
    /*bar顶部的圆角*/
    protected float radius = DensityUtil.dip2px(getContext(), 3);

    /**
     * 柱状图数据
     */
    protected List<ReportBarBean> barBeans;

    /**
     * init fills each array with the same color twice, so the LinearGradient built in drawBarTop
     * and drawBarBottom paints a solid fill.
     */
    protected int[] colorsTop;
    protected int[] colorsBottom;

    /**
     * Both shorter constructors chain into the three-argument one, so init runs once per instance.
     */
    public ReportBarView(Context context) {
        this(context, null);
    }

    public ReportBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportBarView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        // The field initializers, which read sizes and colors through getContext and getResources,
        // run right after this super call and before init, so init sees lineColor and textColor
        // already set.
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Reads getMeasuredHeight, so it is called from onDraw, after measuring, and only when there
     * is data.
     */
    private void calculateLeft() {
        // Dividing by 0.9 leaves headroom: after the rounding below, the tallest bar reaches at
        // most 90% of its scale.
        maxTop = maxValueTop / 0.9f;
        maxBottom = maxValueBottom / 0.9f;
        // Ceiling of maxTop / 100 as truncation plus one when a remainder is left; a maximum of
        // 700 gives 777.8, then 7, then 8.
        int top_col = (int) (maxTop / leftTopCellUp);
        if (maxTop % leftTopCellUp != 0) {
            top_col = top_col + 1;
        }

        int bottom_col = (int) (maxBottom / leftBottomCellUp);
        if (maxBottom % leftBottomCellUp != 0) {
            bottom_col = bottom_col + 1;
        }

        // Rounds the step count up to whole groups of three so the scale spans exactly three
        // bands: 8 steps become 3, giving leftTopCell 300 and maxTop 900. A zero maximum leaves 0
        // here, so that side's labels read 0.
        if (top_col % 3 == 0) {
            top_col /= 3;
        } else {
            top_col = top_col / 3 + 1;
        }

        // Same for the bottom with base 60: a maximum of 100 gives 111.1, then 2 steps, then 1
        // group, so leftBottomCell is 60 and maxBottom 180.
        if (bottom_col % 3 == 0) {
            bottom_col /= 3;
        } else {
            bottom_col = bottom_col / 3 + 1;
        }

        leftTopCell = leftTopCellUp * top_col;
        leftBottomCell = leftBottomCellUp * bottom_col;

        maxTop = leftTopCell * 3;
        maxBottom = leftBottomCell * 3;

        // Pixels per unit: half the chart height spread over the scale, so a value of maxTop
        // reaches the top edge and leftTopCell lands on the 2/6 gridline where drawLeft prints it.
        heigthStepTop = (getMeasuredHeight() - marginTop - marginBottom - dateHeigth) / 2.0f / (maxTop - minValuetop);
        heigthStepBottom = (getMeasuredHeight() - marginTop - marginBottom - dateHeigth) / 2.0f / (maxBottom - minValueBottom);
    }

    /**
     * 初始化画笔和颜色
     */
    private void init() {
        linePaint = new Paint();
        //抗锯齿
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColor);

        barPaint = new Paint();
        barPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(DensityUtil.sp2px(getContext(), 10));
        textPaint.setStyle(Paint.Style.FILL);

        colorsTop = new int[]{getContext().getResources().getColor(R.color.bar_top_color), getContext().getResources().getColor(R.color.bar_top_color)};
        colorsBottom = new int[]{getContext().getResources().getColor(R.color.bar_bottom_color), getContext().getResources().getColor(R.color.bar_bottom_color)};
    }

    /**
     * 计算宽度高度
     *
     * @param defaultSize
     * @param measureSpec
     * @return
     */
    public int measureDimension(int defaultSize, int measureSpec) {
        // EXACTLY takes the spec size, AT_MOST caps defaultSize at the spec, and UNSPECIFIED keeps
        // defaultSize, so a view sized with AT_MOST is at most 100 px on that axis.
        int result = defaultSize;
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        if (specMode == View.MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == View.MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }
        return result;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The size this sets is overwritten by the setMeasuredDimension call below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = measureDimension(100, widthMeasureSpec);
        int height = measureDimension(100, heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Spreads the six gaps between seven bars over the width between barViewLeft and
        // barViewRight: with margins of 66 and 31 px, a barWidth of 20 px and a 400 px view, (303
        // - 140) / 6 ≈ 27.2 px.
        barGap = (getCharWidth() - barSize * barWidth) / (barSize - 1);
        // A non-empty list whose top and bottom maxima are both 0 still shows the no-data text.
        if (barBeans == null || barBeans.size() == 0 || (maxValueTop == 0 && maxValueBottom == 0)) {
            drawNotData(canvas);
        } else {
            calculateLeft();
            drawbar(canvas);
        }
        // Grid, axis labels and dates come after the bars so they are drawn over them.
        drawBottomLine(canvas);
        drawLeft(canvas);
        drawDate(canvas);
    }

    /**
     * 绘制横座标线
     *
     * @param canvas
     */
    protected void drawBottomLine(Canvas canvas) {
        // The full-width edge lines and the zero line use linewidth; the four inner gridlines
        // drawn after the width change use half of it.
        linePaint.setStrokeWidth(linewidth);

        //顶部线
        canvas.drawLine(0, linewidth, getWidth(), linewidth, linePaint);

        // The zero line sits at half the chart height, the same y that drawBarTop and
        // drawBarBottom use as the bar base, and it starts left of the axis line where the other
        // gridlines begin.
        canvas.drawLine(leftCoord - DensityUtil.dip2px(getContext(), 10), (getMeasuredHeight() - dateHeigth) / 6f * 3, getWidth(), (getMeasuredHeight() - dateHeigth) / 6f * 3, linePaint);

        //底部线
        canvas.drawLine(0, getMeasuredHeight() - dateHeigth, getWidth(), getMeasuredHeight() - dateHeigth, linePaint);
        canvas.drawLine(0, getHeight() - linewidth, getWidth(), getHeight() - linewidth, linePaint);
        linePaint.setStrokeWidth(linewidth / 2.0f);
        //第一条线
        canvas.drawLine(leftCoord, (getMeasuredHeight() - dateHeigth) / 6f, getWidth(), (getMeasuredHeight() - dateHeigth) / 6f, linePaint);
        //第二条线
        canvas.drawLine(leftCoord, (getMeasuredHeight() - dateHeigth) / 6f * 2, getWidth(), (getMeasuredHeight() - dateHeigth) / 6f * 2, linePaint);
        //第四条线
        canvas.drawLine(leftCoord, (getMeasuredHeight() - dateHeigth) / 6f * 4, getWidth(), (getMeasuredHeight() - dateHeigth) / 6f * 4, linePaint);
        //第五条线
        canvas.drawLine(leftCoord, (getMeasuredHeight() - dateHeigth) / 6f * 5, getWidth(), (getMeasuredHeight() - dateHeigth) / 6f * 5, linePaint);
        //左侧竖线
        canvas.drawLine(leftCoord, 0, leftCoord, getMeasuredHeight(), linePaint);
    }

    /**
     * 绘制柱状图
     *
     * @param canvas
     */
    protected void drawbar(Canvas canvas) {
        // Each bean goes in the column of its list index, and zero halves are skipped; an index
        // past 6 lands beyond the seventh date label.
        if (barBeans != null && barBeans.size() != 0) {
            int posi = 0;
            for (int i = 0; i < barBeans.size(); i++) {
                posi = i;
                if (barBeans.get(i).getTopValue() != 0) {
                    drawBarTop(canvas, posi, barBeans.get(i).getTopValue());
                }
                if (barBeans.get(i).getBottomValue() != 0) {
                    drawBarBottom(canvas, posi, barBeans.get(i).getBottomValue());
                }
            }
        }
    }

    /**
     * 绘制底部柱状图
     *
     * @param canvas
     * @param i
     * @param Value
     */
    private void drawBarBottom(Canvas canvas, int i, int Value) {
        // Same column x as drawBarTop and drawText, so each bar lines up with its date label.
        float left = barViewLeft + i * (barGap + barWidth);
        float top = (getMeasuredHeight() - dateHeigth) / 2;
        float right = left + barWidth;
        // Grows downward from the zero line by heigthStepBottom per unit, so a value equal to
        // maxBottom reaches the date-strip border.
        float bottom = (getMeasuredHeight() - dateHeigth) / 2 + heigthStepBottom * (Value - minValueBottom);
        RectF rect = new RectF(left, top, right, bottom);
        //定义path,便于画圆角
        Path path = new Path();
        //渐变色
        LinearGradient lg = new LinearGradient(0, top, 0, bottom, colorsBottom, null, Shader.TileMode.CLAMP);
        // The shader is set on the shared barPaint for every bar, so each bar's own gradient span
        // replaces the previous one.
        barPaint.setShader(lg);
        //圆角
        float[] radii = {0f, 0f, 0f, 0f, radius, radius, radius, radius};
        path.addRoundRect(rect, radii, Path.Direction.CW);
        //画柱
        canvas.drawPath(path, barPaint);
    }

    /**
     * 绘制顶部柱状图
     *
     * @param canvas
     * @param i
     * @param Value
     */
    private void drawBarTop(Canvas canvas, int i, int Value) {
        float left = barViewLeft + i * (barGap + barWidth);
        // With dateHeigth 40 px and a 400 px view the chart is 360 px; for maxTop 900,
        // heigthStepTop is 180 / 900 = 0.2, so a value of 700 starts 140 px above the zero line.
        float top = (getMeasuredHeight() - dateHeigth) / 2 - heigthStepTop * (Value - minValuetop);
        float right = left + barWidth;
        float bottom = (getMeasuredHeight() - dateHeigth) / 2;
        RectF rect = new RectF(left, top, right, bottom);
        //定义path,便于画圆角
        Path path = new Path();
        //渐变色
        LinearGradient lg = new LinearGradient(0, top, 0, bottom, colorsTop, null, Shader.TileMode.CLAMP);
        barPaint.setShader(lg);
        //圆角
        float[] radii = {radius, radius, radius, radius, 0, 0, 0, 0};
        path.addRoundRect(rect, radii, Path.Direction.CW);
        //画柱
        canvas.drawPath(path, barPaint);
    }

    protected void drawLeft(Canvas canvas) {
        String top_2 = "" + (leftTopCell * 2);
        String top_1 = "" + leftTopCell;
        String bottom_1 = DateUtils2.formatDuration(leftBottomCell);
        String bottom_2 = DateUtils2.formatDuration(leftBottomCell * 2);
        //文字大小
        Rect rect = null;
        /*画笔颜色*/
        textPaint.setColor(textColor);
        // Reset because drawNotData may have left the paint at a larger size earlier in the same
        // draw.
        textPaint.setTextSize(DensityUtil.sp2px(getContext(), 10));
        // The y values k/6 of the chart height match the gridlines in drawBottomLine, so each
        // label centers on its line; only the two top labels get the Kcal unit.
        drawLeftText(canvas, top_2, getCharHeight() / 6f, true);
        drawLeftText(canvas, top_1, getCharHeight() / 6f * 2, true);
        drawLeftText(canvas, "0", getCharHeight() / 6f * 3, false);
        drawLeftText(canvas, bottom_1, getCharHeight() / 6f * 4, false);
        drawLeftText(canvas, bottom_2, getCharHeight() / 6f * 5, false);
        rect = new Rect();
        // The fixed label is centered in the date strip at x = leftCoord / 2, left of the first
        // column.
        textPaint.getTextBounds("星期", 0, 2, rect);
        canvas.drawText("星期", leftCoord / 2 - rect.width() / 2, getMeasuredHeight() - (dateHeigth / 2) + rect.height() / 2, textPaint);
    }

    /**
     * Centers text at x = leftCoord / 2 and on y = charheigth; the color is reset first because
     * the Kcal branch leaves the paint in another color.
     */
    private void drawLeftText(Canvas canvas, String time, float charheigth, boolean isKcal) {
        textPaint.setColor(textColor);
        // "Kcal"的高度
        Rect retk = null;
        //文字大小
        Rect rect = new Rect();
        // A label containing an h is split after its first h into two lines around charheigth:
        // 1h30m gives 1h above and 30m below, and a trailing h leaves the second line empty.
        int indexOfh = time.indexOf("h");
        if (indexOfh < 0) {
            textPaint.getTextBounds(time, 0, time.length(), rect);
            canvas.drawText(time, leftCoord / 2 - (rect.width() / 2), charheigth + (rect.height() / 2), textPaint);
            if (isKcal) {
                retk = new Rect();
                textPaint.setColor(getResources().getColor(R.color.ems_devices_name_50));
                textPaint.getTextBounds("Kcal", 0, 4, retk);
                // Kcal goes under the value, lowered by the value's height plus leftMarginTop.
                canvas.drawText("Kcal", leftCoord / 2 - (retk.width() / 2), charheigth + rect.height() + retk.height() / 2 + leftMarginTop, textPaint);
            }
        } else {
            String hoursPart = time.substring(0, indexOfh + 1);
            String restPart = time.substring(indexOfh + 1);
            // rect is reused, so after the second getTextBounds call its size is that of restPart.
            textPaint.getTextBounds(hoursPart, 0, hoursPart.length(), rect);
            canvas.drawText(hoursPart, leftCoord / 2 - (rect.width() / 2), charheigth - DensityUtil.dip2px(getContext(), 2), textPaint);
            textPaint.getTextBounds(restPart, 0, restPart.length(), rect);
            canvas.drawText(restPart, leftCoord / 2 - (rect.width() / 2), charheigth + rect.height() + DensityUtil.dip2px(getContext(), 2), textPaint);
        }
    }


    protected void drawDate(Canvas canvas) {
        //画笔颜色
        textPaint.setColor(textColor);
        //日期
        List<String> arrday = new ArrayList<>();
        // Seven labels from string resources, one per column index 0 to 6, matching barSize.
        arrday.add(getContext().getResources().getString(R.string.one));
        arrday.add(getContext().getResources().getString(R.string.two));
        arrday.add(getContext().getResources().getString(R.string.three));
        arrday.add(getContext().getResources().getString(R.string.four));
        arrday.add(getContext().getResources().getString(R.string.five));
        arrday.add(getContext().getResources().getString(R.string.six));
        arrday.add(getContext().getResources().getString(R.string.day_of_month));
        textPaint.setTextSize(DensityUtil.sp2px(getContext(), 10));
        for (int j = 0; j < arrday.size(); j++) {
            drawText(canvas, arrday.get(j), j);
        }
    }


    /**
     * 绘制底部日期文字
     *
     * @param canvas
     * @param day    天文字
     * @param i      天数
     */
    private void drawText(Canvas canvas, String day, int i) {
        Rect rect = new Rect();
        Rect rek = new Rect();
        //获取"星期"的高度宽度
        textPaint.getTextBounds("星期", 0, 2, rek);
        //获取星期几的宽度高度
        textPaint.getTextBounds(day, 0, day.length(), rect);
        float left = 0;
        //居中显示
        left = barViewLeft + i * (barGap + barWidth) + barWidth / 2 - rect.width() / 2;
        // The baseline uses the height of the fixed label rather than each day's own, so all seven
        // labels share one baseline whatever their glyphs.
        canvas.drawText(day, left, (getMeasuredHeight() - (dateHeigth / 2)) + rek.height() / 2, textPaint);
    }


    protected void drawNotData(Canvas canvas) {
        //空数据时显示
        String str_no_data = getResources().getString(R.string.report_no_data);
        //文字大小
        Rect rect = new Rect();
        //画笔颜色
        textPaint.setColor(getResources().getColor(R.color.ems_devices_name));
        textPaint.setTextSize(DensityUtil.sp2px(getContext(), 14));
        textPaint.getTextBounds(str_no_data, 0, str_no_data.length(), rect);
        // Centered horizontally in the view and vertically in the chart area above the date strip.
        float left = getMeasuredWidth() / 2;
        float top = getCharHeight() / 2;
        canvas.drawText(str_no_data, left - rect.width() / 2, top + rect.height() / 2, textPaint);
    }

    /**
     * Chart area height: everything above the date strip.
     */
    private float getCharHeight() {
        return getMeasuredHeight() - dateHeigth;
    }

    /**
     * Width between the two bar margins that the seven columns must fit into.
     */
    private float getCharWidth() {
        return getMeasuredWidth() - barViewLeft - barViewRight;
    }


    /**
     * The list is kept by reference and its maxima are computed only here, so later changes to its
     * items do not update maxValueTop or maxValueBottom until this is called again.
     */
    public void setBarBeans(List<ReportBarBean> barBeans) {
        this.barBeans = barBeans;
        // A null or empty list is stored and a redraw is requested, but the old maxima stay.
        // onDraw checks the list first, so the next draw shows the no-data text.
        if (barBeans == null || barBeans.size() == 0) {
            postInvalidate();
            return;
        }
        //查最大值
        int maxbytop = 0;
        int maxbybottom = 0;
        for (int i = 0; i < barBeans.size(); i++) {
            if (barBeans.get(i).getTopValue() > maxbytop) {
                maxbytop = barBeans.get(i).getTopValue();
            }
            if (barBeans.get(i).getBottomValue() > maxbybottom) {
                maxbybottom = barBeans.get(i).getBottomValue();
            }
        }
        maxValueTop = maxbytop;
        maxValueBottom = maxbybottom;
        // Only schedules a redraw, and it may be called off the UI thread; calculateLeft runs
        // during that draw, not here.
        postInvalidate();
    }
}
