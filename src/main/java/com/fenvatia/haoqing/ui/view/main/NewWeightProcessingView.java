/*
 * Builds four centred ring images and animates them while a weight is being read. start fades in
 * the two inner rings and spins the second one without end. It also grows the outer two from a
 * reduced scale and, after one second, begins a swing loop on the third ring, driven by two
 * handler callbacks that post each other. fadeOut shrinks and fades every ring and stops that
 * loop. When the third ring's fade ends, it calls hideAll, which cancels the spin and hides all
 * four rings, the state they start in after construction.
 */
package com.fenvatia.haoqing.ui.view.main;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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

import com.fenvatia.haoqing.ui.ActivityStack;

import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import display.DensityUtil;

public class NewWeightProcessingView extends FrameLayout {
    public ImageDraweeView bgRing1;
    public ImageDraweeView bgRing2;
    public ImageDraweeView bgRing3;
    public ImageDraweeView bgRing4;
    /**
     * Kept so the endless spin can be cancelled by hideAll or replaced by a later start.
     */
    public ObjectAnimator ring2Rotation;

    public NewWeightProcessingView(Context context) {
        super(context);
        initViews();
    }

    public NewWeightProcessingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NewWeightProcessingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public final void addRing(int width, int height, View weighingRing) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.gravity = Gravity.CENTER;
        addView(weighingRing, params);
    }


    public void initViews() {

        bgRing1 = new ImageDraweeView(getContext());
        bgRing2 = new ImageDraweeView(getContext());
        bgRing3 = new ImageDraweeView(getContext());
        bgRing4 = new ImageDraweeView(getContext());


        bgRing1.setImageResourceId(R.drawable.weighing_animation_bg_1);
        bgRing2.setImageResourceId(R.drawable.weighing_animation_bg_2);
        bgRing3.setImageResourceId(R.drawable.weighing_animation_bg_3);
        bgRing4.setImageResourceId(R.drawable.weighing_animation_bg_4);

        // Diameters run 211, 253, 320 and 398 dp, added in that order, so the largest ring is last
        // in drawing order.
        addRing(DensityUtil.dpToPx(211f), DensityUtil.dpToPx(211f), bgRing1);
        addRing(DensityUtil.dpToPx(253f), DensityUtil.dpToPx(253f), bgRing2);
        addRing(DensityUtil.dpToPx(320f), DensityUtil.dpToPx(320f), bgRing3);
        addRing(DensityUtil.dpToPx(398f), DensityUtil.dpToPx(398f), bgRing4);

        hideAll();
    }

    public void hideAll() {
        // The spin repeats without end, so it is cancelled and dropped here rather than left
        // running on a hidden view.
        if (ring2Rotation != null) {
            ring2Rotation.cancel();
            ring2Rotation = null;
        }
        // Only visibility changes here. Alpha, scale and rotation stay as the last animation left
        // them until start sets alpha and scale again.
        bgRing1.setVisibility(GONE);
        bgRing2.setVisibility(GONE);
        bgRing3.setVisibility(GONE);
        bgRing4.setVisibility(GONE);
    }

    public void fadeOut() {
        // Removes any view Animation still attached to the third ring, such as the set from an
        // earlier fadeOut, before a new one starts.
        bgRing3.clearAnimation();

        Animation alpha = new AlphaAnimation(1, 0);
        alpha.setDuration(200);
        bgRing1.startAnimation(alpha);
        bgRing2.startAnimation(alpha);

        // Shrinks each ring toward its own centre (pivot 0.5, 0.5 relative to itself): to 60% for
        // the outer ring and 70% for the third.
        Animation scale = new ScaleAnimation(1f, 0.6f, 1f, 0.6f, ScaleAnimation.RELATIVE_TO_SELF, .5f, ScaleAnimation.RELATIVE_TO_SELF, .5f);
        scale.setDuration(200);

        Animation alpha2 = new AlphaAnimation(1, 0);
        alpha2.setDuration(200);

        AnimationSet roundCountDownAnimationSet = new AnimationSet(false);
        roundCountDownAnimationSet.setDuration(200);
        roundCountDownAnimationSet.addAnimation(scale);
        roundCountDownAnimationSet.addAnimation(alpha2);
        bgRing4.startAnimation(roundCountDownAnimationSet);

        Animation scale2 = new ScaleAnimation(1f, .7f, 1f, .7f, ScaleAnimation.RELATIVE_TO_SELF, .5f, ScaleAnimation.RELATIVE_TO_SELF, .5f);
        scale2.setDuration(200);

        Animation alpha3 = new AlphaAnimation(1, 0);
        alpha3.setDuration(200);

        AnimationSet animationSet2 = new AnimationSet(false);
        animationSet2.setDuration(200);
        animationSet2.addAnimation(scale2);
        animationSet2.addAnimation(alpha3);
        bgRing3.startAnimation(animationSet2);


        // Only the third ring's set has a listener. Its end runs hideAll, so all rings go GONE and
        // the spin stops once the 200 ms fades finish.
        animationSet2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hideAll();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        // 停止摆动循环
        ActivityStack.getInstance().getHandler().removeCallbacks(rotateRunnable);
        // The swing loop alternates between these two callbacks, so both must be removed to stop
        // it, whichever one is pending.
        ActivityStack.getInstance().getHandler().removeCallbacks(rotateTask);
    }

    public void start() {
        animateRing1();
        animateRing2();
        animateRing3();
        animateRing4();

        // The swing starts after one second, by which time the third ring has finished its 200 ms
        // delay and 600 ms growth.
        ActivityStack.getInstance().getHandler().postDelayed(rotateTask, 1000);
    }

    public final void animateRing1() {
        ObjectAnimator ringAnim1Alpha = ObjectAnimator.ofFloat(bgRing1, "alpha", 0f, 1f);
        ringAnim1Alpha.setDuration(300);
        ringAnim1Alpha.setStartDelay(500);
        ringAnim1Alpha.setInterpolator(new LinearInterpolator());
        ringAnim1Alpha.start();

        // Alpha is set to 0 before the ring is shown, so it stays invisible through the 500 ms
        // delay and then fades in linearly over 300 ms.
        bgRing1.setAlpha(0f);
        bgRing1.setVisibility(VISIBLE);
    }

    public final void animateRing2() {
        ObjectAnimator ringAnim2Alpha = ObjectAnimator.ofFloat(bgRing2, "alpha", 0f, 1);
        ringAnim2Alpha.setStartDelay(500);
        ringAnim2Alpha.setDuration(300);
        ringAnim2Alpha.setInterpolator(new LinearInterpolator());
        ringAnim2Alpha.start();

        bgRing2.setAlpha(0f);
        bgRing2.setVisibility(VISIBLE);

        // A previous spin is cancelled so repeated calls never leave two animators turning the
        // same view.
        if (ring2Rotation != null) {
            ring2Rotation.cancel();
        }
        ObjectAnimator rotation = ObjectAnimator.ofFloat(bgRing2, "rotation", 0, 360);
        ring2Rotation = rotation;
        rotation.setDuration(12000);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setRepeatCount(ValueAnimator.INFINITE);

        rotation.start();
    }

    public final void animateRing3() {
        // The third ring grows from 52% to full size over 600 ms after a 200 ms delay. The outer
        // ring grows from 31% over 500 ms after 40 ms, so the outer ring leads.
        ObjectAnimator ringAnim3ScaleX = ObjectAnimator.ofFloat(bgRing3, "scaleX", 0.52f, 1f);
        ringAnim3ScaleX.setDuration(600);
        ringAnim3ScaleX.setStartDelay(200);
        ringAnim3ScaleX.setInterpolator(new WeighingInterpolator());
        ringAnim3ScaleX.start();

        ObjectAnimator ringAnim3ScaleY = ObjectAnimator.ofFloat(bgRing3, "scaleY", 0.52f, 1f);
        ringAnim3ScaleY.setDuration(600);
        ringAnim3ScaleY.setStartDelay(200);
        ringAnim3ScaleY.setInterpolator(new WeighingInterpolator());
        ringAnim3ScaleY.start();

        // Scale 0 keeps the ring invisible during the delay; the animator then starts it at 52%.
        bgRing3.setScaleY(0);
        bgRing3.setScaleX(0);
        bgRing3.setVisibility(VISIBLE);
    }

    public final void animateRing4() {
        ObjectAnimator ringAnim4ScaleX = ObjectAnimator.ofFloat(bgRing4, "scaleX", 0.31f, 1f);
        ringAnim4ScaleX.setDuration(500);
        ringAnim4ScaleX.setStartDelay(40);
        ringAnim4ScaleX.setInterpolator(new WeighingInterpolator());
        ringAnim4ScaleX.start();

        ObjectAnimator ringAnim4ScaleY = ObjectAnimator.ofFloat(bgRing4, "scaleY", 0.31f, 1f);
        ringAnim4ScaleY.setDuration(500);
        ringAnim4ScaleY.setStartDelay(40);
        ringAnim4ScaleY.setInterpolator(new WeighingInterpolator());
        ringAnim4ScaleY.start();

        bgRing4.setScaleY(0);
        bgRing4.setScaleX(0);
        bgRing4.setVisibility(VISIBLE);
    }

    /**
     * One swing step turns the third ring 20 degrees back from its current angle over 200 ms.
     * After 200 ms, rotateRunnable turns it 110 degrees forward over one second and posts this
     * step again 1600 ms later. Each 1800 ms cycle gains 90 degrees: from 0 it goes to -20 and
     * then 90, and the next cycle goes to 70 and then 180.
     */
    public final void swingRing() {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(bgRing3, "rotation", bgRing3.getRotation(), bgRing3.getRotation() - 20);
        rotation.setInterpolator(new WeighingInterpolator());
        rotation.setDuration(200);
        rotation.start();

        ActivityStack.getInstance().getHandler().postDelayed(rotateRunnable, 200);
    }

    /**
     * Held in a field so the same instance is both posted and removed, since removeCallbacks
     * matches the exact Runnable.
     */
    public Runnable rotateTask = this::swingRing;

    public Runnable rotateRunnable = new Runnable() {
        @Override
        public void run() {
            ObjectAnimator rotation = ObjectAnimator.ofFloat(bgRing3, "rotation", bgRing3.getRotation(), bgRing3.getRotation() + 110);
            rotation.setInterpolator(new WeighingInterpolator());
            rotation.setDuration(1000);
            rotation.start();

            // The 1600 ms gap covers this 1000 ms turn plus a 600 ms pause before the next swing.
            ActivityStack.getInstance().getHandler().postDelayed(rotateTask, 200 + 1400);
        }
    };
}
