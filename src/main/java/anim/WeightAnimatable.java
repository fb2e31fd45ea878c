package anim;

/** Marks a view that plays the weight-number animations. */
public interface WeightAnimatable {
    /** Whether an animation of the view is running. */
    boolean isAnimating();
}
