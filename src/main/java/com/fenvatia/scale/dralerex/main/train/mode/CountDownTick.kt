package com.fenvatia.scale.dralerex.main.train.mode
import com.fenvatia.haoqing.dralerex.main.train.mode.RopeV2TrainStartActivity

class CountDownTick(
    private val activity: RopeV2TrainStartActivity,
    private val countDownNum: Int
) : (Int) -> Unit {

    // Shows the remaining count after the given number of elapsed ticks
    override fun invoke(i: Int) {
        // With countDownNum 3, i = 1 shows 2 and i = 3 shows 0.
        activity.countDownFragment.updateCountDown(countDownNum - i)
    }

}
