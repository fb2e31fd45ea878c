/*
 * Presenter and view pair for a training detail screen. The presenter loads the detail and starts
 * or finishes training from a day number. The view shows a TrainDetailBean, reports completion and
 * is told when an exit succeeded.
 */
package com.fenvatia.scale.ui.activity.cydetor.train;

import android.content.Context;

import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

/**
 * 锻炼详情
 */
public class TrainDetailContract {
    public interface Presenter extends IBasePresenter {
        void loadDetail();

        void startTrain(int totalDay);

        void finishTrain(int currentDay);
    }

    public interface TrainDetailView extends BaseView {

        Context getContext();

        void showTrainData(TrainDetailBean detail);

        boolean isComplete();

        void exitTrainSucc(boolean up);
    }
}
