/*
 * Hosts a two-page screen: the habit card list (HealthHabitListFragment) and the custom habit page
 * (HabitAddCustomFragment), paged by a ViewPager linked to an EnhanceTabLayout. onCreate calls
 * init after super.onCreate, because init reads the @BindView fields. init pairs each tab title
 * with the fragment at the same index and attaches both to the pager through TabPagerAdapter.
 * Selecting a tab stores its position, which getTabIndex returns to callers.
 */
package com.fenvatia.scale.ui.activity.health.habit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.ui.activity.health.diet.TabPagerAdapter;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CustomDate;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

public class HealthHabitListActivity extends BaseMVPActivity {

    @BindView(R.id.title_view)
    CustomTitleView customTitleView;

    @BindView(R.id.tabLayout)
    EnhanceTabLayout mTabLayout;

    @BindView(R.id.vp_exercise_diet_category_list)
    ViewPager mViewPager;
    private TabPagerAdapter pagerAdapter;
    /**
     * Sized for exactly two tabs and filled in init; index 0 must match the first fragment added
     * (the habit list) and index 1 the second (the custom page).
     */
    private String[] tabTitles = new String[2];
    private List<Fragment> fragments;

    /**
     * Written only by the tab-selected listener, so it stays at the int default 0 until a tab is
     * selected.
     */
    private int selectedTabIndex;

    private void init() {
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setStatusBarDarkMode(this, true);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        customTitleView.setTitleText(getResources().getString(R.string.habit_add));
        tabTitles[0] = getResources().getString(R.string.health_habit_tab_1);
        tabTitles[1] = getResources().getString(R.string.health_habit_tab_2);

        // The list order gives the page order and must line up with tabTitles.
        fragments = new ArrayList<>();
        fragments.add(new HealthHabitListFragment());
        fragments.add(new HabitAddCustomFragment());

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {

                // Records the zero-based tab position, for example 1 when the custom habit tab is
                // chosen.
                selectedTabIndex = tab.getPosition();
                // Reports the tab selection to the Sensors Data analytics SDK.
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // post queues setFillTab on the main thread, so it runs after init and the rest of the
        // current setup pass have finished, including the adapter wiring below.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mTabLayout.setFillTab(tabTitles);
            }
        });


        mTabLayout.setupWithViewPager(mViewPager);
        // Keeps pages up to two away alive, so with only two pages neither fragment is destroyed
        // when switching tabs.
        mViewPager.setOffscreenPageLimit(2);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        pagerAdapter.setTitles(tabTitles);
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Moves the inner TabLayout's indicator when the user swipes pages, keeping tab and page
        // in step.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout.getTabLayout()));
        // Called again now that the adapter holds titles and fragments, so the tab layout links to
        // the populated pager.
        mTabLayout.setupWithViewPager(mViewPager);

    }


    /**
     * Starts this screen with the given CustomDate stored under the extra key "customDate".
     */
    public static void to(Context context, CustomDate date) {
        Intent intent = new Intent(context, HealthHabitListActivity.class);
        intent.putExtra("customDate", date); // 将CustomDate对象传递给Activity

        context.startActivity(intent);
    }

    /**
     * Returns the last selected tab position, or 0 before any selection.
     */
    public int getTabIndex(){


        return selectedTabIndex;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_add_habit;
    }

}
