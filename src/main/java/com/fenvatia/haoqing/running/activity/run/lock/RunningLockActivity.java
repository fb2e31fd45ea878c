/*
 * Shows a running lock page over the keyguard and hosts a RunningLockFragment built from launch
 * extras. toActivity packs those extras, and initArguments reads them back in onCreate. Before
 * super.onCreate, onCreate sets window flags and restores the saved user info. If JaldeRioConfig
 * reports pending, initLockPage runs at once; otherwise it waits for the sport service to bind, or
 * finishes if binding fails. The presenter turns keep-screen-on on or off through
 * openScreenOnEvent and closeScreenOnEvent. The back key is ignored, and a horizontal drag of more
 * than 100 pixels in the positive x direction closes the page.
 */
package com.fenvatia.haoqing.running.activity.run.lock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.running.activity.run.RunningPageViewPage;
import com.fenvatia.haoqing.running.client.SportClient;
import com.fenvatia.haoqing.running.client.SportManager;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import running.RunningConfig;
import app.running.presenter.RunningLockFragment;
import logging.Logger;
import app.logging.FileLogger;
import jalderio.JaldeRioConfig;
import app.util7.StatusBarUtils;
import com.fenvatia.haoqing.ui.ActivityStack;

import java.util.ArrayList;

public class RunningLockActivity extends BaseMVPActivity
        implements RunningLockContract.RunningLockView {
    public static final String TAG = "RunningLockActivity";
    public RunningPageViewPage viewPager;

    public RunningPagerAdapter pagerAdapter;

    public ArrayList<Fragment> fragments;

    public FragmentManager fragmentManager;
    /**
     * Page index read by gotoBackPage and gotoNextPage, and updated in onPageSelected.
     */
    public int currentItem = 0;
    public int fromType;//0自由运动，1目标运动
    public int sourceType;
    /**
     * 1 or 0 when started through toActivity, and -1 when the extra is absent.
     */
    public int isRunning;
    public int targetType;//0 1 2
    /**
     * Kept across recreation through the "isHide" key in onSaveInstanceState and onCreate.
     */
    public boolean isHide;
    public boolean isLocked;
    public RunRecordBean runRecord;
    public RunningLockPresenterImpl presenter;
    /**
     * Touch coordinates from onTouchEvent; moveX and moveY are reset to the down point, so a tap
     * with no move gives a delta of zero.
     */
    public float downX, downY;
    public float moveX, moveY;
    public GestureDetector gestureDetector;
    public View lockMainView;
    /**
     * Guards initLockPage, which can be reached from onCreate, from checkLoginAndInit or from the
     * bind-success callback, so the fragment is added only once.
     */
    public boolean hasInitialized = false;
    public SportManager sportInitializer;

    /**
     * runningSourceType is stored under KYTE_FROM_TYPE and read back into fromType, while fromType
     * is stored under KYTE_FROM_TARGET_TYPE and read back into targetType; the source type is
     * always 101 here.
     */
    public static void toActivity(Context context, int runningSourceType, int fromType, RunRecordBean runRecord, boolean running) {
        Bundle mbundle = new Bundle();
        Intent mIntent = new Intent(context, RunningLockActivity.class);
        mbundle.putInt("KYTE_FROM_SOURCETYPE", 101);
        mbundle.putInt("KYTE_FROM_TYPE", runningSourceType);
        mbundle.putInt("KYTE_FROM_TARGET_TYPE", fromType);
        mbundle.putSerializable("KYTE_DATA_RECORD", runRecord);
        // The flag is stored as an int because initArguments reads it with getIntExtra, and -1
        // there means the extra was never set.
        if (running) {
            mbundle.putInt("KYTE_DATA_ISRUNNING", 1);
        } else {
            mbundle.putInt("KYTE_DATA_ISRUNNING", 0);
        }
        mIntent.putExtras(mbundle);
        // NEW_TASK is needed because the caller's context may not be an Activity, and Android
        // requires this flag to start an activity from such a context.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(mIntent);
        FileLogger.debug("jdoe1234", "toActivity 1111 :" + context);
    }

    /**
     * 添加锁屏皮肤到 R.id.reg_content 容器
     */
    private void addLockFragment() {
        // Takes the five values set by initArguments, so initArguments must run before this.
        RunningLockFragment runningLockFragment = RunningLockFragment.newInstance(fromType, targetType, isRunning, sourceType, runRecord);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.reg_content, runningLockFragment)
                .commit();
    }

    /**
     * 初始化本锁屏Activity运行所需参数。
     */
    public final void initArguments() {
        // When the activity is not started through toActivity, the source type falls back to 100
        // instead of 101.
        sourceType = getIntent().getIntExtra("KYTE_FROM_SOURCETYPE", 100);
        fromType = getIntent().getIntExtra("KYTE_FROM_TYPE", 0);  //0自由运动，1目标运动
        targetType = getIntent().getIntExtra("KYTE_FROM_TARGET_TYPE", 0);
        // Null when no record was passed.
        runRecord = (RunRecordBean) getIntent().getSerializableExtra("KYTE_DATA_RECORD");
        isRunning = getIntent().getIntExtra("KYTE_DATA_ISRUNNING", -1);
        FileLogger.debug("runclient", "client jdoe:RunningLockActivity bean initArguments ....." + runRecord);
        FileLogger.debug("runclient", "client jdoe:RunningLockActivity bean initArguments ..... mSourceType：" + sourceType);
        String typeName = fromType == 0 ? "自由运动" : "目标运动";
        // 0 is labelled distance and 1 time; any other value is labelled calories.
        String targetName = (targetType == 0) ? "目标：距离" : (targetType == 1 ? "目标：时间" : "目标：卡路里");
        Logger.e("jdoe:runningPage initArguments activity!" + typeName + "target:" + targetName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.running_lock_layout;
    }

    @Override
    public BasePresenter2 createPresenter() {
        presenter = new RunningLockPresenterImpl(this);
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The flags are added before super.onCreate so the window can show above the keyguard and
        // dismiss it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        RunningConfig.setContext(getActivity().getApplicationContext());
        // The user info is restored before super.onCreate, which restores any saved fragments, so
        // RunningConfig already holds it by then; isHide is read only when "userinfo" is also
        // present.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("userinfo")) {
                FileLogger.debug("jdoe1234", "RunningLockActivity onCreate savedInstanceState .......");
                // 恢复用户数据
                RunningConfig.init(getApplicationContext(), savedInstanceState.getParcelable("userinfo"));
                if (savedInstanceState.containsKey("isHide")) {
                    isHide = savedInstanceState.getBoolean("isHide");
                }
            }
        }
        super.onCreate(savedInstanceState);
        initArguments();
        // In the pending state the page is built without checking the sport service.
        if (JaldeRioConfig.isPending(this)) {
            initLockPage();
        } else {
            checkLoginAndInit();
        }
    }

    /**
     * 检查登录和初始化
     */
    public final void checkLoginAndInit() {
        // If the service check passes, the page is built at once; otherwise SportManager binds
        // asynchronously and one of the two callbacks decides.
        if (SportClient.getInstance().checkService()) {
            initLockPage();
        } else {
            sportInitializer = new SportManager(this);
            // A method reference is passed, so the user info is read when SportManager asks for
            // it, not now.
            sportInitializer.init(getApplicationContext(), RunningConfig::getUserInfo);

            sportInitializer.bindSportWithCallbacks(
                    () -> {
                        // A callback may arrive after the activity is finishing or destroyed, so
                        // it acts only while the activity is still alive.
                        if (!isFinishing() && !isDestroyed()) {
                            initLockPage();
                        }
                    },
                    () -> {
                        // When binding fails, an offline toast may be shown and the page closes.
                        if (!isFinishing() && !isDestroyed()) {
                            JaldeRioConfig.showOfflineToastIfNeeded(this);
                            finish();
                        }
                    }
            );
        }
    }

    /**
     * 初始化锁屏页面的 UI、Fragment。
     */
    public final void initLockPage() {
        // Returns early on every call after the first.
        if (hasInitialized) {
            return;
        }
        hasInitialized = true;
        FileLogger.debug("jdoe1234", "RunningLockActivity onCreate ......." + SportClient.getInstance().checkService());
        fragmentManager = getSupportFragmentManager();
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, false);
        if (getWindow() != null) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.run_running));
        }
        lockMainView = findViewById(R.id.run_lock_main);
        addLockFragment();
    }


    /**
     * 设置ViewPager和Fragment适配器
     */
    public final void setupViewPager() {

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                Logger.e("jdoe: onPageSelected " + position);
                // Page 0 turns light status-bar mode off, and every other page turns it on.
                if (position == 0) {
                    StatusBarUtils.setLightStatusBarMode(getActivity(), false);

                } else {
                    StatusBarUtils.setLightStatusBarMode(getActivity(), true);
                }
            }

        });

        fragments = new ArrayList<>();
        currentItem = 0;
        RunningLockFragment runningLockFragment = RunningLockFragment.newInstance(fromType, targetType, isRunning, sourceType, runRecord);
        FileLogger.debug("jdoe1234", "RunningLockActivity onCreate ......." + fromType + " " + targetType + " mR:" + sourceType);
        fragments.add(runningLockFragment);

        pagerAdapter = new RunningPagerAdapter(fragmentManager, fragments);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        Logger.e("jdoe:RunningLockActivity onCreate... " + currentItem);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentItem);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These two values are what onCreate reads back when the activity is recreated.
        outState.putParcelable("userinfo", RunningConfig.getUserInfo());
        outState.putBoolean("isHide", isHide);
        FileLogger.debug("jdoe1234", "onSaveInstanceState outState:::::");
    }

    @Override
    public Context getContext() {
        // Returns the application context, not the activity, so anything needing an activity
        // should use getActivity.
        return this.getApplicationContext();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public RunRecordBean getRunRecord() {
        return runRecord;
    }

    @Override
    public void showLoading() {
        // The dialog is shown from a runnable posted through ActivityStack, not within this call.
        ActivityStack.getInstance().post(new Runnable() {
            @Override
            public void run() {
                showLoadDialog(false);
            }
        });
    }

    @Override
    public void hideLoading() {
        ActivityStack.getInstance().post(new Runnable() {
            @Override
            public void run() {
                hideLoadDialog();
            }
        });
    }


    @Override
    public void openScreenOnEvent() {
        // Called by the presenter on a RunSyncEvent; the screen then stays on while this window is
        // visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void closeScreenOnEvent() {
        // Called by the presenter on a RunPaceEvent.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    // 自定义 Adapter 类（接收Fragment列表）
    public static class RunningPagerAdapter extends FragmentPagerAdapter {
        public final ArrayList<Fragment> fragments;

        public RunningPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments != null ? fragments.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            // position must be between 0 and size-1, or ArrayList throws.
            return fragments.get(position); // 直接返回传入的Fragment
        }

        public void clearFragments() {
            if (fragments != null) {
                fragments.clear();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup runs after super.onDestroy: the presenter unregisters from EventBus and
        // SportClient, and the SportManager is released and set to null so it is not used again.
        currentItem = 0;
        if (pagerAdapter != null) {
            pagerAdapter.clearFragments();
        }
        if (viewPager != null) {
            viewPager.removeAllViews();
        }
        if (presenter != null) {
            presenter.onDestory();
        }
        if (sportInitializer != null) {
            sportInitializer.onDestroy();
            sportInitializer = null;
        }
    }

    @Override
    public void onBackPressed() {
        // 阻止系统返回键，什么也不做
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // The delta uses the last ACTION_MOVE position, not the up event's position. For
                // example, down at x=50 and last move at x=180 gives 130, which is positive and
                // over 100, so the page finishes with a fade. A delta of -130 is only logged, and
                // vertical deltas are only logged.
                if (moveX - downX > 0 && Math.abs(moveX - downX) > 100) {
                    FileLogger.debug("RunningLockActivity", "jdoe:向左滑动");
                    this.finish();
                    overridePendingTransition(R.anim.run_activity_fade_in, R.anim.run_activity_fade_out);
                } else if ((moveX - downX < 0 && Math.abs(moveX - downX) > 100)) {
                    FileLogger.debug("RunningLockActivity", "jdoe:向右滑动");
                }

                if ((moveY - downY) > 0 && Math.abs(moveY - downY) > 100) {
                    FileLogger.debug("RunningLockActivity", "jdoe:向下滑动");
                } else if ((moveY - downY) < 0 && Math.abs(moveY - downY) > 100) {
                    FileLogger.debug("RunningLockActivity", "jdoe:向上滑动");
                }
                break;
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moveX = downX;
                moveY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = event.getX();
                moveY = event.getY();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void gotoBackPage() {
        int gotoPage;
        // Clamps at 0: currentItem 1 gives 0, and currentItem 3 gives 2.
        if (currentItem - 1 <= 0) {
            gotoPage = 0;
        } else {
            gotoPage = currentItem - 1;
        }
        viewPager.setCurrentItem(gotoPage);
    }

    @Override
    public void gotoNextPage() {
        int gotoPage;
        // Clamps at 2: currentItem 0 gives 1, and currentItem 2 stays at 2.
        if (currentItem + 1 > 2) {
            gotoPage = 2;
        } else {
            gotoPage = currentItem + 1;
        }
        Logger.e("jdoe:gotoNextPage :" + gotoPage + " currentItem:" + currentItem);
        viewPager.setCurrentItem(gotoPage);
    }


}
