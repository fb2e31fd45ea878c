/*
 * Declares the rope bridge connect contract: a presenter that can start and release a connection,
 * and a callback that receives a UI state with an optional device.
 */
package com.fenvatia.haoqing.dralerex.bridge;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.ble.bean.BleDevice;

/**
 * desc   :  跳绳连接桥
 */

public interface RopeBridgeContract {

    /**
     * 数据连接
     */
    interface BridgeConnectPresenter extends BasePresenter2 {

        void startConnect();

        void release();
    }

    interface UiRefreshCallback {

        /**
         * deviceInfo is nullable, so implementations must handle a state that arrives without a
         * device.
         */
        void refreshUi(@NonNull RopeBridgeConnectActivity.Companion.UiState state, @Nullable BleDevice deviceInfo);
    }

}
