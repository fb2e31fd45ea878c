/*
 * Slides a view up into place by animating translationY from the view's own measured height to 0
 * over 400 ms, easing out with factor 1.3.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideUpAnimator: ViewAnimatorProvider {
    override fun createAnimators(view: View): Array<Animator> {
        // This uses measuredHeight rather than the root size, so a view that has not been measured
        // starts at 0 and does not visibly slide.
        val animator = ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0f).apply {
            duration = 400
            interpolator = DecelerateInterpolator(1.3f)
        }
        return arrayOf(animator)
    }
}
