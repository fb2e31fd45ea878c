/*
 * Sets the vibration level for the home tab at index 5 and sends it to the device over BLE. Each
 * selector position maps to a level, which is sent at once. Hiding the tab resets the level to 0
 * and the selector to position 1, without sending. When the tab becomes visible, tab type 1 with
 * mode 0 is recorded in IncrementCache. A home tab index 0 event records the same and resends the
 * current level.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.home;

import app.home2.BaseHomeTabFragment;

import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.taldalix.R;

import app.logging.FileLogger;
import taldalix.bluetooth.BluetoothSender;
import taldalix.bluetooth.PressureBleManager;
import cache.IncrementCache;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.device2.BindEvents;

// 运动震动

public class TaldalixTab6Fragment extends BaseHomeTabFragment implements TaldalixShakeSelectView.OnSelectChangeListener {

    public TaldalixShakeSelectView shakeSelectView;

    /**
     * One of 0, 40, 60 or 100 as set by onSelect; 0 means vibration off.
     */
    public int level = 0;              // 震动等级
    public boolean shakeFlag = false;  // 震动标记  true 开   false 关

    public boolean userVisible;     // 是否可见

    // 保存 TAB6 记录
    private void saveTab6Mode() {
        IncrementCache.tabType = 1;
        IncrementCache.tabMode = 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_taldalix_home_tab6;
    }

    @Override
    public int getTabIndex() {
        return 5;
    }

    @Override
    public void sendBleData() {
        super.sendBleData();
        // The on/off flag follows the level: 0 sends off, any other level sends on.
        if (level == 0) {
            shakeFlag = false;
        } else {
            shakeFlag = true;
        }
        // The level is parsed from its decimal text into a Byte, so it must fit a signed byte; the
        // largest level, 100, does.
        new BluetoothSender().sendData(PressureBleManager.Companion.getShakeData(shakeFlag, new Byte(String.valueOf(level))), 100).subscribe(new SimpleDisposableObserver<String>(getContext()) {
            @Override
            public void onError(Throwable e) {
                FileLogger.error("acme", "tabfragment6 sendBleDate error:" + e.getMessage());
            }
        });
    }

    private void init() {
        shakeSelectView = rootView2.findViewById(R.id.shake_select_view);
        shakeSelectView.setSelectChangeListener(this);
    }

    @Override
    public void onCreate() {
        init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (!isVisibleToUser) {

            level = 0;
            if (shakeSelectView != null)
                shakeSelectView.updateSelection(1);
        } else {
            saveTab6Mode();
        }
    }


    @Override
    public void onSelect(int posotition) {
        // Positions 1 to 4 map to 0, 40, 60 and 100; any other position keeps the previous level,
        // which is still sent.
        switch (posotition) {
            case 1:
                level = 0;
                break;
            case 2:
                level = 40;
                break;
            case 3:
                level = 60;
                break;
            case 4:
                level = 100;
                break;
        }

        sendBleData();
    }


    // 退出 状态： 保存 TAB6 记录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeTabChangeEvent(BindEvents.HomeTabChangeEvent event) {
        // Only the visible tab acts on the home-tab event.
        if (event.getIndex() == 0) {
            if (!userVisible) {
                return;
            }
            saveTab6Mode();
            sendBleData();
        }
    }
}
