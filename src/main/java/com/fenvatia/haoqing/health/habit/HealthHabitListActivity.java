/*
 * Hosts two habit fragments in a two-tab swipeable pager under a titled bar. The tab layout and
 * pager are linked so swiping and tapping stay in step. The position of the last selected tab is
 * kept in tabIndex for getTabIndex. The tab titles and the fragment list share the same index
 * order: the add-habit fragment first, the list fragment second.
 */
package com.fenvatia.haoqing.health.habit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.databinding.ActivityHealthAddHabitBinding;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

import app.diet.food.FoodPagerAdapter;

import app.util7.StatusBarUtils;

public class HealthHabitListActivity
        extends BaseMVPViewBindingActivity<BasePresenter2, ActivityHealthAddHabitBinding> {
    public CustomTitleView titleView;
    public EnhanceTabLayout tabLayout;
    public ViewPager viewPager;
    public List<Fragment> fragments;
    public FoodPagerAdapter pagerAdapter;
    /**
     * Two titles; index 0 labels the first fragment and index 1 the second.
     */
    public String[] tabTitles = new String[2];
    /**
     * Updated only by onTabSelected, and 0 until a tab is selected.
     */
    public int tabIndex;

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView = getBinding().titleView;
        tabLayout = getBinding().tabLayout;
        viewPager = getBinding().vpExerciseDietCategoryList;

        init();
    }

    private void init() {
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);
        pagerAdapter = new FoodPagerAdapter(getSupportFragmentManager());

        titleView.setTitleText(getResources().getString(R.string.habit_add));

        // 创建tab
        tabTitles[0] = getResources().getString(R.string.health_habit_tab_1);
        tabTitles[1] = getResources().getString(R.string.health_habit_tab_2);
        fragments = new ArrayList<Fragment>();
        fragments.add(new HealthAddHabitFragment());
        fragments.add(new HabitListFragment());

        // Records the selected position and reports the selection to analytics.
        tabLayout.addTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                tabIndex = tab.getPosition();
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Runs setFillTab on a later UI-thread pass, after tabTitles are filled and the pager has
        // been attached below.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setFillTab(tabTitles);
            }
        });

        tabLayout.setupWithViewPager(viewPager);

        // A limit of 2 keeps both pages alive, so switching tabs does not destroy either fragment.
        viewPager.setOffscreenPageLimit(2);
        pagerAdapter = new FoodPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setTitles(tabTitles);
        pagerAdapter.setFragments(fragments);

        viewPager.setAdapter(pagerAdapter);
        // Drives the inner TabLayout's indicator as the pager scrolls.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(viewPager);
    }

    public int getTabIndex() {
        return tabIndex;
    }

    /**
     * The date is added as a Serializable extra under "customDate", the same key the home screen
     * uses.
     */
    public static void to(Context context, CustomDate date) {
        Intent intent = new Intent(context, HealthHabitListActivity.class);
        intent.putExtra("customDate", date);
        context.startActivity(intent);
    }
}
