/*
 * Draws a ring-shaped progress indicator made of an optional filled disc, a background arc and a
 * progress arc whose sweep is a fraction of sweepAngle, plus an optional dot. The constructor
 * reads styled attributes into three or four Paint objects and the two angles. onMeasure then fits
 * a square arcRect inside the padding and, when two or more gradient colours are held, builds the
 * progress shader from them. onDraw uses that rect, so it depends on a measure pass having run.
 * Progress is a percentage that the setters change either at once or through a ValueAnimator that
 * invalidates on every frame.
 */
package com.fenvatia.scale.dralerex.main.train.views;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fenvatia.scale.R;
import app.date.DensityUtils;

public class CircularView extends View {
    /**
     * Stroke-cap choices for the progress arc only; any value other than CAP_BUTT or CAP_SQUARE
     * falls back to a round cap, and the background arc is always round.
     */
    public static final int CAP_ROUND = 1;
    public static final int CAP_SQUARE = 2;
    public static final int CAP_BUTT = 0;

    /**
     * Shader choices applied in onMeasure; a value matching neither constant gets no shader from
     * onMeasure.
     */
    public static final int GRADIENT_SWEEP = 1;
    public static final int GRADIENT_LINEAR = 0;


    private Paint backPaint;
    private Paint progressPaint;

    private RectF arcRect;
    /**
     * Percent of sweepAngle to fill; nothing in this class clamps it.
     */
    private float progress;
    @SuppressWarnings("FieldCanBeLocal")
    private int strokeCapStyle = CAP_ROUND, gradientMode = GRADIENT_LINEAR;
    /**
     * Stays zero unless the dot attribute enables the dot paint.
     */
    private int dotRadius;

    private boolean fillEnabled;

    // 起点角度
    private int startAngle;

    // 扫过角度
    private int sweepAngle;


    private Paint fillPaint;
    /**
     * Null means a single solid colour; when non-null, each measure pass rebuilds the progress
     * shader from it.
     */
    private int[] gradientColors;
    /**
     * Only the latest animator is kept, so that a new animated set can cancel it.
     */
    private ValueAnimator progressAnimator;

    private Paint dotPaint;
    private float dotOffsetX;
    /**
     * Background stroke width as read at construction; the dot's vertical position uses this
     * value, and setBackWidth does not update it.
     */
    private float strokeWidth;


    public CircularView(Context context) {
        this(context, null);
    }

    public CircularView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Values are read by styleable index, and the array is recycled at the end of the
        // constructor.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CircularView);
        strokeCapStyle = attributes.getInt(5, CAP_ROUND);
        gradientMode = attributes.getInt(10, GRADIENT_LINEAR);

        backPaint = new Paint();
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeCap(Paint.Cap.ROUND);
        backPaint.setAntiAlias(true);
        backPaint.setDither(true);
        // The fallback widths are raw pixels, because getDimension returns its default unchanged.
        strokeWidth = attributes.getDimension(1, 5);
        backPaint.setStrokeWidth(strokeWidth);
        backPaint.setColor(attributes.getColor(0, Color.LTGRAY));

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        if (strokeCapStyle == CAP_BUTT) {
            //两端平直
            progressPaint.setStrokeCap(Paint.Cap.BUTT);
        } else if (strokeCapStyle == CAP_SQUARE) {
            //两端方形伸展
            progressPaint.setStrokeCap(Paint.Cap.SQUARE);
        } else {
            //两端是圆形的
            progressPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setStrokeWidth(attributes.getDimension(9, 10));
        progressPaint.setColor(attributes.getColor(6, Color.BLUE));
        boolean isDotVisible = attributes.getBoolean(11, false);
        if (isDotVisible) {
            dotPaint = new Paint();
            dotPaint.setAntiAlias(true);
            dotPaint.setStyle(Paint.Style.FILL);
            dotPaint.setColor(ContextCompat.getColor(context, R.color.white));
            // The dot's radius and its horizontal offset are both 6 dp converted to pixels.
            dotRadius = DensityUtils.dp2px(6.0f);
            dotOffsetX = DensityUtils.dp2px(6.0f);
        }

        fillEnabled = attributes.getBoolean(3,false);
        int fillColor = attributes.getColor(2,0);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);


        // 设置渐变色
        int progressStartInt = attributes.getColor(8, -1);
        int progressEndInt = attributes.getColor(7, -1);
        // A gradient needs both ends; the array holds the end colour first, so the shaders begin
        // with it.
        if (progressStartInt != -1 && progressEndInt != -1) {
            gradientColors = new int[]{progressEndInt, progressStartInt};
        } else {
            gradientColors = null;
        }
        progress = attributes.getInteger(4, 0);
        // 起始角度
        startAngle = attributes.getInteger(12, 0);

        // 扫过角度
        sweepAngle = attributes.getInteger(13, 360);
        attributes.recycle();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int dx = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int dy = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        // Despite the name, this is the side of the square arc rect: the smaller content dimension
        // minus the wider stroke, which leaves half a stroke of margin on each side. Example: with
        // no padding, 200x200 content and strokes of 5 and 10 give a side of 190, so left and top
        // are 5 and the rect spans 5 to 195.
        int radii = (int) (Math.min(dx, dy) - Math.max(backPaint.getStrokeWidth(), progressPaint.getStrokeWidth()));
        // 左上角x轴坐标
        int left = getPaddingLeft() + (dx - radii) / 2;
        // 左上角y轴坐标。
        int top = getPaddingTop() + (dy - radii) / 2;
        // Allocated on every measure pass; onDraw reads it, so it is null until the first measure.
        arcRect = new RectF(left, top, left + radii, top + radii);

        // setProgressColor(int) clears gradientColors, so a measure pass after it keeps the single
        // colour.
        if (gradientColors != null && gradientColors.length > 1) {
            if (gradientMode == GRADIENT_LINEAR) {
                // A vertical gradient from y 0 to the measured width, mirrored outside that span.
                progressPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(), gradientColors, null, Shader.TileMode.MIRROR));

            } else if (gradientMode == GRADIENT_SWEEP) {
                // Centred on the arc.
                progressPaint.setShader(new SweepGradient(arcRect.centerX(), arcRect.centerY(), gradientColors, new float[]{0, 1}));

            }
        }

    }

    /**
     * Assigns the value directly and redraws, without touching progressAnimator.
     */
    private void setProgressWithNoAnim(float progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Starts from the current progress. The overshoot can briefly push progress past the target,
     * and past 100 draws beyond sweepAngle. An earlier animator is cancelled.
     */
    public void setProgressAnimated(float newProgress, long duration) {
        if (duration <= 0) {
            setProgressWithNoAnim(newProgress);
        } else {
            // The animation starts from the field's current value, which is the in-flight value
            // while another animation runs, so retargeting continues without a jump.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(this.progress, newProgress);
            valueAnimator.addUpdateListener(animation -> {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            });
            valueAnimator.setInterpolator(new OvershootInterpolator());
            valueAnimator.setDuration(duration);
            if (progressAnimator != null) {
                progressAnimator.cancel();
            }
            progressAnimator = valueAnimator;
            valueAnimator.start();
        }
    }

    /**
     * Behaves like setProgressAnimated but takes the caller's interpolator; null keeps
     * ValueAnimator's default accelerate-decelerate curve.
     */
    public void setProgressAnimatedWithInterpolator(float newProgress, long duration, TimeInterpolator interpolator) {
        if (duration <= 0) {
            setProgressWithNoAnim(newProgress);
        } else {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(this.progress, newProgress);
            valueAnimator.addUpdateListener(animation -> {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            });
            if (interpolator!=null){
                valueAnimator.setInterpolator(interpolator);
            }
            valueAnimator.setDuration(duration);
            if (progressAnimator != null) {
                progressAnimator.cancel();
            }
            progressAnimator = valueAnimator;
            valueAnimator.start();
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (fillEnabled){
            // The disc is drawn before the rotation, so startAngle does not move it, and useCenter
            // true makes it a full pie.
            canvas.drawArc(arcRect, 0, 360, true, fillPaint);
        }
        canvas.save();
        // Rotating the canvas about the view centre lets both arcs start at angle 0 and still
        // begin at startAngle.
        canvas.rotate(startAngle, getWidth() / 2f, getHeight() / 2f);
        // 画圆弧  背景
        canvas.drawArc(arcRect, 0, sweepAngle, false, backPaint);
        // 画圆弧  进度
        canvas.drawArc(arcRect, 0, (sweepAngle * (progress / 100.0f)), false, progressPaint);
        canvas.restore();
        if (dotPaint != null) {
            // Drawn after restore, so the dot is not rotated; its x is half the rect's right edge
            // plus the offset, and its y is half the constructor stroke width.
            canvas.drawCircle(arcRect.right / 2f + dotOffsetX, strokeWidth / 2f, dotRadius, dotPaint);
        }
    }


    /**
     * Takes a colour resource id, which ContextCompat resolves to a colour.
     */
    public void setBackColor(@androidx.annotation.ColorRes int backgroundColor) {
        backPaint.setColor(ContextCompat.getColor(getContext(), backgroundColor));
        invalidate();
    }

    /**
     * Changes only the paint; arcRect is sized from the stroke widths in onMeasure, so the rect
     * follows the new width only after the next measure.
     */
    public void setBackWidth(int backgroundWidth) {
        backPaint.setStrokeWidth(backgroundWidth);
        invalidate();
    }

    /**
     * Always animates over 1000 ms with the overshoot curve.
     */
    public void setProgress(float progress) {
        setProgressAnimated(progress, 1000);
    }


    public void setProgressColor(@androidx.annotation.ColorRes int color) {
        progressPaint.setColor(ContextCompat.getColor(getContext(), color));
        progressPaint.setShader(null);
        gradientColors = null;
        invalidate();
    }

    /**
     * Arrays with fewer than two entries are ignored; the shader spans the current measured width,
     * and a later measure pass rebuilds it according to gradientMode.
     */
    public void setProgressColor(@androidx.annotation.ColorRes int[] colors) {
        if (colors != null && colors.length >= 2) {
            this.gradientColors = new int[colors.length];
            for (int i = 0; i < colors.length; i++) {
                this.gradientColors[i] = ContextCompat.getColor(getContext(), colors[i]);
            }
            progressPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(), gradientColors, null, Shader.TileMode.MIRROR));
            invalidate();
        }
    }

    public void setProgressWidth(int progressWidth) {
        progressPaint.setStrokeWidth(progressWidth);
        invalidate();
    }

    public float getProgress(){
        return progress;
    }

    /**
     * Installs a linear shader at once; a later measure pass rebuilds it from gradientColors
     * according to gradientMode.
     */
    public void setGradientColors(@androidx.annotation.ColorRes int startColor,@androidx.annotation.ColorRes int  endColor) {
        gradientColors = new int[]{ContextCompat.getColor(getContext(),startColor),ContextCompat.getColor(getContext(),endColor)};
        progressPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(), gradientColors, null, Shader.TileMode.MIRROR));
        invalidate();
    }

}
