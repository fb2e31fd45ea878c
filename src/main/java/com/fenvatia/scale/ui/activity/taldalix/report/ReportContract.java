/*
 * Report screen contract: the presenter loads training, wrist, power or speed data for a given
 * point. The view supplies its type, date index and sub type as inputs, shows or hides loading,
 * and redraws the bar chart. It also displays summary texts.
 */
package com.fenvatia.scale.ui.activity.taldalix.report;

import android.content.Context;

import com.fenvatia.scale.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

import java.util.List;

/**
 * 报告Mvp接口管理类
 */
public class ReportContract {
    //P层接口
    public interface Presenter extends IBasePresenter {

        void loadTrainData(int point);

        void loadWristData(int point);

        void loadPowerData(int point);

        void loadSpeedData(int point);
    }

    //V层接口
    public interface ReportView extends BaseView {

        Context getContext();

        void refreshChart(List<ReportBarBean> barBeanList);

        int getType();

        int getDateIndex();

        int getSubType();

        void showLoading();

        void hindLoading();

        /**
         * Each show method receives a value with its percent, except the total count and the float
         * maximum power.
         */
        void showWristTrainText(int value, int percent);

        void showTotalCountText(int totalCount);

        void showFingerTrainText(int value, int percent);

        void showSpeedTrainText(int value, int percent);

        void showPowerTrainText(int value, int percent);

        void showMaxPowerText(float value);
    }
}
