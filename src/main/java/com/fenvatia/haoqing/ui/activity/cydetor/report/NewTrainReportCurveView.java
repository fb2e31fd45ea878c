/*
 * Draws a training-report line chart. setData stores the series, resets and recomputes the value
 * range and the index of the highest point, and then asks for a redraw. onDraw always draws a base
 * line, then either a centred empty message with optional start and end labels, or the time
 * labels, a smoothed curve with a gradient fill, marked end points and value labels. drawCurve
 * rebuilds the shared points list on every draw, and drawEndPoints and drawValueLabels read that
 * list, so they must run after it. Values of zero or below get no point but still keep their
 * horizontal slot.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.report;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvatia.haoqing.res.common.R;
import com.fenvatia.haoqing.ui.activity.cydetor.view.reportbar.ReportBarBean;

import java.util.ArrayList;
import java.util.List;

import app.logging.FileLogger;
import app.date.DensityUtils;
import app.date.StringUtil;

public class NewTrainReportCurveView extends View {

    
    /**
     * Paddings are pixel values converted once from dp; bottomPadding leaves room under the base
     * line, where drawLabel places the time labels.
     */
    public final float leftPadding = DensityUtils.dpToPx(getContext(), 10);
    public final float rightPadding = DensityUtils.dpToPx(getContext(), 10);
    public float bottomPadding = DensityUtils.dpToPx(getContext(), 30);
    /**
     * 画其他线宽
     */
    public final float lineWidth = DensityUtils.dpToPx(getContext(), 0.5f);

    /**
     * pointRadius serves as both the radius and the stroke width of the outer ring in
     * drawEndPoints; innerPointRadius is the white dot drawn on top of it.
     */
    public final int pointRadius = DensityUtils.dpToPx(getContext(), 3);
    public final int innerPointRadius = DensityUtils.dpToPx(getContext(), 2);
    public final int textMargin = DensityUtils.dpToPx(getContext(), 10);
    public final int gapSize = DensityUtils.dpToPx(getContext(), 6);
    public final int curveStrokeWidth = DensityUtils.dpToPx(getContext(), 1.5f);

    /**
     * Together with minValue, spans every value in dataList, including zero and negative ones.
     * setData resets both before each scan, and the 999999 start lets the first value replace
     * minValue.
     */
    public float maxValue;
    /**
     * Index into points, not dataList, of the highest point; drawCurveFillAndStroke starts its
     * gradient there.
     */
    public int maxIndex;

    public float minValue = 999999;
    public Paint linePaint;
    public Paint mTextPaint;
    public Paint mLabelPaint;
    public Paint curvePaint = null, pointPaint = null;
    public Path curvePath = null;
    /**
     * Read from the emptyText XML attribute; when it has no value, drawNoData falls back to the
     * default string resource.
     */
    public final String mEmptyText;
    public String startLabel;
    public String endLabel;

    /**
     * path becomes the closed fill outline and curvePath the open stroke; buildCurvePaths rebuilds
     * both on every draw.
     */
    public Path path = null;
    public PointF currentPoint = null;
    public List<PointF> points = null;
    /**
     * dataList sets point positions and time labels, while labelList only supplies the first and
     * last value texts.
     */
    public List<ReportBarBean> dataList;
    public List<ReportBarBean> labelList;

    public final int colorTextLight = getResources().getColor(R.color.theme_text_color_10);
    public final int colorTextGray = getResources().getColor(R.color.theme_text_color_50);
    public final int colorCurve = getResources().getColor(com.fenvatia.haoqing.cydetor.R.color.color_5386EC);
    public final int colorFillStart = getResources().getColor(com.fenvatia.haoqing.cydetor.R.color.color_85ADED_30);
    public final int colorFillEnd = getResources().getColor(com.fenvatia.haoqing.cydetor.R.color.color_E2EDFF_30);
    public final int colorWeightLine = getResources().getColor(com.fenvatia.haoqing.cydetor.R.color.train_report_weight_line_color);
    public final int colorPointShadow = Color.parseColor("#7f3795F4");


    public NewTrainReportCurveView(Context context) {
        this(context, null);
    }


    public NewTrainReportCurveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewTrainReportCurveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, com.fenvatia.scale.R.styleable.NewTrainReportCurveView, defStyleAttr, 0);
        mEmptyText = mTypedArray.getString(com.fenvatia.scale.R.styleable.NewTrainReportCurveView_emptyText);
        // The typed array is recycled once the string has been read, as TypedArray requires.
        mTypedArray.recycle();

        initPaints();
    }


    /**
     * Creates every paint once, along with the empty points list. pointPaint and curvePaint are
     * reconfigured while drawing, so the styles set here only hold until the first draw.
     */
    public final void initPaints() {
        points = new ArrayList<>();
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(colorTextLight);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setDither(true);
        mTextPaint.setColor(colorTextGray);
        mTextPaint.setTextSize(getResources().getDimension(com.fenvatia.haoqing.base.view.R.dimen.textSP11));
        mTextPaint.setStyle(Paint.Style.FILL);

        mEmptyPaint = new Paint();
        mEmptyPaint.setAntiAlias(true);
        mEmptyPaint.setDither(true);
        mEmptyPaint.setColor(colorTextGray);
        mEmptyPaint.setTextSize(getResources().getDimension(com.fenvatia.haoqing.base.view.R.dimen.textSP14));
        mEmptyPaint.setStyle(Paint.Style.FILL);

        mLabelPaint = new Paint();
        mLabelPaint.setAntiAlias(true);
        mLabelPaint.setDither(true);
        mLabelPaint.setColor(colorCurve);
        mLabelPaint.setTextSize(getResources().getDimension(com.fenvatia.haoqing.base.view.R.dimen.textSP11));
        mLabelPaint.setStyle(Paint.Style.FILL);

        curvePaint = new Paint();
        curvePaint.setStrokeWidth(curveStrokeWidth);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setColor(colorCurve);
        curvePaint.setAntiAlias(true);
        curvePaint.setDither(true);

        pointPaint = new Paint();
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeWidth(pointRadius);
        pointPaint.setColor(colorWeightLine);
        pointPaint.setAntiAlias(true);
        pointPaint.setDither(true);
    }

    /**
     * Assigned in initPaints even though it is declared here; it draws the empty message at a
     * larger text size than the labels.
     */
    public Paint mEmptyPaint;


    /**
     * Y of the base line; getCharHight returns the same value and is used as the bottom of the
     * chart area.
     */
    private float getBottomY() {
        return getHeight() - bottomPadding;
    }

    private float getCharWidth() {
        return getWidth() - leftPadding - rightPadding;
    }

    private float getCharHight() {
        return getHeight() - bottomPadding;
    }

    /**
     * 体重char高度
     */
    private float getCurveLineHeight() {
        // The curve spans 64% of the chart height, four fifths and then 80% of that, which keeps
        // the highest point well below the top edge where its value label is drawn. For example, a
        // chart height of 210 px gives 210 / 5 * 4 * 0.8 = 134.4 px.
        return (getCharHight() / 5 * 4.0f) * 0.8f;
    }

    /**
     * Joins each pair of neighbouring points. When the heights differ, it uses a cubic Bezier with
     * both control points at the horizontal midpoint, which makes the curve flat at every point;
     * when the heights are equal, it uses a straight line. Both paths get the same segments.
     */
    public final void buildCurvePaths(Canvas canvas) {
        // Returns early when no value is above zero, so drawCurveFillAndStroke is never reached
        // with an empty list.
        if (points.size() <= 0) {
            return;
        }

        curvePath = new Path(); // 路径
        path = new Path();
        boolean isFirstPoint = true;
        for (int i = 0; i < points.size(); i++) {
            PointF pointF = points.get(i);
            if (i + 1 < points.size()) {
                PointF nextPointF = points.get(i + 1);
                if (isFirstPoint) {
                    path.moveTo(pointF.x, pointF.y); // 起始
                    curvePath.moveTo(pointF.x, pointF.y); // 起始
                    isFirstPoint = false;
                }
                // gapX is cut to an int and then halved with integer division. For example, points
                // at x 30 and 1050 give gapX 1020 and control points at x 540.
                int gapX = (int) (nextPointF.x - pointF.x);
                if (nextPointF.y != pointF.y) {
                    path.cubicTo(pointF.x + gapX / 2, pointF.y, pointF.x + gapX / 2, nextPointF.y, nextPointF.x, nextPointF.y);
                    curvePath.cubicTo(pointF.x + gapX / 2, pointF.y, pointF.x + gapX / 2, nextPointF.y, nextPointF.x, nextPointF.y);
                } else {
                    path.lineTo(nextPointF.x, nextPointF.y);
                    curvePath.lineTo(nextPointF.x, nextPointF.y);
                }
            }
        }

        drawCurveFillAndStroke(canvas);
    }

    
    public final void drawBaseLine(Canvas canvas) {
        canvas.drawLine(leftPadding, getBottomY(), getWidth() - rightPadding, getBottomY(), linePaint);
    }

    
    /**
     * Maps each value to a point. x is spaced evenly across the chart width by its dataList index,
     * and y rises from the base line by (value - minValue) times the pixels per unit. Example:
     * height 300, bottomPadding 90, width 1080, side paddings 30, values 60 and 70 give 13.44 px
     * per unit and itemX 1020, so 60 lands at (30, 210) and 70 at (1050, 75.6).
     */
    public final void drawCurve(Canvas canvas) {
        FileLogger.error("kalen", "drawCurve height = " + getHeight() +
                " chartHeight = " + getCharHight());

        points.clear();
        int size = dataList.size();
        // A flat series would divide by zero, so a range of 0 is treated as 1 and every point sits
        // on the base line.
        float tempMaxValue = (maxValue - minValue) == 0 ? 1f : (maxValue - minValue);
        float mMaxAndMinDistanceItemPx = getCurveLineHeight() / tempMaxValue;
        float charWidth = getCharWidth();
        // A single value would also divide by zero, so size 1 uses a divisor of 1 and places the
        // point at leftPadding.
        float itemX = charWidth / (size - 1 != 0 ? size - 1 : 1);
        for (int i = 0; i < dataList.size(); i++) {
            float val = dataList.get(i).getValuesF();
            // Later points keep their own index for x, so a skipped value leaves its slot empty;
            // setData counts maxIndex over the same positive values, so the two stay aligned.
            if (val <= 0) {
                continue;
            }
            currentPoint = new PointF();
            float currentYPX = getBottomY() - (val - minValue) * mMaxAndMinDistanceItemPx;
            FileLogger.error("kalen", "drawCurve mMaxValue = " + maxValue + " mMinValue = " + minValue +
                    " maxAndMinDistanceItemPx = " + mMaxAndMinDistanceItemPx + " val = " + val + " weightValAndMinDistance " + currentYPX);
            currentPoint.x = leftPadding + i * itemX;
            currentPoint.y = currentYPX;
            points.add(currentPoint);
        }

        buildCurvePaths(canvas);
    }

    
    /**
     * Time labels come from the first and last dataList entries even when those entries have no
     * point on the curve; a single entry gets only the left label.
     */
    public final void drawEndLabels(Canvas canvas) {
        if (dataList.size() == 1) {
            drawLabel(canvas, dataList.get(0).getShowTime(), leftPadding, true);
        } else if (dataList.size() >= 2) {
            drawLabel(canvas, dataList.get(0).getShowTime(), leftPadding, true);
            drawLabel(canvas, dataList.get(dataList.size() - 1).getShowTime(), getWidth() - rightPadding, false);
        }
    }

    
    /**
     * Puts the text below the base line by its own height plus textMargin; a left label starts at
     * x, and a right label ends at x.
     */
    public final void drawLabel(Canvas canvas, String text, float x, boolean isLeft) {
        Rect textBound = new Rect();
        mTextPaint.getTextBounds(text, 0, text.length(), textBound);

        if (isLeft) {
            canvas.drawText(text, x, getBottomY() + textBound.height() + textMargin, mTextPaint);
        } else {
            canvas.drawText(text, x - textBound.width(), getBottomY() + textBound.height() + textMargin, mTextPaint);
        }
    }

    
    /**
     * Draws a coloured ring and then a white filled dot at the first point, and also at the last
     * point when there are at least two. Style, width and colour are set again before each ring
     * because the previous dot leaves the paint white and in fill mode.
     */
    public final void drawEndPoints(Canvas canvas) {
        if (points.size() > 0) {
            int size = points.size();

            PointF pointStart = points.get(0);
            pointPaint.setStyle(Paint.Style.STROKE);
            pointPaint.setStrokeWidth(pointRadius);
            pointPaint.setColor(colorWeightLine);
            canvas.drawCircle(pointStart.x, pointStart.y, pointRadius, pointPaint);
            pointPaint.setShadowLayer(0, 0, 0, 0);
            pointPaint.setColor(Color.WHITE);
            pointPaint.setStrokeWidth(innerPointRadius);
            pointPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(pointStart.x, pointStart.y, innerPointRadius, pointPaint);

            if (size > 1) {
                PointF pointEnd = points.get(size - 1);
                pointPaint.setStyle(Paint.Style.STROKE);
                pointPaint.setStrokeWidth(pointRadius);
                pointPaint.setColor(colorWeightLine);
                canvas.drawCircle(pointEnd.x, pointEnd.y, pointRadius, pointPaint);
                pointPaint.setShadowLayer(0, 0, 0, 0);
                pointPaint.setColor(Color.WHITE);
                pointPaint.setStrokeWidth(innerPointRadius);
                pointPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(pointEnd.x, pointEnd.y, innerPointRadius, pointPaint);
            }
        }
    }

    
    /**
     * Writes the first and last labelList texts centred above the first and last points, raised by
     * the text height plus pointRadius. labelList entries are paired with points by position only.
     */
    public final void drawValueLabels(Canvas canvas) {
        if (labelList.size() > 0 && points.size() > 0) {
            int count = labelList.size(); // 个数
            int pointsCount = points.size(); // point 个数
            PointF p0 = points.get(0);
            String labelStart = labelList.get(0).getValuesText(); // 点开始的值
            Rect textBound = new Rect();
            mLabelPaint.getTextBounds(labelStart, 0, labelStart.length(), textBound);
            // Clamped so the label never starts left of x 0; for example, a 60 px label on a point
            // at x 20 would start at -10 and is moved to 0.
            float x = Math.max(0, p0.x - textBound.width() / 2);
            FileLogger.logDebug("=======" + "左边界" + (p0.x - textBound.width() / 2) + "====修正后" + x);
            canvas.drawText(labelStart, x, p0.y - textBound.height() - pointRadius, mLabelPaint);

            if (count >= 2 && points.size() >= 2) {
                PointF p1 = points.get(pointsCount - 1);
                String labelEnd = labelList.get(count - 1).getValuesText();
                Rect textBound2 = new Rect();
                mLabelPaint.getTextBounds(labelEnd, 0, labelEnd.length(), textBound2);
                // Clamped so the end of the right label stays inside the view's right edge.
                float x1 = Math.min(getWidth() - textBound2.width(), p1.x - textBound2.width() / 2);
                FileLogger.logDebug("=======" + "右边界" + (p1.x - textBound2.width() / 2) + "====修正后" + x1);
                canvas.drawText(labelEnd, x1, p1.y - textBound2.height() - pointRadius, mLabelPaint);
            }
        }
    }

    
    /**
     * Extends path straight down from the last point to the chart bottom, across to below the
     * first point, and closes it. The closed shape is filled with a vertical gradient running from
     * the highest point to the base line. The same paint is then reset to a plain stroke for the
     * open curvePath, which is why two paths are kept.
     */
    public final void drawCurveFillAndStroke(Canvas canvas) {
        curvePaint.setMaskFilter(null);
        curvePaint.setColor(colorFillStart);
        PointF pointEnd = points.get(points.size() - 1);
        PointF pointStart = points.get(0);
        PointF pointTop = points.get(maxIndex);
        LinearGradient mHuotualinearGradient = new LinearGradient(pointTop.x, pointTop.y, pointTop.x, getBottomY(), colorFillStart, colorFillEnd, Shader.TileMode.CLAMP);
        curvePaint.setShader(mHuotualinearGradient);
        curvePaint.setStyle(Paint.Style.FILL);
        path.lineTo(pointEnd.x, getCharHight());
        path.lineTo(pointStart.x, getCharHight());
        path.close();

        canvas.drawPath(path, curvePaint);

        curvePaint.setShader(null);
        curvePaint.setColor(colorCurve);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeWidth(curveStrokeWidth);
        canvas.drawPath(curvePath, curvePaint);
    }
    
    /**
     * Centres the empty message horizontally and vertically within the chart area above the base
     * line, offsetting by half the text bounds; the start and end labels are still drawn when they
     * are set.
     */
    public void drawNoData(Canvas canvas) {
        String notDataText;
        if (StringUtil.hasValue(mEmptyText)) {
            notDataText = mEmptyText;
        } else {
            notDataText = getResources().getString(com.fenvatia.haoqing.cydetor.R.string.train_report_no_data);
        }
        FileLogger.error("kalen", "trainCurveView drawNotData: ");
        Rect textBound = new Rect();
        mEmptyPaint.getTextBounds(notDataText, 0, notDataText.length(), textBound);
        float x = getWidth() / 2;
        float y = getCharHight() / 2.0f;
        canvas.drawText(notDataText,
                x - textBound.width() / 2,
                y + textBound.height() / 2,
                mEmptyPaint);


        if (StringUtil.hasValue(startLabel)) {
            drawLabel(canvas, startLabel, leftPadding, true);
        }
        if (StringUtil.hasValue(endLabel)) {
            drawLabel(canvas, endLabel, getWidth() - rightPadding, false);
        }
    }
    
    /**
     * EXACTLY uses the spec size, AT_MOST caps the default at the limit, and UNSPECIFIED keeps the
     * default. For example, a default of 100 under an AT_MOST limit of 300 measures 100.
     */
    public int measureSize(int size, int measureSpec) {
        int result = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(size, specSize);
        } else {
            result = size;
        }

        return result;
    }

    
    /**
     * Keeps both lists by reference and resets the range and maxIndex. If either list is null, it
     * stops there, so onDraw shows the empty state. postInvalidate lets this be called from any
     * thread.
     */
    public void setData(List<ReportBarBean> dataList, List<ReportBarBean> valueList, String startLabel, String endLabel) {
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.dataList = dataList;
        this.labelList = valueList;
        this.maxValue = 0;
        this.maxIndex = 0;
        this.minValue = 999999;

        if (dataList == null || valueList == null) {
            postInvalidate();
            return;
        }

        FileLogger.error("kalen", "trainCurveView setData: " + dataList);
        // Zero and negative values count here, so minValue can be 0 even though no point is drawn
        // for it; for example, values 0, 60 and 70 give a range of 70.
        for (int i = 0; i < dataList.size(); i++) {
            maxValue = Math.max(dataList.get(i).getValuesF(), maxValue);
            minValue = Math.min(dataList.get(i).getValuesF(), minValue);
        }
        // maxIndex ends as the index in points (values above 0 only) of the last dataList maximum.
        int pointIndex = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getValuesF() <= 0) {
                continue;
            }
            if (dataList.get(i).getValuesF() == maxValue) {
                maxIndex = pointIndex;
            }
            pointIndex++;
        }

        postInvalidate();
    }

    /**
     * Takes the empty branch when either list is null or empty, or when no value is above zero,
     * since maxValue starts from 0.
     */
    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        drawBaseLine(canvas);
        if (dataList == null || dataList.size() == 0 || maxValue == 0
                || labelList == null || labelList.size() == 0) {
            drawNoData(canvas);
        } else {
            drawEndLabels(canvas);
            drawCurve(canvas);
            drawEndPoints(canvas);
            drawValueLabels(canvas);
        }
    }


    /**
     * Overwrites the superclass result; each side falls back to 100 px unless the parent fixes or
     * limits it.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = measureSize(100, widthMeasureSpec);
        int measuredHeight = measureSize(100, heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);

    }
}
