/*
 * Draws an integer bar chart straight onto a Canvas. setData stores the list, sets barCount to its
 * size and maxValue to 1.2 times the largest value rounded up to even, then posts a redraw. onDraw
 * derives the pixels-per-unit scale and the bar width from the current view size, then draws the x
 * axis with three labels, two dashed grid lines, the y labels and one gradient bar per positive
 * value. With null or empty data it draws a no-data text and image instead. Colors and unit text
 * come from style attributes read once in the constructor, before the paints that use them are
 * built.
 */
package com.fenvatia.scale.ui.activity.cydetor.view.reportbar;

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

import com.fenvatia.scale.R;
import app.date.DensityUtils;

import java.util.List;

import timber.log.Timber;

public class ReportBarGraphView extends View {

    /**
     * Kept so drawYLabels can compare the unit text with the minute string.
     */
    private Context context;
    /**
     * Shared between setData and onDraw, which are both synchronized on the view.
     */
    private List<ReportBarBean> data;

    /**
     * Valid only between obtainStyledAttributes and recycle in the constructor.
     */
    private TypedArray styledAttributes = null;
    private Paint axisPaint;
    private Paint textPaint;

    /**
     * These initializers run before the constructor body. readStyleAttributes then overwrites
     * barColor and gradientStartColor, keeping these values when the attribute is absent.
     */
    private int barColor = getResources().getColor(R.color.bg_green);//柱子颜色
    /**
     * Filled in initPaints as {gradientStartColor, barColor}; drawBar maps the first color to the
     * bar bottom and the second to its top.
     */
    private int[] gradientColors;//柱子渐变色
    private int gridColor = getResources().getColor(R.color.menstrual_desc_color_10);//直线的颜色
    private int textColor = getResources().getColor(R.color.menstrual_desc_color_50);//文字颜色
    private int highlightColor = getResources().getColor(R.color.new_theme_blue_70);
    private int themeColor = getResources().getColor(R.color.skin_new_theme_blue);//主题色

    /**
     * Replaced with data.size() in setData; drawAxes labels indexes 0, barCount / 2 and barCount -
     * 1, so it must not exceed the list size. With 30 items the labels fall on bars 0, 15 and 29.
     */
    private int barCount = 30;//柱子的数目
    private float lineWidth = DensityUtils.dpToPx(1.0F);
    private float barSpacing = DensityUtils.dpToPx(6.0F);//柱子间隔
    /**
     * Starting value only; onDraw recomputes it from the width before any bar is drawn.
     */
    private float barWidth = DensityUtils.dpToPx(20.0F);//柱子宽度
    private float barCornerRadius = DensityUtils.dpToPx(1.0F) / 2;//柱子圆角，固定值
    /**
     * Pixels per data unit, set in onDraw before getValueY is used.
     */
    private float valueScale;
    private float minValue = 0;//最小初始值，0
    /**
     * The value that reaches the top dashed line at topLineY.
     */
    private int maxValue = 600;//最大初始值，默认600

    protected int gradientStartColor = getResources().getColor(R.color.bg_green);//渐变的颜色

    private float barStartOffset = DensityUtils.dpToPx(12.0F);//开始的柱子距离y轴的间距
    private float rightPadding = DensityUtils.dpToPx(12.0F);//右侧预留间距
    private float topLineY = DensityUtils.dpToPx(19.0F);//顶部预留出刻度
    protected float yAxisX = DensityUtils.dpToPx(29.0F);//y轴的x坐标
    protected float bottomMargin = DensityUtils.dpToPx(36.0F);//x轴底部留白
    protected float tickLength = DensityUtils.dpToPx(3.0F);//刻度线长度
    private String unitText = "";

    private Paint barPaint;
    private Paint dashPaint;

    public ReportBarGraphView(Context context) {
        this(context, null);
    }

    public ReportBarGraphView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportBarGraphView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // readStyleAttributes must run before recycle, and initPaints after it, so the paints pick
        // up the attribute colors.
        styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.train_report_bar_style);
        readStyleAttributes();
        styledAttributes.recycle();
        initPaints();
    }

    private void readStyleAttributes() {//读取自定义属性
        // Indexes are positions in the train_report_bar_style array. drawYLabels calls
        // unitText.length(), so a missing unit string falls back to empty.
        barColor = styledAttributes.getColor(1, barColor);
        gradientStartColor = styledAttributes.getColor(0, gradientStartColor);
        unitText = styledAttributes.getString(2);
        if (unitText == null) {
            unitText = "";
        }
    }


    private void initPaints() {
        gradientColors = new int[2];
        gradientColors[0] = gradientStartColor;
        gradientColors[1] = barColor;

        barPaint = new Paint();//画柱子
        barPaint.setAntiAlias(true);
        barPaint.setColor(barColor);

        axisPaint = new Paint();//画直线
        axisPaint.setAntiAlias(true);
        axisPaint.setStrokeWidth(lineWidth);
        axisPaint.setColor(gridColor);

        textPaint = new Paint();//画文本
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(getResources().getDimension(R.dimen.textSP10));
        textPaint.setStyle(Paint.Style.FILL);

        dashPaint = new Paint();//画虚线
        dashPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dashPaint.setColor(gridColor);
        // Stroke width and the 10/10 dash lengths below are raw pixels, not dp.
        dashPaint.setStrokeWidth(2);
        dashPaint.setAntiAlias(true);
        DashPathEffect pathEffect = new DashPathEffect(new float[]{10, 10}, 0);
        dashPaint.setPathEffect(pathEffect);
    }

    /**
     * 绘制Y轴上数值的方法
     */
    public void drawYLabels(Canvas canvas) {
        // Vertical axis from the top of the view down to the x axis.
        canvas.drawLine(yAxisX, 0, yAxisX, getBottomY(), axisPaint);
        Rect rectHead = new Rect();
        // The unit's text height is used as its baseline, so the unit sits at the top edge.
        textPaint.getTextBounds(unitText, 0, unitText.length(), rectHead);
        canvas.drawText(unitText, yAxisX + DensityUtils.dpToPx(9.0F), rectHead.height(), textPaint);//单位

        int gridDivider = maxValue;

        // For a minute unit the labels show maxValue / 60 with integer division: maxValue 660
        // gives a top label of 11 and a half label of 5, since 11 / 2 truncates.
        if(unitText.equals(context.getResources().getString(R.string.minute))){//如果是time，则分割值为maxValue/60
            gridDivider = maxValue/60;
        }
        String zeroValStr =  "0";
        Rect zeroRect = new Rect();
        textPaint.getTextBounds(zeroValStr, 0, 1, zeroRect);
        // Labels are centered in the gutter left of the y axis at yAxisX / 2; "0" is aligned on
        // the x axis.
        canvas.drawText(zeroValStr,yAxisX / 2 - zeroRect.width() / 2 , getHeight() - bottomMargin + zeroRect.height() / 2, textPaint);

        String hundred =  String.valueOf(gridDivider);
        Rect hundredRect = new Rect();
        textPaint.getTextBounds(hundred, 0, hundred.length(), hundredRect);
        canvas.drawText(hundred,yAxisX / 2 - hundredRect.width() / 2 , topLineY + hundredRect.height() / 2, textPaint);

        String fifty  = String.valueOf((gridDivider / 2));
        Rect fiftyRect = new Rect();
        textPaint.getTextBounds(fifty, 0, fifty.length(), fiftyRect);
        // Placed at the midpoint of the chart height, on the same line as the second dashed line
        // in drawAxes.
        canvas.drawText(fifty,yAxisX / 2 - fiftyRect.width() / 2, topLineY + (getCharHight() / 2) + fiftyRect.height() / 2, textPaint);
    }

    /**
     * 无数据展示的方法
     */
    protected void drawNoData(Canvas canvas) {
        // The bitmap is decoded on every call; if decoding fails, nothing is drawn, not even the
        // text.
        String noDataText =  getResources().getString(R.string.train_report_no_data);
        Bitmap bitmapNoData = BitmapFactory.decodeResource(getResources(), R.drawable.ic_weight_summary_line_no_data);
        if(bitmapNoData==null || bitmapNoData.isRecycled()){
            return;
        }
        Rect rectNoData = new Rect();
        textPaint.getTextBounds(noDataText, 0, noDataText.length(), rectNoData);
        float x = getWidth() / 2;
        float y = getHeight() / 2;
        canvas.drawText(noDataText, x - rectNoData.width() / 2, y + rectNoData.height() / 2, textPaint);
        // Left edge works out to center x minus the full text width, top aligned with the text's
        // top.
        canvas.drawBitmap(bitmapNoData, x - rectNoData.width() / 2 - (rectNoData.width() / 2), y - rectNoData.height() / 2, textPaint);
    }

    /**
     * 柱子图底部（x轴）的y坐标
     */
    private float getBottomY() {
        return getHeight() - bottomMargin;
    }

    /**
     * 传入对应的值，返回其对应的柱子高度
     */
    public float getValueY(int inCharValue) {
        // Bar height in pixels: with a 200 px chart height and maxValue 600, valueScale is 1/3, so
        // a value of 300 gives 100 px.
        return (inCharValue - minValue) * valueScale;
    }

    /**
     * 绘制单个柱子的方法
     */
    private void drawBar(Canvas canvas, int i, int  values) {
        float ly = getBottomY() - getValueY(values);//顶部dp y
        float lb = getBottomY();//底部dp y
        RectF rect = new RectF(getBarX(i), ly, getBarX(i) + barWidth, lb);
        // A new gradient spans exactly this bar's height, so every bar shows the full color range
        // whatever its value.
        LinearGradient shader = new LinearGradient(0, lb, 0, ly, gradientColors, null, Shader.TileMode.CLAMP);
        barPaint.setShader(shader);
        canvas.drawRoundRect(rect, barCornerRadius, barCornerRadius, barPaint);
    }

    /**
     * Left edge of bar i: with yAxisX 29, offset 12, width 24.6 and spacing 6 (px), bar 2 starts
     * at 29 + 12 + 30.6 × 2 = 102.2.
     */
    public float getBarX(int i) {
        return yAxisX + barStartOffset + (barWidth + barSpacing) * i;
    }

    /**
     * 绘制X轴上的数值的方法
     */
    private void drawXLabel(Canvas canvas, int index) {
        // Tick hangs below the x axis at the bar's center.
        canvas.drawLine(getBarX(index) + barWidth / 2, getBottomY(), getBarX(index) + barWidth / 2, getBottomY() + tickLength, axisPaint);
        // index must be below data.size(), or this throws.
        String xText = data.get(index).getShowTime();
        Rect rect = new Rect();
        textPaint.getTextBounds(xText, 0, xText.length(), rect);
        // Text is centered on the tick, with its baseline 5dp plus its own height below the tick.
        canvas.drawText(xText, getBarX(index) + barWidth / 2 - (int) (rect.width() / 2), getBottomY() + tickLength + rect.height() + DensityUtils.dpToPx(5.0F), textPaint);
    }

    /**
     * 绘制X轴的方法
     */
    private void drawAxes(Canvas canvas) {
        canvas.drawLine(yAxisX, getBottomY(), getWidth(), getBottomY(), axisPaint);//X轴线
        drawXLabel(canvas, 0);
        // With a single item, all three calls label index 0.
        drawXLabel(canvas, barCount / 2);
        drawXLabel(canvas, barCount - 1);
        //画虚线
        canvas.drawLine(yAxisX, topLineY, getWidth(), topLineY, dashPaint);//最大值
        canvas.drawLine(yAxisX, topLineY + (getCharHight() / 2), getWidth(), topLineY + (getCharHight() / 2), dashPaint);//最大值的一半
    }

    /**
     * 图表的有效高度
     */
    public float getCharHight() {
        // Pixel span from the x axis up to topLineY, onto which 0..maxValue is mapped.
        return getHeight() - bottomMargin - topLineY;
    }


    /**
     * UNSPECIFIED keeps realSize, AT_MOST caps it at the spec size and EXACTLY takes the spec
     * size.
     */
    public int resolveMeasureSize(int realSize, int measureSpec) {
        int result = realSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = realSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(realSize, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.size() == 0) {
            drawNoData(canvas);
            return;
        }
        // Recomputed on each draw so a size change rescales the bars.
        valueScale = getCharHight() / (maxValue - minValue);//Y轴一格的对应效果（放大后的)
        // Fills the width between the y axis offset and the right padding: with width 353, yAxisX
        // 29, offsets 12 + 12 and 10 bars spaced 6 (px), (300 − 54) / 10 = 24.6.
        barWidth = ((getWidth() - yAxisX - barStartOffset - rightPadding) - (barCount - 1) * barSpacing) / barCount;//画柱子宽度
        drawAxes(canvas);
        drawYLabels(canvas);
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getValues() > 0) {
                drawBar(canvas, i, data.get(i).getValues());
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int defaultWidth = 100;
        int defaultHeight = 100;
        // Without an exact size the view falls back to 100 px on each side, or less if the parent
        // allows less.
        setMeasuredDimension(resolveMeasureSize(defaultWidth, widthMeasureSpec), resolveMeasureSize(defaultHeight, heightMeasureSpec));
    }

    public synchronized void setData(List<ReportBarBean> data) {
        this.data = data;
        // Null data keeps the old barCount and only redraws the no-data state.
        if(data == null){
            postInvalidate();
            return;
        }
        barCount = data.size();
        int maxTime = 0;
        for(int i = 0 ; i < data.size(); i++){
            if(data.get(i).getValues() > maxTime){
                maxTime = data.get(i).getValues();
            }
        }
        // Headroom of 20%, truncated, then bumped to even so the half label is whole: a maximum of
        // 251 gives 301.2, then 301, then 302.
        maxValue = (int) (maxTime*1.2f);
        if(maxValue%2!=0){
            maxValue++;
        }
        Timber.e(data.toString());
        // postInvalidate lets this be called off the UI thread.
        postInvalidate();
    }
}
