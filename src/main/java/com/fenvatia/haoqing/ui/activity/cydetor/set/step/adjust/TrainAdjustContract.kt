/*
 * Pairs a view that shows loading, shows error toasts and closes with a presenter that submits a
 * plan's chosen dates.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.step.adjust

import com.fenvatia.haoqing.ui.base.IBasePresenter

interface TrainAdjustContract {
    interface View {
        fun showLoading(isLoading: Boolean)
        fun showErrorToast()
        fun finish()
    }

    interface Presenter : IBasePresenter {
        fun submitAdjust(planId: Int, selectedDateStr: String)
    }

}
