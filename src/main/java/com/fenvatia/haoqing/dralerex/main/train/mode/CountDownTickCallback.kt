/*
 * Countdown tick: shows count minus secondTick on the host's training fragment, so count 5 at tick
 * 2 shows 3.
 */
package com.fenvatia.haoqing.dralerex.main.train.mode

/** 倒计时回调：更新剩余数字 */
class CountDownTickCallback(
    private val host: RopeV2TrainStartActivity,
    private val count: Int
) : (Int) -> Unit {
    override fun invoke(secondTick: Int) {
        host.trainFragment.showCount(count - secondTick)
    }
}
