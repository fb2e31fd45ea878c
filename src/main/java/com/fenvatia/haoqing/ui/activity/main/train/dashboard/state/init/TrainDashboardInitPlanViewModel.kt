/*
 * Empty view model with no state or methods, extending BaseViewModel.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.init

import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel

class TrainDashboardInitPlanViewModel: BaseViewModel() {

}
