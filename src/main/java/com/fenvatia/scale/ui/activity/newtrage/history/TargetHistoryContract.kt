/*
 * Declares the view and presenter interfaces for loading plan history and showing either its
 * entries or a no-data state.
 */
package com.fenvatia.scale.ui.activity.newtrage.history

import com.fenvatia.scale.ui.base.IBasePresenter

public class TargetHistoryContract {
    
    interface View2 {
        fun refreshData(beanlist: List<PlanHistoryBean>)
        fun showNoData()
    }

    interface Presenter : IBasePresenter {
        fun getHistoryData()
    }
}
