/*
 * Declares the contract between the device search guide view and its presenter, which extends
 * IBasePresenter with init and release hooks.
 */
package com.fenvatia.haoqing.device.ui.guide

import android.content.Context

import com.fenvatia.haoqing.ui.base.IBasePresenter

class DeviceSearchGuideContract {

    interface View2 {
        fun context(): Context
        fun isFinish(): Boolean
        fun finish()
    }

    interface Presenter : IBasePresenter {
        fun init()
        fun release()
    }
}
