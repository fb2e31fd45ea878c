/*
 * Shows countDownNum minus the value it receives on host's countdown fragment: with 3 configured,
 * an argument of 3 shows 0.
 */
package com.fenvatia.scale.dralerex.main.train.mode
import com.fenvatia.haoqing.dralerex.main.train.mode.RopeV2TrainStartActivity

class TimeModeCountDownCallback(
    private val activity: RopeV2TrainStartActivity,
    private val countDownNum: Int
) : (Int) -> Unit {
    override fun invoke(countDown: Int) {
        activity.countDownFragment.updateCountDown(countDownNum - countDown)
    }
}
