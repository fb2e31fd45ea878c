/*
 * Supplies a time interpolator that rises smoothly from 0 to 1 and then eases back to 0, for one
 * up-and-down animation.
 */
package app.course;

import android.animation.TimeInterpolator;

public class SineBounceInterpolator implements TimeInterpolator {

    // 前三分之一沿正弦曲线从 0 升到 1，之后沿平方正弦曲线回落到 0
    @Override
    public float getInterpolation(float input) {
        float normal = input * 6.0F;
        if (normal >= 0 && normal < (1 - 0.6666666F) * 6) {
            float period = 6 * 0.33333334F;
            return (float) (Math.sin(3.1416F / period * (normal - period / 2.0F)) * 0.5 + 0.5);
        } else if (normal >= (1 - 0.6666666F) * 6 && normal < 6) {
            return (float) Math.pow(Math.sin(3.1416F / (0.6666666F * 6) * (normal - 2.6666667F * 6 / 2.0F)) * 0.5 + 0.5, 2.0);
        }
        // Inputs below 0, or at and above 1, fall through to 0.
        return  0;
    }
}
