/*
 * Eases animation progress along half a cosine wave, mapping 0 to 0, 0.5 to 0.5 and 1 to 1.
 */
package com.fenvatia.haoqing.ui.view.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

public class WeighingInterpolator implements Interpolator {
    public WeighingInterpolator() {
    }

    public WeighingInterpolator(Context context, AttributeSet attrs) {
    }

    // 余弦缓动：两端慢、中间快
    @Override
    public float getInterpolation(float input) {
        return (float) (Math.cos((input + 1) * Math.PI) / 2.0f) + 0.5f;
    }
}
