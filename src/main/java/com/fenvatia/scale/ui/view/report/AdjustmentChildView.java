/*
 * Draws one horizontal strip of a weight chart in which each item index owns an itemWidth-wide
 * slot. Points keyed by index are joined with cosine-eased segments, the area under them is
 * filled, and dots and date labels are painted on top. onDraw runs the steps in a fixed order:
 * drawDateOffset first sets startKey and offsetX and shifts the canvas, then connections, dots and
 * labels read those values. Vertical positions come from the shared CurveScaleHelper, whose chart
 * height is set from this view's height at the start of every draw. Setters only store references,
 * so new data shows on the next draw.
 */
package com.fenvatia.scale.ui.view.report;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import com.fenvatia.scale.R;
import logging.AppLogger;
import app.util7.TextMeasureUtils;
import display.DensityUtil;
import com.fenvatia.scale.logic.report.bean.UserReportPoint;
import com.fenvatia.scale.logic.report.curve.CurveScaleHelper;

/**
 * Display For Custom Children View.
 */
public class AdjustmentChildView extends View {

    /**
     * Line and dash stroke width in pixels (1.5dp); initPaints reads it, so it must be set before
     * that call.
     */
    private int strokeWidth;

    private int dotRadius;

    /**
     * Radius of the background-colored center that turns an unselected dot into a ring; half of
     * dotRadius.
     */
    private int innerDotRadius;

    /**
     * Base radius of the selected dot, multiplied by highlightScale when drawn.
     */
    private int highlightRadius;

    /**
     * Pixel width of one index slot; point x positions, label centers and the measured width all
     * derive from it.
     */
    private int itemWidth;

    private Paint textPaint = null;

    private Paint linePaint;

    private Paint dotPaint;

    private Paint dotFillPaint;

    private Paint dashPaint;

    private Paint areaPaint;

    /**
     * Alpha fraction for the line, dash and unselected dots: (int) (0.5 * 255) gives 127.
     */
    private float alphaRatio = 0.5f;

    /**
     * Multiplier applied to highlightRadius for the selected dot only; at 1.0 that dot is 5dp.
     */
    private float highlightScale = 1.0f;

    // mark the total size of whole adapter's items.
    private int dataSize = 0;

    // visible item count
    private int visibleCount = 7;

    // mark the position current child in
    private int selectedIndex = 0;

    private final int MIN_ = 0;
    private final int MAX_ = 1;

    /**
     * Curve points keyed by absolute item index. SparseArray keeps keys ascending, so neighbours
     * by position are neighbours on the chart, and key gaps mark items without a point.
     */
    private SparseArray<UserReportPoint> points;

    private SparseArray<UserReportPoint> fatPoints;

    private Path linePath;

    private Path pathBuffer;

    /**
     * Shared path that every buildCurvePath call resets and returns; each caller must draw it
     * before the next build.
     */
    private Path curvePath;

    /**
     * Scratch sample points for buildCurvePath, recreated on each call.
     */
    private UserReportPoint prevPoint;

    private UserReportPoint nextPoint;

    /**
     * Borders of the segment or area currently drawn by drawConnections.
     */
    private UserReportPoint leftPoint;

    private UserReportPoint rightPoint;

    private UserReportPoint midPoint;

    /**
     * The Date display array.
     */
    private SparseArray<String> dateStrings;
    private SparseArray<String> drawPoints;

    private UserReportPoint currentPoint;
    /**
     * Key of the first date label; point and label x values are relative to it. Set in
     * drawDateOffset on each draw.
     */
    private int startKey = 0;
    /**
     * Pixel x past which buildCurvePath stops sampling; recomputed from selectedIndex in
     * drawDateOffset.
     */
    private int offsetX = 0;
    /**
     * Height of the band below the chart that holds the date labels (30dp).
     */
    private int bottomMargin;
    /**
     * Y of the chart floor (height minus bottomMargin); every fill area closes down to it.
     */
    private int chartBottom;
    private Context context;

    public AdjustmentChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initDimens();
    }

    /**
     * Converts the fixed dp sizes to pixels for this display, then builds the paints. strokeWidth
     * is assigned first because initPaints reads it.
     */
    private void initDimens() {

        strokeWidth = DensityUtil.dip2px(getContext(), 1.5f);
        dotRadius = DensityUtil.dip2px(getContext(), 4);
        innerDotRadius = dotRadius / 2;
        highlightRadius = DensityUtil.dip2px(getContext(), 5);
        bottomMargin = DensityUtil.dip2px(getContext(), 30);

        initPaints();

        // Slot width is read once here, so a later change in the helper does not reach this view.
        itemWidth = CurveScaleHelper.getInstance(getContext()).getItemWidth();

        linePath = new Path();
        pathBuffer = new Path();
        curvePath = new Path();
    }


    /**
     * Creates every paint once so no drawing pass allocates them. Line and dash share stroke and
     * alpha; the dash adds a 1dp on, 3dp off pattern. Color is set before alpha on each paint
     * because setColor replaces the alpha channel.
     */
    private void initPaints() {
        linePaint = new Paint();
        linePaint.setDither(true);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setPathEffect(new PathEffect());
        linePaint.setAlpha((int) (alphaRatio * 255));

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setDither(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.WHITE);

        dashPaint = new Paint();
        dashPaint.setDither(true);
        dashPaint.setAntiAlias(true);
        dashPaint.setStrokeWidth(strokeWidth);
        dashPaint.setColor(Color.WHITE);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeCap(Paint.Cap.ROUND);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{DensityUtil.dip2px(getContext(), 1), DensityUtil.dip2px(getContext(), 3)}, 0));
        dashPaint.setAlpha((int) (alphaRatio * 255));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(DensityUtil.sp2px(getContext(), 11));

        dotFillPaint = new Paint();
        dotFillPaint.setAntiAlias(true);
        dotFillPaint.setDither(true);
        dotFillPaint.setColor(Color.WHITE);
        dotFillPaint.setStyle(Paint.Style.FILL);
        dotFillPaint.setAlpha((int) (alphaRatio * 255));

        areaPaint = new Paint();
        areaPaint.setDither(true);
        areaPaint.setAntiAlias(true);
        areaPaint.setStrokeWidth(0);
        areaPaint.setColor(getContext().getResources().getColor(R.color.report_curve_line_bg));
        areaPaint.setStyle(Paint.Style.FILL);
        areaPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Draws a dot for each point that has a weight; points without weight get no dot but are still
     * joined by drawConnections.
     */
    private void drawHighlightDots(Canvas canvas) {
        if (points == null || points.size() <= 0) {
            return;
        }

        for (int i = 0; i < points.size(); i++) {
            currentPoint = points.valueAt(i);
            int position = points.keyAt(i);
            if (currentPoint.hasWeight()) {
                // An opaque disc in the background color masks the line under the dot first, so
                // the half-transparent dot on top does not show the line through it.
                dotFillPaint.setColor(getContext().getResources().getColor(R.color.report_curve_report_bg));
                dotFillPaint.setAlpha(0XFF);
                canvas.drawCircle(currentPoint.x, getPointY(currentPoint, 0), dotRadius, dotFillPaint);
                // Resetting the color to white makes it opaque again, hence setAlpha right after.
                // The selected point then overrides both radius and alpha.
                dotFillPaint.setColor(Color.WHITE);
                float radius = dotRadius;
                dotFillPaint.setAlpha((int) (alphaRatio * 255));
                if (position == selectedIndex) {
                    radius = highlightRadius * highlightScale;
                    dotFillPaint.setAlpha(0XFF);
                }
                canvas.drawCircle(currentPoint.x, getPointY(currentPoint, 0), radius, dotFillPaint);
                // Unselected dots get a background-colored center of innerDotRadius, which leaves
                // a ring; the selected dot stays solid.
                if (position != selectedIndex) {
                    dotFillPaint.setColor(getContext().getResources().getColor(R.color.report_curve_report_bg));
                    canvas.drawCircle(currentPoint.x, getPointY(currentPoint, 0), innerDotRadius, dotFillPaint);
                }
            }
        }
    }

    /**
     * Walks points in key order and, for each neighbour pair, draws the eased line and then fills
     * the area beneath. The key gap decides how the fill is split: adjacent keys get one area, a
     * gap of two gets two areas meeting at the middle slot, and larger gaps get three areas
     * bordered by the slots next to each end.
     */
    private void drawConnections(Canvas canvas) {
        linePath.reset();
        if (points == null || points.size() <= 0) {
            return;
        }
        int indexFirst;
        int indexLast;
        for (int index = 0; index < points.size(); index++) {
            currentPoint = points.valueAt(index);
            if (index > 0) {// first item no need draw connections
                leftPoint = points.valueAt(index - 1);
                indexFirst = points.keyAt(index);
                indexLast = points.keyAt(index - 1);

                // Only the segment into the last index of the whole data set can be dashed, and
                // only when that point holds no weight.
                if (indexFirst == dataSize - 1 // current is last item
                        && !currentPoint.hasWeight() // currentPoint have not weight value
                        ) {
                    // draw the dash line.
                    canvas.drawPath(buildCurvePath(leftPoint, currentPoint,
                            0), dashPaint);
                } else {
                    // draw the line from the left point to the current point.
                    canvas.drawPath(buildCurvePath(leftPoint, currentPoint,
                            0), linePaint);
                }
                // Gap example with startKey 10 and itemWidth 100: keys 12 and 16 give a gap of 4,
                // so midPoint is at slot 13, x = (13 - 10) * 100 + 50 = 350, and rightPoint is at
                // slot 15, x = 550. Each area is built, closed and drawn before the next build
                // resets curvePath.
                if (indexFirst - indexLast < 2) {
                    // if leftPoint and currentPoint is continued index with data,
                    // just draw the path area from leftPoint and currentPoint.
                    buildCurvePath(leftPoint, currentPoint, 1);
                    fillSegmentArea(leftPoint, currentPoint,
                            curvePath, 1);
                    canvas.drawPath(curvePath, areaPaint);
                } else if (indexFirst - indexLast > 2) {
                    // here mean leftPoint and currentPoint have no-data indices,
                    // midPoint and rightPoint mark the borders of the areas to be
                    // filled.
                    midPoint = new UserReportPoint(((indexLast + 1 - startKey) * itemWidth + itemWidth / 2), 0);
                    buildCurvePath(leftPoint, midPoint, 1);
                    fillSegmentArea(leftPoint, midPoint,
                            curvePath, 1);
                    canvas.drawPath(curvePath, areaPaint);

                    rightPoint = new UserReportPoint(
                            ((indexFirst - 1 - startKey) * itemWidth + itemWidth / 2), 0);
                    buildCurvePath(midPoint, rightPoint, 1);
                    fillSegmentArea(midPoint, rightPoint,
                            curvePath, 1);
                    canvas.drawPath(curvePath, areaPaint);

                    buildCurvePath(rightPoint, currentPoint, 1);
                    fillSegmentArea(rightPoint, currentPoint,
                            curvePath, 1);
                    canvas.drawPath(curvePath, areaPaint);

                    AppLogger.debug("gg", "preKey - " + indexLast
                            + ", pointleft key - " + (indexLast + 1)
                            + ", pointright key - " + (indexFirst - 1)
                            + ", currentkey - " + indexFirst);
                } else { // exactly one index lies between leftPoint and currentPoint.
                    // here midPoint marks the right border of the left area
                    // and the left border of the current area.
                    midPoint = new UserReportPoint(((indexLast + 1 - startKey) * itemWidth + itemWidth / 2), 0);
                    // With one missing key, e.g. keys 12 and 14, midPoint sits at slot 13 and the
                    // fill is split there into two areas.
                    buildCurvePath(leftPoint, midPoint, 1);
                    fillSegmentArea(leftPoint, midPoint,
                            curvePath, 1);
                    canvas.drawPath(curvePath, areaPaint);

                    buildCurvePath(midPoint, currentPoint, 1);
                    fillSegmentArea(midPoint, currentPoint,
                            curvePath, 1);
                    canvas.drawPath(curvePath, areaPaint);
                }
            }
        }
    }

    /**
     * Build the weight-curve's path with the given two point.
     *
     * @param left The left point to connect with.
     * @param right The right point to connect with.
     * @param type The type to do, usually 0 for connecting path; 1 for building the
     * fill-area path.
     * @return The path to draw.
     */
    private Path buildCurvePath(UserReportPoint left, UserReportPoint right, int type) {
        curvePath.reset();
        // Samples about one point per pixel: max_cp is the floored pixel distance, and
        // singleItemWidth is the resulting step of about 1.
        int max_cp = (int) Math.floor((right.x - left.x)
                / 1);
        float singleItemWidth = (right.x - left.x) / max_cp;
        // Angle step chosen so that i = 0 maps to cos 0 = 1 and i = max_cp maps to cos PI = -1.
        float step = (float) (Math.PI / max_cp);
        float add = 0;
        float den = 0;

        // Cosine easing, with add as the mean and den as half the difference. add + den * cos(i *
        // step) runs from left's value to right's. Example: left 60, right 70 gives add 65 and den
        // -5, so 60 at the start, 65 halfway and 70 at the end. Type 0 eases weight y, type 1
        // eases the area value.
        if (type == 0) {
            add = (left.y + right.y) / 2;
            den = (left.y - right.y) / 2;
        } else if (type == 1) {
            add = (left.getAreaValue() + right.getAreaValue()) / 2;
            den = (left.getAreaValue() - right.getAreaValue()) / 2;
        }

        prevPoint = new UserReportPoint();
        nextPoint = new UserReportPoint();
        int max = max_cp;
        int min = 0;
        // Segments starting left of x 0 skip samples up to x = itemWidth / 2: with itemWidth 100
        // and left.x -50, min = (50 + 50) / 1 = 100.
        if (left.x < 0) {
            min = (int) (((itemWidth / 2 - left.x) / singleItemWidth));
        }
        // Past offsetX the last sample index becomes the first sample beyond offsetX instead of
        // max_cp.
        if (right.x > offsetX) {
            // Example: left.x 350, right.x 550 and offsetX 450 give max = min(200, 100 + 1) = 101,
            // so the curve stops one sample past x 450.
            max = Math.min(max_cp, (int) ((offsetX - left.x) / singleItemWidth) + 1);
        }

        // The path starts with moveTo at the first kept sample, not at left.x, so a clipped start
        // leaves no stray line.
        prevPoint.x = left.x + min * singleItemWidth;
        if (type == 0) {
            prevPoint.y = (float) (add + den * Math.cos(min * step));
        } else if (type == 1) {
            prevPoint.setAreaValue((float) (add + den * Math.cos(min * step)));
        }
        curvePath.moveTo(prevPoint.x, getPointY(prevPoint,
                type));
        int i = min + 1;
        // Each pass overwrites nextPoint with the next sample and extends the path to it. After
        // the first pass, prevPoint refers to the same object as nextPoint.
        for (; i <= max; i++) {
            nextPoint.x = left.x + i * singleItemWidth;
            if (type == 0) {
                nextPoint.y = (float) (add + den * Math.cos(i * step));
            } else if (type == 1) {
                nextPoint.setAreaValue((float) (add + den * Math.cos(i * step)));
            }
            if (prevPoint != null) {
                curvePath.lineTo(prevPoint.x, getPointY(prevPoint, type));
            }
            if (nextPoint != null) {
                curvePath.lineTo(nextPoint.x, getPointY(nextPoint, type));
            }
            prevPoint = nextPoint;
        }

        return curvePath;
    }

    /**
     * Draws each non-null date centered in its slot within the bottom band; the selected index
     * uses the report background color and the others use gray.
     */
    private void drawDateLabels(Canvas canvas) {
        if (dateStrings == null || dateStrings.size() <= 0) {
            return;
        }
        for (int i = 0; i < dateStrings.size(); i++) {
            String date = dateStrings.valueAt(i);
            int position = dateStrings.keyAt(i);
            if (date != null) {

                // Centers the text on the slot: position 13, startKey 10, itemWidth 100 and text
                // 40px wide give 300 + 50 - 20 = 330.
                float start_x = (position - startKey) * itemWidth + itemWidth / 2 - TextMeasureUtils.getTextWidth(date, textPaint) / 2.0f;
                // The baseline sits mid-band, lowered by a third of the text height so the glyphs
                // look vertically centered in the band.
                float start_y = chartBottom + bottomMargin / 2 + TextMeasureUtils.getTextHeight(textPaint) / 3.0f;
                if (position == selectedIndex) {
                    textPaint.setColor(getResources().getColor(R.color.report_curve_report_bg));
                } else {
                    textPaint.setColor(getContext().getResources().getColor(R.color.gray_text));
                }
                canvas.drawText(date, start_x, start_y, textPaint);
            }
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recomputed on every draw so a height change takes effect at once.
        chartBottom = getHeight() - bottomMargin;
        // The helper's chart height equals chartBottom (height minus 30dp) and is set before any
        // getPointY call in this pass.
        CurveScaleHelper.getInstance(context).setChartHeight(getHeight() - DensityUtil
                .dip2px(getContext(), 30));
        // drawDateOffset must run first: it sets startKey and offsetX for the later steps, and its
        // translate applies to every draw call that follows.
        linePath.reset();
        pathBuffer.reset();

        // do translate to draw
        drawDateOffset(canvas);

        // draw connections
        drawConnections(canvas);

        // draw highlight dots
        drawHighlightDots(canvas);

        // draw date labels
        drawDateLabels(canvas);

    }

    /**
     * Takes the first date key as startKey and shifts the canvas right by startKey slots, so x
     * values relative to startKey land in their absolute slots. With no dates nothing changes, and
     * the previous startKey and offsetX stay in effect.
     */
    private void drawDateOffset(Canvas canvas) {
        if (dateStrings == null || dateStrings.size() <= 0) {
            return;
        }
        startKey = dateStrings.keyAt(0);
        // Example: itemWidth 100, startKey 5 and selectedIndex 7 give 50 + 2 * 2 * 100 = 450.
        offsetX = itemWidth / 2 + (selectedIndex - startKey) * 2 * itemWidth;
        int offsetLeftWidth = startKey * itemWidth;
        canvas.translate(offsetLeftWidth, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Gives each of dataSize items one itemWidth slot, e.g. 30 items at 100px make a 3000px
        // width.
        setMeasuredDimension((dataSize * itemWidth), heightMeasureSpec);
    }

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }

    public void setDateStrings(SparseArray<String> dateStrings) {
        this.dateStrings = dateStrings;
    }

    public void setDrawPoints(SparseArray<String> drawPoints) {
        this.drawPoints = drawPoints;
    }

    public void setFatPoints(SparseArray<UserReportPoint> fatPoints) {
        this.fatPoints = fatPoints;
    }

    public void setPoints(SparseArray<UserReportPoint> points) {
        this.points = points;
    }

    /**
     * Set the child in the absolutely selected position.
     *
     * @param position The absolutely position index.
     */
    public void setSelectedPosition(int position) {
        // Compared with point and date keys, so it is an absolute index as well.
        this.selectedIndex = position;
    }

    /**
     * Type 1 maps the area value together with its area type through the helper; any other type
     * maps weight y.
     */
    private float getPointY(UserReportPoint point, int type) {
        if (type == 1) {
            return CurveScaleHelper.getInstance(
                    getContext()).getAreaY(point.getAreaValue(), point.getAreaType());
        } else {
            return CurveScaleHelper.getInstance(context).getWeightY(point.y);
        }
    }

    /**
     * Closes an area: from the curve's end down to chartBottom at right.x, across to left.x, then
     * up to left's curve y. The path must have just been built between the same two points.
     */
    private void fillSegmentArea(UserReportPoint left, UserReportPoint right,
                                 Path path, int type) {
        path.lineTo(right.x, chartBottom);
        path.lineTo(left.x, chartBottom);
        path.lineTo(left.x, getPointY(left, type));
    }

    /**
     * MeasureSpec resolution: UNSPECIFIED keeps the suggestion, EXACTLY takes the spec size, and
     * AT_MOST takes the smaller of the two. For example, AT_MOST 800 with a suggestion of 1000
     * gives 800.
     */
    private int measureSize(int measureSpec, int suggestedSize) {
        int desireSize = suggestedSize;
        int mode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
                desireSize = suggestedSize;
                break;
            case MeasureSpec.EXACTLY:
                desireSize = specSize;
                break;
            case MeasureSpec.AT_MOST:
                desireSize = Math.min(suggestedSize, specSize);
                break;
        }
        return desireSize;
    }

    /**
     * Same resolution with suggested sizes of 1000 and 9000 pixels.
     */
    private int resolveDefaultSize(int measureSpec) {
        return measureSize(measureSpec, 1000);
    }

    private int resolveLargeSize(int measureSpec) {
        return measureSize(measureSpec, 9000);
    }
}
