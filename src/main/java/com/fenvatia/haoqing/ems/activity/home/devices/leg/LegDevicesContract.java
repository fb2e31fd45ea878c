/*
 * Pairs the view and presenter interfaces for the leg device page. LegFragment implements View,
 * receiving per-device refreshes keyed by an int type, plus dialogs and toasts. It drives
 * Presenter through initData, refreshConnState, the click-all and stop-all commands, the settings
 * dialog and onDestroy.
 */
package com.fenvatia.haoqing.ems.activity.home.devices.leg;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.haoqing.ems.db.EmsConfigBean;
import com.fenvatia.haoqing.ems.net.EmsDailyBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class LegDevicesContract {

    public interface View {

        void refreshConnected(int type);

        void refreshPremission();

        void refreshdissConnect(int type);

        void refreshViewNoBind(int type);

        void refreshViewStart(int type);

        void refreshViewStopInFake(int type, int value, boolean isNaturefinish);

        void refreshViewStop(int type, int value, boolean isFinish);

        void refreshViewPause(int type);

        void refreshFakedissConnect(int type);

        void refreshBattery(int batValue, int type);

        void refreshconfig(int mType, EmsConfigBean emsConfigBean);

        FragmentActivity getLifecycleActivity();

        void showNoPowerDialog(int type, Runnable runnable);

        /**
         * LegFragment's implementation calls the listener with 1 for confirm and 0 for continue,
         * and not at all if the activity is finishing.
         */
        void showNoCacheDataDialog(OneLegDevicesControler.OneDevicesControlerListener listener);

        void showMessage(String message);

        void refreshCountdown(int mType, int i);

        void refreshCountdownOver(int type, int time);
    }

    public interface Presenter extends BasePresenter2 {

        void initData();

        void onDestroy();

        void refreshConnState();

        void gotoSettingDialog(FragmentActivity lifecycleActivity);

        void uploadData(EmsDailyBean mBleDailyBean);

        void controlStopAll();

        void controlClickAll();
    }
}
