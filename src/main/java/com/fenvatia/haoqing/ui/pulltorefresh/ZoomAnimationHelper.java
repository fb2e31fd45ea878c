/*
 * Static animation steps for the zoom pull. They resize a view for a pull distance while keeping
 * it centred, slide and rotate a container with the pull, and animate a view back to a given size.
 * A spin and a hide animation share one static rotation animator. The views passed in need
 * existing layout params, which are written directly.
 */
package com.fenvatia.haoqing.ui.pulltorefresh;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class ZoomAnimationHelper {

  /**
   * Holds only the most recent spin, which is the one animateHide cancels.
   */
  public static ObjectAnimator rotationAnimator;

  public static void startRotation(final View view) {
    float currentRotation = view.getRotation();
    // The view turns one full revolution from its current angle every second and repeats until
    // cancelled.
    rotationAnimator = ObjectAnimator.ofFloat(view, "rotation", currentRotation, 360 + currentRotation);
    rotationAnimator.setDuration(1000);
    rotationAnimator.setInterpolator(new LinearInterpolator());
    rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);
    rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    rotationAnimator.start();
  }

  /**
   *
   * @param startHeight 正在展示的zoomView的高度
   * @param startWidth 正在展示的zoomView的宽度
   * @param pullDistance 下拉的距离
   * @param increaseWidth 放大高度的最大值
   */
  public static void resizeForPull(final View view, int startHeight, int startWidth, int pullDistance, int increaseWidth) {
    if (view == null) return;
    // Growth is pullDistance raised to 0.8 and capped at increaseWidth. With startHeight 300,
    // startWidth 600, a pull of 100 and a cap of 360, the height becomes 339 and the width 678.
    // startHeight is the divisor, so it must be non-zero.
    int newHeight = Math.min(startHeight + increaseWidth, startHeight + (int) Math.pow(pullDistance, 0.8));
    int newWidth = (int) (((float) newHeight) / startHeight * startWidth);
    view.getLayoutParams().height = newHeight;
    view.getLayoutParams().width = newWidth;
    int leftOffset = (newWidth - startWidth) / 2;

    // Shifting left by half the extra width, 39 in that example, keeps the view centred, but under
    // a RelativeLayout no shift is applied.
    leftOffset =
        (view.getParent() != null && (view.getParent() instanceof RelativeLayout)) ? 0
            : leftOffset;
    view.setTranslationX(-leftOffset);
    view.requestLayout();
  }

  public static void moveForPull(final View view, int pullDistance, int baseHeight,
      int zoomTriggerDistance) {
    if (view == null) return;
    // With a pull of 100, a trigger distance of 360 and a baseHeight of 72, this gives 63, an
    // offset of -9 and a rotation of 63 degrees.
    int deltaDistance = (int) Math.pow(pullDistance, 0.9);
    //位移不超过zoomTriggerDistance
    int offset = Math.min(zoomTriggerDistance, deltaDistance) - baseHeight;
    view.setTranslationY(offset);
    view.setRotation(deltaDistance);
    view.requestLayout();
  }

  public static void animateToSize(final View view, final int size,final int zoomViewWidth) {
    if (view == null) return;
    ValueAnimator heightAnimator =
        ValueAnimator.ofInt(view.getLayoutParams().height, size);
    heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int value = (int) valueAnimator.getAnimatedValue();
        view.getLayoutParams().height = value;
      }
    });

    ValueAnimator widthAnimator =
        ValueAnimator.ofInt(view.getLayoutParams().width, zoomViewWidth);
    widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int value = (int) valueAnimator.getAnimatedValue();
        view.getLayoutParams().width = value;
      }
    });
    // Only this animator requests layout on each frame, and that also applies the height and width
    // written by the other two.
    ValueAnimator offsetAnimator =
        ValueAnimator.ofInt((int) view.getTranslationX(), 0);
    offsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int value = (int) valueAnimator.getAnimatedValue();
        view.setTranslationX(value);
        view.requestLayout();
      }
    });

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.setInterpolator(new FastOutSlowInInterpolator());
    animatorSet.setDuration(100);
    animatorSet.play(heightAnimator).with(widthAnimator).with(offsetAnimator);
    animatorSet.start();
  }

  public static void animateHide(final View view, int zoomMargin, Animator.AnimatorListener listener) {
    // Any spin is stopped first, and then the view slides from its current offset to -zoomMargin
    // over 500 ms.
    if (rotationAnimator != null) {
      rotationAnimator.cancel();
    }

    ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(),
        -zoomMargin);
    translationAnimator.setDuration(500);
    translationAnimator.setInterpolator(new LinearInterpolator());
    translationAnimator.addListener(listener);
    translationAnimator.start();
  }
}
