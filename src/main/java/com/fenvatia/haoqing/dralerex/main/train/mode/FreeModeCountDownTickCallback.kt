/*
 * Free-mode countdown tick: shows count minus secondTick, so 3 at tick 2 shows 1.
 */
package com.fenvatia.haoqing.dralerex.main.train.mode

/** 自由跳绳倒计时回调：更新剩余数字 */
class FreeModeCountDownTickCallback(
    private val host: RopeV2TrainStartActivity,
    private val count: Int
) : (Int) -> Unit {
    override fun invoke(secondTick: Int) {
        host.trainFragment.showCount(count - secondTick)
    }
}
