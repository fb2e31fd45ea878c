/*
 * Hosts the device settings pages in a ViewPager with a custom tab row above it. The intent's type
 * decides the layout: types below 4 get one page and a hidden tab row, and types 4 and above get
 * two pages and visible tabs. Swipes and tab taps both go through refreshCurrentPage, which keeps
 * the highlighted tab, the stored position and the pager in step. The activity registers with
 * EventBus in initView and unregisters in onDestroy. The close button only posts an event, and the
 * screen finishes when a FinishSettingEvent arrives.
 */
package com.fenvatia.emsmodule.activity.home.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.emsmodule.EmsEventBusIds;
import com.fenvatia.scale.R;
import com.fenvatia.emsmodule.activity.home.DevicesFragmentAdapter;
import com.fenvatia.emsmodule.activity.home.devices.BasicDevicesFragment;
import com.fenvatia.emsmodule.activity.home.setting.fragment.EmsOneSettingFragment;
import com.fenvatia.emsmodule.activity.home.view.DevicesSettingIndicatorView;
import com.fenvatia.emsmodule.databinding.EmsDeviceSettingNewBinding;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.logic.bean.YmDevicesBean;
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.scale.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class EmsSettingActivity extends BaseMVPViewBindingActivity<BasePresenter, EmsDeviceSettingNewBinding>
        implements EmsSettingContract.View {


    /**
     * Intent extra keys. The default-strength screen uses the same literal strings for its type
     * and state keys.
     */
    private static final String KEY_F_TYPE = "KYTE_FROM_TYPE";
    private static final String KEY_F_STATE = "KYTE_FROM_STATE";
    private static final String KEY_F_DEVICES = "KYTE_FROM_DEVICES";

    /**
     * Assigned only in createPresenter, so the presenter calls in onCreate and onDestroy need that
     * method to have run first.
     */
    EmsSettingPresenter presenter;

    private View view;
    /**
     * Pages handed to the adapter. The list is filled once in initVaper before the adapter is
     * built.
     */
    private List<BasicDevicesFragment> fragmentList = new ArrayList<>();
    private DevicesFragmentAdapter devicesFragmentAdapter;
    private int currentPosition;

    private int mType;
    private int mState;
    private int model;
    private String mMac;
    private YmDevicesBean mDevices;

    /**
     * Missing extras fall back to type 1 and state 0. mDevices stays null unless the device extra
     * is present, and toActivity never sets it.
     */
    private void initArguments() {
        mType = getIntent().getIntExtra(KEY_F_TYPE, 1);
        mState = getIntent().getIntExtra(KEY_F_STATE, 0);
        if (getIntent().hasExtra(KEY_F_DEVICES)) {
            mDevices = (YmDevicesBean) getIntent().getSerializableExtra(KEY_F_DEVICES);
        }
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public EmsSettingPresenter createPresenter() {
        presenter = new EmsSettingPresenter(this);
        return presenter;
    }

    /**
     * initArguments must run before initView, because both the tab visibility and the page set are
     * chosen from mType.
     */
    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarStyle(this);
        initArguments();
        initView();
        presenter.initData();
        Timber.e("tubage:EmsSettingActivity onCreateView!" + mType);
    }

    /**
     * Builds the page list from mType. Below 4 it makes one page with mType itself. Otherwise it
     * makes two pages with the fixed types 4 and 5, whatever mType was, so type 6 also yields
     * pages 4 and 5. The offscreen limit equals the page count, so both pages of the two-page case
     * stay loaded.
     */
    private void initVaper() {
        if (mType < 4) {
            final EmsOneSettingFragment emsOneSettingFragment = EmsOneSettingFragment.newInstance(mType, mState);
            fragmentList.add(emsOneSettingFragment);

            binding.emdDevicesSettingViewpagerContent.setOffscreenPageLimit(1);
        } else  {
            final EmsOneSettingFragment emsOneSettingFragment1 = EmsOneSettingFragment.newInstance(4, mState);
            final EmsOneSettingFragment emsOneSettingFragmentReset = EmsOneSettingFragment.newInstance(5, mState);
            fragmentList.add(emsOneSettingFragment1);
            fragmentList.add(emsOneSettingFragmentReset);

            binding.emdDevicesSettingViewpagerContent.setOffscreenPageLimit(2);
        }

        binding.emdDevicesSettingViewpagerContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // A swipe updates the tabs and position through the same path as a tab tap.
            @Override
            public void onPageSelected(int position) {
                refreshCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The adapter receives the already-filled list, so pages must be added before this point.
        devicesFragmentAdapter = new DevicesFragmentAdapter(getSupportFragmentManager(), fragmentList);
        binding.emdDevicesSettingViewpagerContent.setAdapter(devicesFragmentAdapter);
    }

    private void initView() {
        EventBus.getDefault().register(this);
        if (mType < 4) {
            binding.emsDeviceTabLayout.setVisibility(View.GONE);
        } else {
            binding.emsDeviceTabLayout.setVisibility(View.VISIBLE);
        }
        initVaper();
        // Highlights the first tab to match the pager's initial page.
        updateTab(0);
        // Closing does not call finish here. It posts StartFinishSettingEvent and leaves finishing
        // to onFinishSettingEvent.
        binding.emsDevicesSClose.setOnClickListener(v -> {
            EventBus.getDefault().post(new EmsEventBusIds.StartFinishSettingEvent());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Starts the screen with type and state only. The new activity slides in from above while the
     * caller fades out.
     */
    public static void toActivity(Activity activity,int type,int state) {
        Intent intent = new Intent(activity, EmsSettingActivity.class);
        intent.putExtra(KEY_F_TYPE, type);
        intent.putExtra(KEY_F_STATE, state);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.acrivity_in_from_up,android.R.anim.fade_out);
    }

    /**
     * 更新TAB 信息
     * @param index
     */
    private void updateTab(int index){

        if (binding.emsDeviceTabLayout == null) {
            return;
        }

        // Every child of the tab layout is cast to DevicesSettingIndicatorView, so the layout may
        // hold only those. Each call re-tags the tabs with their index and rebinds their click
        // listeners. For example, with index 1 and two tabs, tab 0 is dimmed with its number
        // hidden, and tab 1 is bright with its number shown.
        for (int i = 0; i < binding.emsDeviceTabLayout.getChildCount(); i++) {
            DevicesSettingIndicatorView tabItem = (DevicesSettingIndicatorView) binding.emsDeviceTabLayout.getChildAt(i);

            TextView textIndicator = tabItem.findViewById(R.id.ems_setting_tab_name);
            TextView textNum = tabItem.findViewById(R.id.ems_setting_tab_index);

            tabItem.setTag(i);
            tabItem.setPosition(i);
            if (index == i) {
                textIndicator.setTextColor(getResources().getColor(R.color.ems_devices_name_ff));
                textNum.setVisibility(View.VISIBLE);
                textNum.setTextColor(getResources().getColor(R.color.ems_devices_name_ff));
            } else {
                textIndicator.setTextColor(getResources().getColor(R.color.ems_devices_name_60));
                textNum.setVisibility(View.GONE);
            }
            // The tapped tab reports its stored position, which the loop above set to its child
            // index.
            tabItem.setOnClickListener(v -> {
                final int position = ((DevicesSettingIndicatorView) v).getPosition();
                refreshCurrentPage(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

    }

    /**
     * Shared by swipes and tab taps. It records the position, restyles the tabs, then moves the
     * pager to that page.
     */
    public void refreshCurrentPage(int position) {
        Timber.e("tubage:onPageSelected position:" + position);
        currentPosition = position;
        updateTab(position);
        binding.emdDevicesSettingViewpagerContent.setCurrentItem(currentPosition);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        presenter.onDestroy();
    }

    /**
     * Delivered on the main thread, so finish runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishSettingEvent(EmsEventBusIds.FinishSettingEvent event) {
        if (event != null) {
            finish();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Every finish, including the event-driven one, plays the slide-down exit animation with no
     * enter animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.activity_out_to_down);
    }
}
