/*
 * Starts a free-jump session. The title fades out. Combination mode goes straight to FREEDOM
 * training; otherwise the training fragment slides in and a countdown plays, ending in
 * FreeModeCountDownFinishAction.
 */
package com.fenvatia.haoqing.dralerex.main.train.mode

import app.registry.ServiceRegistry
import app.util7.ViewAnimationHelper
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.main.train.normal.RopeV2NormalTrainActivity
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums.TrainMode

/**
 * 进入自由跳绳：标题淡出；组合模式直接跳转 RopeV2NormalTrainActivity，否则显示训练页并倒计时，倒计时结束后跳转
 */
class FreeModeStartAction(
    private val host: RopeV2TrainStartActivity,
    private val trainActivity: RopeV2TrainStartActivity
) : () -> Unit {
    override fun invoke(): Unit {
        startFreeCountDown()
        return Unit
    }

    /**
     * 开始自由跳绳倒计时
     */
    private fun startFreeCountDown() {
        ViewAnimationHelper.playAlphaOut(host.titleLayout, null)
        if (host.trainMode == TrainMode.COMBINATION) {
            RopeV2NormalTrainActivity.goActivity(
                trainActivity,
                TrainMode.FREEDOM,
                trainActivity.intent.getIntExtra("key_train_data", -1),
                trainActivity.deviceName
            )
            host.finish()
            return
        }

        val ft = host.trainFragmentManager.beginTransaction()
        // The fragment replaces the container's current content; the commit is allowed even after
        // the state has been saved.
        ft.replace(R.id.trainModeFragmentLayout, host.trainFragment)
            .commitAllowingStateLoss()
        // 滑入动画
        host.trainFragment.view?.let {
            ViewAnimationHelper.slideInFromRight(it, null)
        }

        val count = ServiceRegistry.getInstance().getDraleRex().getCountdownNum()
        // The list runs from count down to 1, one entry per number; a count below 1 gives an empty
        // list.
        val countDownList = (count downTo 1).map { "dralerex/number/$it" }
        host.connectionHelper.playWithInterval(
            countDownList,
            1000,
            com.fenvatia.haoqing.dralerex.main.train.mode.FreeModeCountDownTickCallback(host, count),
            com.fenvatia.haoqing.dralerex.main.train.mode.FreeModeCountDownFinishAction(host, trainActivity)
        )
    }
}
