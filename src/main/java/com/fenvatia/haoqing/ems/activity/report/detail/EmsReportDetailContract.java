/*
 * Defines the two-way contract for the report detail screen: the view supplies the device type,
 * the time bounds and a context, and it receives button states and week data, while the presenter
 * handles start-up, paging and teardown.
 */
package com.fenvatia.haoqing.ems.activity.report.detail;

import android.content.Context;

import com.fenvatia.haoqing.ems.net.EmsWeekBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class EmsReportDetailContract {


    public interface View {
        Context getContext();

        int getMinCreatTime();
        int getMaxCreatTime();

        int getType();

        void lastEnable(boolean enable);

        void nextEnable(boolean enable);

        void recycleData(EmsWeekBean bean,int currWeekDateUnix);
    }


    public interface Presenter extends BasePresenter2 {
        void init();
        void onLast();

        void onNext();

        void onDestroy();
    }
}
