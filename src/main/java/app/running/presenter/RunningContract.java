/*
 * Declares the contract between a running screen and its presenter. View2 is how the presenter
 * pushes pace, distance, energy, time, progress, GPS state and a stored record to the screen.
 * Presenter is how the screen starts, pauses and tears down a run; initData also takes an optional
 * RunRecordBean whose values are shown first.
 */
package app.running.presenter;

import android.content.Context;

import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class RunningContract {


    public interface View2 {

        void showLoading();

        void hideLoading();

        void showProgress(float progress);

        void showRunInfo(String pace, String distance, String energy);

        void showTime(String time);

        void showRunRecord(RunRecordBean runRecordBean);

        void resumeRun();

        void showFinished();

        void showGpsStatus(int status, String message);

        Context getContext();

        void refreshView();

        int getType();
    }

    public interface Presenter extends  BasePresenter2 {
        /**
         * 初始化数据
         *
         * @param runningType 运动类型
         * @param targetType  目标类型
         * @param mode  历史跑步模式 自由跑 目标跑
         */
        void initData(int runningType, int targetType, int mode,RunRecordBean runRecordBean);

        void onStart();

        void pauseRun();

        void setAutoPause(boolean enable);

        void onDestroy();
    }
}
