/*
 * Shows recommended foods in four tabs, each backed by a FoodRecommendFragment built with index 0
 * to 3 and titled from entries 1 to 4 of a string array, and lets the user toggle a calorie sort
 * order. Fragments are asked to load lazily: the first right after the pager is set up, then each
 * one as its page is selected, always with the current order. Tapping the order button flips the
 * order, recolors the two arrows, clears every fragment and reloads only the visible page. The
 * starting tab comes from the "tabId" extra that startActivity puts in the intent.
 */
package com.fenvatia.scale.ui.activity.sportsdiet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view.HotgroupCardColorBlockLayout;
import com.fenvatia.scale.ui.activity.sportsdiet.mvp.contract.RecommendContract;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.view.TriangleView;

import unnamed.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

public class FoodRecommendActivity extends BaseMVPActivity implements View.OnClickListener, RecommendContract.RecommendCallback {

    private ViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * null until the first tap on the order button; null gets the same treatment as "asc" in
     * updateSortArrows and onClick.
     */
    private String orderType;  // 排序
    private HotgroupCardColorBlockLayout orderButton;
    private TriangleView topTriangle, bottomTriangle;

    private int tabId = 0;
    private int currentTab;
    private List<String> tabTitles;
    /**
     * Fragment i sits at pager position i and was built with index i, so page callbacks index this
     * list directly.
     */
    private ArrayList<FoodRecommendFragment> fragments = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_recommend);

        bindViews();
        initTabs();
    }


    private void initTabs() {
        String[] typeNames = getResources().getStringArray(R.array.add_sport_diet_type);

        tabTitles = new ArrayList<>();
        TabLayout.Tab tab;
        tab = tabLayout.newTab().setText(typeNames[1]);
        tabLayout.addTab(tab);
        tabTitles.add(typeNames[1]);
        // Tabs take entries 1 to 4 of the type-name array; entry 0 is not used here.
        fragments.add(new FoodRecommendFragment(0));
        tab = tabLayout.newTab().setText(typeNames[2]);
        tabLayout.addTab(tab);
        tabTitles.add(typeNames[2]);
        fragments.add(new FoodRecommendFragment(1));
        tab = tabLayout.newTab().setText(typeNames[3]);
        tabLayout.addTab(tab);
        tabTitles.add(typeNames[3]);
        fragments.add(new FoodRecommendFragment(2));
        tab = tabLayout.newTab().setText(typeNames[4]);
        tabLayout.addTab(tab);
        tabTitles.add(typeNames[4]);
        fragments.add(new FoodRecommendFragment(3));


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Each page selection asks that page's fragment to load with the current order;
                // whether it fetches is left to loadDataIfNeed.
                fragments.get(i).loadDataIfNeed(orderType);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        FoodRecommendPagerAdapter pagerAdapter = new FoodRecommendPagerAdapter(
                getSupportFragmentManager(), fragments, tabTitles);

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);

        viewPager.setAdapter(pagerAdapter);

        // Page 0 is asked to load here because the pager starts on it without a page change.
        fragments.get(0).loadDataIfNeed(orderType);

        tabId = getIntent().getIntExtra("tabId", 0);
        // tabId 0 to 3 picks that page, and moving off page 0 goes through the page listener,
        // which asks that fragment to load; any other value leaves the pager on page 0.
        switch (tabId) {
            case 0:
                viewPager.setCurrentItem(0);
                break;
            case 1:
                viewPager.setCurrentItem(1);
                break;
            case 2:
                viewPager.setCurrentItem(2);
                break;
            case 3:
                viewPager.setCurrentItem(3);
                break;

        }

    }

    private void updateSortArrows() {
        // Descending colors only when orderType is set and not "asc"; null gets the ascending
        // colors.
        if (orderType != null && !orderType.equals("asc")) {
            // 从高到低
            topTriangle.setColor(getResources().getColor(R.color.gray_text_light));
            bottomTriangle.setColor(getResources().getColor(R.color.tab_bottom_text_uncheck));
        } else {
            topTriangle.setColor(getResources().getColor(R.color.tab_bottom_text_uncheck));
            bottomTriangle.setColor(getResources().getColor(R.color.gray_text_light));
        }
    }

    private void clearFragmentData() {
        for (FoodRecommendFragment fragment : fragments) {
            fragment.clearData();
        }
    }

    @Override
    public void bindViews() {
        tabLayout = (TabLayout) findViewById(R.id.food_recommend_tabs);
        viewPager = (ViewPager) findViewById(R.id.food_recommend_viewpager);
        orderButton = (HotgroupCardColorBlockLayout) findViewById(R.id.food_recommend_order_btn);
        orderButton.setOnClickListener(this);
        topTriangle = (TriangleView) findViewById(R.id.top_triangle);
        bottomTriangle = (TriangleView) findViewById(R.id.bottom_triangle);
    }

    @Override
    public BasePresenter2 createPresenter() {
        // Returns null, so this screen creates no presenter; loading is driven through the
        // fragments.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_food_recommend;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (view.getId() == R.id.food_recommend_order_btn) {
            // Toggles the order: null or "asc" becomes "desc", anything else becomes "asc", so the
            // first tap gives descending.
            if (orderType != null && !orderType.equals("asc")) {
                orderType = "asc";
            } else {
                orderType = "desc";
            }
            AnalyticsTracker.onEvent("c_sd_dietrecommend_calsort");
            updateSortArrows();
            // All fragments are cleared but only the visible one is asked to reload now; the
            // others are asked with the new order when their page is next selected.
            clearFragmentData();
            fragments.get(viewPager.getCurrentItem()).loadDataIfNeed(orderType);
        }
    }


    /**
     * Opens this screen on the tab given by tabId, which initTabs reads back from the intent.
     */
    public static void startActivity(Context context, int tabId) {
        Intent intent = new Intent(context, FoodRecommendActivity.class);
        intent.putExtra("tabId", tabId);
        context.startActivity(intent);
    }
}
