/*
 * Collects Rx subscriptions made through the `subs` infix into one lazily created
 * CompositeDisposable, then disposes them all when the lifecycle owner reaches ON_DESTROY, so
 * subclasses need not track observers themselves.
 */
package com.fenvatia.scale.ui.activity.newtarge.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import logging.Logger
import com.fenvatia.scale.ui.base.IBasePresenter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver

open class NewTargetBasePresenter : IBasePresenter {

    private val mDisposableLazy = lazy {
        CompositeDisposable()
    }

    /**
     * The observer is itself the Disposable, so adding it after subscribing lets onDestroy cancel
     * it; once the composite is disposed, RxJava disposes any later addition at once.
     */
    open infix fun <T> Observable<T>.subs(observer: DisposableObserver<T>) {
        subscribe(observer)
        mDisposable.add(observer)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        Logger.log("========"+mDisposable.size()+"=="+mDisposable.isDisposed)
        if (!mDisposable.isDisposed) {
            mDisposable.dispose()
        }
        Logger.log("======"+mDisposable.size()+"===="+mDisposable.isDisposed)
    }

    /**
     * First access creates the composite, even if it only comes from the logging in onDestroy.
     */
    val mDisposable: CompositeDisposable
        get() = mDisposableLazy.value
}
