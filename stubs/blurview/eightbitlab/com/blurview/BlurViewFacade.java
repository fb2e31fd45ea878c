// Stand-in for the BlurView library (eightbitlab.com.blurview).
package eightbitlab.com.blurview;

/** Settings of a BlurView, chained after setupWith. */
public interface BlurViewFacade {
    BlurViewFacade setBlurEnabled(boolean enabled);

    BlurViewFacade setBlurRadius(float radius);
}
