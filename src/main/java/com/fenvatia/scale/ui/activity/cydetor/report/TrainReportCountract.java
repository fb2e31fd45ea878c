/*
 * Pairs a presenter, which loads training data for a given count and loads a report, with a view
 * that renders one TrainReportBean, draws weight, fat and times bar charts from ReportBarBean
 * lists, and shows or dismisses a loading dialog.
 */
package com.fenvatia.scale.ui.activity.cydetor.report;

import android.content.Context;

import com.fenvatia.scale.ui.activity.cydetor.bean.TrainReportBean;
import com.fenvatia.scale.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

import java.util.List;

public class TrainReportCountract {
    public interface Presenter extends IBasePresenter {
        void loadTrainData(int count);

        void loadReport();
    }

    public interface TrainReportView extends BaseView {
        Context getContext();

        void showTrainData(TrainReportBean report);

        void showWeightChar(List<ReportBarBean> values);

        void showFatsChar(List<ReportBarBean> values);

        void showTimesChar(List<ReportBarBean> values);

        void showLoadDialog();

        void dismissLoadDialog();

    }
}
