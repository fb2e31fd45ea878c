/*
 * Draws a gauge made of an optional ring of dial ticks, a background arc, a progress arc painted
 * with a rotated sweep gradient, and optional value, unit and title text in the centre. Attributes
 * are read first. initParams then derives the arc rectangle, the centre and every paint from a
 * diameter of three fifths of the screen width. onMeasure reports a fixed square size built from
 * the same terms. Setting a value clamps it and starts a ValueAnimator that moves currentAngle,
 * which onDraw uses as the sweep of the progress arc.
 */
package com.fenvatia.haoqing.ui.view;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.fenvatia.scale.R;

import app.date.DensityUtils;

public class ColorArcProgressBar extends View {
    public int diameter = 500;
    public float startAngle = 180.0F;
    public float sweepAngle = 270.0F;
    public float currentAngle = 0.0F;
    public float x270;
    public int[] gradientColors = {-16711936, -256, -65536, -65536};
    public int arcBgColor;
    public int arcProgressColor;
    /**
     * These initialisers call dpToPx, which needs getContext(). They run after the View
     * constructor, so the context is already set.
     */
    public float bgArcWidth = (float) this.dpToPx(2.0F);
    public float progressWidth = (float) this.dpToPx(10.0F);
    public float centerX;
    public float centerY;
    public float hintSize = (float) this.dpToPx(15.0F);
    public float maxValue = 60.0F;
    public float currentValue = 0.0F;
    public float valueSize = (float) this.dpToPx(60.0F);
    public float titleSize = (float) this.dpToPx(25.0F);
    public String unit;
    public int animDuration = 1000;
    public boolean isNeedTitle;
    public boolean isNeedContent;
    public boolean isNeedUnit;
    public boolean isNeedDial;
    public String title;
    public float dialInterval = (float) this.dpToPx(13.0F);
    public float dialWidth = (float) this.dpToPx(5.0F);
    /**
     * Gap in pixels between the outer edge of the progress stroke and the dial ring. It is part of
     * the inset used in every size calculation below.
     */
    public final int dialJudge = this.dpToPx(8.0F);
    public int dialColor;
    /**
     * Degrees of arc per unit of value, set only by setMaxValues as sweepAngle / maxValue. It
     * stays 0 with the one-argument constructor until setMaxValues is called, and a max of 0 makes
     * it infinite.
     */
    public float degreePerValue;
    /**
     * margin and x270 are filled in by onMeasure and hold 0 before the first measure.
     */
    public float margin;
    public float bottomOffset;
    public int bgStrokeColor;
    public RectF arcRect;
    public Paint bgArcPaint;
    public Paint progressArcPaint;
    public Paint valuePaint;
    public Paint unitPaint;
    public Paint dialPaint;
    public Paint titlePaint;
    public PaintFlagsDrawFilter drawFilter;
    public SweepGradient sweepGradient;
    public Matrix gradientMatrix;
    public ValueAnimator valueAnimator;
    public float animStartValue;
    public String grayColor = "#575757";
    public String darkColor = "#111111";
    public String valueColor = "#3CCDB1";
    public String tickColor = "#111111";
    public boolean isDrawEnabled = true;
    public float rotateDegrees = 128.0F;

    /**
     * This constructor skips initAttrs, so colours come from field defaults (the arc colours stay
     * 0) and no value animation is started.
     */
    public ColorArcProgressBar(Context context) {
        super(context, null);
        this.initParams();
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read before initParams, which copies the widths and colours into the
        // paints and the gradient.
        this.initAttrs(context, attrs);
        this.initParams();
    }

    private void setIsNeedDial(boolean isNeedDial) {
        this.isNeedDial = isNeedDial;
    }

    private void setIsNeedTitle(boolean isNeedTitle) {
        this.isNeedTitle = isNeedTitle;
    }

    private void setIsNeedUnit(boolean isNeedUnit) {
        this.isNeedUnit = isNeedUnit;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    public final int dpToPx(float dp) {
        return DensityUtils.dpToPx(this.getContext(), dp);
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        int[] colors = new int[4];
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorArcProgressBar);
        int color_1 = mTypedArray.getColor(R.styleable.ColorArcProgressBar_front_color1, Color.GREEN);
        // Colours 2 and 3 fall back to colour 1, and colour 3 fills the last two gradient stops,
        // so a single colour attribute gives a uniform gradient.
        int color_2 = mTypedArray.getColor(R.styleable.ColorArcProgressBar_front_color2, color_1);
        int color_3 = mTypedArray.getColor(R.styleable.ColorArcProgressBar_front_color3, color_1);
        colors[0] = color_1;
        colors[1] = color_2;
        colors[2] = color_3;
        colors[3] = color_3;
        this.arcBgColor = mTypedArray.getColor(R.styleable.ColorArcProgressBar_arc_bgcolor, color_1);
        this.arcProgressColor = mTypedArray.getColor(R.styleable.ColorArcProgressBar_arc_progresscolor, color_1);
        this.gradientColors = colors;
        this.sweepAngle = (float) mTypedArray.getInteger(R.styleable.ColorArcProgressBar_total_engle, 270);
        this.bgArcWidth = mTypedArray.getDimension(R.styleable.ColorArcProgressBar_back_width, (float) this.dpToPx(2.0F));
        this.progressWidth = mTypedArray.getDimension(R.styleable.ColorArcProgressBar_front_width, (float) this.dpToPx(10.0F));
        this.isNeedTitle = mTypedArray.getBoolean(R.styleable.ColorArcProgressBar_is_need_title, false);
        this.isNeedContent = mTypedArray.getBoolean(R.styleable.ColorArcProgressBar_is_need_content, false);
        this.isNeedUnit = mTypedArray.getBoolean(R.styleable.ColorArcProgressBar_is_need_unit, false);
        this.isNeedDial = mTypedArray.getBoolean(R.styleable.ColorArcProgressBar_is_need_dial, false);
        this.unit = mTypedArray.getString(R.styleable.ColorArcProgressBar_string_unit);
        this.title = mTypedArray.getString(R.styleable.ColorArcProgressBar_string_title);
        this.currentValue = mTypedArray.getFloat(R.styleable.ColorArcProgressBar_current_value, 0.0F);
        this.maxValue = mTypedArray.getFloat(R.styleable.ColorArcProgressBar_maxvalue, 60.0F);
        // setMaxValues must run before setCurrentValues because the end angle uses degreePerValue.
        // sweepAngle has already been read by this point.
        this.setMaxValues(this.maxValue);
        this.setCurrentValues(this.currentValue);
        mTypedArray.recycle();
    }

    public final void initParams() {
        this.diameter = DensityUtils.getScreenWidth(this.getContext()) * 3 / 5;
        this.arcRect = new RectF();
        // Every side is inset by dialInterval + progressWidth/2 + dialJudge, so the thick stroke,
        // centred on the rectangle edge, and the dial ring both fit in the measured size. For
        // example, with diameter 600, dialInterval 39, progressWidth 30 and dialJudge 24, the
        // inset is 78 and the rectangle spans 78 to 678 in a 756-pixel view.
        this.arcRect.top = this.dialInterval + this.progressWidth / 2.0F + (float) this.dialJudge;
        this.arcRect.left = this.dialInterval + this.progressWidth / 2.0F + (float) this.dialJudge;
        this.arcRect.right = (float) this.diameter + (this.dialInterval + this.progressWidth / 2.0F + (float) this.dialJudge);
        this.arcRect.bottom = (float) this.diameter + (this.dialInterval + this.progressWidth / 2.0F + (float) this.dialJudge);
        this.centerX = (this.dialInterval * 2.0F + this.progressWidth + (float) this.diameter + (float) (2 * this.dialJudge)) / 2.0F;
        this.centerY = (this.dialInterval * 2.0F + this.progressWidth + (float) this.diameter + (float) (2 * this.dialJudge)) / 2.0F;
        Log.d("tubage12:", this.centerX + " : " + this.centerY + " right:" + this.arcRect.right + " left:" + this.arcRect.left + " top:" + this.arcRect.top + " bottom:" + this.arcRect.bottom);
        // This equals half the diameter, since bottom is the diameter plus the inset and the
        // centre is half the diameter plus the inset.
        this.bottomOffset = this.arcRect.bottom - this.centerY;
        this.dialPaint = new Paint();
        this.dialPaint.setColor(Color.parseColor(this.darkColor));
        this.bgArcPaint = new Paint();
        this.bgArcPaint.setAntiAlias(true);
        this.bgArcPaint.setStyle(Style.STROKE);
        this.bgArcPaint.setStrokeWidth(this.bgArcWidth);
        this.bgArcPaint.setColor(this.arcBgColor);
        this.bgArcPaint.setStrokeCap(Cap.ROUND);
        this.progressArcPaint = new Paint();
        this.progressArcPaint.setAntiAlias(true);
        this.progressArcPaint.setStyle(Style.STROKE);
        this.progressArcPaint.setStrokeCap(Cap.ROUND);
        this.progressArcPaint.setStrokeWidth(this.progressWidth);
        this.valuePaint = new Paint();
        this.valuePaint.setTextSize(this.valueSize);
        this.valuePaint.setColor(Color.parseColor(this.valueColor));
        this.valuePaint.setTextAlign(Align.CENTER);
        this.unitPaint = new Paint();
        this.unitPaint.setTextSize(this.hintSize);
        this.unitPaint.setColor(Color.parseColor(this.grayColor));
        this.unitPaint.setTextAlign(Align.CENTER);
        this.titlePaint = new Paint();
        this.titlePaint.setTextSize(this.titleSize);
        this.titlePaint.setColor(Color.parseColor(this.grayColor));
        this.titlePaint.setTextAlign(Align.CENTER);
        this.drawFilter = new PaintFlagsDrawFilter(0, 3);
        this.sweepGradient = new SweepGradient(this.centerX, this.centerY, this.gradientColors, null);
        this.gradientMatrix = new Matrix();
    }

    public float getMargin() {
        return this.margin;
    }

    public float getX270() {
        return this.x270;
    }

    /**
     * Cancels any running animation so that two animators never write currentAngle at once; the
     * new one starts from the angle passed in.
     */
    public final void startAnimation(float start, float end, int duration) {
        if (this.valueAnimator != null) {
            this.valueAnimator.cancel();
        }
        this.valueAnimator = ValueAnimator.ofFloat(start, end);
        this.valueAnimator.setDuration((long) duration);
        this.valueAnimator.setTarget(this.currentAngle);
        this.valueAnimator.addUpdateListener(new AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                // Only fields are written here; the redraw comes from onDraw invalidating itself.
                // The displayed number is derived back from the angle, so it counts along with the
                // arc.
                ColorArcProgressBar.this.currentAngle = (Float) animation.getAnimatedValue();
                ColorArcProgressBar.this.currentValue = ColorArcProgressBar.this.currentAngle / ColorArcProgressBar.this.degreePerValue;
            }
        });
        this.valueAnimator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.setDrawFilter(this.drawFilter);
        if (this.isNeedDial) {
            // Forty steps of 9 degrees make a full turn, which leaves the canvas unrotated for the
            // arcs below. Steps 16 to 24 only rotate, leaving a gap of nine positions, so 31 ticks
            // are drawn; the 7 at multiples of 5 are long 2 dp ticks.
            for (int i = 0; i < 40; ++i) {
                if (i <= 15 || i >= 25) {
                    if (i % 5 == 0) {
                        this.dialPaint.setStrokeWidth((float) this.dpToPx(2.0F));
                        this.dialPaint.setColor(Color.parseColor(this.darkColor));
                        // A long tick spans the whole dialInterval straight above the centre,
                        // starting dialJudge beyond the outer edge of the progress stroke.
                        canvas.drawLine(this.centerX, this.centerY - (float) (this.diameter / 2) - this.progressWidth / 2.0F - (float) this.dialJudge, this.centerX, this.centerY - (float) (this.diameter / 2) - this.progressWidth / 2.0F - (float) this.dialJudge - this.dialInterval, this.dialPaint);
                    } else {
                        this.dialPaint.setStrokeWidth((float) this.dpToPx(1.4F));
                        this.dialPaint.setColor(Color.parseColor(this.tickColor));
                        // A short tick is dialWidth long and centred inside the dialInterval band.
                        canvas.drawLine(this.centerX, this.centerY - (float) (this.diameter / 2) - this.progressWidth / 2.0F - (float) this.dialJudge - (this.dialInterval - this.dialWidth) / 2.0F, this.centerX, this.centerY - (float) (this.diameter / 2) - this.progressWidth / 2.0F - (float) this.dialJudge - (this.dialInterval - this.dialWidth) / 2.0F - this.dialWidth, this.dialPaint);
                    }

                    canvas.rotate(9.0F, this.centerX, this.centerY);
                } else {
                    canvas.rotate(9.0F, this.centerX, this.centerY);
                }
            }
        }

        // The background arc covers the full sweepAngle. The progress arc below uses the same
        // start and rectangle, with currentAngle as its sweep.
        canvas.drawArc(this.arcRect, this.startAngle, this.sweepAngle, false, this.bgArcPaint);
        // Shifts where the sweep gradient's colours begin by rotateDegrees about the centre, so
        // changing rotateDegrees moves the colours along the arc without moving the arc itself.
        this.gradientMatrix.setRotate(this.rotateDegrees, this.centerX, this.centerY);
        this.sweepGradient.setLocalMatrix(this.gradientMatrix);
        this.progressArcPaint.setShader(this.sweepGradient);
        canvas.drawArc(this.arcRect, this.startAngle, this.currentAngle, false, this.progressArcPaint);
        if (this.isNeedContent) {
            // The value is rounded to a whole number. Its baseline sits a third of the value text
            // size below the centre; the unit sits two thirds below and the title two thirds
            // above.
            canvas.drawText(String.format("%.0f", this.currentValue), this.centerX, this.centerY + this.valueSize / 3.0F, this.valuePaint);
        }

        if (this.isNeedUnit) {
            canvas.drawText(this.unit, this.centerX, this.centerY + 2.0F * this.valueSize / 3.0F, this.unitPaint);
        }

        if (this.isNeedTitle) {
            canvas.drawText(this.title, this.centerX, this.centerY - 2.0F * this.valueSize / 3.0F, this.titlePaint);
        }

        // Requests another frame after every draw so that animated currentAngle values appear; the
        // animator listener itself does not invalidate.
        this.invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs and reports a fixed square: twice the dial band, plus the
        // stroke width, the diameter and twice dialJudge.
        int width = (int) (this.dialInterval * 2.0F + this.progressWidth + (float) this.diameter + (float) (2 * this.dialJudge));
        int height = (int) (this.dialInterval * 2.0F + this.progressWidth + (float) this.diameter + (float) (2 * this.dialJudge));
        Log.d("tubage12", " width: " + width + " : " + height);
        // Because bottomOffset is half the diameter, margin works out to the inset and x270 to the
        // right edge of the arc rectangle, for example 78 and 678 in the case above.
        this.margin = ((float) width - 2.0F * this.bottomOffset) / 2.0F;
        this.x270 = (float) width - this.margin;
        this.setMeasuredDimension(width, height);
    }

    public void setBgArcWidth(int progressWidth) {
        this.bgArcWidth = (float) progressWidth;
    }

    /**
     * Clamps to 0..maxValue and animates from the current angle to the new one. With maxValue 60
     * and sweep 270, degreePerValue is 4.5, so 20 ends at 90 degrees and 80 is clamped to 60,
     * ending at 270.
     */
    public void setCurrentValues(float currentValues) {
        if (currentValues > this.maxValue) {
            currentValues = this.maxValue;
        }

        if (currentValues < 0.0F) {
            currentValues = 0.0F;
        }

        this.currentValue = currentValues;
        this.animStartValue = this.currentAngle;
        float endAngle = currentValues * this.degreePerValue;
        this.startAnimation(this.animStartValue, endAngle, this.animDuration);
    }

    public void setDiameter(int diameter) {
        // Takes dp, unlike the other size setters, which take pixels.
        this.diameter = this.dpToPx((float) diameter);
    }

    public void setHintSize(int hintSize) {
        this.hintSize = (float) hintSize;
        this.unitPaint.setTextSize(this.hintSize);
    }

    public void setMaxValues(float maxValues) {
        this.maxValue = maxValues;
        this.degreePerValue = this.sweepAngle / this.maxValue;
    }

    public void setProgressWidth(int progressWidth) {
        this.progressWidth = (float) progressWidth;
    }

    public void setRotateDegrees(float rotateDegrees) {
        this.rotateDegrees = rotateDegrees;
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }

    /**
     * degreePerValue is not recomputed here; call setMaxValues afterwards so that values map onto
     * the new sweep.
     */
    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
    }

    public void setTextSize(int textSize) {
        this.valueSize = (float) textSize;
        this.valuePaint.setTextSize(this.valueSize);
    }

    public void setUnit(String unit) {
        this.unit = unit;
        this.invalidate();
    }

}
