/*
 * Each tick either writes prepareBA again to the manager's write characteristic at its
 * auto-connect address, or posts a timeout event with progress 0.
 */
package com.fenvatia.emsmodule.activity.upgrade
import com.fenvatia.haoqing.ems.activity.upgrade.EmsUpgradeManagerV2

import com.fenvatia.haoqing.ems.EmsEventBusIds
import com.fenvatia.haoqing.ems.ble.EmsBluetoothSender
import com.fenvatia.scale.logic.bean.FotaState

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

import unnamed.RxConsumer

/**
 *
 * 描述： 重发准备包，计时次数到达 allTime 时发出超时事件
 *
 */
class EmsUpgradeResponseCheckTimer(private val allTime: Long, private val prepareBA: ByteArray) : RxConsumer<Long> {
    override fun accept(times: Long) {
        // Both values are truncated to Int before comparing. For allTime 5, ticks 0 to 3 resend
        // the packet and tick 4 posts INIT_TIMOUT. Any tick after that resends again.
        if (times.toInt() + 1 == allTime.toInt()) {
            Timber.d("otadev:startResponseCheckTimer ....." + times)
            EventBus.getDefault().post(EmsEventBusIds.OnUpGradeFileEvent(0, FotaState.INIT_TIMOUT))
        } else {
            // Each resend is subscribed on its own, and its result or failure is only logged with
            // the tick number.
            EmsBluetoothSender().sendData(
                    prepareBA,
                    30,
                    5,
                    EmsUpgradeManagerV2.localwriteCharacteristic,
                    true,
                    EmsUpgradeManagerV2.autoConnAddress
            ).subscribe({ Timber.d("otadev:startResponseCheckTimer resendTimes.${times} it：$it") },
                    { Timber.e(it, "otadev:startResponseCheckTimer resend failed.${times}") })
        }
    }
}
