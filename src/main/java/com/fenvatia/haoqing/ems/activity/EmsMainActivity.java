/*
 * Hosts the EMS home and report tabs as fragments in one container, switched by the bottom tab
 * bar. Back requires a second press within two seconds to close the screen. createPresenter reads
 * the "user" extra and stores it in EmsConfig before building the presenter. The presenter's
 * constructor starts BLE setup and the config refresh, and onDestroy calls presenter.onDestory to
 * release them. showFragment keeps one instance per fragment class, found by its class-name tag,
 * and hides the current fragment before showing or adding the target.
 */
package com.fenvatia.haoqing.ems.activity;

import logging.Logger;

import toast.ToastUtil;

import app.util7.StatusBarUtils;

//android运动健康智能电刺激的主界面home
@com.alibaba.android.arouter.facade.annotation.Route(path = "/ems/activity/main")
public class EmsMainActivity extends com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity<com.fenvatia.haoqing.ems.activity.EmsMainPresenter, com.fenvatia.haoqing.ems.databinding.EmsMainLayoutBinding> implements com.fenvatia.haoqing.ems.activity.EmsMainContract.View, android.view.View.OnClickListener {
    /**
     * A press later than this many milliseconds after the last tip only shows the tip again
     * instead of finishing.
     */
    private static final int EXIT_SHOW_TIME = 2000;// 弹出退出提示的毫秒数
    /**
     * Static, so it is shared by all instances and overwritten on each createPresenter call.
     */
    private static com.fenvatia.haoqing.ems.EmsUserInfo emsUserInfo;
    com.fenvatia.haoqing.ems.activity.EmsMainPresenter presenter;
    /**
     * Starting at 0 makes the first press always exceed EXIT_SHOW_TIME, so the first back press
     * only shows the tip.
     */
    private long clickTime = 0; // 记录第一次点击的时间
    private androidx.fragment.app.FragmentManager fragmentManager;
    /**
     * Fragment currently shown. While null, showFragment hides every fragment the manager already
     * holds in the container instead.
     */
    private androidx.fragment.app.Fragment showFragment;
    /**
     * 0 for home and 1 for report. It is set only in onClick.
     */
    private int index;

    /**
     * Example: a press at t=5000 shows the tip and stores 5000. A press at 6500 gives a difference
     * of 1500, which is at most 2000, so the screen finishes. A press at 7100 instead gives 2100
     * and shows the tip again.
     */
    private void finishHome() {
        if ((java.lang.System.currentTimeMillis() - clickTime) > EXIT_SHOW_TIME) {
            java.lang.String tipString = getString(com.fenvatia.haoqing.ems.R.string.emsJumpExit);
            ToastUtil.INSTANCE.makeShortToast(tipString);
            clickTime = java.lang.System.currentTimeMillis();
        } else {
            finish();
        }
    }

    //初始化点击监听
    private void initEvent() {
        // The tab bar forwards this listener to both tab layouts, so onClick receives those views
        // and matches their ids.
        binding.emsTabTarbar.setOnClickListener(this);
    }

    /**
     * Starts the screen without a "user" extra, so createPresenter stores and logs a null user.
     */
    public static void to(android.content.Context context) {
        context.startActivity(new android.content.Intent(context, com.fenvatia.haoqing.ems.activity.EmsMainActivity.class));
    }

    public static void toActivity(android.content.Context context, com.fenvatia.haoqing.ems.EmsUserInfo user1) {
        android.content.Intent ems = new android.content.Intent(context, com.fenvatia.haoqing.ems.activity.EmsMainActivity.class);
        // The key must match the one read in createPresenter.
        ems.putExtra("user", user1);
        context.startActivity(ems);
    }

    @java.lang.Override
    public android.content.Context getContext() {
        // The presenter passes this context to the BLE manager, the state receiver and the DB
        // managers, so they get the application context rather than the activity.
        return this.getApplicationContext();
    }

    @java.lang.Override
    public void onBackPressed() {
        finishHome();
    }

    @java.lang.Override
    @com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
    public void onClick(android.view.View v) {
        int id = v.getId();
        if (id == com.fenvatia.haoqing.ems.R.id.tab_ems_train_layout) {
            // A new instance is created on each click, but showFragment only adds it when no
            // fragment with its class tag exists yet.
            showFragment(com.fenvatia.haoqing.ems.R.id.ems_tab_content, new com.fenvatia.haoqing.ems.activity.home.EmsHomeFragment());
            index = 0;//fragment home
            StatusBarUtils.setLightStatusBarMode(this, false);
        } else if (id == com.fenvatia.haoqing.ems.R.id.tab_ems_report_layout) {
            showFragment(com.fenvatia.haoqing.ems.R.id.ems_tab_content, new com.fenvatia.haoqing.ems.activity.report.EmsReportFragment());
            index = 1;//fragment report
            StatusBarUtils.setLightStatusBarMode(this, true);

        }
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @java.lang.Override
    public void onCreate(@androidx.annotation.Nullable android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must be set before the showFragment call below, which uses it.
        fragmentManager = getSupportFragmentManager();

        StatusBarUtils.setStatusBarTransparent(this);

        // Also highlights tab 1 through showFragment.
        showFragment(com.fenvatia.haoqing.ems.R.id.ems_tab_content, new com.fenvatia.haoqing.ems.activity.home.EmsHomeFragment());
        initEvent();
    }

    @java.lang.Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the BLE receiver and releases the BLE and device singletons that the
        // presenter set up.
        presenter.onDestory();
    }

    public void showFragment(int containerId, androidx.fragment.app.Fragment to) {
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 将显示的fragment隐藏
        if (showFragment != null) {
            transaction.hide(showFragment);
        } else {
            for (androidx.fragment.app.Fragment f : fragmentManager.getFragments()) {
                if (f.getId() == containerId)
                    transaction.hide(f);
            }
        }

        // 判断需要显示的是否已经载入过
        androidx.fragment.app.Fragment fragment = fragmentManager.findFragmentByTag(to.getClass().getName());
        if (fragment != null) {
            // 已经载入则直接显示
            showFragment = fragment;
            transaction.show(fragment);
        } else {
            // 没有载入则载入并显示
            transaction.add(containerId, to, to.getClass().getName());
            showFragment = to;
        }

        // Maps fragment type to tab bar state: 1 for home and 2 for report.
        if (to instanceof com.fenvatia.haoqing.ems.activity.home.EmsHomeFragment) {
            binding.emsTabTarbar.builderTabStatus(1);
        } else if (to instanceof com.fenvatia.haoqing.ems.activity.report.EmsReportFragment) {
            binding.emsTabTarbar.builderTabStatus(2);

        }
        transaction.commit();
    }

    @androidx.annotation.Nullable
    @java.lang.Override
    public com.fenvatia.haoqing.ems.activity.EmsMainPresenter createPresenter() {
        // The user is stored in EmsConfig before the presenter is built, because the presenter's
        // constructor reads the user id from there.
        emsUserInfo = getIntent().getParcelableExtra("user");
        com.fenvatia.haoqing.ems.net.EmsConfig.setEmsUserInfo(emsUserInfo, this.getApplicationContext());
        Logger.log("emslog:emsMainActivity oncreate!" + ((emsUserInfo != null) ? emsUserInfo.toString() : " error : user null!"));
        presenter = new com.fenvatia.haoqing.ems.activity.EmsMainPresenter(this);
        return presenter;
    }
}
