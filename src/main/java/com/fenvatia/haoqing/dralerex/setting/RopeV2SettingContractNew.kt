/*
 * Declares a presenter interface of actions and a view interface the presenter can call back for
 * context, activity, toasts, loading indicators and refreshed state.
 */
package com.fenvatia.haoqing.dralerex.setting

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.fenvatia.haoqing.ui.base.IBasePresenter

class RopeV2SettingContractNew {

    interface Presenter : IBasePresenter {
        fun initData()
        fun checkNoUploadOfflineData()
        fun unBindDevice(memberId:Long,bindId:Long)
    }

    interface View2 {

        fun refreshData()

        fun refreshExistNoUploadOfflineBean(isExist: Boolean)
        fun unBindSuccess()

        fun getContext(): Context

        fun getActivity(): FragmentActivity

        /**
         * Takes a string resource id rather than text.
         */
        fun showToast(strId: Int)

        fun showLoading()

        fun dismissLoading()
    }
}
