/*
 * Declares the two sides of the cycle-choice screen. MenstruationReportChoiceActivity implements
 * View2, and MenstruationReportChoicePresenter implements Presenter, calling back into the view
 * with averages, rows and the submit result.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.report.choice;

import android.content.Context;

import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;
import com.fenvatia.haoqing.ui.activity.menstruation.report.ReportItem;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

public class MenstruationReportChoiceContract {

    public interface View2  {
        /**
         * Values are read by position: average period first, then average cycle.
         */
        void showCurrentCycleData(int... calculateAverages);

        Context getContext();

        void refreshHistoryData(List<ReportItem> allHistoryItems);

        void finishActivity();

        void showFail();

        void showSuccess();
    }


    public interface Presenter extends BasePresenter2 {
        void loadRecentRecords(Context context);

        List<MenstruationRecord> getRecords();

        void submitChoices();

        void clear();

        void init();
    }

}
