/*
 * Builds a three-tab screen: the titles come from string resources and the three fragments sit in
 * a ViewPager, listed in the same order as the titles. The static to() method starts it from any
 * Context.
 */
package com.fenvatia.haoqing.ui.activity.setting.collect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.collect.CollectListFragment;
import app.collect.KnowledgeListFragment;
import app.collect.TabPagerAdapter;
import app.course.collect.CourseCollectFragment;
import app.util7.StatusBarUtils;

import com.google.android.material.tabs.TabLayout;
import com.fenvatia.haoqing.app.databinding.ActivitySettingCollectBinding;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivitySettingCollectBinding> {

    public static void to(Context context) {
        context.startActivity(new Intent(context, MyCollectActivity.class));
    }

    /**
     * Indexes match fragmentList: 0 course, 1 knowledge, 2 suggest.
     */
    public String[] tabTitles = new String[3];

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullScreenTransparent(this, true);

        init();
    }

    private void init() {
        FragmentManager fm = getSupportFragmentManager();
        TabPagerAdapter adapter = new TabPagerAdapter(fm);
        tabTitles[0] = getResources().getString(com.fenvatia.scale.R.string.setting_collect_tab_course);
        tabTitles[1] = getResources().getString(com.fenvatia.scale.R.string.setting_collect_tab_know);
        tabTitles[2] = getResources().getString(com.fenvatia.scale.R.string.setting_collect_tab_suggest);
        // Posted so that setFillTab runs after the tab layout has been laid out.
        binding.tabLayout.post(() -> binding.tabLayout.setFillTab(tabTitles));

        binding.tabLayout.setupWithViewPager(binding.vpExerciseDietCategoryList);

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new CourseCollectFragment());
        fragmentList.add(new KnowledgeListFragment());
        fragmentList.add(new CollectListFragment());
        // A limit of 5 is above the three pages, so the ViewPager keeps every fragment alive
        // instead of rebuilding it on swipe.
        binding.vpExerciseDietCategoryList.setOffscreenPageLimit(5);
        adapter.setTitles(tabTitles);
        adapter.setFragments(fragmentList);
        binding.vpExerciseDietCategoryList.setAdapter(adapter);
        // Keeps the inner TabLayout's selected tab in step with the page the ViewPager shows as
        // the user swipes.
        binding.vpExerciseDietCategoryList.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout.getTabLayout()));
        // Called again now that the adapter is set, so the binding is made against a pager that
        // has its pages.
        binding.tabLayout.setupWithViewPager(binding.vpExerciseDietCategoryList);
    }
}
