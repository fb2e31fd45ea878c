/*
 * Pairs a view that redraws from a UiState and an optional device with a presenter that starts
 * work on permission and stops it on release.
 */
package com.fenvatia.haoqing.dralerex.bridge

import com.fenvatia.ble.bean.BleDevice
import com.fenvatia.haoqing.ui.base.IBasePresenter

interface RopeBridgeConnectContract {

    interface ConnectView {
        fun refreshUi(uiState: RopeBridgeConnectActivity.Companion.UiState, bleDevice: BleDevice?)
    }

    interface Presenter : IBasePresenter {
        fun requestPermission()
        fun release()
    }
}
