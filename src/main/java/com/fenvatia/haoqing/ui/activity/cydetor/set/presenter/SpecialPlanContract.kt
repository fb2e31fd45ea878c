/*
 * Defines the link between a special-plan screen and its presenter: View2 gives a context and
 * takes toast messages and a save-success callback.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.presenter

import android.content.Context
import com.fenvatia.haoqing.ui.base.BaseView
import com.fenvatia.haoqing.ui.base.IBasePresenter

interface SpecialPlanContract {

    interface View2: BaseView<IBasePresenter> {
        fun context(): Context?
        fun isFinish(): Boolean
        fun showToast(msg: String?)
        fun onSaveSuccess()
    }

    interface Presenter: IBasePresenter {


    }
}
