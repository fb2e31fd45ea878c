/*
 * Declares the contract between the Bluetooth device-search screen and its presenter. The
 * presenter starts and stops scanning, connects and disconnects BleDevice objects and releases
 * resources. The view receives each found device and the no-device, connection-failure and
 * connection-success outcomes.
 */
package com.fenvatia.scale.rope.ble;

import android.app.Activity;

import com.fenvatia.ble.bean.BleDevice;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

public class BleSearchContract {


    public interface BleSearchView extends BaseView {

        /**
         * 是否已有扫描列表
         * @return
         */
        boolean hasDeviceList();

        /**
         * 扫描到设备
         */
        void addDeviceToList(BleDevice device);


        /**
         * 扫描完成 没扫描到
         */
        void showSearchNoDevice();
        /**
         * 连接失败
         */
        void showConnectfail(BleDevice device);

        /**
         * 连接成功
         */
        void connectSucc();
        /**
         * Typed as Activity rather than Context, so a presenter gets an Activity from the view.
         */
        Activity getContext();
    }

    public interface Presenter extends IBasePresenter {
        /**
         * 开始扫描
         */
        void startSearch();
        /**
         * 停止扫描
         */
        void stopSearch();

        /**
         * 断开连接
         */
        void disconnectDevice();

        /**
         * 连接
         */
        void connectDevice(BleDevice device);

        /**
         *  退出页面资源回收
         */
        void releaseResources();


    }
}
