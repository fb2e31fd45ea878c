/*
 * Challenge countdown tick: shows count minus secondTick on the training fragment, so count 3 at
 * tick 1 shows 2.
 */
package com.fenvatia.haoqing.dralerex.main.train.mode

/** 挑战跳绳倒计时回调：更新剩余数字 */
class ChallengeCountDownTickCallback(
    private val host: RopeV2TrainStartActivity,
    private val count: Int
) : (Int) -> Unit {
    override fun invoke(secondTick: Int) {
        host.trainFragment.showCount(count - secondTick)
    }
}
