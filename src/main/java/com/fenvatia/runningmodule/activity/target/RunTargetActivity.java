/*
 * Shows a run target picker made of three RunTargetFragment pages, with indexes 0, 1 and 2, in a
 * ViewPager, plus a row of RunTargetIndicatorView children that act as tabs. The launching intent
 * may carry a run mode and a target value; the mode picks the start page and which page is
 * prefilled with the value. Tab taps and pager swipes both end in refreshCurrentPage, which
 * restyles the tabs and moves the pager. onCreate reads the extras before building the pages
 * because page setup depends on them.
 */
package com.fenvatia.runningmodule.activity.target;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.runningmodule.activity.target.fragment.RunTargetFragment;
import com.fenvatia.runningmodule.activity.target.view.RunTargetIndicatorView;
import com.fenvatia.runningmodule.activity.target.view.TargetInputView;
import com.fenvatia.runningmodule.databinding.RunTargetActivityBinding;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RunTargetActivity extends BaseMVPViewBindingActivity<RunTargetPresenter, RunTargetActivityBinding> implements RunTargetContract.View2, TargetInputView.OnInputListener {


    LinearLayout tabContainer;
    ViewPager viewPager;
    private View placeholderView;
    private RunTargetPagerAdapter pagerAdapter;
    /**
     * Holds the three pages in pager order; setupPages fills it once.
     */
    private List<RunTargetItem> fragments = new ArrayList<>();
    private RunTargetPresenter presenter;
    private int currentPage;
    private int runMode;

    public static void toActivity(Activity activity) {
        activity.startActivity(new Intent(activity, RunTargetActivity.class));
    }

    /**
     * A runMode of 1, 2 or 3 prefills the first, second or third page with target. A runMode of 0,
     * or no extra, opens page 0 with nothing prefilled.
     */
    public static void toActivity(Activity activity, int runMode, int target) {
        Intent intent = new Intent(activity, RunTargetActivity.class);
        intent.putExtra("KEY_DATA_RUNMODE", runMode);
        intent.putExtra("KEY_DATA_TARGET", target);
        activity.startActivity(intent);
    }

    private int targetValue;

    private void initArguments() {
        runMode = getIntent().getIntExtra("KEY_DATA_RUNMODE", 0);
        targetValue = getIntent().getIntExtra("KEY_DATA_TARGET", 0);
    }

    private void initView() {
        tabContainer = binding.runTargetTabLayout;
        viewPager = binding.runTargetViewpagerContent;

        // A mode m above 1 opens page m - 1, so modes 0 and 1 both open page 0 and mode 3 opens
        // page 2.
        int position = 0;
        if (runMode > 1) {
            position = runMode - 1;
        }
        setupPages(position);
        updateTab(position);
    }

    private void setupPages(int position) {
        int targetKm = 0;
        int targetMinute = 0;
        int targetDan = 0;
        // Only the page matching the mode receives targetValue; the other two start at 0.
        if (runMode == 1) {
            targetKm = targetValue;
        } else if (runMode == 2) {
            targetMinute = targetValue;
        } else if (runMode == 3) {
            targetDan = targetValue;
        }
        RunTargetFragment tragetKm = RunTargetFragment.newInstance(0, targetKm);
        tragetKm.setInputListener(this);
        RunTargetFragment targetTime = RunTargetFragment.newInstance(1, targetMinute);
        targetTime.setInputListener(this);
        RunTargetFragment tragetDan = RunTargetFragment.newInstance(2, targetDan);
        tragetDan.setInputListener(this);
        fragments.add(tragetKm);
        fragments.add(targetTime);
        fragments.add(tragetDan);
        // A limit of 3 covers every other page, so all three fragments stay alive while swiping
        // between them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pos) {
                refreshCurrentPage(pos);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener is attached before the adapter is set, and initView also calls updateTab
        // directly, so the start page's tab is highlighted without a swipe.
        pagerAdapter = new RunTargetPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);
    }

    private void updateTab(final int position) {

        // Guards calls that arrive before initView has assigned the container.
        if (tabContainer == null) {
            return;
        }

        int count = tabContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            // Every child must be a RunTargetIndicatorView; any other child type makes this cast
            // throw.
            RunTargetIndicatorView itemView = (RunTargetIndicatorView) tabContainer.getChildAt(i);
            TextView tabName = itemView.findViewById(R.id.run_target_tab_name);
            TextView tabIndex = itemView.findViewById(R.id.run_target_tab_index);
            // The index stored in each view lets the click handler resolve its page from the
            // clicked view. Click listeners are replaced on every call.
            itemView.setTag(i);
            itemView.setPosition(i);
            if (position == i) {
                tabName.setTextColor(getResources().getColor(R.color.white));
                tabIndex.setVisibility(View.VISIBLE);
                tabIndex.setBackgroundResource(R.drawable.run_target_tab_index_bg);
            } else {
                tabName.setTextColor(getResources().getColor(R.color.white50));
                tabIndex.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(v -> {
                refreshCurrentPage(((RunTargetIndicatorView) v).getPosition());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Shared by tab clicks and the pager listener; on the swipe path, the pager is already on this
     * page when setCurrentItem runs.
     */
    public void refreshCurrentPage(int position) {
        Timber.e("tubage:onPageSelected position:" + position);
        currentPage = position;
        updateTab(position);
        viewPager.setCurrentItem(position);
    }


    @Override
    public RunTargetPresenter createPresenter() {
        // This is the only place presenter is assigned, so initData in onCreate and the cleanup in
        // onDestroy depend on it having run.
        presenter = new RunTargetPresenter(this);
        return presenter;
    }

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public void inputNum(float num) {

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.initStatusBar(this);
        // Arguments are read first because initView and setupPages read runMode and targetValue.
        initArguments();
        initView();
        presenter.initData();
        Timber.e("tubage:RunTargetActivity onCreateView!");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
