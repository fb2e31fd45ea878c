/*
 * Starts a count-mode session. The title fades out. Combination mode jumps straight to COUNT
 * training; otherwise the training fragment slides in, and a countdown plays before
 * CountModeCountDownFinishAction opens training.
 */
package com.fenvatia.haoqing.dralerex.main.train.mode

import app.registry.ServiceRegistry
import app.util7.ViewAnimationHelper
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.main.train.normal.RopeV2NormalTrainActivity
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums.TrainMode

/** 进入计数跳绳：标题淡出；组合模式直接跳转 RopeV2NormalTrainActivity，否则显示训练页并倒计时，倒计时结束后跳转 */
class CountModeStartAction(
    private val host: RopeV2TrainStartActivity,
    private val trainActivity: RopeV2TrainStartActivity,
    private val count: Int
) : () -> Unit {
    override fun invoke(): Unit {
        startCountModeCountDown()
        return Unit
    }

    /**
     * 开始计数模式倒计时
     */
    private fun startCountModeCountDown() {
        ViewAnimationHelper.playAlphaOut(host.titleLayout, null)
        if (host.trainMode == TrainMode.COMBINATION){
            // Passes the target count directly; no countdown is shown in combination mode.
            RopeV2NormalTrainActivity.goActivity(trainActivity, TrainMode.COUNT, count, trainActivity.deviceName)
            host.finish()
            return
        }
        val ft = host.trainFragmentManager.beginTransaction()
        // commitAllowingStateLoss keeps the replace from failing if the activity state was already
        // saved.
        ft.replace(R.id.trainModeFragmentLayout, host.trainFragment)
            .commitAllowingStateLoss()
        // 滑入动画
        host.trainFragment.view?.let {
            ViewAnimationHelper.slideInFromRight(it, null)
        }

        // Two values meet here. countDown comes from the registry and drives the list and the
        // ticks. count is the training target. With countDown 3 and count 100, the ticks show 3,
        // 2, 1, and training then opens with 100.
        val countDown = ServiceRegistry.getInstance().getDraleRex().getCountdownNum()
        val countDownList = (countDown downTo 1).map { "dralerex/number/$it" }
        host.connectionHelper.playWithInterval(
            countDownList,
            1000,
            com.fenvatia.haoqing.dralerex.main.train.mode.CountModeCountDownTickCallback(host, countDown),
            com.fenvatia.haoqing.dralerex.main.train.mode.CountModeCountDownFinishAction(host, trainActivity, count)
        )
    }
}
