/*
 * Gives its Disposable to EmsUpgradeManagerV2 so the timeout can be cancelled, for example by the
 * preparation observer's error path.
 */
package com.fenvatia.emsmodule.activity.upgrade
import com.fenvatia.haoqing.ems.activity.upgrade.EmsUpgradeManagerV2

import com.fenvatia.haoqing.ems.EmsEventBusIds
import com.fenvatia.haoqing.ems.ble.EmsLocalBluetoothInstance
import com.fenvatia.scale.logic.bean.FotaState

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus

/**
 *
 * 描述： 升级超时监听
 *
 */
class EmsUpgradeTimeOutObserver : Observer<Boolean> {
    override fun onSubscribe(d: Disposable) {
        EmsUpgradeManagerV2.setTimeoutDisposable(d)
    }

    override fun onNext(t: Boolean) {
        // Only a true value unregisters the manager's connect listener and posts INIT_TIMOUT with
        // progress 0. False values, errors and completion do nothing.
        if (t) {
            EmsLocalBluetoothInstance.getInstance().unRegisterConnectListener(EmsUpgradeManagerV2.connectListener)
            EventBus.getDefault().post(EmsEventBusIds.OnUpGradeFileEvent(0, FotaState.INIT_TIMOUT))
        }
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }

}
