/*
 * Declares the two halves of the report screen's presenter–view pairing. The listener side
 * receives type, sub-type and date-index selections and loads a report list for a date index. The
 * view side supplies the current type, sub-type and date index and a context. It also toggles
 * loading, redraws the chart from report bars, and shows summary figures for the finger, wrist,
 * speed, power, count and max-power readings.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.report;

import android.content.Context;

import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixReportBarBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

public class ReportContract {

    public interface ReportTabListener extends BasePresenter2 {
        void onTypeSelected(int type);

        void onDateIndexSelected(int dateIndex);

        void loadReportList(int dateIndex);

        void onSubTypeSelected(int type);
    }

    public interface ReportView {

        Context getContext();

        int getType();

        int getDateIndex();

        int getSubType();

        void refreshChart(List<TaldalixReportBarBean> list);

        void showLoading();

        void hindLoading();

        void showFingerTrainText(int allTimes, int theAverage);

        void showWristTrainText(int allCount, int avgCount);

        void showTotalCountText(int avgCount);

        void showSpeedTrainText(int allCount, int avgCount);

        void showPowerTrainText(int allCount, int avgCount);
        void showMaxPowerText(float value);
    }

}
