/*
 * Declares the target-sharing contract: a presenter that can request the target plan, and a view
 * told about loading state, the loaded NewTargetBean, an error message, or when to show sharing.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.share

import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.base.IBasePresenter

class TargetShareContract {
    interface Presenter : IBasePresenter {
        fun requestTargetPlan()
    }

    interface TargetShareView {
        /**
         * 显示loading
         */
        fun showLoading(isLoading: Boolean)

        /**
         * 显示targetPlan
         */
        fun showTargetPlan(newTargetBean: NewTargetBean)

        /**
         * 显示targetPlan出错
         */
        fun showTargetPlanError(error: String)

        /**
         * 显示分享窗口
         */
        fun showShareWindows()
    }
}
