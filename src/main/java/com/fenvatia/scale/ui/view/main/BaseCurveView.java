/*
 * Draws one item of a horizontally laid out report chart as an Android view: a cosine-shaped line
 * through the item's points, a dot at each point that has a value, a value tip above the centre
 * point and a date label under the base line. Points arrive through setBrokenLinePoints keyed by x
 * position, with the item's own point at key getWidth()/2, and dataMode picks weight (0), fat (1)
 * or muscle (2). Y positions, the item width and the nearest neighbouring fat points for points
 * without fat all come from the shared DeviceMetricsHelper instance, which onDraw first hands this
 * view's base line. A short tap on the tip area posts a ReportItemClickEvent carrying the item's
 * position.
 */
package com.fenvatia.scale.ui.view.main;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.fenvatia.scale.R;
import display.DensityUtil;
import com.fenvatia.utils.common.EnumWeightUnit;
import app.util7.TextMeasureUtils;
import app.util7.WeightUnitHelper;
import com.fenvatia.haoqing.common.UserManager;
import unnamed.EventMessages;
import app.date.DensityUtils;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.scale.logic.bean.UserReportItemVo;
import com.fenvatia.scale.logic.report.bean.UserReportPoint;
import com.fenvatia.scale.logic.report.helper.DeviceMetricsHelper;

import org.greenrobot.eventbus.EventBus;

public class BaseCurveView extends AbstractCurveView<UserReportPoint> {
    private LinearGradient gradient;
    private int lineStrokeWidth;
    private ValueAnimator mAnimator;
    private int dotRadius;
    /**
     * Selects the plotted value: 0 uses the point's y as weight, 1 its fat, 2 its muscle;
     * getPointY treats any value other than 1 or 2 as weight.
     */
    private int dataMode;
    /**
     * Adapter position of this item; getDateNum reads the helper's date list in reverse order of
     * it, and the click event carries it unchanged.
     */
    private int position;
    /**
     * Armed by a down event inside the tip area and disarmed by movement beyond the touch slop or
     * by a cancel; only an up event that finds it still armed counts as a tap.
     */
    private boolean longPressPending;
    private boolean hasMoved;
    private long downTime;
    private float downX;
    private float downY;
    private Paint highlightPaint;
    private int innerDotRadius;
    private Paint dashedPaint;
    private int selectedDotRadius;
    private Paint mLinePaint;
    private int outerDotRadius;
    private Paint mFillPaint;
    private Paint tipPaint;
    private Paint textPaint;
    private Paint dotPaint;
    private Path mLinePath;
    private String fatLabelText;
    private Path mCurvePath;
    private String tipText;
    private Path mFillPath;
    /**
     * Tip box bounds, rewritten by drawTipBox on every frame that draws a tip; onTouchEvent uses
     * the same rectangle as the tap target, so until a tip has been drawn it stays empty and no
     * tap can hit it.
     */
    private RectF rectt;
    private UserReportItemVo reportData;
    private RectF mGradientRect;
    /**
     * Points keyed by x position in pixels; most methods look up this item's own point with the
     * key getWidth()/2, so that key must match the centre exactly.
     */
    private SparseArray<UserReportPoint> mLinePoints;
    private Paint mGradientShaderPaint;
    private SparseArray<PointF> straightPoints;
    private String dateString;
    private float offsetX;
    private float tipGradientWidth;
    private Paint labelPaint = null;
    /**
     * Used with maxFat by convertFatToHeight: a fat value f takes f × 2 / 300 of the base line
     * height above the base line.
     */
    private float fatScaleFactor = 2.0f;
    private float maxFat = 300.0f;
    private float maxFatOffset = 0.0f;
    private boolean highLight = false;
    private boolean showSolidCircle = false;
    private float solidCircleRadius = DensityUtils.dpToPx(getContext(), 4.0f);
    private float solidCircleHaloRadius = DensityUtils.dpToPx(getContext(), 10.0f);
    /**
     * Alpha out of 255, so 76 is about 30 percent opacity; highlightPaint starts with it.
     */
    private int defaultAlpha = 76;
    private int highlightAlpha = defaultAlpha;
    private float tipOffset = DensityUtils.dpToPx(getContext(), 7.0f);
    private float tipHeight = DensityUtils.dpToPx(getContext(), 25.0f);
    private float tipRadius = DensityUtils.dpToPx(getContext(), 3.0f);
    private float tipHightSpace = DensityUtils.dpToPx(getContext(), 10.0f);
    private boolean showTips = false;
    private boolean showWeightText = true;
    /**
     * Radius multiplier for the highlighted dot, driven from 1.0 up to 1.5 and back to 1.0 by the
     * animator built in initPath.
     */
    private float mAnimScale = 1.0f;
    /**
     * Multiplied by 255 to give the line, dash and dot alpha; at 1.0 these are fully opaque.
     */
    private float mAlphaMultiples = 1.0f;
    private boolean showGradientlayer = true;
    private boolean drawEnabled = true;
    private final int smallTextSize = DensityUtils.spToPx(getContext(), 10.0f);
    private final int mediumTextSize = DensityUtils.spToPx(getContext(), 12.0f);
    private final int largeTextSize = DensityUtils.spToPx(getContext(), 13.0f);
    private Context context;
    /**
     * Distance in pixels a finger may travel before a press stops counting as a tap.
     */
    private final float touchSlop;

    /**
     * Two-argument constructor as used for inflation from layout XML; field initializers such as
     * the dp sizes have already run after super, so getContext() is usable there.
     */
    public BaseCurveView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Must be stored before initPaint, which reads this.context to size the tip box from the
        // screen width.
        this.context = context;
        this.touchSlop = ViewConfiguration.get(this.context).getScaledTouchSlop();
        initPaint();
    }

    /**
     * Maps a fat value to a y coordinate measured down from the top: baseLine − f × fatScaleFactor
     * / maxFat × baseLine. With baseLine 500 and f = 30: 30 × 2 / 300 = 0.2, so 500 − 100 = 400.
     */
    private float convertFatToHeight(float f) {
        return this.baseLine - (((f * this.fatScaleFactor) / this.maxFat) * this.baseLine);
    }

    /**
     * Draws the line segments for the current mode. Outside weight mode a point whose fat is 0 has
     * no measurement, so the segment is drawn dashed towards the nearest real fat point the helper
     * finds on that side; when none exists a copy of the other end is placed off to the side so
     * the dashed line runs level. The two flags passed on tell drawCurveBetween whether to take an
     * end's x or its offsetFatX.
     */
    private void drawBrokenLine(Canvas canvas) {
        SparseArray<UserReportPoint> linePoints = this.mLinePoints;
        if (linePoints != null && linePoints.size() > 0) {
            int size = this.mLinePoints.size();
            boolean pointIsReal = true;
            // Two points outside weight mode means only one neighbour is present;
            // showGradientlayer decides which side is treated as the missing one.
            if (size == 2 && this.dataMode != 0) {
                Paint paint = this.mLinePaint;
                UserReportPoint startPoint;
                UserReportPoint endPoint;
                boolean useStartX;
                boolean useEndX;
                if (this.showGradientlayer) {
                    startPoint = this.mLinePoints.valueAt(0);
                    endPoint = this.mLinePoints.valueAt(1);
                    // The left end has no fat, so the helper's left fat point for this date
                    // replaces it; its position comes from offsetFatX, hence useStartX is false.
                    if (startPoint.getFat() == 0.0f) {
                        startPoint = getLeftFatPoint();
                        paint = this.dashedPaint;
                        useStartX = false;
                    } else {
                        useStartX = true;
                    }
                    // The centre end has no fat: a copy of the start, placed at the view centre,
                    // keeps the same value so the dashed line is flat up to the centre.
                    if (endPoint.getFat() == 0.0f && startPoint != null) {
                        try {
                            endPoint = startPoint.clone();
                            endPoint.setOffsetFatX(getWidth() / 2.0f);
                            paint = this.dashedPaint;
                            pointIsReal = false;
                        } catch (CloneNotSupportedException ignored) {
                        }
                    }
                    // The helper has no fat point to the left either, so a copy of the end is put
                    // half a view width left of the view, e.g. at −100 for a width of 200.
                    if (startPoint == null) {
                        try {
                            startPoint = endPoint.clone();
                            startPoint.setOffsetFatX((-getWidth()) / 2.0f);
                            paint = this.dashedPaint;
                            useEndX = pointIsReal;
                            useStartX = false;
                        } catch (CloneNotSupportedException ignored) {
                            useEndX = pointIsReal;
                        }
                    } else {
                        useEndX = pointIsReal;
                    }
                } else {
                    startPoint = this.mLinePoints.valueAt(0);
                    endPoint = this.mLinePoints.valueAt(1);
                    if (endPoint.getFat() == 0.0f) {
                        endPoint = getRightFatPoint();
                        paint = this.dashedPaint;
                        useEndX = false;
                    } else {
                        useEndX = true;
                    }
                    if (startPoint.getFat() == 0.0f && endPoint != null) {
                        try {
                            startPoint = endPoint.clone();
                            startPoint.setOffsetFatX(getWidth() / 2.0f);
                            paint = this.dashedPaint;
                            pointIsReal = false;
                        } catch (CloneNotSupportedException ignored) {
                        }
                    }
                    if (endPoint == null) {
                        try {
                            endPoint = startPoint.clone();
                            // One and a half widths, e.g. 300 for a width of 200, which lies half
                            // a width past the right edge.
                            endPoint.setOffsetFatX(getWidth() + getWidth() / 2.0f);
                            paint = this.dashedPaint;
                            useStartX = pointIsReal;
                            useEndX = false;
                        } catch (CloneNotSupportedException ignored) {
                            useStartX = pointIsReal;
                        }
                    } else {
                        useStartX = pointIsReal;
                    }
                }
                if (startPoint != null && endPoint != null) {
                    // halfWidth limits drawCurveBetween to about half the view's width of steps
                    // beyond the first visible one.
                    drawCurveBetween(canvas, startPoint, endPoint, useStartX, useEndX, getWidth() / 2, this.dataMode, paint);
                }
                return;
            }
            // Index 1 is the centre point when three points are given; with two points in weight
            // mode it is simply the second point.
            UserReportPoint centerPoint = size > 1 ? this.mLinePoints.valueAt(1) : null;
            // The item itself has no fat, so one dashed curve joins the nearest left and right fat
            // points, skipping the centre altogether.
            if (this.dataMode != 0 && centerPoint != null && centerPoint.getFat() == 0.0f) {
                UserReportPoint leftFatPoint = getLeftFatPoint();
                UserReportPoint rightFatPoint = getRightFatPoint();
                // Fallbacks when the helper finds no neighbour: copy the other neighbour or,
                // failing that, the centre point, at −width/2 on the left and 1.5 × width on the
                // right.
                if (leftFatPoint == null) {
                    try {
                        if (rightFatPoint != null) {
                            leftFatPoint = rightFatPoint.clone();
                            leftFatPoint.setOffsetFatX((-getWidth()) / 2.0f);
                        } else {
                            leftFatPoint = centerPoint.clone();
                            leftFatPoint.setOffsetFatX((-getWidth()) / 2.0f);
                        }
                    } catch (CloneNotSupportedException ignored) {
                    }
                }
                if (rightFatPoint == null) {
                    try {
                        if (leftFatPoint != null) {
                            rightFatPoint = leftFatPoint.clone();
                            rightFatPoint.setOffsetFatX(getWidth() + getWidth() / 2.0f);
                        } else {
                            rightFatPoint = centerPoint.clone();
                            rightFatPoint.setOffsetFatX(getWidth() + getWidth() / 2.0f);
                        }
                    } catch (CloneNotSupportedException ignored) {
                    }
                }
                if (leftFatPoint != null && rightFatPoint != null) {
                    // Both flags are false so both ends are placed by their offsetFatX, which the
                    // helper's points and the copies above both carry.
                    drawCurveBetween(canvas, leftFatPoint, rightFatPoint, false, false, getWidth() / 2, this.dataMode, this.dashedPaint);
                }
                return;
            }
            // General case: each consecutive pair of points is joined; in weight mode every pair
            // is drawn solid from its own x values.
            for (int i = 0; i < this.mLinePoints.size(); i++) {
                if (i > 0) {
                    int previousIndex = i - 1;
                    UserReportPoint startPoint = this.mLinePoints.valueAt(previousIndex);
                    UserReportPoint endPoint = this.mLinePoints.valueAt(i);
                    Paint paint = this.mLinePaint;
                    boolean useStartX;
                    boolean useEndX;
                    if (this.dataMode != 0) {
                        if (startPoint.getFat() == 0.0f) {
                            startPoint = getLeftFatPoint();
                            paint = this.dashedPaint;
                            useStartX = false;
                        } else {
                            useStartX = true;
                        }
                        if (endPoint.getFat() == 0.0f) {
                            endPoint = getRightFatPoint();
                            paint = this.dashedPaint;
                            useEndX = false;
                        } else {
                            useEndX = true;
                        }
                        if (startPoint == null && endPoint != null) {
                            try {
                                startPoint = endPoint.clone();
                                // Places the copied start at previousIndex × width − width/2; with
                                // width 200 that is −100 for the first pair and 100, the centre,
                                // for the second.
                                startPoint.setOffsetFatX((previousIndex * getWidth()) - (getWidth() / 2.0f));
                            } catch (CloneNotSupportedException ignored) {
                            }
                        }
                        if (endPoint == null && startPoint != null) {
                            try {
                                endPoint = startPoint.clone();
                                // Places the copied end at i × width − width/2; with width 200
                                // that is 100 for the first pair and 300 for the second.
                                endPoint.setOffsetFatX((getWidth() * i) - (getWidth() / 2.0f));
                            } catch (CloneNotSupportedException ignored) {
                            }
                        }
                    } else {
                        useStartX = true;
                        useEndX = true;
                    }
                    if (startPoint != null && endPoint != null) {
                        // paint is the dashed paint whenever either end was replaced above.
                        drawCurveBetween(canvas, startPoint, endPoint, useStartX, useEndX, (int) (getWidth() / 2.0f), this.dataMode, paint);
                    }
                }
            }
        }
    }

    /**
     * drawPointDot itself skips points without a value for the current mode, so every stored point
     * can be passed in.
     */
    private void drawDots(Canvas canvas) {
        SparseArray<UserReportPoint> linePoints = this.mLinePoints;
        if (linePoints != null && linePoints.size() > 0) {
            for (int i = 0; i < this.mLinePoints.size(); i++) {
                drawPointDot(this.mLinePoints.valueAt(i), canvas);
            }
        }
    }

    @Deprecated
    private void drawSolidCircle(Canvas canvas) {
        // Draws a translucent halo at alpha 50 and then an opaque dot over the last point, both at
        // the same centre.
        if (this.showSolidCircle) {
            SparseArray<UserReportPoint> linePoints = this.mLinePoints;
            if (linePoints != null && linePoints.size() > 0) {
                PointF lastPoint = this.mLinePoints.valueAt(this.mLinePoints.size() - 1);
                this.dotPaint.setAlpha(50);
                canvas.drawCircle(lastPoint.x, convertFatToHeight(lastPoint.y), this.solidCircleHaloRadius, this.dotPaint);
                this.dotPaint.setAlpha(255);
                canvas.drawCircle(lastPoint.x, convertFatToHeight(lastPoint.y), this.solidCircleRadius, this.dotPaint);
            }
        }
    }

    /**
     * Creates every paint, path and radius once per view; onDraw only resets and reuses them.
     */
    private void initPaint() {
        this.lineStrokeWidth = DensityUtils.dpToPx(getContext(), 1.5f);
        // Reserves 30 dp below the base line; drawDateText centres the date text in this band.
        this.bottomMargin = DensityUtils.dpToPx(getContext(), 30.0f);
        this.highlightPaint = new Paint();
        this.highlightPaint.setDither(true);
        this.highlightPaint.setAntiAlias(true);
        this.highlightPaint.setStrokeWidth(this.lineStrokeWidth);
        this.highlightPaint.setColor(getResources().getColor(R.color.report_curve_report_high_light));
        this.highlightPaint.setStyle(Paint.Style.FILL);
        this.highlightPaint.setStrokeCap(Paint.Cap.ROUND);
        this.highlightPaint.setAlpha(this.highlightAlpha);
        this.mFillPaint = new Paint();
        this.mFillPaint.setDither(true);
        this.mFillPaint.setAntiAlias(true);
        this.mFillPaint.setStrokeWidth(0.0f);
        this.mFillPaint.setColor(getContext().getResources().getColor(R.color.report_curve_line_bg));
        this.mFillPaint.setStyle(Paint.Style.FILL);
        this.mFillPaint.setStrokeCap(Paint.Cap.ROUND);
        this.dashedPaint = new Paint();
        this.dashedPaint.setDither(true);
        this.dashedPaint.setAntiAlias(true);
        this.dashedPaint.setStrokeWidth(this.lineStrokeWidth);
        this.dashedPaint.setColor(-1);
        this.dashedPaint.setStyle(Paint.Style.STROKE);
        this.dashedPaint.setStrokeCap(Paint.Cap.ROUND);
        // Dash pattern of 3 dp drawn followed by 3 dp gap, starting at phase 0.
        this.dashedPaint.setPathEffect(new DashPathEffect(new float[]{DensityUtil.dpToPx(3.0f), DensityUtil.dpToPx(3.0f)}, 0.0f));
        this.dashedPaint.setAlpha((int) (this.mAlphaMultiples * 255.0f));
        this.mLinePaint = new Paint();
        this.mLinePaint.setDither(true);
        this.mLinePaint.setAntiAlias(true);
        this.mLinePaint.setStrokeWidth(this.lineStrokeWidth);
        this.mLinePaint.setColor(-1);
        this.mLinePaint.setStyle(Paint.Style.STROKE);
        this.mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        // A plain PathEffect draws the line solid, unlike the dashed paint.
        this.mLinePaint.setPathEffect(new PathEffect());
        this.mLinePaint.setAlpha((int) (this.mAlphaMultiples * 255.0f));
        this.labelPaint = new Paint();
        this.labelPaint.setAntiAlias(true);
        this.labelPaint.setDither(true);
        this.labelPaint.setTextSize(DensityUtils.spToPx(getContext(), 11.0f));
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setDither(true);
        this.textPaint.setTextSize(DensityUtils.spToPx(getContext(), 12.0f));
        this.dotPaint = new Paint();
        this.dotPaint.setAntiAlias(true);
        this.dotPaint.setDither(true);
        this.dotPaint.setColor(-1);
        this.dotPaint.setStyle(Paint.Style.FILL);
        this.dotPaint.setAlpha((int) (this.mAlphaMultiples * 255.0f));
        this.tipPaint = new Paint();
        this.tipPaint.setDither(true);
        this.tipPaint.setAntiAlias(true);
        this.tipPaint.setColor(-1);
        this.tipPaint.setStyle(Paint.Style.FILL);
        this.mGradientShaderPaint = new Paint();
        this.mGradientShaderPaint.setAntiAlias(true);
        this.mGradientShaderPaint.setDither(true);
        this.mGradientShaderPaint.setStyle(Paint.Style.FILL);
        this.mLinePath = new Path();
        this.mCurvePath = new Path();
        this.mFillPath = new Path();
        this.dotRadius = DensityUtils.dpToPx(getContext(), 4.0f);
        // Half the dot radius; drawPointDot paints it in the highlight colour inside the white dot
        // to make a ring.
        this.innerDotRadius = this.dotRadius / 2;
        this.selectedDotRadius = DensityUtils.dpToPx(getContext(), 7.0f);
        this.outerDotRadius = DensityUtils.dpToPx(getContext(), 5.0f);
        this.rectt = new RectF();
        this.mGradientRect = new RectF();
        // the tip box is a seventh of the screen width
        this.tipGradientWidth = DensityUtil.getScreenSize(this.context).x / 7;
    }

    /**
     * The helper's date list runs opposite to adapter positions: with 10 items, position 0 reads
     * index 9 and position 9 reads index 0.
     */
    private int getDateNum() {
        return DeviceMetricsHelper.getInstance(this.context).getDateNumAt(DeviceMetricsHelper.getInstance(this.context).getItemCount() - this.position - 1);
    }

    private int getHighlightColor() {
        return getResources().getColor(R.color.report_curve_report_bg);
    }

    private UserReportPoint getLeftFatPoint() {
        // The helper's nearest fat point left of this item's date; may be null when none exists,
        // which the callers check.
        return DeviceMetricsHelper.getInstance(this.context).getLeftFatPoint(getDateNum());
    }

    /**
     * Returns a y coordinate, not a fat value: the y of the point with the largest positive fat,
     * or the helper's zero-flagged fat y for 0 when no point has fat above 0.
     */
    private float getMaxFat() {
        DeviceMetricsHelper helper = DeviceMetricsHelper.getInstance(getContext());
        float maxFatValue = 0.0f;
        float maxFatY = helper.getFatY(0.0f, true);
        SparseArray<UserReportPoint> linePoints = this.mLinePoints;
        if (linePoints != null && linePoints.size() > 0) {
            for (int i = 0; i < this.mLinePoints.size(); i++) {
                UserReportPoint point = this.mLinePoints.valueAt(i);
                if (maxFatValue < point.getFat()) {
                    maxFatValue = point.getFat();
                    maxFatY = getPointY(point, 1);
                }
            }
        }
        return maxFatY;
    }

    private float getMinFatY() {
        // The helper's minimum fat point y lifted by 2 pixels; drawCurveBetween and buildCurvePath
        // store it as the fat of ends whose fat is 0.
        return DeviceMetricsHelper.getInstance(getContext()).getMinPoints().getMinFatPoint().y - 2.0f;
    }

    private float getMinMuscleY() {
        return DeviceMetricsHelper.getInstance(getContext()).getMinPoints().getMinMusclePoint().y - 2.0f;
    }

    /**
     * Mirror of getLeftFatPoint for the nearest fat point on the right; may also be null.
     */
    private UserReportPoint getRightFatPoint() {
        return DeviceMetricsHelper.getInstance(this.context).getRightFatPoint(getDateNum());
    }

    public boolean isShowTips() {
        return this.showTips;
    }

    public int getDataMode() {
        return this.dataMode;
    }

    public String getDateString() {
        return this.dateString;
    }

    public boolean getIsHighLight() {
        return this.highLight;
    }

    public int getPosition() {
        return this.position;
    }

    public UserReportItemVo getReportData() {
        return this.reportData;
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        DeviceMetricsHelper.getInstance(this.context).setBaseLine((float) this.baseLine);
        this.mCurvePath.reset();
        this.mFillPath.reset();
        this.mLinePath.reset();
        this.path.reset();
        if (this.drawEnabled) {
            canvas.save();
            drawBrokenLine(canvas);
            canvas.restore();
            drawTip(canvas);
            drawDots(canvas);
        }
        drawDateText(canvas, width);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width always comes from the helper's item width so all items are equally wide; height
        // takes the size from the spec whatever its mode.
        setMeasuredDimension(DeviceMetricsHelper.getInstance(this.context).getItemWidth(), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked != MotionEvent.ACTION_UP) {
                if (actionMasked != MotionEvent.ACTION_MOVE) {
                    if (actionMasked == MotionEvent.ACTION_CANCEL) {
                        this.longPressPending = false;
                        this.hasMoved = false;
                    }
                } else if (Math.abs(motionEvent.getX() - this.downX) > this.touchSlop || Math.abs(motionEvent.getY() - this.downY) > this.touchSlop) {
                    this.longPressPending = false;
                    if (!this.hasMoved) {
                        this.hasMoved = true;
                    }
                }
            } else {
                this.hasMoved = false;
                // Checked again on up because a quick swipe can end before any move event crossed
                // the slop.
                if (Math.abs(motionEvent.getX() - this.downX) > this.touchSlop || Math.abs(motionEvent.getY() - this.downY) > this.touchSlop) {
                    this.longPressPending = false;
                }
                // a short tap on the tip selects the centre point
                if (this.longPressPending && motionEvent.getEventTime() - this.downTime <= ViewConfiguration.getLongPressTimeout()) {
                    SparseArray<UserReportPoint> linePoints = this.mLinePoints;
                    if (linePoints != null && linePoints.size() > 0) {
                        UserReportPoint point = this.mLinePoints.get(getWidth() / 2);
                        // && binds before ||, so this reads: weight mode and the point has weight,
                        // or another mode and the point's fat is above 0.
                        if (point != null && point.hasWeight() && this.dataMode == 0 || point != null && this.dataMode != 0 && point.getFat() > 0.0f) {
                            EventBus.getDefault().post(new EventMessages.ReportItemClickEvent(this.position));
                            return true;
                        }
                    }
                }
                this.longPressPending = false;
            }
        } else {
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            // The tap area spans from the tip box top down to its bottom, or down to 10 dp below
            // the centre point when that point has a value, so the dot itself is also tappable.
            float bottom = this.rectt.bottom;
            SparseArray<UserReportPoint> linePoints = this.mLinePoints;
            if (linePoints != null && linePoints.size() > 0) {
                UserReportPoint point = this.mLinePoints.get(getWidth() / 2);
                if (point != null && point.hasWeight() && this.dataMode == 0 || point != null && this.dataMode != 0 && point.getFat() > 0.0f) {
                    bottom = getPointY(point, this.dataMode) + DensityUtil.dpToPx(10.0f);
                }
            }
            float touchX = this.downX;
            RectF tipRect = this.rectt;
            if (touchX > tipRect.left && touchX < tipRect.right) {
                float touchY = this.downY;
                if (touchY > tipRect.top && touchY < bottom) {
                    this.longPressPending = true;
                    this.hasMoved = false;
                    this.downTime = motionEvent.getEventTime();
                    return true;
                }
            }
        }
        // Anything not claimed above goes to the view's default handling.
        return super.onTouchEvent(motionEvent);
    }

    public void setBrokenLinePoints(SparseArray<UserReportPoint> sparseArray) {
        // Kept by reference; drawing can overwrite zero fat or muscle values on the points it
        // passes to drawCurveBetween.
        this.mLinePoints = sparseArray;
    }

    public void setCurveLinePoints(SparseArray<PointF> sparseArray) {
        this.straightPoints = sparseArray;
    }

    public void setDataMode(int mode) {
        this.dataMode = mode;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    /**
     * Ending the animator jumps mAnimScale to its final value of 1.0, so an un-highlighted dot is
     * not left enlarged.
     */
    public void setIsHighLight(boolean highLight) {
        this.highLight = highLight;
        if (!this.highLight) {
            ValueAnimator animator = this.mAnimator;
            if (animator != null) {
                animator.end();
            }
        }
        postInvalidate();
    }

    public void setMaxY(float f) {
        // Stores the fat value converted to a y coordinate by convertFatToHeight.
        this.maxFatOffset = convertFatToHeight(f);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setReportData(UserReportItemVo userReportItemVo) {
        this.reportData = userReportItemVo;
        // The date text is taken from the report data and replaces any earlier setDateString
        // value; the data must not be null.
        this.dateString = userReportItemVo.getValueToShow(2);
    }

    public void setShowGradientlayer(boolean showGradientlayer) {
        this.showGradientlayer = showGradientlayer;
    }

    public void setShowSolidCircle(boolean showSolidCircle) {
        this.showSolidCircle = showSolidCircle;
    }

    public void setShowTips(boolean showTips) {
        this.showTips = showTips;
    }

    public void setShowWeightText(boolean showWeightText) {
        this.showWeightText = showWeightText;
    }

    /**
     * Paints two bands above the base line: a solid fill from the centre to the right edge
     * starting at the centre point's fat y, then a full-width horizontal gradient from the highest
     * fat point's y, drawn over it.
     */
    private void drawHighlightGradient(Canvas canvas) {
        SparseArray<UserReportPoint> linePoints = this.mLinePoints;
        if (linePoints != null && linePoints.get(getWidth() / 2) != null) {
            this.mGradientRect.left = getWidth() / 2;
            this.mGradientRect.top = getPointY(this.mLinePoints.get(getWidth() / 2), 1);
            this.mGradientRect.right = getWidth();
            this.mGradientRect.bottom = this.baseLine;
            canvas.drawRect(this.mGradientRect, this.mFillPaint);
            // The rectangle object is reused for the second band, so it is cleared before its four
            // sides are set again.
            this.mGradientRect.setEmpty();
            this.mGradientRect.left = 0.0f;
            this.mGradientRect.top = getMaxFat();
            this.mGradientRect.right = this.mGradientRect.left + getWidth();
            this.mGradientRect.bottom = this.baseLine;
            float bottom = this.mGradientRect.bottom;
            // The gradient runs along x only, from the left edge to the right edge at one y, so
            // the colour changes across the width and not with height.
            this.mGradientShaderPaint.setShader(new LinearGradient(this.mGradientRect.left, bottom, this.mGradientRect.right, bottom,
                    getResources().getColor(R.color.report_broken_line_gradient_start),
                    getResources().getColor(R.color.report_curve_report_bg), Shader.TileMode.MIRROR));
            canvas.drawRect(this.mGradientRect, this.mGradientShaderPaint);
        }
    }

    @Deprecated
    private void drawSegment(PointF toPoint, PointF fromPoint, Canvas canvas) {
        this.mLinePath = new Path();
        float fromY = convertFatToHeight(fromPoint.y);
        float toY = convertFatToHeight(toPoint.y);
        this.mLinePath.moveTo(fromPoint.x, fromY);
        this.mLinePath.lineTo(toPoint.x, toY);
        if (fromPoint.y == toPoint.y) {
            canvas.drawPath(this.mLinePath, this.dashedPaint);
        } else {
            canvas.drawPath(this.mLinePath, this.mLinePaint);
        }
    }

    /**
     * Redraws just the tip region; the extra half tipHightSpace below the box reaches the
     * pointer's tip, which drawTipBox puts at pointY − tipOffset − tipHightSpace/2, exactly bottom
     * + tipHightSpace/2.
     */
    public void refreshTipArea() {
        SparseArray<UserReportPoint> linePoints = this.mLinePoints;
        if (linePoints != null && linePoints.size() > 0) {
            RectF tipRect = this.rectt;
            if (tipRect != null) {
                postInvalidate((int) tipRect.left, (int) tipRect.top, (int) tipRect.right, (int) (tipRect.bottom + this.tipHightSpace / 2.0f));
            }
        }
    }

    @Deprecated
    private void buildPaths() {
        SparseArray<UserReportPoint> linePoints = this.mLinePoints;
        if (linePoints != null && linePoints.size() > 0) {
            UserReportPoint previousPoint = null;
            int i = 0;
            while (i < this.mLinePoints.size()) {
                UserReportPoint currentPoint = this.mLinePoints.valueAt(i);
                float currentY = convertFatToHeight(currentPoint.y) - this.lineStrokeWidth / 2;
                if (i == 0) {
                    this.mCurvePath.moveTo(currentPoint.x, currentY);
                    this.mFillPath.moveTo(currentPoint.x, computeYFromPercent(currentPoint.getFat(), currentY));
                } else {
                    float midX = (previousPoint.x + currentPoint.x) / 2.0f;
                    float midY = (convertFatToHeight(previousPoint.y) + convertFatToHeight(currentPoint.y)) / 2.0f;
                    float midFillY = (computeYFromPercent(previousPoint.getFat(), convertFatToHeight(previousPoint.y)) + computeYFromPercent(currentPoint.getFat(), currentY)) / 2.0f;
                    if (i == 1) {
                        this.mCurvePath.lineTo(midX, midY);
                        this.mFillPath.lineTo(midX, midFillY);
                    } else {
                        this.mCurvePath.quadTo(previousPoint.x, convertFatToHeight(previousPoint.y), midX, midY);
                        this.mFillPath.quadTo(previousPoint.x, computeYFromPercent(previousPoint.getFat(), convertFatToHeight(previousPoint.y)), midX, midFillY);
                    }
                }
                i++;
                previousPoint = currentPoint;
            }
            this.mCurvePath.lineTo(previousPoint.x, convertFatToHeight(previousPoint.y));
            this.mFillPath.lineTo(previousPoint.x, computeYFromPercent(previousPoint.getFat(), convertFatToHeight(previousPoint.y)));
            this.mLinePath.set(this.mCurvePath);
            appendSegmentToPath(this.mLinePoints.valueAt(0), this.mLinePoints.valueAt(this.mLinePoints.size() - 1), this.mFillPath, false);
            appendSegmentToPath(this.mLinePoints.valueAt(0), this.mLinePoints.valueAt(this.mLinePoints.size() - 1), this.mCurvePath, true);
        }
    }

    // closes the path down to the base line and back up to the start point
    private void appendSegmentToPath(UserReportPoint startPoint, UserReportPoint endPoint, Path targetPath, boolean weightMode) {
        // Closes targetPath along the base line back under the start point. In fat mode an end
        // point without fat is flagged zero first, which changes the y that getPointY later
        // returns for it; the flag stays set on the caller's point.
        targetPath.lineTo(endPoint.x, this.baseLine);
        targetPath.lineTo(startPoint.x, this.baseLine);
        if (weightMode) {
            targetPath.lineTo(startPoint.x, getPointY(startPoint, 0));
        } else {
            if (endPoint.getFat() <= 0.0f) {
                endPoint.setZero(true);
            }
            targetPath.lineTo(startPoint.x, getPointY(startPoint, 1));
        }
    }

    @Override
    public float getPointY(UserReportPoint point, int mode) {
        if (mode == 1) {
            return DeviceMetricsHelper.getInstance(getContext()).getFatY(point.getFat(), point.isZero());
        }
        if (mode == 2) {
            return DeviceMetricsHelper.getInstance(getContext()).getMuscleY(point.getMuscle());
        }
        return DeviceMetricsHelper.getInstance(getContext()).getWeightY(point.y);
    }

    public boolean isShowSolidCircle() {
        return this.showSolidCircle;
    }

    /**
     * The box is tipGradientWidth wide and centred on the view; its bottom is pointY − tipOffset −
     * tipHightSpace and its top tipHeight higher. At a density of 1 with pointY 200 that is bottom
     * 183 and top 158, and the pointer triangle spans centre ± 5 and points down to 188. The
     * rectangle is computed even when tips are hidden because onTouchEvent uses it.
     */
    private void drawTipBox(Canvas canvas, UserReportPoint point) {
        this.rectt.left = (getWidth() / 2) - (this.tipGradientWidth / 2.0f);
        this.rectt.top = getPointY(point, this.dataMode) - this.tipOffset - this.tipHeight - this.tipHightSpace;
        this.rectt.right = this.rectt.left + this.tipGradientWidth;
        this.rectt.bottom = getPointY(point, this.dataMode) - this.tipOffset - this.tipHightSpace;
        if (this.showTips) {
            canvas.drawRoundRect(this.rectt, this.tipRadius, this.tipRadius, this.tipPaint);
            this.path.reset();
            this.path.moveTo((getWidth() / 2) - (this.tipHightSpace / 2.0f), this.rectt.bottom - DensityUtils.dpToPx(this.context, 1.0f));
            this.path.lineTo(getWidth() / 2, getPointY(point, this.dataMode) - this.tipOffset - (this.tipHightSpace / 2.0f));
            this.path.lineTo((getWidth() / 2) + (this.tipHightSpace / 2.0f), this.rectt.bottom - DensityUtils.dpToPx(this.context, 1.0f));
            canvas.drawPath(this.path, this.tipPaint);
            this.textPaint.setColor(getHighlightColor());
            this.textPaint.setAlpha(255);
            this.textPaint.setTextSize(this.mediumTextSize);
        } else {
            // With the tip hidden the value text is drawn smaller in white at alpha 153, about 60
            // percent, instead of in the highlight colour.
            this.textPaint.setColor(-1);
            this.textPaint.setAlpha(153);
            this.textPaint.setTextSize(this.smallTextSize);
        }
        if (this.showWeightText) {
            int mode = this.dataMode;
            if (mode == 0) {
                // Weight is converted to the user's chosen unit with one decimal and the unit name
                // appended; fat and muscle show as percentages with one decimal, forced to 0 when
                // the point is flagged zero.
                this.tipText = String.valueOf(NumberUtils.convertWeight(EnumWeightUnit.get(UserManager.getInstance().getWeightUnit().getVal()), point.y, Integer.valueOf(1))) + WeightUnitHelper.getWeightUnitName(this.context);
            } else if (mode == 1) {
                float fat = point.getFat();
                this.tipText = NumberUtils.formatDecimal(point.isZero() ? 0.0f : fat, 1) + "%";
            } else if (mode == 2) {
                float muscle = point.getMuscle();
                this.tipText = NumberUtils.formatDecimal(point.isMuscleZero() ? 0.0f : muscle, 1) + "%";
            }
            // Text is centred horizontally on the view and placed half the box height above its
            // bottom, nudged down by a third of the label text height.
            float textX = (getWidth() / 2) - (TextMeasureUtils.getTextWidth(this.tipText, this.textPaint) / 2.0f);
            float textY = this.rectt.bottom - (this.tipHeight / 2.0f) + (TextMeasureUtils.getTextHeight(this.labelPaint) / 3.0f);
            canvas.drawText(this.tipText, textX, textY, this.textPaint);
        }
    }

    @Deprecated
    private void drawFillCurve(Canvas canvas, float baseY) {
        this.mCurvePath.reset();
        if (this.mLinePoints.size() > 1) {
            int i = 0;
            UserReportPoint previousPoint = null;
            while (i < this.mLinePoints.size()) {
                UserReportPoint currentPoint = this.mLinePoints.get(i);
                if (i == 0) {
                    this.mCurvePath.moveTo(currentPoint.x, baseY - currentPoint.getFat());
                } else {
                    float midX = (previousPoint.x + currentPoint.x) / 2.0f;
                    float midHeight = (previousPoint.getFat() + currentPoint.getFat()) * this.fatScaleFactor / 2.0f;
                    if (i == 1) {
                        this.mCurvePath.lineTo(midX, baseY - midHeight);
                    } else {
                        this.mCurvePath.quadTo(previousPoint.x, baseY - previousPoint.getFat(), midX, baseY - midHeight);
                    }
                }
                i++;
                previousPoint = currentPoint;
            }
            this.mCurvePath.lineTo(previousPoint.x, baseY - previousPoint.getFat() * this.fatScaleFactor);
            canvas.drawPath(this.mCurvePath, this.mFillPaint);
        }
    }

    /**
     * Takes percent % of height above the base line. percent = 20 and height = 200 give
     * baseLine − 40.
     */
    private float computeYFromPercent(float percent, float height) {
        return this.baseLine - ((float) ((percent * 0.01d) * height));
    }

    /**
     * Draws only points with a value for the mode: an outer circle of outerDotRadius in the
     * highlight colour, a white dot over it, and, when not highlighted, a small inner dot in the
     * highlight colour that turns the white dot into a ring. A highlighted dot uses
     * selectedDotRadius × mAnimScale at full opacity; at scale 1.5 a 7 dp radius grows to 10.5 dp.
     */
    private void drawPointDot(UserReportPoint point, Canvas canvas) {
        if (point.hasWeight() && this.dataMode == 0 || point.getFat() > 0.0f && this.dataMode != 0 && !point.isZero()) {
            this.dotPaint.setColor(getHighlightColor());
            this.dotPaint.setAlpha(255);
            canvas.drawCircle(point.x, getPointY(point, this.dataMode), this.outerDotRadius, this.dotPaint);
            this.dotPaint.setColor(-1);
            float radius = this.dotRadius;
            this.dotPaint.setAlpha((int) (this.mAlphaMultiples * 255.0f));
            if (this.highLight) {
                radius = this.selectedDotRadius * this.mAnimScale;
                this.dotPaint.setAlpha(255);
            }
            canvas.drawCircle(point.x, getPointY(point, this.dataMode), radius, this.dotPaint);
            if (!this.highLight) {
                this.dotPaint.setColor(getHighlightColor());
                canvas.drawCircle(point.x, getPointY(point, this.dataMode), this.innerDotRadius, this.dotPaint);
            }
        }
    }

    private void drawDateText(Canvas canvas, int width) {
        // Centred on the view's middle column and placed in the band below the base line, half of
        // bottomMargin down plus a third of the text height.
        float textX = (width / 2) - (TextMeasureUtils.getTextWidth(this.dateString, this.labelPaint) / 2.0f);
        float textY = this.baseLine + (this.bottomMargin / 2) + (TextMeasureUtils.getTextHeight(this.labelPaint) / 3.0f);
        if (this.highLight) {
            this.labelPaint.setColor(-16777216);
        } else {
            this.labelPaint.setColor(getContext().getResources().getColor(R.color.gray_text));
        }
        String text = this.dateString;
        if (text != null) {
            canvas.drawText(text, textX, textY, this.labelPaint);
        }
    }

    // draws a half cosine wave between two points, step by step
    public void drawCurveBetween(Canvas canvas, UserReportPoint startPoint, UserReportPoint endPoint, boolean useStartX, boolean useEndX, int halfWidth, int mode,
            Paint paint) {
        // Each value follows mid + half × cos(step × π / steps), so step 0 gives the start value
        // and the last step the end value. Example: start 40, end 20 gives mid 30 and half 10: 40
        // at step 0, 30 halfway, 20 at the end. Only the steps that fall inside the view are
        // drawn, and the computed values go through getPointY on scratch points.
        this.path.reset();
        float endX;
        float startX;
        if (mode == 0) {
            startX = startPoint.x;
            endX = endPoint.x;
        } else {
            startX = startPoint.getOffsetFatX();
            endX = endPoint.getOffsetFatX();
            // Outside weight mode, ends taken from the helper or copied are positioned by
            // offsetFatX; a true flag uses the point's x instead.
            if (useStartX) {
                startX = startPoint.x;
            }
            if (useEndX) {
                endX = endPoint.x;
            }
        }
        float distance = endX - startX;
        // One step per pixel of horizontal distance: 200.6 gives 200 steps of about 1.003 each.
        int steps = (int) Math.floor(distance / 1.0f);
        float stepWidth = distance / steps;
        float stepAngle = (float) (Math.PI / steps);
        float startValue;
        float endValue;
        float midValue;
        float halfAmplitude;
        if (mode == 0) {
            startValue = startPoint.y;
            endValue = endPoint.y;
            midValue = (startValue + endValue) / 2.0f;
            halfAmplitude = (startValue - endValue) / 2.0f;
        } else if (mode == 1) {
            // A missing fat value is replaced by getMinFatY on the point itself, so the change
            // persists in the caller's point.
            if (startPoint.getFat() == 0.0f) {
                startPoint.setFat(getMinFatY());
            }
            if (endPoint.getFat() == 0.0f) {
                endPoint.setFat(getMinFatY());
            }
            midValue = (startPoint.getFat() + endPoint.getFat()) / 2.0f;
            startValue = startPoint.getFat();
            endValue = endPoint.getFat();
            halfAmplitude = (startValue - endValue) / 2.0f;
        } else if (mode != 2) {
            halfAmplitude = 0.0f;
            midValue = 0.0f;
        } else {
            if (startPoint.getMuscle() == 0.0f) {
                startPoint.setMuscle(getMinMuscleY());
            }
            if (endPoint.getMuscle() == 0.0f) {
                endPoint.setMuscle(getMinMuscleY());
            }
            midValue = (startPoint.getMuscle() + endPoint.getMuscle()) / 2.0f;
            startValue = startPoint.getMuscle();
            endValue = endPoint.getMuscle();
            halfAmplitude = (startValue - endValue) / 2.0f;
        }
        UserReportPoint firstPoint = new UserReportPoint();
        UserReportPoint nextPoint = new UserReportPoint();
        int startStep = 0;
        if (startX <= 0.0f) {
            // Skips the steps that lie left of the view: with startX = −100 and steps of 1 pixel,
            // startStep is 99 and drawing starts at x = −1.
            startStep = (int) ((-1.0f - startX) / 1.0f);
        }
        // Draws about half a view width of steps, or up to a full width when the end lies at or
        // past the right edge.
        int endStep = startStep + halfWidth + 1;
        if (endX >= getWidth()) {
            endStep = getWidth() + startStep + 1;
        }
        float startStepValue = startStep;
        float firstX = startStepValue * stepWidth + startX;
        double mid = midValue;
        double amplitude = halfAmplitude;
        float firstValue = (float) (Math.cos(startStepValue * stepAngle) * amplitude + mid);
        if (mode == 0) {
            firstPoint.y = firstValue;
        } else if (mode == 1) {
            firstPoint.setFat(firstValue);
        } else if (mode == 2) {
            firstPoint.setMuscle(firstValue);
        }
        this.path.moveTo(firstX, getPointY(firstPoint, mode));
        // Advances ten steps at a time, so the curve is a polyline of roughly 10-pixel segments;
        // the last one can stop up to nine steps short of endStep.
        for (int step = startStep + 1; step <= endStep; step += 10) {
            float stepValue = step;
            float x = stepValue * stepWidth + startX;
            float value = (float) (Math.cos(stepValue * stepAngle) * amplitude + mid);
            if (mode == 0) {
                nextPoint.y = value;
            } else if (mode == 1) {
                nextPoint.setFat(value);
            } else if (mode == 2) {
                nextPoint.setMuscle(value);
            }
            float y = getPointY(nextPoint, mode);
            this.path.lineTo(x, y);
        }
        canvas.drawPath(this.path, paint);
    }

    public boolean isShowWeightText() {
        return this.showWeightText;
    }

    /**
     * Only this item's own centre point gets a tip, and only when it has weight; outside weight
     * mode it is also skipped when its fat is 0 or it is flagged zero.
     */
    private void drawTip(Canvas canvas) {
        SparseArray<UserReportPoint> linePoints = this.mLinePoints;
        if (linePoints != null && linePoints.size() > 0) {
            UserReportPoint point = this.mLinePoints.get(getWidth() / 2);
            if (point != null && point.hasWeight()) {
                if (this.dataMode != 0 && point.getFat() == 0.0f || this.dataMode != 0 && point.isZero()) {
                    return;
                }
                drawTipBox(canvas, point);
            }
        }
    }

    @Override
    public Path buildCurvePath(UserReportPoint startPoint, UserReportPoint endPoint, int halfWidth, int mode) {
        this.path.reset();
        int steps = (int) Math.floor((endPoint.x - startPoint.x) / 1.0f);
        float stepWidth = (endPoint.x - startPoint.x) / steps;
        float stepAngle = (float) (Math.PI / steps);
        float halfAmplitude;
        float midValue;
        if (mode == 0) {
            float startY = startPoint.y;
            float endY = endPoint.y;
            halfAmplitude = (startY - endY) / 2.0f;
            midValue = (startY + endY) / 2.0f;
        } else {
            float startValue;
            float endValue;
            if (mode == 1) {
                if (startPoint.getFat() == 0.0f) {
                    startPoint.setFat(getMinFatY());
                }
                if (endPoint.getFat() == 0.0f) {
                    endPoint.setFat(getMinFatY());
                }
                midValue = (startPoint.getFat() + endPoint.getFat()) / 2.0f;
                startValue = startPoint.getFat();
                endValue = endPoint.getFat();
                halfAmplitude = (startValue - endValue) / 2.0f;
            } else if (mode != 2) {
                halfAmplitude = 0.0f;
                midValue = 0.0f;
            } else {
                if (startPoint.getMuscle() == 0.0f) {
                    startPoint.setMuscle(getMinMuscleY());
                }
                if (endPoint.getMuscle() == 0.0f) {
                    endPoint.setMuscle(getMinMuscleY());
                }
                midValue = (startPoint.getMuscle() + endPoint.getMuscle()) / 2.0f;
                startValue = startPoint.getMuscle();
                endValue = endPoint.getMuscle();
                halfAmplitude = (startValue - endValue) / 2.0f;
            }
        }
        UserReportPoint previousPoint = new UserReportPoint();
        UserReportPoint nextPoint = new UserReportPoint();
        int startStep = 0;
        float startX = startPoint.x;
        if (startX <= 0.0f) {
            startStep = (int) ((-1.0f - startX) / 1.0f);
        }
        int endStep = startStep + halfWidth + 1;
        if (endPoint.x >= getWidth()) {
            endStep = getWidth() + startStep + 1;
        }
        float startStepValue = startStep;
        previousPoint.x = startPoint.x + startStepValue * stepWidth;
        double mid = midValue;
        double amplitude = halfAmplitude;
        float firstValue = (float) (Math.cos(startStepValue * stepAngle) * amplitude + mid);
        if (mode == 0) {
            previousPoint.y = firstValue;
        } else if (mode == 1) {
            previousPoint.setFat(firstValue);
            // The flags are set once and stay on the scratch points for every step of the loop
            // below.
            if (endPoint.getFat() <= 0.0f) {
                previousPoint.setZero(true);
                nextPoint.setZero(true);
            }
        } else if (mode == 2) {
            previousPoint.setMuscle(firstValue);
            if (endPoint.getMuscle() <= 0.0f) {
                previousPoint.setMuscleZero(true);
                nextPoint.setMuscleZero(true);
            }
        }
        this.path.moveTo(previousPoint.x, getPointY(previousPoint, mode));
        int step = startStep + 1;
        while (step <= endStep) {
            float stepValue = step;
            nextPoint.x = startPoint.x + stepValue * stepWidth;
            float value = (float) (Math.cos(stepValue * stepAngle) * amplitude + mid);
            if (mode == 0) {
                nextPoint.y = value;
            } else if (mode == 1) {
                nextPoint.setFat(value);
            } else if (mode == 2) {
                nextPoint.setMuscle(value);
            }
            this.path.lineTo(previousPoint.x, getPointY(previousPoint, mode));
            this.path.lineTo(nextPoint.x, getPointY(nextPoint, mode));
            step += 10;
            previousPoint = nextPoint;
        }
        return this.path;
    }

    /**
     * Builds a closed fill under the fat curve from copies of the points, so clamping here never
     * changes the stored points. Two points gain a middle point at the centre; three are copied as
     * they are; any other count leaves the set empty and only the reset fill path is drawn.
     */
    private void drawFillArea(Canvas canvas) {
        SparseArray<UserReportPoint> linePoints = this.mLinePoints;
        if (linePoints != null && linePoints.size() > 0) {
            SparseArray<UserReportPoint> fillPoints = new SparseArray<>();
            if (this.mLinePoints.size() == 2) {
                fillPoints.put(this.mLinePoints.keyAt(0), copyPoint(this.mLinePoints.valueAt(0)));
                UserReportPoint middlePoint = new UserReportPoint();
                middlePoint.x = getWidth() / 2;
                // The inserted centre takes the first point's fat when that point's key is above 0
                // and 0 otherwise.
                if (this.mLinePoints.keyAt(0) > 0) {
                    middlePoint.setFat(this.mLinePoints.valueAt(0).getFat());
                } else {
                    middlePoint.setFat(0.0f);
                }
                fillPoints.put(getWidth() / 2, middlePoint);
                fillPoints.put(this.mLinePoints.keyAt(1), copyPoint(this.mLinePoints.valueAt(1)));
            } else if (this.mLinePoints.size() == 3) {
                fillPoints.put(this.mLinePoints.keyAt(0), copyPoint(this.mLinePoints.valueAt(0)));
                fillPoints.put(this.mLinePoints.keyAt(1), copyPoint(this.mLinePoints.valueAt(1)));
                fillPoints.put(this.mLinePoints.keyAt(2), copyPoint(this.mLinePoints.valueAt(2)));
            }
            for (int i = 0; i < fillPoints.size(); i++) {
                UserReportPoint currentPoint = fillPoints.valueAt(i);
                if (i > 0) {
                    UserReportPoint previousPoint = fillPoints.valueAt(i - 1);
                    float previousX = previousPoint.x;
                    // Ends far outside the view are pulled in and dropped to fat 0: with width
                    // 200, an x of −150 is below −101 and moves to −100.
                    if (previousX < 0.0f && previousX < (-getWidth()) / 2 - 1) {
                        previousPoint.x = (-getWidth()) / 2;
                        previousPoint.setFat(0.0f);
                    }
                    // Likewise an end beyond 1.5 widths plus one, such as 350 for width 200, moves
                    // to 300 with fat 0.
                    if (currentPoint.x > getWidth() && currentPoint.x > getWidth() + getWidth() / 2 + 1) {
                        currentPoint.x = getWidth() / 2 + getWidth();
                        currentPoint.setFat(0.0f);
                    }
                    // Each segment's curve is built, closed down to the base line and appended to
                    // the fill path.
                    buildCurvePath(previousPoint, currentPoint, getWidth() / 2, 1);
                    appendSegmentToPath(previousPoint, currentPoint, this.path, false);
                    this.mFillPath.addPath(this.path);
                }
            }
            canvas.drawPath(this.mFillPath, this.mFillPaint);
            if (this.showGradientlayer) {
                drawHighlightGradient(canvas);
            }
        }
    }

    /**
     * Copies only x, fat and muscle; y, the zero flags and offsetFatX keep the new point's
     * defaults.
     */
    private UserReportPoint copyPoint(UserReportPoint userReportPoint) {
        UserReportPoint userReportPoint2 = new UserReportPoint();
        userReportPoint2.x = userReportPoint.x;
        userReportPoint2.setFat(userReportPoint.getFat());
        userReportPoint2.setMuscle(userReportPoint.getMuscle());
        return userReportPoint2;
    }

    private void drawFatLabel(Canvas canvas, UserReportPoint point) {
        // Draws the fat percentage with one decimal just above the point, centred on the view, and
        // only for fat above 0.
        if (point.getFat() > 0.0f) {
            this.fatLabelText = NumberUtils.formatDecimal(point.getFat(), 1) + "%";
            this.textPaint.setColor(-1);
            this.textPaint.setAlpha(255);
            this.textPaint.setTextSize(this.mediumTextSize);
            float textX = (getWidth() / 2) - (TextMeasureUtils.getTextWidth(this.fatLabelText, this.labelPaint) / 2.0f);
            float textY = getPointY(point, this.dataMode) - this.tipOffset;
            canvas.drawText(this.fatLabelText, textX, textY, this.textPaint);
        }
    }

    /**
     * Restarts the highlight pulse: any running animation is ended first, then, if highlighted and
     * the centre point has weight, mAnimScale runs 1.0 → 1.5 → 1.0 over 300 ms. Each update
     * redraws only a square around the dot: with selectedDotRadius 14 px the square reaches 21 px
     * from the centre, which just covers the largest radius of 14 × 1.5.
     */
    public void initPath() {
        ValueAnimator animator = this.mAnimator;
        if (animator != null) {
            animator.end();
        }
        if (this.highLight) {
            SparseArray<UserReportPoint> linePoints = this.mLinePoints;
            if (linePoints != null && linePoints.size() > 0) {
                UserReportPoint userReportPoint = this.mLinePoints.get(getWidth() / 2);
                if (userReportPoint != null && userReportPoint.hasWeight()) {
                    float extent = this.selectedDotRadius * 1.5f;
                    final int left = (int) (userReportPoint.x - extent);
                    // The square's bounds are fixed when the animation starts, so they do not
                    // follow the point if it moves during the 300 ms.
                    final int top = (int) (getPointY(userReportPoint, this.dataMode) - extent);
                    float diameter = extent * 2.0f;
                    final int right = (int) (left + diameter);
                    final int bottom = (int) (top + diameter);
                    this.mAnimator = ValueAnimator.ofFloat(1.0f, 1.5f, 1.0f);
                    this.mAnimator.setDuration(300L);
                    this.mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            BaseCurveView.this.mAnimScale = (Float) valueAnimator.getAnimatedValue();
                            BaseCurveView.this.postInvalidate(left, top, right, bottom);
                        }
                    });
                    this.mAnimator.start();
                }
            }
        }
    }

    public void setDrawEnabled(boolean drawEnabled) {
        // When false, onDraw skips the line, tip and dots and draws only the date text.
        this.drawEnabled = drawEnabled;
    }

    @Deprecated
    private void drawEmpty(Canvas canvas) {
    }

    public void setCurvePointAlpha(int alpha) {
    }
}
