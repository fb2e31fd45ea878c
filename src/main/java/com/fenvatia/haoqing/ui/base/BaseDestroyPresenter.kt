/*
 * Base presenter that tracks RxJava subscriptions in one CompositeDisposable and disposes them all
 * in onDestroy, which also runs on ON_DESTROY when the presenter observes a lifecycle.
 */
package com.fenvatia.haoqing.ui.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.Observable
import logging.Logger

/**
 * 带rxjava订阅的presenter
 */
open class BaseDestroyPresenter : IBasePresenter {

     val mDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        Logger.d("========${mDisposable.size()}==${mDisposable.isDisposed}")
        if(!mDisposable.isDisposed) {
            // Once disposed, the composite disposes anything added later, so subscriptions made
            // after onDestroy are cancelled at once.
            mDisposable.dispose()
        }
        Logger.d("======${mDisposable.size()}====${mDisposable.isDisposed}")
    }

    open fun <T> Observable<T>.subscribeWithDisposable(observer: DisposableObserver<T>){
        // The observer is tracked only after subscribing, so items emitted synchronously during
        // subscribe arrive before it can be disposed.
        this.subscribe(observer)
        mDisposable.add(observer)
    }

    /**
     * Gives the JVM method a different name, since the extension compiles to the same
     * two-parameter signature and would otherwise clash.
     */
    @JvmName("subscribeObservableWithDisposable")
    fun <T> subscribeWithDisposable(observable: Observable<T>, observer: DisposableObserver<T>) =
        observable.subscribeWithDisposable(observer)
}
