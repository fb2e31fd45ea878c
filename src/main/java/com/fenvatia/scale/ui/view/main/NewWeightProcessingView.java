/*
 * Draws four centered image rings for the weighing screen and runs their enter, looping and exit
 * animations. startAnimation fades in the two smaller rings, scales in the two larger ones and,
 * after 1000 ms, starts a loop that turns the third ring back and forth through the handler from
 * ActivityStack. playExitAnimation shrinks and fades the rings, removes the loop's pending
 * runnables and, when the third ring's animation ends, hides every ring and reports to the
 * callback.
 */
package com.fenvatia.scale.ui.view.main;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.ResultCallback;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public class NewWeightProcessingView extends FrameLayout {

    private ImageDraweeView ringOne;
    private ImageDraweeView ringTwo;
    private ImageDraweeView ringThree;
    private ImageDraweeView ringFour;
    /**
     * Endless spin on ringTwo, kept so it can be cancelled before a new one starts and in
     * hideRings.
     */
    private ObjectAnimator ringTwoRotation;

    public NewWeightProcessingView(Context context) {
        super(context);
        initViews();
    }

    public NewWeightProcessingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NewWeightProcessingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void addCenteredView(int width, int height, View view) {
        LayoutParams layoutParams = new LayoutParams(width, height);
        layoutParams.gravity = Gravity.CENTER;
        this.addView(view, layoutParams);
    }

    public void initViews() {
        ringOne = new ImageDraweeView(getContext());
        ringTwo = new ImageDraweeView(getContext());
        ringThree = new ImageDraweeView(getContext());
        ringFour = new ImageDraweeView(getContext());

        ringOne.setImageResId(R.drawable.weighing_animation_bg_1);
        ringTwo.setImageResId(R.drawable.weighing_animation_bg_2);
        ringThree.setImageResId(R.drawable.weighing_animation_bg_3);
        ringFour.setImageResId(R.drawable.weighing_animation_bg_4);

        // Sizes grow from 211 to 398 dp, and since a FrameLayout draws later children on top, each
        // larger ring is drawn over the smaller ones.
        addCenteredView(DensityUtil2.dpToPx(211f), DensityUtil2.dpToPx(211f), ringOne);
        addCenteredView(DensityUtil2.dpToPx(253f), DensityUtil2.dpToPx(253f), ringTwo);
        addCenteredView(DensityUtil2.dpToPx(320f), DensityUtil2.dpToPx(320f), ringThree);
        addCenteredView(DensityUtil2.dpToPx(398f), DensityUtil2.dpToPx(398f), ringFour);

        hideRings();
    }

    public void hideRings() {
        if (ringTwoRotation != null) {
            ringTwoRotation.cancel();
            ringTwoRotation = null;
        }
        ringOne.setVisibility(GONE);
        ringTwo.setVisibility(GONE);
        ringThree.setVisibility(GONE);
        ringFour.setVisibility(GONE);
    }

    private void fadeInRingOne() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(ringOne, "alpha", 0f, 1f);
        animator.setDuration(300);
        animator.setStartDelay(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        // Alpha is set to 0 before showing the ring so it stays invisible through the 500 ms
        // delay, then fades to 1 over 300 ms.
        ringOne.setAlpha(0f);
        ringOne.setVisibility(VISIBLE);
    }

    private void fadeInRingTwo() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(ringTwo, "alpha", 0f, 1f);
        animator.setStartDelay(500);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        ringTwo.setAlpha(0f);
        ringTwo.setVisibility(VISIBLE);

        //无限旋转动画
        if (ringTwoRotation != null) {
            ringTwoRotation.cancel();
        }
        ObjectAnimator rotate = ObjectAnimator.ofFloat(ringTwo, "rotation", 0f, 360f);
        ringTwoRotation = rotate;
        rotate.setDuration(12000);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(ObjectAnimator.INFINITE);
        rotate.start();

    }

    private void scaleInRingThree() {
        // 放大x轴
        ObjectAnimator scaleXAnimation = ObjectAnimator.ofFloat(ringThree, "scaleX", 0.52f, 1.0f);
        scaleXAnimation.setDuration(600);
        scaleXAnimation.setStartDelay(200);
        scaleXAnimation.setInterpolator(new WeighingInterpolator());
        scaleXAnimation.start();
        // 放大y轴
        ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(ringThree, "scaleY", 0.52f, 1.0f);
        scaleYAnimation.setDuration(600);
        scaleYAnimation.setStartDelay(200);
        scaleYAnimation.setInterpolator(new WeighingInterpolator());
        scaleYAnimation.start();

        // Scale 0 hides the ring during the 200 ms delay; the animation then starts at 0.52 and
        // grows to full size in 600 ms.
        ringThree.setScaleY(0f);
        ringThree.setScaleX(0f);
        ringThree.setVisibility(VISIBLE);
    }

    private void scaleInRingFour() {
        // 放大x轴
        ObjectAnimator scaleXAnimation = ObjectAnimator.ofFloat(ringFour, "scaleX", 0.31f, 1.0f);
        scaleXAnimation.setDuration(500);
        scaleXAnimation.setStartDelay(40);
        scaleXAnimation.setInterpolator(new WeighingInterpolator());
        scaleXAnimation.start();
        // 放大y轴
        ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(ringFour, "scaleY", 0.31f, 1.0f);
        scaleYAnimation.setDuration(500);
        scaleYAnimation.setStartDelay(40);
        scaleYAnimation.setInterpolator(new WeighingInterpolator());
        scaleYAnimation.start();

        // Same pattern as ringThree, with a 40 ms delay, a start of 0.31 and a 500 ms growth.
        ringFour.setScaleY(0f);
        ringFour.setScaleX(0f);
        ringFour.setVisibility(VISIBLE);
    }

    //启动逆时针旋转动画
    private void nudgeRotation() {
        // Starts from the current angle, so the turns build on each other instead of resetting.
        ObjectAnimator nudgeRotationAnimator = ObjectAnimator.ofFloat(ringThree, "rotation",
                ringThree.getRotation(), ringThree.getRotation() - 20f);
        nudgeRotationAnimator.setInterpolator(new WeighingInterpolator());
        nudgeRotationAnimator.setDuration(200);
        nudgeRotationAnimator.start();
        // With the 200 ms nudge and the 1600 ms wait below, one loop lasts 1800 ms and turns
        // ringThree by -20 + 110 = 90 degrees; from 0 it goes to -20, 90, 70, 180.
        ActivityStack.getInstance().getHandler().postDelayed(rotateRunnable, 200);
    }

    //启动顺时针旋转动画
    private Runnable rotateRunnable = new Runnable() {
        @Override
        public void run() {
            ObjectAnimator rotateByAnimator = ObjectAnimator.ofFloat(ringThree, "rotation",
                    ringThree.getRotation(), ringThree.getRotation() + 110f);
            rotateByAnimator.setInterpolator(new WeighingInterpolator());
            rotateByAnimator.setDuration(1000);
            rotateByAnimator.start();
            ActivityStack.getInstance().getHandler().postDelayed(shrinkRunnable, 1600);
        }
    };

    //再次启动逆时针旋转，循环播放
    private Runnable shrinkRunnable = () -> {
        nudgeRotation();
    };

    //出现动画
    public void startAnimation() {
        fadeInRingOne();
        fadeInRingTwo();
        scaleInRingThree();
        scaleInRingFour();
        // The loop begins after ringThree's scale-in (200 + 600 = 800 ms) has ended.
        ActivityStack.getInstance().getHandler().postDelayed(shrinkRunnable, 1000);
    }

    //退出动画
    public void playExitAnimation(ResultCallback callback) {
        //取消测量动画
        ringThree.clearAnimation();
        //创建动画
        int duration = 200;
        // One AlphaAnimation instance fades both small rings together over 200 ms.
        AlphaAnimation anim = new AlphaAnimation(1, 0);
        anim.setDuration(duration);
        ringOne.startAnimation(anim);
        ringTwo.startAnimation(anim);
        //创建动画集合
        //放大缩小
        ScaleAnimation scaleAnim = new ScaleAnimation(1, 0.6f, 1, 0.6f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The scale pivots at the ring's center (0.5 of its own size) and ends at 60%; ringThree
        // below ends at 70%.
        scaleAnim.setDuration(duration);
        //透明
        AlphaAnimation alphaAnim = new AlphaAnimation(1, 0);
        alphaAnim.setDuration(duration);
        //组合动画
        AnimationSet set1 = new AnimationSet(false);
        // AnimationSet(false) lets each child keep its own interpolator; scale and fade run
        // together for 200 ms.
        set1.setDuration(duration);
        set1.addAnimation(scaleAnim);
        set1.addAnimation(alphaAnim);
        ringFour.startAnimation(set1);

        //放大缩小
        ScaleAnimation scaleAnim2 = new ScaleAnimation(1, 0.7f, 1, 0.7f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim2.setDuration(duration);
        //透明
        AlphaAnimation alphaAnim2 = new AlphaAnimation(1, 0);
        alphaAnim2.setDuration(duration);
        //组合动画
        AnimationSet set2 = new AnimationSet(false);
        set2.setDuration(duration);
        set2.addAnimation(scaleAnim2);
        set2.addAnimation(alphaAnim2);
        ringThree.startAnimation(set2);

        // Only ringThree's set has a listener; all exit animations last 200 ms, so its end marks
        // the end of the exit.
        set2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // View animations do not keep their end state by default, so the rings would snap
                // back to full size and opacity; hiding them here prevents that and stops
                // ringTwo's spin.
                hideRings();
                if (callback != null) {
                    callback.onResult(null);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Either runnable may be waiting in the handler, so both are removed to end the rotation
        // loop.
        ActivityStack.getInstance().getHandler().removeCallbacks(rotateRunnable);
        ActivityStack.getInstance().getHandler().removeCallbacks(shrinkRunnable);
    }

}
