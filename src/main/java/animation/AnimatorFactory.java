package animation;

/** Builds keyframe animations of a target's float properties. */
public final class AnimatorFactory {

    private AnimatorFactory() {
    }

    public static ValueAnimatorSet ofPropertyValues(Object target, PropertyValues... values) {
        return new ValueAnimatorSet(target, values);
    }
}
