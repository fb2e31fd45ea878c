package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.sport;

import app.base.BaseViewModel;

/**
 * 训练规划进行时的页面
 */

public final class SportDashboardState extends BaseViewModel {

}
