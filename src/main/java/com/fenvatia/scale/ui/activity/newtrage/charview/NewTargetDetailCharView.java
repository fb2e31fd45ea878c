/*
 * Draws a line chart of planned versus actual values across a span of days. setData stores both
 * lists, scans them together for a shared minimum and maximum, and posts a redraw; onDraw does
 * nothing until both lists exist and the plan list has an entry. drawAxes paints shaded day
 * columns, the first and last plan dates, four horizontal grid lines and the min and max labels.
 * drawCurves then turns each entry into a screen point, with x from days after the first plan date
 * and y from the value's place between min and max, and draws both curves and ring markers at each
 * curve's ends. Point lists are rebuilt on every draw, and the marker paints are reset on each
 * call because their last step leaves them white and filled.
 */
package com.fenvatia.scale.ui.activity.newtrage.charview;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.UserManager;
import display.DensityUtil;
import com.fenvatia.scale.lib.util.EnumDateFormatter;
import numberformat.NumberFormatUtil;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.scale.ui.activity.cydetor.view.reportbar.ReportBarBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 描述：目标计划与实际曲线图View<br></br>
 */

public class NewTargetDetailCharView extends View {

    /**
     * The first entry's date is day zero for every x position of both lists, and the first and
     * last dates become the axis labels.
     */
    private List<ReportBarBean> planModels;              // 计划点集合
    private List<ReportBarBean> actualModels;            // 实际点集合

    private int maxIndex, minIndex;          //极大值索引&极小值索引
    /**
     * setData resets these to 0 and 99999 before each scan, so maxValue never falls below 0 and
     * minValue never rises above 99999.
     */
    private float maxValue, minValue = 999999.0F;      //极大值& 极小值

    /**
     * Columns are shaded only when this is 16 or less; each column is the chart width divided by
     * this count.
     */
    private int dayCount;                    //背景列数
    /**
     * Day span of the chart width: x spacing is the width divided by rangeDays - 1, or by 1 when
     * rangeDays is 1.
     */
    private int rangeDays;

    private float leftMargin = DensityUtil.dpToPx(30f);
    private float rightMargin = DensityUtil.dpToPx(22f);
    private float topMargin = DensityUtil.dpToPx(30f);
    protected float bottomMargin = DensityUtil.dpToPx(20f);
    protected float labelMargin = DensityUtil.dpToPx(17f);
    protected float labelPadding = DensityUtil.dpToPx(3f);
    private float gridLineWidth = DensityUtil.dpToPx(0.75f);

    /**
     * Used both as the marker ring's radius and as its stroke width, and halved with integer
     * division for the white center.
     */
    private int pointRadius = DensityUtil.dpToPx(3f);//空心点半径

    private Paint gridPaint;            //网格画笔
    private Paint textPaint;            //文字画笔
    private Paint planPointPaint = null;
    private List<PointF> planPoints;     //计划
    private List<PointF> actualPoints;   //实际
    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MaskFilter blurFilter;
    /**
     * Shifts the control points of each curved segment: it is added to every control and end y,
     * and subtracted from or added to the control x depending on whether the segment goes down or
     * up on screen.
     */
    private float curveOffset;
    /**
     * Index 0 is painted at the bottom of each shaded column and index 1 at its top.
     */
    private int[] gradientColors;
    private int gradientEndColor = Color.parseColor("#00357ef6");
    private int gradientStartColor = Color.parseColor("#1A357ef6");
    private Paint dashPaint;
    private int gridColor = getResources().getColor(R.color.gray_e8ecf0);
    private int textColor = getResources().getColor(R.color.black_4a_70);
    private int planColor = getResources().getColor(R.color.new_target_color_50);
    private int actualColor = getResources().getColor(R.color.new_target_actual_color);
    private int pointColor = getResources().getColor(R.color.new_target_actual_color);
    private int unusedColor = Color.parseColor("#7f00A9C1");
    private int weightLineColor = getResources().getColor(R.color.train_report_weight_line_color);
    private int unusedLineColor = Color.parseColor("#7f3795F4");

    public NewTargetDetailCharView(Context context) {
        this(context, null);
    }

    public NewTargetDetailCharView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewTargetDetailCharView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();

    }

    /**
     * Runs from the constructor, so lists and paints exist before any setData or draw. The marker
     * paints get a first state here, but drawPlanPoints sets actualPointPaint and drawActualPoints
     * sets planPointPaint again before each use.
     */
    public void initPaints() {
        planPoints = new ArrayList<PointF>();
        actualPoints = new ArrayList<PointF>();
        blurFilter = new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID);

        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(gridLineWidth);
        gridPaint.setColor(gridColor);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(getResources().getDimension(R.dimen.textSP10));
        textPaint.setStyle(Style.FILL);

        dashPaint = new Paint();
        dashPaint.setStyle(Style.STROKE);
        dashPaint.setColor(gridColor);
        dashPaint.setStrokeWidth(2);
        dashPaint.setAntiAlias(true);
        DashPathEffect effects = new DashPathEffect(new float[]{DensityUtil.dpToPx(4f), DensityUtil.dpToPx(4f)}, 0);
        dashPaint.setPathEffect(effects);

        planLinePaint = new Paint();
        planLinePaint.setStrokeWidth(DensityUtil.dpToPx(1.5f));
        planLinePaint.setStyle(Style.STROKE);
        planLinePaint.setColor(planColor);
        planLinePaint.setAntiAlias(true);


        actualLinePaint = new Paint();
        actualLinePaint.setStrokeWidth(DensityUtil.dpToPx(1.5f));
        actualLinePaint.setStyle(Style.STROKE);
        actualLinePaint.setColor(actualColor);
        actualLinePaint.setAntiAlias(true);

        // Same width and color as the solid actual line, plus a 5dp on, 5dp off dash for the final
        // segment.
        lastSegmentPaint = new Paint();
        lastSegmentPaint.setStrokeWidth(DensityUtil.dpToPx(1.5f));
        lastSegmentPaint.setStyle(Style.STROKE);
        lastSegmentPaint.setColor(actualColor);
        lastSegmentPaint.setAntiAlias(true);
        lastSegmentPaint.setPathEffect(new DashPathEffect(new float[]{DensityUtil.dpToPx(5f), DensityUtil.dpToPx(5f)}, 0));

        planPointPaint = new Paint();
        planPointPaint.setStyle(Style.STROKE);
        planPointPaint.setStrokeWidth(pointRadius);
        planPointPaint.setColor(pointColor);

        actualPointPaint = new Paint();
        actualPointPaint.setStyle(Style.STROKE);
        actualPointPaint.setStrokeWidth(pointRadius);
        actualPointPaint.setColor(weightLineColor);

        gradientColors = new int[2];
        gradientColors[0] = gradientStartColor;
        gradientColors[1] = gradientEndColor;
        fillPaint = new Paint();
        fillPaint.setStyle(Style.FILL);
        fillPaint.setStrokeWidth(1);
        curveOffset = DensityUtil.dpToPx(0);
    }

    /**
     * Recomputes min and max over both lists, so the plan and actual curves share one vertical
     * scale.
     */
    public void setData(List<ReportBarBean> planModels, List<ReportBarBean> mActualModels, int dayCount, int rangeDays) {
        this.planModels = planModels;
        this.actualModels = mActualModels;
        this.dayCount = dayCount;
        this.rangeDays = rangeDays;

        maxValue = 0;
        maxIndex = 0;
        minValue = 99999;
        minIndex = 0;

        // Either list null: the fields are already stored and reset, and onDraw then draws
        // nothing.
        if (this.planModels == null || this.actualModels == null) {
            return;
        }
        // Example: plan values 70 and 68 and actual values 71 and 66 give maxValue 71 and minValue
        // 66.
        for (int i = 0; i < this.planModels.size(); i++) {
            if (this.planModels.get(i).getValuesF() > maxValue) {
                maxIndex = i;
            }

            if (this.planModels.get(i).getValuesF() < minValue) {
                minIndex = i;
            }

            maxValue = this.planModels.get(i).getValuesF() > maxValue ? this.planModels.get(i).getValuesF() : maxValue;
            minValue = this.planModels.get(i).getValuesF() < minValue ? this.planModels.get(i).getValuesF() : minValue;
        }

        for (int i = 0; i < this.actualModels.size(); i++) {
            if (this.actualModels.get(i).getValuesF() > maxValue) {
                maxIndex = i;
            }

            if (this.actualModels.get(i).getValuesF() < minValue) {
                minIndex = i;
            }

            maxValue = this.actualModels.get(i).getValuesF() > maxValue ? this.actualModels.get(i).getValuesF() : maxValue;
            minValue = this.actualModels.get(i).getValuesF() < minValue ? this.actualModels.get(i).getValuesF() : minValue;
        }
        Log.d("chart_debug", " mPlanModels = " + this.planModels.toString());
        Log.d("chart_debug", " mActualModels = " + this.actualModels.toString());
        // postInvalidate schedules the redraw and may be called off the UI thread.
        postInvalidate();
    }

    private float getBottomY() {
        return this.getHeight() - bottomMargin;
    }

    private Path planPath = null;
    private Path actualPath = null;
    private Path lastSegmentPath = null;  // 最后一段路径
    private PointF tempPoint = null;
    private Paint planLinePaint = null;
    private Paint actualLinePaint = null;
    private Paint lastSegmentPaint = null;   // 最后一段画笔
    private Paint actualPointPaint = null;

    /**
     * Joins consecutive points in order; with a single point no moveTo is reached and the path
     * stays empty.
     */
    private void drawPlanCurve(Canvas canvas) {
        if (planPoints.size() <= 0) {
            return;
        }
        int index = 0;
        //计算points中的点
        planPath = new Path();
        boolean isFirst = true;
        while (index < planPoints.size()) {
            PointF currentPoint = planPoints.get(index++);
            if (index < planPoints.size()) {
                PointF nextPoint = planPoints.get(index);
                if (isFirst) {
                    planPath.moveTo(currentPoint.x, currentPoint.y);
                    isFirst = false;
                }
                // The x gap is cut to an int and halved with integer division: a gap of 45.6
                // becomes 45, and the control points sit 22 pixels right of the current point
                // before curveOffset.
                int offsetX = (int) (nextPoint.x - currentPoint.x);
                float sub = nextPoint.y - currentPoint.y;
                // Equal heights give a straight line. Otherwise both control points share the
                // middle x, one at the current height and one at the next, giving a curve that is
                // flat at both ends.
                if (sub != 0) {
                    if (nextPoint.y > currentPoint.y) {
                        planPath.cubicTo(currentPoint.x + offsetX / 2 - curveOffset, currentPoint.y + curveOffset,
                                currentPoint.x + offsetX / 2 - curveOffset, nextPoint.y + curveOffset,
                                nextPoint.x, nextPoint.y + curveOffset);
                    } else {
                        planPath.cubicTo(currentPoint.x + offsetX / 2 + curveOffset, currentPoint.y + curveOffset,
                                currentPoint.x + offsetX / 2 + curveOffset, nextPoint.y + curveOffset,
                                nextPoint.x, nextPoint.y + curveOffset);
                    }
                } else {
                    planPath.lineTo(nextPoint.x, nextPoint.y);
                }

            }
        }

        drawPathWithPaint(canvas, planPath, planLinePaint);
    }

    /**
     * Needs two points, since the dashed branch reads the last two.
     */
    private void drawActualCurve(Canvas canvas) {
        if (actualPoints.size() < 2) {
            return;
        }
        int actualndex = 0;
        // With dotted set, the loop stops before the final pair: for five points size is 3, giving
        // solid segments 0-1, 1-2 and 2-3, and drawLastSegment adds 3-4 dashed.
        int size = dotted ? actualPoints.size() - 2 : actualPoints.size();
        //计算points中的点
        actualPath = new Path();
        boolean actualIsFirst = true;
        while (actualndex < size) {
            PointF currentPoint = actualPoints.get(actualndex++);
            if (actualndex < actualPoints.size()) {
                PointF nextPoint = actualPoints.get(actualndex);
                if (actualIsFirst) {
                    actualPath.moveTo(currentPoint.x, currentPoint.y);
                    actualIsFirst = false;
                }

                int offsetX = (int) (nextPoint.x - currentPoint.x);
                float sub = nextPoint.y - currentPoint.y;
                if (sub != 0) {
                    if (nextPoint.y > currentPoint.y) {
                        actualPath.cubicTo(currentPoint.x + offsetX / 2 - curveOffset, currentPoint.y + curveOffset,
                                currentPoint.x + offsetX / 2 - curveOffset, nextPoint.y + curveOffset,
                                nextPoint.x, nextPoint.y + curveOffset);
                    } else {
                        actualPath.cubicTo(currentPoint.x + offsetX / 2 + curveOffset, currentPoint.y + curveOffset,
                                currentPoint.x + offsetX / 2 + curveOffset, nextPoint.y + curveOffset,
                                nextPoint.x, nextPoint.y + curveOffset);
                    }
                } else {
                    actualPath.lineTo(nextPoint.x, nextPoint.y);
                }

            }
        }


        if (dotted) {
            // With exactly two entries the solid path is empty, so only the dashed segment is
            // drawn.
            if (actualModels.size() >= 3) {
                drawPathWithPaint(canvas, actualPath, actualLinePaint);
            }

            drawLastSegment(canvas);
        } else
            drawPathWithPaint(canvas, actualPath, actualLinePaint);
    }


    /**
     * 是否将实际曲线的最后一段绘制为虚线
     */
    private boolean dotted = true;

    /**
     * 设置是否将实际曲线的最后一段绘制为虚线
     */
    public void setNeedDrawDotted(boolean dotted) {
        // No redraw is requested; the value takes effect on the next onDraw.
        this.dotted = dotted;
    }

    /**
     * 绘制最后一段虚线
     */
    private void drawLastSegment(Canvas canvas) {
        // Builds the final pair's segment with the same curve rule as the solid path, but always
        // as a cubic, with no straight-line case for equal heights.
        lastSegmentPath = new Path();
        PointF lastPoint = actualPoints.get(actualPoints.size() - 2);
        PointF currentPoint = actualPoints.get(actualPoints.size() - 1);
        lastSegmentPath.moveTo(lastPoint.x, lastPoint.y);

        int offsetX = (int) (currentPoint.x - lastPoint.x);

        if (currentPoint.y > lastPoint.y) {
            lastSegmentPath.cubicTo(lastPoint.x + offsetX / 2 - curveOffset, lastPoint.y + curveOffset,
                    lastPoint.x + offsetX / 2 - curveOffset, currentPoint.y + curveOffset,
                    currentPoint.x, currentPoint.y + curveOffset);
        } else {
            lastSegmentPath.cubicTo(lastPoint.x + offsetX / 2 + curveOffset, lastPoint.y + curveOffset,
                    lastPoint.x + offsetX / 2 + curveOffset, currentPoint.y + curveOffset,
                    currentPoint.x, currentPoint.y + curveOffset);
        }

        drawPathWithPaint(canvas, lastSegmentPath, lastSegmentPaint);
    }

    /**
     * Marks only the first and last plan points, using actualPointPaint with weightLineColor.
     */
    private void drawPlanPoints(Canvas canvas) {

        if (planModels.size() <= 0) {
            return;
        }

        int size = planModels.size();
        PointF frPoint = planPoints.get(0);

        // 绘制边框
        actualPointPaint.setStyle(Style.STROKE);
        // Stroke and color are set again along with the style because the fill step below leaves
        // this paint white and in FILL mode from the previous call.
        actualPointPaint.setStrokeWidth(pointRadius);
        actualPointPaint.setColor(weightLineColor);
        PointF lastPoint = planPoints.get(planPoints.size() - 1);
        // The ring's stroke is centered on the radius: with pointRadius 6 it covers 3 to 9 pixels
        // from the center, and the white disk of radius 3 fills the hole.
        canvas.drawCircle(frPoint.x, frPoint.y, pointRadius, actualPointPaint);
        // With one entry the first and last points coincide, so the point is drawn once.
        if (size > 1)
            canvas.drawCircle(lastPoint.x, lastPoint.y, pointRadius, actualPointPaint);

        // 绘制内部填充
        actualPointPaint.setShadowLayer(0, 0, 0, 0);
        actualPointPaint.setColor(Color.WHITE);
        actualPointPaint.setStrokeWidth(pointRadius / 2);
        actualPointPaint.setStyle(Style.FILL);
        if (size > 1)
            canvas.drawCircle(lastPoint.x, lastPoint.y, pointRadius / 2, actualPointPaint);

        canvas.drawCircle(frPoint.x, frPoint.y, pointRadius / 2, actualPointPaint);
    }

    /**
     * Same ring markers for the first and last actual points, using planPointPaint with
     * pointColor.
     */
    private void drawActualPoints(Canvas canvas) {

        if (actualModels.size() <= 0) {
            return;
        }

        int size = actualModels.size();
        PointF frPoint = actualPoints.get(0);
        // Reset each time because the fill step below leaves the paint white and filled.
        planPointPaint.setStyle(Style.STROKE);
        planPointPaint.setStrokeWidth(pointRadius);
        planPointPaint.setColor(pointColor);
        PointF lastPoint = actualPoints.get(actualPoints.size() - 1);
        canvas.drawCircle(frPoint.x, frPoint.y, pointRadius, planPointPaint);
        if (size > 1)
            canvas.drawCircle(lastPoint.x, lastPoint.y, pointRadius, planPointPaint);

        // 绘制内部填充
        planPointPaint.setShadowLayer(0, 0, 0, 0);
        planPointPaint.setColor(Color.WHITE);
        planPointPaint.setStrokeWidth(pointRadius / 2);
        planPointPaint.setStyle(Style.FILL);
        if (size > 1)
            canvas.drawCircle(lastPoint.x, lastPoint.y, pointRadius / 2, planPointPaint);

        canvas.drawCircle(frPoint.x, frPoint.y, pointRadius / 2, planPointPaint);

    }

    private float getCharWidth() {
        return this.getWidth() - leftMargin - rightMargin;
    }

    private float getCharHight() {
        return getHeight() - bottomMargin;
    }

    /**
     * Reads the first plan entry, which onDraw checks for before calling.
     */
    private void drawAxes(Canvas canvas) {
        if (planModels == null || actualModels == null) {
            return;
        }
        // 天数不多时，隔列绘制渐变背景
        if (dayCount <= 16) {
            // Example: dayCount 7 and chart width 280 give columns 40 wide, and columns 0, 2, 4
            // and 6 are shaded from the top of the view down to the bottom line.
            float w = getCharWidth() / dayCount;
            for (int i = 0; i < dayCount; i++) {
                if (i % 2 == 0) {
                    drawGradientRoundRect(canvas,
                            getCurveLeftX() + i * w,
                            0,
                            getCurveLeftX() + i * w + w,
                            getBottomY(),
                            0f);
                }
            }
        }
        // 获取时间X轴的数据
        ReportBarBean frTrain = planModels.get(0);
        ReportBarBean lastTrain = planModels.get(planModels.size() - 1);
        String dateLeft = DateUtil.formatDate(frTrain.getDate(), EnumDateFormatter.DATE_TIME_STR_1);
        String dateRig = DateUtil.formatDate(lastTrain.getDate(), EnumDateFormatter.DATE_TIME_STR_1);
        Rect lhsBounds = new Rect();
        Rect mrhsBounds = new Rect();
        // Reset every draw, since the value labels below leave the paint at 9sp.
        textPaint.setTextSize(DensityUtil.spToPx(10));
        textPaint.getTextBounds(dateLeft, 0, dateLeft.length(), lhsBounds);
        textPaint.getTextBounds(dateRig, 0, dateRig.length(), mrhsBounds);
        // The first date starts at the left margin and the last date ends at the right margin,
        // with baselines 9dp plus their text height below the bottom line.
        canvas.drawText(dateLeft, getCurveLeftX(), getBottomY() + lhsBounds.height() + DensityUtil.dpToPx(9), textPaint);
        canvas.drawText(dateRig, getCurveRightX() - mrhsBounds.width(), getBottomY() + mrhsBounds.height() + DensityUtil.dpToPx(9), textPaint);

        // 绘制横向网格线
        float dw = (getHeight() - topMargin - bottomMargin) / 3;
        // The lines at 0 and 2 steps span the full width. Those at 1 and 3 steps start at
        // leftMargin, leaving room for the value labels drawn at x = 0 on those lines.
        canvas.drawLine(0, getBottomY(), getWidth(), getBottomY() + gridLineWidth, gridPaint);
        canvas.drawLine(leftMargin, getBottomY() - dw, getWidth(), getBottomY() - dw + gridLineWidth, gridPaint);
        canvas.drawLine(0, getBottomY() - 2 * dw, getWidth(), getBottomY() - 2 * dw + gridLineWidth, gridPaint);
        canvas.drawLine(leftMargin, getBottomY() - 3 * dw, getWidth(), getBottomY() - 3 * dw + gridLineWidth, gridPaint);

        // 绘制上下线的数值
        String topY = "" + NumberFormatUtil.formatValue(UserManager.getInstance().getUnitType(), minValue, 1);
        String bottomY = "" + NumberFormatUtil.formatValue(UserManager.getInstance().getUnitType(), maxValue, 1);
        String topTitle = "(" + UserManager.getInstance().getUnitName() + ")";

        Rect topYLRRcect = new Rect();
        Rect bottomLRRcect = new Rect();
        Rect topTitleRect = new Rect();


        // Bounds are measured at 10sp, before the size drops to 9sp for drawing. They are used to
        // center each label on its line and to right-align the unit title.
        textPaint.getTextBounds(topY, 0, topY.length(), topYLRRcect);
        textPaint.getTextBounds(bottomY, 0, bottomY.length(), bottomLRRcect);
        textPaint.getTextBounds(topTitle, 0, topTitle.length(), topTitleRect);

        textPaint.setTextSize(DensityUtil.spToPx(9));
        canvas.drawText(topY, 0, getBottomY() - dw + topYLRRcect.height() / 2, textPaint);
        canvas.drawText(bottomY, 0, getBottomY() - 3 * dw + bottomLRRcect.height() / 2, textPaint);
        canvas.drawText(topTitle, getWidth() - topTitleRect.width() + DensityUtil.dpToPx(1), topTitleRect.height() + DensityUtil.dpToPx(3), textPaint);
    }

    /* Gradient Imp */
    private void drawGradientRoundRect(Canvas canvas, float left, float top, float right, float bottom, float r) {
        RectF rect = new RectF(left, top, right, bottom);
        LinearGradient lg = new LinearGradient(0, bottom, 0, top, gradientColors, null, Shader.TileMode.CLAMP);
        fillPaint.setShader(lg);
        canvas.drawRoundRect(rect, r, r, fillPaint);
    }

    /**
     * Point lists are cleared and rebuilt from the models on every draw, so they follow the
     * current size and data.
     */
    private void drawCurves(Canvas canvas) {
        planPoints.clear();
        actualPoints.clear();

        int daysCount = rangeDays;
        Date d = planModels.get(0).getDate();
        float range = maxValue - minValue;
        // When every value is equal, range becomes 1 so yscale stays finite, and all points land
        // half the curve height above the bottom line.
        range = range == 0 ? 1 : range;

        float drawingHeight = getCurveLineHeight();
        float yscale = drawingHeight / range;
        int planDay = 0;

        int actualDay = 0;

        float w = getCharWidth();
        // Example: rangeDays 31 and chart width 300 give xscale 10, so an entry 15 days after the
        // first plan date sits at leftMargin + 150.
        float xscale = w / (daysCount - 1 == 0 ? 1 : daysCount - 1);
        for (int i = 0; i < planModels.size(); i++) {
            tempPoint = new PointF();
            ReportBarBean plan = planModels.get(i);
            planDay = DateUtil.daysBetween(d, plan.getDate());
            // Values map into the band from half the curve height to one and a half curve heights
            // above the bottom line. With 240 pixels between the margins and bottomY 260, the
            // curve height is 160: minValue lands at 180, the first grid step, and maxValue at 20,
            // the top grid line.
            float y = getBottomY() - ((plan.getValuesF() - minValue) * yscale + getCurveLineHeight() / 2);
            tempPoint.x = getCurveLeftX() + planDay * xscale;
            tempPoint.y = y;
            Log.d("chart_debug", " mPlanPointFArray = " + tempPoint.x + "  " + tempPoint.y);
            planPoints.add(tempPoint);
        }

        for (int i = 0; i < actualModels.size(); i++) {
            tempPoint = new PointF();
            ReportBarBean actual = actualModels.get(i);
            actualDay = DateUtil.daysBetween(d, actual.getDate());
            float y = getBottomY() - ((actual.getValuesF() - minValue) * yscale + getCurveLineHeight() / 2);
            tempPoint.x = getCurveLeftX() + actualDay * xscale;
            tempPoint.y = y;
            Log.d("chart_debug", " mActualPointFArray = " + tempPoint.x + "  " + tempPoint.y);
            actualPoints.add(tempPoint);
        }
        // Curves come before the markers so the rings sit on top of the lines.
        drawPlanCurve(canvas);
        drawActualCurve(canvas);
        drawPlanPoints(canvas);
        drawActualPoints(canvas);

    }

    /**
     * 获取Y轴曲线的左边X值
     */
    private float getCurveLeftX() {
        return leftMargin;
    }

    /**
     * 获取Y轴曲线的右边X值
     */
    private float getCurveRightX() {
        return getWidth() - rightMargin;
    }

    /**
     * Two thirds of the height between the margins, the vertical span from minValue to maxValue.
     */
    private float getCurveLineHeight() {
        return (getCharHight() - topMargin) / 3 * 2;
    }

    /**
     * The super call's size is replaced: each side defaults to 100 pixels unless the parent sets
     * it exactly or caps it below 100.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureSize(100, widthMeasureSpec), measureSize(100, heightMeasureSpec));
    }

    /**
     * 计算大小<br></br>
     */
    public int measureSize(int defaultSize, int measureSpec) {
        // EXACTLY takes the given size, AT_MOST takes the smaller of the default and the limit,
        // and UNSPECIFIED keeps the default.
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                defaultSize = size;
                break;
            case MeasureSpec.AT_MOST:
                defaultSize = Math.min(defaultSize, size);
                break;
            default:
                break;
        }
        return defaultSize;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An empty plan list is stopped here because drawCurves and drawAxes read its first entry.
        if (actualModels == null || planModels == null || planModels.isEmpty()) {
            return;
        }
        // Axes come first so the shaded columns and grid lines stay beneath the curves.
        drawAxes(canvas);
        drawCurves(canvas);
    }

    private void drawPathWithPaint(Canvas canvas, Path path, Paint linePaint) {
        canvas.drawPath(path, linePaint);
    }
}
