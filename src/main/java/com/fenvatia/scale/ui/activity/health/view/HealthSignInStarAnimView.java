/*
 * Full-screen confetti effect: a FrameLayout sized to the display adds starCount small, randomly
 * shaped and coloured quadrilateral views and moves each along its own random cubic Bezier curve,
 * from above the top edge down to the bottom, over five seconds. Each piece picks one of four
 * interpolators at random. The pieces begin moving on their first pre-draw, after they are
 * attached; stopStars cancels their animators but leaves the views in place.
 */
package com.fenvatia.scale.ui.activity.health.view;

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

    /**
     * One 30 by 30 pixel confetti piece. Its shape and colour are fixed at construction, and it
     * moves by changing its own X and Y.
     */
    private static class AnomalyView extends View {

        private int width = 30;
        private int height = 30;

        private int inset = 10;

        private Paint paint = null;
        private PointF[] points = null;
        private Path path = null;

        private Random random = null;

        private ValueAnimator animator;

        /**
         * Random control point for the flight path. x lies in [-width / 2, 3 * width / 2), so
         * curves can swing past the screen edges; y lies in [0, height / 2 * flag). Example: width
         * 1080 gives x from -540 to 1619.
         */
        private PointF randomPoint(int flag, int width, int height) {
            PointF point = new PointF();
            point.x = random.nextInt(width * 2) - width / 2;
            point.y = random.nextInt(height / 2 * flag);

            return point;
        }

        private void initPath() {

            path = new Path();
            random = new Random();

            String colors[] = new String[]{
                    "#ef56c3", "#fffd6d", "#e7efff",
                    "#8c9ae4", "#98e9f4", "#7697ff"};

            // 初始化顶点数组
            points = new PointF[4];
            // One vertex near each side of the box, in the order left, top, right, bottom, each
            // within inset pixels of its side; for example points[0] has x in [0, 10) and y in [0,
            // 20).
            points[0] = new PointF(random.nextInt(inset), random.nextInt(height - inset));
            points[1] = new PointF(inset + random.nextInt(width - inset), random.nextInt(inset));
            points[2] = new PointF(width - inset + random.nextInt(inset), inset + random.nextInt(height - inset));
            points[3] = new PointF(random.nextInt(width - inset), height - inset + random.nextInt(inset));

            // 初始化画笔
            paint = new Paint();
            paint.setDither(true);
            paint.setAntiAlias(true);
            // Picks one of the six colours at random for this piece.
            paint.setColor(
                    Color.parseColor(colors[random.nextInt(6)]));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);

            // 绘制纸片
            path.reset();
            path.moveTo(points[0].x, points[0].y);
            path.lineTo(points[1].x, points[1].y);
            path.lineTo(points[2].x, points[2].y);
            path.lineTo(points[3].x, points[3].y);
            path.close();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Ignores the parent's constraints and always measures 30 by 30.
            setMeasuredDimension(width, height);
        }

        AnomalyView(Context context) {
            this(context, null);
        }

        AnomalyView(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        AnomalyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            this.initPath();
        }

        /**
         * Defers setup to the first pre-draw, once the view is attached, and the listener removes
         * itself so the setup runs only once. width and height are the area the piece crosses.
         */
        public void start(final Interpolator interpolator, final int width, final int height) {
            getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    AnomalyView.this.getViewTreeObserver().removeOnPreDrawListener(this);

                    PointF start = new PointF();
                    // The piece starts 50 px above the top at a random x and ends on the bottom
                    // edge at another random x.
                    start.set(random.nextInt(width), -50);
                    PointF end = new PointF();
                    end.set(random.nextInt(width), height);
                    BezierEvaluator evaluator = new BezierEvaluator();
                    evaluator.setControlPoints(randomPoint(1, width, height), randomPoint(2, width, height));

                    // The evaluator returns the same PointF each frame, so its value must be read
                    // straight away, as this listener does.
                    animator = ValueAnimator.ofObject(evaluator, start, end);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            PointF point = (PointF) animation.getAnimatedValue();
                            AnomalyView.this.setX(point.x);
                            AnomalyView.this.setY(point.y);
                        }
                    });
                    animator.setInterpolator(interpolator);
                    animator.setDuration(5000);
                    animator.start();
                    return true;
                }
            });
        }

        public void cancel() {
            if (animator != null) {
                animator.cancel();
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Cubic Bezier between start and end through two control points; setControlPoints must be
     * called before the first evaluation. Example: at time 0.5 the weights are 0.125, 0.375, 0.375
     * and 0.125.
     */
    private static class BezierEvaluator implements TypeEvaluator<PointF> {

        private PointF control1 = null;
        private PointF control2 = null;

        /**
         * Reused by every evaluate call rather than allocating a point per frame.
         */
        private PointF result = new PointF();

        @Override
        public PointF evaluate(float time, PointF startValue, PointF endValue) {

            float timeLeft = 1.0f - time;
            PointF point;

            point = result;

            point.x = timeLeft * timeLeft * timeLeft * (startValue.x)
                    + 3 * timeLeft * timeLeft * time * (control1.x)
                    + 3 * timeLeft * time * time * (control2.x)
                    + time * time * time * (endValue.x);

            point.y = timeLeft * timeLeft * timeLeft * (startValue.y)
                    + 3 * timeLeft * timeLeft * time * (control1.y)
                    + 3 * timeLeft * time * time * (control2.y)
                    + time * time * time * (endValue.y);

            return point;
        }

        public void setControlPoints(PointF control1, PointF control2) {
            this.control1 = control1;
            this.control2 = control2;
        }
    }

    private Context context = null;

    private int screenWidth = 0;
    private int screenHeight = 0;
    private Interpolator linearInterpolator = new LinearInterpolator();
    private Interpolator accelerateInterpolator = new AccelerateInterpolator();
    private Interpolator decelerateInterpolator = new DecelerateInterpolator();
    private Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
    private Interpolator[] interpolators = null;
    private Random random = new Random();
    private int anchor = 0;
    private int starCount = 20;
    private boolean running = true;

    /**
     * Reads the default display's full pixel size, which serves both as this layout's measured
     * size and as the area the pieces fly over.
     */
    private void initScreenSize() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);

        HealthSignInStarAnimView.this.screenWidth = outMetrics.widthPixels;
        HealthSignInStarAnimView.this.screenHeight = outMetrics.heightPixels;
    }

    private void initInterpolators() {
        this.interpolators = new Interpolator[]{
                linearInterpolator, accelerateInterpolator,
                decelerateInterpolator, accelerateDecelerateInterpolator};
    }

    /**
     * Each call adds another starCount pieces; earlier children are not removed.
     */
    public void startStars() {
        for (int i = 0; i < starCount; ++i) {
            AnomalyView view = new AnomalyView(context);
            this.addView(view);

            Interpolator interpolator = this.interpolators[random.nextInt(4)];
            view.start(interpolator, HealthSignInStarAnimView.this.screenWidth, HealthSignInStarAnimView.this.screenHeight);
        }
    }

    /**
     * Cancels each child's animator, which stops it where it is; the pieces stay attached and
     * visible.
     */
    public void stopStars() {
        running = false;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);
            if (child instanceof AnomalyView) {
                AnomalyView anomalyView = (AnomalyView) child;
                anomalyView.cancel();
            }
        }
    }


    /**
     * Runs only when the view is inflated from XML, so a view created in code must call startStars
     * itself.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        this.startStars();
    }

    public HealthSignInStarAnimView(@NonNull Context context) {
        this(context, null);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measures to the full display size regardless of what the parent allows.
        setMeasuredDimension(this.screenWidth, this.screenHeight);
    }

    public HealthSignInStarAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public HealthSignInStarAnimView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // context must be set before initScreenSize, which uses it to reach the WindowManager.
        this.context = context;
        this.initScreenSize();
        this.initInterpolators();


    }
}
