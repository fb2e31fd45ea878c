/*
 * Draws a smoothed line chart of report values with a gradient fill, grid, x-axis labels, max/min
 * value labels, a touch-driven indicator bubble, and a no-data placeholder. setData stores the
 * list and scans it once for the extreme values and their indices. On each frame onDraw draws the
 * grid, calls updateValueBounds before any y position is mapped, and has drawCurve rebuild the
 * point list and paths. It then draws the indicator last so it sits on top. Touch handling sets
 * selectedIndex and showIndicator and requests a redraw, so the bubble follows the finger.
 * initPaints, run from the constructor, creates every paint, path, rect and list that drawing and
 * touch code dereference.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.report;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvatia.haoqing.taldalix.R;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixReportBarBean;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.date.DateUtils2;
import app.date.DensityUtils;
import app.date.StringUtil;

import app.util7.TextMeasureUtils;

import display.DensityUtil;

public class ReportCurveView extends View {
    // Curve data points
    public PointF tempPoint;  // 临时点，用于构建路径

    // Path objects for drawing
    public Path linePath;     // For the actual curve line
    public Path fillPath;     // For the filled area under the curve
    public Path shadowPath;   // Reset together with the others, not drawn
    /**
     * Both horizontal paddings are 27dp, so the label clamping in drawCurve, which tests against
     * width - paddingLeft, lands on the same edge as the right padding.
     */
    public final float paddingLeft = DensityUtil.dpToPx(27);  // Left padding
    public final float paddingRight = DensityUtil.dpToPx(27);  // Right padding
    /**
     * Strip reserved below the chart for x-axis ticks and labels; getChartHeight subtracts it, so
     * the chart baseline sits this far above the view bottom.
     */
    public float paddingBottom = DensityUtil.dpToPx(24);  // Bottom padding for X-axis labels
    public float textGap = DensityUtil.dpToPx(3);        // Gap between axis and text

    public final float gridStrokeWidth = DensityUtil.dpToPx(0.75f);  // 默认线宽 0.75dp
    public final int strokeWidthPx = DensityUtil.dpToPxInt(3);  // 3dp
    public final int hairlinePx = DensityUtil.dpToPxInt(1);     // 1dp

    public final int labelStepSmall = 3;
    public final int labelStepLarge = 6;
    /**
     * Large starting value so that the first item scanned in setData is lower and replaces it;
     * setData restores this value on every call.
     */
    public float minValue = 2.1474836E9F;
    /**
     * Starts at 0 and is reset to 0 in setData, so the scan only raises it to values that are at
     * least 0.
     */
    public float maxValue;

    // 网格和标签的颜色配置
    public final int gridColor;           // 水平网格线颜色
    public final int dashColor;           // 垂直虚线颜色
    public final int curveColor;          // 曲线颜色
    public final int labelColor;          // 标签文字颜色
    public int curveBgColor;        // 填充区域的首选颜色
    public final int transparentColor;    // 透明颜色，用于渐变

    /**
     * Drives the drag mapping: touchScale is chartWidth times this factor, so with 0.5 each pixel
     * the finger moves shifts the selection by two chart pixels, and half the chart width sweeps
     * all of it.
     */
    public final float defaultScale = 0.5f;  // 默认缩放比例
    // Drawing state
    public boolean showIndicator;     // Whether to show the selection indicator
    public boolean isTap;            // Whether the current touch is a tap
    public int downX, downY;         // Touch down coordinates
    /**
     * Index into dataList for the indicator; updateSelectedIndex clamps it to 0..size-1, and
     * drawIndicator checks it again against the current list size.
     */
    public int selectedIndex;        // Currently selected/touched index
    public boolean isPower;
    public boolean showLineV = true;
    public String unitStr;

    /**
     * Computed on ACTION_DOWN against the bubble rectangle from the previous draw; only gestures
     * that start outside the bubble move the selection.
     */
    public boolean touchOutsideIndicator; // Touch event outside indicator area

    /**
     * Pixel y positions that maxValue and minValue map to, recalculated by updateValueBounds on
     * every draw before any point is placed.
     */
    public float valueTop;
    public float valueBottom;
    // Paint objects for different drawing elements
    public Paint gridPaint;           // For horizontal grid lines
    public Paint labelPaint;          // For axis and value labels
    public Paint dashedGridPaint;     // For vertical dashed lines
    public Paint curvePaint;          // For the main curve
    public Paint fillPaint;           // For the filled area
    public Paint pointOuterPaint;     // For data points
    public Paint pointInnerPaint;     // For data points
    public Paint indicatorBgPaint;    // 指示器背景画笔
    public Paint whitePaint;          // 白色画笔
    public Paint indicatorLinePaint;  // 指示器线画笔
    public Paint indicatorPaint;      // 指示器圆点画笔
    public Paint dateTextPaint;       // 日期文字画笔
    public Paint valueTextPaint;      // 数值文字画笔
    public RectF indicatorRect;       // 指示器矩形区域
    public Rect textRect;             // 文字矩形区域

    // 缓存列表
    public List<PointF> points;  // 存储所有数据点

    /**
     * Compared with movement in both axes during ACTION_MOVE; it stays at Java's default of 0
     * unless assigned, in which case any movement clears isTap.
     */
    public float touchSlop;  // 触摸判定阈值

    // 公共API
    public void setData(List<TaldalixReportBarBean> data) {
        this.dataList = data;
        this.maxValue = 0f;
        this.maxIndex = 0;
        this.minIndex = 0;
        this.minValue = 2.1474836E9F;
        if (data == null) {
            postInvalidate();
            return;
        }
        Log.d("devtag","trainCurveView setData: "+data);
        for(int i=0;i<data.size();i++){
            if(data.get(i).getValuesF()>=maxValue){
                maxIndex =i;
            }
            if(data.get(i).getValuesF()<minValue){
                minIndex = i;
            }
            maxValue = Math.max(maxValue, data.get(i).getValuesF());
            minValue = Math.min(minValue, data.get(i).getValuesF());
        }

        // postInvalidate rather than invalidate, so callers may set data from a thread other than
        // the UI thread.
        postInvalidate();
    }

    /**
     * When true, every value label prints the float with its decimals; otherwise the value is cast
     * to int, which drops the fraction (9.8 shows as 9).
     */
    public void setPower(boolean power) {
        isPower = power;
    }

    public ReportCurveView(Context context) {
        this(context,null);
    }

    public ReportCurveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportCurveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 初始化颜色和常量
        gridColor = getResources().getColor(R.color.taldalix_num_color_20); // 网格颜色
        dashColor = getResources().getColor(R.color.taldalix_num_color_20); // 虚线颜色
        curveColor = getResources().getColor(R.color.taldalix_num_color);   // 曲线颜色
        labelColor = getResources().getColor(R.color.taldalix_num_color);   // 标签颜色
        // Default start colour of the fill gradient; setCurveLineBgColor replaces it, and drawFill
        // reads it on the next draw.
        curveBgColor = Color.parseColor("#4C00B3C3");  // 渐变起始色
        transparentColor = getResources().getColor(com.fenvatia.haoqing.base.view.R.color.transparent); // 渐变结束色

        // 使用软件图层
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // Must run here, because every draw method and onTouchEvent dereference the paints, paths,
        // rects and points list that it creates.
        initPaints();  // 初始化画笔
    }

    /**
     * The chart occupies the area from y = 0 down to this value, which is the view height less the
     * label strip and is used as the chart baseline.
     */
    private float getChartHeight() {
        return getHeight() - paddingBottom;
    }

    /**
     * Horizontal span between the first and last data columns, which sit at paddingLeft and width
     * - paddingRight.
     */
    private float getChartWidth() {
        return getWidth() - paddingLeft - paddingRight;
    }

    /**
     * Allocates a fresh PointF per call and appends it, so each stored point is a separate object;
     * tempPoint only ever refers to the latest one.
     */
    public final void addPoint(float x, float y) {
        tempPoint = new PointF();
        tempPoint.x = x;
        tempPoint.y = y;
        points.add(tempPoint);
    }

    /**
     * Maps a value linearly so that maxValue lands on valueTop and minValue on valueBottom. For
     * example, with a chart height of 200, valueTop is 66 and valueBottom is 134; for min 10 and
     * max 30, a value of 20 gives 134 - 68 / 20 * 10 = 100. When all values are equal, the zero
     * range is avoided and the point is centred vertically.
     */
    public final float getYPosition(float value) {
        if (maxValue == minValue) {
            return getChartHeight() / 2;
        }
        return valueBottom - (valueBottom - valueTop) / (maxValue - minValue) * (value - minValue);
    }

    /**
     * Confines the curve to the middle third of the chart, leaving the top and bottom thirds free
     * for the max label above the curve and the min label below it.
     */
    public final void updateValueBounds() {
        float chartHeight = getChartHeight();

        // 计算值范围的边界
        this.valueTop = 0.33f * chartHeight;  // 上边界
        this.valueBottom = chartHeight * 0.67f;  // 下边界
    }

    /**
     * Converts a finger x into a column index, relative to the anchor set on ACTION_DOWN. At the
     * down point, the expression equals downX - paddingLeft, so the initial pick is the column
     * under the finger. Later motion is scaled by chartWidth / touchScale. Example: chartWidth 600
     * with 7 items gives columnWidth 100, and a down at paddingLeft + 300 gives touchScale 300 and
     * index (300 + 50) / 100 = 3. Dragging 50px right gives (400 + 50) / 100 = 4. Adding half a
     * column rounds to the nearest column, and the int cast truncates.
     */
    public final void updateSelectedIndex(float chartWidth, int size, float columnWidth, float touchX) {
        selectedIndex = (int) ((((touchX - touchStartX) / touchScale * chartWidth) + columnWidth / 2) / columnWidth);
        if (selectedIndex < 0) {
            selectedIndex = 0;
        }

        if (selectedIndex > size - 1) {
            selectedIndex = size - 1;
        }

        postInvalidate();

    }

    // 绘制方法
    public final void drawGrid(Canvas canvas) {
        canvas.drawLine(0, getChartHeight(), getWidth(), getChartHeight(), gridPaint);
        for(int i=0;i<3;i++) {
            canvas.drawLine(0, getChartHeight() / 3 * i, getWidth(), getChartHeight() / 3 * i, gridPaint);
        }
    }

    /**
     * Always draws seven lines at fixed sixths of the chart width, independent of the data count,
     * so they coincide with every data point only when there are seven items.
     */
    public final void drawVerticalGrid(Canvas canvas) {
        // 绘制7条垂直虚线
        for (int i = 0; i < 7; i++) {
            canvas.drawLine(getXPosition(i), getChartHeight(), getXPosition(i), 0, dashedGridPaint);
        }
    }

    /**
     * Column position for a seven-slot layout: index 0 is paddingLeft and index 6 is width -
     * paddingRight.
     */
    public final float getXPosition(int index) {
        return paddingLeft + (getChartWidth() / 6 * index);
    }
    /**
     * Set by setData; they index dataList and the points list built in drawCurve.
     */
    public int maxIndex;
    public int minIndex;
    /**
     * Draws a curve-coloured 3.5dp disc with a white 1.5dp disc on top, which gives a ring look.
     */
    public final void drawPoint(Canvas canvas, float x, float y) {
        // 外圆
        canvas.drawCircle(x, y, DensityUtil.dpToPxInt(3.5f), pointOuterPaint);
        // 内圆（白色）
        canvas.drawCircle(x, y, DensityUtil.dpToPxInt(1.5f), pointInnerPaint);
    }

    // 绘制方法
    public final void drawCurve(Canvas canvas) {
        int size = dataList.size();
        if(size == 0){
            return;
        }
        points.clear();
        linePath.reset();
        fillPath.reset();
        shadowPath.reset();

        int width = getWidth();
        // With up to seven items, every data point gets a marker; with more, only the max and min
        // points are marked.
        boolean drawAll = size <= 7;
        if(size>1) {
            // Spreads the points evenly across the chart width: for example, chartWidth 600 with 4
            // items puts them at 0, 200, 400 and 600 past paddingLeft.
            float columnWidth = getChartWidth() / (size - 1);
            float x = paddingLeft;  // 第一个点的x坐标就是paddingLeft
            float y = getYPosition(dataList.get(0).getValuesF());

            linePath.moveTo(x, y);
            fillPath.moveTo(x, y);

            addPoint(x, y);

            for (int i = 1; i < size; i++) {
                float nextX = i * columnWidth + paddingLeft;
                float nextY = getYPosition(dataList.get(i).getValuesF());

                // Both control points sit halfway between the two x positions, one at the previous
                // y and one at the next y, so each segment is an S-curve that leaves and enters
                // points horizontally.
                float controlX = x + (nextX - x) / 2;

                linePath.cubicTo(controlX, y, controlX, nextY, nextX, nextY);
                fillPath.cubicTo(controlX, y, controlX, nextY, nextX, nextY);

                x = nextX;
                y = nextY;
                addPoint(x, y);
            }

            // The fill is drawn before the stroke so the line sits on top. drawFill closes
            // fillPath down to the baseline, which is why the stroke uses its own linePath.
            curvePaint.setStrokeWidth(DensityUtil.dpToPxInt(3));
            // 绘制填充区域
            drawFill(canvas);

            // 绘制曲线
            canvas.drawPath(linePath, curvePaint);
            // 绘制最大值和最小值的数字
            float maxValue = dataList.get(maxIndex).getValuesF();
            // Recomputes the max point's position from maxIndex; the local maxValue holds that
            // item's value and hides the field inside this block.
            float maxX = maxIndex * columnWidth + paddingLeft;
            float maxY = getYPosition(maxValue);
            String maxText = isPower ? String.valueOf(maxValue) : String.valueOf((int) maxValue);
            float maxTextWidth = getTextWidth(maxText, labelPaint);

            // 计算最大值文本的X坐标，确保不越界
            float maxTextX = maxX - maxTextWidth / 2;
            // Centres the label over the point, then shifts it to end at the right padding or
            // start at the left padding if it would overflow either side.
            if (maxX + maxTextWidth / 2 > width - paddingLeft) {
                // 如果超出右边界，就靠右对齐
                maxTextX = width - paddingLeft - maxTextWidth;
            } else if (maxTextX < paddingLeft) {
                maxTextX = paddingLeft;
            }
            // The text baseline sits the outer dot radius plus 6dp above the point, so the label
            // clears the marker.
            canvas.drawText(maxText, maxTextX, maxY - DensityUtil.dpToPxInt(3.5f) - DensityUtil.dpToPxInt(6),
                labelPaint);

            float minValue = dataList.get(minIndex).getValuesF();
            float minX = minIndex * columnWidth + paddingLeft;
            float minY = getYPosition(minValue);
            String minText = isPower ? String.valueOf(minValue) : String.valueOf((int) minValue);
            float minTextWidth = getTextWidth(minText, labelPaint);
            // drawText takes a baseline, so the min label adds the text height to sit fully below
            // the point: dot radius, then 4dp, then the glyph height.
            int textHeight = getTextHeight(labelPaint, minText);
            // 计算最小值文本的X坐标，确保不越界
            float minTextX = minX - minTextWidth / 2;
            // Left overflow is checked first here, the reverse of the max label; each label still
            // gets only one of the two shifts.
            if (minTextX < paddingLeft) {
                // 如果左边越界，就靠左对齐
                minTextX = paddingLeft;
            } else if (minX + minTextWidth / 2 > width - paddingLeft) {
                // 如果右边越界，就靠右对齐
                minTextX = width - paddingLeft - minTextWidth;
            }
            canvas.drawText(minText, minTextX, minY + DensityUtil.dpToPxInt(3.5f) +
                DensityUtil.dpToPxInt(4)+textHeight, labelPaint);

            // Removes the shadow that the single-point branch adds to the shared pointOuterPaint,
            // so multi-point markers draw without it.
            pointOuterPaint.clearShadowLayer();
            if (!drawAll) {
                drawPoint(canvas, maxX, maxY);
                drawPoint(canvas, minX, minY);
                return;
            }

            // 绘制数据点
            for (int i = 0; i < size; i++) {
                float pointX = i * columnWidth + paddingLeft;
                float pointY = getYPosition(dataList.get(i).getValuesF());
                drawPoint(canvas, pointX, pointY);
            }
        }else{
            // A single item cannot form a line, so it is shown as a shadowed point centred in the
            // chart, with its value above it.
            float getPointX = getWidth() / 2f;
            float getPointY = getChartHeight()/2;
            String text = isPower ? String.valueOf(dataList.get(0).getValuesF()) : String.valueOf(
                (int) dataList.get(0).getValuesF());
            pointOuterPaint.setShadowLayer(DensityUtils.dpToPx(getContext(),3), 0, DensityUtils.dpToPx(getContext(),4), Color.parseColor("#33000000"));
            // 绘制数据点
            drawPoint(canvas, getPointX, getPointY);
            canvas.drawText(text,getPointX-getTextWidth(text, labelPaint)/2,
                getPointY-DensityUtil.dpToPxInt(6),labelPaint);
        }
    }


    // 绘制X轴刻度标签
    public final void drawXAxisLabels(Canvas canvas) {
        // Label layout depends on the count: one item gets a centred showTime label; two to five
        // items get a showTime label under each point; more than five get only three dates.
        int size = dataList.size();
        float startX = paddingLeft;  // 第一个刻度位置
        float endX = getWidth() - paddingRight;   // 最后一个刻度位置
        if (size==1) {
            String text = dataList.get(0).getShowTime();
            drawXLabel(canvas, text, getWidth() / 2);
        } else if(dataList.size()<=5){
            for (int i = 0; i < dataList.size(); i++) {
                drawXLabel(canvas, dataList.get(i).getShowTime(), ((endX - startX) / (dataList.size() -1)) * i + startX);
            }
        }else if(dataList.size()>5){
            Date startDate = dataList.get(0).getDate();
            Date endDate = dataList.get(dataList.size()-1).getDate();
            Date centerDate = dataList.get(dataList.size()/2).getDate();
            drawXLabel(canvas, DateUtils2.formatWithPattern(startDate, EnumDateFormatter.DATE_MONTH_NUM_1.getFormatter()), startX);
            drawXLabel(canvas, DateUtils2.formatWithPattern(centerDate, EnumDateFormatter.DATE_MONTH_NUM_1.getFormatter()), ((endX - startX) / (dataList.size() -1)) * (dataList.size() / 2) + startX);
            drawXLabel(canvas, DateUtils2.formatWithPattern(endDate, EnumDateFormatter.DATE_MONTH_NUM_1.getFormatter()), endX);
        }

    }

    /**
     * Draws a short tick rising textGap above the baseline, then centres the text under x using
     * its measured bounds.
     */
    public final void drawXLabel(Canvas canvas, String text, float x) {
        // 绘制刻度线
        canvas.drawLine(x, getChartHeight(), x, getChartHeight() - textGap, gridPaint);
        // 计算文字位置（在刻度下方）
        Rect bounds = new Rect();
        labelPaint.getTextBounds(text, 0, text.length(), bounds);
        float textX = x - (bounds.width() / 2);
        // Baseline below the chart: the gap, then the text's bound height, then 5dp more, so the
        // glyphs sit clear of the tick.
        float textY = getChartHeight() + textGap + bounds.height() + DensityUtil.dpToPxInt(5);
        // 绘制文字
        canvas.drawText(text, textX, textY, labelPaint);

    }

    /**
     * Must run after drawCurve has filled points and traced fillPath, because it reads points and
     * appends the closing edges to that path.
     */
    public final void drawFill(Canvas canvas) {
        fillPaint.setMaskFilter(null);
        fillPaint.setColor(curveBgColor);
        // The gradient shader replaces the paint colour, but this alpha of 100 out of 255 still
        // scales the whole fill.
        fillPaint.setAlpha(100);

        // 创建渐变效果
        PointF lastPoint = points.get(points.size() - 1);
        PointF firstPoint = points.get(0);

        // The gradient runs from the highest point (maxIndex maps to valueTop) straight down to
        // the baseline, fading curveBgColor to transparent.
        PointF maxPoint = points.get(maxIndex);

        LinearGradient gradient = new LinearGradient(
            maxPoint.x, maxPoint.y,
            maxPoint.x, getChartHeight(),
            curveBgColor,
            transparentColor,
            Shader.TileMode.CLAMP
        );

        fillPaint.setShader(gradient);
        fillPaint.setStyle(Paint.Style.FILL);

        // 创建填充路径（包含底部边界）
        fillPath.lineTo(lastPoint.x, getChartHeight());
        fillPath.lineTo(firstPoint.x, getChartHeight());
        fillPath.close();

        canvas.drawPath(fillPath, fillPaint);
    }

    /**
     * Draws a 90dp by 45dp bubble pinned to the top of the view over the selected point, a dashed
     * line from the bubble down to the baseline, a halo around the point, and the date and value
     * texts. The rectangle is kept in indicatorRect so onTouchEvent can hit-test it.
     */
    public final void drawIndicator(Canvas canvas) {
        if(showIndicator) {
            int width = getWidth();
            int height = getHeight();
            int size = dataList.size();
            // Guards against a selection left over from a longer data list.
            if(selectedIndex<size) {
                float pointX;
                if (size == 1) {
                    pointX = width / 2f;
                } else {
                    float columnWidth = getChartWidth() / (size - 1);
                    pointX = columnWidth * selectedIndex + paddingLeft;//跟随滑动选择
                }

                float indicatorWidth = DensityUtil.dpToPxInt(90);
                float indicatorX = pointX - indicatorWidth / 2; // 指示器以选中点为中心
                float indicatorRight = indicatorX + indicatorWidth;
                // Shifts the bubble inward when centring would push it past the left or right view
                // edge; the right check runs second, so in a view narrower than the bubble the
                // right edge wins.
                if (indicatorX < 0) {
                    indicatorX = 0; // Align to left
                    indicatorRight = indicatorX + indicatorWidth;
                }
                if (indicatorRight > width) {
                    indicatorRight = width; // Align to right
                    indicatorX = indicatorRight - indicatorWidth;
                }

                indicatorRect.setEmpty();
                indicatorRect.left = indicatorX;
                indicatorRect.top = 0;
                indicatorRect.right = indicatorRight;
                indicatorRect.bottom = 0 + DensityUtil.dpToPxInt(45);

                canvas.drawRoundRect(indicatorRect, DensityUtil.dpToPxInt(5), DensityUtil.dpToPxInt(5),
                    indicatorBgPaint);

                // 绘制选中点指示的虚线
                canvas.drawLine(pointX, indicatorRect.bottom, pointX, getChartHeight(),
                    indicatorLinePaint);

                // 绘制外圈圆形
                float expectY = getYPosition(dataList.get(selectedIndex).getValuesF());
                // A 7.5dp translucent halo is drawn under the regular point marker to highlight
                // the selection.
                canvas.drawCircle(pointX, expectY, DensityUtil.dpToPxInt(7.5f), indicatorPaint);

                drawPoint(canvas, pointX, expectY);

                String value = isPower ? String.valueOf(dataList.get(selectedIndex).getValuesF()) :
                    String.valueOf((int) dataList.get(selectedIndex).getValuesF());
                // Unit suffix is appended only when unitStr has a value; a space follows the
                // number either way.
                String text = value + " " + (StringUtil.hasValue(unitStr) ? unitStr: "");
                String text2 = DateUtils2.format2(dataList.get(selectedIndex).getDate(),
                    EnumDateFormatter.DATE_DOT_YEAR);
                // 开始绘制文字
                int textHeight = getTextHeight(valueTextPaint, text);
                float textWidth = getTextWidth(text, valueTextPaint);
                int textHeight2 = getTextHeight(dateTextPaint, text2);
                float textWidth2 = getTextWidth(text2, dateTextPaint);
                float time2Y = textHeight2;
                // Total height of the two-line text block: date height, value height and a 6dp gap
                // between them.
                float value2Y = textHeight + textHeight2 + DensityUtil.dpToPxInt(6);

                // Equal top and bottom margin that centres the text block vertically in the
                // bubble. For example, a 90px bubble with heights 14 and 20 and a 12px gap gives
                // (90 - 46) / 2 = 22.
                float topHeight = (indicatorRect.height() - value2Y) / 2;

                canvas.drawText(text2, indicatorRect.centerX() - (textWidth2 / 2),
                    indicatorRect.top + topHeight + time2Y, dateTextPaint);
                Paint.FontMetricsInt fontMetrics = valueTextPaint.getFontMetricsInt();
                // Vertical centre of the value line: the bubble bottom, less the bottom margin,
                // less half the value text height.
                float baseline = indicatorRect.bottom - topHeight - (textHeight / 2f);
                int bottom = (fontMetrics.bottom - fontMetrics.top);
                int top = fontMetrics.top;

                float textX = indicatorRect.centerX() - (textWidth / 2);
                // Centres the font's top-to-bottom box on that line: with top -38 and bottom 10,
                // textY = centre - 24 + 38, so the box spans centre - 24 to centre + 24.
                float textY = baseline - bottom / 2f - top;
                canvas.drawText(text, textX, textY, valueTextPaint);

                canvas.save();  // 保存画布状态

                // 平移画布
                canvas.translate(textX + textWidth + DensityUtil.dpToPxInt(5),
                    indicatorRect.top + topHeight + time2Y + DensityUtil.dpToPxInt(6) + (textHeight -
                        DensityUtil.dpToPxInt(9)) / 2f);


                canvas.restore();
            }
        }
    }


    /**
     * Only sets the flag; the change shows on the next redraw.
     */
    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
    }

    // 配置方法
    public void setCurveLineBgColor(int curveLineBgColor) {
        this.curveBgColor = curveLineBgColor;
    }

   /**
    * Controls whether onDraw draws the seven dashed vertical lines.
    */
   public void setShowLineV(boolean showLineV) {
    this.showLineV = showLineV;
   }

   /**
    * Appended after the value in the indicator bubble; an empty or absent string leaves just the
    * number.
    */
   public void setUnitStr(String unitStr) {
    this.unitStr = unitStr;
   }

   /**
    * Returns the tight glyph-bounds height rather than the font line height; it reuses the shared
    * textRect, so it is only meant for drawing code on the UI thread.
    */
   public int getTextHeight(Paint paint, String content) {
    textRect.setEmpty();
    paint.getTextBounds(content, 0, content.length(), textRect);
    return textRect.height();
   }
  public float getTextWidth(String valueStr,Paint paint) {
    return TextMeasureUtils.measureWidth(valueStr, paint);
  }
    /**
     * The grid is drawn even without data. updateValueBounds must precede drawCurve and
     * drawIndicator because both map values through getYPosition, and the indicator comes last so
     * it overlays the curve.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制视觉元素
        drawGrid(canvas);                  // 水平网格线
        if(showLineV){
            drawVerticalGrid(canvas);          // 垂直虚线
        }
        if(dataList==null||dataList.size()==0){
            drawNoData(canvas);
            return;
        }

        updateValueBounds();               // 更新取值范围
        drawXAxisLabels(canvas);          // X轴标签
        drawCurve(canvas);                // 曲线和数据点
        drawIndicator(canvas);            // 指示器

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureSize(100, widthMeasureSpec);
        int height = measureSize(100, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * EXACTLY uses the spec size; AT_MOST caps the 100px default at the spec size; UNSPECIFIED
     * uses 100px. For example, wrap_content inside a 400px parent measures 100px.
     */
    public int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        } else {
            result = defaultSize;
        }
        return result;
    }

    /**
     * Drag anchor set on ACTION_DOWN: touchStartX is where the chart's left edge maps under the
     * finger, and touchScale is the finger distance that covers the whole chart width. touchEndX
     * is computed but not read here.
     */
    public float touchStartX ,touchEndX ,touchScale;

    /**
     * Returns false without data so touches pass through. Otherwise every event is consumed, so
     * the view keeps receiving the rest of the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(dataList==null||dataList.size()==0){
            return false;
        }
        final int action = event.getActionMasked();
        float chartWidth = getChartWidth();
        int dataSize = dataList.size();
        boolean isExitOne= dataSize==1?true:false;  // 判断是否单点数据

        // A single item would make size - 1 zero, so a placeholder width of 1 avoids the division.
        final float columnWidth =isExitOne?1:(chartWidth / (dataSize-1));

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                showIndicator = true;
                isTap = true;
                downX = (int) event.getX();
                downY = (int) event.getY();
                // Tested against the bubble from the last draw. Before any bubble is drawn, the
                // rect is all zeros, so a touch anywhere except the origin counts as outside.
                touchOutsideIndicator = downX <indicatorRect.left||downX > indicatorRect.right||downY < indicatorRect.top||downY > indicatorRect.bottom;
                if(isExitOne){
                    selectedIndex = 0;
                }
                // A single item is always index 0, and a touch on the bubble keeps the current
                // selection; both cases only redraw, with no drag anchor set.
                if (isExitOne ||!touchOutsideIndicator) {
                    postInvalidate();
                    break;
                }
                // Fraction of the chart width where the finger landed; the anchor is split around
                // the finger in that proportion, so the touched column stays selected at the start
                // of the drag.
                float centerPointX = (downX - paddingLeft) / chartWidth;

                touchScale = chartWidth * defaultScale;
                touchStartX = downX - touchScale * centerPointX;
                touchEndX = downX + touchScale * (1-centerPointX);

                updateSelectedIndex(chartWidth, dataSize, columnWidth, downX);
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float currentY = event.getY();
                float deltaX = moveX - downX;
                float deltaY = currentY - downY;
                // True only while the finger stays within touchSlop on both axes; once it leaves
                // that box, the gesture is no longer treated as a tap.
                boolean isHorizontalMove = Math.abs(deltaX) <= touchSlop&&Math.abs(deltaY) <= touchSlop;
                if (!isHorizontalMove) {
                    isTap = false;  // 超出阈值，认为不是点击动作
                }

                //指示器点击区域范围内的，不需要跟随选择
                if(touchOutsideIndicator) {
                    if(isExitOne){
                        break;
                    }
                    // Gestures that began on the bubble do not move the selection.
                    updateSelectedIndex(chartWidth, dataSize, columnWidth, moveX);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Gestures that began outside the bubble need no extra work on release; the
                // indicator stays visible at the last selection.
                if(touchOutsideIndicator){
                    break;
                }
                if(isTap) {
                    float upX = event.getX();
                    float upY = event.getY();

                    // 点击在指示器内时暂不处理
                    if(upX>=indicatorRect.left&&upX<=indicatorRect.right) {
                        if (upY >= indicatorRect.top && upY <= indicatorRect.bottom) {
                        }
                    }

                }

        }

         // Returning true claims the whole gesture, including the moves and the release.
         return true;
    }

    /**
     * Decodes the placeholder bitmap on every call and draws nothing if decoding fails. The text
     * is centred in the chart area.
     */
    public void drawNoData(Canvas canvas) {
        String noDataText = getResources().getString(R.string.taldalix_report_no_data);
        Bitmap nodataBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.nn_report_nodata);
        Log.d("devtag","trainCurveView drawNotData: ");
        if (nodataBitmap != null && !nodataBitmap.isRecycled()) {
            Rect bounds = new Rect();
            labelPaint.getTextBounds(noDataText, 0, noDataText.length(), bounds);
            int logoWidth = nodataBitmap.getWidth();
            int logoHeight = nodataBitmap.getHeight();
            // 计算绘制位置（水平居中）
            float x = getWidth() / 2;
            float y = getChartHeight() / 2;
            // 在原来的位置绘制文字
            canvas.drawText(noDataText,x-bounds.width()/2,y+bounds.height()/2,labelPaint);
            // 计算图标绘制位置
            float gravityLogoX = x - bounds.width();
            float gravityLogoY = y - logoHeight / 2;
            // 在新的位置绘制图标
            canvas.drawBitmap(nodataBitmap, gravityLogoX, gravityLogoY, labelPaint);
        }
    }

    // 初始化方法
    public void initPaints() {
        // 网格画笔
        gridPaint = createPaint();
        gridPaint.setStrokeWidth(gridStrokeWidth);
        gridPaint.setColor(gridColor);

        // 标签画笔
        labelPaint = createPaint();
        labelPaint.setColor(labelColor);
        labelPaint.setTextSize(getResources().getDimension(com.fenvatia.haoqing.base.view.R.dimen.textSP10));
        labelPaint.setStyle(Paint.Style.FILL);

        // 虚线画笔
        dashedGridPaint = createPaint();
        dashedGridPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dashedGridPaint.setColor(dashColor);
        // Stroke width and dash lengths here are raw pixels, not dp, so the dashes look finer on
        // denser screens.
        dashedGridPaint.setStrokeWidth(2);
        float[] dash = {10, 10};
        DashPathEffect dashPathEffect = new DashPathEffect(dash, 0);
        dashedGridPaint.setPathEffect(dashPathEffect);

        // 曲线画笔
        curvePaint = createPaint();
        curvePaint.setColor(curveColor);
        curvePaint.setStyle(Paint.Style.STROKE);  // STROKE以支持阴影
        curvePaint.setStrokeCap(Paint.Cap.ROUND); // 设置圆头端点
        curvePaint.setStrokeWidth(DensityUtils.dpToPx(getContext(),3));
        // The shadow is offset 4dp down with a 3dp blur; it needs the software layer set just
        // below to render on the stroked path.
        curvePaint.setShadowLayer(DensityUtils.dpToPx(getContext(),3), 0, DensityUtils.dpToPx(getContext(),4), Color.parseColor("#23000000"));

        // 使用软件图层以支持阴影
        setLayerType(View.LAYER_TYPE_SOFTWARE, curvePaint);
        // 点的外圆画笔
        pointOuterPaint = createPaint();
        pointOuterPaint.setStyle(Paint.Style.FILL);
        pointOuterPaint.setColor(curveColor);

        // 点的内圆画笔
        pointInnerPaint = createPaint();
        pointInnerPaint.setStyle(Paint.Style.FILL);  // 内圈实心
        pointInnerPaint.setColor(Color.WHITE);  // 初始颜色为白色
        fillPaint = createPaint();

        indicatorBgPaint = createPaint();
        indicatorBgPaint.setStyle(Paint.Style.FILL);
        indicatorBgPaint.setColor(Color.WHITE);
        indicatorLinePaint = createPaint();
        indicatorLinePaint.setColor(curveColor);
        // An alpha of 102 out of 255 makes the dashed selection line translucent.
        indicatorLinePaint.setAlpha(102);
        indicatorLinePaint.setStrokeWidth(DensityUtils.dpToPx(getContext(),0.5f));
        indicatorLinePaint.setStyle(Paint.Style.STROKE);
        indicatorLinePaint.setPathEffect(new DashPathEffect(new float[]{DensityUtils.dpToPx(getContext(),3), DensityUtils.dpToPx(getContext(),1.5f)}, 0));
        // This later assignment replaces the white paint above, so drawIndicator fills the bubble
        // with curveColor while the white text paints draw on it.
        indicatorBgPaint = createPaint();
        indicatorBgPaint.setStyle(Paint.Style.FILL);
        indicatorBgPaint.setColor(curveColor);
        whitePaint = createPaint();
        whitePaint.setColor(Color.WHITE);

        indicatorPaint = createPaint();
        indicatorPaint.setColor(getResources().getColor(R.color.taldalix_num_color_40));
        indicatorPaint.setStyle(Paint.Style.FILL);

        dateTextPaint = createPaint();
        dateTextPaint.setTextSize(DensityUtils.spToPx(getContext(),12));
        dateTextPaint.setColor(Color.WHITE);
        valueTextPaint = createPaint();
        valueTextPaint.setTextSize(DensityUtils.spToPx(getContext(),16));
        valueTextPaint.setColor(Color.WHITE);

        // indicatorRect starts empty and is only given a size by drawIndicator; onTouchEvent
        // hit-tests against it.
        indicatorRect = new RectF();
        textRect = new Rect();
        // 初始化列表和路径
        points = new ArrayList<>();
        linePath = new Path();
        fillPath = new Path();
        shadowPath = new Path();
    }

    /**
     * Every paint starts with anti-aliasing and dithering on, so curves and circles draw with
     * smooth edges.
     */
    public Paint createPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        return paint;
    }

    /**
     * Null until setData is called. onDraw and onTouchEvent treat null or empty as no data, and
     * the other draw methods assume those checks have passed.
     */
    public List<TaldalixReportBarBean> dataList;
}
