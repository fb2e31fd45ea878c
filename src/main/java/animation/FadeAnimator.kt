/*
 * Builds one 300 ms linear fade that raises a view's alpha from the constructor's start value to
 * fully opaque; a start of 0.4 means only the last 60% of opacity is animated.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * JvmOverloads gives Java callers a no-argument constructor that falls back to DEFAULT_ALPHA, so
 * the view starts fully transparent.
 */
class FadeAnimator @JvmOverloads constructor(private val startAlpha: Float = DEFAULT_ALPHA) : ViewAnimatorProvider {

    override fun createAnimators(view: View): Array<Animator> {
        val alpha =
            ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f)
        alpha.duration = 300
        alpha.interpolator = LinearInterpolator()
        return arrayOf(alpha)
    }

    companion object {
        const val DEFAULT_ALPHA = 0f
    }
}
