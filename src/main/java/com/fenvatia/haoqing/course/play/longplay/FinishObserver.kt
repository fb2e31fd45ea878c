package com.fenvatia.haoqing.course.play.longplay

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 跳绳 V1 结束指令发送的轻量观察者。
 *
 * 不论 onNext 还是 onError 都触发收尾。
 * 在 LongPlayerControlChildRope.endTrain() 中用作发送 0xEE 结束指令的观察者。
 *
 * @param onFinish 结束收口回调（上报训练数据）
 */
internal class FinishObserver(
    private val onFinish: () -> Unit
) : Observer<String> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: String) { onFinish() }
    /**
     * A failed 0xEE send still runs the finish step, so the V1 record is uploaded either way.
     */
    override fun onError(e: Throwable) { onFinish() }
    override fun onComplete() {}
}
