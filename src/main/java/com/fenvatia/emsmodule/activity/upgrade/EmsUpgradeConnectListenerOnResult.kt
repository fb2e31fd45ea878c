/*
 * Observes the upgrade file transfer stream, and its values are ignored. On subscribe it gives the
 * Disposable to EmsUpgradeManagerV2 so the manager holds the send subscription. On completion or
 * error it clears the manager's run flag.
 */
package com.fenvatia.emsmodule.activity.upgrade
import com.fenvatia.haoqing.ems.activity.upgrade.EmsUpgradeManagerV2

import com.fenvatia.haoqing.ems.EmsEventBusIds
import com.fenvatia.scale.logic.bean.FotaState

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

import logging.Logger

class EmsUpgradeConnectListenerOnResult : Observer<Boolean> {
    override fun onComplete() {
        Timber.d("otadev:升级文件发送 完成。。。。。。！")
        EmsUpgradeManagerV2.setRun(false)
        // Only a completed transfer posts progress 100 with BT_SEND_SUCCESS.
        EventBus.getDefault().post(EmsEventBusIds.OnUpGradeFileEvent(100, FotaState.BT_SEND_SUCCESS))
    }

    override fun onSubscribe(d: Disposable) {
        EmsUpgradeManagerV2.setSendDisposable(d)
    }

    override fun onNext(t: Boolean) {

    }

    /**
     * An error is logged to both Timber and Logger but posts no event.
     */
    override fun onError(e: Throwable) {
        Timber.e("otadev:升级onError咯111！" + e.message)
        Logger.log("otadev3333","升级onError咯" + e.message)
        EmsUpgradeManagerV2.setRun(false)
    }
}
