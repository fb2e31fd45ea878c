/*
 * Shows a running screen that can appear over the lock screen. toActivity packs the run mode,
 * target, record and running flag into the intent. onCreate sets keyguard window flags, restores
 * saved user info, reads those extras in initArguments and hosts one RunningLockFragment built
 * from them. The back key is ignored, and a rightward swipe of more than 100 pixels finishes the
 * screen with a fade. The presenter from createPresenter turns keep-screen-on on and off through
 * openScreenOnEvent and closeScreenOnEvent, and onDestroy releases its registrations.
 */
package com.fenvatia.runningmodule.activity.run.lock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;
import com.fenvatia.runningmodule.RunningUserInfo;
import com.fenvatia.runningmodule.activity.run.RunningPageViewPage;
import com.fenvatia.runningmodule.activity.run.lock.fragment.RunningLockFragment;
import com.fenvatia.runningmodule.net.RunUserInfoProvider;
import com.fenvatia.runningmodule.service.bean.RunRecordBean;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;

import java.util.ArrayList;

import timber.log.Timber;

import logging.Logger;
import unnamed.RunSettingStore;

public class RunningLockActivity extends BaseMVPActivity implements RunningLockContract.RunningLockView {
    private static final String TAG = "RunningLockActivity";

    private RunningLockPresenter presenter;
    private RunningPageViewPage viewPager;
    /**
     * Index of the shown page; gotoNextPage and gotoBackPage step from it and clamp the result to
     * the range 0 to 2.
     */
    public int currentItem = 0;

    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments;
    private FragmentAdapter adapter;
    /**
     * Read from KYTE_FROM_TYPE, and 0 (free run) when the extra is missing.
     */
    private int fromType;   //自由、目标运动
    /**
     * 0 distance, 1 time, and any other value is labelled calorie in initArguments; defaults to 0.
     */
    private int targetType; //运动目标
    /**
     * 101 when started through toActivity, 100 when the extra is absent.
     */
    private int sourceType;
    private RunRecordBean runRecord;
    /**
     * 1 or 0 as written by toActivity, -1 when the extra is absent; passed unchanged to the
     * fragment.
     */
    private int isRunning;

    private boolean isHide;
    private View mainView;

    private void initViewPager() {
        viewPager.c(new ViewPager.i() {
            public void onPageSelected(int position) {
                currentItem = position;
                Timber.e("tubage: onPageSelected " + position);
                if(position == 0) {
                    StatusBarUtil.setStatusBarDarkMode(getActivity(),false);
                } else {
                    StatusBarUtil.setStatusBarDarkMode(getActivity(),true);
                }
            }

            public void onPageScrolled(int i, float v, int i1) {
            }

            public void onPageScrollStateChanged(int i) {
            }
        });

        fragments = new ArrayList<>();
        currentItem = 0;

        RunningLockFragment runFragment = RunningLockFragment.newInstance(fromType, targetType, isRunning, sourceType, runRecord);
        Logger.log("tubage1234","RunningLockActivity onCreate ......." + fromType + " "+ targetType + " mR:"+ sourceType);
        fragments.add(runFragment);

        adapter = new FragmentAdapter(fragmentManager, fragments);
        viewPager.setOffscreenPageLimit(1);
        Timber.e("tubage:RunningLockActivity onCreate... " + currentItem);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentItem);
    }

    /**
     * Builds a fresh fragment from the fields initArguments fills, so initArguments must run
     * first, then hands it with the reg_content container to a fragment transaction.
     */
    private void showFragment() {
        RunningLockFragment fragment = RunningLockFragment.newInstance(fromType, targetType, isRunning, sourceType, runRecord);
        getSupportFragmentManager()
                .beginTransaction()
                .f(R.id.reg_content, fragment)
                .m();
    }
    /**
     * Pager adapter over the same list object the activity passes in, so clearFragments empties
     * the activity's list too.
     */
    static class FragmentAdapter extends FragmentPagerAdapter {
        private final ArrayList<Fragment> fragments;

        FragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages instead of throwing.
            return fragments != null ? fragments.size() : 0;
        }
        public void clearFragments() {
            if (fragments != null) {
                fragments.clear();
            }
        }
    }

    private void initArguments() {
        // Missing extras fall back to 100, 0, 0, null and -1, so a launch without toActivity still
        // gives a free run, labelled as a distance target, with an unknown running state.
        sourceType = getIntent().getIntExtra("KYTE_FROM_SOURCETYPE", 100);
        fromType = getIntent().getIntExtra("KYTE_FROM_TYPE", 0);
        targetType = getIntent().getIntExtra("KYTE_FROM_TARGET_TYPE", 0);
        runRecord = (RunRecordBean) getIntent().getSerializableExtra("KYTE_DATA_RECORD");
        isRunning = getIntent().getIntExtra("KYTE_DATA_ISRUNNING", -1);
        Logger.log("runclient", "client tubage:RunningLockActivity bean initArguments ....." + runRecord);
        Logger.log("runclient", "client tubage:RunningLockActivity bean initArguments ..... mSourceType："+ sourceType);

        // Labels for the log only: fromType 0 is free run and anything else target run; targetType
        // 0 distance, 1 time, anything else calorie.
        String type = fromType == 0 ? "自由运动" :  "目标运动";
        String target = targetType == 0 ?  "目标：距离":(targetType == 1?  "目标：时间":"目标：卡路里");

        Timber.e("tubage:runningPage initArguments activity!" + type+ "target:"+target);
    }
    //fromType:0 自由运动， 1：目标跑， targetType: 距离类型0、时间类型1、卡路里类型2
    public static void toActivity(Context context, int fromType, int targetType, RunRecordBean runRecord, boolean isRunning ) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, RunningLockActivity.class);
        // Marks the launch source as 101, distinct from the 100 default initArguments uses when
        // the extra is missing.
        bundle.putInt("KYTE_FROM_SOURCETYPE", 101);
        bundle.putInt("KYTE_FROM_TYPE", fromType);
        bundle.putInt("KYTE_FROM_TARGET_TYPE", targetType);
        bundle.putSerializable("KYTE_DATA_RECORD", runRecord);

        // The boolean travels as 1 or 0 so initArguments can keep -1 for a missing value.
        if(isRunning) {
            bundle.putInt("KYTE_DATA_ISRUNNING", 1);
        } else {
            bundle.putInt("KYTE_DATA_ISRUNNING", 0);
        }
        intent.putExtras(bundle);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK, so
        // callers may pass an application or service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        Logger.log("tubage1234","toActivity 1111 :" + context);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * The back key is swallowed; the screen closes through the horizontal swipe in onTouchEvent.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Lets this activity show while the device is locked and dismisses a non-secure keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) ;

        // The provider is initialised before any saved user info is handed to it below.
        RunUserInfoProvider.init(getActivity().getApplicationContext());

        // Saved user info is restored before super.onCreate, which in FragmentActivity recreates
        // saved fragments, so the provider already holds it then; isHide is read only when
        // userinfo is present.
        if(savedInstanceState != null && savedInstanceState.containsKey("userinfo")){
            Logger.log("tubage1234","RunningLockActivity onCreate savedInstanceState .......");
            RunUserInfoProvider.setUserInfo(getApplicationContext(), (RunningUserInfo) savedInstanceState.getParcelable("userinfo"));

            if (savedInstanceState.containsKey("isHide")) {
                isHide = savedInstanceState.getBoolean("isHide");
            }

        }

        super.onCreate(savedInstanceState);
        Logger.log("tubage1234","RunningLockActivity onCreate ......."+ RunSettingStore.getInstance().getRunStatus());

        fragmentManager = getSupportFragmentManager();
        // Must precede showFragment, which builds the fragment from the fields this fills.
        initArguments();
        StatusBarUtil.initStatusBar(this);
        // Starts with dark mode off, the same setting the page listener applies for page 0.
        StatusBarUtil.setStatusBarDarkMode(this,false);
        mainView = findViewById(R.id.run_lock_main);
        showFragment();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the current user info so onCreate can put it back into RunUserInfoProvider when
        // the activity is recreated.
        outState.putParcelable("userinfo", RunUserInfoProvider.getUserInfo());
        outState.putBoolean("isHide", isHide);

        Logger.log("tubage1234","onSaveInstanceState outState:::::");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        currentItem = 0;
        if (adapter != null) {
            adapter.clearFragments();
        }
        if (viewPager != null) {
            viewPager.removeAllViews();
        }


        // presenter is assigned in createPresenter; this call removes its EventBus and
        // RunSettingStore registrations.
        presenter.onDestory();
    }

    /**
     * Called by the presenter on a heart event; dropping keep-screen-on lets the display time out
     * again.
     */
    public void closeScreenOnEvent() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Called by the presenter on an update event; keeps the display on while run data arrives.
     */
    public void openScreenOnEvent() {

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Touch tracking for onTouchEvent: the down point and the latest move point of the current
     * gesture.
     */
    private float downX;
    private float downY;
    private float moveX;
    private float moveY;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            //当手指按下的时候
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Starting the move point at the down point makes a tap with no move give zero
                // difference, so values from an earlier gesture cannot count as a swipe.
                moveX = downX;
                moveY = downY;
                break;

            //当手指移动的时候
            case MotionEvent.ACTION_MOVE:
                moveX = event.getX();
                moveY = event.getY();
                break;
            //当手指抬起的时候x轴为增大属性为向右，y轴减小为向上
            case MotionEvent.ACTION_UP:
                // Only a rightward drag beyond 100 pixels acts: down at 40 and up at 200 gives
                // 160, so the activity finishes; leftward and vertical drags are only logged.
                if (moveX - downX > 0 && Math.abs(moveX - downX) > 100) {
                    Logger.log("RunningLockActivity", "tubage:向左滑动");
                    finish();

                    // Called right after finish so the exit uses the fade animations instead of
                    // the default transition.
                    overridePendingTransition(R.anim.run_activity_fade_in, R.anim.run_activity_fade_out);
                } else if (moveX - downX < 0 && Math.abs(moveX - downX) > 100) {
                    Logger.log("RunningLockActivity", "tubage:向右滑动");
                }

                if (moveY - downY > 0 && Math.abs(moveY - downY) > 100) {
                    Logger.log("RunningLockActivity", "tubage:向下滑动");
                } else if (moveY - downY < 0 && Math.abs(moveY - downY) > 100) {
                    Logger.log("RunningLockActivity", "tubage:向上滑动");
                }
                break;
        }
        return super.onTouchEvent(event);
    }


    @Override
    public BasePresenter createPresenter() {

        presenter = new RunningLockPresenter(this);
        return presenter;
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


    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.running_lock_layout;
    }

    /**
     * Returns the application context, not this activity; code that needs an activity should use
     * getActivity.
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
    public void gotoNextPage() {
        // Clamped to 2: from page 2 the target stays 2 instead of 3.
        int index = currentItem + 1;
        if (index > 2) {
            index = 2;
        }
        Timber.e("tubage:gotoNextPage :" + index + " currentItem:" + currentItem);
        viewPager.setCurrentItem(index);

    }

    @Override
    public void gotoBackPage() {
        // Never below 0: from page 0 the target stays 0.
        int bIndex = currentItem - 1;
        if (bIndex <= 0)  {
            bIndex = 0;
        }
        viewPager.setCurrentItem(bIndex);
    }
}
