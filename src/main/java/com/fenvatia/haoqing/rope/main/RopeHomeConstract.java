/*
 * Declares the interfaces through which the home screen's presenter and view talk. The view only
 * receives things to display: daily records with two lists, courses, chart, statistics and
 * latest-training rows, progress, banner ads, completion notices, toasts and loading, empty and
 * error states. In return it supplies contexts and its host FragmentActivity. The presenter offers
 * load, refresh, resume and clear calls, a hardware-upgrade check and lookup, handling of a string
 * message, and actions for starting training and for a banner click. No call order is declared
 * here, so each implementation sets its own.
 */
package com.fenvatia.haoqing.rope.main;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementChildBean;
import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean;
import com.fenvatia.haoqing.rope.bean.RopeDailyBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2CourseBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2LatestTrainRowBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2MainStaticsBean;
import com.fenvatia.haoqing.dralerex.views.main.main_column.RopeV2MainChartBean;
import com.fenvatia.haoqing.ui.base.IBasePresenter;

import java.util.List;

public class RopeHomeConstract {

    public interface RopeHomeView {
        Context getContextForView();

        void showDailyData(RopeDailyBean dailyBean, List<RopeDailyBean> records, List<RopeDailyBean> summaries);

        void showRefreshing();

        void hideLoading();

        void showEmptyState();

        void showNetworkError();

        void addRopeCoursesData(List<RopeV2CourseBean.CourseInfoBean> ropeV2CourseList);

        Context getAppContext();

        /**
         * Takes a flag, while hideRedDot hides the dot with no condition.
         */
        void isHideRed(boolean isNeedHideRed);

        void hideRedDot();

        void showToast2(String text);

        void showTrainingComplete();

        FragmentActivity getHostActivity();

        void refreshHomeChart(RopeV2MainChartBean data);

        void refreshHomeStatics(RopeV2MainStaticsBean data);

        void refreshLatestTrainData(RopeV2LatestTrainRowBean data);

        void showProgress(int progress);

        void showStaticsCount(int size);

        void showBannerAdv(List<AdvertisementChildBean> dataList);

        void showDailyTargetComplete();
    }

    public interface Presenter extends IBasePresenter {
        void getData();
        /**
         * The only presenter method here that returns data, the upgrade bean, instead of pushing
         * it to the view.
         */
        HardwareUpgradeBean getHardwareUpgrade();
        void onMessageReceived(String message);
        void clear();
        void onResumeData();
        void loadHomeData();
        void refreshDailyData();

        void checkHardwareUpgrade();

        void init();
        void onStartTraining();

        void onBannerClick();
    }
}
