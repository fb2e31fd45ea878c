/*
 * Runs when the challenge countdown ends. It opens the normal training screen in CHALLENGE mode
 * with the held challenge bean and the activity's device name, then finishes the host.
 * ChallengeStartAction passes it to the connection helper as the finish action of its interval
 * playback.
 */
package com.fenvatia.haoqing.dralerex.main.train.mode

import com.fenvatia.haoqing.dralerex.main.train.bean.ChallengeTrainBean
import com.fenvatia.haoqing.dralerex.main.train.normal.RopeV2NormalTrainActivity
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums.TrainMode

/** 挑战跳绳倒计时结束：跳转 RopeV2NormalTrainActivity，关闭当前页 */
class ChallengeCountDownFinishAction(
    private val host: RopeV2TrainStartActivity,
    private val trainActivity: RopeV2TrainStartActivity,
    private val challengeBean: ChallengeTrainBean
) : () -> Unit {
    override fun invoke(): Unit {
        goChallengeTrain()
        return Unit
    }

    private fun goChallengeTrain() {
        RopeV2NormalTrainActivity.goActivity(
            trainActivity,
            TrainMode.CHALLENGE,
            challengeBean,
            trainActivity.deviceName
        )
        host.finish()
    }
}
