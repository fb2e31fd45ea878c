/*
 * Presenter base that gathers RxJava subscriptions in one CompositeDisposable and disposes them
 * when the lifecycle it observes reaches ON_DESTROY. BaseMVPViewBindingActivity registers it as an
 * observer, and onStateChanged routes ON_DESTROY to onDestroy. The member subscribe functions both
 * delegate to the subscribeAndTrack extension.
 */
package com.fenvatia.haoqing.ui.base

import io.reactivex.Observable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.logging.FileLogger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver

open class BasePresenter: BasePresenter2 ,LifecycleEventObserver{

    /**
     * Created on first use. Once disposed, RxJava's CompositeDisposable disposes any later-added
     * observer immediately.
     */
    val disposables by lazy { CompositeDisposable() }

    open fun onDestroy() {
        FileLogger.logError("========${disposables.size()}==${disposables.isDisposed}")
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        FileLogger.logError("======${disposables.size()}====${disposables.isDisposed}")
    }

    /**
     * Subscribes first, then tracks the observer so onDestroy can cancel it.
     */
    open fun <T> Observable<T>.subscribeAndTrack(observer: DisposableObserver<T>) {
        subscribe(observer)
        disposables.add(observer)
    }

    /**
     * The JVM name avoids a signature clash with the member extension above, which compiles to the
     * same parameter list.
     */
    @JvmName("subscribeObservableAndTrack")
    fun <T> subscribeAndTrack(observable: Observable<T>, observer: DisposableObserver<T>) = observable.subscribeAndTrack(observer)

    /** Same as subscribeAndTrack, under the name the presenters call. */
    fun <T> subscribe(observable: Observable<T>, observer: DisposableObserver<T>) = observable.subscribeAndTrack(observer)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                onDestroy()
            }
            else -> {}
        }
    }
}
