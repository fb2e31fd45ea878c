package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.sport

import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel

/**
 * 训练页记录运动ViewModel
 */
class TrainDashboardRecordSportViewModel : BaseViewModel()
