/*
 * Observes the string result of a default command write and only logs each value, completion and
 * error. It keeps no Disposable.
 */
package com.fenvatia.emsmodule.ble

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import timber.log.Timber

/**
 * 描述：Service 命令写入的回调函数
 */
class WriteDefaultDataObserver : Observer<String> {

    override fun onComplete() {
        Timber.d("tubage:getEmsPowerData onComplete")
    }

    override fun onError(e: Throwable) {
        Timber.e("tubage: getEmsPowerData error!" + e.message)
    }

    override fun onNext(t: String) {
        Timber.d("tubage:getEmsPowerData onNext t：" + t)
    }

    override fun onSubscribe(d: Disposable) {
    }

}
