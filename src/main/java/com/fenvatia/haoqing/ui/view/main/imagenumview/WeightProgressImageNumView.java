/*
 * Draws a weight reading as digit bitmaps with a unit label and a bottom text line, or, when
 * noHistoryWeight is set, an icon with a tip and a ring, and drives its transitions with property
 * animators. Most animation methods cancel or end their own earlier animators, build new ones and
 * chain them in an AnimatorSet. Their start and end listeners flip the shared flags (animating,
 * inWeightMode, showUnit, showBottomText, noHistoryWeight) that onDraw reads on the next frame.
 * ObjectAnimator reaches the bottom text's alpha and vertical offset through setters named by
 * colorAlphaProperty, translationRateProperty and scoreAlphaProperty, and each of those setters
 * calls postInvalidate, which also reloads the unit name. A WeightProgressListener, when set,
 * hears when weighing starts, when the result text is revealed and when the score animation
 * begins.
 */
package com.fenvatia.haoqing.ui.view.main.imagenumview;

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

import anim.AnimatorHelper;
import anim.WeightAnimatable;
import anim.WeightFlipCallback;
import com.fenvatia.haoqing.ui.ActivityStack;
import app.weight.digits.DigitProvider;
import app.weight.digits.WeightDigitBitmaps;
import display.DensityUtil;
import util.SpUtil;
import app.util7.WeightUnitHelper;
import app.date.DensityUtils;
import app.date.NumberUtils;
import app.date.StringUtil;

/**
 * 权重progress数字特效View 安卓端权重UI里数字的需求比较复杂，所以相关的所有动画和状态的控制都不在单独的类里，直接在里面维护百分之九十多的内容
 */
public class WeightProgressImageNumView extends DefaultImageNumView implements WeightAnimatable {


    public String scoreText;                                       // 底部文字下一行字符串的内容 一般是 重 / 不达标/增长 类似于这样的
    public String unit;
    public String detectingString;
    /**
     * Returned by the getImageNum*Bitmap* overrides; onDraw also uses the small width, times the
     * current scale, to center the unit label left of currentX.
     */
    public final int smallBitmapWidth = DensityUtil.dpToPx(26);
    public final int smallBitmapHeight = DensityUtil.dpToPx(38);
    public final int bitmapHeight = DensityUtil.dpToPx(75);
    public final int bitmapWidth = DensityUtil.dpToPx(48);
    /**
     * The unit label uses this size times getImageNumScale, while the bottom text and score line
     * use it unscaled.
     */
    public final int unitTextSize = SpUtil.spToPx(20);
    public boolean showBmiScore = true;                        // 是否显示 bmi/分数文字， 针对没有bmi的用户
    public boolean inWeightMode = false;                        // 是否运动到称重模式
    public boolean showBottomText;
    public String bottomText;
    public WeightProgressListener animationListener;
    public WeightFlipCallback flipCallback;
    public String bmiScoreString;
    public boolean showScoreText;
    // ------------------------我是邪恶的分割线------------- anmations requires getters/setters -//
    public ObjectAnimator scoreAlphaAnimator;
    /**
     * Animated between 0 and 1 through setBmiScoreTextColorAlpha; onDraw turns it into the bottom
     * text's paint alpha, so 0.5 gives (int)(0.5 * 255) = 127.
     */
    public float bmiScoreTextColorAlpha = 1.0f;
    /**
     * onDraw pushes the bottom text down by this many text heights: 1 is one full text height
     * below its rest line, 0 is at rest, and the overshoot interpolators briefly carry it past 0,
     * above the rest line.
     */
    public float bmiScoreTextTranslationRate = 0.0f;
    /**
     * ObjectAnimator resolves this name to setScoreTextAlpha, so renaming that setter breaks
     * animateScoreTextAlpha.
     */
    public final String scoreAlphaProperty = "scoreTextAlpha";
    public float scoreTextAlpha = 1.0f;
    public boolean showUnit;
    public Paint textPaint;
    public DigitProvider digitProvider;
    public Paint strokePaint;
    public Bitmap noHistoryBitmap;
    public final int noHistoryIconWidth = DensityUtil.dpToPx(79);                    // 没有历史记录的用户会显示一个图标
    public final int noHistoryIconHeight = DensityUtil.dpToPx(84);                    // 没有历史记录用户图标的高度
    public final int noHistoryTextGap = DensityUtil.dpToPx(3);                        // 没有历史记录用户所显示的文字和下面图标之间的gap
    public final int noHistoryTextSize = SpUtil.spToPx(14);                            // 没有历史记录时候文字的大小
    /**
     * Read in readAttributes (default 0) and added to the vertical center of the no-history
     * drawing, shifting icon, text and ring down together.
     */
    public float noWeightExtraHeight;                                                            // 没有历史记录时，图标和下面text总共占出去的高度
    public ValueAnimator loadingAnimator;
    public ValueAnimator numberAnimator;                                                        // 文字慢慢从0拉到5 / 拉到某个数字的动画
    public ObjectAnimator colorAlphaAnimator;                                                    // 出现bmi文案使用的
    public ObjectAnimator textAlphaAnimator;                                                    // 用于显示底部正在检测文字以及信息上线动画
    public ObjectAnimator translationAnimator;                                                    // y值移动的动画
    public ObjectAnimator fadeOutAnimator;                                                        // 文字消失，图标消失的动画
    public ObjectAnimator fadeInAnimator;                                                        // 信息出现的动画 类似于弹性小球动画
    public ObjectAnimator resetAnimator;                                                        // tab切换后 信息重置的动画,动画时间稍微久一点，变动幅度蜂大
    public ObjectAnimator flipOutAnimator;
    public ObjectAnimator flipInAnimator;
    /**
     * Selects the branch in onDraw: true draws the icon, tip and ring instead of the digits.
     */
    public boolean noHistoryWeight = false;
    public boolean loadingData = false;
    public final String decimalString = getResources().getString(com.fenvatia.haoqing.base.view.R.string.deci);
    public final String noHistoryTip = getResources().getString(R.string.newmain_no_history_weight_tips);
    public final String loadingTip = getResources().getString(R.string.newmain_loading_data);
    /**
     * Rewritten by loadingAnimator's updates and drawn right after the loading tip while
     * loadingData is true.
     */
    public String loadingDots = "";
    public final String weightingTips = getResources().getString(R.string.newmain_weighting_tips);
    /**
     * When true at the moment revealRunnable runs, the bottom text reveal is skipped.
     */
    public boolean weightFail = false;
    public boolean animating = false; // 是否在动画过程中
    /**
     * May be null; scheduleBottomTextReveal then does nothing and the bottom text is never
     * revealed by it.
     */
    public final Handler handler = ActivityStack.getInstance().getHandler();

    public WeightProgressImageNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the animation listeners in this class write the flag that isAnimating reports.
     */
    private void setIsAnimating(boolean isAnimating) {
        animating = isAnimating;
    }

    /**
     * Cancels the previous score-alpha animator first so two animators never write scoreTextAlpha
     * at once; the new one is already started when returned.
     */
    public ObjectAnimator animateScoreTextAlpha(float start, float end, int duration) {
        AnimatorHelper.cancel(scoreAlphaAnimator);
        scoreAlphaAnimator = AnimatorHelper.animateProperty(this, scoreAlphaProperty, start, end, duration, null, null);
        scoreAlphaAnimator.start();
        return scoreAlphaAnimator;
    }

    // 重量从0-1稳定下来 animateWeightIn
    public void animateWeightIn(float to, final Animator.AnimatorListener endListener) {
        // Cancels the three animators this sequence reuses so a repeat call restarts cleanly. The
        // digits count from 0 up to the target over 500 ms; only after that does the bottom text
        // bounce into place while fading in, so endListener is called once the text has settled
        // and receives translationAnimator.
        AnimatorHelper.cancel(numberAnimator);
        AnimatorHelper.cancel(colorAlphaAnimator);
        AnimatorHelper.cancel(translationAnimator);
        numberAnimator = ValueAnimator.ofFloat(0.0f, to);
        numberAnimator.setDuration(500);
        numberAnimator.setInterpolator(new DecelerateInterpolator());
        numberAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float newValue = (float) animation.getAnimatedValue();
                // Each frame value is rounded to one decimal before it becomes the digit string,
                // so the count never shows more decimals than the final reading.
                setNum(NumberUtils.roundHalfUp(newValue, 1));
                postInvalidate();
            }
        });
        numberAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setIsAnimating(true);
                // Keeps the bottom text hidden while the digits count up; translationAnimator's
                // start sets it visible again.
                setShowBottomText(false);
                postInvalidate();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

        colorAlphaAnimator = AnimatorHelper.animatePropertySimple(this, colorAlphaProperty, 0,
                1.0f, 300);
        // Moves the text from one text height below its rest line to rest, and the strong
        // overshoot (5) makes it spring past rest before settling.
        translationAnimator = AnimatorHelper.animateProperty(this, translationRateProperty, 1.0f, 0.0f, 500, new OvershootInterpolator(5), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setShowBottomText(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setIsAnimating(false);
                if (endListener != null) {
                    endListener.onAnimationEnd(animation);
                }
            }
        });
        AnimatorSet set = new AnimatorSet();
        // The set plays number, then translation together with color alpha; the alpha fade is 300
        // ms so it is complete before the 500 ms bounce ends.
        set.play(numberAnimator).before(translationAnimator);
        set.play(translationAnimator).with(colorAlphaAnimator);
        set.start();
    }

    /**
     * Removing the pending runnable first means several calls within 500 ms produce one reveal,
     * timed from the last call.
     */
    public final void scheduleBottomTextReveal() {
        if (handler != null) {
            // Both calls use the same final Runnable instance, which is what lets removeCallbacks
            // find the earlier posting.
            handler.removeCallbacks(revealRunnable);
            handler.postDelayed(revealRunnable, 500);
        }
    }

    /**
     * Fades the bottom text in over 500 ms unless weighing has failed; the text becomes
     * detectingString, or weightingTips when none was set, and the listener's onResultShown fires
     * as the fade starts.
     */
    public final Runnable revealRunnable = new Runnable() {

        @Override
        public void run() {
            // Also drops any other pending posting of this runnable, so a failure cancels the
            // reveal outright.
            if (weightFail && handler != null) {
                handler.removeCallbacks(this);
            } else {
                textAlphaAnimator = ObjectAnimator.ofFloat(WeightProgressImageNumView.this, colorAlphaProperty, 0.0f, 1.0f);
                textAlphaAnimator.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The failure flag is read again here, so when it is set the fade still
                        // runs but neither the text, nor the flags, nor the listener are touched.
                        if (!weightFail) {
                            setIsAnimating(true);
                            if (detectingString == null) {
                                setBottomText(weightingTips);
                            } else {
                                setBottomText(detectingString);
                            }
                            setShowBottomText(true);
                            postInvalidate();
                            if (animationListener != null) {
                                animationListener.onResultShown();
                            }
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        setIsAnimating(false);
                    }
                });
                textAlphaAnimator.setDuration(500);
                textAlphaAnimator.start();
            }
        }
    };

    // 用于状态恢复/不是第一次进入该界面 称重界面的飞入和操作
    public void showWeightResult(final boolean noHistoryWeight, final float weight, final String bottom) {
        // Re-applies the current digit string and stops a running count-up, so it cannot keep
        // overwriting the number that fadeInAnimator will set.
        if (numberAnimator != null && numberAnimator.isRunning()) {    // numberAnimator  执行中结束
            setNum(getNumString());
            postInvalidate();
            AnimatorHelper.cancel(numberAnimator);
        }

        // Cancelling both halves of any earlier result transition keeps an old fade-in from
        // applying stale weight or text after this one.
        AnimatorHelper.cancel(fadeOutAnimator);
        AnimatorHelper.cancel(fadeInAnimator);

        // 先把数字缩到很小
        fadeOutAnimator = AnimatorHelper.animateValue(this, 1.0f, 0.0f, 400, new AccelerateInterpolator(), new AnimatorListenerAdapter() {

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

        // The new weight, bottom text, unit and no-history flag are applied when the second half
        // starts, i.e. right after fadeOutAnimator reaches 0, so the swap happens while the
        // reading is at its smallest.
        fadeInAnimator = AnimatorHelper.animateValue(this, 0.0f, 1.0f, 500, new DecelerateInterpolator(), new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setNum(weight);
                setBottomText(bottom);
                setShowBottomText(true);
                setShowUnit(true);
                setIsNoHistoryWeight(noHistoryWeight);
                postInvalidate();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setIsAnimating(false);
                // Leaving weight mode lets onDraw draw the score line again, if showScoreText is
                // set.
                setIsInWeightMode(false);
            }
        });

        AnimatorSet set = new AnimatorSet();
        set.play(fadeOutAnimator).before(fadeInAnimator);
        set.start();
    }

    /**
     * 开始测量
     */
    public void startWeighting() {
        // Listeners are stripped before end() so the finished animators' end callbacks do not run
        // and clear the unit or schedule a reveal in the middle of this new sequence.
        if (fadeOutAnimator != null) {
            fadeOutAnimator.removeAllListeners();
            fadeOutAnimator.end();
        }

        if (resetAnimator != null) {
            resetAnimator.removeAllListeners();
            resetAnimator.end();
        }
        // Weight mode suppresses the score line in onDraw, and clearing noHistoryWeight switches
        // drawing back to digits.
        setIsInWeightMode(true);
        setIsNoHistoryWeight(false);
        // num变小
        fadeOutAnimator = AnimatorHelper.animateValue(this, 1.0f, 0.0f, 400, new DecelerateInterpolator(), new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setIsAnimating(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // At the end of the shrink the text and unit are hidden, the number is reset to 0
                // and the view scale is forced to 0, so the following bounce grows from nothing.
                setShowBottomText(false);
                setShowUnit(false);
                setNum(0.0f);
                setScaleX(0.0f);
                setScaleY(0.0f);
                postInvalidate();
            }
        });

        // Grows back from 0 to 1 over 500 ms with a mild overshoot; once it ends the unit is shown
        // and onWeightShown schedules the bottom text reveal 500 ms later.
        resetAnimator = AnimatorHelper.animateValueBounce(this, 0.0f, 1.0f, 500, new OvershootInterpolator(1.0f), new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setAlpha(1.0f);
                if (animationListener != null) {
                    animationListener.onWeightingStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setIsAnimating(false);
                setShowUnit(true);
                postInvalidate();
                onWeightShown();
            }
        });

        AnimatorSet set = new AnimatorSet();
        // Strict order: the bounce starts only after the 400 ms shrink, so one call takes about
        // 900 ms before the reveal is scheduled.
        set.play(fadeOutAnimator).before(resetAnimator);
        set.start();
    }

    public void onWeightShown() {
        scheduleBottomTextReveal();
    }

    /**
     * 显示底部文字以及 score动画
     *
     * @param showScore 动画结束后是否显示分数文字
     */
    public void animateToScore(boolean showScore) {
        // Three steps: the bottom text fades out over 300 ms, then at that point its text becomes
        // bmiScoreString and showScoreText is set, then the text bounces up from one text height
        // below while fading back in over 500 ms.
        AnimatorHelper.cancel(colorAlphaAnimator);
        AnimatorHelper.cancel(translationAnimator);
        AnimatorHelper.cancel(scoreAlphaAnimator);
        translationAnimator = AnimatorHelper.animateProperty(this, translationRateProperty, 1.0f, 0.0f,
                500, new OvershootInterpolator(5), new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        if (animationListener != null) {
                            animationListener.onScoreStart();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setIsInWeightMode(false);
                        setIsAnimating(false);
                    }
                });

        // Though stored in scoreAlphaAnimator, this drives colorAlphaProperty, so it is the bottom
        // line's fade-in; the score line keeps whatever scoreTextAlpha it already has.
        scoreAlphaAnimator = AnimatorHelper.animatePropertySimple(this, colorAlphaProperty, 0,
                1.0f, 500);
        colorAlphaAnimator = AnimatorHelper.animatePropertyWithListener(this, colorAlphaProperty, 1.0f, 0.0f, 300, new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                setIsAnimating(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The swap runs at the end of the fade-out, when the bottom text is invisible, so
                // the text change isn't seen.
                setIsShowScoreText(showScore);
                setBottomText(bmiScoreString);
            }
        });
        AnimatorSet set = new AnimatorSet();
        // Ordering puts the fade-out first; translation and the fade-in then run together.
        set.play(colorAlphaAnimator).before(translationAnimator);
        set.play(translationAnimator).with(scoreAlphaAnimator);
        set.start();
    }

    /**
     * Turns the view about its vertical axis in two 200 ms halves: the first rotates it edge-on
     * while tinting from white to the darker tint, and the second comes in from the other side
     * back to white. onFlipOutEnd fires at the edge-on point, the moment the caller can swap
     * content unseen.
     */
    public void flipWeightView(final WeightFlipCallback callback, boolean reverse) {
        AnimatorHelper.cancel(flipOutAnimator);
        AnimatorHelper.cancel(flipInAnimator);
        // Pivot at the view's center so the rotation spins in place; both values come from the
        // current size, so a view not yet laid out (size 0) pivots at its corner.
        setPivotX(this.getWidth() / 2.0f);
        setPivotY(this.getHeight() / 2.0f);
        setNeedTint(true);
        PropertyValuesHolder outColorHolder = PropertyValuesHolder.ofObject("tintColor",
                new ArgbEvaluator(), Color.WHITE, 0xBF323232);
        PropertyValuesHolder inColorHolder = PropertyValuesHolder.ofObject("tintColor",
                new ArgbEvaluator(), 0xBF323232, Color.WHITE);

        PropertyValuesHolder outDegreeHolder;
        PropertyValuesHolder inDegreeHolder;

        // reverse mirrors the angles: normally out goes to -90 and in starts at 90, reversed out
        // goes to 90 and in starts at -90, so the turn keeps one direction in both cases.
        if (!reverse) {
            outDegreeHolder = PropertyValuesHolder.ofFloat("rotationY", 0.0f, -90.0f);
            inDegreeHolder = PropertyValuesHolder.ofFloat("rotationY", 90.0f, 0.0f);
        } else {
            outDegreeHolder = PropertyValuesHolder.ofFloat("rotationY", 0.0f, 90.0f);
            inDegreeHolder = PropertyValuesHolder.ofFloat("rotationY", -90.0f, 0.0f);
        }

        flipOutAnimator = ObjectAnimator.ofPropertyValuesHolder(this, outColorHolder, outDegreeHolder);
        flipOutAnimator.setDuration(200);
        flipOutAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setIsAnimating(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (callback != null) {
                    callback.onFlipOutEnd(WeightProgressImageNumView.this);
                }
            }
        });
        flipInAnimator = ObjectAnimator.ofPropertyValuesHolder(this, inColorHolder, inDegreeHolder);
        flipInAnimator.setDuration(200);
        flipInAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setIsAnimating(false);
                if (callback != null) {
                    callback.onFlipInEnd(WeightProgressImageNumView.this);
                }
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.play(flipOutAnimator).before(flipInAnimator);
        set.start();
    }

    /**
     * 与插值器的范围相关，由0到4
     *
     * @param value 根据位置确定字符串的个数
     * @return 对应数量的点
     */
    public final String getLoadingDots(int value) {
        // With loadingAnimator's 0..4 range, 4 and any value outside 0..3 fall into default and
        // give an empty string, like frame 0.
        switch (value) {
            case 0: // 第一帧
            default:
                return "";
            case 1: // 第二帧
                return ".";
            case 2: // 第三帧
                return "..";
            case 3: // 第四帧
                return "...";
        }
    }

    public boolean isInWeightMode() {
        return inWeightMode;
    }

    public void setIsInWeightMode(boolean inWeightMode) {
        this.inWeightMode = inWeightMode;
    }

    public boolean isLoadingData() {
        return loadingData;
    }

    public void setIsLoadingData(boolean isLoadingData) {
        this.loadingData = isLoadingData;
        // Clearing the flag also stops the dot animation, while setting it does not start one;
        // startLoadingAnimation does both.
        if (!isLoadingData) {
            AnimatorHelper.stop(loadingAnimator);
        }
    }

    public boolean isNoHistoryWeight() {
        return noHistoryWeight;
    }

    public void setIsNoHistoryWeight(boolean noHistoryWeight) {
        this.noHistoryWeight = noHistoryWeight;
    }

    public boolean isShowScoreText() {
        return showScoreText;
    }

    public void setIsShowScoreText(boolean showScoreText) {
        this.showScoreText = showScoreText;
    }

    public boolean isWeightFail() {
        return weightFail;
    }

    public void setIsWeightFail(boolean weightFail) {
        this.weightFail = weightFail;
    }

    public void startLoadingAnimation() {
        AnimatorHelper.cancel(loadingAnimator);
        setIsLoadingData(true);
        loadingDots = "";
        // Integer evaluation truncates, so over 2000 ms linear each of 0, 1, 2 and 3 lasts about
        // 500 ms, giving "", ".", "..", "...", and 4 appears only at the very end of a cycle.
        loadingAnimator = ValueAnimator.ofInt(0, 4);
        loadingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int newValue = (int) animation.getAnimatedValue();
                loadingDots = getLoadingDots(newValue);
                postInvalidate();
            }
        });
        // -1 is ValueAnimator.INFINITE, so the dots cycle until setIsLoadingData(false) or another
        // startLoadingAnimation cancels them.
        loadingAnimator.setRepeatCount(-1);
        loadingAnimator.setRepeatMode(-1);
        loadingAnimator.setDuration(2000);
        loadingAnimator.setInterpolator(new LinearInterpolator());
        loadingAnimator.start();
    }

    /**
     * 百分比a到百分比b的translation
     *
     * @param begin    起始比例
     * @param end      结束比例
     * @param duration 动画时长（毫秒）
     * @return 已启动的动画
     */
    public ObjectAnimator animateTranslation(float begin, float end, int duration) {
        // Like animateScoreTextAlpha, replaces any running translation so only one animator writes
        // bmiScoreTextTranslationRate; with no interpolator argument it uses whatever
        // AnimatorHelper applies for null.
        AnimatorHelper.cancel(translationAnimator);
        translationAnimator = AnimatorHelper.animateProperty(this, translationRateProperty, begin, end, duration, null, null);
        translationAnimator.start();
        return translationAnimator;
    }

    // 播放闪烁动画
    public void playBlinkAnimation(final Animator.AnimatorListener listener) {
        // Runs a 500 ms value animation from 1 to 0 and, when it ends, a second from 0 back to 1;
        // listener hears only the midpoint, while animating stays true until the second half ends.
        AnimatorHelper.animateValueChained(this, 1.0f, 0.0f, 500, null, new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setIsAnimating(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }

                AnimatorHelper.animateValueChained(WeightProgressImageNumView.this, 0.0f, 1.0f, 500, null, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setIsAnimating(false);
                    }
                });
            }
        });
    }

    // 切换状态重置状态
    public void animateWeightChange(float defaultBegin, float... changedWeight) {

        // Captures the current digits before numberAnimator is rebuilt, and the shrink sets them
        // back at its start so the old reading is what shrinks away.
        final String changeText = getNumString();
        // Listeners are removed before cancel so the cancelled shrink and bounce cannot hide the
        // unit or schedule a reveal for this new change.
        if (fadeOutAnimator != null) {
            fadeOutAnimator.removeAllListeners();
        }
        if (resetAnimator != null) {
            resetAnimator.removeAllListeners();
        }
        AnimatorHelper.cancel(fadeOutAnimator);
        AnimatorHelper.cancel(resetAnimator);
        AnimatorHelper.cancel(numberAnimator);

        // Like startWeighting, but also clears weightFail so the reveal scheduled at the end of
        // the bounce is not skipped.
        setIsInWeightMode(true);
        setIsNoHistoryWeight(false);
        setIsWeightFail(false);
        // num变小
        fadeOutAnimator = AnimatorHelper.animateValue(this, 1.0f, 0.0f, 400, new DecelerateInterpolator(), new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setIsAnimating(true);
                setNum(changeText);
                postInvalidate();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setShowBottomText(false);
                setShowUnit(false);
                // Scale 0 here is what resetAnimator then grows from.
                setScaleX(0.0f);
                setScaleY(0.0f);
                postInvalidate();
            }
        });

        // Same bounce as in startWeighting: unit shown at its end, then the bottom text reveal is
        // scheduled.
        resetAnimator = AnimatorHelper.animateValueBounce(this, 0.0f, 1.0f, 500, new OvershootInterpolator(1.0f), new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setAlpha(1.0f);
                if (animationListener != null) {
                    animationListener.onWeightingStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setIsAnimating(false);
                setShowUnit(true);
                postInvalidate();
                onWeightShown();
            }
        });

        // The given weights act as keyframes, e.g. 60.0, 61.0, 62.5, spread evenly over 500 ms
        // with acceleration; each frame is rounded to one decimal as in animateWeightIn.
        numberAnimator = ValueAnimator.ofFloat(changedWeight);
        numberAnimator.setDuration(500);
        numberAnimator.setInterpolator(new AccelerateInterpolator());
        numberAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float newValue = (float) animation.getAnimatedValue();
                setNum(NumberUtils.roundHalfUp(newValue, 1));
                postInvalidate();
            }
        });
        numberAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        AnimatorSet set = new AnimatorSet();
        // The count-up runs together with the bounce, after the shrink, so the digits grow and
        // change value at the same time.
        set.play(fadeOutAnimator).before(resetAnimator);
        set.play(resetAnimator).with(numberAnimator);
        set.start();
    }

    @Override
    public void readAttributes(AttributeSet attrs) {
        super.readAttributes(attrs);
        // Defaults when an attribute is absent: unit shown, bottom text shown, show area 100 dp,
        // no-history extra height 0, text extra height 25 dp.
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.WeightProgressImageNumView);
        setShowUnit(arr.getBoolean(R.styleable.WeightProgressImageNumView_isShowUnit, true));
        setShowBottomText(arr.getBoolean(R.styleable.WeightProgressImageNumView_isShowBottomText, true));
        setShowAreaHeight(arr.getDimensionPixelSize(R.styleable.WeightProgressImageNumView_showAreaHeight, DensityUtil.dpToPx(100)));
        noWeightExtraHeight = arr.getDimensionPixelSize(R.styleable.WeightProgressImageNumView_noWeightExtraHeight, 0);
        setExtraTextHeight(arr.getDimensionPixelSize(R.styleable.WeightProgressImageNumView_textExtraHeight, DensityUtil.dpToPx(25)));
        // The TypedArray must be recycled once read; reading from it after this line is not
        // allowed.
        arr.recycle();
    }

    /**
     * This name and colorAlphaProperty must match the setBmiScoreText* setters exactly, since
     * ObjectAnimator looks the setters up by name.
     */
    public final String translationRateProperty = "bmiScoreTextTranslationRate";

    public final String colorAlphaProperty = "bmiScoreTextColorAlpha";

    public float getBmiScoreTextColorAlpha() {
        return bmiScoreTextColorAlpha;
    }

    public float getBmiScoreTextTranslationRate() {
        return bmiScoreTextTranslationRate;
    }

    @Override
    public int getImageNumBitmapHeight() {
        return bitmapHeight;
    }

    @Override
    public int getImageNumBitmapWidth() {
        return bitmapWidth;
    }

    @Override
    public int getImageNumSmallBitmapHeight() {
        return smallBitmapHeight;
    }

    @Override
    public int getImageNumSmallBitmapWidth() {
        return smallBitmapWidth;
    }

    public String getScoreText() {
        return scoreText;
    }

    public float getScoreTextAlpha() {
        return scoreTextAlpha;
    }

    @Override
    public void initContent() {
        super.initContent();
        // Tells the base class how wide each digit really is: every digit is 48 dp except 1, which
        // is 34 dp, so a reading with ones is laid out narrower.
        SparseIntArray array = new SparseIntArray(10);
        for (int i = 0; i < 10; i++) {
            int digitWidth = DensityUtil.dpToPx(48);
            if (i == 1) {
                digitWidth = DensityUtil.dpToPx(34);
            }
            array.put(i, digitWidth);
        }

        setImageNumRealWidthArray(array);
        // Digit images come from provider 0 of the shared bitmap set; the unit name is read from
        // settings and the number starts at 0.
        digitProvider = WeightDigitBitmaps.getInstance().getProvider(0);
        unit = WeightUnitHelper.getWeightUnitName(getContext());
        setNum(0f);
    }

    @Override
    public void initState() {
        super.initState();
        // The text size set here is overwritten before each use in onDraw, which sets the size it
        // needs every time.
        textPaint = getBasePaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DensityUtils.spToPx(getContext(), 20));

        strokePaint = getBasePaint();
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(DensityUtil.dpToPx(3));
    }

    @Override
    public boolean isAnimating() {
        return animating;
    }

    @Override
    public Bitmap loadCharBitmap(int currentIndex) {
        // No bitmap is returned without a provider or a number. For "62.5", dotAt is 2: indices 0
        // and 1 use integer bitmaps, 2 the dot and 3 the decimal bitmap; without a dot every index
        // uses the integer bitmap.
        if (digitProvider == null || StringUtil.isNullOrEmpty(getNumString())) {
            return null;
        }

        int dotAt = getNumString().indexOf(".");
        if (currentIndex == dotAt) {
            return digitProvider.getDotBitmap();
        } else if (currentIndex < dotAt || dotAt == -1) {
            return digitProvider.getIntegerBitmap(getNumberAt(currentIndex));
        } else {
            return digitProvider.getDecimalBitmap(getNumberAt(currentIndex));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The no-history layout stacks the icon, a gap and one line of text as a block centered on
        // the view's center plus noWeightExtraHeight, and draws a ring whose radius equals the
        // icon width around that same center.
        if (noHistoryWeight) {
            // 绘制白色图标
            if (noHistoryBitmap == null) {
                // The icon is decoded once on first use and kept for later frames.
                noHistoryBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.new_main_no_history_weight_icon);
            }

            // get the center point
            float centerX = this.getWidth() / 2.0f;
            float centerY = this.getHeight() / 2.0f + noWeightExtraHeight;
            // draw default text
            textPaint.setTextSize(noHistoryTextSize);
            textPaint.setAlpha(255);
            float textHeight = 0;
            float textWidth = 0;
            String text = "";
            if (loadingData) {
                text = loadingTip;
            } else {
                text = noHistoryTip;
            }

            textHeight = measureTextHeight(textPaint, text);
            textWidth = measureTextWidth(text, textPaint);
            // Example: with text 20 px, icon 84 px, gap 3 px and centerY 300, the block is 107 px
            // high and starts at 246.5; the icon fills 246 to 330 and the text baseline sits at
            // 246.5 + 20 + 3 + 84 = 353.5, below the icon.
            float totalHeight = textHeight + noHistoryIconHeight + noHistoryTextGap;
            float textStartY = centerY - totalHeight / 2.0f;
            canvas.drawText(text, centerX - textWidth / 2.0f, textStartY + textHeight + noHistoryTextGap + noHistoryIconHeight, textPaint);

            //用于在加载文字后面小点点动画
            if (loadingData) {
                // The dots start at the right edge of the centered loading tip, so they grow to
                // the right without moving the tip.
                canvas.drawText(loadingDots, centerX + textWidth / 2.0f, textStartY + textHeight + noHistoryTextGap + noHistoryIconHeight, textPaint);
            }
            // draw no weight icon
            int leftOffset = noHistoryIconWidth / 2;
            tempRect.setEmpty();
            tempRect.left = (int) (centerX - leftOffset);
            tempRect.top = (int) (textStartY);
            tempRect.right = tempRect.left + noHistoryIconWidth;
            tempRect.bottom = tempRect.top + noHistoryIconHeight;
            canvas.drawBitmap(noHistoryBitmap, null, tempRect, bitmapPaint);

            // draw the defalt stroke
            canvas.drawCircle(centerX, centerY, noHistoryIconWidth, strokePaint);
        } else {
            // 绘制数字
            super.onDraw(canvas);
            // The label follows the digits' scale. When the number has no dot, decimalString is
            // drawn at currentX instead of the unit; otherwise the unit is centered half a
            // small-digit width left of currentX.
            if (showUnit && StringUtil.hasValue(unit)) {
                textPaint.setTextSize(unitTextSize * getImageNumScale());
                textPaint.setAlpha(255);
                applyTint(textPaint);
                float textWidth = measureTextWidth(unit, textPaint);
                float textHeight = measureTextHeight(textPaint, unit);
                if (StringUtil.hasValue(getNumString()) && !getNumString().contains(".")) {
                    canvas.drawText(decimalString, currentX, getStartTop() + textHeight, textPaint);
                } else {
                    canvas.drawText(unit, currentX - getImageNumSmallBitmapWidth() * getImageNumScale() / 2.0f - textWidth / 2.0f, getStartTop() + textHeight, textPaint);
                }
            }

            // Size is reset to the unscaled unit size every frame, because the unit branch above
            // may have left the paint scaled.
            if (showBottomText && StringUtil.hasValue(bottomText)) {
                textPaint.setTextSize(unitTextSize);
                float textWidth = measureTextWidth(bottomText, textPaint);
                float textHeight = measureTextHeight(textPaint, bottomText);
                // The alpha comes from bmiScoreTextColorAlpha, which the fade animators drive, and
                // the tint is applied after it.
                textPaint.setAlpha((int) (bmiScoreTextColorAlpha * 255));
                applyTint(textPaint);
                // Example: centerY 300, extra text height 75, digit height 225 and text height 60
                // with rate 0.5 give 300 + 150 + 30 = 480, truncated to int.
                float yValue = (int) (getCenterY() + (getExtraTextHeight() + getImageNumBitmapHeight()) / 2.0f + textHeight * bmiScoreTextTranslationRate);
                canvas.drawText(bottomText, getCenterX() - textWidth / 2.0f, yValue, textPaint);
                // The score line needs weight mode off, showScoreText on and a non-empty
                // scoreText; it uses its own alpha but the same size and tint as the bottom line.
                if (!inWeightMode && showScoreText && StringUtil.hasValue(scoreText)) {
                    textPaint.setAlpha((int) (scoreTextAlpha * 255));
                    float scoreWidth = measureTextWidth(scoreText, textPaint);
                    float scoreHeight = measureTextHeight(textPaint, scoreText);
                    // The score baseline sits bmiScoreGap plus its own height below the bottom
                    // line's baseline, so it moves with the bottom text's translation.
                    float yValueScore = yValue + bmiScoreGap + scoreHeight;
                    canvas.drawText(scoreText, getCenterX() - scoreWidth / 2.0f, yValueScore, textPaint);
                }
            }

        }
    }

    // interval空间
    public final int bmiScoreGap = DensityUtil.dpToPx(10);

    @Override
    public void postInvalidate() {
        // Each redraw request re-reads the unit name, so a changed unit setting appears on the
        // next animated frame or setter call.
        unit = WeightUnitHelper.getWeightUnitName(getContext());
        super.postInvalidate();
    }

    public void setBmiScoreString(String bmiScore) {
        this.bmiScoreString = bmiScore;
    }

    /**
     * Each of these animated setters requests a redraw, which is how the animators' values reach
     * onDraw.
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

    public void setWeightProgressImageNumAnimationListener(WeightProgressListener listener) {
        animationListener = listener;
    }

    /**
     * Callbacks from the animations: onWeightingStart when the bounce of startWeighting or
     * animateWeightChange starts, onResultShown when the delayed bottom text reveal starts, and
     * onScoreStart when animateToScore's translation starts.
     */
    public static interface WeightProgressListener {

        public void onWeightingEnd();

        public void onWeightingStart();

        public void onReset();

        public void onResultShown();

        public void onScoreStart();
    }

    /** Told by the number animators when parts of the weight animation start or show. */
    public interface WeightProgressAnimationListener {
        void onBottomTextShow();

        void onWeightAnimStart();

        void onNumberAnimationStart();
    }
}
