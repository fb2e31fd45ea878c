/*
 * Declares the personal QR code screen contract: the presenter loads, shares, saves and scans
 * codes, and the view shows toasts and the code bitmap, where null means no code to show.
 */
package com.fenvatia.haoqing.ui.activity.main.setting.qrcode

import android.graphics.Bitmap
import android.view.View

import com.fenvatia.haoqing.ui.base.IBasePresenter

interface MyQRCodeContract {
    interface Presenter : IBasePresenter {

        fun shareQRCode(component: View?)

        fun saveQRCode(view: View?)

        fun scanQRCode()

        fun loadQRCode()
    }

    interface MyQRCodeView {

        fun showToastStr(str: String)

        fun showQRCodeContent(bitmap: Bitmap?)
    }
}
