/*
 * Turns the PropertyValues from AnimatorFactory into one ObjectAnimator when start() runs,
 * converting each keyframe's millisecond time into a fraction of the duration. Duration and start
 * delay must be set before start(), because start() reads them at that moment. The end listeners
 * are kept in this object and are called from the ObjectAnimator's end callback.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Animates the target's properties through their keyframes together. A keyframe's time is read
 * against the duration; after a property's last keyframe it holds that value to the end.
 */
public class ValueAnimatorSet {

    private final Object target;
    private final PropertyValues[] values;
    private final List<AnimationEndListener> listeners = new ArrayList<>();
    /**
     * This is 300 ms unless setDuration changes it. It is also the divisor toFrames uses for
     * keyframe times.
     */
    private long duration = 300;
    private long startDelay;

    ValueAnimatorSet(Object target, PropertyValues[] values) {
        this.target = target;
        this.values = values;
    }

    public ValueAnimatorSet setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    /** Listeners added after start() are still told at the end. */
    public void addListener(AnimationEndListener listener) {
        listeners.add(listener);
    }

    public void start() {
        PropertyValuesHolder[] holders = new PropertyValuesHolder[values.length];
        for (int i = 0; i < values.length; i++) {
            holders[i] = PropertyValuesHolder.ofKeyframe(values[i].propertyName, toFrames(values[i].keyframes));
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, holders);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The list is copied first so a listener can add another during the callback
                // without a ConcurrentModificationException. This also runs on cancel, because a
                // cancelled animator still reports onAnimationEnd.
                for (AnimationEndListener listener : new ArrayList<>(listeners)) {
                    listener.onAnimationEnd(ValueAnimatorSet.this);
                }
            }
        });
        animator.start();
    }

    private android.animation.Keyframe[] toFrames(Keyframe[] keyframes) {
        List<android.animation.Keyframe> frames = new ArrayList<>();
        float last = 0f;
        for (Keyframe keyframe : keyframes) {
            // A keyframe at 150 ms in a 300 ms duration becomes fraction 0.5. Times past the
            // duration are clamped to 1, and a zero or negative duration puts every frame at 1.
            last = duration > 0 ? Math.min(1f, keyframe.time / duration) : 1f;
            frames.add(android.animation.Keyframe.ofFloat(last, keyframe.value));
        }
        // If the last fraction is below 1, for example 0.5, a frame at 1 repeats the last value so
        // the property holds it to the end. With no keyframes, nothing is added and an empty array
        // is returned.
        if (last < 1f && !frames.isEmpty()) {
            frames.add(android.animation.Keyframe.ofFloat(1f, keyframes[keyframes.length - 1].value));
        }
        return frames.toArray(new android.animation.Keyframe[0]);
    }
}
