package com.fenvatia.scale.dralerex.report;

import android.content.Context;

import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.scale.dralerex.bean.RopeV2RecordPageBean;
import com.fenvatia.scale.dralerex.bean.RopeV2StatisticPageBean;
import com.fenvatia.scale.ui.view.rope.RopeV2Enums;

/**
 * The older rope V2 report page's contract, written from its callers (RopeV2ReportActivity, its
 * tab pages ReportFragment and RopeV2ReportPresenter): each load is answered to the view with the
 * date type it was asked for, so the page of that type shows it.
 */
public interface RopeV2ReportContract {

    interface ReportView {
        Context getContext();

        void refreshRopeData(RopeV2RecordPageBean data, RopeV2Enums.DateType type);

        void refreshStaticsData(RopeV2StatisticPageBean.RopeStatisticBean statistic, RopeV2Enums.DateType type);

        void refreshStaticsPageData(RopeV2StatisticPageBean pageData, RopeV2Enums.DateType type);
    }

    interface ReportPresenter extends BasePresenter2 {
        void loadRopeData(RopeV2Enums.DateType type, int current, int size);

        void loadStatisticsData(RopeV2Enums.DateType type, int count);

        void loadStatisticsPageData(RopeV2Enums.DateType type, int count);
    }
}
