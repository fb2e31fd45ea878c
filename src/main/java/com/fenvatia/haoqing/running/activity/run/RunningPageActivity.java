/*
 * Runs the in-progress workout screen: a two-page ViewPager holding a RunningFragment and a
 * RunMapFragment, while the presenter drives screen wake and page changes from EventBus events.
 * onCreate reads the launch extras and then does one of three things. It builds the pages directly
 * when JaldeRioConfig.isPending holds, rejects any launch whose source type is not 101, or first
 * makes sure the sport service is bound before building them. For source type 100, initPages shows
 * the countdown dialog, whose dismissal starts the run through SportClient; isCountDownDone
 * survives recreation so the countdown is not repeated.
 */
package com.fenvatia.haoqing.running.activity.run;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.logging.FileLogger;
import app.persistence.RunLocalSettingCache;
import app.persistence.RunTargetCache;
import app.util7.StatusBarUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.running.RunLogger;
import com.fenvatia.haoqing.running.RunningUserInfo;
import com.fenvatia.haoqing.running.client.SportClient;
import com.fenvatia.haoqing.running.client.SportManager;
import com.fenvatia.haoqing.running.databinding.RunningPageLayoutBinding;
import com.fenvatia.haoqing.running.service.RunLogHelper;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.lib.application.BaseApplication;

import logging.Logger;

import fold.FoldUtil;

import running.RunningConfig;

import running.map.RunMapFragment;

import running2.RunningFragment;

import jalderio.JaldeRioConfig;

import com.fenvatia.haoqing.ui.ActivityStack;

import java.util.ArrayList;

@Route(path = "/runmodule/activity/runningpage")
public class RunningPageActivity extends BaseMVPViewBindingActivity<RunningPagePresenter, RunningPageLayoutBinding> implements RunningPageContract.View2 {

    public RunningPageViewPage viewPager;
    public ArrayList<Fragment> fragments;
    public PageAdapter pagerAdapter;
    /**
     * Index of the page shown, kept in step by onPageSelected; gotoNextPage, gotoBackPage,
     * onBackPressed and the fold check read it.
     */
    public int currentItem = 0;
    public RunningPagePresenter presenter;
    /**
     * 100 from the first two toActivity overloads and when the extra is missing, 101 from the
     * overload that carries a RunRecordBean.
     */
    public int sourceType;
    public int fromType;
    public int targetType;
    public RunRecordBean runRecord;
    public FragmentManager fragmentManager;
    /**
     * -1 when absent, 100 from the first two toActivity overloads, 1 or 0 from the record
     * overload's isRunning flag; passed unchanged to RunningFragment.
     */
    public int runningStatus;
    /**
     * Set once the countdown dialog has been dismissed; saved as "isHide" so a recreated activity
     * starts the service without counting down again.
     */
    public boolean isCountDownDone;
    /**
     * Guards initPages, which both onCreate and the service-bind callback can reach.
     */
    public boolean isPageInitialized;
    public boolean isRunning;
    public String runExtra;
    /**
     * Only created when the sport service was not already running; released and cleared in
     * onDestroy.
     */
    public SportManager startGuard;

    @Override
    public RunningPagePresenter createPresenter() {
        presenter = new RunningPagePresenter(this);
        return presenter;
    }

    /**
     * In the log lines, fromType 0 picks the first mode label and anything else the second;
     * targetType 0, 1 and any other value pick the distance, time and calorie target labels.
     */
    private void initArguments() {
        sourceType = getIntent().getIntExtra("KYTE_FROM_SOURCETYPE", 100);
        fromType = getIntent().getIntExtra("KYTE_FROM_TYPE", 0);
        targetType = getIntent().getIntExtra("KYTE_FROM_TARGET_TYPE", 0);
        runRecord = (RunRecordBean) getIntent().getSerializableExtra("KYTE_DATA_RECORD");
        runningStatus = getIntent().getIntExtra("KYTE_DATA_ISRUNNING", -1);
        runExtra = getIntent().getStringExtra("KYTE_DATA_RUN_EXTRA");
        FileLogger.debug("runclient", "client tubage:RunningPageActivity bean initArguments ..... mSourceType：" + sourceType);
        String source = fromType == 0 ? "自由运动" : "目标运动";
        String target = targetType == 0 ? "目标：距离" : (targetType == 1 ? "目标：时间" : "目标：卡路里");
        Logger.e("tubage:runningPage initArguments activity!" + source + "target:" + target);
        RunLogger.INSTANCE.logInfo("单次跑步开始：" + source + "目标：" + target + "额外参数：" + runExtra);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // User info and the countdown flag are restored before super.onCreate, which in a
        // FragmentActivity recreates saved fragments, so the shared RunningConfig is initialised
        // before they come back.
        RunningConfig.setContext(getActivity().getApplicationContext());
        if (savedInstanceState != null && savedInstanceState.containsKey("userinfo")) {
            FileLogger.debug("tubage1234", "RunningPageActivity onCreate savedInstanceState .......");
            RunningConfig.init(getApplicationContext(), (RunningUserInfo) savedInstanceState.getParcelable("userinfo"));
            if (savedInstanceState.containsKey("isHide")) {
                isCountDownDone = savedInstanceState.getBoolean("isHide");
            }
        }
        super.onCreate(savedInstanceState);
        initArguments();

        // Example: a launch from the first toActivity overload carries source type 100. If
        // isPending is false, that launch reaches the sourceType check below and the activity
        // finishes, while a record launch with 101 goes on to checkServiceAndInit.
        if (JaldeRioConfig.isPending(this)) {
            initPages();
            return;
        }
        if (sourceType != 101) {
            JaldeRioConfig.showOfflineToastIfNeeded(this);
            finish();
            return;
        }
        checkServiceAndInit();
    }

    private void checkServiceAndInit() {
        // With the service already running the pages are built at once; otherwise SportManager
        // binds it and calls back with success or failure.
        if (SportClient.getInstance().checkService()) {
            initPages();
            return;
        }
        startGuard = new SportManager(this);
        startGuard.init(getApplicationContext(), RunningConfig::getUserInfo);
        startGuard.bindSportWithCallbacks(
                () -> {
                    // Each callback checks the activity first, so a late result neither builds
                    // pages into nor finishes an activity that is already going away.
                    if (!isFinishing() && !isDestroyed()) {
                        initPages();
                    }
                },
                () -> {
                    if (!isFinishing() && !isDestroyed()) {
                        JaldeRioConfig.showOfflineToastIfNeeded(this);
                        finish();
                    }
                }
        );
    }

    /**
     * Does nothing when the offline toast is shown; otherwise launches with source type 100 and
     * running status 100.
     */
    public static void toActivity(Activity activity, int fromType, int targetType) {
        if (JaldeRioConfig.showOfflineToastIfNeeded(activity)) {
            return;
        }
        Intent intent = new Intent(activity, RunningPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("KYTE_FROM_SOURCETYPE", 100);
        bundle.putInt("KYTE_FROM_TYPE", fromType);
        bundle.putInt("KYTE_FROM_TARGET_TYPE", targetType);
        bundle.putInt("KYTE_DATA_ISRUNNING", 100);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public static void toActivity(Activity activity, int fromType, int targetType, String runExtra) {
        if (JaldeRioConfig.showOfflineToastIfNeeded(activity)) {
            return;
        }
        Intent intent = new Intent(activity, RunningPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("KYTE_FROM_SOURCETYPE", 100);
        bundle.putInt("KYTE_FROM_TYPE", fromType);
        bundle.putInt("KYTE_FROM_TARGET_TYPE", targetType);
        bundle.putInt("KYTE_DATA_ISRUNNING", 100);
        bundle.putString("KYTE_DATA_RUN_EXTRA", runExtra);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        FileLogger.debug("tubage1234", "toActivity2 :" + activity);
    }

    /**
     * Launches from an existing RunRecordBean with source type 101 and no offline check here;
     * onCreate then binds the service if needed, and initPages skips the countdown for this source
     * type. The record's own run extra is copied when the record is non-null.
     */
    public static void toActivity(Activity activity, int fromType, int targetType, RunRecordBean runRecordBean, boolean isRunning) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, RunningPageActivity.class);
        bundle.putInt("KYTE_FROM_SOURCETYPE", 101);
        bundle.putInt("KYTE_FROM_TYPE", fromType);
        bundle.putInt("KYTE_FROM_TARGET_TYPE", targetType);
        bundle.putSerializable("KYTE_DATA_RECORD", runRecordBean);
        if (isRunning) {
            bundle.putInt("KYTE_DATA_ISRUNNING", 1);
        } else {
            bundle.putInt("KYTE_DATA_ISRUNNING", 0);
        }
        if (runRecordBean != null) {
            bundle.putString("KYTE_DATA_RUN_EXTRA", runRecordBean.getRunExtra());
        }
        intent.putExtras(bundle);
        activity.startActivity(intent);
        FileLogger.debug("tubage1234", "toActivity 1111 :" + activity);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("userinfo", RunningConfig.getUserInfo());
        outState.putBoolean("isHide", isCountDownDone);
        FileLogger.debug("tubage1234", "page onSaveInstanceState outState:::::");
    }

    @Override
    public void onResume() {
        super.onResume();
        RunLogHelper.logInfo("runclient", "auto:runnningPageActivity onResume state:::!" + RunLocalSettingCache.helper.getState(getApplicationContext()));
    }

    @Override
    public void resetScreenLayoutParams(boolean isLandscape) {
        super.resetScreenLayoutParams(isLandscape);
        // On a flip device folded shut, the screen drops back one page, so from the map page it
        // returns to the running page.
        if (currentItem > 0 && FoldUtil.isFlipDeviceClosed(BaseApplication.mContext)) {
            gotoBackPage();
        }
    }

    public final void startSportService() {
        if (JaldeRioConfig.showOfflineToastIfNeeded(this)) {
            finish();
            return;
        }
        // The saved target is looked up per user and target type, then passed with fromType,
        // targetType and runExtra to SportClient.startRunning.
        int userId = RunningConfig.getUserInfo().getUserId();
        String target = RunTargetCache.helper.getTarget(getContext(), userId, targetType);
        Logger.e("tubage: serviceStart target：" + target);
        SportClient.getInstance().startRunning(fromType, targetType, target,runExtra);
    }

    public final void showCountDown() {
        // Cancelable and the listener are set after show. The listener is only read when the
        // countdown reaches zero, about 3.5 s later, so it is in place in time.
        RunCountDownFragment runCountDownFragment = new RunCountDownFragment();
        runCountDownFragment.setStyle(0, com.fenvatia.haoqing.base.view.R.style.FullScreenDialogTheme);
        runCountDownFragment.show(getActivity().getSupportFragmentManager(), "RunCountDownFragment");
        runCountDownFragment.setCancelable(false);
        runCountDownFragment.setDismissListener3((RunCountDownFragment.DismissListener) () -> {
            isCountDownDone = true;
            startSportService();
            Logger.e("tubage1234:RunCountDownFragment onDismiss... " + currentItem);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pager's list is cleared and its views dropped, the presenter unregisters from
        // EventBus, and a pending service bind is released.
        currentItem = 0;
        if (pagerAdapter != null) {
            pagerAdapter.clearItems();
        }
        if (viewPager != null) {
            viewPager.removeAllViews();
        }
        if (presenter != null) {
            presenter.onDestory();
        }
        if (startGuard != null) {
            startGuard.onDestroy();
            startGuard = null;
        }
    }

    @Override
    public void showLoading() {
        // Posted through ActivityStack.runOnUiThread so the loading dialog is handled on the UI
        // thread, whatever thread calls.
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

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        // Returns the application context, not the activity; the presenter uses it to read run
        // settings.
        return this.getApplicationContext();
    }

    @Override
    public void onBackPressed() {
        // Back moves to the previous page and never leaves the activity: on page 0 the press is
        // ignored, since super.onBackPressed is not called.
        if (currentItem > 0) {
            gotoBackPage();
        }
    }

    @Override
    public void openScreenOnEvent() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void closeScreenOnEvent() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public RunRecordBean getRunRecord() {
        return runRecord;
    }

    @Override
    public void gotoBackPage() {
        // Clamped at 0, so from page 0 it stays on page 0.
        int nextPage = currentItem - 1;
        if(nextPage <= 0) {
            nextPage = 0;
        }
        viewPager.setCurrentItem(nextPage);
    }

    @Override
    public void gotoNextPage() {
        // Clamped at 2, and ViewPager further clamps to its last page, so with two fragments a
        // call from page 1 stays on page 1.
        int nextPage = currentItem + 1;
        if (nextPage > 2) {
            nextPage = 2;
        }
        Logger.e("tubage:gotoNextPage :" + nextPage + " currentItem:" + currentItem);
        viewPager.setCurrentItem(nextPage);
    }

    private void initPages() {
        // A second call returns at once, so the pager and the countdown are set up only once.
        if (isPageInitialized) {
            return;
        }
        isPageInitialized = true;
        FileLogger.debug("tubage1234", "RunningPageActivity onCreate ......." + SportClient.getInstance().checkService());
        fragmentManager = getSupportFragmentManager();
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, false);
        if (getWindow() != null) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.run_running));
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        viewPager = findViewById(R.id.runViewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // currentItem is updated only here, so swipes and setCurrentItem both keep it
                // current; the light status-bar mode is off on page 0 and on for the map page.
                currentItem = position;
                Logger.e("tubage: onPageSelected " + position);
                StatusBarUtils.setLightStatusBarMode(getActivity(), position != 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        fragments = new ArrayList<>();
        currentItem = 0;
        RunningFragment runningFragment = RunningFragment.newInstance(fromType, targetType, runningStatus, sourceType, runRecord);
        RunMapFragment runMapFragment = RunMapFragment.newInstance(fromType, targetType, runRecord);
        fragments.add(runningFragment);
        fragments.add(runMapFragment);
        pagerAdapter = new PageAdapter(fragmentManager, fragments);
        // A limit of 2 covers both pages, so neither fragment is destroyed while the other is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        Logger.e("tubage:onCreate... " + currentItem);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentItem);

        // Only a run started from the phone counts down and starts the sport service here
        if (sourceType != 100){
            return;
        }

        // After recreation with the countdown already done, the service start is posted 100 ms
        // later through ActivityStack instead of showing the dialog again.
        if (!isCountDownDone) {
            showCountDown();
        } else {
            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startSportService();
                }
            }, 100);
        }
    }

    /**
     * Serves fragments from the activity's own list, not a copy, so clearItems also empties the
     * activity's fragments field and getCount then reports 0.
     */
    public static class PageAdapter extends FragmentPagerAdapter {
        public final ArrayList<Fragment> items;

        public PageAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> items) {
            super(fm);
            this.items = items;
        }

        @Override
        public int getCount() {
            return items != null ? items.size() : 0;
        }

        public void clearItems() {
            if (items != null) {
                items.clear();
            }
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return items.get(position);
        }

    }

}
