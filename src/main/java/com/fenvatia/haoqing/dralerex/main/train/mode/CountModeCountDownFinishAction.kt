/*
 * Finish action for the count-mode countdown. It opens COUNT training with the target count it was
 * built with, which is not the countdown length, and then finishes the host.
 */
package com.fenvatia.haoqing.dralerex.main.train.mode

import com.fenvatia.haoqing.dralerex.main.train.normal.RopeV2NormalTrainActivity
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums.TrainMode

/** 计数模式倒计时结束：跳转 RopeV2NormalTrainActivity（COUNT 模式，count），关闭当前页 */
class CountModeCountDownFinishAction(
    private val host: RopeV2TrainStartActivity,
    private val trainActivity: RopeV2TrainStartActivity,
    private val count: Int
) : () -> Unit {
    override fun invoke(): Unit {
        goCountTrain()
        return Unit
    }

    private fun goCountTrain() {
        RopeV2NormalTrainActivity.goActivity(
            trainActivity,
            TrainMode.COUNT,
            count,
            trainActivity.deviceName
        )
        host.finish()
    }
}
