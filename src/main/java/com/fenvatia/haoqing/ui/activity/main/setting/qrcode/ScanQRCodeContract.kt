/*
 * Scan screen contract: the presenter gets each scan result, possibly null; the view can finish,
 * toggle loading, toast and resume scanning.
 */
package com.fenvatia.haoqing.ui.activity.main.setting.qrcode

import com.fenvatia.haoqing.ui.base.IBasePresenter

interface ScanQRCodeContract {
    interface Presenter : IBasePresenter {

        fun onScanResult(result: String?)
    }

    interface ScanQRCodeView {

        fun finish()

        fun showLoading(isShowLoading: Boolean)

        fun showToastStr(str: String)

        fun resumeScan()
    }
}
