/*
 * Defines the contract between a weighing screen and its presenter. View2 exposes the host
 * activity and context, the current user, scale connection and readiness state, and setters for
 * loading, visibility, buttons and results. Presenter adds init, release, user selection and a
 * weight-info getter on top of IBasePresenter.
 */
package com.fenvatia.haoqing.scale.activity.weighting

import android.app.Activity
import android.content.Context
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.haoqing.ui.base.IBasePresenter

interface ScaleWeighingContract {
    interface View2 {
        val activity: Activity?
        val appContext: Context
        fun showMessage(title: String, message: String)
        fun setLoading(loading: Boolean)
        fun isFinishing(): Boolean
        val user: UserBase
        val savedState: Boolean?
        fun isConnected(): Boolean
        fun isReady(): Boolean
        /**
         * Unlike isConnected and isReady, this returns a nullable Boolean, so callers must also
         * handle null.
         */
        fun isWeighing(): Boolean?
        fun setListener(listener: ScaleWeighingView.PopupListener)
        fun setVisible(visible: Boolean)
        fun setButtonsEnabled(quiet: Boolean, save: Boolean)
        fun showWeightInfo(data: WeightInfo)
        fun showResult(data: String, otherwise: Float, fat: Boolean)
    }

    interface Presenter : IBasePresenter {
        fun init()
        fun release()
        fun setUser(user: UserBase)
        fun getWeightInfo(): WeightInfo?
    }
}
