/*
 * Draws one calendar day cell at a fixed size: an optional full background ring, an arc or filled
 * disc chosen by arcState, the day number centred in the circle, and an optional dot below it.
 * Setters return the view for chaining and only change fields or paints, so refresh() must be
 * called to redraw; setCompactMode also requests a new layout. setProgress turns a fraction of a
 * full turn into a sweep angle and picks gradients, adding a second ring for values over 1.
 */
package com.fenvatia.scale.ui.activity.healthsignin.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class HealthSignInCalendarItemView extends View {

    private final static String TAG = "TrueLies" + HealthSignInCalendarFrameLayout.class.getName();

    private Context context = null;

    private int itemWidth = 0;

    private int itemHeight = 0;

    private boolean spareFlag = false;

    /**
     * Starts true, so the constructor sizes the cell compactly until setCompactMode changes it.
     */
    private boolean compactMode = true;

    /**
     * Circle area inset by ringInset on each side; the ring, arc and disc are drawn in it and the
     * gradients are centred on it.
     */
    private RectF circleBounds = null;

    private Rect textBounds = null;

    private RectF dotBounds = null;

    private Paint textPaint = null;

    private Paint arcPaint = null;

    private Paint dotPaint = null;

    private Paint ringPaint = null;

    private int circleWidth = 0;

    private int circleHeight = 0;

    private int dotWidth = 0;

    private int dotHeight = 0;

    /**
     * One of ARC_DISABLE, ARC_NORMAL or ARC_SELECTED; any other value draws no arc.
     */
    private int arcState = 0;

    private String dayText = "0";

    private int strokeWidth = 0;

    private int textSize = 0;

    private int spareIntTwo = 0;

    /**
     * Degrees of the ARC_NORMAL arc; setProgress overwrites it.
     */
    private int sweepAngle = 360;

    /**
     * Degrees that stand for a progress of 1.0.
     */
    private int maxSweep = 360;

    private int dotOffset = 0;

    private boolean showDot = false;

    private int ringInset = 0;

    /**
     * setProgress turns this on for progress above 1 and leaves it as it is otherwise.
     */
    private boolean showRing = false;

    /**
     * Both gradients are created lazily by the first setProgress call and reused after that.
     */
    private SweepGradient progressGradient = null;

    private SweepGradient overflowGradient = null;

    private int defaultTextColor = Color.parseColor("#888888");

    private int arcColor = Color.parseColor("#4a90e2");

    private int dotColor = Color.parseColor("#4a90e2");

    public HealthSignInCalendarItemView(Context context) {
        this(context, (AttributeSet) null);
        this.context = context;
    }

    public HealthSignInCalendarItemView(Context context,
                                        @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public HealthSignInCalendarItemView(Context context,
                                        @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Order matters: initBounds reads the sizes from initSizes, and initPaints reads textSize
        // and strokeWidth.
        initSizes();
        initBounds();
        initPaints();
        this.onInitExtra();
    }

    private void onInitExtra() {
    }

    private void initSizes() {
        if (compactMode) {
            itemHeight = dpToPx(31);
            itemWidth = dpToPx(24);
            circleWidth = dpToPx(24);
            circleHeight = dpToPx(24);
        } else {
            itemHeight = dpToPx(35);
            itemWidth = dpToPx(29);
            circleWidth = dpToPx(28);
            circleHeight = dpToPx(28);
        }
        textSize = spToPx(14);
        strokeWidth = dpToPx(2);
        dotOffset = dpToPx(2);
        dotWidth = dpToPx(5);
        dotHeight = dpToPx(5);
        ringInset = dpToPx(2);
    }

    private void initBounds() {
        circleBounds = new RectF();
        // Insetting by ringInset keeps the stroke inside the circle's box; at density 2 a
        // non-compact 56 px circle spans 4 to 52.
        circleBounds.left = ringInset;
        circleBounds.top = ringInset;
        circleBounds.right = circleWidth - ringInset;
        circleBounds.bottom = circleHeight - ringInset;

        textBounds = new Rect();

        // Centres the dot under the cell: non-compact at density 2, itemWidth 58 and dotWidth 10
        // give 24 to 34, with the top dotOffset below the circle.
        dotBounds = new RectF();
        dotBounds.left = itemWidth / 2 - dotWidth / 2;
        dotBounds.right = itemWidth / 2 + dotWidth / 2;
        dotBounds.top = circleBounds.bottom + dotOffset;
        dotBounds.bottom = circleBounds.bottom + dotOffset + dotHeight;
    }

    private void initPaints() {
        textPaint = createPaint();
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Style.FILL);
        textPaint.setColor(defaultTextColor);

        arcPaint = createPaint();
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setColor(arcColor);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);

        dotPaint = createPaint();
        dotPaint.setStyle(Style.FILL);
        dotPaint.setColor(dotColor);

        ringPaint = createPaint();
        ringPaint.setStyle(Style.FILL);
        // Starts as FILL, but drawArcProgress switches it to STROKE before drawing the ring.
        ringPaint.setColor(Color.parseColor("#e5f2ff"));
        ringPaint.setStrokeWidth(strokeWidth);
    }

    private Paint createPaint() {
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        return paint;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Fixed size from initSizes, whatever the parent offers.
        setMeasuredDimension(itemWidth, itemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing order puts the text over the arc or disc and the dot last.
        drawArcProgress(canvas);
        drawText(canvas);
        drawDot(canvas);
    }

    private void drawArcProgress(Canvas canvas) {
        int rotateCount = canvas.save();
        // Rotating by -90 degrees about the circle's centre makes angle 0 point up, so arcs start
        // at twelve o'clock; restoreToCount undoes it before the text is drawn.
        canvas.rotate(
                -90f,
                circleBounds.centerX(),
                circleBounds.centerY()
        );

        if (showRing) {
            ringPaint.setStyle(Style.STROKE);
            canvas.drawArc(circleBounds, 0, 360f, false, ringPaint);
        }

        switch (arcState) {
            case ARC_SELECTED:
                arcPaint.setStyle(Style.FILL);
                // useCenter true fills a solid disc, used for the selected cell.
                canvas.drawArc(circleBounds, 0, 360f, true, arcPaint);
                break;
            case ARC_NORMAL:
                arcPaint.setStyle(Style.STROKE);
                // The outlined arc starts 3 degrees past the top.
                canvas.drawArc(circleBounds, 3f, sweepAngle, false, arcPaint);
                break;
            default:
        }

        canvas.restoreToCount(rotateCount);
    }

    private void drawText(Canvas canvas) {
        textPaint.getTextBounds(dayText, 0, dayText.length(), textBounds);
        Log.e(TAG, "Word--->" + dayText);
        // Centres the glyph bounds on the circle: for "12" with bounds 2 to 30 and height 22 in a
        // 56 px circle, x = 28 - 16 = 12 and the baseline y = 28 + 11 = 39.
        int baseX = circleWidth / 2 - (textBounds.right + textBounds.left) / 2;
        int baseY = circleHeight / 2 + textBounds.height() / 2;
        canvas.drawText(dayText, baseX, baseY, textPaint);
    }

    private void drawDot(Canvas canvas) {
        if (!showDot) {
            return;
        }
        canvas.drawArc(dotBounds, 0, 360, true, dotPaint);
    }

    public HealthSignInCalendarItemView setShowDot(boolean showDot) {
        this.showDot = showDot;
        return this;
    }

    public HealthSignInCalendarItemView setDotColor(int color) {
        // 0 selects the default blue; Color.TRANSPARENT is also 0, so it cannot be set as the dot
        // colour.
        if (color == 0) {
            dotColor = Color.parseColor("#4a90e2");
        } else {
            dotColor = color;
        }
        dotPaint.setColor(dotColor);
        return this;
    }

    public HealthSignInCalendarItemView setArcState(int state) {
        arcState = state;
        return this;
    }

    public HealthSignInCalendarItemView setArcColor(int color) {
        if (color == 0) {
            arcColor = Color.parseColor("#4a90e2");
        } else {
            arcColor = color;
        }
        arcPaint.setColor(arcColor);
        return this;
    }

    public HealthSignInCalendarItemView setText(String text) {
        dayText = text;
        return this;
    }

    public HealthSignInCalendarItemView setTextColor(int color) {
        // 0, which equals Color.TRANSPARENT, falls back to #888888.
        if (color == 0) {
            int defaultColor = Color.parseColor("#888888");
            textPaint.setColor(defaultColor);
        } else {
            textPaint.setColor(color);
        }
        return this;
    }

    public HealthSignInCalendarItemView setSweepAngle(int sweepAngle) {
        this.sweepAngle = sweepAngle;
        return this;
    }

    public HealthSignInCalendarItemView setShowRing(boolean showRing) {
        this.showRing = showRing;
        return this;
    }

    public HealthSignInCalendarItemView setProgress(float progress) {

        // Gradients are centred on circleBounds as it stands at the first call.
        if (progressGradient == null) {
            progressGradient = new SweepGradient(
                    circleBounds.centerX(),
                    circleBounds.centerY(),
                    new int[]{
                            0xFF4D91E2,
                            0xFF5098E4,
                            0xFF54A4E9,
                            0xFF5BB4EE,
                            0xFF68D6FA,
                    },
                    new float[]{
                            0f,
                            0.25f,
                            0.5f,
                            0.75f,
                            1f,
                    }
            );
        }

        if (overflowGradient == null) {
            overflowGradient = new SweepGradient(
                    circleBounds.centerX(),
                    circleBounds.centerY(),
                    new int[]{
                            0xFF68D6FA,
                            0xFF69D9FB,
                            0xFF6ADCFB,
                            0xFF6BE1FC,
                            0xFF6EECFF,
                    },
                    new float[]{
                            0f,
                            0.25f,
                            0.5f,
                            0.75f,
                            1f,
                    }
            );
        }

        // progress is a fraction of a full turn: 0.5 gives 180 degrees, drawn with
        // progressGradient over a plain light ring; 1.25 gives 450, so a 90-degree overflow arc is
        // drawn over a full ring painted with progressGradient. Exactly 1.0 stays in the lower
        // branch as a 360-degree arc.
        int degree = (int) (progress * maxSweep);
        if (degree > maxSweep) {
            sweepAngle = degree - maxSweep;
            arcPaint.setShader(overflowGradient);
            showRing = true;
            ringPaint.setShader(progressGradient);
        } else {
            ringPaint.setShader(null);
            ringPaint.setColor(Color.parseColor("#e5f2ff"));
            sweepAngle = degree;
            arcPaint.setShader(progressGradient);
        }

        return this;
    }

    public HealthSignInCalendarItemView setTextSize(int size) {
        textSize = spToPx(size);
        // Converts sp to pixels, so the text follows the user's font scale.
        textPaint.setTextSize(spToPx(size));
        return this;
    }

    public HealthSignInCalendarItemView setCompactMode(boolean mode) {
        compactMode = mode;
        // Sizes and bounds are recomputed and a layout requested because the measured size
        // changes; paints are not rebuilt, so the text paint keeps its current size.
        initSizes();
        initBounds();
        requestLayout();
        return this;
    }

    public void refresh() {
        // Setters only change fields, so this invalidate is what makes them appear.
        invalidate();
    }

    public int dpToPx(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public int spToPx(float spValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    /**
     * No arc is drawn in this state, only the ring if it is shown.
     */
    public static final int ARC_DISABLE = 0;

    /**
     * Outlined arc of sweepAngle degrees.
     */
    public static final int ARC_NORMAL = 1;

    /**
     * Filled disc in the arc colour.
     */
    public static final int ARC_SELECTED = 2;
}
