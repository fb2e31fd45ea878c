package animation;

/** Told when a ValueAnimatorSet has run to its end. */
public abstract class AnimationEndListener {

    public void onAnimationEnd(ValueAnimatorSet animator) {
    }
}
