package app.ble2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observer with empty callbacks, so subclasses override only what they need.
 */
open class ObserverAdapter<T : Any> : Observer<T> {
    /**
     * Errors are dropped unless a subclass overrides this.
     */
    override fun onError(throwable: Throwable) {}
    override fun onComplete() {}
    override fun onSubscribe(disposable: Disposable) {}
    override fun onNext(t: T) {}
}
