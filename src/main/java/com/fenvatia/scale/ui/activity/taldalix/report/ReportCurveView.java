/*
 * Draws a line chart of ReportBarBean values: a horizontal grid with optional dashed verticals, a
 * smoothed curve with a gradient fill, labels for the maximum and minimum, date labels on the x
 * axis, and a popup for the point picked by touch. setData scans the list once to record the
 * maximum and minimum values and their indices, which valueToY, the labels and the fill later
 * depend on; the other setters only store values and do not trigger a redraw. onDraw draws the
 * grid, then either the empty state or the axis labels, the curve and the indicator, in that
 * order, rebuilding the paths and the point list on every pass. Touch events set showIndicator and
 * selectedIndex, and the next draw places the popup over that point.
 */
package com.fenvatia.scale.ui.activity.taldalix.report;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.TextMeasure;
import com.fenvatia.scale.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.DensityUtil;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReportCurveView extends View {

    /**
     * The chart area is inset by these on both sides, so point i of n sits at paddingLeft + i *
     * getCharWidth() / (n - 1).
     */
    private final float paddingLeft = DensityUtil2.dpToPx(27);
    private final float paddingRight = DensityUtil2.dpToPx(27);
    /**
     * Space kept below the chart for tick marks and date labels; getCharHight subtracts it from
     * the view height.
     */
    protected float paddingBottom = DensityUtil2.dpToPx(24);
    protected float tickLength = DensityUtil2.dpToPx(3);

    private final float strokeWidth = DensityUtil2.dpToPx(0.75f);
    private final int lineWidth = DensityUtil2.dpToPx(3);

    private final int gridColor;
    private final int thinLineWidth = DensityUtil2.dpToPx(1);
    private final int indicatorColor;

    private Paint gridPaint, textPaint, dashedLinePaint;

    private final int lineColor;
    private final int curveBgEndColor;
    private final int textColor;
    private int curveBgStartColor;
    private Paint curvePaint, fillPaint, dotPaint, dotShadowPaint, indicatorPaint;
    private Paint popupPaint, highlightPaint, highlightDotPaint;

    /**
     * Indices into data of the largest and smallest value, set by setData; drawCurve and
     * drawCurveFill index both data and points with them.
     */
    private int maxIndex, minIndex;
    private final int gridCount = 3;
    /**
     * Six columns give the seven vertical lines, and drawCurve draws a dot on every point only
     * when there are at most columnCount + 1 (seven) points.
     */
    private final int columnCount = 6;

    private Path linePath, fillPath, scratchPath;

    /**
     * Screen positions of the data points, in data order, rebuilt on each drawCurve.
     */
    private List<PointF> points;

    /**
     * topY and bottomY are the pixel band that valueToY maps maxValue and minValue onto.
     */
    private float maxValue, topY, bottomY;
    /**
     * Starts at Integer.MAX_VALUE so the first scanned value is always smaller and replaces it.
     */
    private float minValue = Integer.MAX_VALUE;
    private List<ReportBarBean> data;

    /**
     * Bounds of the popup as last drawn; onTouchEvent hit-tests against it, so until the first
     * indicator draw it is empty and a touch-down anywhere except the origin counts as outside it.
     */
    private RectF indicatorRect;
    private boolean showIndicator;
    private String unitStr;
    private boolean powerMode;
    private Rect textRect;
    private Paint datePaint;
    private Paint valuePaint;
    private boolean showLineV;

    public ReportCurveView(Context context) {
        this(context, null);
    }

    public ReportCurveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public ReportCurveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //使用软件绘制图层
        gridColor = getResources().getColor(R.color.taldalix_num_color_20);
        indicatorColor = getResources().getColor(R.color.taldalix_num_color_20);
        lineColor = getResources().getColor(R.color.taldalix_num_color);
        textColor = getResources().getColor(R.color.taldalix_num_color);
        curveBgStartColor = Color.parseColor("#4C00B3C3");
        curveBgEndColor = getResources().getColor(R.color.transparent);
        showLineV = true;
        // A software layer is needed because the curve and the single-point dot use
        // setShadowLayer, which hardware-accelerated drawing of shapes does not render on older
        // API levels.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        initPaints();
    }

    /**
     * Movement in pixels, on either axis, past which a gesture stops counting as a tap.
     */
    private float touchSlop;

    private int touchDownX, touchDownY;

    /**
     * Set on a touch-down outside the popup and read by updateSelectedIndex on each move.
     */
    private float dragOffsetStart, dragOffsetEnd, dragScale;

    private boolean tapCandidate;

    private int selectedIndex;

    private boolean touchOutsideIndicator;
    /**
     * dragScale becomes half the chart width, so after the down, finger movement is doubled when
     * converted into an index.
     */
    private final float touchRatio = 0.5f;


    private void addPoint(float x, float y) {
        PointF point = new PointF();
        lastPoint = point;
        point.x = x;
        point.y = y;
        points.add(point);
    }

    private PointF lastPoint;

    private void updateCurveBounds() {
        // The curve is confined to the middle third of the chart height, leaving the top and
        // bottom thirds for the popup and the max and min labels.
        topY = getCharHight() * 0.33f;
        bottomY = getCharHight() * 0.67f;
    }


    private void updateSelectedIndex(float charWidth, int count, float step, float x) {
        // 计算当前点击位置对应的索引（考虑触摸时的缩放偏移）
        float adjustedX = x - dragOffsetStart;
        // Maps the finger back to chart x, scaled by charWidth / dragScale. Example: charWidth
        // 600, seven points (step 100), paddingLeft 80, down at 380 gives dragOffsetStart 230; x =
        // 380 gives 350, so index 3, while x = 430 gives 450, so index 4.
        adjustedX = adjustedX / dragScale * charWidth + (step / 2);
        // Adding half a step before the int cast rounds to the nearest point; the cast truncates
        // toward zero, so small negative values also land on 0.
        selectedIndex = (int) (adjustedX / step);

        // Clamps to the data range so a finger beyond either end selects the first or last point.
        if (selectedIndex < 0) {
            selectedIndex = 0;
        }
        if (selectedIndex > count - 1) {
            selectedIndex = count - 1;
        }

        // Requests a redraw so the popup follows the new index.
        postInvalidate();

    }


    private void drawGrid(Canvas canvas) {
        // 绘制底部 x 轴
        canvas.drawLine(0, getCharHight(), getWidth(), getCharHight(), gridPaint);
        //然后绘制 3 个水平网格线
        for (int i = 0; i < 3; i++) {
            // Lines at y 0, h/3 and 2h/3; with the x axis at h these are four evenly spaced lines.
            canvas.drawLine(0, (getCharHight() / 3) * i, getWidth(), (getCharHight() / 3) * i, gridPaint);
        }

    }

    private void drawVerticalLines(Canvas canvas) {
        // 绘制 7 条垂直网格线
        for (int i = 0; i < 7; i++) {
            // Each dashed line runs from the chart bottom to the top at getVerticalLineX(i), i = 0
            // to 6.
            canvas.drawLine(getVerticalLineX(i), getCharHight(), getVerticalLineX(i), 0, dashedLinePaint);
        }
    }

    private void drawPointDot(Canvas canvas, float x, float y) {
        // A line-coloured disc with a smaller white disc on top, which draws as a ring.
        canvas.drawCircle(x, y, DensityUtil2.dpToPx(3.5f), dotShadowPaint);
        canvas.drawCircle(x, y, DensityUtil2.dpToPx(1.5f), dotPaint);
    }

    private void drawCurve(Canvas canvas) {
        int total = data.size();
        if (total == 0) {
            return;
        }

        // The paths and points are reused across draws, so they must be cleared or the shapes
        // would pile up.
        points.clear();
        linePath.reset();
        scratchPath.reset();
        fillPath.reset();

        int width = getWidth();
        boolean drawDotEnabled = total <= columnCount + 1;  //小于等于一定点数时才显示所有点的小圆点

        if (total > 1) {
            float firstY = data.get(0).getValuesF();
            // Horizontal spacing between neighbouring points; total > 1 here, so there is no
            // division by zero.
            float unitW = getCharWidth() / (total - 1);

            float prevX = paddingLeft;
            float prevY = valueToY(firstY);

            linePath.moveTo(prevX, prevY);
            fillPath.moveTo(prevX, prevY);
            addPoint(prevX, prevY);

            for (int i = 1; i < total; i++) {
                float curY = data.get(i).getValuesF();
                float curX = paddingLeft + i * unitW;
                float cy = valueToY(curY);

                // Both control points sit at the horizontal midpoint, one at the previous y and
                // one at the current y, so each point is left and entered horizontally and the
                // segment stays between the two y values. Example: (80,150) to (180,100) uses
                // controls (130,150) and (130,100).
                float cx = prevX + (curX - prevX) / 2f;

                linePath.cubicTo(cx, prevY, cx, cy, curX, cy);
                fillPath.cubicTo(cx, prevY, cx, cy, curX, cy);

                prevX = curX;
                prevY = cy;

                addPoint(curX, prevY);
            }

            curvePaint.setStrokeWidth(DensityUtil2.dpToPx(3));

            // The fill is drawn before the line so the line sits on top, and it needs the points
            // added in the loop above.
            drawCurveFill(canvas);  //绘制曲线覆盖区域背景
            canvas.drawPath(linePath, curvePaint);

            //绘制最大值 数字标识
            float maxY = data.get(maxIndex).getValuesF();
            float maxX = maxIndex * unitW + paddingLeft;
            float maxCy = valueToY(maxY);
            String maxStr;
            // powerMode shows the float value; otherwise the value is truncated to an int.
            if (powerMode) {
                maxStr = String.valueOf(maxY);
            } else {
                maxStr = String.valueOf((int) maxY);
            }

            float maxStrWidth = getTextWidth(maxStr, textPaint);

            // The label is centred on the point, but it is right-aligned to width - paddingLeft if
            // it would pass that edge, or started at paddingLeft if it would begin left of it. Its
            // baseline is 9.5dp above the point, clearing the 3.5dp dot.
            canvas.drawText(maxStr, maxX + maxStrWidth / 2 > (width - paddingLeft) ? (width - paddingLeft) - maxStrWidth : maxX - maxStrWidth / 2 < paddingLeft ? paddingLeft : maxX - maxStrWidth / 2, maxCy - DensityUtil2.dpToPx(3.5f) - DensityUtil2.dpToPx(6), textPaint);

            //绘制最小值 数字标识
            float minY = data.get(minIndex).getValuesF();
            float minX = minIndex * unitW + paddingLeft;
            float minCy = valueToY(minY);
            String minStr;

            if (powerMode) {
                minStr = String.valueOf(minY);
            } else {
                minStr = String.valueOf((int) minY);
            }

            float minStrWidth = getTextWidth(minStr, textPaint);
            // The min label goes below its point with a baseline at minCy + 3.5dp + 4dp + text
            // height, so its top clears the dot; here the left edge is tested before the right.
            float minStrHeight = getTextHeight(textPaint, minStr);

            //最小值绘制在点的下方
            canvas.drawText(minStr, minX - minStrWidth / 2 < paddingLeft ? paddingLeft : minX + minStrWidth / 2 > (width - paddingLeft) ? (width - paddingLeft) - minStrWidth : minX - minStrWidth / 2, DensityUtil2.dpToPx(3.5f) + minCy + DensityUtil2.dpToPx(4) + minStrHeight, textPaint);

            //去除shadowLayer阴影
            dotShadowPaint.clearShadowLayer();

            //当数据点位不超过7个的时候再去绘制所有点的 小圆点
            if (drawDotEnabled) {

                // 绘制所有 点
                for (int i = 0; i < total; i++) {
                    // Each dot uses the same x and y formulas as the curve, so dots sit exactly on
                    // the path.
                    float y2 = data.get(i).getValuesF();
                    float pdx2 = i * unitW + paddingLeft;
                    float cyp2 = valueToY(y2);

                    drawPointDot(canvas, pdx2, cyp2);
                }
            } else {
                // 仅绘制 最大值 最小值
                drawPointDot(canvas, maxX, maxCy);
                // With more than seven points only the extreme points get dots.
                drawPointDot(canvas, minX, minCy);
            }
        } else {
            // A single point is placed at the centre of the chart area.
            float dx = width / 2f;
            float dy = getCharHight() / 2f;

            // dotShadowPaint is shared across draws, so the multi-point branch clears this shadow
            // again before drawing its dots.
            dotShadowPaint.setShadowLayer(DensityUtil.dip2px(getContext(), 3f), 0f, DensityUtil.dip2px(getContext(), 4f), 0x33000000);
            drawPointDot(canvas, dx, dy);

            String minStr;
            if (powerMode) {
                minStr = String.valueOf(data.get(0).getValuesF());
            } else {
                minStr = String.valueOf((int) data.get(0).getValuesF());
            }

            canvas.drawText(minStr, dx - getTextWidth(minStr, textPaint) / 2f, dy - DensityUtil2.dpToPx(6), textPaint);
        }
    }

    /**
     * 获得图表区域高度
     */
    private float getCharHight() {
        // Height of the chart area; the x axis is drawn at this y.
        return getHeight() - paddingBottom;
    }

    /**
     * 获得图表区域宽度
     */
    private float getCharWidth() {
        // Width between the left and right paddings, the span over which the points are spread.
        return getWidth() - paddingLeft - paddingRight;
    }

    private void drawXAxisLabels(Canvas canvas) {

        float charStartX = paddingLeft;
        float charEndX = getWidth() - paddingRight;
        if (data.size() == 1) {
            // A single label sits at the view centre, under the centred dot.
            drawAxisLabel(canvas, data.get(0).getShowTime(), getWidth() / 2);
        } else if (data.size() <= 5) {

            for (int i = 0; i < data.size(); i++) {
                // With two to five points, each one gets its own showTime label under its x.
                float x = charStartX + (charEndX - charStartX) / (data.size() - 1) * i;
                drawAxisLabel(canvas, data.get(i).getShowTime(), x);
            }
        } else if (data.size() > 5) {

            // With more than five points only the first, middle (index size / 2) and last dates
            // are shown. Example: eight points label indices 0, 4 and 7, and centerX uses the same
            // spacing, so it lines up with point 4.
            Date startDate = data.get(0).getDate();
            Date endDate = data.get(data.size() - 1).getDate();
            Date centerDate = data.get(data.size() / 2).getDate();

            float leftX = charStartX;
            float centerX = charStartX + (charEndX - charStartX) / (data.size() - 1) * (data.size() / 2);
            float rightX = charEndX;
            drawAxisLabel(canvas, DateUtils2.formatDate(startDate, EnumDateFormatter.DATE_MONTH_NUM_1.getFormatter()), leftX);
            drawAxisLabel(canvas, DateUtils2.formatDate(centerDate, EnumDateFormatter.DATE_MONTH_NUM_1.getFormatter()), centerX);
            drawAxisLabel(canvas, DateUtils2.formatDate(endDate, EnumDateFormatter.DATE_MONTH_NUM_1.getFormatter()), rightX);
        }
    }

    private void drawAxisLabel(Canvas canvas, String date, float x) {

        // A short tick rises from the x axis; the text is centred on x with its baseline below the
        // tick by its own height plus 5dp.
        canvas.drawLine(x, getCharHight(), x, getCharHight() - tickLength, gridPaint);
        Rect bounds = new Rect();
        textPaint.getTextBounds(date, 0, date.length(), bounds);
        canvas.drawText(date, x - bounds.width() / 2, getCharHight() + tickLength + bounds.height() + DensityUtil2.dpToPx(5), textPaint);
    }

    /**
     * 绘制曲线覆盖区域
     */
    private void drawCurveFill(Canvas canvas) {
        // Finishes fillPath, which drawCurve built along the curve, and fills it with a vertical
        // gradient. The gradient runs from the max point's y (the highest point on screen) down to
        // the chart bottom, from curveBgStartColor to curveBgEndColor, and CLAMP keeps the end
        // colours beyond that span.
        fillPaint.setMaskFilter(null);
        fillPaint.setColor(curveBgStartColor);
        // The paint alpha of 100 out of 255 also fades the shader's colours.
        fillPaint.setAlpha(100);

        PointF right = points.get(points.size() - 1);
        PointF left = points.get(0);
        PointF maxPoint = points.get(maxIndex);
        LinearGradient lg = new LinearGradient(maxPoint.x, maxPoint.y, maxPoint.x, getCharHight(), curveBgStartColor, curveBgEndColor, Shader.TileMode.CLAMP);
        fillPaint.setShader(lg);
        fillPaint.setStyle(Paint.Style.FILL);
        // Drops from the last point to the x axis, runs back under the first point and closes, so
        // the area between the curve and the axis is filled.
        fillPath.lineTo(right.x, getCharHight());
        fillPath.lineTo(left.x, getCharHight());
        fillPath.close();
        canvas.drawPath(fillPath, fillPaint);
    }

    private void drawIndicator(Canvas canvas) {

        // showIndicator is set by a touch-down or by setShowIndicator.
        if (!showIndicator) {
            return;
        }

        int width = getWidth();
        int height = getHeight();
        int size = data.size();

        // selectedIndex can be left over from a longer list passed earlier; this skips the popup
        // when it is out of range.
        if (selectedIndex >= size) {
            return;
        }

        float shadowRadius = 0;
        float xStart;
        if (size == 1) {
            // Matches the centred dot drawn for a single point.
            xStart = width / 2f;
        } else {
            float unitX = getCharWidth() / (size - 1);
            xStart = selectedIndex * unitX + paddingLeft;
        }

//        #region 气泡宽高
        float popupWidth = DensityUtil2.dpToPx(90);

        //气泡距离左侧距离不变
        float left = xStart - popupWidth / 2f;
        // The 90dp popup is centred on the point, then shifted to stay inside the view. Example:
        // width 1080, popup 270 and xStart 1000 give right 1135, clamped to right 1080 and left
        // 810.
        float right = left + popupWidth;

        if (left < 0) {
            left = 0;
            right = left + popupWidth;
        }

        if (right > width) {
            right = width;
            left = right - popupWidth;
        }

        int paddingTop = 0;
        float popupHight = DensityUtil2.dpToPx(45);
        int popupRadius = DensityUtil2.dpToPx(5);

        // Keeps the popup bounds so onTouchEvent can tell taps on the popup from taps on the
        // chart.
        indicatorRect.setEmpty();
        indicatorRect.left = left;
        indicatorRect.top = paddingTop + shadowRadius;
        indicatorRect.right = right;
        indicatorRect.bottom = paddingTop + popupHight;

        canvas.drawRoundRect(indicatorRect, popupRadius, popupRadius, popupPaint);
//        #endregion 气泡宽高

        canvas.drawLine(xStart, indicatorRect.bottom, xStart, getCharHight(), indicatorPaint);

        float cy = 0;
        // The value goes through valueToY, so the highlight lands on the same y as the curve.
        float value = data.get(selectedIndex).getValuesF();

        cy = valueToY(value);
        // A 7.5dp halo drawn under the normal dot marks the selected point.
        int dotHalfRadius = DensityUtil2.dpToPx(7.5f);
        canvas.drawCircle(xStart, cy, dotHalfRadius, highlightDotPaint);

        drawPointDot(canvas, xStart, cy);


        String valStr = "";

        if (powerMode) {
            valStr = String.valueOf(data.get(selectedIndex).getValuesF());
        } else {
            valStr = String.valueOf((int) data.get(selectedIndex).getValuesF());
        }

        // The unit follows a space; when unitStr is empty the value still ends with that space.
        valStr += " " + (StringUtils.isNotEmpty(unitStr) ? unitStr : "");

        String dateStr = DateUtils2.formatByEnum(data.get(selectedIndex).getDate(), EnumDateFormatter.DATE_DOT_YEAR);

        int valueHeight = getTextHeight(valuePaint, valStr);
        float valueWidth = getTextWidth(valStr, valuePaint);
        int dateHeight = getTextHeight(datePaint, dateStr);
        float dateWidth = getTextWidth(dateStr, datePaint);
        // The date, the value and a 6dp gap form the content block; infoTopPadding splits the
        // leftover popup height equally above and below it.
        float contentHeight = valueHeight + dateHeight + DensityUtil2.dpToPx(6);

        float infoTopPadding = (indicatorRect.height() - contentHeight) / 2;
        // getTextBounds heights are measured from the glyphs, so the date baseline is its top
        // padding plus its own height.
        float dateTop = indicatorRect.top + infoTopPadding + dateHeight;
        canvas.drawText(dateStr, indicatorRect.centerX() - dateWidth / 2, dateTop, datePaint);


        Paint.FontMetricsInt metricsInt = valuePaint.getFontMetricsInt();
        float valueBottom = indicatorRect.bottom - infoTopPadding - valueHeight / 2f;
        // Uses the font metrics to centre the value text vertically on a point half its height
        // above the bottom padding.
        float textCenterVertical = valueBottom - (metricsInt.bottom - metricsInt.top) / 2f - metricsInt.top;
        canvas.drawText(valStr, indicatorRect.centerX() - valueWidth / 2, textCenterVertical, valuePaint);

        float triangleLeft = indicatorRect.centerX() - valueWidth / 2 + valueWidth + DensityUtil2.dpToPx(5);
        float triangleTop = dateTop + DensityUtil2.dpToPx(6) + (valueHeight - DensityUtil2.dpToPx(9)) / 2f;
        canvas.save();
        canvas.translate(triangleLeft, triangleTop);
        canvas.restore();
    }

    private float getVerticalLineX(int index) {
        // Index 0 gives paddingLeft and index 6 gives width - paddingRight.
        return paddingLeft + (getCharWidth() / (columnCount)) * index;
    }

    private float valueToY(float value) {
        // With every value equal, max equals min and the division below would divide by zero;
        // instead a flat line is drawn at half the chart height.
        if (maxValue == minValue) {
            return getCharHight() / 2f;
        }

        // Linear map with minValue at bottomY and maxValue at topY. Example: chart height 300
        // gives topY 99 and bottomY 201; for a range 50 to 70, value 60 gives 201 - 102 / 20 * 10
        // = 150.
        return bottomY - (bottomY - topY) / (maxValue - minValue) * (value - minValue);
    }

    protected void drawNoData(Canvas canvas) {
        String notDataStr = getResources().getString(R.string.taldalix_report_no_data);
        // The bitmap is decoded on every draw; if decoding fails, nothing is drawn, not even the
        // text.
        Bitmap data_xian = BitmapFactory.decodeResource(this.getResources(), R.drawable.tw_report_nodata);
        Log.d("jdoe", "trainCurveView drawNotData: ");
        if (data_xian == null || data_xian.isRecycled()) {
            return;
        }

        Rect bounds = new Rect();
        textPaint.getTextBounds(notDataStr, 0, notDataStr.length(), bounds);
        int tempW = data_xian.getWidth();
        int tempH = data_xian.getHeight();

        float dx = getWidth() / 2;
        float dy = getCharHight() / 2f;
        // The text is centred on the middle of the chart area, and the bitmap is placed by the
        // text width and centred on the same y.
        canvas.drawText(notDataStr, dx - bounds.width() / 2, dy + bounds.height() / 2, textPaint);
        canvas.drawBitmap(data_xian, dx - bounds.width(), dy - tempH / 2, textPaint);
    }

    /**
     * Reuses the shared textRect, so the result is only valid until the next call; the height
     * follows the glyphs actually in the text.
     */
    public int getTextHeight(Paint paint, String text) {
        textRect.setEmpty();
        paint.getTextBounds(text, 0, text.length(), textRect);
        return textRect.height();
    }

    public float getTextWidth(String text, Paint paint) {
        return TextMeasure.measureTextWidth(text, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The grid and the optional verticals are drawn even when there is no data.
        super.onDraw(canvas);

        // 绘制固定内容
        drawGrid(canvas);

        if (showLineV) {
            drawVerticalLines(canvas);
        }

        if (data == null || data.size() == 0) {
            //绘制没有数据时的数据
            drawNoData(canvas);
        } else {
            // Must run before drawCurve and drawIndicator, because valueToY reads topY and
            // bottomY.
            updateCurveBounds();
            // 绘制横坐标轴
            drawXAxisLabels(canvas);
            // 绘制曲线和点
            drawCurve(canvas);

            //绘制当前选中的指示
            drawIndicator(canvas);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Falls back to 100px in each dimension when the parent does not fix the size.
        int widthResult = measureSize(100, widthMeasureSpec);
        int heightResult = measureSize(100, heightMeasureSpec);
        setMeasuredDimension(widthResult, heightResult);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data, touches are not consumed and pass to the parent; otherwise every event is
        // consumed.
        if (data == null || data.size() == 0) {
            return false;
        }

        int action = event.getActionMasked();
        float charWidth = getCharWidth();
        int count = data.size();
        boolean singlePoint = count == 1;
        // For a single point, step is set to 1 so no division by zero happens; the index is fixed
        // at 0 anyway.
        float step = singlePoint ? 1f : charWidth / (count - 1);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                showIndicator = true;
                tapCandidate = true;
                touchDownX = (int) event.getX();
                touchDownY = (int) event.getY();
                // Hit-tests the touch-down against the popup as last drawn.
                touchOutsideIndicator = !(touchDownX >= indicatorRect.left && touchDownX <= indicatorRect.right && touchDownY >= indicatorRect.top && touchDownY <= indicatorRect.bottom);
                if (singlePoint) {
                    selectedIndex = 0;
                }
                // A down on the popup, or with a single point, only redraws and keeps the current
                // selection.
                if (singlePoint || !touchOutsideIndicator) {
                    postInvalidate();
                    break;
                }
                // centerRatio is the down position as a fraction of the chart width; the offsets
                // make the down point map to its own chart position, and further motion is scaled
                // by charWidth / dragScale.
                float centerRatio = (touchDownX - paddingLeft) / charWidth;
                dragScale = charWidth * touchRatio;
                dragOffsetStart = touchDownX - (dragScale * centerRatio);
                dragOffsetEnd = touchDownX + (dragScale * (1f - centerRatio));
                updateSelectedIndex(charWidth, count, step, touchDownX);
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float currentY = event.getY();
                float deltaX = currentX - touchDownX;
                float deltaY = currentY - touchDownY;
                // Once the finger moves farther than touchSlop on either axis, the gesture is no
                // longer a tap.
                if (Math.abs(deltaX) > touchSlop || Math.abs(deltaY) > touchSlop) {
                    tapCandidate = false;
                }

                // A drag that starts on the popup never changes the selection.
                if (!touchOutsideIndicator) {
                    break;
                }

                if (singlePoint) {
                    break;
                }
                //>1 的时候绘制
                updateSelectedIndex(charWidth, count, step, currentX);
                break;
            case MotionEvent.ACTION_UP:
                if (!touchOutsideIndicator && tapCandidate && event.getX() >= indicatorRect.left && event.getX() <= indicatorRect.right && event.getY() >= indicatorRect.top && event.getY() <= indicatorRect.bottom) {
                }
                break;
        }

        return true;
    }

    public void initPaints() {

        // 网格线画笔
        gridPaint = newPaint();
        gridPaint.setStrokeWidth(strokeWidth);
        gridPaint.setColor(gridColor);

        // 文本画笔
        textPaint = newPaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(getResources().getDimension(R.dimen.textSP10));
        textPaint.setStyle(Paint.Style.FILL);

        dashedLinePaint = newPaint();
        dashedLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dashedLinePaint.setColor(indicatorColor);
        dashedLinePaint.setStrokeWidth(2); // 设置线条宽度
        // The dash pattern is 10px on and 10px off, in raw pixels rather than dp.
        PathEffect effects = new DashPathEffect(new float[]{10, 10}, 0); // 10是线段长度，10是间隔
        dashedLinePaint.setPathEffect(effects);

        // 曲线画笔
        curvePaint = newPaint();
        curvePaint.setColor(lineColor);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeCap(Paint.Cap.ROUND); // 设置线理一端点 圆角
        curvePaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 3));
        // A soft shadow 4dp below the curve, which renders only because of the software layer.
        curvePaint.setShadowLayer(DensityUtil.dip2px(getContext(), 3f), 0f, DensityUtil.dip2px(getContext(), 4f), 0x23000000);
        setLayerType(View.LAYER_TYPE_SOFTWARE, curvePaint);

        // 数据点画笔
        dotShadowPaint = newPaint();
        dotShadowPaint.setStyle(Paint.Style.FILL);
        dotShadowPaint.setColor(lineColor);

        dotPaint = newPaint();
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.WHITE);

        // 填充画笔
        fillPaint = newPaint();

        popupPaint = newPaint();
        popupPaint.setStyle(Paint.Style.FILL);
        popupPaint.setColor(Color.WHITE);

        indicatorPaint = newPaint();
        indicatorPaint.setColor(lineColor); // 虚线颜色
        indicatorPaint.setAlpha(102); //40%不透明
        indicatorPaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 0.5f));
        indicatorPaint.setStyle(Paint.Style.STROKE);
        PathEffect pathEffect = new DashPathEffect(new float[]{DensityUtil.dip2px(getContext(), 3), DensityUtil.dip2px(getContext(), 1.5f)}, 0);
        indicatorPaint.setPathEffect(pathEffect);

        // The popup is filled with lineColor; this instance is the popupPaint that drawIndicator
        // uses.
        popupPaint = newPaint();
        popupPaint.setStyle(Paint.Style.FILL);
        popupPaint.setColor(lineColor);

        //选中点按下的大圆点
        highlightPaint = newPaint();
        highlightPaint.setColor(Color.WHITE);

        highlightDotPaint = newPaint();
        // Fill for the halo around the selected point.
        highlightDotPaint.setColor(getResources().getColor(R.color.taldalix_num_color_40));
        highlightDotPaint.setStyle(Paint.Style.FILL);

        datePaint = newPaint();
        datePaint.setTextSize(DensityUtil.sp2px(getContext(), 12));
        datePaint.setColor(Color.WHITE);

        valuePaint = newPaint();
        valuePaint.setTextSize(DensityUtil.sp2px(getContext(), 16));
        valuePaint.setColor(Color.WHITE);

        // Shared objects reused by every draw and touch; they are created here, in the
        // constructor, before any draw.
        indicatorRect = new RectF();
        textRect = new Rect();
        points = new ArrayList<>();
        linePath = new Path();
        fillPath = new Path();
        scratchPath = new Path();
    }

    public int measureSize(int defaultSize, int measureSpec) {
        // 非 EXACTLY 模式下使用默认尺寸（AT_MOST 时不超过给定尺寸）
        int result = defaultSize;
        // UNSPECIFIED uses the default size, AT_MOST uses the smaller of the default and the
        // limit, and EXACTLY uses the given size.
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = defaultSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(defaultSize, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    public Paint newPaint() {
        Paint paint = new Paint();
        // Every paint starts with anti-aliasing and dithering on.
        paint.setAntiAlias(true);
        paint.setDither(true);
        return paint;
    }

    public void setCurveLineBgColor(int color) {
        // Start colour of the fill gradient; it takes effect on the next redraw.
        this.curveBgStartColor = color;
    }

    public void setData(List<ReportBarBean> data) {
        // Keeps the caller's list itself, so later changes to it show up in drawing but not in the
        // stored max and min.
        this.data = data;
        this.maxValue = 0f;
        this.maxIndex = 0; // 最大值的索引

        this.minIndex = 0; // 最小值的索引
        this.minValue = Integer.MAX_VALUE;

        if (data == null) {
            postInvalidate();
            return;
        } else {
            Log.d("jdoe", "trainCurveView setData: " + data);
        }

        for (int i = 0; i < data.size(); i++)

        {
            // The >= comparison keeps the last index of the maximum, and < keeps the first index
            // of the minimum. Example: values 5, 8, 8, 3, 3 give maxIndex 2 and minIndex 3.
            if (data.get(i).getValuesF() >= maxValue) {
                maxIndex = i; // 更新最大值的索引
            }
            if (data.get(i).getValuesF() < minValue) {
                minIndex = i; // 更新最小值的索引
            }
            maxValue = data.get(i).getValuesF() >= maxValue ? data.get(i).getValuesF() : maxValue;
            minValue = data.get(i).getValuesF() < minValue ? data.get(i).getValuesF() : minValue;
        }

        postInvalidate();
    }

    public void setPower(boolean powerMode) {
        // Chooses float rather than int text for the labels; it does not redraw.
        this.powerMode = powerMode;
    }

    public void setShowIndicator(boolean showIndicator) {
        // Lets the caller show or hide the popup without touch; it does not redraw.
        this.showIndicator = showIndicator;
    }

    public void setShowLineV(boolean show) {
        // Toggles the dashed vertical lines; it does not redraw.
        this.showLineV = show;
    }

    public void setUnitStr(String unitStr) {
        this.unitStr = unitStr;
    }


}
