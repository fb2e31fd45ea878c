/*
 * Lottie animation view that remembers the LottieAnim it was last given, so the source's size can
 * be read back.
 */
package com.fenvatia.scale.ui.view.lottie;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

/**
 * 扩展lottie动画可设置属性
 */
public class CustomLottieView extends LottieAnimationView {

    /**
     * Last source set through setCustomAnimation; null until then, when getAnimWidth returns 0.
     */
    LottieAnimSourceFactory.LottieAnim x;

    public CustomLottieView(Context context) {
        super(context);
    }

    public CustomLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getAnimWidth() {
        if (x != null) {
            return x.getSize();
        }
        return 0;
    }

    /**
     * 设置附带属性的lottie
     * @param animSource 资源属性
     */
    public void setCustomAnimation(@NonNull LottieAnimSourceFactory.LottieAnim animSource) {
        // The path is loaded through the normal setAnimation; animations set through other setters
        // leave x unchanged.
        super.setAnimation(animSource.getPath());
        x = animSource;
    }
}
