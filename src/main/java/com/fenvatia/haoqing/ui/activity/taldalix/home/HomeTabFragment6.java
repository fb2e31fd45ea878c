/*
 * Turns a four-step shake selector into shake commands sent over Bluetooth. Each selection sets a
 * level, and sendBleData sends that level with an on flag derived from it. Hiding the tab resets
 * the level to off, and showing it records the tab in TaldalixSession. A home-tab event resends
 * the current level while the tab is visible.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.home;

import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.eventbus.EventBusEvents;
import com.fenvatia.haoqing.taldalix.R;
import taldalix.bluetooth.PressureBleManager;
import taldalix.bluetooth.BluetoothSender;
import com.fenvatia.haoqing.ui.activity.taldalix.main.TaldalixSession;

import logging.Logger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeTabFragment6 extends BaseHomeTabFragment implements TaldalixShakeSelectView.OnSelectChangeListener {

    TaldalixShakeSelectView shakeSelectView;
    /**
     * Level put in the command: 0 (off), 40, 60 or 100 from onSelect; hiding the tab resets it to
     * 0.
     */
    private int selectedLevel = 0;
    private boolean userVisible;
    private boolean hasSelection = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_taldalix_home_tab6;
    }

    @Override
    public void onCreate() {
        init();
    }

    private void applyTabState() {
        TaldalixSession.mainTab = 1;
        TaldalixSession.subTab = 0;
    }

    private void init() {
        // Reads rootView3, so the base class must have inflated getLayoutId's layout before
        // onCreate runs.
        shakeSelectView = (TaldalixShakeSelectView)rootView3.findViewById(R.id.shake_select_view);
        shakeSelectView.setSelectChangeListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (!isVisibleToUser) {
            selectedLevel = 0;
            // The view may not be found yet when the hint arrives, hence the null check; selector
            // step 1 matches the level of 0 set just above.
            if (shakeSelectView != null) {
                shakeSelectView.setSelectedLevel(1);
            }
        } else {
            applyTabState();
        }
    }

    @Override
    public void onSelect(int level) {
        switch (level) {
            case 1:
                selectedLevel = 0;
                sendBleData();
                break;

            case 2:
                selectedLevel = 40;
                sendBleData();
                break;

            case 3:
                selectedLevel = 60;
                sendBleData();
                break;

            case 4:
                selectedLevel = 100;
                sendBleData();
                break;

            // Any other level keeps the previous selectedLevel and resends it.
            default:
                sendBleData();
                break;
        }
    }

    @Override
    public void sendBleData() {
        super.sendBleData();
        if (selectedLevel == 0) {
            hasSelection = false;
        } else {
            hasSelection = true;
        }
        // The level passes through a String into a Byte, so only values in -128..127 parse. For
        // example, 60 sends flag true with byte 60, and 0 sends false with byte 0. Errors are only
        // logged.
        new BluetoothSender().sendData(PressureBleManager.Companion.getShakeData(hasSelection, new Byte(String.valueOf(selectedLevel))), 100)
                .subscribe(new SimpleDisposableObserver<String>(getContext()) {
                    @Override
                    public void onError(Throwable throwable) {
                        Logger.e("fitapp", "tabfragment6 sendBleDate error:" + throwable.getMessage());
                    }
                });
    }

    @Override
    public int getTabIndex() {
        return 5;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeTabChangeEvent(EventBusEvents.HomeTabChangeEvent event) {
        if (event.getTabIndex() == 0 && userVisible) {
            applyTabState();
            sendBleData();
        }
    }
}
