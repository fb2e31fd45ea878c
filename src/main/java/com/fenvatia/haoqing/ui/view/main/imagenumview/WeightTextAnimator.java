/*
 * Drives the animations of a MagicWeightViewNew weight display: fading the number out and in,
 * rolling it through a series of values with an overshoot scale, fading a bottom tips line in
 * after a delay, and a two-phase Y-axis flip with a colour tint. ObjectAnimator reaches the view
 * through its setters for the PROP_ constant names. A weight run chains fade-out, then number roll
 * plus overshoot, then a delayed Handler post that fades the tips in. Every sequence writes the
 * shared animating flag, and setView must run before any other method because each one uses view.
 */
package com.fenvatia.haoqing.ui.view.main.imagenumview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Handler;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.fenvatia.haoqing.scale.R;

import anim.AnimatorHelper;
import anim.WeightFlipCallback;
import com.fenvatia.haoqing.ui.ActivityStack;
import app.date.NumberUtils;

public class WeightTextAnimator {

    /**
     * Target of every animator here; stays null until setView is called.
     */
    public MagicWeightViewNew view;

    /**
     * Shared busy flag that every sequence's start and end listeners write, so it holds whichever
     * listener fired last.
     */
    public boolean animating;
    public ObjectAnimator bottomAlphaAnimator; // 底部文字淡出动画
    public ObjectAnimator bottomScaleAnimator; // 底部文字缩放动画

    public ObjectAnimator numberScaleAnimator; // 数字放大缩小动画

    public ObjectAnimator alphaAnimator;

    public ObjectAnimator bottomTextAnimator; // 提示文本淡入动画

    public ObjectAnimator bottomTranslateAnimator;  // 底部文字纵向位移动画

    public ValueAnimator numberAnimator; // 数字数值变化动画

    public ValueAnimator overshootAnimator; // 数字回弹缩放动画

    /**
     * Kept as fields so a later call can cancel a sequence that is still running before it builds
     * new animators.
     */
    public ValueAnimator fadeOutAnimator;
    public ValueAnimator fadeInAnimator;

    public ValueAnimator flipOutAnimator;
    public ValueAnimator flipInAnimator;

    /**
     * The fade-out, roll and overshoot set from playWeightAnimation; showNumberResult cancels it.
     */
    private AnimatorSet weightSet;


    /**
     * Optional listener; every use is null-checked.
     */
    public WeightProgressImageNumView.WeightProgressAnimationListener callback;

    /**
     * Tips text that the delayed runnable shows, loaded from resources in setView.
     */
    public String weightingTips;

    /**
     * ObjectAnimator turns each name into a setter call on the view, so "numberTextScale" calls
     * setNumberTextScale(float); renaming a constant breaks the matching animation.
     */
    public static final String PROP_NUMBER_TEXT_SCALE = "numberTextScale";
    public static final String PROP_BOTTOM_TEXT_SCALE = "bottomTextScale";
    public static final String PROP_BOTTOM_TEXT_TRANSLATE_Y = "bottomTextTranslateY";
    public static final String PROP_NUMBER_TEXT_COLOR = "numberTextColor";
    public static final String PROP_BOTTOM_TEXT_ALPHA = "bottomTextAlpha";

    /**
     * May be null; every use checks for that first.
     */
    public final Handler handler = ActivityStack.getInstance().getHandler();
    /**
     * Posted by scheduleBottomText to fade the tips line in over 500 ms once the weight animation
     * is finished.
     */
    public final Runnable showBottomTextRunnable = new Runnable() {
        @Override
        public void run() {
            // While the view keeps its number centred and scaled, drop any pending copy of this
            // runnable and skip the fade-in.
            if (view.keepNumberCenterScale && handler != null) {
                handler.removeCallbacks(this);
                return;
            }
            bottomTextAnimator = ObjectAnimator.ofFloat(view, PROP_BOTTOM_TEXT_ALPHA, 0.0f, 1.0f);
            bottomTextAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    setAnimating(false);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    // Checked again at start because the flag may change between posting the
                    // runnable and the animator starting.
                    if (view.keepNumberCenterScale) {
                        return;
                    }
                    setAnimating(true);
                    view.setBottomText(weightingTips);
                    view.setShowBottomText(true);
                    view.postInvalidate();

                    if(callback != null) {
                        callback.onBottomTextShow();
                    }
                }
            });
            bottomTextAnimator.setDuration(500);
            bottomTextAnimator.start();

        }
    };

    /**
     * True while the most recently started sequence has not yet cleared the flag.
     */
    public boolean isAnimating() {
        return animating;
    }


    /**
     * Builds and stores a bottom-text alpha animator without starting it; the caller must call
     * start().
     */
    public ObjectAnimator createAlphaAnimator(float fromAlpha, float toAlpha,int duration) {
        alphaAnimator = AnimatorHelper.createFloatAnimator(view, PROP_BOTTOM_TEXT_ALPHA, fromAlpha, toAlpha, duration, null, null);
        return alphaAnimator;
    }

    /**
     * Cancels the previous bottom-text scale animator before starting a new one, so two animators
     * never fight over the same property.
     */
    public ObjectAnimator animateBottomTextScale(float fromScale, float toScale, int duration) {
        AnimatorHelper.cancel(bottomScaleAnimator);
        bottomScaleAnimator = AnimatorHelper.createFloatAnimator(view, PROP_BOTTOM_TEXT_SCALE, fromScale, toScale, duration, null, null);
        bottomScaleAnimator.start();
        return bottomScaleAnimator;
    }

    /**
     * Like createAlphaAnimator, this returns the translate animator unstarted.
     */
    public ObjectAnimator animateBottomTextTranslateY(float fromTransY, float toTransY, int duration) {
        bottomTranslateAnimator = AnimatorHelper.createFloatAnimator(view, PROP_BOTTOM_TEXT_TRANSLATE_Y, fromTransY, toTransY, duration, null, null);
        return bottomTranslateAnimator;
    }

    /**
     * Cancels any earlier number-scale run, then starts a decelerating one from fromScale to
     * toScale.
     */
    public ObjectAnimator animateNumberScale(float fromScale, float toScale, int duration) {
        AnimatorHelper.cancel(numberScaleAnimator);
        numberScaleAnimator = AnimatorHelper.createFloatAnimator(view, PROP_NUMBER_TEXT_SCALE, fromScale, toScale, duration, null, null);
        numberScaleAnimator.setInterpolator(new DecelerateInterpolator());
        numberScaleAnimator.start();
        return numberScaleAnimator;
    }

    /**
     * Fades the bottom text from 1 to 0 over 300 ms and holds the busy flag for that time.
     */
    public void hideBottomText() {
        bottomAlphaAnimator = AnimatorHelper.createListenedFloatAnimator(view, PROP_BOTTOM_TEXT_ALPHA, 1.0f, 0.0f, 300, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setAnimating(false);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                setAnimating(true);
            }
        });
        bottomAlphaAnimator.start();
    }

    public final void scheduleBottomText() {
        if (handler != null) {
            handler.removeCallbacks(showBottomTextRunnable);
            // Removing first keeps only one pending post, so repeated calls restart the 500 ms
            // wait instead of queueing several fade-ins.
            handler.postDelayed(showBottomTextRunnable, 500L);
        }
    }

    public final void setAnimating(boolean animating) {
        this.animating = animating;
    }

    public void setCallback(WeightProgressImageNumView.WeightProgressAnimationListener callback) {
        this.callback = callback;
    }

    /**
     * Replaces whatever is on screen with a final result: a 400 ms fade-out, then a 500 ms fade-in
     * whose start loads the new number, text and no-data state while the view is fully
     * transparent.
     */
    public void showNumberResult(final boolean noData, final float number, final String bottomText) {
        // Freezes the displayed text at the value the roll has reached, so cancelling mid-roll
        // leaves no half-updated number behind.
        if(numberAnimator != null && numberAnimator.isRunning()){
            String finalNumber = view.getNumberText();
            view.setNumber(finalNumber);
            view.postInvalidate();
            AnimatorHelper.cancel(numberAnimator);
        }
        AnimatorHelper.cancel(fadeOutAnimator);
        AnimatorHelper.cancel(fadeInAnimator);
        AnimatorHelper.cancel(weightSet);
        // Removed after the cancels, so this also clears a post that a cancelled overshoot's end
        // listener makes through scheduleBottomText.
        if (handler != null) {
            handler.removeCallbacks(showBottomTextRunnable);
        }
        fadeOutAnimator =
                 AnimatorHelper.createAlphaAnimator(view, 1.0f, 0.0f, 400, new AccelerateInterpolator(),
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                            }

                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                setAnimating(true);

                            }
                        });

        fadeInAnimator = AnimatorHelper.createAlphaAnimator(view, 0.0f, 1.0f, 500, new DecelerateInterpolator(),
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setAnimating(false);
                        // Leaves weight mode only once the result is fully visible again.
                        view.setIsInWeightMode(false);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // Scale goes back to 1 because a cut-short weight animation can leave the
                        // view at scale 0.
                        view.setNumber(number);
                        view.setBottomText(bottomText);
                        view.setShowBottomText(true);
                        view.setShowUnit(true);
                        view.setNoData(noData);
                        view.setScaleX(1f);
                        view.setScaleY(1f);
                        view.postInvalidate();
                    }
                });

        AnimatorSet fadeSet = new AnimatorSet();
        fadeSet.play(fadeOutAnimator).before(fadeInAnimator);
        fadeSet.start();
    }

    /**
     * Fades the current number out, then rolls it through values while an overshoot scale grows
     * the view from 0.4 to 1. For example, 400 ms fade, then 500 ms roll and overshoot, then the
     * 500 ms post wait and a 500 ms tips fade-in: the tips are fully shown 1900 ms after the call.
     */
    public void playWeightAnimation(float targetWeight, float... values) {

        // Captured before the cancels so the fade-out shows the text that was on screen when the
        // call came in.
        String finalNumber = view.getNumberText();
        AnimatorHelper.cancel(fadeOutAnimator);
        AnimatorHelper.cancel(weightSet);
        AnimatorHelper.cancel(overshootAnimator);
        AnimatorHelper.cancel(numberAnimator);

        // Puts the view into weighing state and clears no-data and fail flags before any frame of
        // the new run is drawn.
        view.setIsInWeightMode(true);
        view.setNoData(false);
        view.setIsWeightFail(false);

        // 1. 淡出 (400ms)
         fadeOutAnimator =
                 AnimatorHelper.createAlphaAnimator(view, 1.0f, 0.0f, 400, new DecelerateInterpolator(),
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // With the view invisible, hides unit and bottom text and
                                // collapses the scale to 0, so the overshoot grows it from
                                // nothing.
                                view.setShowBottomText(false);
                                view.setShowUnit(false);
                                view.setScaleX(0.0f);
                                view.setScaleY(0.0f);
                                view.postInvalidate();
                            }

                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                setAnimating(true);
                                view.setNumber(finalNumber);
                                view.postInvalidate();
                            }
                        });

        // The overshoot tension of 1 pushes the scale briefly past 1.0 before settling there.
        overshootAnimator = AnimatorHelper.createScaleAnimator(view, 0.4f, 1.0f, 500, new OvershootInterpolator(1f),
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        setAnimating(false);
                        view.setShowUnit(true);
                        view.postInvalidate();

                        scheduleBottomText();
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // The fade-out left alpha at 0, so it is restored here or the growing
                        // number would stay invisible.
                        view.setAlpha(1f);

                        if(callback != null){
                            callback.onNumberAnimationStart();
                        }
                    }
                });


        // 2. 数字变化 (500ms)
         numberAnimator = ValueAnimator.ofFloat(values);
        // Matches the overshoot's 500 ms so the roll lands on its last value just as the scale
        // settles.
        numberAnimator.setDuration(500);
        numberAnimator.setInterpolator(new AccelerateInterpolator());
        numberAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame shows the interpolated value passed through NumberUtils.roundHalfUp
                // with 1, not the raw float.
                float value = (float) animation.getAnimatedValue();
                // 更新view的number
                view.setNumber(NumberUtils.roundHalfUp(value, 1));
                view.postInvalidate();
            }
        });
        numberAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });


        // ========== 执行动画 ==========
        weightSet = new AnimatorSet();
        // AnimatorSet waits for the fade-out to end before it starts the overshoot.
        weightSet.play(fadeOutAnimator).before(overshootAnimator);
        // The roll is tied to the overshoot, so it also waits for the fade-out and then runs
        // alongside it.
        weightSet.play(numberAnimator).with(overshootAnimator); // 与overshoot同时
        weightSet.start();
    }

    /**
     * Fades the view out over 500 ms, calls only the given listener's onAnimationEnd while the
     * view is fully transparent so the caller can swap content, then fades back in over 500 ms and
     * clears the busy flag.
     */
    public void playReplaceAnimation(Animator.AnimatorListener listener) {
        // 1. 淡出
        AnimatorHelper.playAlphaAnimation(view,1.0f, 0.0f, 500, null,
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The fade-in is started only after this call returns, so content the
                        // listener sets is what fades in.
                        if(listener != null){
                            listener.onAnimationEnd(animation);
                        }

                        // 2. 淡入
                        AnimatorHelper.playAlphaAnimation(view,0.0f, 1.0f, 500, null,
                                new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        setAnimating(false);
                                    }
                                });
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        setAnimating(true);
                    }
                });

    }

    /**
     * Fades the bottom text in over 300 ms after delay milliseconds; earlier runs of this animator
     * are not cancelled.
     */
    public void showBottomTextDelayed(int delay) {
        ObjectAnimator alpha = AnimatorHelper.createListenedFloatAnimator(view, PROP_BOTTOM_TEXT_ALPHA, 0.0f, 1.0f, 300, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setAnimating(false);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                setAnimating(true);
            }
        });
        alpha.setStartDelay(delay);
        alpha.start();
    }

    /**
     * Loads the tips string here, so the view must be attached to resources before this is called.
     */
    public void setView(MagicWeightViewNew view) {
        this.view = view;

        weightingTips = view.getResources().getString(R.string.newmain_weighting_tips);
    }

    /**
     * 播放颜色翻转动画
     * 前半段结束与整体结束时分别通过 flipCallback 回调
     */
    public void playFlipAnimation(long duration,  final WeightFlipCallback flipCallback, boolean preV) {
        // Cancelled first so a new flip never overlaps an old one driving the same rotation and
        // colour.
        AnimatorHelper.cancel(flipOutAnimator);
        AnimatorHelper.cancel(flipInAnimator);

        // 第一阶段：颜色切换
        int numberTextColor = view.getNumberTextColor();
        // Colour the number is tinted toward while it turns away, then faded back from.
        int maskColor = Color.parseColor("#BF323232");

        // The colour at call time is both the start of the outward tint and the end of the inward
        // one, so the number ends in its original colour.
        PropertyValuesHolder colorHolderOut = PropertyValuesHolder.ofObject(
                PROP_NUMBER_TEXT_COLOR,
                new ArgbEvaluator(),
                numberTextColor,
                maskColor
        );

        PropertyValuesHolder colorHolderIn = PropertyValuesHolder.ofObject(
                PROP_NUMBER_TEXT_COLOR,
                new ArgbEvaluator(),
                maskColor,
                numberTextColor
        );


        PropertyValuesHolder rotationOutHolder;
        PropertyValuesHolder rotationInHolder;
        // preV picks the turning direction: false turns 0 to -90 and comes back from 90, true
        // turns 0 to 90 and comes back from -90; the view is always edge-on at the hand-over.
        if (!preV){
            rotationOutHolder = PropertyValuesHolder.ofFloat("rotationY", 0f, -90f);
            rotationInHolder = PropertyValuesHolder.ofFloat("rotationY", 90f, 0f);
        } else {
            rotationOutHolder = PropertyValuesHolder.ofFloat("rotationY", 0f, 90f);
            rotationInHolder = PropertyValuesHolder.ofFloat("rotationY", -90f, 0f);
        }

        // 第一阶段：0 -> ±90度（隐藏正面）
        flipOutAnimator = ObjectAnimator.ofPropertyValuesHolder(view, colorHolderOut, rotationOutHolder);
        // Each phase runs for the full duration, so a flip of 300 takes 600 ms in all.
        flipOutAnimator.setDuration(duration);
        flipOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setAnimating(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // The view is edge-on here, so the callback can change what it shows without the
                // change being seen.
                if(flipCallback != null){
                    flipCallback.onFlipOutEnd(view);
                }

                // Cleared after the first phase while the second still runs, so isAnimating
                // reports false during the return turn.
                setAnimating(false);
            }
        });

        // 第二阶段：±90度 -> 0度（显示背面）
        flipInAnimator = ObjectAnimator.ofPropertyValuesHolder(view, colorHolderIn, rotationInHolder);
        flipInAnimator.setDuration(duration);
        flipInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                if(flipCallback != null){
                    flipCallback.onFlipInEnd(view);
                }
            }
        });

        // 组合动画
        AnimatorSet flipSet = new AnimatorSet();
        // The inward turn starts only once the outward turn and its callback have finished.
        flipSet.play(flipOutAnimator).before(flipInAnimator);
        flipSet.start();
    }

}
