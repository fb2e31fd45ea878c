/*
 * Contract for the device screen in MVP style. The Presenter takes the screen's actions, such as
 * start or pause, stop, settings and data upload. The View takes back refreshes for connection,
 * battery, countdown, config and the start, pause and stop states.
 */
package com.fenvatia.haoqing.ems.activity.home.devices;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.haoqing.ems.db.EmsConfigBean;
import com.fenvatia.haoqing.ems.net.EmsDailyBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class DevicesContract {

    public interface Presenter extends BasePresenter2 {

        void uploadData(EmsDailyBean dailyBean);

        /**
         * 校验并弹起设置弹窗
         */
        void gotoSettingDialog(FragmentActivity activity);

        /**
         * 开始、暂停控制流程
         */
        void controlClick();

        /**
         * 结束训练
         */
        void controlStop();

        /**
         * 初始化数据
         */
        void initData();

        /**
         * 刷新连接状态
         */
        void refreshConnState();

        /**
         * Declared here as well as whatever BasePresenter2 provides.
         */
        void onDestroy();

    }

    public interface View {

        /**
         * 刷新视图，未连接
         */
        void refreshdissConnect();

        /**
         * 刷新视图，已连接
         */
        void refreshConnected();

        void refreshPremission();

        /**
         * 刷新设备电量、状态
         */
        void refreshBattery(int power);

        /**
         * 刷新开始视图
         */
        void refreshViewStart(EmsConfigBean bean);

        /**
         * 刷新暂停视图
         */
        void refreshViewPause();

        /**
         * 刷新停止视图
         */
        void refreshViewStop(int mode, boolean readTime);

        /**
         * 刷新倒计时
         */
        void refreshCountdown(int countDown);

        /**
         * Takes an int type, not a remaining count as refreshCountdown does.
         */
        void refreshCountdownOver(int type);


        void refreshConfig(EmsConfigBean bean);

        /**
         * 刷新视图状态为初始状态
         */
        void refreshViewNoBind();

        /**
         * Gives the presenter an activity, which gotoSettingDialog needs as its argument.
         */
        FragmentActivity getLifecycleActivity();


        void showMessage(String msg);

        /**
         * The Runnable is passed in with the type code, so the caller decides what runs from the
         * dialog.
         */
        void showNoPowerDialog(int type,Runnable task);

        /**
         * Takes an OneDevicesControlerListener rather than a Runnable.
         */
        void showNoCacheDataDialog(OneDevicesControlerListener task);

        /**
         * BasicDevicesFragment keeps a matching value in mType.
         */
        int getType();

    }
}
