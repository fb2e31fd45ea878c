/*
 * Observes the upgrade preparation stream, and its values and completion are only logged. On error
 * it resets EmsUpgradeManagerV2. It clears the run and start flags, disposes the timeout
 * subscription if one is held, and unregisters the manager's connect listener from the Bluetooth
 * instance.
 */
package com.fenvatia.emsmodule.activity.upgrade
import com.fenvatia.haoqing.ems.activity.upgrade.EmsUpgradeManagerV2
import com.fenvatia.haoqing.ems.ble.EmsLocalBluetoothInstance

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import timber.log.Timber

class EmsUpgradePackageObserver : Observer<String> {
    override fun onComplete() {
        Timber.d("otadev:升级准备阶段完成！")
    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(prepareBA: String) {
    }

    override fun onError(e: Throwable) {
        Timber.e("otadev:升级onError咯！" + e.message)
        EmsUpgradeManagerV2.setRun(false)
        EmsUpgradeManagerV2.setStart(false)
        EmsUpgradeManagerV2.getTimeoutDisposable()?.dispose()
        EmsLocalBluetoothInstance.getInstance().unRegisterConnectListener(EmsUpgradeManagerV2.connectListener)
    }
}
