/*
 * Observes the string result of a settings write and only logs each value, completion and error.
 * It keeps no state.
 */
package com.fenvatia.emsmodule.ble

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import timber.log.Timber

/**
 * 描述：配置命令字
 */
class WriteEmsSettingDataObserver : Observer<String> {

    override fun onComplete() {
        Timber.d("fenvatia:writeEmsSettingData onComplete")
    }

    override fun onError(e: Throwable) {
        Timber.e("tubage: writeEmsSettingData error!" + e.message)
    }

    override fun onNext(t: String) {
        Timber.d("fenvatia:writeEmsSettingData onNext t：" + t)
    }

    override fun onSubscribe(d: Disposable) {
    }

}
