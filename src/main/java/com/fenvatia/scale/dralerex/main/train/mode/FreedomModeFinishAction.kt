/*
 * Is given to playVoices by FreedomModeAction. It opens RopeV2NormalTrainActivity in FREEDOM mode
 * and then finishes host.
 */
package com.fenvatia.scale.dralerex.main.train.mode
import com.fenvatia.haoqing.dralerex.main.train.mode.RopeV2TrainStartActivity

import com.fenvatia.haoqing.dralerex.main.train.normal.RopeV2NormalTrainActivity
import com.fenvatia.scale.ui.view.rope.RopeV2Enums

class FreedomModeFinishAction(
    private val host: RopeV2TrainStartActivity,
    private val activity: RopeV2TrainStartActivity,
) : () -> Unit {
    override fun invoke() {
        RopeV2NormalTrainActivity.goActivity(
            activity,
            RopeV2Enums.TrainMode.FREEDOM,
            activity.intent.getIntExtra("key_train_data", -1)
        )
        host.finish()
    }
}
