/*
 * Draws a compact weight trend chart inside a custom Android View: date labels under both ends of
 * a baseline, two more horizontal rules, seven dashed vertical grid lines, and the lowest and
 * highest values with the user's unit on the left. Over that it draws a smoothed curve with a
 * gradient fill beneath it, value bubbles over the first and last points, and ringed end markers.
 * setData stores the list, scans it for the extreme values and requests a redraw. onDraw then runs
 * drawAxes and computeAndDrawCurve, which rebuilds the shared points list and hands it to
 * drawCurve and drawValueBubbles; drawValueBubbles finishes with drawEndPoints. layoutBubble must
 * run before each bubble and its text are drawn, because both read the bubbleRect and bubblePath
 * it leaves behind.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.charview;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.date.DensityUtils;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.WeightUtils;

import java.util.ArrayList;
import java.util.List;

public class NewTargetPreviewCharView extends View {
    private final float scaleRatio = 0.3f;
    /**
     * The baseline starts here, left of paddingLeft, so it runs under the value labels as well as
     * under the plot.
     */
    private final float axisStartX = DensityUtils.dpToPx(25f);
    // 网格绘制个偏移量
    private final float gridOffset = DensityUtils.dpToPx(5f);
    // 左边真实目标值值距离左边距
    private final float paddingLeft = DensityUtils.dpToPx(34f);
    // 曲线右侧终点距离右边界
    private final float paddingRight = DensityUtils.dpToPx(22f);
    /**
     * Top edge of the plot: a point holding maxValue is placed exactly this far below the view
     * top, level with the upper horizontal rule.
     */
    private final float paddingTop = DensityUtils.dpToPx(30f);
    /**
     * Space kept under the baseline for the date labels; getBottomY and getCharHight both return
     * the view height minus this.
     */
    protected float paddingBottom = DensityUtils.dpToPx(26f);
    protected float labelSpacing = DensityUtils.dpToPx(17f);
    protected float minimalGap = DensityUtils.dpToPx(3f);
    private final float axisStrokeWidth = DensityUtils.dpToPx(0.75f);
    private final int pointRadius = DensityUtils.dpToPx(3f);
    private final float dashGap = DensityUtils.dpToPx(3f);
    private final float dashLength = DensityUtils.dpToPx(2f);
    private final float smallTextSize = DensityUtils.spToPx(11f);
    private final float labelTextSize = DensityUtils.spToPx(9f);
    /**
     * Gap added below the baseline, on top of the measured date text height, to get each date
     * label's baseline y.
     */
    private final float textMargin = DensityUtils.dpToPx(9f);
    private final float labelMargin = DensityUtils.dpToPx(3f);
    /**
     * The baseline stops this far short of the right edge, past the curve's right end.
     */
    private final float rightTextOffset = DensityUtils.dpToPx(10f);
    /**
     * Extremes of getValuesF over the models, recomputed by setData; they set the vertical scale
     * and the two value labels.
     */
    private float maxValue;
    private float minValue = 999999f;
    private Paint axisPaint;
    private Paint gridPaint;
    private Paint textPaint;
    private Paint titlePaint;
    private Paint pointPaint = null;

    // 实际绘制数据模型
    private Path curvePath = null;
    private Path areaPath = null;
    private PointF tempPoint = null;
    private Paint curvePaint = null;
    /**
     * Screen positions of the models in list order, cleared and refilled on every draw by
     * computeAndDrawCurve and read by the drawing helpers that follow it.
     */
    private List<PointF> points = null;
    private List<PointF> tempPoints = null;

    // 阴影部分数据
    private Paint roundRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float strokeScale = 1.0f;
    private MaskFilter blurFilter = null;
    /**
     * Positions in models of the largest and smallest value, as found by setData; maxIndex feeds
     * the area gradient in drawCurveArea.
     */
    private int maxIndex;
    private int minIndex;
    /**
     * Rewound at the start of each drawCurve; with shadowOffset at zero it follows curvePath
     * exactly, and it is what gets stroked as the visible curve.
     */
    private final Path shadowPath = new Path();
    private float shadowOffset = 0;

    private float bubbleOffset = 0;
    /**
     * bubbleRect and bubblePath are replaced by each layoutBubble call and describe the bubble for
     * the point passed last.
     */
    private RectF bubbleRect = null;
    private Rect textBounds = null;
    private Path bubblePath = null;
    private float bubbleWidth = 0;
    private float bubbleHeight = 0;
    private float bubbleRadius = 0;
    private Paint bubblePaint = null;
    private Paint bubbleBorderPaint = null;
    private Paint valueTextPaint = null;
    private Paint areaPaint = null;
    private Paint dashPaint;

    private final int gradientEndColor = Color.parseColor("#00357ef6");
    private final int gradientStartColor = Color.parseColor("#1A357ef6");
    /**
     * Two-stop gradient for drawGradientRoundRect, from gradientStartColor to gradientEndColor.
     */
    private int[] gradientColors;
    private final int gridColor = getResources().getColor(R.color.gray_e8ecf0);
    private final int textColor = getResources().getColor(R.color.black_4a_70);
    private final int themeColor = getResources().getColor(R.color.app_theme_blue);
    private final int areaStartColor = Color.parseColor("#4C3795F4");
    private final int areaEndColor = Color.parseColor("#193795F4");
    private final int pointColor = getResources().getColor(R.color.app_theme_blue);
    private final int shadowColor = Color.parseColor("#7f3795F4");
    private final int bubbleBorderColor = getResources().getColor(R.color.app_theme_blue_50);
    private final int bubbleColor = getResources().getColor(R.color.app_theme_blue);

    private int totalSize;
    /**
     * Chart data; the first entry defines the left edge and start date, and the last entry defines
     * the right edge and end date.
     */
    private List<ReportBarBean> models;

    public NewTargetPreviewCharView(Context context) {
        this(context, null);
    }

    public NewTargetPreviewCharView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewTargetPreviewCharView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Builds every paint once from the constructor; drawing code later changes the textPaint size
     * and the pointPaint style, so helpers reset what they need before use.
     */
    public void initPaints() {
        points = new ArrayList<>();
        tempPoints = new ArrayList<>();
        blurFilter = new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.SOLID);

        axisPaint = new Paint();
        axisPaint.setAntiAlias(true);
        axisPaint.setDither(true);
        axisPaint.setStrokeWidth(axisStrokeWidth);
        axisPaint.setColor(gridColor);

        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setDither(true);
        gridPaint.setColor(gridColor);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(axisStrokeWidth);
        gridPaint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashGap}, 0));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(getResources().getDimension(R.dimen.textSP11));
        textPaint.setStyle(Paint.Style.FILL);

        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setDither(true);
        titlePaint.setColor(themeColor);
        titlePaint.setTypeface(FontUtils.getTypeface(getContext()));
        titlePaint.setTextSize(getResources().getDimension(R.dimen.textSP20));
        titlePaint.setStyle(Paint.Style.FILL);

        dashPaint = new Paint();
        dashPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dashPaint.setColor(gridColor);
        dashPaint.setStrokeWidth(2.0f);
        dashPaint.setAntiAlias(true);
        dashPaint.setDither(true);
        DashPathEffect pathEffect = new DashPathEffect(new float[]{10, 10}, 0);
        dashPaint.setPathEffect(pathEffect);

        curvePaint = new Paint();
        curvePaint.setStrokeWidth(DensityUtils.dpToPx(3.0f));
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setColor(themeColor);
        curvePaint.setAntiAlias(true);
        curvePaint.setDither(true);

        pointPaint = new Paint();
        pointPaint.setStyle(Paint.Style.STROKE);
        // The ring stroke is as wide as the radius, so the ring drawn in drawEndPoints reaches one
        // and a half radii from the centre.
        pointPaint.setStrokeWidth(pointRadius);
        pointPaint.setColor(pointColor);
        pointPaint.setAntiAlias(true);
        pointPaint.setDither(true);

        gradientColors = new int[2];
        gradientColors[0] = gradientStartColor;
        gradientColors[1] = gradientEndColor;

        roundRectPaint = new Paint();
        roundRectPaint.setStyle(Paint.Style.FILL);
        roundRectPaint.setStrokeWidth(1);
        roundRectPaint.setAntiAlias(true);
        roundRectPaint.setDither(true);

        shadowOffset = DensityUtils.dpToPx(0.0f);

        // Bubble size and corner radius; a radius of half the height gives fully rounded ends.
        bubbleWidth = DensityUtils.dpToPx(44f);
        bubbleHeight = DensityUtils.dpToPx(20f);
        bubbleRadius = DensityUtils.dpToPx(10f);

        bubbleBorderPaint = new Paint();
        bubbleBorderPaint.setAntiAlias(true);
        bubbleBorderPaint.setDither(true);
        bubbleBorderPaint.setStyle(Paint.Style.STROKE);
        bubbleBorderPaint.setStrokeWidth(DensityUtils.dpToPx(1.0f));
        bubbleBorderPaint.setColor(bubbleBorderColor);

        // Vertical gap between a point and the near edge of its bubble.
        bubbleOffset = DensityUtils.dpToPx(25.0f);

        bubblePaint = new Paint();
        bubblePaint.setAntiAlias(true);
        bubblePaint.setDither(true);
        bubblePaint.setColor(bubbleColor);

        valueTextPaint = new Paint();
        valueTextPaint.setAntiAlias(true);
        valueTextPaint.setDither(true);
        valueTextPaint.setTextSize(DensityUtils.spToPx(9.0f));
        valueTextPaint.setColor(0xFFFFFFFF);

        areaPaint = new Paint();
        areaPaint.setAntiAlias(true);

    }

    /**
     * Resolves one dimension: EXACTLY takes the spec size, AT_MOST caps defaultSize at the spec
     * size, and UNSPECIFIED keeps defaultSize. For example, AT_MOST 80 with default 100 gives 80,
     * and AT_MOST 300 gives 100.
     */
    public int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int sizeMode = MeasureSpec.getMode(measureSpec);
        int sizeValue = MeasureSpec.getSize(measureSpec);
        if (sizeMode == MeasureSpec.EXACTLY) {
            result = sizeValue;
        } else if (sizeMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, sizeValue);
        }
        return result;
    }

    /**
     * Stores the list and total, resets the extremes, then scans every entry once to record
     * maxValue, minValue and their indexes. maxValue starts at 0, so it stays 0 with index 0
     * unless some value is above 0. The redraw is posted rather than run directly, and
     * postInvalidate may be called off the UI thread.
     */
    public void setData(List<ReportBarBean> models, int totalSize) {
        this.models = models;
        this.totalSize = totalSize;
        maxValue = 0;
        maxIndex = 0;
        minValue = 99999.0f;
        minIndex = 0;
        // A null list still posts a redraw, so onDraw runs and draws nothing, because it skips
        // null or empty data.
        if (models == null) {
            postInvalidate();
            return;
        }
        Log.d("TargetChart", "NewTargetPreviewCharView setData: " + this.models);
        // Strict comparisons keep the first index on ties: with values 5, 8, 8, 3, maxIndex is 1
        // and minIndex is 3.
        for (int i = 0; i < this.models.size(); ++i) {
            if (this.models.get(i).getValuesF() > maxValue) {
                maxIndex = i;
            }
            if (this.models.get(i).getValuesF() < minValue) {
                minIndex = i;
            }
            maxValue = (this.models.get(i).getValuesF() > maxValue) ? this.models.get(i)
                    .getValuesF() : maxValue;
            minValue = (this.models.get(i).getValuesF() < minValue) ? this.models.get(i)
                    .getValuesF() : minValue;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both helpers below read models.get(0) and the last entry, so empty data must stop here.
        if (models == null || models.isEmpty()) {
            return;
        }
        drawAxes(canvas);
        computeAndDrawCurve(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size from super is replaced by 100 px per axis unless the parent gives an exact or
        // tighter size.
        setMeasuredDimension(measureSize(100, widthMeasureSpec),
                measureSize(100, heightMeasureSpec));
    }

    /**
     * Draws the date labels, the three horizontal rules, the dashed columns and the value and unit
     * labels. The plot height between paddingTop and the baseline is split into three equal parts:
     * the lower rule sits one part above the baseline and the upper rule three parts above it, at
     * paddingTop.
     */
    private void drawAxes(Canvas canvas) {

        if (models == null) {
            return;
        }
        // 画横坐标字符
        ReportBarBean bean = models.get(0);
        // Only the first and last entries give the dates shown; they are formatted with
        // DATE_TIME_STR_1 and measured at the small text size.
        ReportBarBean lastBean = models.get(models.size() - 1);

        String startDate = DateUtils2.formatDate(bean.getDate(), EnumDateFormatter.DATE_TIME_STR_1);
        String endDate = DateUtils2.formatDate(lastBean.getDate(), EnumDateFormatter.DATE_TIME_STR_1);

        Rect startRect = new Rect();
        Rect endRect = new Rect();

        textPaint.setTextSize(smallTextSize);
        textPaint.getTextBounds(startDate, 0, startDate.length(), startRect);
        textPaint.getTextBounds(endDate, 0, endDate.length(), endRect);

        // The start date is left-aligned with the curve's left end, and the end date is shifted
        // left by its own width so it ends at the curve's right end. Adding the text height puts
        // the top of each label about textMargin below the baseline.
        canvas.drawText(startDate, getCurveLeftX(), getBottomY() + startRect.height() + textMargin,
                textPaint);
        canvas.drawText(endDate, getCurveRightX() - endRect.width(), getBottomY() + endRect.height() + textMargin,
                textPaint);

        // 画横线
        float lineHight = (getHeight() - paddingTop - paddingBottom) / 3.0f;
        canvas.drawLine(axisStartX, getBottomY(), getWidth() - rightTextOffset, getBottomY() + axisStrokeWidth, axisPaint);
        // The two upper rules span only the plot width, from paddingLeft to the curve's right end,
        // while the baseline extends past it on both sides.
        canvas.drawLine(paddingLeft, getBottomY() - lineHight, getCurveRightX(),
                getBottomY() - lineHight + axisStrokeWidth, axisPaint);
        canvas.drawLine(paddingLeft, getBottomY() - lineHight * 3, getCurveRightX(),
                getBottomY() - lineHight * 3 + axisStrokeWidth, axisPaint);

        // 画网格
        float colWidth = WeightUtils.roundFloat(getCharWidth() / 6f, 2);
        // Seven lines at i = 0..6 mark six columns from the curve's left end; with a plot 300 px
        // wide, colWidth is 50 and the lines fall at left + 0, 50, ... 300. Each runs from
        // gridOffset below the view top down to the baseline.
        for (int i = 0; i < 7; ++i) {
            float x = getCurveLeftX() + i * colWidth;
            canvas.drawLine(x, gridOffset, x, getBottomY() + axisStrokeWidth, gridPaint);
        }
        // 网格数值
        String top = "" + WeightUtils.convertWeight(UserManager.getInstance().getWeightUnit(), minValue, 1);
        // The label named top holds minValue and is drawn at the lower rule, and the label named
        // bottom holds maxValue and is drawn at the upper rule, matching where the curve places
        // those values. Both go through WeightUtils.convertWeight with the user's weight unit.
        String bottom = "" + WeightUtils.convertWeight(UserManager.getInstance().getWeightUnit(), maxValue, 1);
        String unit = "(" + UserManager.getInstance().getUnitName() + ")";
        Rect topRect = new Rect();
        Rect bottomRect = new Rect();
        Rect unitRect = new Rect();
        // Bounds are measured while textPaint still has the small size set above, before it
        // switches to labelTextSize for drawing.
        textPaint.getTextBounds(top, 0, top.length(), topRect);
        textPaint.getTextBounds(bottom, 0, bottom.length(), bottomRect);
        textPaint.getTextBounds(unit, 0, unit.length(), unitRect);

        textPaint.setTextSize(labelTextSize);
        // The max label is drawn from x = 0; the min and unit labels start at its measured width
        // minus their own, so all three end on the same right edge. Adding half a label's height
        // to the rule's y roughly centres the text on that rule.
        canvas.drawText(top, bottomRect.width() - topRect.width(), getBottomY() - lineHight + topRect.height() / 2,
                textPaint);
        canvas.drawText(bottom, 0, getBottomY() - lineHight * 3 + bottomRect.height() / 2, textPaint);
        canvas.drawText(unit, bottomRect.width() - unitRect.width(), unitRect.height() + labelMargin, textPaint);
    }

    /**
     * Same value as getBottomY: the baseline y, used as the floor of the filled area and as the
     * limit for placing bubbles.
     */
    private float getCharHight() {
        return getHeight() - paddingBottom;
    }

    private float getCharWidth() {
        return getWidth() - paddingLeft - paddingRight;
    }

    private float getBottomY() {
        return getHeight() - paddingBottom;
    }

    /**
     * Two of the three plot parts, the vertical span from minValue's row to maxValue's row. With a
     * view 236 px high, paddingBottom 26 px and paddingTop 30 px, this is (210 - 30) / 3 * 2 =
     * 120.
     */
    private float getCurveLineHeight() {
        return ((getCharHight() - paddingTop) / 3f) * 2f; //3份的2份
    }

    private float getCurveLeftX() {
        return paddingLeft;
    }

    private float getCurveRightX() {
        return getWidth() - paddingRight;
    }

    /**
     * Maps each model to a point, with x set by whole days since the first entry and y by the
     * value between the extremes, then draws the curve and the bubbles over it. Points follow list
     * order, so the list is expected to be sorted by date with the earliest entry first.
     */
    private void computeAndDrawCurve(Canvas canvas) {
        Log.d("TargetChart", "drawCurve height = " + getHeight() + " chartHeight = " + getCharHight());
        points.clear();

        ReportBarBean bean = models.get(0);
        ReportBarBean lastBean = models.get(models.size() - 1);
        // Number of day slots counting both ends, so a span of 7 days from daysBetween gives 8.
        int dateCount = DateUtils2.daysBetween(bean.getDate(), lastBean.getDate()) + 1;

        // A zero range becomes 1 to avoid dividing by zero; every point then gets the same y, on
        // the lower rule.
        float maxAndMinDistance = (maxValue - minValue) == 0 ? 1 : (maxValue - minValue);
        float maxAndMinDistanceItemPx = getCurveLineHeight() / maxAndMinDistance;
        // Pixels per day; a single-day span divides by 1 instead of 0. With 8 day slots and a plot
        // 280 px wide, each day is 40 px, so an entry 3 days after the first lands at left + 120.
        float itemSpace = getCharWidth() / (dateCount - 1 != 0 ? dateCount - 1 : 1);

        for (int i = 0; i < models.size(); ++i) {
            tempPoint = new PointF();
            ReportBarBean moudle = models.get(i);
            float val = moudle.getValuesF();
            int space_x = DateUtils2.daysBetween(bean.getDate(), moudle.getDate());

            // Half the curve height lifts minValue onto the lower rule, and the scaled value
            // difference covers the other two thirds. Example: with curve height 120, minValue 60,
            // maxValue 70 and baseline 210, there are 12 px per unit, so 65 gives 60 + 5 * 12 =
            // 120 and y = 90, while 60 gives y = 150 and 70 gives y = 30.
            float weightValAndMinDistance = getCurveLineHeight() / 2f + (val - minValue) * maxAndMinDistanceItemPx;
            float rely = getBottomY() - weightValAndMinDistance;
            Log.d("TargetChart", "drawCurve mMaxValue = " + maxValue + " mMinValue = " + minValue + " maxAndMinDistanceItemPx = " + maxAndMinDistanceItemPx +
                    " val = " + val + " weightValAndMinDistance " + rely);
            tempPoint.x = getCurveLeftX() + space_x * itemSpace;
            tempPoint.y = rely;

            points.add(tempPoint);
        }
        // drawCurve and drawValueBubbles both read the points just built, so they must follow the
        // loop.
        drawCurve(canvas);
        drawValueBubbles(canvas);
    }

    /**
     * For each pair of neighbouring points, fills the strip under that segment with its own
     * vertical gradient and extends shadowPath; after the loop, shadowPath is stroked with
     * curvePaint as the line. A single point leaves the loop without running, so nothing is
     * stroked and only its bubble and marker appear.
     */
    private void drawCurve(Canvas canvas) {
        if (points.size() <= 0) {
            return;
        }
        curvePath = new Path();
        areaPath = new Path();

        boolean isFirst = true;
        shadowPath.rewind();
        for (int i = 0; i < points.size() - 1; i++) {
            PointF measureCurrent = points.get(i);
            PointF measureNext = points.get(i + 1);

            Path valuePath = new Path();
            Path alphaPath = new Path();

            // valuePath outlines one strip: up from the baseline to the current point, along the
            // segment, down to the baseline under the next point, then closed.
            valuePath.moveTo(measureCurrent.x, getCharHight());
            valuePath.lineTo(measureCurrent.x, measureCurrent.y);

            // Only the first segment starts the continuous paths; later segments append to them
            // from where the previous one ended.
            if (isFirst) {
                areaPath.moveTo(measureCurrent.x, measureCurrent.y);
                alphaPath.moveTo(measureCurrent.x, measureCurrent.y);
                curvePath.moveTo(measureCurrent.x, measureCurrent.y);
                shadowPath.moveTo(measureCurrent.x, measureCurrent.y + shadowOffset);
                isFirst = false;
            }

            // Horizontal gap truncated to whole pixels; space_x / 2 is integer division, so both
            // control points sit at the midpoint rounded down.
            int space_x = (int) (measureNext.x - measureCurrent.x);
            // Equal heights get a straight line, where the cubic would be flat anyway.
            if (measureNext.y == measureCurrent.y) {
                areaPath.lineTo(measureNext.x, measureNext.y);
                valuePath.lineTo(measureNext.x, measureNext.y);
                alphaPath.lineTo(measureNext.x, measureNext.y);
                curvePath.lineTo(measureNext.x, measureNext.y);
                shadowPath.lineTo(measureNext.x, measureNext.y + shadowOffset);
            } else {
                // Both control points share the midpoint x, the first at the current height and
                // the second at the next, giving a smooth S-shaped step that is flat at each point
                // and never rises above or dips below either end.
                areaPath.cubicTo(measureCurrent.x + space_x / 2, measureCurrent.y,
                        measureCurrent.x + space_x / 2, measureNext.y,
                        measureNext.x, measureNext.y);
                alphaPath.cubicTo(measureCurrent.x + space_x / 2, measureCurrent.y,
                        measureCurrent.x + space_x / 2, measureNext.y,
                        measureNext.x, measureNext.y);
                valuePath.cubicTo(measureCurrent.x + space_x / 2, measureCurrent.y,
                        measureCurrent.x + space_x / 2, measureNext.y,
                        measureNext.x, measureNext.y);
                curvePath.cubicTo(measureCurrent.x + space_x / 2, measureCurrent.y,
                        measureCurrent.x + space_x / 2, measureNext.y,
                        measureNext.x, measureNext.y);
                // Control points move left by shadowOffset when the next point is lower on screen
                // and right otherwise; with shadowOffset at 0 both branches match curvePath.
                if (measureNext.y > measureCurrent.y) {
                    shadowPath.cubicTo(measureCurrent.x + space_x / 2 - shadowOffset, measureCurrent.y + shadowOffset,
                            measureCurrent.x + space_x / 2 - shadowOffset, measureNext.y + shadowOffset,
                            measureNext.x, measureNext.y + shadowOffset);
                } else {
                    shadowPath.cubicTo(measureCurrent.x + space_x / 2 + shadowOffset, measureCurrent.y + shadowOffset,
                            measureCurrent.x + space_x / 2 + shadowOffset, measureNext.y + shadowOffset,
                            measureNext.x, measureNext.y + shadowOffset);
                }
            }

            // The gradient starts at the current point's y rather than the segment's top, so each
            // strip fades from its left point down to the baseline.
            LinearGradient gradient = new LinearGradient(measureCurrent.x, measureCurrent.y,
                    measureCurrent.x, getCharHight(),
                    new int[]{
                            ContextCompat.getColor(getContext(), com.fenvatia.scale.R.color.new_theme_blue_20),
                            ContextCompat.getColor(getContext(), com.fenvatia.scale.R.color.new_theme_blue_5)
                    }, null, Shader.TileMode.CLAMP);


            valuePath.lineTo(measureNext.x, getCharHight());
            valuePath.close();

            alphaPath.lineTo(measureNext.x, getCharHight());
            alphaPath.lineTo(measureCurrent.x, getCharHight());
            alphaPath.close();
            areaPaint.setShader(gradient);
            valuePath.op(valuePath, Path.Op.INTERSECT);
            canvas.drawPath(valuePath, areaPaint);
        }

        // Stroked after all strips so the line lies on top of every fill.
        canvas.drawPath(shadowPath, curvePaint);
    }

    /**
     * Closes areaPath down to the baseline and strokes curvePath as a 3 dp theme-coloured line.
     * The fill gradient and FILL style set on curvePaint are cleared before anything is drawn, and
     * the method ends with curvePaint in the stroke state drawCurve expects. It needs the paths
     * from a prior drawCurve and at least one point.
     */
    private void drawCurveArea(Canvas canvas) {
        curvePaint.setMaskFilter(null);
        curvePaint.setColor(areaStartColor);
        PointF lastPoint = points.get(points.size() - 1);
        PointF firstPoint = points.get(0);
        PointF pointOfLargestY = points.get(maxIndex);

        LinearGradient gradient = new LinearGradient(pointOfLargestY.x, pointOfLargestY.y,
                pointOfLargestY.x, getBottomY(),
                areaStartColor, areaEndColor, Shader.TileMode.CLAMP);

        curvePaint.setShader(gradient);
        curvePaint.setStyle(Paint.Style.FILL);

        areaPath.lineTo(lastPoint.x, getCharHight());
        areaPath.lineTo(firstPoint.x, getCharHight());
        areaPath.close();


        curvePaint.setShader(null);
        curvePaint.setColor(themeColor);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeWidth(DensityUtils.dpToPx(3.0f));
        canvas.drawPath(curvePath, curvePaint);
    }

    /**
     * Fills a rounded rectangle with gradientColors running vertically, from gradientStartColor at
     * end_y to gradientEndColor at start_y; the gradient x is fixed at 0, so only y matters.
     */
    private void drawGradientRoundRect(Canvas canvas,
                                       float start_x,
                                       float start_y,
                                       float end_x,
                                       float end_y,
                                       float radius) {
        RectF rect = new RectF(start_x, start_y, end_x, end_y);
        LinearGradient linearGradient = new LinearGradient(0, end_y, 0, start_y, gradientColors, null, Shader.TileMode.CLAMP);
        roundRectPaint.setShader(linearGradient);
        canvas.drawRoundRect(rect, radius, radius, roundRectPaint);
    }

    /**
     * Draws a bubble with the first model's value over the first point and, when there are two or
     * more points, one with the last model's value over the last point. Each bubble is filled,
     * then its connector is stroked, then its text is drawn, and the end markers come last so they
     * sit over the connector ends.
     */
    private void drawValueBubbles(Canvas canvas) {
        if (points.size() <= 0) {
            return;
        }
        PointF first = points.get(0);
        float y = first.y;
        // A lone point sits at the left edge because its day offset is 0, so its bubble and marker
        // are moved to the horizontal centre of the plot at the same height.
        if (points.size() == 1) {
            first = new PointF(getCurveLeftX() + getCharWidth() / 2.0f, y);
        }
        layoutBubble(first);
        canvas.drawRoundRect(bubbleRect, bubbleRadius, bubbleRadius, bubblePaint);
        canvas.drawPath(bubblePath, bubbleBorderPaint);

        // The text values come from the first and last models, converted to the user's weight
        // unit, matching the points at the same ends of the list.
        String firstString = "" + WeightUtils.convertWeight(UserManager.getInstance().getWeightUnit(), models.get(0).getValuesF(), 1);
        EnumWeightUnit unit = UserManager.getInstance().getWeightUnit();
        ReportBarBean lastModel = models.get(models.size() - 1);
        String lastString = "" + WeightUtils.convertWeight(unit, lastModel.getValuesF(), 1);

        drawValueText(canvas, first, firstString);
        // A single entry gets only one bubble, since its first and last points would coincide.
        if (points.size() > 1) {
            PointF last = points.get(points.size() - 1);
            layoutBubble(last);
            canvas.drawRoundRect(bubbleRect, bubbleRadius, bubbleRadius, bubblePaint);
            canvas.drawPath(bubblePath, bubbleBorderPaint);
            drawValueText(canvas, last, lastString);
        }

        drawEndPoints(canvas);
    }

    /**
     * Draws a ring with a white centre on the first and last points. pointPaint is set back to the
     * ring style here because the second half of this method leaves it white and filled.
     */
    private void drawEndPoints(Canvas canvas) {
        if (points.size() <= 0) {
            return;
        }
        int inc = points.size();
        PointF first = points.get(0);
        PointF last = points.get(points.size() - 1);

        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeWidth(pointRadius);
        pointPaint.setColor(pointColor);

        // Uses the same centring rule for a single point as drawValueBubbles, so marker and bubble
        // line up.
        if (inc == 1) {
            first = new PointF(getCurveLeftX() + getCharWidth() / 2.0f, first.y);
        }

        canvas.drawCircle(first.x, first.y, pointRadius, pointPaint);
        if (inc > 1) {
            canvas.drawCircle(last.x, last.y, pointRadius, pointPaint);
        }

        // The ring's stroke spans half to one and a half radii, so white fills of radius
        // pointRadius >> 1 (9 px gives 4) cover the middle and leave a hollow-looking marker.
        pointPaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        pointPaint.setColor(0xFFFFFFFF);
        pointPaint.setStrokeWidth(pointRadius >> 1);
        pointPaint.setStyle(Paint.Style.FILL);
        if (inc > 1) {
            canvas.drawCircle(last.x, last.y, pointRadius >> 1, pointPaint);
        }
        canvas.drawCircle(first.x, first.y, pointRadius >> 1, pointPaint);
    }

    /**
     * Centres the text in the bubble laid out last, so callers must run layoutBubble for the same
     * point first.
     */
    private void drawValueText(Canvas canvas, PointF pt, String valueString) {
        if (points.size() <= 0) {
            return;
        }
        textBounds = new Rect();
        valueTextPaint.getTextBounds(valueString, 0, valueString.length(), textBounds);
        // The text baseline is the bubble bottom minus half the spare height: with a 20 px bubble
        // ending at 155 and text 8 px tall, y = 155 - 6 = 149.
        int y = (int) ((bubbleRect.bottom - (bubbleRect.bottom - bubbleRect.top - textBounds.height()) / 2.0f));
        // x shifts left by half the text width, using integer division, to centre the text on the
        // point.
        canvas.drawText(valueString, pt.x - textBounds.width() / 2, y, valueTextPaint);
    }

    /**
     * Centres a bubble of bubbleWidth on the point's x and builds a vertical connector from 3 dp
     * off the point to the bubble's nearest edge.
     */
    private void layoutBubble(PointF pt) {
        // 点下方放不下气泡时,气泡画在点的上方
        boolean bubbleDown = ((pt.y + bubbleOffset + bubbleHeight) > getCharHight());

        bubbleRect = new RectF();
        // The left edge is truncated to whole pixels; the right edge is then set from it, so the
        // width stays exact.
        bubbleRect.left = (int) (pt.x - bubbleWidth / 2.0f);

        bubblePath = new Path();
        // Example with bubbleOffset 25, bubbleHeight 20 and baseline 210: a point at y 180 needs
        // 225, which exceeds 210, so its bubble spans 135 to 155 above it, while a point at y 90
        // gets a bubble from 115 to 135 below it.
        if (bubbleDown) {
            bubbleRect.bottom = pt.y - bubbleOffset;
            bubbleRect.top = bubbleRect.bottom - (bubbleHeight);
            bubblePath.moveTo(pt.x, pt.y - DensityUtils.dpToPx(3.0f));
            bubblePath.lineTo(pt.x, bubbleRect.bottom);
        } else {
            bubbleRect.top = pt.y + bubbleOffset;
            bubbleRect.bottom = bubbleRect.top + bubbleHeight;
            bubblePath.moveTo(pt.x, pt.y + DensityUtils.dpToPx(3.0f));
            bubblePath.lineTo(pt.x, bubbleRect.top);
        }
        bubbleRect.right = bubbleRect.left + bubbleWidth;
    }

    public List<ReportBarBean> getModels() {
        return models;
    }

    /**
     * Replaces the list without rescanning the extremes or requesting a redraw, so minValue,
     * maxValue and the indexes keep the results of the last setData call.
     */
    public void setModels(List<ReportBarBean> models) {
        this.models = models;
    }

    public int getTotalSize() {
        return totalSize;
    }

    /**
     * Only stored and returned; no drawing code here reads totalSize.
     */
    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}
