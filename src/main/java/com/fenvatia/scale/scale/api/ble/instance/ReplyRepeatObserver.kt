/*
 * Logs whether the reply confirming a finished weighing was written. Any emitted value, whatever
 * its content, counts as success, and errors are logged with their message.
 */
package com.fenvatia.scale.scale.api.ble.instance

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import logging.DebugLogger

/**
 * Observer for the weighing-complete reply write.
 */
class ReplyRepeatObserver : Observer<String> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(result: String) {
        DebugLogger.info("回复称重完成成功")
    }

    override fun onError(e: Throwable) {
        DebugLogger.error("回复称重完成异常 ：" + e.message)
    }
}
