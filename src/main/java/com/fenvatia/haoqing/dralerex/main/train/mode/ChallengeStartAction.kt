/*
 * Starts a challenge session. The title fades out first. In combination mode it goes straight to
 * CHALLENGE training; otherwise it shows the training fragment and plays a countdown, with
 * per-tick display and final navigation handled by the two challenge callbacks.
 */
package com.fenvatia.haoqing.dralerex.main.train.mode

import app.registry.ServiceRegistry
import app.util7.ViewAnimationHelper
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.main.train.bean.ChallengeTrainBean
import com.fenvatia.haoqing.dralerex.main.train.normal.RopeV2NormalTrainActivity
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums.TrainMode

/**
 * 进入挑战跳绳：标题淡出；组合模式直接跳转 RopeV2NormalTrainActivity，否则显示训练页并倒计时，倒计时结束后跳转
 */
class ChallengeStartAction(
    private val host: RopeV2TrainStartActivity,
    private val trainActivity: RopeV2TrainStartActivity,
    private val challengeBean: ChallengeTrainBean
) : () -> Unit {
    override fun invoke(): Unit {
        startChallengeCountDown()
        return Unit
    }

    /**
     * 开始挑战跳绳倒计时
     */
    private fun startChallengeCountDown() {
        ViewAnimationHelper.playAlphaOut(host.titleLayout, null)
        // Combination mode skips the fragment and the countdown and finishes the host at once.
        if (host.trainMode == TrainMode.COMBINATION) {
            RopeV2NormalTrainActivity.goActivity(
                trainActivity,
                TrainMode.CHALLENGE,
                challengeBean,
                trainActivity.deviceName
            )
            host.finish()
            return
        }
        val ft = host.trainFragmentManager.beginTransaction()
        // Replaces whatever sits in trainModeFragmentLayout; commitAllowingStateLoss lets this run
        // after state has been saved.
        ft.replace(R.id.trainModeFragmentLayout, host.trainFragment)
            .commitAllowingStateLoss()
        // 滑入动画
        host.trainFragment.view?.let {
            ViewAnimationHelper.slideInFromRight(it, null)
        }
        val count = ServiceRegistry.getInstance().getDraleRex().getCountdownNum()
        // Highest number first: 3 yields dralerex/number/3, /2, /1, and a value below 1 yields an
        // empty list.
        val countDownList = (count downTo 1).map { "dralerex/number/$it" }
        host.connectionHelper.playWithInterval(
            countDownList,
            1000,
            com.fenvatia.haoqing.dralerex.main.train.mode.ChallengeCountDownTickCallback(host, count),
            com.fenvatia.haoqing.dralerex.main.train.mode.ChallengeCountDownFinishAction(host, trainActivity, challengeBean)
        )
    }
}
