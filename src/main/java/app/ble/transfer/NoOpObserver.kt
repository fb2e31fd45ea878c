/*
 * Implements every RxJava Observer callback as an empty body, so subclasses override only the
 * events they need.
 */
package app.ble.transfer

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

open class NoOpObserver<T> : Observer<T> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T & Any) {
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
