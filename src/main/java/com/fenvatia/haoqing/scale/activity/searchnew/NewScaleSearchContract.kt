/*
 * Declares the contract between the new scale search screen and its presenter. The view exposes UI
 * operations such as searching, loading, countdown text, toasts and success or fail results, and
 * the presenter exposes control calls and its WeightingPresenter.
 */
package com.fenvatia.haoqing.scale.activity.searchnew

import android.content.Context
import com.fenvatia.haoqing.scale.activity.weighting.WeightingPresenter
import com.fenvatia.haoqing.ui.base.IBasePresenter

interface NewScaleSearchContract {

    interface ScaleSearchView {

        /////////---------以下是控制UI操作-----------///////////

        fun showSearch()

        fun delayStartSearch(time: Long)

        fun closeLoading()

        fun showLoading(str: String)

        fun showToastStr(str: String)

        fun refreshCounDownText(text: String)

        fun showFailFragment(failMsg: String)

        /**
         * A success result carries the bound user id, the user name and a device string, while a
         * failure carries only a message.
         */
        fun showSuccessFragment(bindUserId: Long, bindUserName: String, device: String)

        fun getContext(): Context


    }

    interface Presenter : IBasePresenter {

        fun init()

        fun stopSearch()

        fun release()

        fun getWeightingHelper(): WeightingPresenter
    }
}
