/*
 * Passed to playVoices by GroupModeAction. It opens RopeV2GroupTrainActivity with the group bean
 * and then finishes host.
 */
package com.fenvatia.scale.dralerex.main.train.mode
import com.fenvatia.haoqing.dralerex.main.train.mode.RopeV2TrainStartActivity

import com.fenvatia.scale.dralerex.bean.RopeV2TrainGroupGetSingleBean
import com.fenvatia.haoqing.dralerex.main.train.group.RopeV2GroupTrainActivity

class GroupModeFinishAction(
    private val host: RopeV2TrainStartActivity,
    private val activity: RopeV2TrainStartActivity,
    private val groupTrainsBean: RopeV2TrainGroupGetSingleBean,
) : () -> Unit {
    override fun invoke() {
        RopeV2GroupTrainActivity.startActivity(
            activity,
            groupTrainsBean
        )
        // host is finished only after the group page launch has been requested.
        host.finish()
    }
}
