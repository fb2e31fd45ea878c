/*
 * Builds two 300 ms decelerating animators that grow a view's X and Y scale from a start factor to
 * natural size, returned together for the caller to run.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class ScaleAnimator @JvmOverloads constructor(private val startScale: Float = DEFAULT_SCALE) : ViewAnimatorProvider {

    override fun createAnimators(view: View): Array<Animator> {
        // Each axis gets its own animator and its own DecelerateInterpolator instance. With the
        // default 0.5, both axes go from half size to 1.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", startScale, 1f)
        scaleX.duration = 300
        scaleX.interpolator = DecelerateInterpolator()
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", startScale, 1f)
        scaleY.duration = 300
        scaleY.interpolator = DecelerateInterpolator()
        return arrayOf(scaleX, scaleY)
    }

    companion object {
        const val DEFAULT_SCALE = 0.5f
    }
}
