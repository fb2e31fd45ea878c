// Stand-in for the support library dynamic animation (android.support.animation): hands on to
// androidx.dynamicanimation (Maven androidx.dynamicanimation:dynamicanimation).
package android.support.animation;

/** The view properties a spring can move: those of androidx.dynamicanimation. */
public final class DynamicAnimation {
    public static final androidx.dynamicanimation.animation.DynamicAnimation.ViewProperty SCALE_X =
            androidx.dynamicanimation.animation.DynamicAnimation.SCALE_X;
    public static final androidx.dynamicanimation.animation.DynamicAnimation.ViewProperty SCALE_Y =
            androidx.dynamicanimation.animation.DynamicAnimation.SCALE_Y;

    private DynamicAnimation() {
    }
}
