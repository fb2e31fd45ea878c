/*
 * Hosts the rope section. On creation it marks the rope as disconnected, asks RopeDataManager to
 * upload records that are not yet synced, shows RopeHomeFragment in the main container, and
 * registers a Bluetooth state receiver that reposts adapter on and off events on EventBus.
 * showFragment keeps one fragment visible at a time and reuses fragments by their class-name tag.
 * On resume, if the home fragment is showing and the launching intent carries a device MAC, the
 * device's display name is looked up and passed to that fragment. Closing takes two back presses
 * within EXIT_INTERVAL_MS, and the receiver is unregistered in onDestroy.
 */
package com.fenvatia.haoqing.rope.main;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.ble.core.BleStateChangeReceiver;
import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.rope.databinding.ActivityRopeMainBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.lib.application.BaseApplication;

import jaldelio.JaldeLio;

import device.export.AppConstants;
import device.export.DeviceServicesKt;

import app.share.ShareHolders;

import app.rope3.RopeDataManager;

import app.rope.home.RopeBleUtils;
import app.rope.home.RopeHomeFragment;

/**
 * 功能说明: 跳绳入口
 */
@Route(path = "/ropemodule1/activity/ropemain")
public class RopeMainActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivityRopeMainBinding> {

    public FragmentManager fragmentManager;            //fragment管理器
    /**
     * The fragment from the most recent showFragment call; it is hidden at the next switch.
     */
    public Fragment currentFragment;
    public BleStateChangeReceiver bleReceiver;
    /**
     * Time of the last back press that only showed the toast; starting at 0 means the first press
     * always shows the toast.
     */
    public long lastBackPressTime = 0;
    public static final int EXIT_INTERVAL_MS = 2000;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connection status is reset before the home fragment is added, so that fragment starts
        // from a disconnected state.
        RopeBleUtils.updateRopeConnectStatus(false, null);
        fragmentManager = getSupportFragmentManager();
        initData();
        showFragment(R.id.main_fragment_layout, new RopeHomeFragment());

        BleManager.getInstance().init(BaseApplication.mContext);
        // Only the BLEON and BLEOFF codes are forwarded, each wrapped in a ResponseHolder with the
        // same code; other codes are ignored.
        bleReceiver = new BleStateChangeReceiver(this, bleDeviceCallback -> {
            if (bleDeviceCallback.getCode() == BleResponse.BleResponseCode.BLEON) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new ShareHolders.ResponseHolder(BleResponse.BleResponseCode.BLEON));
                return;
            }
            if (bleDeviceCallback.getCode() == BleResponse.BleResponseCode.BLEOFF) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new ShareHolders.ResponseHolder(BleResponse.BleResponseCode.BLEOFF));

            }
        });
        // Paired with the unregister in onDestroy, which checks for null in case creation did not
        // get this far.
        bleReceiver.register();
    }

    public Fragment getShowFragment() {
        return currentFragment;
    }

    @Override
    public BasePresenter2 createPresenter() {
        // This screen has no presenter, so the base class receives null.
        return null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        finishHome();
    }

    private void finishHome() {
        long now = System.currentTimeMillis();
        // Example: presses at 10000 ms and 11500 ms; the first shows the toast because 10000 - 0 >
        // 2000, and the second comes 1500 ms later, so the activity finishes.
        if (now - lastBackPressTime > EXIT_INTERVAL_MS) {
            JaldeLio.INSTANCE.makeShortToast(R.string.guideJumpRopeExit);
            lastBackPressTime = now;
        } else {
            finish();
        }
    }

    private void initData() {
        RopeDataManager.getInstance(getApplicationContext()).uploadUnsynced();
    }

    //region fragment切换管理

    //显示fragment
    public void showFragment(int resid, Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // The current fragment is hidden even when the same one is about to be shown again; show
        // in the same transaction makes it visible once more.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }

        // Fragments are tagged with their class name, so a later call with a new instance of a
        // class already added shows the existing fragment and leaves the new instance unused.
        Fragment showFragment = fragmentManager.findFragmentByTag(fragment.getClass().getName());
        if (showFragment != null) {
            currentFragment = showFragment;
            transaction.show(showFragment);
        } else {
            transaction.add(resid, fragment, fragment.getClass().getName());
            currentFragment = fragment;
        }

        // commit() runs the transaction later on the main thread, but currentFragment has already
        // been updated above.
        transaction.commit();
    }

    //endregion

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bleReceiver != null) {
            bleReceiver.unregister();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check compares simple class names, and the cast below relies on that match.
        if (getShowFragment() != null && getShowFragment().getClass().getSimpleName().equals(RopeHomeFragment.class.getSimpleName())) {
            // 更新连接状态
            String mac = getIntent().getStringExtra("key_device_mac");
            if (mac != null) {
                // The device is looked up by the MAC from the intent; if no device is found, the
                // fragment is not told anything.
                DeviceCommonBean entity = DeviceServicesKt.toJService(AppConstants.Companion).findDeviceByMac(mac);
                if (entity != null) {
                    // The nickname is preferred, and the product name is used when the nickname is
                    // null or empty.
                    String name = TextUtils.isEmpty(entity.getNickName()) ? entity.getProductName() : entity.getNickName();
                    ((RopeHomeFragment) getShowFragment())
                        .onBleStatusChanged(getIntent().getStringExtra("key_device_mac"), name);
                }
            }
        }
    }
}
