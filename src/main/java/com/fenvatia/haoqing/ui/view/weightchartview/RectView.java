/*
 * Draws a weekly bar chart of weights in seven columns, Monday to Sunday, with short placeholder
 * stubs for days without an entry and a today label under the current day. setData finds the
 * minimum and maximum weight, locates today's column from the given week start and requests a
 * redraw. With hasData true, onDraw starts one animator per day that grows each bar up from the
 * baseline, every frame invalidating back into onDraw; otherwise it recomputes static bar tops
 * through updateBars. onMeasure supplies the width and baseline that all column math uses.
 */
package com.fenvatia.haoqing.ui.view.weightchartview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import chart.DayDetail;

import com.fenvatia.scale.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import skin.Skinnable;

import colorutil.SkinManager;

import app.logging.FileLogger;

import app.date.DateUtils2;

import app.util7.DisplayUtils;

public class RectView extends View implements ValueAnimator.AnimatorUpdateListener, Skinnable {
    public final String tag = "RectView + jdoe";
    public final Paint barPaint, emptyPaint, axisPaint;
    public final TextPaint textPaint;
    /**
     * One per weekday column, index 0 Monday; null means that day has no bar to grow.
     */
    public final ValueAnimator[] animators;
    /**
     * Top y of each weekday's bar; null makes drawBars draw a placeholder stub instead.
     */
    public final Float[] barHeights;
    /**
     * topMargin is the space kept below the baseline for labels, valueInset the height of
     * placeholder stubs.
     */
    public final int topMargin, labelGap, valueInset, filledRadius, emptyRadius;
    /**
     * animating asks the next onDraw to restart the grow animation; onDraw clears it after doing
     * so.
     */
    public Boolean animating, hasData;
    public int startOffset = 0, height, width, baselineY;
    public final int barWidth = DisplayUtils.dpToPx(14);
    public final int textSize = DisplayUtils.spToPx(10);
    public int colorStart = Color.parseColor("#00D4C8"), colorEnd = Color.parseColor("#0EBBCB");
    public final int textColor = Color.parseColor("#80343C49");
    public int todayColor = Color.parseColor("#00B3C3"), todayIndex = -1;
    /**
     * ratio shrinks the scaled bar range when a minimum weight is known; setData sets it to 0.5.
     */
    public float maxValue = 0, minValue = 0, ratio = 0.75f;
    public int[] gradientColors;
    public final int[] dayNames = {com.meishu.sdk.R.string.monday, com.meishu.sdk.R.string.tuesday,
            com.meishu.sdk.R.string.wednesday, com.meishu.sdk.R.string.thursday,
            com.meishu.sdk.R.string.friday, com.meishu.sdk.R.string.saturday, com.meishu.sdk.R.string.sunday};
    public ArrayList<DayDetail> dataList;

    public RectView(Context context) {
        this(context, null);
    }

    public RectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.animators = new ValueAnimator[7];
        this.barHeights = new Float[7];
        this.animating = true;
        this.hasData = false;
        this.topMargin = DisplayUtils.dpToPx(40);
        this.labelGap = DisplayUtils.dpToPx(15);
        this.valueInset = DisplayUtils.dpToPx(5);
        this.filledRadius = DisplayUtils.dpToPx(2);
        this.emptyRadius = DisplayUtils.dpToPx(1);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Horizontal inset on both sides, converted from dp; starting at 0 it stays 0, so the
        // columns span the full width.
        startOffset = DisplayUtils.dpToPx(startOffset);
        // Must come after the paints above are created, since it configures them.
        initColors();
    }

    @Override
    public void applySkin2() {
        initColors();
        postInvalidate();
    }

    /**
     * Returns the y of the bar's top, not a height: larger weights give smaller y and taller bars.
     * Example with height 400 and ratio 0.5: min 60, max 80 and weight 70 give 300 * 0.5 * (1 - 10
     * / 20) = 75; weight 80 reaches y 0 and weight 60 gives 150.
     */
    public float computeBarHeight(float value) {
        float h = height * 3 / 4 * (1 - value / maxValue);
        // The min-max formula applies only when a nonzero minimum below the maximum is known;
        // otherwise the plain ratio to maxValue is used.
        if (minValue != 0 && minValue < maxValue) {
            h = height * 3 / 4 * ratio * (1 - (value - minValue) / (maxValue - minValue));
        }
        // A single entry always gets a fixed top at 30 percent of the upper three quarters, e.g.
        // 90 for height 400.
        if (dataList.size() == 1) {
            h = height * 3 / 4 * 0.3f;
        }
        return h;
    }

    public void updateBars() {
        // Clears every day first so days absent from the new list fall back to placeholders.
        Arrays.fill(barHeights, null);
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                final DayDetail dayDetail = dataList.get(i);
                float height = computeBarHeight(dayDetail.getWeight());
                baselineY = this.height - topMargin;
                // Timestamps are seconds; Date needs milliseconds.
                Date date = new Date(dayDetail.getTimestamp() * 1000L);
                // Entries on the same weekday overwrite each other, so the last one in the list
                // wins.
                switch (DateUtils2.getDayOfWeekCalendar(date)) {
                    case Calendar.MONDAY:
                        barHeights[0] = height;
                        break;
                    case Calendar.TUESDAY:
                        barHeights[1] = height;
                        break;
                    case Calendar.WEDNESDAY:
                        barHeights[2] = height;
                        break;
                    case Calendar.THURSDAY:
                        barHeights[3] = height;
                        break;
                    case Calendar.FRIDAY:
                        barHeights[4] = height;
                        break;
                    case Calendar.SATURDAY:
                        barHeights[5] = height;
                        break;
                    case Calendar.SUNDAY:
                        barHeights[6] = height;
                        break;
                }
            }
        }
        postInvalidate();
    }

    public final void resetRatio() {
        ratio = 0.5f;
    }

    public final void drawBars(Canvas canvas) {
        for (int i = 0; i < barHeights.length; i++) {

            final Float height = barHeights[i];
            if (height == null) {
                float top = baselineY - valueInset;
                float bottom = baselineY;
                // Today's stub uses the bar gradient; other stubs use the theme's gray.
                if (todayIndex == i) {
                    drawBar(canvas, getBarLeft(i), top, getBarRight(i), bottom, emptyRadius);
                } else {
                    emptyPaint.setColor(getResources().getColor(R.color.theme_text_color_5));
                    canvas.drawRoundRect(new RectF(getBarLeft(i), top, getBarRight(i), bottom), valueInset, valueInset, emptyPaint);

                }
            } else {
                float top = height;
                float bottom = baselineY;
                drawBar(canvas, getBarLeft(i), top, getBarRight(i), bottom, filledRadius);
            }
        }
    }

    public final void drawAnimatedBars(Canvas canvas) {
        // Splits the usable width into seven equal columns and centers a bar in each; with width
        // 700, startOffset 0 and a 42 px bar, column 2 starts at 29 + 2 * 100 = 229, the same
        // value getBarLeft(2) gives.
        int daySpace = (width - startOffset * 2) / 7;
        int margin = (daySpace - barWidth) / 2;
        for (int i = 0; i <= 6; i++) {
            float top = baselineY - valueInset;
            float bottom = baselineY;
            float left = startOffset + margin + i * daySpace;
            float right = left + barWidth;
            if (todayIndex == i) {
                drawBar(canvas, left, top, right, bottom, emptyRadius);
            } else {
                emptyPaint.setColor(getResources().getColor(R.color.theme_text_color_5));
                canvas.drawRoundRect(new RectF(left, top, right, bottom), emptyRadius, emptyRadius, emptyPaint);
            }
        }
        // Drawn after all stubs, so each growing bar covers its day's stub.
        for (int i = 0; i < 7; i++) {
            ValueAnimator animator = animators[i];
            if (animator != null) {
                float value = (Float) animator.getAnimatedValue();
                float bottom = baselineY;
                float left = startOffset + margin + i * daySpace;
                float right = left + barWidth;
                drawBar(canvas, left, value, right, bottom, filledRadius);
            }

        }
    }

    public final void drawBar(Canvas canvas, float left, float top, float right, float bottom, float Radius) {
        RectF rectF = new RectF(left, top, right, bottom);
        // Vertical gradient from the bar's bottom to its top, colorEnd at the bottom and
        // colorStart at the top, per the order set in initColors.
        LinearGradient mShader = new LinearGradient(0, bottom, 0, top, gradientColors, null, Shader.TileMode.CLAMP);
        barPaint.setShader(mShader);
        canvas.drawRoundRect(rectF, Radius, Radius, barPaint);

    }

    public final void drawWeekdayLabels(Canvas canvas) {
        int weekRemainder = width - startOffset * 2;
        int weekWidth = weekRemainder / 7;
        for (int i = 0; i <= 6; i++) {
            final Rect textBounds = new Rect();
            String text = getResources().getString(dayNames[i]);
            if (i == todayIndex) {
                text = getResources().getString(com.meishu.sdk.R.string.today);
                textPaint.setColor(todayColor);
            } else {
                textPaint.setColor(textColor);
            }

            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            // Text is centered on its column, since textPaint is center-aligned, and placed
            // labelGap plus the text height below the baseline.
            canvas.drawText(text, startOffset + weekWidth / 2 + i * weekWidth, baselineY + textBounds.height() + labelGap, textPaint);
        }
    }

    public float getBarLeft(int dayNum) {
        int spaceWidth = width - startOffset * 2;
        int space = spaceWidth / 7;
        return startOffset + (space - barWidth) / 2 + dayNum * space;
    }

    public float getBarRight(int dayNum) {
        return getBarLeft(dayNum) + barWidth;
    }

    public void animateBar(float height, int dayNum) {
        // Animates the bar top from the baseline up to its target y over one second; this view's
        // update listener redraws each frame. The animator is only created here; startAnimators
        // starts it.
        animators[dayNum] = ValueAnimator.ofFloat((float) baselineY, height);
        animators[dayNum].setDuration(1000);
        animators[dayNum].addUpdateListener(this);
    }

    public final void initColors() {
        // Bar gradient ends and today's label color come from the skin manager, so applySkin2
        // reruns this.
        colorStart = SkinManager.getInstance().getResourceId(R.color.skin_newmain_blue_start);
        colorEnd = SkinManager.getInstance().getResourceId(R.color.skin_newmain_blue_end);
        todayColor = SkinManager.getInstance().getResourceId(R.color.skin_integrall_normal_blue);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        gradientColors = new int[2];
        gradientColors[0] = colorEnd;
        gradientColors[1] = colorStart;
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setStrokeWidth(1);
        emptyPaint.setStyle(Paint.Style.FILL);
        emptyPaint.setStrokeWidth(1);
        axisPaint.setColor(Color.parseColor("#1A343C49"));
        axisPaint.setStrokeWidth(1);
    }

    public int measureSize(int suggestedSize, int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // EXACTLY uses the spec size, AT_MOST caps the suggested minimum, and UNSPECIFIED uses the
        // suggested minimum, so wrap_content yields only the view's minimum size.
        switch (mode) {
            case MeasureSpec.EXACTLY:
                return specSize;
            case MeasureSpec.AT_MOST:
                return Math.min(suggestedSize, specSize);
            case MeasureSpec.UNSPECIFIED:
            default:
        }

        return suggestedSize;
    }

    public void setData(ArrayList<DayDetail> dataList, Boolean hasData, int startDaySec) {
        FileLogger.debug(tag, "setData dataNum = " + startDaySec);
        this.dataList = dataList;
        this.todayIndex = -1;
        this.hasData = hasData;
        if (dataList != null && dataList.size() > 0) {
            // The minimum starts at the last entry's weight; e.g. weights 62, 60, 65 give minimum
            // 60 and maximum 65. An empty or null list keeps the previous extremes.
            minValue = dataList.get(dataList.size() - 1).getWeight();
            maxValue = 0;
            for (int i = 0; i < dataList.size(); i++) {
                final DayDetail dayDetail = dataList.get(i);
                if (dayDetail.getWeight() > maxValue) {
                    maxValue = dayDetail.getWeight();
                }
                // If the last entry weighs 0, the minimum stays 0 and computeBarHeight falls back
                // to the plain formula.
                if (dayDetail.getWeight() < minValue && minValue != 0) {
                    minValue = dayDetail.getWeight();
                }
            }
        }
        // Compares each of the seven day starts from startDaySec with today's start; with no match
        // todayIndex stays -1 and no today label appears.
        for (int i = 0; i < 7; i++) {
            final long cal = DateUtils2.plusDaysSeconds(i, startDaySec);
            if (cal == DateUtils2.startOfDaySeconds(System.currentTimeMillis())) {
                this.todayIndex = i;
            }
        }
        // setAnimating(true) makes the next onDraw rebuild and start the animators.
        resetRatio();
        setAnimating(true);

    }

    public void setAnimating(Boolean animating) {
        this.animating = animating;
        // Turning animation off drops every animator, leaving only stubs in drawAnimatedBars until
        // new animators start.
        if (!animating) {
            cancelAnimators();
        }
        postInvalidate();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Each animation frame redraws; onDraw then reads the animators' current values.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasData) {
            // Rebuilds the animators once per request; later frames skip this and only draw
            // current values.
            if (animating) {
                cancelAnimators();
                startAnimators();
                animating = false;
            }
            drawAnimatedBars(canvas);
        } else {
            // Static path: bar tops are recomputed on every draw.
            updateBars();
            drawBars(canvas);
        }
        drawWeekdayLabels(canvas);
        textPaint.setColor(Color.RED);
        // Baseline axis across the full width.
        canvas.drawLine(0, baselineY, width, baselineY, axisPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = measureSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        height = measureSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // The baseline sits topMargin above the bottom edge; updateBars and startAnimators
        // recompute it the same way.
        baselineY = height - topMargin;
        setMeasuredDimension(width, height);
    }

    public final void startAnimators() {
        if (dataList != null) {
            FileLogger.debug("jdoe", "startAnimator");
            for (int i = 0; i < dataList.size(); i++) {
                final DayDetail dayDetail = dataList.get(i);
                float height = computeBarHeight(dayDetail.getWeight());
                baselineY = this.height - topMargin;
                Date date = new Date(dayDetail.getTimestamp() * 1000L);

                switch (DateUtils2.getDayOfWeekCalendar(date)) {
                    case Calendar.MONDAY:
                        animateBar(height, 0);
                        break;
                    case Calendar.TUESDAY:
                        animateBar(height, 1);
                        break;
                    case Calendar.WEDNESDAY:
                        animateBar(height, 2);
                        break;
                    case Calendar.THURSDAY:
                        animateBar(height, 3);
                        break;
                    case Calendar.FRIDAY:
                        animateBar(height, 4);
                        break;
                    case Calendar.SATURDAY:

                        animateBar(height, 5);
                        break;
                    case Calendar.SUNDAY:
                        animateBar(height, 6);
                        break;
                }
            }
        }

        // Starting happens after the mapping loop, so an animator replaced by a later entry on the
        // same weekday never runs.
        for (int i = 0; i < animators.length; i++) {
            ValueAnimator animator = animators[i];
            if (animator != null) {
                animator.start();
            }
        }
    }

    public final void cancelAnimators() {
        for (int i = 0; i < animators.length; i++) {
            ValueAnimator animator = animators[i];
            if (animator != null) {
                animator.cancel();
                // Clearing the slot stops drawAnimatedBars from drawing that day's bar.
                animators[i] = null;
            }
        }
    }

}
