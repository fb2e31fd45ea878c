/*
 * Logs through Timber when listening for wifi clock music ends or fails. Emitted values are
 * ignored, so success is only reported once the stream completes.
 */
package com.fenvatia.scale.scale.api.ble.instance

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * Logs the outcome of listening for wifi clock music.
 */
class WifiClockMusicListenerObserver : Observer<String> {
    override fun onNext(result: String) {

    }

    override fun onComplete() {
        // In RxJava, onComplete and onError are exclusive, so exactly one of these two lines logs.
        Timber.d("devuser:listenerWifiClockMusic ok!")
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        Timber.d("devuser:listenerWifiClockMusic error!!!!!" + e.message)
    }
}
