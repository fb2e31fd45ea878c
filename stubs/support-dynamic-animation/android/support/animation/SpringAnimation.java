// Stand-in for the support library dynamic animation (android.support.animation): hands on to
// androidx.dynamicanimation (Maven androidx.dynamicanimation:dynamicanimation).
package android.support.animation;

import androidx.dynamicanimation.animation.FloatPropertyCompat;
import androidx.dynamicanimation.animation.SpringForce;

/** A spring animation of a property of an object, run by the androidx one it wraps. */
public class SpringAnimation {
    private final androidx.dynamicanimation.animation.SpringAnimation animation;

    public <K> SpringAnimation(K object, FloatPropertyCompat<K> property, float finalPosition) {
        animation = new androidx.dynamicanimation.animation.SpringAnimation(object, property, finalPosition);
    }

    public SpringAnimation setStartValue(float startValue) {
        animation.setStartValue(startValue);
        return this;
    }

    public SpringForce getSpring() {
        return animation.getSpring();
    }

    public void start() {
        animation.start();
    }

    public void cancel() {
        animation.cancel();
    }
}
