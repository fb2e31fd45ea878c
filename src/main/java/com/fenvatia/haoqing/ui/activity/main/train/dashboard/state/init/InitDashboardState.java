package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.init;

import app.base.BaseViewModel;

/**
 * 训练页初始化状态页面
 */

public final class InitDashboardState extends BaseViewModel {

}
