/*
 * Runs the animations of one bound MagicWeightView. These are: a fade-out/fade-in that swaps in a
 * new number; entry into weight mode with a fade, a scale pop and a number count; exit with a fade
 * out and back in; a flip about the Y axis that grays the number; and fades of the bottom text.
 * bindView must come first, because every animator targets the view field. Each animation start
 * and end goes through setAnimating, which keeps the animating flag and tells animationListener.
 * After the weight-mode pop finishes, the bottom text appears through showBottomTextTask, posted
 * 500 ms later on the shared handler.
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

import anim.AnimatorHelper;
import anim.WeightFlipCallback;
import com.fenvatia.haoqing.ui.ActivityStack;
import app.date.NumberUtils;

/**
 * 体重图片数字动画帮助类
 *
 */
public class WeightNumberAnimHelper {
    /**
     * Null until bindView runs; every method below dereferences it.
     */
    public MagicWeightView view;

    // ==================== 动画相关常量 ====================
    public static final String NUMBER_TEXT_COLOR = "numberTextColor";
    /**
     * Property names for ObjectAnimator. For example, "numberTextScale" is written through
     * setNumberTextScale(float) on the view, so renaming a constant needs a matching setter.
     */
    public static final String NUMBER_TEXT_SCALE = "numberTextScale";
    public static final String BOTTOM_TEXT_SCALE = "bottomTextScale";
    public static final String BOTTOM_TEXT_ALPHA = "bottomTextAlpha";
    public static final String BOTTOM_TEXT_TRANSLATE_Y = "bottomTextTranslateY";

    // ==================== 动画对象缓存 ====================
    public ObjectAnimator alphaAnimator;
    public ValueAnimator fadeOutAnimator;
    public ValueAnimator fadeInAnimator;
    public ValueAnimator overshootAnimator;
    public ObjectAnimator bottomScaleAnimator;
    public ObjectAnimator bottomTranslateAnimator;
    public ObjectAnimator numberScaleAnimator;
    public ValueAnimator flipOutAnimator;
    public ValueAnimator flipInAnimator;
    public ObjectAnimator bottomAlphaAnimator;
    public ObjectAnimator bottomAlphaHideAnimator;

    public ValueAnimator numberAnimator;

    /**
     * The last fade-out/fade-in set from switchToNumber. It is kept so enterWeightMode can cancel
     * a pending fade-in before that fade-in swaps a number in and leaves weight mode.
     */
    private AnimatorSet switchAnimatorSet;
    /**
     * The number color from before the current chain of flips began. A flip started halfway
     * through another flip returns to this color, not to the half-gray color shown at that moment.
     */
    private int flipRestoreColor;

    // ==================== 状态管理 ====================
    public boolean animating;

    // 延迟显示相关
    public final Handler handler = ActivityStack.getInstance().getHandler();
    /**
     * Only bindView assigns this field in this class. The switchToNumber parameter of the same
     * name is a separate value and does not change it.
     */
    public String bottomText;

    // 动画监听器
    public WeightProgressImageNumView.WeightProgressAnimationListener listener;

    /**
     * 延迟显示下方文案任务
     */
    public final Runnable showBottomTextTask = new Runnable() {
        @Override
        public void run() {
            // While the view keeps the number centered and scaled, the task shows nothing and
            // drops any copy of itself still queued on the handler.
            if (view.keepNumCenterScale && handler != null) {
                handler.removeCallbacks(this);
                return;
            }

            // 创建并执行底部文字显示动画
            bottomAlphaAnimator = ObjectAnimator.ofFloat(view, BOTTOM_TEXT_ALPHA, 0f, 1.0f);
            bottomAlphaAnimator.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            setAnimating(false);
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            // The text, the show flag and the onBottomTextShow call happen only
                            // when keepNumCenterScale is off. The end of the fade still sets
                            // animating to false either way.
                            if (!view.keepNumCenterScale) {
                                setAnimating(true);
                                view.setBottomText(bottomText);
                                view.setShowBottomText(true);
                                view.postInvalidate();
                                if (listener != null) {
                                    listener.onBottomTextShow();
                                }
                            }
                        }
                    });
            bottomAlphaAnimator.setDuration(500);
            bottomAlphaAnimator.start();
        }
    };

    // ==================== 数字切换动画 ====================

    /**
     * 切换到数字模式
     *
     * @param isNoData 是否是无数据状态
     * @param number 数字
     * @param bottomText 底部文案
     */
    public void switchToNumber(boolean isNoData, float number, String bottomText) {
        // 取消之前的动画
        if (numberAnimator != null && numberAnimator.isRunning()) {
            // A count from enterWeightMode that is still running is frozen on the value on screen.
            // That value is written back before the count is cancelled, so the fade-out shows a
            // steady number.
            String currentText = view.getNumberText();
            view.setNumber(currentText);
            view.postInvalidate();
            AnimatorHelper.cancel(numberAnimator);
        }
        // Stops earlier fades, so two sets don't drive the view alpha at the same time.
        AnimatorHelper.cancel(fadeOutAnimator);
        AnimatorHelper.cancel(fadeInAnimator);

        // 创建淡出动画
        fadeOutAnimator =
                AnimatorHelper.createAlphaAnimator(
                        view,
                        1.0f,
                        0.0f,
                        400,
                        new AccelerateInterpolator(),
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                            }

                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                // animating turns true here and stays true through the fade-out
                                // end, because the fade-in follows right away.
                                setAnimating(true);
                            }
                        });

        // 创建淡入动画
        fadeInAnimator =
                AnimatorHelper.createAlphaAnimator(
                        view,
                        0.0f,
                        1.0f,
                        500,
                        new DecelerateInterpolator(),
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);

                                // Only the end of the fade-in clears animating and takes the view
                                // out of weight mode.
                                setAnimating(false);
                                view.setIsInWeightMode(false);
                            }

                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);

                                // The new number, bottom text and flags are applied when the
                                // fade-in starts, while the view alpha is 0, so the swap is never
                                // seen.
                                view.setNumber(number);
                                view.setBottomText(bottomText);
                                view.setShowBottomText(true);
                                view.setShowUnit(true);
                                view.setNoData(isNoData);
                                view.postInvalidate();
                            }
                        });

        // 组合动画：先淡出再淡入
        AnimatorSet animatorSet = new AnimatorSet();
        // before makes the fade-in start when the fade-out ends, so the whole switch takes 400 +
        // 500 = 900 ms.
        animatorSet.play(fadeOutAnimator).before(fadeInAnimator);
        switchAnimatorSet = animatorSet;
        animatorSet.start();
    }

    /**
     * 进入体重模式
     *
     * @param number 当前数字
     * @param numbers 数字序列
     */
    public void enterWeightMode(float number, float... numbers) {
        // The text is read before any cancels, and the fade-out start writes it back, so the view
        // fades from what was on screen.
        String currentText = view.getNumberText();
        // Every animator that could rewrite the number or alpha is stopped. Otherwise a queued
        // switchToNumber fade-in could set a number and leave weight mode partway through entry.
        AnimatorHelper.cancel(switchAnimatorSet);
        AnimatorHelper.cancel(fadeOutAnimator);
        AnimatorHelper.cancel(overshootAnimator);
        AnimatorHelper.cancel(numberAnimator);

        // These flags change at once, before the fade-out, so the first frame already draws in
        // weight mode.
        view.setIsInWeightMode(true);
        view.setNoData(false);
        view.setIsWeightFail(false);

        // 淡出动画
        fadeOutAnimator =
                AnimatorHelper.createAlphaAnimator(
                        view,
                        1.0f,
                        0.0f,
                        400,
                        new DecelerateInterpolator(),
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                setAnimating(true);
                                view.setNumber(currentText);
                                view.postInvalidate();
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                view.setShowBottomText(false);
                                view.setShowUnit(false);
                                // Scale 0 keeps the view hidden after the fade until the pop
                                // starts it at 0.4.
                                view.setScaleX(0);
                                view.setScaleY(0);
                                view.postInvalidate();
                            }
                        });
        
        // 过冲动画
        overshootAnimator =
                AnimatorHelper.createScaleAnimator(
                        view,
                        0.4f,
                        1.0f,
                        500,
                        new OvershootInterpolator(1.0f),
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animatorx) {
                                super.onAnimationStart(animatorx);
                                // The fade-out left alpha at 0. It is restored here so the pop is
                                // visible from its first frame.
                                view.setAlpha(1.0f);
                                if (listener != null) {
                                    listener.onWeightAnimStart();
                                }
                            }

                            @Override
                            public void onAnimationEnd(Animator animatorx) {
                                // 设置动画状态
                                setAnimating(false);
                                view.setShowUnit(true);
                                view.postInvalidate();
                                scheduleShowBottomText();
                            }
                        });
        
        // 数字动画
        numberAnimator = ValueAnimator.ofFloat(numbers);
        numberAnimator.setDuration(500);
        numberAnimator.setInterpolator(new AccelerateInterpolator());
        numberAnimator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // ofFloat makes each animated value a Float, so the cast matches.
                        Float value = (Float) animation.getAnimatedValue();
                        view.setNumber(NumberUtils.roundHalfUp(value, 1));
                        view.postInvalidate();
                    }
                });
        numberAnimator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        super.onAnimationEnd(animator);
                    }
                });
        AnimatorSet enterAnimatorSet = new AnimatorSet();
        // The fade-out runs first; then the scale pop and the count run together, both
        // 500 ms.
        enterAnimatorSet.play(overshootAnimator).after(fadeOutAnimator);
        enterAnimatorSet.play(numberAnimator).after(fadeOutAnimator);
        enterAnimatorSet.start();
    }

    /**
     * 退出体重模式
     *
     * @param listener 退出动画结束监听器
     */
    public void exitWeightMode(Animator.AnimatorListener listener) {
        // Fades the whole view out over 500 ms, then runs only the caller's onAnimationEnd while
        // alpha is 0. Changes made there are hidden until the second 500 ms fade brings the view
        // back. No earlier animator is cancelled first.
        AnimatorHelper.runAlphaAnimator(
                view,
                1.0f,
                0.0f,
                500,
                null,
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        setAnimating(true);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (listener != null) {
                            listener.onAnimationEnd(animation);
                        }
                        AnimatorHelper.runAlphaAnimator(
                                view,
                                0f,
                                1.0f,
                                500,
                                null,
                                new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        // animating is cleared only after the fade back in, about
                                        // 1000 ms after the start.
                                        setAnimating(false);
                                    }
                                });
                    }
                });
    }

    // ==================== 数字翻转动画 ====================

    /**
     * 翻转动画
     *
     * @param duration 动画时长
     * @param callback 翻转回调
     * @param isToLeft 是否向左
     */
    public void flipNumber(long duration, WeightFlipCallback callback, boolean isToLeft) {
        // 取消之前的动画
        boolean flipActive =
                (flipOutAnimator != null && flipOutAnimator.isStarted())
                        || (flipInAnimator != null && flipInAnimator.isStarted());
        // flipActive is read before these cancels, because a cancelled animator no longer reports
        // isStarted.
        AnimatorHelper.cancel(flipOutAnimator);
        AnimatorHelper.cancel(flipInAnimator);

        // Example: a white number flips, and a second flip is called while it is half gray.
        // flipActive is true, so the new flip starts from the saved white rather than from the
        // gray read off the view.
        int startColor = flipActive ? flipRestoreColor : view.getNumberTextColor();
        flipRestoreColor = startColor;
        // The fixed gray target. flipOut moves toward it, and flipIn moves from it back to
        // startColor.
        int endColor = Color.parseColor("#BF323232");

        PropertyValuesHolder colorToGray =
                PropertyValuesHolder.ofObject(
                        NUMBER_TEXT_COLOR, new ArgbEvaluator(), startColor, endColor);

        PropertyValuesHolder colorFromGray =
                PropertyValuesHolder.ofObject(
                        NUMBER_TEXT_COLOR, new ArgbEvaluator(), endColor, startColor);

        PropertyValuesHolder rotateOut, rotateIn;
        // Each half turns the view a quarter turn about the Y axis. The out half ends edge-on at
        // ±90, and the in half starts edge-on from the opposite side. Turning left is 0 to 90,
        // then -90 to 0.
        if (!isToLeft) {
            rotateOut = PropertyValuesHolder.ofFloat("rotationY", 0f, -90f);
            rotateIn = PropertyValuesHolder.ofFloat("rotationY", 90f, 0f);
        } else {
            rotateOut = PropertyValuesHolder.ofFloat("rotationY", 0f, 90f);
            rotateIn = PropertyValuesHolder.ofFloat("rotationY", -90f, 0f);
        }

        // 翻转前半段：变灰度，旋转出
        flipOutAnimator = ObjectAnimator.ofPropertyValuesHolder(view, colorToGray, rotateOut);
        flipOutAnimator.setDuration(duration);
        flipOutAnimator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // animating is true only during the out half. Its end sets it false, so
                        // isAnimating reports false while the flip-in runs.
                        setAnimating(true);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (callback != null) {
                            // Runs while the view is edge-on, before the flip-in starts.
                            callback.onFlipOutEnd(view);
                        }
                        setAnimating(false);
                    }
                });

        // 翻转后半段：恢复颜色，旋转进入
        flipInAnimator = ObjectAnimator.ofPropertyValuesHolder(view, colorFromGray, rotateIn);
        flipInAnimator.setDuration(duration);
        flipInAnimator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (callback != null) {
                            callback.onFlipInEnd(view);
                        }
                    }
                });

        // 组合翻转动画
        AnimatorSet flipAnimatorSet = new AnimatorSet();
        // The halves run back to back, so a flip lasts twice the duration.
        flipAnimatorSet.play(flipOutAnimator).before(flipInAnimator);
        flipAnimatorSet.start();
    }

    // ==================== 底部文字动画 ====================

    /**
     * 隐藏底部文字
     */
    public void hideBottomText() {
        // Only the bottom text alpha is animated. The text and the show flag on the view are left
        // as they are.
        bottomAlphaHideAnimator =
                AnimatorHelper.createFloatAnimator(
                        view,
                        BOTTOM_TEXT_ALPHA,
                        1.0f,
                        0f,
                        300,
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                setAnimating(true);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                setAnimating(false);
                            }
                        });
        bottomAlphaHideAnimator.start();
    }

    /**
     * 绑定View
     */
    public void bindView(MagicWeightView view) {
        this.view = view;
        // Resets bottomText, so a rebind does not carry old text into showBottomTextTask.
        this.bottomText = "";
    }

    /**
     * 是否正在动画中
     */
    public boolean isAnimating() {
        return animating;
    }

    // ==================== 基础动画方法 ====================

    /**
     * 底部文字透明度动画
     *
     * @param from 起始透明度
     * @param to 结束透明度
     * @param duration 动画时长
     * @return ObjectAnimator实例
     */
    public ObjectAnimator animateBottomAlpha(float from, float to, int duration) {
        // Returned without being started, unlike animateBottomScale and animateNumberScale; the
        // caller must call start.
        alphaAnimator =
                AnimatorHelper.createInterpolatedFloatAnimator(
                        view,
                        BOTTOM_TEXT_ALPHA,
                        from,
                        to,
                        duration,
                        null,
                        null);
        return alphaAnimator;
    }

    /**
     * 底部文字缩放动画
     *
     * @param from 起始缩放
     * @param to 结束缩放
     * @param duration 动画时长
     * @return ObjectAnimator实例
     */
    public ObjectAnimator animateBottomScale(float from, float to, int duration) {
        // Cancels the previous scale animator first, so two animators never write bottomTextScale
        // together.
        AnimatorHelper.cancel(bottomScaleAnimator);
        bottomScaleAnimator =
                AnimatorHelper.createInterpolatedFloatAnimator(
                        view,
                        BOTTOM_TEXT_SCALE,
                        from,
                        to,
                        duration,
                        null,
                        null);
        bottomScaleAnimator.start();
        return bottomScaleAnimator;
    }

    /**
     * 数字缩放动画
     *
     * @param from 起始缩放
     * @param to 结束缩放
     * @param duration 动画时长
     * @return ObjectAnimator实例
     */
    public ObjectAnimator animateNumberScale(float from, float to, int duration) {
        AnimatorHelper.cancel(numberScaleAnimator);
        numberScaleAnimator =
                AnimatorHelper.createInterpolatedFloatAnimator(
                        view,
                        NUMBER_TEXT_SCALE,
                        from,
                        to,
                        duration,
                        null,
                        null);
        // Set after the helper call, so this DecelerateInterpolator is the one the animator uses.
        numberScaleAnimator.setInterpolator(new DecelerateInterpolator());
        numberScaleAnimator.start();
        return numberScaleAnimator;
    }

    /**
     * 底部文字垂直位移动画
     *
     * @param from 起始位移
     * @param to 结束位移
     * @param duration 动画时长
     * @return ObjectAnimator实例
     */
    public ObjectAnimator animateBottomTranslateY(float from, float to, int duration) {
        // Also returned unstarted; the caller chooses when it runs.
        bottomTranslateAnimator =
                AnimatorHelper.createInterpolatedFloatAnimator(
                        view,
                        BOTTOM_TEXT_TRANSLATE_Y,
                        from,
                        to,
                        duration,
                        null,
                        null);
        return bottomTranslateAnimator;
    }

    /**
     * 设置动画状态
     *
     * @param animating 是否正在动画中
     */
    public final void setAnimating(boolean animating) {
        // Calls are not counted. The listener hears onAnimationStart for every true and
        // onAnimationEnd for every false, so overlapping animations can report an end while
        // another is still running. Example: hideBottomText ends after 300 ms during a longer
        // flip, and the flag goes false.
        this.animating = animating;
        if (animationListener != null) {
            if (animating) {
                animationListener.onAnimationStart();
            } else {
                animationListener.onAnimationEnd();
            }
        }
    }

    /** Told when an animation of the number view starts (animating true) and ends. */
    public ImageNumListener animationListener;

    public void setAnimationListener(ImageNumListener listener) {
        this.animationListener = listener;
    }

    /**
     * 发布下方文案延时时间
     */
    public final void scheduleShowBottomText() {
        // Removing the callback first leaves at most one post of the task queued. Repeated calls
        // restart the 500 ms wait from the latest call.
        if (handler != null) {
            handler.removeCallbacks(showBottomTextTask);
            handler.postDelayed(showBottomTextTask, 500L);
        }
    }

    /**
     * 设置动画监听器
     *
     * @param listener 监听器
     */
    public void setListener(WeightProgressImageNumView.WeightProgressAnimationListener listener) {
        this.listener = listener;
    }

    /**
     * 延时显示下方文字动画
     * @param delayTime 延时时间
     */
    public void showBottomTextDelayed(int delayTime) {
        // A local variable, separate from the bottomAlphaAnimator field, so showBottomTextTask's
        // animator is left untouched. Only the alpha runs, from 0 to 1 over 300 ms; the text and
        // the show flag must already be set.
        ObjectAnimator bottomAlphaAnimator = AnimatorHelper.createFloatAnimator(
                view,
                BOTTOM_TEXT_ALPHA,
                0f,
                1.0f,
                300,
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        setAnimating(true);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        setAnimating(false);
                    }
                });
        // The fade begins delayTime milliseconds after start, so the whole effect lasts delayTime
        // + 300 ms.
        bottomAlphaAnimator.setStartDelay(delayTime);
        bottomAlphaAnimator.start();
    }
}
