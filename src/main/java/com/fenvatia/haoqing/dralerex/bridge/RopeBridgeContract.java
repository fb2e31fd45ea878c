package com.fenvatia.haoqing.dralerex.bridge;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

import annotations2.NonNull2;
import annotations2.Nullable2;

import com.fenvatia.ble.bean.BleDevice;

/**
 * desc   :  跳绳连接桥
 */

public interface RopeBridgeContract {

    /**
     * 数据连接
     */
    interface BridgeConnectPresenter extends BasePresenter2 {

        void connect();

        void release();
    }

    interface UiRefreshCallback {

        void refreshUi(@NonNull2 RopeBridgeConnectActivity.Companion.UiState state, @Nullable2 BleDevice deviceInfo);
    }

}
