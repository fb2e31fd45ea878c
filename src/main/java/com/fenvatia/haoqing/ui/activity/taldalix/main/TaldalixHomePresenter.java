/*
 * Initializes the BLE manager and watches the system Bluetooth on/off state for the home screen,
 * reposting each change on EventBus as a ResponseHolder event. The receiver is registered in the
 * constructor and unregistered by onDestory, which the activity calls from onDestroy.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.main;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.ble.core.BleStateChangeReceiver;
import com.fenvatia.lib.application.BaseApplication;

import app.share.ShareHolders;
import logging.Logger;
import org.greenrobot.eventbus.EventBus;

public class TaldalixHomePresenter implements TaldalixHomeContract.Presenter {

    public TaldalixHomeContract.View2 view;
    public BleStateChangeReceiver bleStateReceiver; // 蓝牙状态监听广播
    public TaldalixHomePresenter(TaldalixHomeContract.View2 view) {
        this.view = view;

        // Initialized with the application context rather than the view's context.
        BleManager.getInstance().init(BaseApplication.mContext);
        // Only BLEON and BLEOFF are reposted; other response codes are ignored.
        bleStateReceiver = new BleStateChangeReceiver(view.getContext(), bleResponse -> {
            if (bleResponse.getCode() == BleResponse.BleResponseCode.BLEON) {
                Logger.e("robin: ble on!");
                EventBus.getDefault().post(new ShareHolders.ResponseHolder(BleResponse.BleResponseCode.BLEON));
            } else if (bleResponse.getCode() == BleResponse.BleResponseCode.BLEOFF) {
                Logger.e("robin: ble off!");
                EventBus.getDefault().post(new ShareHolders.ResponseHolder(BleResponse.BleResponseCode.BLEOFF));
            }
        });
        bleStateReceiver.register();
    }

    @Override
    public void onDestory() {
        // Guarded so a missing receiver does not throw.
        if(bleStateReceiver!=null)
            bleStateReceiver.unregister();
    }
}
