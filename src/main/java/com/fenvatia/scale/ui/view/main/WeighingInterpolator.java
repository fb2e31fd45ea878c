/*
 * Cosine ease-in-out interpolator used by the weighing animations.
 */
package com.fenvatia.scale.ui.view.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

public class WeighingInterpolator implements Interpolator {

    public WeighingInterpolator() {
    }

    public WeighingInterpolator(Context context, AttributeSet attrs) {
    }

    @Override
    public float getInterpolation(float input) {
        // Starts and ends slowly: 0 gives cos(π)/2 + 0.5 = 0, 0.5 gives 0.5, 1 gives 1.
        return (float) (Math.cos((input + 1.0f) * Math.PI) / 2.0) + 0.5f;
    }
}
