/*
 * Drives a shake output on the device from a four-option selector. Option 1 means off, and options
 * 2, 3 and 4 set intensities of 40, 60 and 100. Each selection records an analytics event and
 * sends the shake command at once through onTabShown. That command carries a running flag, true
 * only when the intensity is nonzero. Hiding the tab sets the intensity to 0 and moves the
 * selector back to option 1, but sends no command itself. A later onTabShown, such as on a
 * tab-index-0 event while visible, is what sends the stop.
 */
package com.fenvatia.scale.ui.activity.taldalix.home;

import butterknife.BindView;

import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ContextSubscriber;
import com.fenvatia.scale.ui.activity.taldalix.bluetooth.BatteryRequest;
import com.fenvatia.scale.ui.activity.taldalix.bluetooth.BleCommands;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnalyticsTracker;
import unnamed.BatteryEvents;
import logging.Logger;

public class HomeTabFragment6 extends BaseTabFragment implements TaldalixShakeSelectView.OnShakeSelectChangeListener {

    @BindView(R.id.shake_select_view)
    TaldalixShakeSelectView mSelectView;

    /**
     * 按摩电击强度 0到100   当强度值为0时 停止按摩电击
     */
    private int intensity = 0;

    /**
     * 按摩电击启停标志
     */
    private boolean isRunning = false;

    @Override
    public int getTabType() {
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_taldalix_home_tab6;
    }

    private void applyTabType() {
        MainApplication.type = 1;
        MainApplication.subType = 0;
    }

    private void init() {
        mSelectView.setSelectChangeListener(this);
    }


    @Override
    public void onSelectChanged(int selectIndex) {

        // Indexes outside 1 to 4 keep the previous intensity but still resend the command.
        switch (selectIndex) {
            case 1:
                intensity = 0;
                break;
            case 2:
                intensity = 40;
                break;
            case 3:
                intensity = 60;
                break;
            case 4:
                intensity = 100;
                break;
            default:
                break;
        }

        AnalyticsTracker.track("c_massage_button_click");

        onTabShown();

    }

    @Override
    public void initView() {
        init();
    }

    @Override
    public void onTabShown() {
        super.onTabShown();

        // Intensity 0 is the only stop signal, so the flag follows from it.
        if (intensity == 0) {
            isRunning = false;
        } else {
            isRunning = true;
        }

        // The intensity goes through a string into a Byte. The values 0 to 100 fit, while anything
        // above 127 would throw NumberFormatException.
        new BatteryRequest().sendCommand(BleCommands.commands.getShakeCommand(isRunning, new Byte(intensity + "")), 100)
                .subscribe(new ContextSubscriber<String>(getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        Logger.error("fenvatia", "tabfragment6 sendBleDate error:" + e.getMessage());
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeTabChangeEvent(BatteryEvents.HomeTabChangeEvent event) {
        if (event.getTabIndex() == 0 && userVisible) {
            applyTabType();
            onTabShown();
        }
    }

    private boolean userVisible;

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        userVisible = visible;
        // Only the local state is reset here. No command is sent to the device when the tab is
        // hidden.
        if (!visible) {
            intensity = 0;
            if (mSelectView != null) {
                mSelectView.updateSelection(1);
            }
        } else {
            applyTabType();
        }
    }
}
