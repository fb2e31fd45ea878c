/*
 * Draws a seven-column chart in which each bean's top value grows upward and its bottom value
 * grows downward from a baseline in the middle of the area above a date strip. setBarBeans stores
 * the list, records the largest top and bottom values and requests a redraw. onDraw first spaces
 * the columns across the width. It then draws either a no-data message or, after calculateLeft has
 * rounded the scales and converted values to pixels, the bars. Gridlines, left scale labels and
 * weekday labels follow in both cases, and they share the scale fields that calculateLeft last
 * set.
 */
package com.fenvatia.haoqing.ems.activity.report.reportview;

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

import com.fenvatia.haoqing.ems.R;

import java.util.ArrayList;
import java.util.List;

import app.date.DateUtils2;
import app.date.DensityUtils;

public class ReportBarView extends View {
    /**
     * Holds the caller's list itself. drawbar reads it on each draw, but the maxima are recomputed
     * only in setBarBeans.
     */
    protected List<ReportBarBean> barBeans;

    /**
     * Field initializers run after the View constructor has set the context, so resources can be
     * read here.
     */
    protected int textColor = getResources().getColor(R.color.ems_devices_name);
    protected int lineColor = getResources().getColor(R.color.ems_devices_name_30);

    protected Paint barPaint; //绘制bar的画笔
    protected Paint textPaint; //绘制文字的画笔
    protected Paint linePaint; //绘制线的画笔

    /**
     * Number of columns used for spacing. onDraw divides by barSize - 1, so it must be at least 2,
     * and bars are placed by list index, so the spacing fits exactly this many beans.
     */
    protected int barSize = 7; //bar 的数量

    protected float linewidth = DensityUtils.dp2px(getContext(),1.0f); //线的粗细
    protected float barWidth = DensityUtils.dp2px(getContext(),20.0f); //bar的宽度

    /**
     * Both margins enter only the scale in calculateLeft, while the bar and gridline code measure
     * from the view edges, so they must stay 0 for bars to line up with the gridlines.
     */
    private final float marginTop = 0;
    private final float marginBottom = 0;
    /**
     * Gap in pixels between a scale number and the Kcal unit drawn under it.
     */
    private final int leftMarginTop;
    protected int[] colorsTop; //bar的上半部分 渐变色
    protected int[] colorsBottom; //bar的下半部分 渐变色

    /**
     * Largest top and bottom values among the beans, set by setBarBeans; they are never below 0
     * because that search starts at 0.
     */
    protected float maxValueTop,maxValueBottom; //最大值
    /**
     * Axis maxima: first the largest value divided by 0.9, then replaced by three scale cells
     * after rounding in calculateLeft.
     */
    protected float maxTop,maxBottom;  //最顶部的那个值
    /**
     * Subtracted from values and from axis maxima; at 0 the bars start exactly at the baseline.
     */
    protected float minValueBottom = 0;
    protected float minValuetop  = 0;

    /**
     * Corner radius for the outer end of each bar: the top of upward bars and the bottom of
     * downward ones.
     */
    protected  float radius = DensityUtils.dp2px(getContext(),3.0f); //bar 最上面保留的 圆角
    protected float dateHeigth ;//底部时间的高
    protected float leftCoord; //左边坐标的宽度
    protected float barViewLeft ; //bar 距离左边的宽度
    protected float barViewRight ; //bar 距离右边的宽度
    /**
     * Recomputed in onDraw from the current width so that the last of the barSize bars ends
     * barViewRight from the right edge.
     */
    protected float barGap;//两个bar的距离

    /**
     * Pixels per value unit in each half, set by calculateLeft as half the chart height divided by
     * that half's axis maximum.
     */
    protected float heigthStepTop;//每一个单位表示的距离
    protected float heigthStepBottom;//每一个单位表示的距离

    /**
     * The Up fields are rounding units, and the plain fields hold the value between neighbouring
     * gridlines, a multiple of the unit after calculateLeft. The constructor values are what the
     * labels show before any data has been scaled.
     */
    protected int leftTopCellUp ; //左边上方表示的单位数
    protected int leftTopCell ;
    protected int leftBottomCellUp ; //下方
    protected int leftBottomCell ;


    public ReportBarView(Context context) {
        this(context, null);
    }

    public ReportBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors all end here. The final leftMarginTop must be set in this
     * constructor, and init creates the paints the draw methods use.
     */
    public ReportBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

         dateHeigth = DensityUtils.dp2px(getContext(),40.0f);
         leftCoord = DensityUtils.dp2px(getContext(),40.0f);
         barViewLeft = DensityUtils.dp2px(getContext(),66.0f);
         barViewRight = DensityUtils.dp2px(getContext(),31.0f);

         leftTopCellUp = 100; //上方表示的单位数
         leftTopCell = 100;
         leftBottomCellUp = 60; //下方
         leftBottomCell = 60;

         leftMarginTop = DensityUtils.dp2px(getContext(),4.0f);

        init();
    }

    /**
     * 计算最大值和表示坐标的最大值
     */
    private void calculateLeft() {

        // Dividing by 0.9 leaves headroom, so after rounding up the tallest bar reaches at most
        // 90% of its half. Example: a top maximum of 250 gives 277.8, which is 2.78 units of 100
        // and rounds up to 3.
        maxTop = maxValueTop / 0.9f;
        maxBottom = maxValueBottom / 0.9f;

        int leftTopNum =  maxTop % leftTopCellUp == 0? (int) (maxTop / leftTopCellUp) :((int)(maxTop / leftTopCellUp) + 1);
        int leftBottomNum =  maxBottom % leftBottomCellUp == 0 ? (int)(maxBottom / leftBottomCellUp) :((int)(maxBottom / leftBottomCellUp) + 1);

        //每格的值取整，使三格刻度能覆盖最大值
        leftTopNum = leftTopNum % 3 == 0 ? leftTopNum / 3 : (leftTopNum / 3) + 1;
        // The unit count is rounded up to a multiple of three so that each half splits into three
        // equal cells. Continuing the example, 3 units become 1 per cell, leftTopCell is 100 and
        // maxTop becomes 300. A maximum of 500 gives 555.6, then 6 units, 2 per cell, leftTopCell
        // 200 and maxTop 600.
        leftTopCell = leftTopCellUp * leftTopNum;

        // Same rounding for the lower half with 60 per unit: a bottom maximum of 100 gives 111.1,
        // then 2 units, 1 per cell, leftBottomCell 60 and maxBottom 180.
        leftBottomNum = leftBottomNum % 3 == 0 ? leftBottomNum / 3 : (leftBottomNum / 3) + 1;
        leftBottomCell =  leftBottomCellUp * leftBottomNum;

        maxTop = leftTopCell * 3;
        maxBottom = leftBottomCell * 3;

        // Each half gets half of the height above the date strip. If one side's values are all 0,
        // its axis maximum is 0 and the float division gives Infinity, but drawbar skips zero
        // values, so that step is never used.
        heigthStepTop = (getMeasuredHeight() - marginTop - marginBottom - dateHeigth)/2 / (maxTop - minValuetop);
        heigthStepBottom = (getMeasuredHeight() - marginTop - marginBottom - dateHeigth)/2 / (maxBottom - minValueBottom);
    }

    /**
     * 画下半部分的bar，
     */
    private void drawBarBottom(Canvas canvas, int position, int value) {
        // Uses the same horizontal position as drawBarTop, so both parts of a column line up. The
        // rectangle runs down from the middle baseline by the value times heigthStepBottom.
        float left = barViewLeft + position * (barGap + barWidth);
        float top = (getMeasuredHeight() - dateHeigth)/2;
        float right = left + barWidth;
        float bottom = (getMeasuredHeight() - dateHeigth)/2 + (value - minValueBottom) * heigthStepBottom;

        RectF  rectF = new RectF(left,top,right,bottom);

        Path path = new Path();

        // Shader coordinates are absolute, so each bar needs its own gradient spanning its own top
        // and bottom; the shared barPaint gets a new shader on every call.
        LinearGradient Gradient = new LinearGradient(0, top, 0, bottom, colorsBottom, null, Shader.TileMode.CLAMP);
        barPaint.setShader(Gradient);
        // Radii come in pairs for top-left, top-right, bottom-right and bottom-left, so only the
        // two bottom corners are rounded.
        path.addRoundRect(rectF,new float[]{0,0,0,0,radius,radius,radius,radius}, Path.Direction.CW);
        canvas.drawPath(path,barPaint);
    }

    /**
     * 画上半部分柱子
     * @param canvas
     * @param position 第几个柱子
     * @param value 值
     */
    private void drawBarTop(Canvas canvas, int position, int value) {
        // Columns are placed by list index. With barViewLeft 66, barWidth 20, chart width 300 and
        // barSize 7, barGap is (300 - 140) / 6 = 26.67, so column 6 starts at 66 + 6 × 46.67 = 346
        // and ends at 366.
        float left = barViewLeft + position * (barGap + barWidth);
        // The bar rises from the baseline by the value times heigthStepTop, so a value equal to
        // maxTop would reach the top edge of the view.
        float top = (getMeasuredHeight() - dateHeigth)/2 - (value - minValuetop) * heigthStepTop;
        float right = left + barWidth;
        float bottom = (getMeasuredHeight() - dateHeigth)/2;

        RectF  rectF = new RectF(left,top,right,bottom);

        Path path = new Path();

        //因为画渐变只能在画笔上画渐变，所以得重新set画笔
        LinearGradient Gradient = new LinearGradient(0, top, 0, bottom, colorsTop, null, Shader.TileMode.CLAMP);
        barPaint.setShader(Gradient);

        // Only the top two corners are rounded, which leaves the edge on the baseline square.
        path.addRoundRect(rectF,new float[]{radius,radius,radius,radius,0,0,0,0}, Path.Direction.CW);
        canvas.drawPath(path,barPaint);
    }

    /**
     * @param canvas
     * @param heightNumber 左边高度
     * @param H 文字所在的纵坐标
     * @param hasUnit 是否在数字下方画单位Kcal
     */
    private void drawLeftText(Canvas canvas,String heightNumber,float H,boolean hasUnit){

        // Color is set on every call because the Kcal branch switches the paint to another color.
        textPaint.setColor(textColor);
        Rect rect = new Rect();

        int index = heightNumber.indexOf("h");
        // A label without an h is drawn as one line, centered in the leftCoord column with the
        // gridline height H near its vertical middle.
        if(index < 0 ){

            textPaint.getTextBounds(heightNumber, 0, heightNumber.length(), rect);
            float startW =   leftCoord/2 - rect.width()/ 2;
            canvas.drawText(heightNumber, startW,
                    H + rect.height() / 2, textPaint);

            // 在数字下方画单位Kcal
            if(hasUnit) {
                // The unit goes below the number, offset by the number's height plus
                // leftMarginTop. The paint keeps the unit color until the next call resets it.
                Rect unitRect = new Rect();
                textPaint.setColor(getResources().getColor(R.color.ems_devices_name_50));
                textPaint.getTextBounds("Kcal", 0, "Kcal".length(), unitRect);
                startW = leftCoord / 2 - unitRect.width() / 2;
                canvas.drawText("Kcal", startW,
                        H + rect.height() + unitRect.height() / 2 + leftMarginTop, textPaint);
            }
        } else {

            // A label containing h is split after its first h, and the h stays on the first part.
            // For example, 1h30 becomes 1h drawn 2dp above H and 30 drawn below it.
            String topStr = heightNumber.substring(0,index + 1);
            String bottomStr = heightNumber.substring(index + 1);
            textPaint.getTextBounds(topStr, 0, topStr.length(), rect);

            float startW =   leftCoord/2 - rect.width()/ 2;

            canvas.drawText(topStr, startW,
                     H - DensityUtils.dp2px(getContext(),2.0f)  , textPaint);

            textPaint.getTextBounds(bottomStr, 0, bottomStr.length(), rect);
            startW =   leftCoord/2 - rect.width()/ 2;
            canvas.drawText(bottomStr, startW,
                    H + rect.height()  + DensityUtils.dp2px(getContext(),2.0f), textPaint);
        }




    }

    /**
     * 画左边高度,底部的“星期”,“Kcal”
     */
    public void drawLeft(Canvas canvas) {

        // Top labels sit one and two cells above the baseline and bottom labels one and two cells
        // below, matching the gridlines at sixths of the chart height; the edges, three cells out,
        // get no label. The values come from calculateLeft, or from the constructor defaults or
        // the last scaling when no data is drawn.
        String top_top =  ""+ (leftTopCell * 2);
        String top_bottom = "" + (leftTopCell);
        String bottom_top =  DateUtils2.formatHoursMinutes(leftBottomCell);
        String bottom_bottom = DateUtils2.formatHoursMinutes(leftBottomCell * 2);

        Rect rect = new Rect();
        //画左边数字
        textPaint.setColor(textColor);
        // Text size is reset here because drawNotData may have set a larger size earlier in the
        // same onDraw.
        textPaint.setTextSize(DensityUtils.sp2px(getContext(),10.0f));

        drawLeftText(canvas,top_top,getCharHeight()/6 ,true);
        drawLeftText(canvas,top_bottom,getCharHeight()/6 * 2,true);
        drawLeftText(canvas,"0",getCharHeight()/6 * 3,false);
        drawLeftText(canvas,bottom_top,getCharHeight()/6 * 4,false);
        drawLeftText(canvas,bottom_bottom,getCharHeight()/6 * 5,false);


        textPaint.getTextBounds("星期", 0, "星期".length(), rect);
        // The label is centered in the left column and vertically in the date strip below the
        // chart.
        float startW =   leftCoord/2 - rect.width()/ 2;
        //高度减去时间的高度一半，再加上字体的高度一半
        canvas.drawText("星期", startW,
                getMeasuredHeight() - dateHeigth / 2  + rect.height()/2, textPaint);


    }

    /**
     * 一周的那个线
     */
    public void drawBottomLine(Canvas canvas) {
        //横线
        linePaint.setStrokeWidth(linewidth);
        // The top and bottom edge lines are inset by one stroke width so they stay inside the
        // view, and the baseline starts 10dp inside the scale column.
        canvas.drawLine(0, linewidth, getWidth(), linewidth, linePaint);

        canvas.drawLine(leftCoord - DensityUtils.dp2px(getContext(),10.0f), (getMeasuredHeight() - dateHeigth)/6 *3, getWidth(), (getMeasuredHeight() - dateHeigth)/6 *3, linePaint);
        canvas.drawLine(0, getMeasuredHeight() - dateHeigth, getWidth(), getMeasuredHeight() - dateHeigth, linePaint);//星期上面 线

        canvas.drawLine(0, getHeight() - linewidth, getWidth(), getHeight() - linewidth, linePaint);

        // The remaining gridlines and the vertical axis use half the width. Because the stroke
        // ends at half width here, it is set again at the start of each call.
        linePaint.setStrokeWidth(linewidth/2);
        canvas.drawLine(leftCoord, (getMeasuredHeight() - dateHeigth)/6 , getWidth(), (getMeasuredHeight() - dateHeigth)/6 , linePaint);
        canvas.drawLine(leftCoord, (getMeasuredHeight() - dateHeigth)/6 *2, getWidth(), (getMeasuredHeight() - dateHeigth)/6 *2, linePaint);

        canvas.drawLine(leftCoord, (getMeasuredHeight() - dateHeigth)/6 *4, getWidth(), (getMeasuredHeight() - dateHeigth)/6 *4, linePaint);
        canvas.drawLine(leftCoord, (getMeasuredHeight() - dateHeigth)/6 *5, getWidth(), (getMeasuredHeight() - dateHeigth)/6 *5, linePaint);

        //竖线
        canvas.drawLine(leftCoord, 0, leftCoord, getMeasuredHeight(), linePaint);

    }

    /**
     * 画底部一周七天的文字
     */
    public void drawDate(Canvas canvas) {
        textPaint.setColor(textColor);
        //底部是周一到周日
        List<String> dateList = new ArrayList<>();
        // Seven day labels are drawn, one under each column position, whether or not there is
        // data.
        dateList.add(getContext().getResources().getString(com.fenvatia.maiutils.R.string.one));
        dateList.add(getContext().getResources().getString(com.fenvatia.maiutils.R.string.two));
        dateList.add(getContext().getResources().getString(com.fenvatia.maiutils.R.string.three));
        dateList.add(getContext().getResources().getString(com.fenvatia.maiutils.R.string.four));
        dateList.add(getContext().getResources().getString(com.fenvatia.maiutils.R.string.five));
        dateList.add(getContext().getResources().getString(com.fenvatia.maiutils.R.string.six));
        dateList.add(getContext().getResources().getString(com.fenvatia.maiutils.R.string.day_of_month));

        textPaint.setTextSize(DensityUtils.sp2px(getContext(),10.0f));

        for (int i = 0; i < dateList.size(); i++) {
            drawText(canvas, dateList.get(i), i);
        }
    }

    /**
     * 绘制文字
     */
    private void drawText(Canvas canvas, String text, int index) {

        Rect rect = new Rect();
        Rect weekRect = new Rect();
        // The vertical position uses the bounds of the 星期 characters instead of the day text, so
        // every day label gets the same baseline.
        textPaint.getTextBounds("星期", 0, text.length(), weekRect);
        textPaint.getTextBounds(text, 0, text.length(), rect);
        //为了让文字在bar的中间，取bar的中点减去文字宽度一半做为起点
        canvas.drawText(text, barViewLeft +  index * (barGap + barWidth) + barWidth / 2 - rect
                .width() / 2
                , getMeasuredHeight() - dateHeigth / 2 + weekRect.height()/2, textPaint);

    }


    private void init() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColor);

        barPaint = new Paint();
        barPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(DensityUtils.sp2px(getContext(), 10.0f));
        textPaint.setStyle(Paint.Style.FILL);

        // LinearGradient needs at least two colors, so each color is listed twice; with equal
        // stops the bars come out in a single solid color.
        colorsTop = new int[]{getContext().getResources().getColor(R.color.bar_top_color),getContext().getResources().getColor(R.color.bar_top_color)}; //bar的上半部分 渐变色
        colorsBottom = new int[]{getContext().getResources().getColor(R.color.bar_bottom_color),getContext().getResources().getColor(R.color.bar_bottom_color)}; //bar的下半部分 渐变色
    }

    private float getCharHeight() {
        // Height of the chart area above the date strip, whose middle is the baseline.
        return getMeasuredHeight() - dateHeigth;
    }

    private float getCharWidth() {
        // Horizontal span from the left edge of the first bar to the right edge of the last.
        return getMeasuredWidth() - barViewLeft - barViewRight;
    }

    /**
     * 画柱状图
     */
    public void drawbar(Canvas canvas) {
        //画柱子
        if ( barBeans!= null && barBeans.size() != 0) {
            // The bean index is the column position. A zero value is skipped, so that half of the
            // column stays empty.
            for (int i = 0; i < barBeans.size(); i++) {
                //向上的画
                if(barBeans.get(i).getTopValue() != 0) {
                    drawBarTop(canvas, i, barBeans.get(i).getTopValue());
                }
                //向下的画
                if(barBeans.get(i).getBottomValue() != 0) {
                    drawBarBottom(canvas, i, barBeans.get(i).getBottomValue());
                }
            }
        }
    }

    public void drawNotData(Canvas canvas) {
        //画一个无数据
        String text = getResources().getString(R.string.report_no_data);

        Rect rect = new Rect();
        textPaint.setColor(getResources().getColor(R.color.ems_devices_name));
        textPaint.setTextSize(DensityUtils.sp2px(getContext(),14.0f));
        textPaint.getTextBounds(text, 0, text.length(), rect);
        // The text is centered horizontally in the whole view and vertically in the chart area.
        // The 14sp size stays on the paint until drawLeft resets it.
        float dateX =  (getMeasuredWidth() / 2);
        float dateY =  getCharHeight() / 2 ;
        canvas.drawText(text, dateX - rect.width() / 2, dateY + rect.height() / 2, textPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recomputed on each draw so that bar spacing follows the current width.
        barGap = (getCharWidth() - barSize * barWidth) / (barSize - 1);

        // Both maxima at 0 means no value is above 0, so no bar would be drawn. The scale labels
        // then keep whatever calculateLeft or the constructor last set.
        if (barBeans == null || barBeans.size() == 0 || (maxValueTop == 0 && maxValueBottom == 0) ) {
            // 画无数据
            drawNotData(canvas);
        } else {
            //画bar柱子
            calculateLeft();
            // calculateLeft runs first because drawbar needs the step values it derives from the
            // measured height.
            drawbar(canvas);
        }

        //画底部横线
        drawBottomLine(canvas);

        //画左边数字
        drawLeft(canvas);

        //画底部日期
        drawDate(canvas);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set by super is replaced by setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = 100; // 默认最小高度
        int width = 100; // 默认最小宽度
        width = measureDimension(width, widthMeasureSpec);
        height = measureDimension(height, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * EXACTLY uses the given size, AT_MOST the smaller of the default and the limit, and any other
     * mode the default. For example, an AT_MOST limit of 800 px gives 100 px.
     */
    public int measureDimension(int defaultSize, int measureSpec) {
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec); // 测量模式
        int specSize = MeasureSpec.getSize(measureSpec); // 测量大小

        if (specMode == MeasureSpec.EXACTLY) { // match_parent , 精确值
            result = specSize; // 用户指定为固定值
        } else if (specMode == MeasureSpec.AT_MOST) { // wrap_content
            result = Math.min(defaultSize, specSize);
        }
        return result;
    }


    public void setBarBeans(List<ReportBarBean> barBeans) {
        this.barBeans = barBeans;
        // A null or empty list is stored and requests a redraw but keeps the old maxima. onDraw
        // then shows the no-data text because it checks the list first.
        if(barBeans != null && barBeans.size() != 0)
            {
            // Both maxima start at 0, so negative values never become the maximum.
            int topValue = 0; //最大值
            int bottomValue = 0;
            for (int i = 0; i < barBeans.size(); i++) {
                if(barBeans.get(i).getTopValue() > topValue){
                    topValue = barBeans.get(i).getTopValue();
                }
                if(barBeans.get(i).getBottomValue() > bottomValue){
                    bottomValue = barBeans.get(i).getBottomValue();
                }
            }
            maxValueTop = topValue;
            maxValueBottom = bottomValue;
        }
        // postInvalidate requests the redraw and can also be called off the UI thread.
        postInvalidate();
    }
}
