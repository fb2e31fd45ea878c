/*
 * Declares both sides of the device screen's view–presenter pairing. View lists the callbacks a
 * presenter uses to redraw the screen for the disconnected, connected, running, paused, stopped
 * and countdown states and to raise dialogs or toasts. Presenter lists the actions that
 * DevicesFragment forwards to it from its lifecycle and its taps.
 */
package com.fenvatia.emsmodule.activity.home.devices;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.haoqing.ems.db.EmsConfigBean;
import com.fenvatia.haoqing.ems.net.EmsDailyBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class DevicesContract {

    public interface View {

        /**
         * 刷新电池
         */
        void refreshBattery(int battery);

        /**
         * 刷新配置信息
         */
        void refreshConfig(EmsConfigBean bean);

        /**
         * 刷新界面，连接上
         */
        void refreshConnected();

        /**
         * 刷新界面，断开连接
         */
        void refreshdissConnect();


        /**
         * DevicesFragment also uses this for a disconnect, so no-bind and disconnected look the
         * same.
         */
        void refreshViewNoBind();

        /**
         * 刷新界面，倒计时中
         */
        void refreshCountdown(int countdown);

        /**
         * 刷新界面，倒计时完
         */
        void refreshCountdownOver(int config);

        /**
         * 刷新界面，开始运行
         */
        void refreshViewStart(EmsConfigBean bean);

        /**
         * 刷新界面，暂停运行
         */
        void refreshViewPause();

        /**
         * 刷新界面，停止运行
         */
        void refreshViewStop(int time, boolean isConnected);

        /**
         *  数据未发送，防止丢失
         */
        void showNoCacheDataDialog(OneDevicesControlerListener listener);


        /**
         * DevicesFragment uses the first argument as a 1-based index into its position names, and
         * runs the Runnable once the user confirms.
         */
        void showNoPowerDialog(int powerLow, Runnable runnable);

        void showMessage(String message);

        void refreshPremission();

        FragmentActivity getActivity();

        /**
         * Returns the fragment's device type, or 0 when it was created without arguments.
         */
        int getType();
    }

    interface Presenter extends BasePresenter2 {

        void initData();

        void onDestroy();

        void refreshConnState();

        void controlClick();

        /**
         * DevicesFragment calls this only after the stop strip's hold-to-stop bar has filled.
         */
        void controlStop();

        void gotoSettingDialog(FragmentActivity fragmentActivity);

        void uploadData(EmsDailyBean bean);
    }
}
