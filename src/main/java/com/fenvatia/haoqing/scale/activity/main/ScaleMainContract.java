/*
 * Contract between the scale settings screen and its presenter. The View side lists the loading,
 * toast, finish and connection/unit refresh callbacks the presenter can drive; the Presenter side
 * takes the setting changes the screen sends, plus release, which the screen calls on destroy.
 */
package com.fenvatia.haoqing.scale.activity.main;

import android.content.Context;

import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.haoqing.ui.base.IBasePresenter;

/**
 * 秤设置MVP类
 */
public class ScaleMainContract {

    public interface View {

        void showToast(String msg);

        void showLoading(String msg);

        void closeLoading();

        void finish();

        boolean isFinish();

        void refreshBleLayoutClickable(boolean isBleConnected);

        void refreshUnit(int unit);

        Context getContext();
    }

    public interface Presenter extends IBasePresenter {

        void saveScaleSettings(int unit, long bindId, int smallItemMode, String macNo);

        void setSmallItemMode(int state, DeviceCommonBean deviceBean);

        /**
         * The activity passes the switch's isPressed state as checkAuto, so it is false when the
         * change was made by code.
         */
        void setHeartRateMeasureRecord(int i, DeviceCommonBean deviceBean, boolean checkAuto);

        void startClean(boolean supportFactoryReset, String macNo);

        void deleteDevice(long productId, long bindId);

        void release();
    }
}
