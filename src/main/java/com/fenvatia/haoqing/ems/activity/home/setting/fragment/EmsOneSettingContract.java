/*
 * Declares the two interfaces that a settings screen's presenter and view implement against each
 * other. The presenter side takes a configuration write, a sync request starting from a byte
 * offset, lifecycle and data-init calls, and exposes the current device and configuration bean.
 * The view side receives refresh, loading, unbind and sync-result callbacks, and reports an int
 * state and type back to the presenter.
 */
package com.fenvatia.haoqing.ems.activity.home.setting.fragment;

import android.content.Context;

import com.fenvatia.haoqing.ems.db.EmsConfigBean;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class EmsOneSettingContract {

    public interface Presenter extends BasePresenter2 {
        /**
         * The ten parameters are positional and all but sesTime are int, so callers and
         * implementations must keep the same order; swapping two int arguments still compiles.
         */
        void writeConfig(int softgear, int pigtailId, int groupId,int recNum,int recTime, int sesNum,String sesTime , int preDel,int posDel, int uploadFrequency);

        void  gotoSyncConfig(int fromByte);

        void onDestroy();

        YmDevicesBean getDeivce();

        EmsConfigBean getCurrentBean();

        void initData();
    }

    public interface View {

        Context getContext();

        void refreshView(EmsConfigBean bean);

        void refreshViewDefault();

        void refreshViewCanUnbind(YmDevicesBean deivce);

        void refreshViewCanClick(boolean upgrade, boolean enable, YmDevicesBean deivce);

        void unbindSuccess();

        void unBindFail(String errorMsg);

        void refreshViewCanUpgraded(boolean needUpdate);

        void refreshDefaultStrengthChange(EmsConfigBean defultEmsConfigBean);

        void showUpgradeRed(boolean isShow);

        void showSyncSuccess();

        void startWriteConfig();

        void showLoading();

        void hideLoading();

        /**
         * getState and getType return plain ints whose meaning is fixed by the implementing view,
         * not by this contract.
         */
        int getState();

        int getType();
    }

}
