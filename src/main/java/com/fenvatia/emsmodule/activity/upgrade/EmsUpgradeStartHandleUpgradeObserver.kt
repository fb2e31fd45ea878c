/*
 * Stores its Disposable in EmsUpgradeManagerV2.upgradeHandlerDisposable so the manager can cancel
 * the upgrade handling stream. Errors are logged, and values and completion are ignored.
 */
package com.fenvatia.emsmodule.activity.upgrade
import com.fenvatia.haoqing.ems.activity.upgrade.EmsUpgradeManagerV2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import timber.log.Timber

class EmsUpgradeStartHandleUpgradeObserver : Observer<Boolean> {

    override fun onSubscribe(d: Disposable) {
        EmsUpgradeManagerV2.upgradeHandlerDisposable = d
    }

    override fun onNext(t: Boolean) {

    }

    override fun onError(e: Throwable) {
        Timber.d("otadev:upgradeObservable e:" + e.message)
    }

    override fun onComplete() {

    }

}
