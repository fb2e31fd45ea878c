/*
 * Logs the result of a Bluetooth disconnect. Each emitted value is cast to Boolean and logged at
 * info level, and a stream error is logged at error level.
 */
package com.fenvatia.scale.scale.api.ble.instance

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import logging.DebugLogger

/**
 * 用于记录蓝牙断连结果的观察者
 */
class DisconnectLogObserver : Observer<Any> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(result: Any) {
        // A non-Boolean emission makes this cast throw ClassCastException.
        logDisconnectResult(result as Boolean)
    }

    override fun onError(e: Throwable) {
        DebugLogger.error("执行断连异常 ：" + e.message)
    }

    fun logDisconnectResult(result: Boolean) {
        DebugLogger.info("断连结果: $result")
    }
}
