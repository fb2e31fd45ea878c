/*
 * Contract between the device screen and its presenter. The presenter only calls the View2 methods
 * to push data, loading state and screen exit, and the activity only drives the presenter through
 * the Presenter methods.
 */
package com.fenvatia.haoqing.device.ui.main;

import android.content.Context;

import com.fenvatia.haoqing.ui.activity.device.bean.DeviceMainListBean;
import com.fenvatia.haoqing.ui.activity.device.bean.DeviceRecommendListBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

public interface DeviceMainContract {

    interface View2 {

        void showEquipmentBindList(List<DeviceMainListBean> data);

        void showScaleBindList(List<DeviceMainListBean> data);

        void showLoading();

        void closeLoading();

        void showNoDevices(boolean isNoDevice);

        void unBindDevice(DeviceMainListBean bean);

        void showRecommendList(List<DeviceRecommendListBean> data);

        void showUsedNotBind(List<Long> productIds);

        Context getContext();

        /**
         * Called by the presenter to close the screen when a scale-bind success event arrives.
         */
        void finish();
    }

    interface Presenter extends BasePresenter2 {

        /**
         * The view sends 0 and an empty MAC when only the product id is known.
         */
        void unbindDevice(long id, long productId, String macNo);

        void release();

        void loadDeviceList();

        void requestDeviceGroups();

        void requestRecommendList();
    }
}
