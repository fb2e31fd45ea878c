package com.fenvatia.scale.ui.activity.report.data;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.db.WeightInfoDBManager;
import com.fenvatia.scale.logic.report.manager.ReportDetailManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The older weight report detail's data (older-version helper, written from its caller
 * WeightReportDetailActivity, which hands the one instance to the detail presenter): the signed-in
 * user's weighings from a first to a last day (date numbers yyyyMMdd), or all of them when no day is
 * given, newest first.
 */
public final class ReportDataManager {

    private static final ReportDataManager INSTANCE = new ReportDataManager();

    private ReportDataManager() {
    }

    public static ReportDataManager getInstance() {
        return INSTANCE;
    }

    public List<WeightInfo> getWeighings(int startDateNum, int endDateNum) {
        if (startDateNum <= 0) {
            return ReportDetailManager.getInstance(MainApplication.mContext).getRecords();
        }
        List<WeightInfo> found = new WeightInfoDBManager(MainApplication.mContext, WeightInfoDBManager.ACTION_DAYS,
                UserManager.getInstance().getUserId(), startDateNum, endDateNum).query(WeightInfo.class);
        List<WeightInfo> result = found == null ? new ArrayList<WeightInfo>() : new ArrayList<>(found);
        Collections.reverse(result);
        return result;
    }
}
