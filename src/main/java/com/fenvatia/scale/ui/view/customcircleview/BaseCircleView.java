/*
 * Draws a ring gauge fitted to the smaller view side. It can show an inner ring, a centre fill, an
 * outer ring, a filled bottom disc and a progress arc whose sweep follows a 0–100 value. Each
 * onDraw recomputes the geometry and exposes it through getters such as centre, inner radius and
 * base text sizes, which subclasses read after calling super.onDraw to place their text. Three
 * animation groups change state through reflective property setters: a progress sweep, a two-phase
 * flip and a four-step stretch. stopAnimations sets a flag that blocks listener callbacks until
 * allowAnimations clears it.
 */
package com.fenvatia.scale.ui.view.customcircleview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.FontUtils;

public abstract class BaseCircleView extends View {
    /**
     * ObjectAnimator resolves these names by reflection to setters made of "set" plus the
     * capitalised name, e.g. mProgress → setMProgress and mOutterCircleStrokeColor →
     * setMOutterCircleStrokeColor. Renaming those setters silently breaks the animations that use
     * these constants.
     */
    public static final String PROGRESS_PROPERTY = "mProgress";
    public static final String TEXT_COLOR_PROPERTY = "mTextColor";
    public static final String BOTTOM_TEXT_COLOR_PROPERTY = "mBottomTextColor";
    public static final String OUTER_CIRCLE_STROKE_COLOR_PROPERTY = "mOutterCircleStrokeColor";
    public static final String INNER_CIRCLE_STROKE_COLOR_PROPERTY = "mInnerCircleStrokeColor";
    public static final String SPIN_ARC_STROKE_COLOR_PROPERTY = "mSpinArcStrokeColor";
    public static final String INNER_CIRCLE_SCALE_PROPERTY = "mInnerCircleScale";
    public static final String OUTER_CIRCLE_SCALE_PROPERTY = "mOutterCircleScale";

    /**
     * Multiplier applied in getBaseTextSize after taking two thirds of the inner radius.
     */
    private final float textSizeRatio = 0.92f;

    private float centerX;
    private float centerY;
    private float outerRadius;
    private float innerCircleRadius;

    private Paint paint;

    private int spinStartAngle;
    private boolean showProgressArc;
    private int innerCircleStrokeColor;
    private float innerStrokeWidth;
    private int outerCircleStrokeColor;
    private float outerStrokeWidth;
    /**
     * Stroke widths of -1 mean "derive from view size on first draw": the outer width uses
     * outerStrokeRatio and the spin width uses spinStrokeRatio, each times the smaller view side.
     */
    private float outerStrokeRatio = 0.04f;
    private float spinStrokeWidth = -1;
    private float spinStrokeRatio = 0.015f;
    private int spinArcStrokeColor;
    private boolean hideInnerCircle;
    private boolean hideOuterCircle;
    private int textColor;
    private boolean showText;
    private int bottomTextColor;
    /**
     * Set by stopAnimations and cleared only by allowAnimations. While true, the progress and flip
     * listeners skip their callbacks, and startFlipAnimation attaches no listener to the flip-in
     * half at all.
     */
    private boolean animationStopped;
    private boolean showCenterFill;
    private int centerFillColor;
    private float centerFillInset;
    private boolean showBottomCircle;
    private int bottomCircleColor;
    /**
     * Flip state, written only by the flip listeners. isFliping is true from flip-out start until
     * flip-in end, isFlipHalf turns true when flip-in starts, and isFlipped turns true after
     * flip-in ends.
     */
    private boolean isFliping = false;
    private boolean isFlipped = false;
    private boolean isFlipHalf = false;
    private AnimatorSet stretchAnimatorSet;

    private float bottomMarginTop;
    private float topTextSize;
    private float bottomTextSize;

    /**
     * 外圈属性动画
     */
    private Animator stretchAnimatorOne;
    private Animator stretchAnimatorTwo;
    private Animator stretchAnimatorThree;
    private Animator stretchAnimatorFour;
    /**
     * 内圈缩放比例
     */
    private float innerCircleScale = 1f;
    private int topTextColor;
    private float outerCircleScale = 1f;
    /**
     * 转动动画执行完监听
     */
    private OnStretchViewAnimationListener stretchListener;

    /**
     * 翻转动动画相关
     */
    private AnimatorSet flipAnimatorSet;
    private Animator flipInAnimator;
    private Animator flipOutAnimator;
    private IFlipViewAnimationListener flipListener;
    private IProgressAnimationListener progressListener;
    private Animator progressAnimator;

    /**
     * progress is the value currently drawn, giving an arc sweep of progress/100 × 360 degrees;
     * targetProgress is the end value that startProgressAnimation animates to.
     */
    private float progress;
    private float targetProgress;
    private Context context;


    /**
     * Defaults are assigned first, then initAttributes overwrites them when XML attributes are
     * present. A view inflated from layout therefore takes the XML fallbacks instead; for example,
     * the spin start angle falls back to 90 there rather than -90.
     */
    public BaseCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        // default values
        progress = 0;
        targetProgress = 0;
        animationStopped = false;
        hideInnerCircle = false;
        hideOuterCircle = false;
        outerStrokeWidth = -1;
        innerStrokeWidth = -1;
        spinStrokeWidth = -1;
        outerCircleStrokeColor = getResources().getColor(R.color.custom_circle_outtercircle_default_color);
        spinStrokeRatio = 0.015f;
        spinArcStrokeColor = Color.WHITE;
        // Android measures arc angles clockwise from the 3 o'clock position, so -90 starts the arc
        // at the top.
        spinStartAngle = -90;
        innerCircleStrokeColor = Color.WHITE;
        textColor = Color.GRAY;
        showProgressArc = false;
        showText = true;

        centerFillColor = Color.WHITE;
        centerFillInset = 0.f;
        showCenterFill = false;

        showBottomCircle = false;
        bottomCircleColor = Color.WHITE;

        // bottom text attribute
        bottomTextColor = Color.WHITE;
        bottomMarginTop = 0;
        bottomTextSize = -1;

        topTextColor = Color.WHITE;
        topTextSize = -1;

        initAttributes(attrs);

        initView();
        // Requests no offscreen layer, so each frame draws straight onto the canvas it is given.
        setLayerType(View.LAYER_TYPE_NONE, null);
    }

    private void initView() {
        // Ensures the framework calls onDraw for this view.
        setWillNotDraw(false);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        // Round caps give the progress arc rounded ends. The shared paint starts in stroke style,
        // and every fill branch in onDraw switches it back to stroke after use.
        paint.setStrokeCap(Cap.ROUND);
        paint.setStyle(Style.STROKE);
    }

    /**
     * Resolves the -1 sentinel widths against the smaller side. It acts only while a width is
     * still -1, so the first draw fixes the widths and later size changes do not rescale them. An
     * unset outer width also overwrites any inner width read from XML. Example: size 300 gives
     * outer = inner = 12 and spin = 4.5.
     */
    private void setPaintStrokeWidth(int size) {
        if (outerStrokeWidth == -1) {
            outerStrokeWidth = size * outerStrokeRatio;
            innerStrokeWidth = outerStrokeWidth;
        }
        if (innerStrokeWidth == -1) {
            innerStrokeWidth = outerStrokeWidth;
        }
        if (spinStrokeWidth == -1) {
            spinStrokeWidth = size * spinStrokeRatio;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        int min = viewHeight > viewWidth ? viewWidth : viewHeight;
        setPaintStrokeWidth(min);
        centerX = centerY = min / 2;
        outerRadius = centerX - outerStrokeWidth;
        // innerCircleScale shrinks or grows only the inner ring and the centre fill; the stretch
        // animation drives it.
        innerCircleRadius = (outerRadius - innerStrokeWidth - centerFillInset) * innerCircleScale;

                /* inner circle */
        if (!hideInnerCircle) {
            paint.setColor(innerCircleStrokeColor);
            paint.setStyle(Style.STROKE);
            paint.setStrokeWidth(innerStrokeWidth);
            canvas.drawCircle(centerX, centerY, innerCircleRadius, paint); //内层环

        }

        if (showCenterFill) {
            paint.setColor(centerFillColor);
            paint.setStyle(Style.FILL);
            paint.setStrokeWidth(0);
            // The fill radius stops at the inner edge of the inner ring's stroke, so the fill does
            // not cover the ring.
            canvas.drawCircle(centerX, centerY, innerCircleRadius - (innerStrokeWidth / 2), paint);
            // Restore stroke style, because the outer ring and arc drawn later rely on it.
            paint.setStyle(Style.STROKE);
        }

        if (!hideOuterCircle) {
                   /* outer circle */
            paint.setStrokeWidth(outerStrokeWidth);
            paint.setColor(outerCircleStrokeColor);
            // Only the outer ring and the arc follow outerCircleScale; the bottom disc below uses
            // the unscaled outer radius.
            canvas.drawCircle(centerX, centerY, outerRadius * outerCircleScale, paint);

            if (showBottomCircle) {
                paint.setStrokeWidth(0);
                paint.setColor(bottomCircleColor);
                paint.setStyle(Style.FILL);
                // The disc reaches the inner edge of the unscaled outer stroke and is drawn over
                // the outer ring.
                canvas.drawCircle(centerX, centerY, outerRadius - (outerStrokeWidth / 2), paint);
                paint.setStyle(Style.STROKE);
            }

            // The arc is drawn only inside the outer-circle branch, so hiding the outer circle
            // also hides progress.
            if (showProgressArc) {
                        /* spinning arc */
                RectF arcRect = getArcRect(centerX, centerY, outerRadius * outerCircleScale);
                paint.setStrokeWidth(spinStrokeWidth);
                paint.setColor(spinArcStrokeColor);
                // Example: progress 25 gives a 90-degree sweep clockwise from spinStartAngle.
                canvas.drawArc(arcRect, spinStartAngle, ((progress / 100) * 360), false, paint);
            }
        }
    }


    /**
     * Stored for subclasses, which read it through getIsShowText to decide whether to draw text.
     */
    public void setIsShowText(boolean showText) {
        this.showText = showText;
    }


    public void setMBottomTextColor(int bottomTextColor) {
        this.bottomTextColor = bottomTextColor;
    }

    /**
     * Written on every frame by the stretch animation through INNER_CIRCLE_SCALE_PROPERTY.
     * postInvalidate lets the animation update the view from any thread.
     */
    public void setMInnerCircleScale(float innerCircleRatio) {
        this.innerCircleScale = innerCircleRatio;
        postInvalidate();
    }

    public void setMInnerCircleStrokeColor(int innerCircleStrokeColor) {
        this.innerCircleStrokeColor = innerCircleStrokeColor;
        postInvalidate();
    }


    /**
     * Written by the stretch animation through OUTER_CIRCLE_SCALE_PROPERTY; it scales the outer
     * ring and the progress arc together.
     */
    public void setMOutterCircleScale(float outerCircleRatio) {
        this.outerCircleScale = outerCircleRatio;
        postInvalidate();
    }


    /**
     * Written by the flip animation's outer colour fade.
     */
    public void setMOutterCircleStrokeColor(int outterCircleStrokeColor) {
        this.outerCircleStrokeColor = outterCircleStrokeColor;
        postInvalidate();
    }

    /**
     * 设置当前进度
     *
     * @param progress
     */
    public void setMProgress(float progress) {
        // Called on every frame of the progress animation, so a running sweep always makes the arc
        // visible.
        setProgressArcVisible(true);
        this.progress = progress;
        postInvalidate();
    }


    public void setMSpinArcStrokeColor(int spinArcStrokeColor) {
        this.spinArcStrokeColor = spinArcStrokeColor;
        postInvalidate();
    }


    /**
     * Written by the flip animation's text colour fade; textColor is not drawn by onDraw here.
     */
    public void setMTextColor(int textColor) {
        this.textColor = textColor;
        postInvalidate();
    }

    /**
     * 设置旋转动画结束监听器
     * @param stretchListener
     */
    public void setOnStretchViewListener(OnStretchViewAnimationListener stretchListener){
        this.stretchListener = stretchListener;
    }

    /**
     * 设置进度动画结束的切换
     *
     * @param progressListener
     */
    public void setProgressAnimationListener(IProgressAnimationListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * 设置目标进度
     *
     * @param progress
     */
    public void setProgressValue(float progress) {
        // Only stored. It takes effect at the next startProgressAnimation, which reads it once
        // when building the animator.
        targetProgress = progress;
    }

    /**
     * Call this after stopAnimations, otherwise later progress and flip runs fire no listener
     * callbacks.
     */
    public void allowAnimations() {
        animationStopped = false;
    }


    /**
     * Reads the CustomCircleView styleable by raw index, so every index must match the attribute
     * order in that styleable. Widths and text sizes fall back to -1, which lets
     * setPaintStrokeWidth and the getters tell unset values from set ones. With null attrs nothing
     * is read and the constructor defaults remain.
     */
    private void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomCircleView);

            hideOuterCircle = ta.getBoolean(11, false);
            hideInnerCircle = ta.getBoolean(10, false);
            showText = ta.getBoolean(18, true);

            /* inner circle */
            innerCircleStrokeColor = ta.getColor(7, Color.WHITE);
            innerStrokeWidth = ta.getDimension(8, -1);

            /* outer circle */
            outerCircleStrokeColor = ta.getColor(13, getResources().getColor(R.color.custom_circle_outtercircle_default_color));
            outerStrokeWidth = ta.getDimension(14, -1);

            //spin arc
            spinStrokeWidth = ta.getDimension(17, -1);
            spinArcStrokeColor = ta.getColor(16, Color.WHITE);
            spinStartAngle = ta.getInt(15, 90);

            textColor = ta.getColor(9, Color.WHITE);

            //circle center fill
            showCenterFill = ta.getBoolean(5, false);
            centerFillColor = ta.getColor(3, Color.WHITE);
            centerFillInset = ta.getDimension(4, 0);

            //show bottom fill
            showBottomCircle = ta.getBoolean(6, false);
            bottomCircleColor = ta.getColor(12, Color.WHITE);

            // attributes for bottomText
            bottomTextColor = ta.getColor(0, Color.WHITE);
            bottomMarginTop = ta.getDimension(1, 0);
            bottomTextSize = ta.getDimension(2, -1);

            topTextColor = ta.getColor(19, Color.WHITE);
            topTextSize = ta.getDimension(20, -1);
            // Returns the TypedArray for reuse; no read may follow this call.
            ta.recycle();
        }


    }

    /**
     * 重置进度为0
     */
    public void resetProgress() {
        // Leaves showProgressArc unchanged, so the arc branch still runs, but with a zero sweep.
        progress = 0;
        postInvalidate();
    }

    /**
     * 停止所有动画
     */
    public void stopAnimations() {
        // Listeners are removed before end(), so each animator jumps to its final value without
        // firing onProgressEnd, the flip callbacks or onStretchEnd. The animator sets are
        // cancelled after their children have been ended.
        animationStopped = true;

        if (progressAnimator != null) {
            progressAnimator.removeAllListeners();
            progressAnimator.end();
        }

        if (flipOutAnimator != null) {
            flipOutAnimator.removeAllListeners();
            flipOutAnimator.end();
        }

        if (flipInAnimator != null) {
            flipInAnimator.removeAllListeners();
            flipInAnimator.end();
        }


        if (stretchAnimatorOne != null){
            stretchAnimatorOne.removeAllListeners();
            stretchAnimatorOne.end();
        }

        if (stretchAnimatorTwo != null){
            stretchAnimatorTwo.removeAllListeners();
            stretchAnimatorTwo.end();
        }

        if (stretchAnimatorThree != null){
            stretchAnimatorThree.removeAllListeners();
            stretchAnimatorThree.end();
        }

        if (stretchAnimatorFour != null){
            stretchAnimatorFour.removeAllListeners();
            stretchAnimatorFour.end();
        }

        if (flipAnimatorSet != null) {
            flipAnimatorSet.cancel();
        }

        if (stretchAnimatorSet != null) {
            stretchAnimatorSet.cancel();
        }

        // Fields are zeroed without postInvalidate, so the screen changes only on the next redraw.
        progress = 0;
        targetProgress = 0;
    }

    /**
     * 停止进度动画
     */
    public void stopProgressAnimation() {
        // Unlike stopAnimations, this leaves the stop flag and the flip and stretch animations
        // untouched.
        if (progressAnimator != null) {
            progressAnimator.removeAllListeners();
            progressAnimator.end();
        }
        progress = 0;
        targetProgress = 0;
    }

    /**
     * 开启进度动画
     */
    public void startProgressAnimation() {
        // Ends any running sweep silently, so two animators never write mProgress at the same
        // time.
        if (progressAnimator != null) {
            progressAnimator.removeAllListeners();
            progressAnimator.end();
        }

        setProgressArcVisible(true);

        // Always sweeps from 0, not from the current progress. Example: target 75 runs 0→75 over
        // 2000 ms after a 1000 ms delay, linearly, about 37.5 per second.
        progressAnimator = ObjectAnimator.ofFloat(this, BaseCircleView.PROGRESS_PROPERTY, 0, targetProgress);
        progressAnimator.setDuration(2000);
        progressAnimator.setStartDelay(1000);
        progressAnimator.setInterpolator(new LinearInterpolator());

        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Skipped after stopAnimations until allowAnimations is called.
                if (null != progressListener && !animationStopped) {
                    progressListener.onProgressEnd();
                }
            }
        });
        progressAnimator.start();
    }


    /**
     * 开启翻转动画
     */
    public void startFlipAnimation() {

        // Previous flip animators are ended silently and the old set is cancelled before new ones
        // are built.
        if (flipOutAnimator != null) {
            flipOutAnimator.removeAllListeners();
            flipOutAnimator.end();
        }

        if (flipInAnimator != null) {
            flipInAnimator.removeAllListeners();
            flipInAnimator.end();
        }

        if (flipAnimatorSet != null) {
            flipAnimatorSet.cancel();
        }

        // Flip-out narrows the view to 10% width and 90% height; flip-in restores both, through
        // View's scaleX and scaleY setters.
        PropertyValuesHolder outValuesHolderScaleX = PropertyValuesHolder.ofFloat("scaleX", 1, 0.1f);
        PropertyValuesHolder outValuesHolderScaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.9f);

        PropertyValuesHolder inValuesHolderScaleX = PropertyValuesHolder.ofFloat("scaleX", 0.1f, 1f);
        PropertyValuesHolder inValuesHolderScaleY = PropertyValuesHolder.ofFloat("scaleY", 0.9f, 1.0f);

        //外框颜色渐变动画
        int outerColor = getResources().getColor(R.color.custom_circle_outtercircle_default_color);

        // ArgbEvaluator interpolates each channel separately, so the fades pass through real
        // in-between colours rather than arbitrary int values.
        PropertyValuesHolder outValuesHolderStrokeColor = PropertyValuesHolder.ofObject(OUTER_CIRCLE_STROKE_COLOR_PROPERTY, new ArgbEvaluator(),
                outerColor, 0x0a323232);

        PropertyValuesHolder inValuesHolderStrokeColor = PropertyValuesHolder.ofObject(OUTER_CIRCLE_STROKE_COLOR_PROPERTY, new ArgbEvaluator(),
                0x0a323232, outerColor);


        //外圈颜色渐变动画
        PropertyValuesHolder outValuesHolderStrokeColor2 = PropertyValuesHolder.ofObject(SPIN_ARC_STROKE_COLOR_PROPERTY, new ArgbEvaluator(),
                Color.WHITE, 0xbf323232);

        PropertyValuesHolder inValuesHolderStrokeColor2 = PropertyValuesHolder.ofObject(SPIN_ARC_STROKE_COLOR_PROPERTY, new ArgbEvaluator(),
                0xbf323232, Color.WHITE);

        //内圈 数字颜色动画
        PropertyValuesHolder outValuesHolderStrokeTextColor1 = PropertyValuesHolder.ofObject(TEXT_COLOR_PROPERTY, new ArgbEvaluator(),
                Color.WHITE, 0xbf323232);

        PropertyValuesHolder inValuesHolderStrokeTextColor1 = PropertyValuesHolder.ofObject(TEXT_COLOR_PROPERTY, new ArgbEvaluator(),
                0xbf323232, Color.WHITE);

        PropertyValuesHolder outValuesHolderStrokeTextColor2 = PropertyValuesHolder.ofObject(BOTTOM_TEXT_COLOR_PROPERTY, new ArgbEvaluator(),
                Color.WHITE, 0xbf323232);

        PropertyValuesHolder inValuesHolderStrokeTextColor2 = PropertyValuesHolder.ofObject(BOTTOM_TEXT_COLOR_PROPERTY, new ArgbEvaluator(),
                0xbf323232, Color.WHITE);

        //内圈圆圈渐变动画
        PropertyValuesHolder outValuesHolderStrokeCircleColor1 = PropertyValuesHolder.ofObject(INNER_CIRCLE_STROKE_COLOR_PROPERTY, new ArgbEvaluator(),
                Color.WHITE, 0xbf323232);

        PropertyValuesHolder inValuesHolderStrokeCircleColor1 = PropertyValuesHolder.ofObject(INNER_CIRCLE_STROKE_COLOR_PROPERTY, new ArgbEvaluator(),
                0xbf323232, Color.WHITE);

        //************外框缩放动画*****************
        flipOutAnimator = ObjectAnimator.ofPropertyValuesHolder(this, outValuesHolderScaleX, outValuesHolderScaleY,
                outValuesHolderStrokeColor, outValuesHolderStrokeCircleColor1, outValuesHolderStrokeColor2,
                outValuesHolderStrokeTextColor1, outValuesHolderStrokeTextColor2);

        flipOutAnimator.setDuration(400);
        flipOutAnimator.setInterpolator(new AccelerateInterpolator());
        flipOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Progress drops to 0 at the midpoint, when the view is narrowest, so the arc is
                // empty as the view widens again.
                resetProgress();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Reset at the start of every flip, so the flags describe only the current run.
                isFlipHalf = false;
                isFliping = true;
                isFlipped = false;

                if (!animationStopped && flipListener != null) {
                    flipListener.onFlipStart();
                }
            }
        });

        flipInAnimator = ObjectAnimator.ofPropertyValuesHolder(this, inValuesHolderScaleX, inValuesHolderScaleY,
                inValuesHolderStrokeColor, inValuesHolderStrokeCircleColor1, inValuesHolderStrokeColor2, inValuesHolderStrokeTextColor1,
                inValuesHolderStrokeTextColor2);
        flipInAnimator.setDuration(500);
        flipInAnimator.setInterpolator(new DecelerateInterpolator());
        // The listener is attached only if animations are not stopped at build time; a stop after
        // that point is still caught by the flag checks inside.
        if (!animationStopped) {
            flipInAnimator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    isFliping = false;
                    isFlipped = true;

                    if (!animationStopped && flipListener != null) {
                        flipListener.onFlipEnd();
                    }
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    isFlipHalf = true;

                    if (!animationStopped && flipListener != null) {
                        flipListener.onFlipHalf();
                    }
                }
            });
        }

        flipAnimatorSet = new AnimatorSet();
        // Flip-in starts when flip-out ends, giving 400 + 500 = 900 ms in total.
        flipAnimatorSet.play(flipOutAnimator).before(flipInAnimator);
        flipAnimatorSet.start();
    }

    /**
     * 开始转动动画
     */
    public void startStretchAnimation() {

        // Same silent teardown as the flip, so a restart never overlaps an old run.
        if (stretchAnimatorOne != null){
            stretchAnimatorOne.removeAllListeners();
            stretchAnimatorOne.end();
        }

        if (stretchAnimatorTwo != null){
            stretchAnimatorTwo.removeAllListeners();
            stretchAnimatorTwo.end();
        }

        if (stretchAnimatorThree != null){
            stretchAnimatorThree.removeAllListeners();
            stretchAnimatorThree.end();
        }

        if (stretchAnimatorFour != null){
            stretchAnimatorFour.removeAllListeners();
            stretchAnimatorFour.end();
        }

        if (stretchAnimatorSet != null) {
            stretchAnimatorSet.cancel();
        }

        // Start and end scales for the stretch steps. Step one shrinks both rings from 1 to 0.8.
        // Step two grows the outer ring to 1.0 and the inner to 1.1. Step three shrinks the inner
        // ring from 1.1 to 0.8 and the outer from 1 to 0.8. Step four returns both to 1.0.
        PropertyValuesHolder ow1 = PropertyValuesHolder.ofFloat(OUTER_CIRCLE_SCALE_PROPERTY,1f,0.8f);
        PropertyValuesHolder iw1 = PropertyValuesHolder.ofFloat(INNER_CIRCLE_SCALE_PROPERTY,1f,0.8f);
        PropertyValuesHolder iw2 = PropertyValuesHolder.ofFloat(INNER_CIRCLE_SCALE_PROPERTY,1.1f,0.8f);
        PropertyValuesHolder ow2 = PropertyValuesHolder.ofFloat(OUTER_CIRCLE_SCALE_PROPERTY,0.8f,1.0f);
        PropertyValuesHolder iw3 = PropertyValuesHolder.ofFloat(INNER_CIRCLE_SCALE_PROPERTY,0.8f,1.0f);
        PropertyValuesHolder iw4 = PropertyValuesHolder.ofFloat(INNER_CIRCLE_SCALE_PROPERTY,0.8f,1.1f);
        stretchAnimatorOne = ObjectAnimator.ofPropertyValuesHolder(this,iw1,ow1);
        // Only the first step waits, so the pulse begins 500 ms after the call.
        stretchAnimatorOne.setStartDelay(500);
        stretchAnimatorOne.setDuration(450);
        stretchAnimatorTwo = ObjectAnimator.ofPropertyValuesHolder(this,ow2,iw4);
        stretchAnimatorTwo.setDuration(450);

        stretchAnimatorThree = ObjectAnimator.ofPropertyValuesHolder(this,iw2,ow1);
        stretchAnimatorThree.setDuration(450);
        stretchAnimatorFour = ObjectAnimator.ofPropertyValuesHolder(this,ow2,iw3);
        stretchAnimatorFour.setDuration(450);
        // Only the last step reports completion. The whole run takes 500 + 4 × 450 = 2300 ms.
        stretchAnimatorFour.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (stretchListener != null){
                    stretchListener.onStretchEnd(BaseCircleView.this);
                }
            }
        });

        stretchAnimatorSet = new AnimatorSet();
        // Each step is chained after the previous one, so the four run strictly one after another.
        stretchAnimatorSet.play(stretchAnimatorOne).before(stretchAnimatorTwo);
        stretchAnimatorSet.play(stretchAnimatorThree).after(stretchAnimatorTwo);
        stretchAnimatorSet.play(stretchAnimatorFour).after(stretchAnimatorThree);

        stretchAnimatorSet.start();



    }


    /**
     * Bounds grow by half the outer stroke and shrink by half the spin stroke, so the arc's outer
     * edge lines up with the outer ring's outer edge. Example: radius 138, outer 12 and spin 4.5
     * give a half-extent of 138 + 6 − 2.25 = 141.75.
     */
    private RectF getArcRect(float cx, float cy, float radius) {
        RectF arcRect = new RectF();
        arcRect.left = cx - radius - outerStrokeWidth / 2 + spinStrokeWidth / 2;
        arcRect.top = cy - radius - outerStrokeWidth / 2 + spinStrokeWidth / 2;
        arcRect.right = cx + radius + outerStrokeWidth / 2 - spinStrokeWidth / 2;
        arcRect.bottom = cy + radius + outerStrokeWidth / 2 - spinStrokeWidth / 2;
        return arcRect;
    }


    /**
     * Turned on by setMProgress and startProgressAnimation; onDraw reads it only when the outer
     * circle is shown.
     */
    public void setProgressArcVisible(boolean showProgressArc) {
        this.showProgressArc = showProgressArc;
    }

    public void setFlipViewAnimationListener(IFlipViewAnimationListener flipListener) {
        this.flipListener = flipListener;
    }

    public float getBaseSecondaryTextSize() {
        return getBaseTextSize() / 2;
    }

    /**
     * Depends on innerCircleRadius, which onDraw sets, so this returns 0 before the first draw.
     * Example: radius 126 gives 126 × 2/3 × 0.92 = 77.28.
     */
    public float getBaseTextSize() {
        return innerCircleRadius * 2 / 3 * textSizeRatio;
    }

    public float getBottomMarginTop() {
        return bottomMarginTop;
    }

    /**
     * -1 when the XML does not set it.
     */
    public float getBottomTextSize() {
        return bottomTextSize;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public Typeface getDefaultTypeface() {
        return FontUtils.getTypeface(getContext());
    }

    public float getInnerCircleRadius() {
        return innerCircleRadius;
    }

    /**
     * 翻转动画执行到一半
     * @return
     */
    public boolean getIsFlipHalf() {
        return isFlipHalf;
    }

    public boolean getIsFliped() {
        return isFlipped;
    }

    public boolean getIsFliping() {
        return isFliping;
    }

    public boolean getIsShowText() {
        return showText;
    }

    /**
     * True from stopAnimations until allowAnimations.
     */
    public boolean getIsStopAnimation() {
        return animationStopped;
    }

    public int getMBottomTextColor() {
        return bottomTextColor;
    }


    public float getMInnerCircleScale() {
        return innerCircleScale;
    }

    public int getMInnerCircleStrokeColor() {
        return innerCircleStrokeColor;
    }


    public float getMOutterCircleScale() {
        return outerCircleScale;
    }


    public int getMOutterCircleStrokeColor() {
        return outerCircleStrokeColor;
    }


    public float getMProgress() {
        return progress;
    }



    public int getMSpinArcStrokeColor() {
        return spinArcStrokeColor;
    }


    public int getMTextColor() {
        return textColor;
    }

    public float getProgressValue() {
        return targetProgress;
    }


    public int getmTopTextColor() {
        return topTextColor;
    }



    /**
     * -1 when the XML does not set it.
     */
    public float getmTopTextSize() {
        return topTextSize;
    }


    /**
     * Called when the progress sweep ends, unless animations were stopped.
     */
    public interface IProgressAnimationListener {
        void onProgressEnd();
    }

    /**
     * Receives this view when the fourth stretch step ends.
     */
    public interface OnStretchViewAnimationListener{

        void onStretchEnd(View stretchView);
    }

    /**
     * onFlipStart fires when flip-out starts, onFlipHalf when flip-in starts and onFlipEnd when
     * flip-in ends; all three are skipped while animations are stopped.
     */
    public interface IFlipViewAnimationListener {
        void onFlipStart();

        void onFlipEnd();

        void onFlipHalf();
    }

}
