/*
 * Reports the result of writePowerData. Any emitted value, empty or not, counts as success for the
 * callback. An error is logged under the instance's log tag and forwarded with a prefix.
 */
package com.fenvatia.scale.scale.api.ble.instance

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import logging.Logger

/**
 * Observer for writePowerData.
 */
class WritePowerDataObserver (
        private val callback: HealthPunchHomeContract.Presenter.Callback?,
        private val instance: ScaleLocalBluetoothInstance
) : Observer<String> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(result: String) {
        // Unlike StringResultObserver, the content is not checked, so an empty string also reports
        // success.
        callback?.onSuccess()
    }

    override fun onError(e: Throwable) {
        Logger.e(instance.logTag, "writePowerData : " + e.message)
        callback?.onError("writePowerData : " + e.message)
    }
}
