/*
 * Draws a line chart of the values in a list of ReportBarBean. setData stores the list, finds its
 * largest value, its smallest value and the index of the largest, then posts a redraw. Each onDraw
 * paints the grid and the unit with the first-to-last change in the top-right corner. It then
 * draws either a no-data picture, when the list is null or empty, or the date labels, the smoothed
 * curve with its gradient fill, and a centered dot when exactly one value exists. computePoints,
 * buildCurvePath and drawCurveFill form a chain in which each calls the next, and they rely on the
 * max, min and maxIndex from setData matching the current list.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.view.reportCurve;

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
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvatia.haoqing.cydetor.R;
import com.fenvatia.haoqing.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.date.DateUtils2;
import app.date.DensityUtils;
import app.date.NumberUtils;

import app.util7.FontCache;
import app.util7.UserInfoUtil;

public class TrainReportCurveView extends View {

    public final int gridColor;
    public final int textColor;
    public final int curveColor;
    public final int gradientStart;
    public final int gradientEnd;
    public final int pointColor;
    public final int shadowColor;

    /**
     * Field initializers run after the super constructor, so getContext() is already set here;
     * each dp size is converted to pixels once per instance.
     */
    public final float paddingLeft = DensityUtils.dpToPx(getContext(), 22);
    public final float paddingRight = DensityUtils.dpToPx(getContext(), 21);
    public float paddingBottom = DensityUtils.dpToPx(getContext(), 36);
    public float tickLength = DensityUtils.dpToPx(getContext(), 3);
    public final float strokeWidth1 = DensityUtils.dpToPx(getContext(), 1);
    /**
     * Used both as the dot radius and as its stroke width, and halved with integer division for
     * the inner white dot.
     */
    public final int pointRadius = DensityUtils.dpToPx(getContext(), 3);
    public Paint linePaint;
    public Paint textPaint;
    public Paint valuePaint;
    public Paint pointPaint = null;
    public Paint gridPaint;
    public Paint fillPaint = null;
    public Path curvePath = null;
    public Path fillPath = null;
    /**
     * Refilled from scratch by computePoints on every draw, so it always holds one point per value
     * in reportBars.
     */
    public List<PointF> points = null;
    public PointF currentPoint = null;
    public float maxValue;
    /**
     * Sentinel so the first value always replaces it; setData resets it before each scan.
     */
    public float minValue = 999999;
    /**
     * Index of the first largest value; drawCurveFill starts its gradient at this point, so it
     * must be valid for the current list.
     */
    public int maxIndex;

    public TrainReportCurveView(Context context) {
        this(context, null);
    }

    public TrainReportCurveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrainReportCurveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gridColor = getResources().getColor(R.color.train_bg_gary);
        textColor = getResources().getColor(com.fenvatia.haoqing.base.view.R.color.black_50);
        curveColor = getResources().getColor(R.color.train_report_weight_line_color);
        // ARGB color strings parsed once; the fill fades from gradientStart at the peak to
        // gradientEnd at the baseline.
        gradientStart = Color.parseColor("#4C3795F4");
        gradientEnd = Color.parseColor("#193795F4");
        pointColor = getResources().getColor(R.color.train_report_weight_line_color);
        shadowColor = Color.parseColor("#7f3795F4");

        // The software layer is kept so the shadow layer set on pointPaint is rendered around the
        // drawn circles.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Must run before the first draw, since it also creates the points list that computePoints
        // clears.
        initPaints();
    }

    public final void initPaints() {
        points = new ArrayList<>();
        // 坐标线，横向刻度线，
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(strokeWidth1);
        linePaint.setColor(gridColor);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(getResources().getDimension(com.fenvatia.haoqing.base.view.R.dimen.textSP10));
        textPaint.setStyle(Paint.Style.FILL);

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setColor(curveColor);
        valuePaint.setTypeface(FontCache.getBoldTypeface(getContext()));
        valuePaint.setTextSize(getResources().getDimension(com.fenvatia.haoqing.base.view.R.dimen.textSP20));
        valuePaint.setStyle(Paint.Style.FILL);

        gridPaint = new Paint();
        gridPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        gridPaint.setColor(gridColor);
        gridPaint.setStrokeWidth(2);
        gridPaint.setAntiAlias(true);
        // Dash and gap lengths are raw pixels, not dp, so the dash pattern looks denser on
        // high-density screens.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{10f, 10f}, 0f);
        gridPaint.setPathEffect(dashPathEffect);


        fillPaint = new Paint();
        // This paint is reused for both the gradient area and the curve stroke; drawCurveFill
        // switches its style, shader and width each time.
        fillPaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 2.5f));
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setColor(curveColor);
        fillPaint.setAntiAlias(true);


        pointPaint = new Paint();
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeWidth(pointRadius);
        pointPaint.setColor(pointColor);

    }

    /**
     * Returns the spec size under EXACTLY, the smaller of default and spec under AT_MOST, and the
     * default for UNSPECIFIED; e.g. AT_MOST 60 with default 100 gives 60.
     */
    public int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }
        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画网格
        drawGrid(canvas);

        // Grid, unit and delta are drawn even with no data, so the empty state still shows axes
        // and a "0" change.
        drawUnitAndDelta(canvas);

        if (reportBars == null || reportBars.size() == 0) {
            drawNoData(canvas);
            return;
        }
        drawXLabels(canvas);
        // Besides computing points this also draws the fill and the curve through buildCurvePath
        // and drawCurveFill.
        computePoints(canvas);
        drawEndPoint(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size from super.onMeasure is replaced; 100 px is used when the parent does not fix
        // the size.
        setMeasuredDimension(measureSize(100, widthMeasureSpec), measureSize(100, heightMeasureSpec));
    }

    private float getCharWidth() {
        // Horizontal span from the first point at paddingLeft to the last at width minus
        // paddingRight.
        return getWidth() - paddingLeft - paddingRight;
    }


    /**
     * Y轴坐标值绘制区域高度（上下两边预留1/5画布空白，三根横向虚线之间），需要和计算数值y轴坐标实现保持同步性
     */
    private float getCurveLineHeight() {
        // With a chart height of 300 px this gives 300/5*3*0.8 = 144 px for the full min-to-max
        // range.
        return getCharHight() / 5 * 3 * 0.8f;
    }

    /**
     * @return 获取Y轴 绘制区域的y值坐标
     */
    private float getBottomY() {
        // Baseline of the plot; equals getCharHight because the plot area starts at the top of the
        // view.
        return getHeight() - paddingBottom;
    }

    /**
     * @return Y轴坐标值绘制区域高度 应该展示多高 1/5画布空白
     */
    private float getCharHight() {
        return getHeight() - paddingBottom;
    }

    /**
     * 根据数据计算各点坐标，并绘制曲线
     */
    public final void computePoints(final Canvas canvas) {
        Log.d("dana", "drawCurve height = " + getHeight() + " chartHeight = " + getCharHight());
        points.clear();
        int lenght = reportBars.size();
        float maxAndMinDistance = (maxValue - minValue);
        // When every value is equal the range is forced to 1 to avoid dividing by zero, and all
        // points then sit at the minimum level.
        if (maxAndMinDistance == 0) {
            maxAndMinDistance = 1;
        }
        float maxAndMinDistanceItemPx = getCurveLineHeight() / maxAndMinDistance;
        // With 5 values and a width of 800 px between paddings, deltaX is 200 and the points fall
        // at paddingLeft, +200, ... +800; a single value divides by 1 instead of 0.
        float deltaX = getCharWidth() / (lenght - 1 == 0 ? 1 : lenght - 1);

        for (int i = 0; i < reportBars.size(); i++) {
            currentPoint = new PointF();
            float valueF = reportBars.get(i).getValuesF();
            float val = (float) valueF;
            // Minimum values sit a quarter of the chart height above the baseline; with height
            // 300, min at y 225 and max at 225 - 144 = 81.
            float weightValAndMinDistance = getBottomY() - ((val - minValue) * maxAndMinDistanceItemPx + getCharHight() / 4);
            Log.d("dana", "drawCurve mMaxValue = " + maxValue + " mMinValue = " + minValue
                    + " maxAndMinDistanceItemPx = " + maxAndMinDistanceItemPx + " val = " + val + " weightValAndMinDistance " + weightValAndMinDistance);

            currentPoint.x = paddingLeft + i * deltaX;
            currentPoint.y = weightValAndMinDistance;

            points.add(currentPoint);
        }
        buildCurvePath(canvas);
    }


    public final void buildCurvePath(Canvas canvas) {
        // Guards against an empty list, though onDraw only reaches here when reportBars has
        // values.
        if (points.size() <= 0) {
            return;
        }
        curvePath = new Path();
        fillPath = new Path();
        int lenght = points.size();

        // Flag so moveTo is issued only once, at the first point, before any segment is added.
        int firstMoveX = 0;
        for (int i = 0; i < lenght; i++) {
            PointF point = (PointF) points.get(i);
            int j = i + 1;
            if (j < lenght) {
                PointF nextPoint = (PointF) points.get(j);
                if (firstMoveX == 0) {//为贝塞尔曲线 第一次moveTo
                    fillPath.moveTo(point.x, point.y);
                    curvePath.moveTo(point.x, point.y);
                    firstMoveX = 1;
                }
                // Truncated to an int, and halved below with integer division, so control points
                // land on whole pixels.
                int differenceX = (int) (nextPoint.x - point.x);
                if (nextPoint.y != point.y) {// y值不同时用三次贝塞尔曲线连接，相同时直接连线
                    // Both control points share the horizontal midpoint, one at each end's height,
                    // giving an S-shaped segment that is flat at every data point.
                    fillPath.cubicTo(point.x + differenceX / 2, point.y, point.x + differenceX / 2, nextPoint.y, nextPoint.x, nextPoint.y);
                    curvePath.cubicTo(point.x + differenceX / 2, point.y, point.x + differenceX / 2, nextPoint.y, nextPoint.x, nextPoint.y);
                } else {
                    // Equal heights need no curve, so a straight segment keeps the flat run exact.
                    fillPath.lineTo(nextPoint.x, nextPoint.y);
                    curvePath.lineTo((float) nextPoint.x, (float) nextPoint.y);
                }
            }
        }

        drawCurveFill(canvas);
    }

    /**
     * 绘制：
     * 1 填充区域。
     * 2 曲线
     */
    public final void drawCurveFill(final Canvas canvas) {
        // Cleared so that any mask filter left on the reused paint does not blur the fill.
        fillPaint.setMaskFilter(null);
        fillPaint.setColor(gradientStart);
        // Reads index 0 and the last index, so at least one point is required.
        PointF lastPoint = (PointF) points.get(points.size() - 1);
        PointF firstPoint = (PointF) points.get(0);
        // The gradient runs vertically from the peak point's height down to the baseline, so the
        // strongest tint starts at the highest value.
        PointF maxPoint = (PointF) points.get(maxIndex);

        //竖向
        LinearGradient cardGradient = new LinearGradient(maxPoint.x, maxPoint.y, maxPoint.x, getBottomY(),
                gradientStart, gradientEnd, Shader.TileMode.CLAMP);
        //     draw gradient rect
        fillPaint.setShader(cardGradient);
        fillPaint.setStyle(Paint.Style.FILL);

        // 最后一跟线 + 直到画板低部   在加上   画板低部 + 第一个点，连成一个闭合区域
        fillPath.lineTo(lastPoint.x, getCharHight());
        // Together with the line above, the path drops from the last point to the baseline and
        // runs back under the first point, and close() returns it to the first point.
        fillPath.lineTo(firstPoint.x, getCharHight());
        fillPath.close();
        canvas.drawPath(fillPath, fillPaint);
        // Shader removed so the curve stroke below is drawn in one solid color.
        fillPaint.setShader(null);

        //最后画线
        fillPaint.setColor(curveColor);
        fillPaint.setStyle(Paint.Style.STROKE);
        // The 3 dp width replaces the 2.5 dp set in initPaints and stays on the paint until the
        // next draw resets it.
        fillPaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 3));
        // Drawn after the fill so the line sits on top of the shaded area.
        canvas.drawPath(curvePath, fillPaint);

    }

    /**
     * 只有一个数据点时，在图表中间绘制该点
     */
    public final void drawEndPoint(final Canvas canvas) {
        //外圈
        if (points.size() > 0 && points.size() == 1) {
            PointF lastPoint = points.get(0);

            // All pointPaint settings are set again on every draw because the previous draw left
            // it as a white fill.
            pointPaint.setShadowLayer(10, 0, 3, shadowColor);
            pointPaint.setStyle(Paint.Style.STROKE);
            pointPaint.setStrokeWidth(pointRadius);
            pointPaint.setColor(pointColor);
            // Placed at the center x and at the level of the top of the value range; with height
            // 300 that is 300 - (144 + 75) = 81.
            PointF pointF = new PointF(getWidth() / 2.0f, getBottomY() - (getCurveLineHeight() + getCharHight() / 4));
            canvas.drawCircle(pointF.x, pointF.y, pointRadius, pointPaint);

            // Shadow removed before the inner dot so only the outer ring casts it.
            pointPaint.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
            pointPaint.setColor(Color.WHITE);
            pointPaint.setStrokeWidth(pointRadius / 2);
            pointPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(pointF.x, pointF.y, pointRadius / 2, pointPaint);
        }
    }


    /**
     * Read directly during drawing; null or empty selects the no-data picture.
     */
    public List<ReportBarBean> reportBars;

    public void setData(final List<ReportBarBean> reportBarBeanList) {
        // Only the reference is kept, and max, min and maxIndex are computed only here, so a later
        // change to the list is drawn with stale bounds until setData is called again.
        this.reportBars = reportBarBeanList;

        maxValue = 0;
        minValue = 999999;
        maxIndex = 0;

        // A null list still triggers a redraw so the no-data picture replaces the old chart.
        if (reportBarBeanList == null) {
            postInvalidate();
            return;
        }
        Log.d("dana", "trainCurveView setData: " + reportBarBeanList);

        for (int i = 0; i < reportBarBeanList.size(); i++) {
            // Only a strictly larger value moves maxIndex, so ties keep the first index; since
            // maxValue starts at 0, a list of values no greater than 0 leaves maxIndex at 0.
            if (reportBarBeanList.get(i).getValuesF() > maxValue) {
                maxIndex = i;
            }
            maxValue = reportBarBeanList.get(i).getValuesF() > maxValue ? reportBarBeanList.get(i).getValuesF() : maxValue;
            minValue = reportBarBeanList.get(i).getValuesF() < minValue ? reportBarBeanList.get(i).getValuesF() : minValue;
        }
        // postInvalidate lets setData be called from a non-UI thread.
        postInvalidate();
    }

    /**
     * 绘制网格
     */
    public final void drawGrid(Canvas canvas) {

        // Solid baseline, with the dashed lines below at fifths of the chart height; at height 300
        // they sit at 60, 120, 180 and 240.
        canvas.drawLine(0, getBottomY(), getWidth(), getBottomY(), linePaint);

        canvas.drawLine(0, getCharHight() / 5 * 1, getWidth(), getCharHight() / 5 * 1, gridPaint);
        canvas.drawLine(0, getCharHight() / 5 * 2, getWidth(), getCharHight() / 5 * 2, gridPaint);
        canvas.drawLine(0, getCharHight() / 5 * 3, getWidth(), getCharHight() / 5 * 3, gridPaint);
        canvas.drawLine(0, getCharHight() / 5 * 4, getWidth(), getCharHight() / 5 * 4, gridPaint);
    }

    public final void drawXLabels(Canvas canvas) {
        // One value gets a centered label matching the centered dot; two values use their show
        // time at both ends.
        if (reportBars.size() == 1) {
            drawXLabel(canvas, reportBars.get(0).getShowTime(), getWidth() / 2);
        } else if (reportBars.size() == 2) {
            drawXLabel(canvas, reportBars.get(0).getShowTime(), paddingLeft);
            drawXLabel(canvas, reportBars.get(1).getShowTime(), getWidth() - paddingRight);
        } else if (reportBars.size() > 2) {
            // With more than two values only the first and last dates are shown, under the first
            // and last points.
            Date date = reportBars.get(0).getDate();
            Date endDate = reportBars.get(reportBars.size() - 1).getDate();
            drawXLabel(canvas, DateUtils2.formatWithPattern(date, EnumDateFormatter.DATE_MONTH_NUM_1.getFormatter()), paddingLeft);
            drawXLabel(canvas, DateUtils2.formatWithPattern(endDate, EnumDateFormatter.DATE_MONTH_NUM_1.getFormatter()), getWidth() - paddingRight);
        }
    }

    public final void drawXLabel(final Canvas canvas, final String text, final float baseX) {
        // Tick mark below the baseline at the label's x.
        canvas.drawLine(baseX, getBottomY(), baseX, getBottomY() + tickLength, linePaint);

        Rect textRect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textRect);
        // Text is centered on baseX, with its baseline one text height plus 5 dp below the tick.
        canvas.drawText(text, baseX - textRect.width() / 2, getBottomY() + tickLength + textRect.height() + DensityUtils.dpToPx(getContext(), 5),
                textPaint);
    }

    /**
     * 绘制 没数据时的：绘制中间的 没数据
     */
    public void drawNoData(Canvas canvas) {
        String noDataStr = getResources().getString(R.string.train_report_no_data);
        // The bitmap is decoded again on every no-data draw.
        Bitmap sportNoData = BitmapFactory.decodeResource(getResources(), R.drawable.tw_report_nodata);
        Log.d("dana", "trainCurveView drawNotData: ");
        // Nothing is drawn, not even the text, if the image fails to decode.
        if (sportNoData != null && !sportNoData.isRecycled()) {
            Rect textRect = new Rect();
            textPaint.getTextBounds(noDataStr, 0, noDataStr.length(), textRect);
            float x = getWidth() / 2;
            float y = getCharHight() / 2;
            canvas.drawText(noDataStr, x - textRect.width() / 2, y + textRect.height() / 2, textPaint);
            // The bitmap's top-left corner sits one text width left of and one text height above
            // the chart center.
            canvas.drawBitmap(sportNoData, x - textRect.width() / 2 - textRect.width() / 2, y - textRect.height() / 2 - textRect.height() / 2, textPaint);
        }
    }

    /**
     * 绘制单位 和 变化幅度
     */
    public final void drawUnitAndDelta(Canvas canvas) {
        //右上角的 变化数值
        String deltaStr;
        // The change is last minus first, rounded half-up to one decimal (e.g. a change of 2.34
        // rounds to 2.3); with fewer than two values it shows "0".
        if (reportBars != null && reportBars.size() >= 2) {
            float endWeight = reportBars.get(reportBars.size() - 1).getValuesF();
            float firstWeight = reportBars.get(0).getValuesF();
            deltaStr = "" + NumberUtils.roundHalfUp(endWeight - firstWeight, 1);
        } else {
            deltaStr = "0";
        }

        Rect heightRect = new Rect();
        Rect unitRect = new Rect();
        // The unit label follows the current user's unit setting, not the data.
        String unit = getResources().getString(EnumWeightUnit.get(UserInfoUtil.getInstance().getCurrentUser().getUnit()).getName());
        textPaint.getTextBounds(unit, 0, unit.length(), unitRect);
        // The unit ends 6 dp from the right edge; the delta is placed 3 dp to its left, and each
        // baseline is its own text height plus 9 dp from the top.
        int startxUnit = unitRect.width() + DensityUtils.dpToPx(getContext(), 6);


        valuePaint.getTextBounds(deltaStr, 0, deltaStr.length(), heightRect);
        canvas.drawText(unit, getWidth() - startxUnit, unitRect.height() + DensityUtils.dpToPx(getContext(), 9), textPaint);
        canvas.drawText(deltaStr, getWidth() - startxUnit - heightRect.width() - DensityUtils.dpToPx(getContext(), 3), heightRect.height() + DensityUtils.dpToPx(getContext(), 9), valuePaint);

    }

}
