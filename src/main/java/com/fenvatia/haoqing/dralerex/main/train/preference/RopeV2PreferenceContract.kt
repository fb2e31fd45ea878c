/*
 * Defines how the rope preference screen and its presenter talk: the presenter uploads the music
 * list or preferences, and the view reports loading, errors and success.
 */
package com.fenvatia.haoqing.dralerex.main.train.preference

import android.content.Context
import com.fenvatia.haoqing.ui.base.IBasePresenter

class RopeV2PreferenceContract {

    interface Presenter : IBasePresenter {

        fun uploadMusicList()

        fun uploadPreference()
    }

    interface View2 {

        fun getContext(): Context

        fun showLoading()

        fun dismissLoading()

        fun showErrorToast()

        fun refreshSuccess()

        fun saveSuccess()
    }
}
