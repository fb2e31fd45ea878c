/*
 * Finish action for the free-mode countdown. It opens FREEDOM training with the intent's
 * key_train_data integer and the device name, then finishes the host.
 */
package com.fenvatia.haoqing.dralerex.main.train.mode

import com.fenvatia.haoqing.dralerex.main.train.normal.RopeV2NormalTrainActivity
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums.TrainMode

/** 自由跳绳倒计时结束：跳转 RopeV2NormalTrainActivity，关闭当前页 */
class FreeModeCountDownFinishAction(
    private val host: RopeV2TrainStartActivity,
    private val trainActivity: RopeV2TrainStartActivity
) : () -> Unit {
    override fun invoke(): Unit {
        goFreeTrain()
        return Unit
    }

    private fun goFreeTrain() {
        RopeV2NormalTrainActivity.goActivity(
            trainActivity,
            TrainMode.FREEDOM,
            trainActivity.intent.getIntExtra("key_train_data", -1),
            trainActivity.deviceName
        )
        host.finish()
    }
}
