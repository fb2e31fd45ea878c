/*
 * Builds the course screen: a title bar with a back icon, and four tabs backed by a ViewPager,
 * each page a CourseListFragment created with its index and tab title. onCreateView inflates the
 * layout, binds the views and then runs init, which depends on those bound views. Selecting a tab
 * moves the pager to that page and records an analytics event.
 */
package com.fenvatia.scale.rope.main.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.MainTitleLayout;
import com.fenvatia.scale.ui.base.BaseFragment;

import app.util7.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class RopeCourseFragmet extends BaseFragment implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.id_title_layout)
    MainTitleLayout mMainTitleLayout;
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Pages in tab order; page i is built with newInstance(i, titles[i]), so its index matches its
     * tab position.
     */
    List<Fragment> fragments = new ArrayList<>();
    private CoursePagerAdapter pagerAdapter;
    private String[] titles = new String[4];

    private void initTitleBar() {
        // The left icon is hidden and then made visible again with the back drawable; the value 4
        // given to the right text and the bottom line is View.INVISIBLE, which keeps their space
        // in the layout.
        mMainTitleLayout.setLeftIconVisibility(View.GONE)
                .setRightIconVisibility(View.GONE)
                .setLeftIconResource(R.drawable.btn_title_b_back).setLeftIconVisibility(View.VISIBLE)
                .setRightTextVisibility(4).setTitleColor(ContextCompat.getColor(getActivity(), R.color.guide_text_black)).setBottomLineVisibility(4)
                .setTitleText(getString(R.string.main_tab_course));
        // A click on the left icon id closes the host activity; every click on the title layout is
        // reported to analytics.
        mMainTitleLayout.setOnClickListener(view -> {
            if (view.getId() == R.id.id_left_iv) {
                getActivity().finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        StatusBarUtils.initStatusBar(getActivity());
        StatusBarUtils.setStatusBarMode(getActivity(), true);
    }

    private void init() {
        initTitleBar();
        titles[0] = getResources().getString(R.string.course_list_tab_1);
        titles[1] = getResources().getString(R.string.course_list_tab_2);
        titles[2] = getResources().getString(R.string.course_list_tab_3);
        titles[3] = getResources().getString(R.string.course_list_tab_4);
        for (int i = 0; i < titles.length; i++) {
            fragments.add(CourseListFragment.newInstance(i, titles[i]));
        }
        pagerAdapter = new CoursePagerAdapter(getChildFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        // Links the tab strip to the pager, so swiping the pages and tapping the tabs stay in
        // step.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(this);
        // With the limit equal to the tab count, all four pages stay alive once created instead of
        // being torn down when they are off screen.
        mViewPager.setOffscreenPageLimit(titles.length);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_rope_course, container, false);
        // Binding has to happen before init, because init uses mMainTitleLayout, mTabLayout and
        // mViewPager.
        bindButterknife(mainView);
        init();
        return mainView;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    @SensorsDataInstrumented
    public void onTabSelected(TabLayout.Tab tab) {
        // true makes the pager scroll smoothly to the selected page instead of jumping to it.
        mViewPager.setCurrentItem(tab.getPosition(), true);
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

}
