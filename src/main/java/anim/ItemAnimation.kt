package anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.chad.library.adapter.base.animation.BaseAnimation

/**
 * The animation a list item plays as it comes into view: it fades in.
 */
class ItemAnimation : BaseAnimation {
    override fun animators(view: View): Array<Animator> {
        return arrayOf(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(300L))
    }
}
