/*
 * Pairs the presenter and view interfaces for the leg-device screen. The view is driven per device
 * by a bind id, and LegFragment, which implements it, sends ids 4 and 5 to its left and right
 * panels. The presenter handles the actions that cover the whole screen: starting or stopping all
 * devices, opening settings, refreshing connection state and uploading a daily record. Presenter
 * is package-private, so only code in this package can name it.
 */
package com.fenvatia.emsmodule.activity.home.devices.leg;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.emsmodule.db.EmsConfigBean;
import com.fenvatia.emsmodule.net.EmsDailyBean;
import com.fenvatia.scale.ui.base.BasePresenter;

public class LegDevicesContract {

    interface Presenter extends BasePresenter {


        void onDestroy();

        void gotoSettingDialog(FragmentActivity activity);
        //刷新连接状态
        void refreshConnState();

        //运行所有的相关的逻辑
        void controlClickAll();

        void controlStopAll();

        void initData();

        void uploadData(EmsDailyBean emsDailyBean);

    }

    public interface View {
        FragmentActivity getActivity();

        void refreshPremission();

        void refreshBattery(int batteryValue, int bindId);

        void refreshFakedissConnect(int bindid);

        void refreshConnected(int bindId);

        void refreshdissConnect(int bindId);

        void refreshViewStart(int bindId);

        void refreshViewPause(int bindId);

        void refreshViewStop(int bindId, int command, boolean showAnim);
        void refreshViewStopInFake(int bindId, int command, boolean showAnim);

        void refreshViewNoBind(int bindId);

        void refreshCountdown(int bindId, int second);

        void refreshCountdownOver(int bindId, int second);

        void refreshconfig(int bindId, EmsConfigBean emsConfigBean);

        void showMessage(String message);

        /**
         * The dialog reports the user's choice back through the listener the caller passes in.
         */
        void showNoCacheDataDialog(OneLegDevicesControler.OneDevicesControlerListener listener);
        void showNoPowerDialog(int bindId, Runnable runnable);
    }

}
