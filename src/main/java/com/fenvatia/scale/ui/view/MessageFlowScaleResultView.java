/*
 * Draws a weighing result as a large centred number with a unit to its right, a BMI description
 * line below it and an optional bottom line, all from one shared white Paint. The setters store
 * each text and cache its size at the unscaled text size; onDraw uses the number's cached size for
 * layout and re-measures what it draws. playEntranceAnimation hides every part and then runs an
 * AnimatorSet. Its update listeners write the number text, scale and alpha fields and request
 * redraws, while its start and end listeners turn the parts' show flags back on in turn.
 */
package com.fenvatia.scale.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.fenvatia.scale.R;
import unnamed.TextMeasureUtil;
import com.fenvatia.utils.common.DensityUtil;
import com.fenvatia.utils.common.NumberUtils;

/**
 * 秤测量完成后的分数展示自定义控件
 */
public class MessageFlowScaleResultView extends AbstractBaseCustomView {
    /**
     * Sizes are converted to pixels once, when the view is built: text sizes from sp, so they
     * follow the system font scale, and spacings from dp.
     */
    private final int bigTextSize = DensityUtil.sp2px(getContext(), 66);
    private final int smallTextSize = DensityUtil.sp2px(getContext(), 20); // BMI和底部文案大小
    private final int suffixTextSize = DensityUtil.sp2px(getContext(), 16); // 单位大小
    private final int bigTextGap = DensityUtil.dp2px(getContext(), 10); // 大字体与BMI文案之间的间隔
    private final int bottomGap = DensityUtil.dp2px(getContext(), 8);// 底部文案之间的间隔小些
    private final int suffixMargin = DensityUtil.dp2px(getContext(), 5); // 单位的左间隔
    private final int topPadding = DensityUtil.dp2px(getContext(), 10);    // view顶部的padding，防止view与上方控件挨得太近
    private final int mediumSpacing = DensityUtil.dp2px(getContext(), 20);
    private final int largeSpacing = DensityUtil.dp2px(getContext(), 32);
    private final int smallSpacing = DensityUtil.dp2px(getContext(), 10);

    private Paint paint;
    /**
     * These texts are drawn until the setters replace them; the cached sizes below stay 0 until
     * the matching setter runs.
     */
    private String topBigText = "135.9";
    private String bmiDes = "正常|BMI 26";
    private String bottomText = "135 斤";
    private String suffix = "分";
    /**
     * hasBottomText hides only the bottom line, while isShowMidAndBottomText hides both the BMI
     * line and the bottom line; the animation never changes either flag.
     */
    private boolean hasBottomText = true;
    private boolean isShowMidAndBottomText = true;

    /**
     * topTextWidth and topTextHeight come from setTopBigText at the unscaled size, so the unit and
     * the lines below follow that call and not the scaled size drawn in each frame.
     */
    private float topTextWidth;
    private float topTextHeight;
    private float bmiTextWidth;
    private float bmiTextHeight;
    private float suffixWidth;
    private float suffixHeight;
    private float bottomTextHeight;
    private float bottomTextWidth;

    /**
     * playEntranceAnimation clears all four flags and its listeners set them again. onDraw still
     * computes positions for hidden parts, so a hidden BMI line still places the bottom line.
     */
    private boolean showSuffix = true;
    private boolean showBottomText = true;
    private boolean showBmiText = true;
    private boolean showTopText = true;

    /**
     * The animators write these multipliers; at 1 every part sits at full size, in its resting
     * position and fully opaque.
     */
    private float topTextScale = 1f;
    private float bmiScale = 1f;
    private float bottomScale = 1f;
    private float bmiAlpha = 1f;    // BMI文案透明度
    private float bottomAlpha = 1f; // 底部文案透明度

    private ValueAnimator topTextAnimator;
    private ValueAnimator topScaleAnimator;
    private ValueAnimator bmiScaleAnimator;
    private ValueAnimator bottomScaleAnimator;

    private ValueAnimator bmiAlphaAnimator;
    private ValueAnimator bottomAlphaAnimator;
    private AnimatorSet animatorSet;


    public MessageFlowScaleResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initPaint() {
        // This one paint serves every draw and measure in the class, so each step below sets its
        // own text size, alpha and shadow first.
        paint = getBasePaint();
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float cx = getWidth() / 2.0f;// 绘制中心点

        // 绘制顶部的大数字
        paint.setTextSize(bigTextSize * topTextScale);
        // The scaled number is centred inside the box of the unscaled one. Example: topTextHeight
        // 60 at scale 0.5 gives a height of 30 and a baseline at topPadding + 15 + 30, so the
        // text's middle stays at topPadding + 30, as at full size.
        float topBigTextHeight = getTextHeight(paint, topBigText);
        float topBigTextWidth = TextMeasureUtil.measureTextWidth(topBigText, paint);
        if (showTopText) {
            paint.setAlpha(255);
            paint.setShadowLayer(3, 0, 13, getResColor(R.color.text_shadow));
            canvas.drawText(topBigText, cx - topBigTextWidth / 2, topPadding + (topTextHeight - topBigTextHeight) / 2 + topBigTextHeight, paint);
        }

        paint.setTextSize(suffixTextSize);
        // A zero radius removes the number's shadow, so the unit and the lines below draw without
        // it.
        paint.setShadowLayer(0, 0, 5, Color.GRAY);
        if (showSuffix) {
            // The unit starts suffixMargin to the right of the unscaled number's right edge, and
            // its top lines up with topPadding; because it uses the unscaled width, it is shown
            // only once the scale animation has ended.
            float suffixTextWidth = topTextWidth / 2 + cx + suffixMargin;
            float suffixTextHeight = topPadding + getTextHeight(paint, suffix);
            canvas.drawText(suffix, suffixTextWidth, suffixTextHeight, paint);
        }

        paint.setTextSize(smallTextSize);

        float suffixWidth = TextMeasureUtil.measureTextWidth(suffix, paint);

        if (isShowMidAndBottomText) {
            float desTextHeight = getTextHeight(paint, bmiDes);
            float desTextWidth = TextMeasureUtil.measureTextWidth(bmiDes, paint);
            // Scaling the whole baseline moves the line down in proportion: a sum of 100 px at
            // scale 1.2 draws at 120 px, and the animator brings it back to 100 px.
            float bmiTop = (topPadding + topTextHeight + desTextHeight + bigTextGap) * bmiScale;
            if (showBmiText) {
                // The 0–1 fraction becomes the paint's 0–255 alpha; for example, 0.5 gives 127.
                paint.setAlpha((int) (bmiAlpha * 255));
                canvas.drawText(bmiDes, cx - desTextWidth / 2, bmiTop, paint);
            }

            if (hasBottomText) {
                paint.setTextSize(smallTextSize);
                // The bottom baseline is built on bmiTop, so it moves with the BMI line and then
                // again by its own bottomScale.
                float bottomTop = (bmiTop + getTextHeight(paint, bottomText) + (bottomGap)) * bottomScale;
                if (showBottomText) {
                    paint.setAlpha((int) (bottomAlpha * 255));
                    canvas.drawText(bottomText, cx - TextMeasureUtil.measureTextWidth(bottomText, paint) / 2, bottomTop, paint);
                }
            }
        }
    }

    /**
     * 设置大数字下方的BMI和描述文字
     */
    public void setBmiDes(String bmiDes) {
        this.bmiDes = bmiDes;
        paint.setTextSize(smallTextSize);
        this.bmiTextHeight = getTextHeight(paint, this.bmiDes);
        this.bmiTextWidth = TextMeasureUtil.measureTextWidth(this.bmiDes, paint);
    }

    /**
     * 设置底部的第三梯队内容
     */
    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
        paint.setTextSize(smallTextSize);
        this.bottomTextWidth = TextMeasureUtil.measureTextWidth(bottomText, paint);
        this.bottomTextHeight = getTextHeight(paint, bottomText);
    }

    /**
     * 设置是否有底部的文字
     */
    public void setHasBottomText(boolean hasBottomText) {
        this.hasBottomText = hasBottomText;
    }

    /**
     * 设置是否显示中间BMI文案和底部文案
     */
    public void setIsShowMidAndBottomText(boolean isShowMidAndBottomText) {
        this.isShowMidAndBottomText = isShowMidAndBottomText;
    }


    /**
     * 设置大标题单位
     */
    public void setSuffix(String suffix) {
        this.suffix = suffix;
        // This measures with whatever text size the shared paint holds at the time of the call.
        this.suffixHeight = getTextHeight(paint, this.suffix);
        this.suffixWidth = TextMeasureUtil.measureTextWidth(suffix, paint);
    }

    /**
     * 设置主标题文案
     */
    public void setTopBigText(String topBigText) {
        this.topBigText = topBigText;
        // bigTextSize is the reference size onDraw uses to centre the scaled number and to place
        // the unit and the lines below it.
        paint.setTextSize(bigTextSize);
        paint.setShadowLayer(5, 0, 5, Color.GRAY);
        this.topTextWidth = TextMeasureUtil.measureTextWidth(this.topBigText, paint);
        this.topTextHeight = getTextHeight(paint, topBigText);
    }

    /**
     * Listeners are removed before end(), so ending an old animator cannot fire the listeners that
     * would turn the show flags back on after they are cleared.
     */
    private void cancelAnimators() {
        if (null != topTextAnimator) {
            topTextAnimator.removeAllListeners();
            topTextAnimator.end();
        }
        if (null != topScaleAnimator) {
            topScaleAnimator.removeAllListeners();
            topScaleAnimator.end();
        }
        if (null != bmiScaleAnimator) {
            bmiScaleAnimator.removeAllListeners();
            bmiScaleAnimator.end();
        }
        if (null != bottomScaleAnimator) {
            bottomScaleAnimator.removeAllListeners();
            bottomScaleAnimator.end();
        }
        if (null != bmiAlphaAnimator) {
            bmiAlphaAnimator.removeAllListeners();
            bmiAlphaAnimator.end();
        }
        if (null != bottomAlphaAnimator) {
            bottomAlphaAnimator.removeAllListeners();
            bottomAlphaAnimator.end();
        }
    }

    /**
     * 播放数值变化的入场动画
     */
    public void playEntranceAnimation(final int targetInt, final float targetFloat, final boolean useIntValue){
        // The old set is cancelled and its animators ended before new ones replace them, so a
        // repeated call restarts the whole sequence.
        if (null != animatorSet) {
            animatorSet.cancel();
        }
        cancelAnimators();
        showSuffix = false;
        showBottomText = false;
        showBmiText = false;
        showTopText = false;

        if (useIntValue) {
            // The number counts up from 1 to the target over 1000 ms; for example, targetInt 86
            // shows 1, 2, … 86.
            topTextAnimator = ValueAnimator.ofInt(1, targetInt);
        }else{
            topTextAnimator = ValueAnimator.ofFloat(1f, targetFloat);
        }
        topTextAnimator.setDuration(1000);
        final int cx = getWidth() / 2;// 绘制中心点
        final int cy = getWidth() / 2;// 绘制中心点
        final int deltaY = DensityUtil.dp2px(getContext(), 1);

        topTextAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (useIntValue) {
                    topBigText = String.valueOf(animation.getAnimatedValue());
                }else{
                    topBigText = NumberUtils.formatFloat((float)animation.getAnimatedValue(), 1);
                }
                // This invalidate also repaints the scale changes, because topScaleAnimator runs
                // alongside during the first 500 ms and posts no invalidate of its own.
                postInvalidate();
            }
        });
        topTextAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The number stays hidden through the set's 500 ms start delay and appears when
                // the counting starts.
                showTopText = true;
            }
        });

        // 数值变化时，有一个放缩
        topScaleAnimator = ValueAnimator.ofFloat(0.5f, 1.4f, 1f);
        // Over 500 ms the number grows from half size to 140% and settles back to full size.
        topScaleAnimator.setDuration(500);
        topScaleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        topScaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                topTextScale = (float)animation.getAnimatedValue();
            }
        });
        topScaleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The unit appears only once the scale has returned to 1, where its position based
                // on the cached width fits the number.
                showSuffix = true;
                postInvalidate();
            }
        });
        
        // BMI文案的位移动画
        bmiScaleAnimator = ValueAnimator.ofFloat(1.2f, 1.0f);
        bmiScaleAnimator.setDuration(500);
        bmiScaleAnimator.setInterpolator(new DecelerateInterpolator());
        bmiScaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                bmiScale = (float)animation.getAnimatedValue();
                postInvalidate();
            }
        });
        bmiScaleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The BMI alpha animator has no listener of its own, so this flag gates the BMI
                // line for both animations.
                showBmiText = true;
            }
        });

        // 底部文案的位移动画
        bottomScaleAnimator = ValueAnimator.ofFloat(1.2f, 1.0f);
        bottomScaleAnimator.setDuration(500);
        // The bottom line's own 200 ms delay starts its slide later than the BMI line's, although
        // the same step of the set releases both.
        bottomScaleAnimator.setStartDelay(200);
        bottomScaleAnimator.setInterpolator(new DecelerateInterpolator());
        bottomScaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                bottomScale = (float)animation.getAnimatedValue();
                postInvalidate();
            }
        });
        bottomScaleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                showBottomText = true;
            }
        });

        // 底部文案的透明度动画
        bottomAlphaAnimator = ValueAnimator.ofFloat(0f, 1f);
        bottomAlphaAnimator.setDuration(500);
        bottomAlphaAnimator.setInterpolator(new DecelerateInterpolator());
        bottomAlphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                bottomAlpha = (float)animation.getAnimatedValue();
                postInvalidate();
            }
        });


        // BMI文案的透明度动画
        bmiAlphaAnimator = ValueAnimator.ofFloat(0f, 1f);
        bmiAlphaAnimator.setDuration(500);
        bmiAlphaAnimator.setInterpolator(new DecelerateInterpolator());
        bmiAlphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                bmiAlpha = (float)animation.getAnimatedValue();
                postInvalidate();
            }
        });


        animatorSet = new AnimatorSet();
        // After a 500 ms delay the count and the pop start together; when the pop ends, the BMI
        // scale and alpha and the bottom scale start, and the bottom alpha starts with the bottom
        // scale.
        animatorSet.setStartDelay(500);
        animatorSet.play(topTextAnimator).with(topScaleAnimator);
        animatorSet.play(bmiScaleAnimator).after(topScaleAnimator);
        animatorSet.play(bmiScaleAnimator).with(bottomScaleAnimator);
        animatorSet.play(bmiScaleAnimator).with(bmiAlphaAnimator);
        animatorSet.play(bottomScaleAnimator).with(bottomAlphaAnimator);
        animatorSet.start();
    }

    @Override
    public void onViewDetached() {

    }
}
