/*
 * Shows device settings as a ViewPager of EmsOneSettingFragment pages. There is one page when the
 * intent's type is below 4, and two pages (types 4 and 5) with a visible tab row otherwise.
 * onCreate reads the extras, builds the pager and tabs, then calls the presenter's initData. The
 * presenter field is set only in createPresenter, so that must run before onCreate gets there.
 * Swipes and tab clicks both go through refreshCurrentPage, which keeps tab colours and pager
 * position in step. The close button posts StartFinishSettingEvent, and a FinishSettingEvent
 * received on the main thread ends the screen.
 */
package com.fenvatia.haoqing.ems.activity.home.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.ems.EmsEventBusIds;
import com.fenvatia.haoqing.ems.R;
import com.fenvatia.haoqing.ems.activity.home.DevicesFragmentAdapter;
import com.fenvatia.haoqing.ems.activity.home.devices.BasicDevicesFragment;
import com.fenvatia.haoqing.ems.activity.home.setting.fragment.EmsOneSettingFragment;
import com.fenvatia.haoqing.ems.activity.home.view.DevicesSettingIndicatorView;
import com.fenvatia.haoqing.ems.databinding.EmsDeviceSettingNewBinding;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util7.StatusBarUtils;

public class EmsSettingActivity extends BaseMVPViewBindingActivity<BasePresenter2, EmsDeviceSettingNewBinding> implements EmsSettingContract.View {


    /**
     * Keys shared by toActivity and initArguments; toActivity never puts the devices extra, so
     * mDevices stays null on that path.
     */
    private static final String KEY_F_TYPE = "KYTE_FROM_TYPE";
    private static final String KEY_F_STATE = "KYTE_FROM_STATE";
    private static final String KEY_F_DEVICES = "KYTE_FROM_DEVICES";
    private View view;


    private int mType;

    private DevicesFragmentAdapter devicesFragmentAdapter;
    private List<BasicDevicesFragment> fragmentList = new ArrayList<>();


    EmsSettingPresenter presenter;
    private int mState;
    private int currentPosition;
    private int model;
    private String mMac;
    private YmDevicesBean mDevices;

    /**
     * 获取参数
     */
    private void initArguments() {
        // A missing type falls back to 1, which takes the single-page, no-tabs branch in initView
        // and initVaper.
        mType = getIntent().getIntExtra(KEY_F_TYPE, 1);
        mState = getIntent().getIntExtra(KEY_F_STATE, 0);
        // Reading only when present keeps a previously held value from being replaced by a null
        // lookup.
        if (getIntent().hasExtra(KEY_F_DEVICES)) {
            mDevices = (YmDevicesBean) getIntent().getSerializableExtra(KEY_F_DEVICES);
        }
    }


    /**
     * 初始化 滑动
     */
    private void initVaper() {
        // Types below 4 get one page at their own type; any type of 4 or more gets the same two
        // pages, so type 6 shows exactly what type 4 shows.
        if (mType < 4) {
            EmsOneSettingFragment emsOneSettingFragment = EmsOneSettingFragment.newInstance(mType, mState);
            fragmentList.add(emsOneSettingFragment);
            // The limit matches the page count, so every page stays built while the user moves
            // between them.
            getBinding().emdDevicesSettingViewpagerContent.setOffscreenPageLimit(1);
        } else {
            EmsOneSettingFragment emsOneSettingFragment = EmsOneSettingFragment.newInstance(4, mState);
            EmsOneSettingFragment emsOneMassageFragment = EmsOneSettingFragment.newInstance(5, mState);
            fragmentList.add(emsOneSettingFragment);
            fragmentList.add(emsOneMassageFragment);
            getBinding().emdDevicesSettingViewpagerContent.setOffscreenPageLimit(2);
        }
        //添加事件的监听
        getBinding().emdDevicesSettingViewpagerContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes land here. The setCurrentItem call inside refreshCurrentPage then targets
                // the page that is already selected.
                refreshCurrentPage(position);
            }
        });
        //tab切换
        devicesFragmentAdapter = new DevicesFragmentAdapter(getSupportFragmentManager(), fragmentList);
        getBinding().emdDevicesSettingViewpagerContent.setAdapter(devicesFragmentAdapter);
    }




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initArguments must run before initView, because initView and initVaper branch on mType.
        StatusBarUtils.setStatusBarTransparent(this);
        initArguments();
        initView();
        presenter.initData();
        Logger.e("ems_dev:EmsSettingActivity onCreateView!"+mType);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishSettingEvent(EmsEventBusIds.FinishSettingEvent event) {
        if (event != null) {
            finish();
        }
    }

    private void initView() {
        // Registered here and unregistered in onDestroy; a second initView call would register
        // twice.
        EventBus.getDefault().register(this);
        if (mType < 4) {
            getBinding().emsDeviceTabLayout.setVisibility(View.GONE);
        } else {
            getBinding().emsDeviceTabLayout.setVisibility(View.VISIBLE);
        }
        initVaper();
        // Colours the first tab and attaches tab click listeners before any swipe. On single-page
        // types the tab row is hidden but is still walked.
        updateTab(0);
        binding.emsDevicesSClose.setOnClickListener(v -> {
            // The click itself does not call finish; the screen closes through
            // onFinishSettingEvent once a FinishSettingEvent is posted.
            EventBus.getDefault().post(new EmsEventBusIds.StartFinishSettingEvent());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * No devices extra is passed.
     */
    public static void toActivity(Activity activity, int type, int state) {
        // Opens with a slide-in from below, which the overridden finish reverses.
        Intent intent = new Intent(activity, EmsSettingActivity.class);
        intent.putExtra(KEY_F_TYPE, type);
        intent.putExtra(KEY_F_STATE, state);
        activity.startActivity(intent);
        activity.overridePendingTransition(com.fenvatia.scale.R.anim.acrivity_in_from_up, android.R.anim.fade_out);
    }


    @Override
    public EmsSettingPresenter createPresenter() {
        presenter = new EmsSettingPresenter(this);
        return presenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public void finish() {
        super.finish();
        // The revealed activity stays put while this one slides down,
        // matching the slide-in from toActivity.
        overridePendingTransition(0, com.fenvatia.scale.R.anim.activity_out_to_down);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded so unregister is skipped if registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Relies on createPresenter having set the field.
        presenter.onDestroy();
    }

    /**
     * Single path for both swipe and tab click. It records the position, recolours tabs, and moves
     * the pager, so both inputs leave the same state.
     */
    public void refreshCurrentPage(int position) {
        Logger.e("ems_dev:onPageSelected position:" + position);
        this.currentPosition = position;
        updateTab(position);
        getBinding().emdDevicesSettingViewpagerContent.setCurrentItem(position);

    }


    /**
     * Every child of the tab layout is cast to DevicesSettingIndicatorView, so any other child
     * view type would throw here. Each call re-tags the tabs with their index and replaces their
     * click listeners.
     */
    private void updateTab(int position) {
        // 图标和字体颜色设置
        if (getBinding().emsDeviceTabLayout != null) {
            for (int i = 0; i < getBinding().emsDeviceTabLayout.getChildCount(); i++) {
                DevicesSettingIndicatorView tab = (DevicesSettingIndicatorView) getBinding().emsDeviceTabLayout.getChildAt(i);
                TextView tvName = tab.findViewById(R.id.ems_setting_tab_name);
                TextView tvIndex = tab.findViewById(R.id.ems_setting_tab_index);
                tab.setTag(i);
                tab.setPosition(i);
                // The selected tab gets the full colour and shows its index text; the others are
                // dimmed with the index hidden.
                if (position == i) {
                    tvName.setTextColor(getResources().getColor(R.color.ems_devices_name_ff));
                    tvIndex.setVisibility(View.VISIBLE);
                    tvIndex.setTextColor(getResources().getColor(R.color.ems_devices_name_ff));
                } else {
                    tvName.setTextColor(getResources().getColor(R.color.ems_devices_name_60));
                    tvIndex.setVisibility(View.GONE);
                }
                tab.setOnClickListener(v -> {
                    // The position set just above decides which page a click selects, e.g. the
                    // second tab sets 1 and selects the type-5 page.
                    refreshCurrentPage(((DevicesSettingIndicatorView) v).getPosition());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }

    }

}
