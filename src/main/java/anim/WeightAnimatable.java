package anim;

/** Marks a view that plays the weight-number animations. */
public interface WeightAnimatable {
}
