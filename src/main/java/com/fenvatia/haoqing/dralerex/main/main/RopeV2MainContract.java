/*
 * Defines the contract between the rope main screen and its presenter. The view side receives
 * pushed data: statistics, recent trainings, courses, banner ads, chart data, battery and offline
 * hints, and Bluetooth connection states. It also exposes its context, fragment manager and
 * activity. The presenter side offers data loading, daily-target checks, device selection,
 * connection control and teardown.
 */
package com.fenvatia.haoqing.dralerex.main.main;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementChildBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2CourseBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2LatestTrainRowBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2MainStaticsBean;
import com.fenvatia.haoqing.dralerex.views.main.main_column.RopeV2MainChartBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

public final class RopeV2MainContract {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Every method except the three accessors is a callback that the presenter uses to push data
     * or a connection state into the screen.
     */
    public interface RopeV2MainView {

        Context getContext();

        void refreshHomeStatics(RopeV2MainStaticsBean bean);

        void setRecentTrainsData(List<? extends RopeV2CourseBean.CourseInfoBean> list);

        void addRopeCoursesData(List<? extends RopeV2CourseBean.CourseInfoBean> list);

        void showBannerAdv(List<AdvertisementChildBean> data);

        void refreshHomeChart(RopeV2MainChartBean dayData);

        void isHideRed(boolean isHide);

        void syncLoading(boolean isLoading);


        void refreshLatestTrainData(RopeV2LatestTrainRowBean load);

        void showDailyTargetComplete();


        void refreshTitleName();

        void refreshBattery(int batteryStatus);

        void refreshOfflineTips(int offlineTips);

        void onBleStateConning();

        void onBleStateConned();

        void onBleStateNoConn();

        FragmentManager getSupportFragmentManager();

        FragmentActivity getActivity();
    }

    /**
     * Builds on BasePresenter2, so implementations carry that contract as well as these calls.
     */
    public interface RopeV2MainPresenter extends BasePresenter2 {
        void getHomeData();

        void refreshData();

        void checkDailyTarget();

        void loadRecentTrains();


        void selectDevice(String mac);

        String getDeviceName();

        void connectDevice();

        void disconnectDevice();


        void releaseResources();
    }
}
