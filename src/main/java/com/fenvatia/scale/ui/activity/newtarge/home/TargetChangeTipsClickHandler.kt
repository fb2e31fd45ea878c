/*
 * Hides the activity's target-change tips group whenever it is invoked. The view it receives is
 * not used.
 */
package com.fenvatia.scale.ui.activity.newtarge.home

import android.view.View

class TargetChangeTipsClickHandler(private val activity: NewTargetHomeActivity
): (View) -> Unit {

    override fun invoke(v: View) {
        activity.binding.groupTargetChangeTips.visibility = View.GONE
    }
}
