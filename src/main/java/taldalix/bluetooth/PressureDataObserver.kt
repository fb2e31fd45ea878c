/*
 * Logs each String emitted after a pressure request, plus any error message and completion; it
 * ignores the Disposable, so it never cancels the send.
 */
package taldalix.bluetooth

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import logging.Logger

class PressureDataObserver : Observer<String> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: String) {
        Logger.info("GripBle:getPressureData onNext t：$t")
    }

    override fun onError(e: Throwable) {
        Logger.error("tester: getPressureData error!" + e.message)
    }

    override fun onComplete() {
        Logger.info("GripBle:getPressureData onComplete")
    }
}
