/*
 * Fills the screen with small colored shapes that fall from just above the top edge to the bottom.
 * When inflated from XML, it adds starCount child views. Each is a random quadrilateral in one of
 * six colors that moves along its own random cubic Bézier curve over five seconds, with one of
 * four interpolators picked at random. A star's animator is created on its first pre-draw pass,
 * and stopAnimations cancels the animators that exist. The container measures itself to the
 * display's full pixel size, which is also the range the stars' paths are drawn from.
 */
package com.fenvatia.haoqing.health.view;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Random;

public class HealthSignInStarAnimView extends FrameLayout {
    public int animationState = 0;
    /**
     * Assigned in the three-argument constructor before readScreenSize reads it; the shorter
     * constructors set the same value again.
     */
    public Context context = null;
    public int screenWidth = 0;
    public int screenHeight = 0;
    public Interpolator linearInterpolator = new LinearInterpolator();
    public Interpolator accelerateInterpolator = new AccelerateInterpolator();
    public Interpolator decelerateInterpolator = new DecelerateInterpolator();
    public Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
    /**
     * Built in the constructor; addStars picks an index with nextInt(4), so the array must keep
     * four entries.
     */
    public Interpolator[] interpolators = null;
    public Random random = new Random();
    public int starCount = 20;
    public boolean isAnimating = true;

    /**
     * Reads the default display's pixel size; onMeasure and every star's path use these values.
     */
    public final void readScreenSize() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }

    public final void initInterpolators() {
        interpolators = new Interpolator[]{linearInterpolator, accelerateInterpolator, decelerateInterpolator, accelerateDecelerateInterpolator};
    }

    public HealthSignInStarAnimView(@NonNull Context context) {
        this(context, null);
        this.context = context;
    }

    public HealthSignInStarAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public HealthSignInStarAnimView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readScreenSize();
        // Must run before onFinishInflate, where addStars reads the array.
        initInterpolators();
    }

    /**
     * Each call adds another starCount children. The animation setup for each star is queued and
     * begins when that star is about to be drawn.
     */
    public void addStars() {
        for (int i = 0; i < starCount; i++) {
            AnomalyView anomalyView = new AnomalyView(context);
            addView(anomalyView);
            anomalyView.startFloating(interpolators[random.nextInt(4)], screenWidth, screenHeight);
        }
    }

    /**
     * Cancelling leaves each star at its current position. Stars whose pre-draw callback has not
     * run yet have no animator and are skipped.
     */
    public void stopAnimations() {
        isAnimating = false;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view instanceof AnomalyView) {
                AnomalyView anomalyView = (AnomalyView) view;
                anomalyView.cancelAnimation();
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        addStars();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's constraints are overridden with the display size.
        setMeasuredDimension(screenWidth, screenHeight);
    }

    /**
     * A 30 by 30 px view that fills a random four-sided shape in a random color; startFloating
     * moves it across its parent.
     */
    public static class AnomalyView extends View {
        public int width = 30;
        public int height = 30;
        public int inset = 10;
        public Paint fillPaint = null;
        public PointF[] vertices = null;
        public Path shapePath = null;
        public Random random = null;
        public ValueAnimator animator;

        public AnomalyView(Context context) {
            this(context, null);
        }

        public AnomalyView(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public AnomalyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            buildShape();
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(width, height);
        }

        public final void buildShape() {
            shapePath = new Path();
            random = new Random();
            // nextInt(6) below picks one of these, so the list must keep six colors.
            String[] colors ={"#ef56c3" , "#fffd6d", "#e7efff" ,"#8c9ae4" , "#98e9f4", "#7697ff"};
            vertices = new PointF[4];
            // One vertex per side of the 30px box, joined left, top, right, bottom. The last x
            // spans 0 to 19, inside the bounds. inset must stay below width and height, since
            // nextInt needs a positive bound.
            vertices[0] = new PointF(random.nextInt(inset), random.nextInt(height - inset));
            vertices[1] = new PointF(random.nextInt(width - inset) + inset, random.nextInt(inset));
            // Right-side vertex: x runs from 20 to 29 and y from 10 to 29 with the defaults.
            vertices[2] = new PointF((width - inset) + random.nextInt(inset), random.nextInt(height - inset) + inset);
            vertices[3] = new PointF(random.nextInt(width - inset), (height - inset) + random.nextInt(inset));
            fillPaint = new Paint();
            fillPaint.setDither(true);
            fillPaint.setAntiAlias(true);
            fillPaint.setColor(Color.parseColor(colors[random.nextInt(6)]));
            fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            shapePath.reset();
            shapePath.moveTo(vertices[0].x, vertices[0].y);
            shapePath.lineTo(vertices[1].x, vertices[1].y);
            shapePath.lineTo(vertices[2].x, vertices[2].y);
            shapePath.lineTo(vertices[3].x, vertices[3].y);
            shapePath.close();
        }

        public void startFloating(Interpolator interpolator, final int screenWidth, final int screenHeight) {
            // The listener runs once, just before the first draw, and then removes itself;
            // returning true lets that draw go ahead.
            ViewTreeObserver vto = getViewTreeObserver();
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    PointF[] targetPoints = new PointF[2];
                    targetPoints[0] = new PointF();
                    // The start is a random x across the screen, 50 px above the top. The end is a
                    // random x at y = screenHeight, so the star's top-left corner finishes at the
                    // bottom edge.
                    targetPoints[0].set(random.nextInt(screenWidth), -50);
                    targetPoints[1] = new PointF();
                    targetPoints[1].set(random.nextInt(screenWidth), screenHeight);
                    BezierPointEvaluator bezierPointEvaluator = new BezierPointEvaluator();
                    // The first control point lies in the upper half of the screen and the second
                    // anywhere in its height, which bends each path differently.
                    bezierPointEvaluator.setControlPoints(pickRandomPoint(1, screenWidth, screenHeight), pickRandomPoint(2, screenWidth, screenHeight));
                    animator = ValueAnimator.ofObject(bezierPointEvaluator, targetPoints);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(final ValueAnimator animation) {
                            PointF point = (PointF) animation.getAnimatedValue();
                            // The animated point sets the view's top-left corner in its parent's
                            // pixels.
                            setX(point.x);
                            setY(point.y);
                        }
                    });
                    animator.setInterpolator(interpolator);
                    // Each fall takes 5000 ms, and the animator is not set to repeat.
                    animator.setDuration(5000);
                    animator.start();
                    return true;
                }
            });
        }

        public void cancelAnimation() {
            if (animator != null) {
                animator.cancel();
            }
        }

        /**
         * x runs from −w/2 to 3w/2 − 1, so a curve may swing past the sides; with w = 1080,
         * nextInt(2160) − 540 gives −540 to 1619. y is nextInt((h / 2) × relativeYPosition), with
         * the halving done first by integer division: h = 1920 gives 0 to 959 for 1 and 0 to 1919
         * for 2.
         */
        public final PointF pickRandomPoint(int relativeYPosition, int screenWidth, int screenHeight) {
            PointF pointF = new PointF();
            pointF.x = random.nextInt(screenWidth * 2) - screenWidth / 2;
            pointF.y = random.nextInt(screenHeight / 2 * relativeYPosition);
            return pointF;
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(shapePath, fillPaint);
        }
    }

    /**
     * Evaluates a cubic Bézier from startValue to endValue through the two control points, with
     * weights (1−t)³, 3t(1−t)², 3t²(1−t) and t³. At t = 0.5 these are 0.125, 0.375, 0.375 and
     * 0.125. setControlPoints must be called before the first evaluate.
     */
    public static class BezierPointEvaluator implements TypeEvaluator<PointF> {
        public PointF controlPoint1 = null;
        public PointF controlPoint2 = null;
        /**
         * The same instance is returned and overwritten on every evaluate, so a caller must read
         * it before the next frame.
         */
        public PointF resultPoint = new PointF();

        public void setControlPoints(PointF controlPoint1, PointF controlPoint2) {
            this.controlPoint1 = controlPoint1;
            this.controlPoint2 = controlPoint2;
        }

        @Override
        public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
            resultPoint.x = startValue.x * (1.0f - fraction) * (1.0f - fraction) * (1.0f - fraction)
                    + 3.0f * controlPoint1.x * fraction * (1.0f - fraction) * (1.0f - fraction)
                    + 3.0f * controlPoint2.x * fraction * fraction * (1.0f - fraction)
                    + endValue.x * fraction * fraction * fraction;
            resultPoint.y = startValue.y * (1.0f - fraction) * (1.0f - fraction) * (1.0f - fraction)
                    + 3.0f * controlPoint1.y * fraction * (1.0f - fraction) * (1.0f - fraction)
                    + 3.0f * controlPoint2.y * fraction * fraction * (1.0f - fraction)
                    + endValue.y * fraction * fraction * fraction;
            return resultPoint;
        }
    }
}
