/*
 * Slides a view in from the left by animating translationX from minus the root view's width to 0
 * over 400 ms, easing out with factor 1.8.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideInFromLeftAnimator: ViewAnimatorProvider {
    override fun createAnimators(view: View): Array<Animator> {
        // The root width is read at call time; if the root is not laid out yet it is 0 and the
        // view does not move.
        val animator = ObjectAnimator.ofFloat(view, "translationX", -view.rootView.width.toFloat(), 0f).apply {
            duration = 400
            interpolator = DecelerateInterpolator(1.8f)
        }
        return arrayOf(animator)
    }
}
