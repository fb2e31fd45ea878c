/*
 * Draws one cell of a body-size curve: the data point at index 1 of a three-point window
 * (previous, current, next), the line segments to its neighbours, a value label or tip bubble
 * above the point, and the date text centred below the baseline. The vertical position of a value
 * comes from the attached `BodySizeDataHelper`. `onDraw` passes the view height to the helper on
 * each draw, and `setBodySizeDataHelper` reserves top padding tall enough for the tip.
 * `setIsHighLight` and `startPulse` work together: highlighting enlarges the dot, and the pulse
 * animates its radius through `pulseScale`. `setShowTips` and `setShowWeightText` choose between a
 * filled bubble with a "cm" value and a plain grey number.
 */
package com.fenvatia.scale.ui.view.bodysize;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.BrowserHelper;
import com.fenvatia.scale.common.TextUtil;
import display.DensityUtil;
import com.fenvatia.scale.logic.helper.BodySizeDataHelper;
import com.fenvatia.scale.logic.bean.bodysize.BaseReportPoint;
import com.fenvatia.scale.ui.view.main.AbstractCurveView;

public class BodySizeCurveView extends AbstractCurveView {

    /**
     * Three-point window: index 0 is the previous point, 1 the point this cell shows, 2 the next
     * point (optional). Drawing needs at least two entries.
     */
    private BaseReportPoint[] points;           // 折线的点
    private SparseArray<PointF> pointCache;
    
    private BodySizeDataHelper dataHelper;// 数据辅助工具
    // 画笔s
    private Path linePath;
    private Path curvePath;
    private Path tipPath;
    private Paint dateTextPaint = null;
    private String dateString;
    private String valueText;
    private Paint valueTextPaint;
    private Paint bottomLinePaint;

    /**
     * Used with `maxValue` by `toScreenY` and `setMaxY` to turn a model value into a screen y
     * measured down from `baseLineY`.
     */
    private float maxValueScale = 2f;
    private float scaleY;
    private float maxValue = 300;
    private float maxY = 0;
    private boolean highlighted = false;

    private Paint highlightPaint;
    private Paint lineBgPaint; // 折现的图线背景画笔
    private Paint dotPaint; // 数据点的画笔
    private Paint dashedPaint; // 虚线画笔
    private Paint connectPaint; // 连接点
    private Paint tipBgPaint; // tips背景色
    private Paint tipFillPaint;

    // 半径
    private int pointRadius;
    private int highlightRadius;
    private float innerDotRadius;
    private int outerRadius;

    // 线条粗细宽度
    private int lineWidth;
    private int lineThickness = BrowserHelper.dpToPx(0.5f);

    private final String logTag = "BodySizeCurveView";
    private float smallPadding = DensityUtil.dpToPx(getContext(), 4);
    private float largePadding = DensityUtil.dpToPx(getContext(), 10);
    /**
     * 76 out of 255, about 30% opacity, used as the starting alpha of `highlightPaint`.
     */
    private int fadedAlpha = 76;
    private int alpha = fadedAlpha;

    private String unusedLabel;
    private float tipGap = BrowserHelper.dpToPx(3);
    private float tipWidth = BrowserHelper.dpToPx(46);
    private float tipHeight = BrowserHelper.dpToPx(30);
    private float tipCornerRadius = BrowserHelper.dpToPx(3);
    private float arrowSize = BrowserHelper.dpToPx(8);
    private RectF tipRect;

    private boolean showTips = false;
    private boolean showWeightText = true;
    private ValueAnimator pulseAnimator;
    /**
     * Multiplies `highlightRadius` while the pulse runs; it moves from 1 to 1.5 and back to 1.
     */
    private float pulseScale = 1f;
    /**
     * At 1, every `255f * dimAlpha` below gives full opacity.
     */
    private float dimAlpha = 1f;
    private final int textSize=BrowserHelper.spToPx(12f);

    private Context context;
    public BodySizeCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context=context;
        initPaints();
    }

    private void initPaints() {
        lineWidth = DensityUtil.dpToPx(getContext(), 1f);
        // `dateTextAreaHeight` is inherited. It sets the height of the strip below the baseline in
        // which the date is centred.
        dateTextAreaHeight = DensityUtil.dpToPx(getContext(), 20);

        // 数据点高亮的画笔
        highlightPaint = new Paint();
        highlightPaint.setDither(true);
        highlightPaint.setAntiAlias(true);
        highlightPaint.setStrokeWidth(lineWidth);
        highlightPaint.setColor(getResources().getColor(R.color.report_curve_report_high_light));
        highlightPaint.setStyle(Style.FILL); // 设置填充
        highlightPaint.setStrokeCap(Cap.ROUND);
        highlightPaint.setAlpha(alpha);

        // 折线图曲线背景画笔
        lineBgPaint = new Paint();
        lineBgPaint.setDither(true);
        lineBgPaint.setAntiAlias(true);
        lineBgPaint.setStrokeWidth(0);
        lineBgPaint.setColor(getContext().getResources().getColor(R.color.report_curve_line_bg));
        lineBgPaint.setStyle(Style.FILL); // 设置填充
        lineBgPaint.setStrokeCap(Cap.ROUND);

        // 虚线画笔
        dashedPaint = new Paint();
        dashedPaint.setDither(true);
        dashedPaint.setAntiAlias(true);
        dashedPaint.setStrokeWidth(lineWidth);
        dashedPaint.setColor(Color.WHITE);
        dashedPaint.setStyle(Style.STROKE);
        dashedPaint.setStrokeCap(Cap.ROUND);
        // Dash pattern of 1 dp drawn and 3 dp skipped.
        dashedPaint.setPathEffect(new DashPathEffect(new float[]{DensityUtil.dpToPx(getContext(), 1), DensityUtil.dpToPx(getContext(), 3)}, 0));
        dashedPaint.setAlpha((int)(255f * dimAlpha));

        // 连续线画笔
        connectPaint = new Paint();
        connectPaint.setDither(true);
        connectPaint.setAntiAlias(true);
        connectPaint.setStrokeWidth(lineWidth);
        connectPaint.setColor(getResources().getColor(R.color.body_size_cure_tips_bg));
        connectPaint.setStyle(Style.STROKE);
        connectPaint.setStrokeCap(Cap.ROUND);
        connectPaint.setPathEffect(new PathEffect());
        connectPaint.setAlpha((int)(255f * dimAlpha));

        bottomLinePaint = new Paint();
        bottomLinePaint.setDither(true);
        bottomLinePaint.setAntiAlias(true);
        bottomLinePaint.setStrokeWidth(lineThickness);
        bottomLinePaint.setColor(getResources().getColor(R.color.gray_text_80));

        dateTextPaint = new Paint();
        dateTextPaint.setAntiAlias(true);
        dateTextPaint.setDither(true);
        dateTextPaint.setTextSize(DensityUtil.spToPx(getContext(), 12));

        valueTextPaint = new Paint();
        valueTextPaint.setAntiAlias(true);
        valueTextPaint.setDither(true);
        valueTextPaint.setTextSize(DensityUtil.spToPx(getContext(), 12));

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setDither(true);
        dotPaint.setColor(Color.WHITE);
        dotPaint.setStyle(Style.FILL);
        dotPaint.setAlpha((int)(255f * dimAlpha));

        tipBgPaint = new Paint();
        tipBgPaint.setDither(true);
        tipBgPaint.setAntiAlias(true);
        tipBgPaint.setColor(getResources().getColor(R.color.body_size_cure_tips_bg));
        tipBgPaint.setStyle(Style.FILL);

        tipFillPaint = new Paint();
        tipFillPaint.setAntiAlias(true);
        tipFillPaint.setDither(true);
        tipFillPaint.setStyle(Style.FILL);

        linePath = new Path();
        curvePath = new Path();
        tipPath = new Path();

        pointRadius = BrowserHelper.dpToPx(2.0f);
        innerDotRadius = BrowserHelper.dpToPx(1.8f);
        highlightRadius = BrowserHelper.dpToPx(3.0f);
        outerRadius = BrowserHelper.dpToPx(4.0f);
        tipRect = new RectF();
    }



    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (dataHelper != null) {
            // The helper gets the current height on each draw, so y positions follow the view's
            // size.
            dataHelper.setViewHeight((float)height);
        }
        // 清除画过的路径
        curvePath.reset();
        tipPath.reset();
        linePath.reset();

        // 画之前的连接线
        drawConnectingLines(canvas);
        
        drawTips(canvas);
        //画中间的数据点
        drawCurrentPoint(canvas);

        drawDateText(canvas, width);
    }

    public boolean getIsHighLight() {
        return highlighted;
    }

    public void setIsHighLight(boolean rootContainer) {
        this.highlighted = rootContainer;
        // `end()` jumps the animator to its last value, 1, so `pulseScale` goes back to normal
        // size.
        if (!highlighted && pulseAnimator != null) {
            pulseAnimator.end();
        }
        postInvalidate();
    }

    public void setBrokenLinePoints(BaseReportPoint[] linePoint) {
        this.points = linePoint;
    }

    public String getDateString() {
        return dateString;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    @Override
    protected float valueToY(float value) {
        // Without a helper, every value maps to y = 0, the top of the view.
        if (dataHelper != null) {
            return dataHelper.getYPosition(value);
        } else {
            return 0;
        }
    }

    /**
     * For example, with `baseLineY` 200, `maxValue` 300 and scale 2, a model value of 150 gives
     * 200 - 150*2/300*200 = 0, the top edge.
     */
    private float toScreenY(float modelY) {
        return baseLineY - modelY * maxValueScale / maxValue * baseLineY;
    }

    /**
     * For example, `maxValue` 50 and factor 100 give `baseLineY` - 50.
     */
    private float toPixelY(float maxValue, float PixelFactor) {
        return baseLineY - (float) (0.01 * maxValue * PixelFactor);
    }

    public void setMaxY(float modelY) {
        maxY = baseLineY - modelY * maxValueScale / maxValue * baseLineY;
    }

    private void drawPoint(BaseReportPoint point, Canvas canvas) {
        if (point == null) {
            return;
        }
        // Draws up to three circles at the point: a 4 dp full-opacity outer disc in the tip
        // colour, a middle disc in the same colour, then a white 1.8 dp centre only when not
        // highlighted.
        float screenY = valueToY(point.y);
        dotPaint.setColor(getContext().getResources().getColor(R.color.body_size_cure_tips_bg));
        dotPaint.setAlpha(255);
        canvas.drawCircle(point.x, screenY, outerRadius, dotPaint);

        float radius = pointRadius;
        dotPaint.setAlpha((int)(255f * dimAlpha));
        if (highlighted) {
            // When highlighted, the middle disc is 3 dp times `pulseScale`, so it reaches 4.5 dp
            // at the peak of the pulse and goes past the 4 dp outer disc.
            radius = (float)highlightRadius * pulseScale;
            dotPaint.setAlpha(255);
        }
        canvas.drawCircle(point.x, screenY, radius, dotPaint);

        if (!highlighted) {
            dotPaint.setColor(getContext().getResources().getColor(R.color.white));
            canvas.drawCircle(point.x, screenY, innerDotRadius, dotPaint);
        }
    }

    private void drawCurrentPoint(Canvas canvas) {
        if (points != null && points.length > 1) {
            drawPoint(points[1], canvas);
        }
    }

    private void drawDateText(Canvas canvas, int width) {
        // Centres the date horizontally and vertically within the `dateTextAreaHeight` strip just
        // below `baseLineY`.
        float x = (float) (width / 2) - TextUtil.getTextWidth(dateString, dateTextPaint) / 2f;
        float y = (float) (baseLineY + dateTextAreaHeight / 2) + TextUtil.getTextHeight(dateTextPaint) / 2f;
        if (highlighted)
            dateTextPaint.setColor(getResources()
                    .getColor(R.color.black_dark));
        else
            dateTextPaint.setColor(getContext().getResources().getColor(R.color.gray_text));
        if (dateString != null)
            canvas.drawText(dateString, x, y, dateTextPaint);
    }

    private void drawConnectingLines(Canvas canvas) {
        if (points != null && points.length > 1) {
            BaseReportPoint prev = points[0];
            BaseReportPoint current = points[1];
            // The next point is optional, so the last cell in a series draws only the incoming
            // segment.
            BaseReportPoint next = points.length > 2 ? points[2] : null;
            if (prev != null && current != null) {
                canvas.drawPath(buildLinePath(prev, current), connectPaint);
            }
            if (current != null && next != null) {
                canvas.drawPath(buildLinePath(current, next), connectPaint);
            }
        }
    }

    private void drawBottomLine(Canvas canvas) {
        canvas.drawRect(0, baseLineY - lineThickness, getWidth(), baseLineY, bottomLinePaint);
    }

    private void drawTips(Canvas canvas) {
        if (points != null && points.length > 1) {
            BaseReportPoint point = points[1];
            if (point != null) {
                drawValueLabel(canvas, point);
            }
        }
    }

    private void drawValueLabel(Canvas canvas, BaseReportPoint point) {
        // The tip box is 46 dp wide and centred horizontally. Its bottom sits `tipGap` +
        // `arrowSize` above the point and its top 6 dp higher than `tipHeight` would place it,
        // making the box 30+6-8 = 28 dp tall.
        tipRect.left = (getWidth() - tipWidth) / 2f;
        tipRect.top = valueToY(point.y) - tipGap - tipHeight - BrowserHelper.dpToPx(6);
        tipRect.right = tipRect.left + tipWidth;
        tipRect.bottom = valueToY(point.y) - tipGap - arrowSize;

        String unit = "";
        if (showTips) {
            unit = "cm";
        } else {
            unit = "";
        }

        if (showTips) {
            canvas.drawRoundRect(tipRect, tipCornerRadius, tipCornerRadius, tipBgPaint);
            // `reusePath` is inherited. The arrow's base starts 1 dp inside the box so no seam
            // shows, and its tip sits `arrowSize`/2 below the box bottom, pointing at the dot.
            reusePath.reset();
            reusePath.moveTo((getWidth() / 2) - arrowSize / 2f, tipRect.bottom - DensityUtil.dpToPx(context, 1));
            reusePath.lineTo(getWidth() / 2,  valueToY(point.y) - tipGap - arrowSize / 2f);
            reusePath.lineTo((getWidth() / 2) + arrowSize / 2f, tipRect.bottom - DensityUtil.dpToPx(context, 1));
            canvas.drawPath(reusePath, tipBgPaint);
            valueTextPaint.setColor(Color.WHITE);
            valueTextPaint.setAlpha(255);
            valueTextPaint.setAntiAlias(true);
            valueTextPaint.setTextSize(textSize);

        } else {
            valueTextPaint.setColor(getResources().getColor(R.color.black_dark_60));
            valueTextPaint.setTextSize(textSize);
        }

        if (showWeightText) {
            // For example, a y of 72.5 gives "72.5cm" with tips shown, or "72.5" in dark grey
            // without them.
            valueText = String.valueOf(point.y) + unit;
            float x = (float) (getWidth() / 2) - TextUtil.getTextWidth(valueText, valueTextPaint) / 2f;
            float y = tipRect.bottom - tipHeight / 2f + TextUtil.getTextHeight(dateTextPaint) / 3f;
            canvas.drawText(valueText, x, y, valueTextPaint);
        }
    }

    public void setShowTips(boolean showTips) {
        this.showTips = showTips;
    }

    public boolean isShowTips() {
        return showTips;
    }

    public boolean isShowWeightText() {
        return showWeightText;
    }

    public void setShowWeightText(boolean shouldShow) {
        this.showWeightText = shouldShow;
    }

    public void startPulse() {
        if (pulseAnimator != null) {
            pulseAnimator.end();
        }
        // The pulse needs the highlighted flag and a current point, so `setIsHighLight(true)` has
        // to come before this call.
        if (!highlighted || points == null || points.length <= 1) {
            return;
        }

        BaseReportPoint point = points[1];
        if (point != null) {
            // 1.5 times `highlightRadius` is the largest radius the pulse reaches, so the square
            // built from it bounds every animated frame.
            float radius = highlightRadius * 1.5f;
            
            final int left = (int)(point.x - radius);
            final int top = (int)(valueToY(point.y) - radius);
            
            final int right = (int)(left + radius * 2);
            final int bottom = (int)(top + radius * 2);
            
            // Animates the scale from 1 up to 1.5 and back to 1 over 300 ms, redrawing only the
            // square around the dot.
            pulseAnimator = ValueAnimator.ofFloat(1f, 1.5f, 1f);
            pulseAnimator.setDuration(300);
            pulseAnimator.addUpdateListener(new AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    pulseScale = (float) animation.getAnimatedValue();
                    postInvalidate(left, top, right, bottom);
                    
                }
            });
            pulseAnimator.start();
        }
    }

    public void setBodySizeDataHelper(BodySizeDataHelper dataHelper) {
        this.dataHelper = dataHelper;
        if (dataHelper != null) {
            // Reserves 3 + 30 + 8 = 41 dp at the top so the tip above the highest point still fits
            // inside the view.
            dataHelper.setTopPadding(tipGap + tipHeight + arrowSize);
        }
    }
    
    public void invalidateTips() {
        if (points != null && points.length > 1 && tipRect != null) {
            // Uses the tip box from the last draw, extended by `arrowSize`/2 downward to take in
            // the arrow tip. Before the first draw the box is empty.
            postInvalidate((int)tipRect.left, (int)tipRect.top, 
                    (int)tipRect.right, (int)(tipRect.bottom + arrowSize / 2));
        }
    }
}
