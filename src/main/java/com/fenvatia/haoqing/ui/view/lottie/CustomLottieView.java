/*
 * A Lottie view that remembers the enum entry last applied through setCustomAnimation, so callers
 * can read that entry's declared size as the animation width instead of measuring the composition.
 */
package com.fenvatia.haoqing.ui.view.lottie;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

/**
 * 带资源尺寸参数获取的 Lottie 视图
 */
public class CustomLottieView extends LottieAnimationView {


  public CustomLottieView(Context context) {
    super(context);
  }

  public CustomLottieView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }



  public LottieAnimSourceFactory.LottieAnim currentAnim;

  /**
   * 设置动画资源
   */
  public void setCustomAnimation(@NonNull LottieAnimSourceFactory.LottieAnim lottieAnim) {
    setAnimation(lottieAnim.getPath());
    // Recorded after setAnimation so that getAnimWidth reports the size of the source now on the
    // view.
    currentAnim = lottieAnim;
  }

  public int getAnimWidth() {
    // Returns 0 until setCustomAnimation has run; showScaled treats 0 as a reason to leave the
    // layout unchanged.
    if (currentAnim != null) {
      return currentAnim.getSize();
    }
    return 0;
  }
}
