/*
 * Ties a presenter's Rx subscriptions to a lifecycle: observers passed to subscribeTracked are
 * collected in one CompositeDisposable, and the ON_DESTROY callback disposes them all at once.
 */
package com.fenvatia.scale.ui.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import logging.Logger

open class BaseDestroyPresenter : BasePresenter {
    val mDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        Logger.d("========" + mDisposable.size() + "==" + mDisposable.isDisposed)
        // Once disposed, the composite stays disposed, so RxJava disposes any observer tracked
        // after this point as soon as it is added.
        if (!mDisposable.isDisposed) {
            mDisposable.dispose()
        }
        Logger.d("======" + mDisposable.size() + "====" + mDisposable.isDisposed)
    }

    // Subscribes and keeps the observer so it is disposed together with the presenter
    open fun <T> Observable<T>.subscribeTracked(observer: DisposableObserver<T>) {
        subscribe(observer)
        // Added after subscribing, so the observer is already receiving events when it is tracked.
        mDisposable.add(observer)
    }
}
