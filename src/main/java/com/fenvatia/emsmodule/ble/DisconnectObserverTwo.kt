/*
 * Observes a Boolean stream and only logs each value, completion and error through Timber, keeping
 * no state.
 */
package com.fenvatia.emsmodule.ble

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import timber.log.Timber

/**
 * 描述：断开连接监听类
 */
class DisconnectObserverTwo : Observer<Boolean> {
    override fun onComplete() {
        Timber.d("tubage:ble device disConnectDevice onComplete")
    }

    /**
     * Only the message is logged, not the stack trace.
     */
    override fun onError(e: Throwable) {
        Timber.e("tubage:ble device disConnectDevice onError：" + e.message)
    }

    override fun onNext(t: Boolean) {
        Timber.d("tubage:ble device disConnectDevice onNext：$t")
    }

    /**
     * The Disposable is not kept, so this observer never disposes the subscription.
     */
    override fun onSubscribe(d: Disposable) {
    }

}
