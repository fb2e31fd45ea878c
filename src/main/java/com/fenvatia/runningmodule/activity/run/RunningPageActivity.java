/*
 * Hosts the run screen as a two-page pager: a running page at index 0 and a map page at index 1,
 * both built from the launch extras. The static toActivity methods write the extras that
 * initArguments reads back. A new run (source type 100) shows a countdown dialog and then starts
 * the run through RunSettingStore with the cached target. A launch with a record (source type 101)
 * only shows that record. The countdown flag and the user info are saved across recreation, so a
 * recreated page restarts the run without counting down again. The presenter drives page changes
 * and the keep-screen-on flag through the View2 callbacks.
 */
package com.fenvatia.runningmodule.activity.run;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;
import com.fenvatia.runningmodule.RunStatsTracker;
import com.fenvatia.runningmodule.RunningUserInfo;
import com.fenvatia.runningmodule.activity.run.map.MapFragment;
import com.fenvatia.runningmodule.activity.run.running.RunningFragment;
import com.fenvatia.runningmodule.databinding.RunningPageLayoutBinding;
import com.fenvatia.runningmodule.net.RunUserInfoProvider;
import com.fenvatia.runningmodule.service.RunLog;
import com.fenvatia.runningmodule.service.bean.RunRecordBean;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity;

import java.util.ArrayList;

import timber.log.Timber;
import logging.Logger;
import unnamed.RunSettingStore;
import unnamed.RunTargetCache;
import unnamed.UserCacheManager;

public class RunningPageActivity extends BaseMVPViewBindingActivity<RunningPagePresenter, RunningPageLayoutBinding> implements RunningPageContract.View2 {
    private RunningPagePresenter presenter;
    /**
     * sourceType is 100 for a new run and 101 when opened with an existing record; only 100 leads
     * onCreate to show the countdown or start the run.
     */
    private int sourceType, fromType, targetType;
    private String runExtra;
    private RunRecordBean runRecord;
    /**
     * countdownDone survives recreation through the "isHide" key, so the countdown is shown at
     * most once for a run page.
     */
    private boolean countdownDone, startedFlag;
    /**
     * runningState comes from KYTE_DATA_ISRUNNING: 100 from the new-run launchers, 1 or 0 from the
     * record launcher, -1 when absent; it is only forwarded to RunningFragment.
     */
    private int runningState;
    private RunningPageViewPage viewPager;
    /**
     * Index of the selected page, kept in sync by onPageSelected and read by the paging methods
     * and by back handling.
     */
    public int currentItem = 0;
    /**
     * PageAdapter holds this same list object, so clearing it through the adapter also empties
     * this list.
     */
    private ArrayList<Fragment> fragments;
    private PageAdapter adapter;
    private FragmentManager fragmentManager;

    /**
     * Restores saved state, reads the launch extras and builds both pages. For a new run it either
     * shows the countdown or, after recreation with the countdown already done, restarts the run
     * 100 ms later.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        RunUserInfoProvider.init(this.getActivity().getApplicationContext());
        // User info is put back into RunUserInfoProvider before super.onCreate, so it is in place
        // before the base setup runs and before startService reads the user id.
        if (savedInstanceState != null && savedInstanceState.containsKey("userinfo")) {
            Logger.log("devtrace1234", "RunningPageActivity onCreate savedInstanceState .......");
            RunUserInfoProvider.setUserInfo(getApplicationContext(), (RunningUserInfo) savedInstanceState.getParcelable("userinfo"));
            if (savedInstanceState.containsKey("isHide")) {
                countdownDone = savedInstanceState.getBoolean("isHide");
            }

        }
        super.onCreate(savedInstanceState);
        Logger.log("devtrace1234", "RunningPageActivity onCreate ......." + RunSettingStore.getInstance().getStatus());
        fragmentManager = getSupportFragmentManager();
        initArguments();
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setStatusBarTextDark(this, false);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        viewPager = (RunningPageViewPage) findViewById(R.id.runViewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                Timber.e("devtrace: onPageSelected " + position);
                // Page 0 gets light status-bar text and any other page gets dark text; for
                // example, selecting the map page (1) passes true.
                StatusBarUtil.setStatusBarTextDark(getActivity(), position != 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        fragments = new ArrayList<>();
        currentItem = 0;

        final RunningFragment runningFragment = RunningFragment.newInstance(fromType, targetType, runningState, sourceType, runRecord);
        MapFragment mapFragment = MapFragment.newInstance(fromType, targetType, runRecord);

        fragments.add(runningFragment);
        fragments.add(mapFragment);

        adapter = new PageAdapter(fragmentManager, fragments);
        // With the limit equal to the page count (2), neither page is torn down while the other
        // one is shown.
        viewPager.setOffscreenPageLimit(fragments.size());
        Timber.e("devtrace:onCreate... " + currentItem);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentItem);
        // A fresh start shows the countdown; after recreation the run is started again directly
        if (sourceType == 100) {
            if (!countdownDone) {
                showCountDown();
            } else {
                ActivityStack.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startService();
                    }
                }, 100);
            }
        }
    }

    @Override
    public RunningPagePresenter createPresenter() {
        presenter = new RunningPagePresenter(this);
        return presenter;
    }

    /**
     * Reuses a countdown dialog already registered under the tag, such as one restored after
     * recreation, so a second one is not shown. The listener is set on every call because it lives
     * only on the instance.
     */
    private void showCountDown() {
        RunCountDownFragment countDownFragment = (RunCountDownFragment) getActivity().getSupportFragmentManager().findFragmentByTag("RunCountDownFragment");
        if (countDownFragment == null) {
            countDownFragment = new RunCountDownFragment();
            countDownFragment.show(getActivity().getSupportFragmentManager(), "RunCountDownFragment");
        }
        // Because the dialog cannot be cancelled, it only ends through its own dismissal, which
        // fires the listener below.
        countDownFragment.setCancelable(false);
        countDownFragment.setDismissListener(new RunCountDownFragment.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The flag is set before starting, so a later recreation takes the delayed
                // startService path instead of counting down again.
                countdownDone = true;
                startService();
                Timber.e("devtrace1234:RunCountDownFragment onDismiss... " + currentItem);
            }
        });
    }


    /**
     * Needs user info already set in RunUserInfoProvider. It looks up the cached target for that
     * user and targetType, then passes it with fromType and runExtra to RunSettingStore.startRun.
     */
    private void startService() {
        int userId = RunUserInfoProvider.getUserInfo().getUserId();
        String target = RunTargetCache.INSTANCE.getTarget(getContext(), userId, targetType);
        Timber.e("devtrace: serviceStart target：" + target);
        RunSettingStore.getInstance().startRun(fromType, targetType, target, runExtra);
    }

    /**
     * Defaults when an extra is missing: sourceType 100, fromType 0, targetType 0 and runningState
     * -1; runRecord and runExtra stay null.
     */
    private void initArguments() {
        sourceType = this.getIntent().getIntExtra("KYTE_FROM_SOURCETYPE", 100);
        fromType = this.getIntent().getIntExtra("KYTE_FROM_TYPE", 0);
        targetType = this.getIntent().getIntExtra("KYTE_FROM_TARGET_TYPE", 0);
        runRecord = (RunRecordBean) this.getIntent().getSerializableExtra("KYTE_DATA_RECORD");
        runningState = this.getIntent().getIntExtra("KYTE_DATA_ISRUNNING", -1);
        runExtra = this.getIntent().getStringExtra("KYTE_DATA_RUN_EXTRA");
        Logger.log("runclient", "client devtrace:RunningPageActivity bean initArguments ..... mSourceType：" + sourceType);

        // fromType 0 selects the free-run label and any other value the target-run label.
        // targetType 0 is distance, 1 is time and any other value is calories. Both labels go into
        // the tracked start event.
        String startStyle = (fromType == 0) ? "自由运动" : "目标运动";
        String targetFrom;
        if (targetType == 0) {
            targetFrom = "目标：距离";
        } else if (targetType == 1) {
            targetFrom = "目标：时间";
        } else {
            targetFrom = "目标：卡路里";
        }
        Timber.e("devtrace:runningPage initArguments activity!" + startStyle + "target:" + targetFrom);
        RunStatsTracker.EventTracker.track("单次跑步开始：" + startStyle + "目标：" + targetFrom + "额外参数：" + runExtra);

    }

    /**
     * Returns this activity itself, so the presenter's finishing check applies to this page.
     */
    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * Starts a new run with source type 100 and running state 100, with no record and no extra.
     */
    public static void toActivity(Activity from, int fromType, int targetType) {
        Intent intent = new Intent(from, RunningPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("KYTE_FROM_SOURCETYPE", 100);
        bundle.putInt("KYTE_FROM_TYPE", fromType);
        bundle.putInt("KYTE_FROM_TARGET_TYPE", targetType);
        bundle.putInt("KYTE_DATA_ISRUNNING", 100);
        intent.putExtras(bundle);
        from.startActivity(intent);
    }

    /**
     * Works like the three-argument launcher but also passes runExtra, which startService later
     * forwards to startRun.
     */
    public static void toActivity(Activity from, int fromType, int targetType, String runExtra) {
        Intent intent = new Intent(from, RunningPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("KYTE_FROM_SOURCETYPE", 100);
        bundle.putInt("KYTE_FROM_TYPE", fromType);
        bundle.putInt("KYTE_FROM_TARGET_TYPE", targetType);
        bundle.putInt("KYTE_DATA_ISRUNNING", 100);
        bundle.putString("KYTE_DATA_RUN_EXTRA", runExtra);
        intent.putExtras(bundle);
        from.startActivity(intent);
        Logger.log("devtrace1234", "toActivity2 :" + from);
    }

    /**
     * Reopens a run from a record with source type 101, so onCreate neither counts down nor starts
     * a run. Running state is 1 or 0 from isRunning, and runExtra is copied from the record when
     * one is given.
     */
    public static void toActivity(Activity from, int fromType, int targetType, RunRecordBean recordBean, boolean isRunning) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(from, RunningPageActivity.class);
        bundle.putInt("KYTE_FROM_SOURCETYPE", 101);
        bundle.putInt("KYTE_FROM_TYPE", fromType);
        bundle.putInt("KYTE_FROM_TARGET_TYPE", targetType);
        bundle.putSerializable("KYTE_DATA_RECORD", recordBean);
        if (isRunning) {
            bundle.putInt("KYTE_DATA_ISRUNNING", 1);
        } else {
            bundle.putInt("KYTE_DATA_ISRUNNING", 0);
        }
        if (recordBean != null) {
            bundle.putString("KYTE_DATA_RUN_EXTRA", recordBean.getRunExtra());
        }
        intent.putExtras(bundle);
        from.startActivity(intent);
        Logger.log("devtrace1234", "toActivity 1111 :" + from);
    }

    @Override
    public void openScreenOnEvent() {
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void closeScreenOnEvent() {
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Example: on page 0 the selection becomes 1, the map page; the result is capped at 2.
     */
    @Override
    public void gotoNextPage() {
        int select = currentItem + 1;
        if (select > 2) {
            select = 2;
        }
        Timber.e("devtrace:gotoNextPage :" + select + " currentItem:" + currentItem);
        viewPager.setCurrentItem(select);

    }

    /**
     * Example: from page 1 it selects 0; from page 0 the value -1 is raised to 0, so the page
     * stays where it is.
     */
    @Override
    public void gotoBackPage() {
        int select = currentItem - 1;
        if (select <= 0) {
            select = 0;
        }
        viewPager.setCurrentItem(select);
    }

    @Override
    public void showLoading() {
        ActivityStack.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoadDialog(false);
            }
        });
    }

    @Override
    public void hideLoading() {
        ActivityStack.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadDialog();
            }
        });
    }

    /**
     * Empties the shared fragment list and unregisters the presenter from EventBus; presenter is
     * set by createPresenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        currentItem = 0;
        if (adapter != null) {
            adapter.clearFragments();
        }
        viewPager.removeAllViews();
        presenter.onDestory();
    }


    /**
     * Serves pages from the list passed in, without copying it. getCount reads the live size, so
     * after clearFragments it reports 0.
     */
    static class PageAdapter extends FragmentPagerAdapter {

        private final ArrayList<Fragment> fragments;

        PageAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        public void clearFragments() {
            if (fragments != null) {
                fragments.clear();
            }
        }

        @Override
        public int getCount() {
            return fragments != null ? fragments.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Hands out the application context rather than the activity, so holders such as the settings
     * caches get a context that outlives this page.
     */
    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public RunRecordBean getRunRecord() {
        return runRecord;
    }

    @Override
    public void onResume() {
        super.onResume();
        RunLog.log("runclient", "auto:runnningPageActivity onResume state:::!" + UserCacheManager.INSTANCE.getRunState(getApplicationContext()));
    }

    // Back only moves from the map page to the running page; it never leaves the run
    @Override
    public void onBackPressed() {
        if (currentItem > 0) {
            gotoBackPage();
        }
    }

    /**
     * Saves the user info and the countdown flag under "userinfo" and "isHide", the keys onCreate
     * reads back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("userinfo", RunUserInfoProvider.getUserInfo());
        outState.putBoolean("isHide", countdownDone);
        Logger.log("devtrace1234", "page onSaveInstanceState outState:::::");
    }
}
