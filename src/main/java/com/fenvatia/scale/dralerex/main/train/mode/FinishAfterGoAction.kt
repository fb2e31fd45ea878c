/*
 * Runs the supplied navigation, then finishes the start activity.
 */
package com.fenvatia.scale.dralerex.main.train.mode
import com.fenvatia.haoqing.dralerex.main.train.mode.RopeV2TrainStartActivity

class FinishAfterGoAction(
    private val gotoActivity: () -> Unit,
    private val activity: RopeV2TrainStartActivity
) : () -> Unit {

    override fun invoke() {
        // gotoActivity runs before finish is called on the activity.
        gotoActivity()
        activity.finish()
    }

}
