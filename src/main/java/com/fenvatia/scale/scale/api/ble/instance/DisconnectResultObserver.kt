/*
 * Logs each disconnect result at info level and any stream error at error level. Subscription and
 * completion are ignored, so the stream's value is the only signal.
 */
package com.fenvatia.scale.scale.api.ble.instance

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import logging.DebugLogger

/**
 * 用于记录蓝牙断连结果的观察者
 * Observer disconnect result
 */
class DisconnectResultObserver : Observer<Any> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(result: Any) {
        // The stream must emit Booleans; any other type makes this cast throw.
        logDisconnectResult(result as Boolean)
    }

    override fun onError(e: Throwable) {
        DebugLogger.error("执行断连异常 ：" + e.message)
    }

    fun logDisconnectResult(result: Boolean) {
        DebugLogger.info("断连结果: $result")
    }
}
