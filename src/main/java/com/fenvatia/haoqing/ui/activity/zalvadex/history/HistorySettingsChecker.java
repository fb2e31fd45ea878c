/*
 * Checks whether the stored user has any weight-chart rows recorded by manual entry, by repair or
 * by health sync, by building a database query and asking whether it matches anything.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.history;

import com.fenvatia.haoqing.common.EnumDataSource;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.lib.application.BaseApplication;

import app.util7.UserInfoUtil;

public class HistorySettingsChecker {

    public boolean hasWeightChartData() {
        short manual = EnumDataSource.TYPE_MANUALLY_ADD.getVal();
        short repair = EnumDataSource.TYPE_REPAIR_ADD.getVal();
        short healthSync = EnumDataSource.TYPE_HEALTH_SYNC_ADD.getVal();
        // Passes the selector 15 with four arguments: the stored user id, then the three source
        // codes widened from short to int.
        return new WeightChartDBManager(BaseApplication.mContext, 15,
                new Object[]{UserInfoUtil.getInstance().getStoredUId(), (int) manual, (int) repair, (int) healthSync}).isExist(WeightChart.class);
    }


}
