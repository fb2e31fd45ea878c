/*
 * Receives the outcome of a default-data write over RxJava. Each emitted value is cast to Boolean
 * and passed to handleWriteResult. Errors go to the optional callback and to the error log.
 */
package com.fenvatia.scale.scale.api.ble.instance

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import logging.DebugLogger

/**
 * Observer default write.
 */
class DefaultDataWriteObserver(private val callback: HealthPunchHomeContract.Presenter.Callback?) : Observer<Any> {
    override fun onNext(result: Any) {
        // The cast throws ClassCastException if the stream emits anything other than a Boolean.
        handleWriteResult(result as Boolean)
    }

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    fun handleWriteResult(result: Boolean) {
    }

    override fun onError(e: Throwable) {
        // With no callback the error is still logged below; the message text may itself be null.
        callback?.onError(e.message)
        DebugLogger.error("写入默认数据异常 ：" + e.message)
    }
}
