/*
 * Declares the contract between the report screen and its presenter. The activity calls the
 * presenter to set up, load and release records. The presenter draws results through the view's
 * empty-state, tips, current-cycle, history and averages callbacks.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.report;

import android.content.Context;

import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

public class MenstruationReportContract {


    public interface MenstruationReportPresenter extends BasePresenter2 {

        void bindContext(Context mContext);

        void init();

        void loadData(Context mContext);

        List<MenstruationRecord> getRecords();

        void clear();

    }


    public interface MenstruationReportView {

        Context getContext();

        void showNoneLayout();

        void showTipsTv(int cycle);

        void refreshCurrentCycleView(ReportItem item);

        void refreshAllHistoryData(List<ReportItem> recordList);

        /**
         * The averages arrive as varargs; the activity reads the first two.
         */
        void showCurrentCycleData(int... datas);

        void showNoDataLayout();


    }

}
