/*
 * Opens the normal training screen through otherSourceOpenActivity with the host's activity data
 * and device name, then finishes the host.
 */
package com.fenvatia.haoqing.dralerex.main.train.mode

import app.logging.FileLogger
import com.fenvatia.haoqing.dralerex.main.train.normal.RopeV2NormalTrainActivity
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums.TrainMode

class CountDownNormalTrainAction(
    private val host: RopeV2TrainStartActivity,
    private val trainActivity: RopeV2TrainStartActivity
) : () -> Unit {
    override fun invoke(): Unit {
        goNormalTrain()
        return Unit
    }

    private fun goNormalTrain() {
        FileLogger.debug("tubage", "RopeV2TrainStartActivity start 22222222!!!")
        // Only COUNT is passed through as it is; every other mode, combination included, is sent
        // as TIME.
        RopeV2NormalTrainActivity.otherSourceOpenActivity(
            trainActivity, true,
            if (trainActivity.trainMode == TrainMode.COUNT) TrainMode.COUNT else TrainMode.TIME,
            trainActivity.activityData, trainActivity.deviceName
        )
        host.finish()
    }
}
