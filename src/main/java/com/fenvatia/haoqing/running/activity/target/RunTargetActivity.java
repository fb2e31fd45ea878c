/*
 * Runs the screen where a running target is chosen: pages for time, distance and speed targets sit
 * in a ViewPager under a row of custom tab views. Two intent extras, a run mode and a target
 * value, pick the starting page and prefill the matching page. Page swipes and tab clicks both go
 * through refreshCurrentPage, which records the page, restyles the tabs and moves the pager. Both
 * the launch helpers and onCreate stop early through an offline check.
 */
package com.fenvatia.haoqing.running.activity.target;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.running.activity.target.view.RunTargetIndicatorView;
import com.fenvatia.haoqing.running.databinding.RunTargetActivityBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;

import java.util.ArrayList;
import java.util.List;

import ems.EmsSettingBaseActivity;
import ems.FragmentTabsAdapter;

import app.running.target.RunOneTargetFragment;

import numberinput.NumberInputDialog;

import app.util7.StatusBarUtils;
import app.util7.ResourceUtils;

import jalderio.JaldeRioConfig;

import logging.Logger;

public class RunTargetActivity extends BaseMVPViewBindingActivity<RunTargetPresenter, RunTargetActivityBinding>
        implements RunTargetContract.View2, NumberInputDialog.InputListener {

    public View rootView;
    public ViewPager viewPager;

    // 当前选中的PagerIndex
    public int currentPage;

    public FragmentTabsAdapter pagerAdapter;
    public List<EmsSettingBaseActivity> fragments = new ArrayList<>();
    public LinearLayout tabContainer;

    public RunTargetPresenter presenter;
    /**
     * 1 means time, 2 distance and 3 speed, as used by setupPager; the value is 0 when the extra
     * is absent.
     */
    public int runMode;
    public int target;

    /**
     * 显示RunTargetActivity
     */
    public static void toActivity(Activity activity) {
        // Returns without starting the screen when the offline check shows its toast.
        if (JaldeRioConfig.showOfflineToastIfNeeded(activity)) return;
        Intent intent = new Intent(activity, RunTargetActivity.class);
        activity.startActivity(intent);
    }

    public static void toActivity(Activity activity, int runMode, int target) {
        if (JaldeRioConfig.showOfflineToastIfNeeded(activity)) return;
        Intent intent = new Intent(activity, RunTargetActivity.class);
        intent.putExtra("KEY_DATA_RUNMODE", runMode);
        intent.putExtra("KEY_DATA_TARGET", target);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Repeats the offline check for launches that skip toActivity; finish ends the screen
        // before any view setup.
        if (JaldeRioConfig.showOfflineToastIfNeeded(this)) {
            finish();
            return;
        }

        StatusBarUtils.setStatusBarTransparent(this);
        if (getWindow() != null) {
            getWindow().setNavigationBarColor(ResourceUtils.getAppColor(R.color.run_running));
        }

        initArguments();
        initView();

        // Relies on presenter having already been set through createPresenter by this point.
        presenter.initData();
        Logger.e("tubage:RunTargetActivity onCreateView!");
    }

    @Override
    public RunTargetPresenter createPresenter() {
        // Kept in a field so onCreate and onDestroy can reach it directly.
        presenter = new RunTargetPresenter(this);
        return presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    private void initArguments() {
        runMode = getIntent().getIntExtra("KEY_DATA_RUNMODE", 0);
        target = getIntent().getIntExtra("KEY_DATA_TARGET", 0);
    }

    private void initView() {
        tabContainer = binding.runTargetTabLayout;
        viewPager = binding.runTargetViewpagerContent;
        int defaultCurrentPage = 0;
        // Maps run mode to a page index: 3 gives page 2 and 2 gives page 1, while 0 or 1 stay on
        // page 0.
        if (runMode > 1){
            defaultCurrentPage = runMode-1;
        }

        setupPager(defaultCurrentPage);
        updateTab(defaultCurrentPage);
    }

    public final void setupPager(int defaultPage) {
        int runTime = 0;
        int runDistance = 0;
        int runSpeed = 0;
        // Only the page matching runMode receives target. For example, runMode 2 with target 5000
        // gives the distance page 5000 and the other pages 0.
        if (runMode == 1) {
            runTime = target;
        } else if (runMode == 2) {
            runDistance = target;
        } else if(runMode == 3){
            runSpeed = target;
        }
        RunOneTargetFragment time = RunOneTargetFragment.newInstance(0, runTime);
        time.setInputListener(this);

        RunOneTargetFragment distance = RunOneTargetFragment.newInstance(1, runDistance);
        distance.setInputListener(this);

        RunOneTargetFragment speed = RunOneTargetFragment.newInstance(2, runSpeed);
        speed.setInputListener(this);


        fragments.add(time);
        fragments.add(distance);
        fragments.add(speed);
        // A limit of 3 keeps all three fragments alive while swiping.
        viewPager.setOffscreenPageLimit(3);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                refreshCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        pagerAdapter = new FragmentTabsAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(pagerAdapter);
        // Opens on the page chosen from runMode; the matching tab highlight comes from the
        // updateTab call in initView.
        viewPager.setCurrentItem(defaultPage);
    }

    public void refreshCurrentPage(int position) {
        Logger.e("tubage:onPageSelected position:" + position);
        // A tab click moves the pager, which fires onPageSelected and re-enters here with the same
        // position; by then the pager is already on that page.
        currentPage = position;
        updateTab(position);
        viewPager.setCurrentItem(position);
    }

    public final void updateTab(final int checkId) {
        if (tabContainer != null) {
            // Every child must be a RunTargetIndicatorView or the cast fails. Each call re-stamps
            // the position and replaces the click listener, so tab order in the container defines
            // page order.
            for (int i = 0; i < tabContainer.getChildCount(); i++) {
                final RunTargetIndicatorView tab = (RunTargetIndicatorView) tabContainer.getChildAt(i);
                TextView tabName = tab.findViewById(R.id.run_target_tab_name);
                TextView tabIndex = tab.findViewById(R.id.run_target_tab_index);

                tab.setTag(i);
                tab.setPosition(i);
                if (checkId == i) {
                    tabName.setTextColor(getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white));
                    tabIndex.setVisibility(View.VISIBLE);
                    tabIndex.setBackgroundResource(R.drawable.run_target_tab_index_bg);
                } else {
                    tabName.setTextColor(getResources().getColor(com.fenvatia.haoqing.base.view.R.color.white50));
                    tabIndex.setVisibility(View.GONE);
                }
                tab.setOnClickListener(view -> {
                    refreshCurrentPage(((RunTargetIndicatorView) view).getPosition());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });

            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public Context getContext() {
        // Returns the application context, so callers holding it do not hold this activity.
        return getApplicationContext();
    }

    @Override
    public void inputNum(float num) {

    }
}
