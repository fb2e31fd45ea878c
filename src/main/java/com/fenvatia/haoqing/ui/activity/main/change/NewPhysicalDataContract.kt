/*
 * Contract pairing the new physical data view, which exposes context and finish state, with a
 * presenter that adds init and resume hooks.
 */
package com.fenvatia.haoqing.ui.activity.main.change

import android.content.Context

import com.fenvatia.haoqing.ui.base.IBasePresenter

interface NewPhysicalDataContract {
    interface NewPhysicalDataView {
        fun context(): Context

        fun isFinish(): Boolean

        fun finish()
    }

    interface Presenter : IBasePresenter {
        /**
         * 初始化
         */
        fun init()

        /**
         * 页面又开始显示
         */
        fun onResume()

    }
}
