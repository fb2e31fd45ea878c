/*
 * Turns the string result of a write into callback calls. A non-empty value triggers onSuccess and
 * an error triggers onError with its message; with no callback, nothing is reported.
 */
package com.fenvatia.scale.scale.api.ble.instance

import com.fenvatia.utils.common.StringUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Reports success when the written result is not empty.
 */
class StringResultObserver(private val callback: HealthPunchHomeContract.Presenter.Callback?) : Observer<String> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(result: String) {
        // An empty result triggers neither success nor failure, so the caller hears nothing.
        if (StringUtils.isNotEmpty(result)) {
            callback?.onSuccess()
        }
    }

    override fun onError(e: Throwable) {
        callback?.onError(e.message)
    }
}
