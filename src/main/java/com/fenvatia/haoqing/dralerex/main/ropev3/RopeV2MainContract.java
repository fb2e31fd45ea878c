/*
 * Defines the contract between the rope home screen's presenter and its view. The presenter side
 * takes commands: load home data, start training, connect, disconnect and check Bluetooth, track
 * the device name, query the daily target and release resources. The view side receives the
 * results as refresh callbacks: statistics, chart, latest training, battery, offline tips, course
 * lists, banners, daily target completion and Bluetooth connection state. All reference parameters
 * and returns are marked non-null, so implementations on either side may rely on them.
 */
package com.fenvatia.haoqing.dralerex.main.ropev3;

import android.content.Context;

import androidx.annotation.NonNull;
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

    public interface RopeV2MainPresenter extends BasePresenter2{
        void getHomeData();

        void startRopeTraining();

        void connectBle();

        void disconnectBle();

        void checkBleState();

        void releaseResources();

        void onDeviceNameChanged(@NonNull String name);

        void queryDailyTarget();

        @NonNull
        String getDeviceName();
    }

    public interface RopeV2MainView {

        /**
         * The view exposes its context, activity and fragment manager, all declared non-null, so a
         * presenter can reach Android objects through the view.
         */
        @NonNull
        Context getContext();

        @NonNull
        FragmentActivity getActivity();

        @NonNull
        FragmentManager getSupportFragmentManager();

        void refreshTitleName();

        void isHideRed(boolean hide);

        void syncLoading(boolean isLoading);

        void refreshLatestTrainData(@NonNull RopeV2LatestTrainRowBean bean);

        void refreshOfflineTips(int count);

        void refreshBattery(int power);

        void refreshHomeStatics(@NonNull RopeV2MainStaticsBean data);

        void refreshHomeChart(@NonNull RopeV2MainChartBean data);

        /**
         * The wildcard lets callers pass a list of any subtype of CourseInfoBean.
         */
        void addRopeCoursesData(@NonNull List<? extends RopeV2CourseBean.CourseInfoBean> addList);

        void setRecentTrainsData(@NonNull List<? extends RopeV2CourseBean.CourseInfoBean> data);

        /**
         * Each of the three callbacks stands for one connection state the view can show: not
         * connected, connected, or connecting.
         */
        void onBleStateNoConn();

        void onBleStateConned();

        void onBleStateConning();

        void showBannerAdv(@NonNull List<AdvertisementChildBean> data);

        void showDailyTargetComplete();
    }
}
