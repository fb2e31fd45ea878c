/*
 * Draws a weight or score as digit bitmaps, plus a unit label, a bottom caption and an optional
 * score line beneath it, and runs the animations that move the display between its states. Callers
 * start sequences such as enterWeightMode, animateResult, fadeToResult, playNumberReveal,
 * showScoreResult and flipCard. Each sequence cancels or ends the animators it reuses, then chains
 * new ones in an AnimatorSet. The animators write plain fields (caption offset, caption alpha,
 * score alpha) whose setters request a redraw, and onDraw reads those fields together with the
 * mode flags. A separate no-history branch draws an icon and tips instead of digits. The
 * isAnimating flag is raised at the start of each sequence and cleared at its end, and is exposed
 * through AnimationStateProvider.
 */
package com.fenvatia.scale.ui.view.main.imagenumview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.WeightUnitUtils;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.utils.common.DensityUtil;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import unnamed.AnimationStateProvider;
import unnamed.AnimatorUtils;
import unnamed.FlipAnimationListener;

/**
 * Digit bitmaps come from a NumBitmapProvider. Sizes and digit widths are overridden for this
 * view, and the caption and score drawing is layered on top of the superclass's number rendering.
 */
public class WeightProgressImageNumView extends DefaultImageNumView implements AnimationStateProvider {

    /**
     * Set true when a sequence starts and false in that sequence's final end callback. Callers
     * read it through isAnimating() to tell whether an animation is still in progress.
     */
    private boolean isAnimating;

    private ObjectAnimator alphaAnimator;
    private ObjectAnimator translationAnimator;

    /**
     * These names must match the getter and setter pairs below (for example
     * setBmiScoreTextTranslationRate), because ObjectAnimator resolves a property name to its
     * setter by reflection.
     */
    private final String translationRatePropertyName = "bmiScoreTextTranslationRate";
    private final String colorAlphaPropertyName = "bmiScoreTextColorAlpha";
    private final String scoreAlphaPropertyName = "scoreTextAlpha";

    private ObjectAnimator bmiScoreAlphaAnimator;
    private ObjectAnimator bmiScoreFadeInAnimator;
    private ObjectAnimator fadeInAnimator;
    private ObjectAnimator fadeOutAnimator;
    private ObjectAnimator scaleInAnimator;

    private ValueAnimator numAnimator2;

    /**
     * Vertical shift of the caption, in multiples of its own text height. At 1 the caption sits
     * one text height below its rest line, and at 0 it sits on the rest line.
     */
    private float bmiScoreTextTranslationRate = 0.0f;
    /**
     * Alpha of the caption, from 0 to 1, applied as alpha * 255 when drawing. For example, 0.5
     * becomes 127.
     */
    private float bmiScoreTextColorAlpha = 1.0f;
    private float scoreTextAlpha = 1.0f;

    private boolean showUnit;
    private String unit;
    private boolean showBottomText;
    private String bottomText;
    private String detectingString;
    private boolean showBmiScore = true;
    private String bmiScoreString;

    private boolean isShowScoreText;
    private String scoreText;

    /**
     * Mode flags read by onDraw and by the animation callbacks. isNoHistoryWeight replaces the
     * whole number drawing with the icon and tips layout, and isInWeightMode suppresses the score
     * line.
     */
    private boolean isInWeightMode = false;
    private boolean isNoHistoryWeight = false;
    private boolean isWeightFail = false;
    private boolean isLoadingData = false;

    private ObjectAnimator flipInAnimator;
    private ObjectAnimator flipOutAnimator;
    private FlipAnimationListener flipListener;

    private NumBitmapProvider numBitmapProvider;
    private Paint textPaint;
    private Paint circlePaint;
    private WeightProgressAnimationListener animationListener;

    /**
     * The localized strings and the dp/sp sizes are resolved once, when the view is constructed.
     */
    private final String weightingTips = getResources().getString(R.string.newmain_weighting_tips);

    private final int smallBitmapWidth2 = DensityUtil2.dp2px(26);
    private final int smallBitmapHeight2 = DensityUtil2.dp2px(38);
    private final int bitmapHeight2 = DensityUtil2.dp2px(75);
    private final int bitmapWidth2 = DensityUtil2.dp2px(48);
    private final int unitTextSize = DensityUtil2.sp2px(20);
    private final int iconWidth = DensityUtil2.dp2px(79);
    private final int iconHeight = DensityUtil2.dp2px(84);
    private final int smallGap = DensityUtil2.dp2px(3);
    private final int bottomTextSize = DensityUtil2.sp2px(14);
    private final int gapSize = DensityUtil2.dp2px(10);
    private final String reportUnit = getResources().getString(R.string.reportunit);
    private final String noHistoryTips = getResources().getString(R.string.newmain_no_history_weight_tips);
    private final String loadingTips = getResources().getString(R.string.newmain_loading_data);
    /**
     * Holds the current loading suffix, which is "", ".", ".." or "...". startLoading's animator
     * rewrites it, and the no-history branch of onDraw appends it after the loading tips.
     */
    private String loadingDots = "";
    private ValueAnimator loadingAnimator;
    /**
     * Extra vertical shift for the no-history layout, in pixels, read from attribute index 2 in
     * readAttributes.
     */
    private float verticalOffset;
    /**
     * Decoded lazily on the first no-history draw and kept for later draws.
     */
    private Bitmap iconBitmap;

    /**
     * May be null. In that case restartDelayedShow does nothing, and the detecting caption is
     * never faded in.
     */
    private final Handler handler = ActivityStack.getInstance().getHandler();
    /**
     * Posted 500 ms after the view finishes scaling in. It fades the caption alpha from 0 to 1
     * over 500 ms while showing the detecting text.
     */
    private final Runnable delayedShowRunnable = new Runnable() {
        @Override
        public void run() {
            // A failed weighing aborts the caption fade-in: the runnable removes any further
            // pending posts of itself and returns without creating an animator.
            if (isWeightFail && handler != null) {
                handler.removeCallbacks(this);
                return;
            }
            // ObjectAnimator drives setBmiScoreTextColorAlpha through the property name, so each
            // frame also triggers a redraw.
            bmiScoreFadeInAnimator = ObjectAnimator.ofFloat(WeightProgressImageNumView.this,
                    colorAlphaPropertyName, 0.0f, 1.0f);
            bmiScoreFadeInAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    setIsAnimating(false);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    // Failure may be flagged between the post and the animation start. In that
                    // case the caption text is left unchanged, although onAnimationEnd still
                    // clears isAnimating.
                    if (isWeightFail) {
                        return;
                    }
                    setIsAnimating(true);
                    // Falls back to the built-in weighing tips when no detecting string was
                    // supplied through setDetectingString.
                    if (detectingString == null) {
                        setBottomText(weightingTips);
                    } else {
                        setBottomText(detectingString);
                    }
                    setShowBottomText(true);
                    postInvalidate();
                    if (animationListener != null) {
                        animationListener.onDetectingShown();
                    }
                }
            });
            bmiScoreFadeInAnimator.setDuration(500);
            bmiScoreFadeInAnimator.start();
        }
    };

    public WeightProgressImageNumView(Context context, AttributeSet set) {
        super(context, set);
    }

    /**
     * Removing the callback before posting keeps at most one pending run. Repeated calls only push
     * the fade-in back to 500 ms after the latest call.
     */
    private void restartDelayedShow() {
        if (handler != null) {
            handler.removeCallbacks(delayedShowRunnable);
            handler.postDelayed(delayedShowRunnable, 500);
        }
    }

    private void setIsAnimating(boolean isAnimating) {
        this.isAnimating = isAnimating;
    }

    /**
     * Cancels any earlier animator held in alphaAnimator, then animates scoreTextAlpha between the
     * given values. It returns the started animator so the caller can attach listeners.
     * showScoreResult reuses the same field, so each method cancels the other's running animation.
     */
    public ObjectAnimator startScoreAlphaAnimation(float fromAlpha, float toAlpha, int duration) {
        AnimatorUtils.cancel(alphaAnimator);
        alphaAnimator = AnimatorUtils.animateProperty(this, scoreAlphaPropertyName, fromAlpha, toAlpha, duration, null, null);
        alphaAnimator.start ();
        return alphaAnimator;
    }

    /**
     * Counts the number up from 0 to score with the caption hidden. Afterwards the caption slides
     * up with an overshoot while its alpha rises. The given listener's onAnimationEnd fires only
     * after the slide finishes.
     */
    public void playNumberReveal(float score, Animator.AnimatorListener listener) {
        AnimatorUtils.cancel(numAnimator2);
        AnimatorUtils.cancel(bmiScoreAlphaAnimator);
        AnimatorUtils.cancel(translationAnimator);

        // For example, with score 23.5 the displayed number climbs from 0 toward 23.5 over 500 ms
        // and slows near the end.
        numAnimator2 = ValueAnimator.ofFloat(0f, score);
        numAnimator2.setDuration(500);
        numAnimator2.setInterpolator(new DecelerateInterpolator());
        numAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // Each frame's float is turned into text by NumberUtils.formatDecimal with
                // argument 1 before being stored as the displayed number.
                setNum(NumberUtils.formatDecimal((Float) animator.getAnimatedValue(), 1));
                postInvalidate();
            }
        });
        numAnimator2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setIsAnimating(true);
                setShowBottomText(false);
                postInvalidate();
            }
        });
        // The caption alpha goes from 0 to 1 in 300 ms, which is shorter than the 500 ms slide it
        // plays alongside.
        bmiScoreAlphaAnimator = AnimatorUtils.propertyAnimator(this, colorAlphaPropertyName, 0.0f, 1.0f, 300);
        // The translation rate goes from 1 to 0. OvershootInterpolator(5) carries the rate below 0
        // for a moment, so the caption lifts above its rest line before settling.
        translationAnimator = AnimatorUtils.animateProperty(this, translationRatePropertyName,
                1.0f, 0.0f, 500, new OvershootInterpolator(5.0f), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setIsAnimating(false);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setShowBottomText(true);
            }
        });

        // Play order is the count-up first, then the slide and the caption fade-in together.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(numAnimator2).before(translationAnimator);
        animatorSet.play(translationAnimator).with(bmiScoreAlphaAnimator);
        animatorSet.start();
    }

    /**
     * Fades the view's content out and back in, and swaps in the final weight, caption and unit at
     * the start of the fade-in. On finish it clears weight mode, which allows the score line to be
     * drawn again.
     */
    public void fadeToResult(boolean isNoHistoryWeight, float currentWeight, String bottomText) {
        // If a count-up is still running, the currently shown text is re-applied and the count-up
        // is cancelled. This keeps the number from jumping during the fade-out.
        if (numAnimator2 != null && numAnimator2.isRunning()) {
            setNum(getNumString());
            postInvalidate();
            AnimatorUtils.cancel(numAnimator2);
        }

        AnimatorUtils.cancel(fadeOutAnimator);
        AnimatorUtils.cancel(fadeInAnimator);

        // Runs from 1 to 0 over 400 ms with acceleration. It only marks the view as animating, and
        // the content change waits for the second half.
        fadeOutAnimator = AnimatorUtils.animateFloat(this, 1f, 0f, 400,
                new AccelerateInterpolator(), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setIsAnimating(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

        // Runs from 0 to 1 over 500 ms. The parameters are captured by the listener, so the values
        // shown are those passed to this call.
        fadeInAnimator = AnimatorUtils.animateFloat(this, 0f, 1f, 500,
                new DecelerateInterpolator(), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The state is changed while the content is at its faded low point, so the switch
                // happens out of sight.
                setNum(currentWeight);
                setBottomText(bottomText);
                setShowBottomText(true);
                setShowUnit(true);
                setIsNoHistoryWeight(isNoHistoryWeight);
                postInvalidate();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setIsAnimating(false);
                setIsInWeightMode(false);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(fadeOutAnimator).before(fadeInAnimator);
        animatorSet.start();
    }

    /**
     * Resets the display to a zeroed weighing state. The view fades out, drops to scale 0 with the
     * number reset to 0, then springs back to full scale. When the scale-in ends, the delayed
     * detecting caption is scheduled.
     */
    public void enterWeightMode() {
        // Listeners are removed before end() because end() would otherwise fire their end
        // callbacks. That would reset scale or schedule the caption a second time. end() also
        // jumps each animator to its final value instead of freezing it partway.
        if (fadeOutAnimator != null) {
            fadeOutAnimator.removeAllListeners();
            fadeOutAnimator.end();
        }

        if (scaleInAnimator != null) {
            scaleInAnimator.removeAllListeners();
            scaleInAnimator.end();
        }

        // Flags are set right away, not in a callback, so onDraw hides the score line from the
        // first frame of this sequence.
        setIsInWeightMode(true);
        setIsNoHistoryWeight(false);
        fadeOutAnimator = AnimatorUtils.animateFloat(this, 1f, 0f, 400,
                new DecelerateInterpolator(), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setIsAnimating(true);
            }

            // At the faded point the caption and unit are hidden, the number is set to 0, and the
            // scale is collapsed so the scale-in starts from nothing.
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setShowBottomText(false);
                setShowUnit(false);
                setNum(0f);
                setScaleX(0f);
                setScaleY(0f);
                postInvalidate();
            }
        });

        // Scales from 0 to 1 over 500 ms. OvershootInterpolator(1) briefly grows the view a little
        // past full size.
        scaleInAnimator = AnimatorUtils.animateScale(this, 0f, 1f, 500,
                new OvershootInterpolator(1f), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Full view alpha is restored as the scale-in begins, so the growing view is
                // visible.
                WeightProgressImageNumView.this.setAlpha(1f);
                if (animationListener != null) {
                    animationListener.onWeightModeEntered();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The unit returns only after the scale-in finishes. Then restartDelayedShow posts
                // the caption fade-in 500 ms later.
                setIsAnimating(false);
                setShowUnit(true);
                postInvalidate();
                scheduleShowAnimation();
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(fadeOutAnimator).before(scaleInAnimator);
        animatorSet.start();
    }

    public void scheduleShowAnimation() {
        restartDelayedShow();
    }

    /**
     * Like enterWeightMode, this fades out, collapses and scales back in. The difference is that
     * the number counts through the given values while the scale-in runs, and the failure flag is
     * cleared so the delayed caption can appear.
     */
    public void animateResult(float score, float... value) {
        // The displayed text is captured before the count-up animator is cancelled. The fade-out
        // start then re-applies it, holding the number steady while it fades.
        String num = getNumString();

        AnimatorUtils.cancel(fadeOutAnimator);
        AnimatorUtils.cancel(scaleInAnimator);
        AnimatorUtils.cancel(numAnimator2);

        // The failure flag is cleared here. Otherwise delayedShowRunnable would abort and skip the
        // caption once the scale-in ends.
        setIsInWeightMode(true);
        setIsNoHistoryWeight(false);
        setIsWeightFail(false);
        fadeOutAnimator = AnimatorUtils.animateFloat(this, 1f, 0f, 400,
                new DecelerateInterpolator(), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setIsAnimating(true);
                setNum(num);
                postInvalidate();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setShowBottomText(false);
                setShowUnit(false);
                setScaleX(0f);
                setScaleY(0f);
                postInvalidate();
            }
        });

        scaleInAnimator = AnimatorUtils.animateScale(this, 0f, 1f, 500,
                new OvershootInterpolator(1f), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setAlpha(1f);
                if (animationListener != null) {
                    animationListener.onWeightModeEntered();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setIsAnimating(false);
                setShowUnit(true);
                postInvalidate();
                scheduleShowAnimation();
            }
        });

        // Steps through the supplied values over 500 ms with acceleration. For example, values 60
        // and 65.3 make the number climb from 60 to 65.3 while the view grows.
        numAnimator2 = ValueAnimator.ofFloat(value);
        numAnimator2.setDuration(500);
        numAnimator2.setInterpolator(new AccelerateInterpolator());
        numAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                setNum(NumberUtils.formatDecimal((Float) animator.getAnimatedValue(), 1));
                postInvalidate();
            }
        });
        numAnimator2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

        // Order is the fade-out first, then the scale-in and the count-up starting together.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(fadeOutAnimator).before(scaleInAnimator);
        animatorSet.play(scaleInAnimator).with(numAnimator2);
        animatorSet.start();
    }

    /**
     * Fades the view out and back in over 500 ms each way. The caller's listener runs at the fully
     * faded point, so it can change content while the view is hidden. isAnimating clears only
     * after the fade-in.
     */
    public void playFadeOutIn(Animator.AnimatorListener listener) {
        AnimatorUtils.animateFade(this, 1f, 0f, 500, null, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setIsAnimating(true);
            }

            // The fade-in is created only from this end callback, so it always follows the
            // caller's listener.
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
                AnimatorUtils.animateFade(WeightProgressImageNumView.this, 0f, 1f, 500, null, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setIsAnimating(false);
                    }
                });
            }
        });
    }

    /**
     * Hides the caption by fading its alpha from 1 to 0. At that low point it switches the caption
     * to the BMI score string and sets the score-line flag. Then the caption slides up with an
     * overshoot while fading back in, and weight mode is cleared at the end.
     */
    public void showScoreResult(final boolean hasScore) {
        AnimatorUtils.cancel(bmiScoreAlphaAnimator);
        AnimatorUtils.cancel(translationAnimator);
        AnimatorUtils.cancel(alphaAnimator);
        // The slide's start is where onScoreShown is reported, after the caption text has already
        // been swapped.
        translationAnimator = AnimatorUtils.animateProperty(this, translationRatePropertyName,
                1.0f, 0.0f, 500, new OvershootInterpolator(5.0f), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setIsInWeightMode(false);
                setIsAnimating(false);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (animationListener != null) {
                    animationListener.onScoreShown();
                }
            }
        });
        // Stored in alphaAnimator but drives the caption alpha, not scoreTextAlpha. It rises from
        // 0 to 1 over 500 ms, in step with the slide.
        alphaAnimator = AnimatorUtils.propertyAnimator(this, colorAlphaPropertyName,
                0f, 1.0f, 500);
        // The first step runs for 300 ms. The text swap happens in its end callback, so the old
        // caption is fully transparent when it changes.
        bmiScoreAlphaAnimator = AnimatorUtils.propertyAnimatorWithListener(this, colorAlphaPropertyName,
                1.0f, 0.0f, 300, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // hasScore only decides whether onDraw adds the score line. That line also needs a
                // non-empty scoreText and weight mode being off.
                setIsShowScoreText(hasScore);
                setBottomText(bmiScoreString);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                setIsAnimating(true);
            }
        });

        // Play order is the fade-out of the old caption first, then the slide and the fade-in
        // together.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(bmiScoreAlphaAnimator).before(translationAnimator);
        animatorSet.play(translationAnimator).with(alphaAnimator);
        animatorSet.start();
    }

    /**
     * Turns the view about its vertical centre axis like a card. The first 200 ms turns it edge-on
     * while the tint moves away from white. The listener's onFlipOut then lets the caller swap
     * content. The second 200 ms turns it back from the opposite side while the tint returns to
     * white.
     */
    public void flipCard(FlipAnimationListener listener, boolean reverse) {
        AnimatorUtils.cancel(flipOutAnimator);
        AnimatorUtils.cancel(flipInAnimator);
        // The pivot is set to the view's centre so the rotation turns in place rather than around
        // an edge.
        this.setPivotX(this.getWidth()/2.0f);
        this.setPivotY(this.getHeight()/2.0f);

        // The tint is enabled before animating. ObjectAnimator drives "tintColor" through a setter
        // of that name, interpolating with ArgbEvaluator.
        setNeedTint(true);
        PropertyValuesHolder tintPVHClose = PropertyValuesHolder.ofObject("tintColor",
                new ArgbEvaluator(), Color.WHITE, 0xBF323232);
        PropertyValuesHolder tintPVHOpen = PropertyValuesHolder.ofObject("tintColor",
                new ArgbEvaluator(), 0xBF323232, Color.WHITE);

        PropertyValuesHolder rotationPvhOut;
        PropertyValuesHolder rotationPvhIn;
        // With reverse false the view turns 0 to -90 and then enters from 90 back to 0. With
        // reverse true the signs swap, so the turn continues in the same direction as if through a
        // full half turn.
        if (!reverse) {
            rotationPvhOut = PropertyValuesHolder.ofFloat("rotationY", 0.0f, -90.0f);
            rotationPvhIn = PropertyValuesHolder.ofFloat("rotationY", 90.0f, 0.0f);
        } else {
            rotationPvhOut = PropertyValuesHolder.ofFloat("rotationY", 0.0f, 90.0f);
            rotationPvhIn = PropertyValuesHolder.ofFloat("rotationY", -90.0f, 0.0f);
        }

        // Tint and rotation run as one animator, so both finish together at the edge-on point.
        flipOutAnimator = ObjectAnimator.ofPropertyValuesHolder(this, tintPVHClose, rotationPvhOut);
        flipOutAnimator.setDuration(200);
        flipOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (listener != null) {
                    listener.onFlipOut(WeightProgressImageNumView.this);
                }
                // isAnimating is cleared when the first half ends, so it reads false during the
                // second half.
                setIsAnimating(false);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setIsAnimating(true);
            }
        });

        flipInAnimator = ObjectAnimator.ofPropertyValuesHolder(this, tintPVHOpen, rotationPvhIn);
        flipInAnimator.setDuration(200);
        flipInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (listener != null) {
                    listener.onFlipIn(WeightProgressImageNumView.this);
                }
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(flipOutAnimator).before(flipInAnimator);
        animatorSet.start();
    }

    public boolean isInWeightMode() {
        return isInWeightMode;
    }

    public boolean isLoadingData() {
        return isLoadingData;
    }

    public boolean isNoHistoryWeight() {
        return isNoHistoryWeight;
    }

    public boolean isShowScoreText() {
        return isShowScoreText;
    }

    @Override
    public boolean isAnimating() {
        return isAnimating;
    }

    public boolean isWeightFail() {
        return isWeightFail;
    }

    /**
     * Restarts the loading state. It cancels any earlier dot animator, sets the loading flag, and
     * starts an endlessly repeating 2-second cycle that rewrites loadingDots and redraws.
     * setIsLoadingData(false) stops it.
     */
    public void startLoading() {
        AnimatorUtils.cancel(loadingAnimator);
        setIsLoadingData(true);
        loadingDots = "";
        // Integer values 0 to 4 spread over 2000 ms with a linear interpolator. Each value lasts
        // about 400 ms, and loadingDotsFor maps 4 back to "" so the cycle ends empty.
        loadingAnimator = ValueAnimator.ofInt(0, 4);
        loadingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int value = (Integer) animator.getAnimatedValue();
                loadingDots = loadingDotsFor(value);
                postInvalidate();
            }
        });
        loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        loadingAnimator.setRepeatMode (ValueAnimator.INFINITE);
        loadingAnimator.setDuration(2000);
        loadingAnimator.setInterpolator(new LinearInterpolator());
        loadingAnimator.start();
    }

    /**
     * Maps 1, 2 and 3 to that many dots. Every other value, including 0 and 4, gives an empty
     * string.
     */
    private String loadingDotsFor(int value) {
        String result;
        switch (value) {
            case 3:
                result = "...";
                break;
            case 2:
                result = "..";
                break;
            case 1:
                result = ".";
                break;
            default:
                result = "";
        }
        return result;
    }

    /**
     * Cancels any earlier animator in translationAnimator and animates the caption offset between
     * the given values. It returns the started animator. playNumberReveal and showScoreResult
     * share this field, so a call here cancels their slide.
     */
    public ObjectAnimator startTranslationAnimation(float fromOffset, float toOffset,
                                                    int duration) {
        AnimatorUtils.cancel(translationAnimator);
        translationAnimator = AnimatorUtils.animateProperty(this, translationRatePropertyName,
                fromOffset, toOffset, duration, null, null);
        translationAnimator.start ();
        return translationAnimator;
    }

    public float getBmiScoreTextColorAlpha() {
        return bmiScoreTextColorAlpha;
    }

    public float getBmiScoreTextTranslationRate() {
        return bmiScoreTextTranslationRate;
    }

    @Override
    protected int getImageNumBitmapHeight() {
        return bitmapHeight2;
    }

    @Override
    protected int getImageNumBitmapWidth() {
        return bitmapWidth2;
    }

    @Override
    protected int getImageNumSmallBitmapHeight() {
        return smallBitmapHeight2;
    }

    @Override
    protected int getImageNumSmallBitmapWidth() {
        return smallBitmapWidth2;
    }

    public String getScoreText() {
        return scoreText;
    }

    public float getScoreTextAlpha() {
        return scoreTextAlpha;
    }

    /**
     * Reads this view's styleable attributes after the superclass reads its own. Index 1 is the
     * unit toggle (default on) and 0 is the caption toggle (default on). Index 3 is the show-area
     * height (default 100dp), 2 is the vertical offset (default 0), and 4 is the extra text height
     * (default 25dp).
     */
    @Override
    public void readAttributes(AttributeSet attributeSet) {
        super.readAttributes(attributeSet);
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet,
                R.styleable.WeightProgressImageNumView);
        setShowUnit(typedArray.getBoolean(1, true));
        setShowBottomText(typedArray.getBoolean(0, true));
        setShowAreaHeight(typedArray.getDimensionPixelSize(3, DensityUtil2.dp2px(100)));
        verticalOffset = typedArray.getDimensionPixelSize(2, 0);
        setExtraTextHeight(typedArray.getDimensionPixelSize(4, DensityUtil2.dp2px(25)));
        typedArray.recycle();
    }

    /**
     * Sets the digit widths used for layout, picks the first cached bitmap set, loads the unit
     * name, and starts the display at 0.
     */
    @Override
    public void initViews() {
        super.initViews();
        SparseIntArray intArray = new SparseIntArray(10);
        // Every digit gets 48dp except digit 1, which gets 34dp. Sequences containing 1 are packed
        // closer than other digits.
        for (int i = 0; i < 10; ++i) {
            int width = DensityUtil2.dp2px(48);
            if (i == 1) {
                width = DensityUtil2.dp2px(34);
            }
            intArray.put(i, width);
        }
        setImageNumRealWidthArray(intArray);
        // If the cache returns null, getDigitBitmap returns null for every index.
        numBitmapProvider = NumBitmapCache.getInstance().get(0);
        unit = WeightUnitUtils.getUnitName(getContext());
        setNum(0f);
    }

    /**
     * textPaint is shared by the unit, the caption, the score line and the no-history tips. onDraw
     * resets its size and alpha before each use.
     */
    @Override
    public void initPaints() {
        super.initPaints();
        textPaint = getBasePaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DensityUtil.sp2px(getContext(), 20));
        circlePaint = getBasePaint();
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(DensityUtil2.dp2px(3));
    }

    /**
     * The unit name is re-read on every redraw request, so a value passed to setUnit is replaced
     * at the next postInvalidate. Every animated setter calls this method.
     */
    @Override
    public void postInvalidate() {
        unit = WeightUnitUtils.getUnitName(this.getContext());
        super.postInvalidate();
    }

    /**
     * Chooses the bitmap for the character at index in the displayed text, with the decimal point
     * as the dividing mark. For "65.3" the dot is at index 2, so indices 0 and 1 use integer
     * digits, index 2 the dot, and index 3 a decimal digit.
     */
    @Override
    Bitmap getDigitBitmap(int index) {
        if (numBitmapProvider == null || StringUtils.isEmpty(getNumString())) {
            return null;
        }

        // Without a dot, indexOf returns -1, so the next checks send every index to the integer
        // bitmaps. "70" therefore uses integer bitmaps for both digits.
        int dotIndex = getNumString().indexOf(".");
        if (index == dotIndex) {
            return numBitmapProvider.getDotBitmap();
        }

        if (index < dotIndex || dotIndex == -1) {
            return numBitmapProvider.getIntegerDigitBitmap(getDigitAt(index));
        }

        // digits after the decimal point use their own bitmaps
        if (index > dotIndex) {
            return numBitmapProvider.getDecimalDigitBitmap(getDigitAt(index));
        }

        return null;
    }

    /**
     * Draws either the no-history layout, which returns early, or the number from the superclass
     * with the unit, the caption and the optional score line added on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // In this layout the icon sits above the tips text, and the pair is centred vertically on
        // the view centre plus verticalOffset. The digits, unit and caption are not drawn.
        if (isNoHistoryWeight) {
            if (iconBitmap == null) {
                iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.new_main_no_history_weight_icon);
            }
            float centerX = getWidth() / 2.0f;
            float centerY = getHeight() / 2.0f + verticalOffset;

            textPaint.setTextSize(bottomTextSize);
            textPaint.setAlpha(255);
            String tips;
            if (isLoadingData) {
                tips = loadingTips;
            } else {
                tips = noHistoryTips;
            }
            // The block height is tips height + smallGap + iconHeight. With centerY 300, text 40
            // and icon 252, the total is 301, the top is 149.5, and the text baseline is at 450.5,
            // just below the icon.
            float width = measureTextWidth(tips, textPaint);
            float height = measureTextHeight(textPaint, tips);
            float totalHeight = height + smallGap + iconHeight;
            float startTop = centerY - totalHeight / 2.0f;
            canvas.drawText(tips, centerX - width / 2.0f, totalHeight + startTop, textPaint);
            if (isLoadingData) {
                // The dots start at centerX + width / 2, which is the right edge of the centred
                // tips. They extend to the right without shifting the tips.
                canvas.drawText(loadingDots, width / 2.0f + centerX,
                        totalHeight + startTop, textPaint);
            }

            // The icon is centred horizontally and placed at the top of the block at its fixed
            // iconWidth by iconHeight size. A stroke circle of radius iconWidth is drawn around
            // the block centre.
            int width2 = iconWidth / 2;
            int height2 = iconHeight / 2;
            destRect.setEmpty();
            destRect.left = (int) (centerX - width2);
            destRect.top = (int) startTop;
            destRect.right = destRect.left + iconWidth;
            destRect.bottom = destRect.top + iconHeight;
            canvas.drawBitmap(iconBitmap, null, destRect, drawPaint);
            canvas.drawCircle(centerX, centerY, iconWidth, circlePaint);
            return;
        }

        super.onDraw(canvas);

        // The unit size follows the digit scale, so it grows and shrinks with the number.
        if (showUnit && StringUtils.isNotEmpty(unit)) {
            textPaint.setTextSize(unitTextSize * getImageNumScale());
            textPaint.setAlpha(255);
            applyTint(textPaint);
            float width = measureTextWidth(unit, textPaint);
            float height = measureTextHeight(textPaint, unit);
            // Text with no decimal point, such as "70", gets the reportUnit string drawn starting
            // at currentX. Otherwise unit is centred half a small-digit width to the left of
            // currentX.
            if (StringUtils.isNotEmpty(getNumString()) && !getNumString().contains(".")) {
                canvas.drawText(reportUnit,
                        currentX,
                        getStartTop() + height,
                        textPaint);
            } else {
                float unitCenterX = currentX - getImageNumSmallBitmapWidth() * getImageNumScale() / 2.0f;
                canvas.drawText(unit, unitCenterX - width / 2.0f,
                        getStartTop() + height,
                        textPaint);
            }
        }

        // The caption is drawn centred under the digits. Its alpha comes from
        // bmiScoreTextColorAlpha and its offset from bmiScoreTextTranslationRate, which is what
        // the caption animations change.
        if (showBottomText && StringUtils.isNotEmpty(bottomText)) {
            textPaint.setTextSize(unitTextSize);
            float width;
            float height;
            float bottom;
            width = measureTextWidth(bottomText, textPaint);
            height = measureTextHeight(textPaint, bottomText);
            textPaint.setAlpha((int) (bmiScoreTextColorAlpha * 255));
            applyTint(textPaint);
            // The rest line is half of (extra text height + digit height) below the centre. With
            // centerY 200, extra 75 and digit height 225, the line is at 350. A rate of 1 with a
            // 40px text height then gives 390.
            bottom = getCenterY() + (getExtraTextHeight() + getImageNumBitmapHeight()) / 2.0f;
            bottom = (int) (bottom + height * bmiScoreTextTranslationRate);
            canvas.drawText(bottomText,
                    getCenterX() - width / 2.0f,
                    bottom,
                    textPaint);

            // The score line is only drawn outside weight mode. It keeps the caption's text size
            // and is placed gapSize plus its own height below the caption baseline.
            if (!isInWeightMode && isShowScoreText && StringUtils.isNotEmpty(scoreText)) {
                textPaint.setAlpha((int) (scoreTextAlpha * 255));
                float scoreWidth = measureTextWidth(scoreText, textPaint);
                float scoreHeight = measureTextHeight(textPaint, scoreText);
                float scoreBottom = bottom + gapSize + scoreHeight;
                canvas.drawText(scoreText,
                        getCenterX() - scoreWidth / 2.0f,
                        scoreBottom,
                        textPaint);
            }
        }
    }

    public void setBmiScoreString(String bmiScoreString) {
        this.bmiScoreString = bmiScoreString;
    }

    /**
     * Animated setters call postInvalidate so each animation frame is redrawn. Plain setters such
     * as setBottomText do not, and their callers request the redraw.
     */
    public void setBmiScoreTextColorAlpha(float bmiScoreTextColorAlpha) {
        this.bmiScoreTextColorAlpha = bmiScoreTextColorAlpha;
        postInvalidate();
    }

    public void setBmiScoreTextTranslationRate(float bmiScoreTextTranslationRate) {
        this.bmiScoreTextTranslationRate = bmiScoreTextTranslationRate;
        postInvalidate();
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public void setDetectingString(String detectingString) {
        this.detectingString = detectingString;
    }

    public void setIsInWeightMode(boolean isInWeightMode) {
        this.isInWeightMode = isInWeightMode;
    }

    /**
     * Clearing the flag also stops the dot animator started by startLoading. Setting it true does
     * not start one.
     */
    public void setIsLoadingData(boolean isLoadingData) {
        this.isLoadingData = isLoadingData;
        if (!isLoadingData) {
            AnimatorUtils.stop(loadingAnimator);
        }
    }

    public void setIsNoHistoryWeight(boolean isNoHistoryWeight) {
        this.isNoHistoryWeight = isNoHistoryWeight;
    }

    public void setIsShowScoreText(boolean isShowScoreText) {
        this.isShowScoreText = isShowScoreText;
    }

    public void setIsWeightFail(boolean isWeightFail) {
        this.isWeightFail = isWeightFail;
    }

    public void setScoreText(String scoreText) {
        this.scoreText = scoreText;
    }

    public void setScoreTextAlpha(float scoreTextAlpha) {
        this.scoreTextAlpha = scoreTextAlpha;
        postInvalidate();
    }

    public void setShowBmiScore(boolean showBmiScore) {
        this.showBmiScore = showBmiScore;
    }

    public void setShowBottomText(boolean showBottomText) {
        this.showBottomText = showBottomText;
    }

    public void setShowUnit(boolean showUnit) {
        this.showUnit = showUnit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }


    /**
     * The listener is notified from the sequences above. enterWeightMode and animateResult fire
     * onWeightModeEntered, and the delayed caption fade-in fires onDetectingShown.
     * showScoreResult's slide fires onScoreShown.
     */
    public void setWeightProgressImageNumAnimationListener(WeightProgressAnimationListener listener) {
        this.animationListener = listener;
    }

    /**
     * Callbacks for the animation milestones of this view, each called on the animator's thread as
     * its sequence reaches that point.
     */
    public interface WeightProgressAnimationListener {
        public void onDetectStart();
        public void onDetectEnd();
        public void onWeightModeEntered();
        public void onDetectingShown();
        public void onScoreShown();
    }
}
