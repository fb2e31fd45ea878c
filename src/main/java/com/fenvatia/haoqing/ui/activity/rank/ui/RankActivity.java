/*
 * Shows two ranking pages, overall and same-city, in a ViewPager, each a RankTabFragment built
 * with the same sport and date type. The sport type comes from the launching Intent, either as a
 * sport type id or as a tab index mapped by toRankSportType. When the user swipes or taps a tab,
 * refreshCurrentPage restyles the custom tab strip, moves the pager and copies the sport selection
 * from the other page. In both static launch helpers, a user id of 199999999 triggers a
 * login-confirm intercept instead of opening the screen.
 */
package com.fenvatia.haoqing.ui.activity.rank.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.rank.databinding.ActivityRankBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import app.locator.RunStepCallback;
import app.locator.TServicesKt;
import app.rank.ui.RankTabFragment;
import app.routing.WebViewNavigator;
import app.util2.ClickInterceptListener;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

import ui.adapter.FixedTabAdapter;

/**
 * ARouter can open this screen by this path as well as through the static start methods.
 */
@Route(path = "/rankmodule/activity/rankmain")
public class RankActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivityRankBinding> {
    public final String ruleUrl = "https://web.example/rank/rule.html";

    /**
     * Intent extra that carries a sport type id, read in setupPager and written by both start
     * methods.
     */
    public static final String SPORT_TYPE_KEY = "key_rank_sport_type";
    public static final int TYPE_PAGE_ALL = 0;//总榜
    public static final int TYPE_PAGE_SAME_CITY = 1;//同城榜

    /**
     * Indexed by TYPE_PAGE_ALL and TYPE_PAGE_SAME_CITY, so its length must match the page count.
     */
    public String[] tabNames = new String[2];

    public List<Fragment> fragments;
    public FixedTabAdapter pagerAdapter;

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullScreenTransparent(this, true);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        binding.llCloseButton.setOnClickListener(v -> {
            onBackPressed();
             SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        setupPager();
        // Styles the overall tab as selected, matching the pager's first page at startup.
        updateTab(TYPE_PAGE_ALL);
    }

    private void setupPager() {
        fragments = new ArrayList<>();
        int sportType;
        // A sport type extra wins and is clamped to 1..4. Otherwise the older key_current_item tab
        // index is mapped, for example index 2 becomes sport type 3.
        if (getIntent().hasExtra(SPORT_TYPE_KEY)) {
            sportType = normalizeSportType(getIntent().getIntExtra(SPORT_TYPE_KEY, 1));
        } else {
            sportType = toRankSportType(getIntent().getIntExtra("key_current_item", 0));
        }
        // Sport type 3 falls back to 1 when the RunStepCallback service reports it is not ready.
        if (sportType == 3
                && !TServicesKt.getTService(RunStepCallback.INSTANCE).isReady(this)) {
            sportType = 1;
        }
        int dateType = getIntent().getIntExtra("key_date_type", 0);
        // Insertion order must match the TYPE_PAGE constants, because pager positions, tabNames
        // slots and copyFragmentState all use them as list indexes.
        fragments.add(RankTabFragment.newInstance(TYPE_PAGE_ALL, sportType, dateType));
        fragments.add(RankTabFragment.newInstance(TYPE_PAGE_SAME_CITY, sportType, dateType));
        tabNames[TYPE_PAGE_ALL] = getResources().getString(com.fenvatia.haoqing.rank.R.string.all);
        tabNames[TYPE_PAGE_SAME_CITY] = getResources().getString(com.fenvatia.haoqing.rank.R.string.same_city);

        pagerAdapter = new FixedTabAdapter(getSupportFragmentManager(), fragments, tabNames);
        binding.viewpager.setAdapter(pagerAdapter);
        // Only onPageSelected matters: a swipe routes through selectPage so that swipes and tab
        // taps share one path.
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPage(RankActivity.this,position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.ivRule.setOnClickListener(v -> {
            WebViewNavigator.openMain(RankActivity.this,ruleUrl);
             SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private static void selectPage(RankActivity activity,int position){
        activity.refreshCurrentPage(position);
    }

    /**
     * Restyles the tabs, moves the pager, then gives the page now shown the sport type currently
     * selected on the other page. For example, after a swipe to position 1, the same-city page
     * takes the overall page's sport.
     */
    private void refreshCurrentPage(int position) {
        Logger.e(RankActivity.class.getSimpleName() + " refreshCurrentPage() position:" + position);
        updateTab(position);
        binding.viewpager.setCurrentItem(position);
        if (position == TYPE_PAGE_ALL) {
            copyFragmentState(TYPE_PAGE_SAME_CITY, TYPE_PAGE_ALL);
        } else if (position == TYPE_PAGE_SAME_CITY) {
            copyFragmentState(TYPE_PAGE_ALL, TYPE_PAGE_SAME_CITY);
        }
    }

    /**
     * Both indexes must point at RankTabFragment entries in fragments, otherwise the casts throw
     * ClassCastException.
     */
    public final void copyFragmentState(int sourceIndex, int targetIndex) {
        int sportType = ((RankTabFragment) fragments.get(sourceIndex)).getCurrentSportType();
        ((RankTabFragment) fragments.get(targetIndex)).selectTabBySportType(sportType);
    }

    /**
     * currentItem is a tab index converted with toRankSportType, so 1 launches sport type 2. Calls
     * with user id 199999999 only run the intercept listener's onClick with a null view and
     * return.
     */
    public static void startRankActivity(Context context, int currentItem, int dateType) {
        if (UserInfoUtil.getInstance().getStoredUId() == 199999999) {
            new ClickInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                @Override
                public void onValidClick(View view) {

                }
            }.onClick(null);
            return;
        }
        Intent intent = new Intent(context, RankActivity.class);
        intent.putExtra(SPORT_TYPE_KEY, toRankSportType(currentItem));
        intent.putExtra("key_date_type", dateType);
        context.startActivity(intent);
    }

    /**
     * Takes a sport type id directly and clamps it with normalizeSportType before use, so values
     * outside 2..4 launch as 1.
     */
    public static void startRankActivityBySportType(Context context, int sportType, int dateType) {
        if (UserInfoUtil.getInstance().getStoredUId() == 199999999) {
            new ClickInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                @Override
                public void onValidClick(View view) {

                }
            }.onClick(null);
            return;
        }
        int safeSportType = normalizeSportType(sportType);
        if (safeSportType == 3
                && TServicesKt.getTService(RunStepCallback.INSTANCE).isAvailable(context)) {
            return;
        }
        Intent intent = new Intent(context, RankActivity.class);
        intent.putExtra(SPORT_TYPE_KEY, safeSportType);
        intent.putExtra("key_date_type", dateType);
        context.startActivity(intent);
    }

    // Maps a tab index to its rank sport type id
    public static int toRankSportType(int currentItem) {
        // Example mapping: 0 gives 1, 1 gives 2, 2 gives 3, 3 gives 4. Any other value, including
        // negatives, gives 1.
        if (currentItem == 1) {
            return 2;
        } else if (currentItem == 2) {
            return 3;
        } else if (currentItem == 3) {
            return 4;
        } else {
            return 1;
        }
    }

    /**
     * Keeps only 2, 3 and 4; any other value, including 0 and 1, becomes 1.
     */
    public static int normalizeSportType(int sportType) {
        if (sportType == 2
                || sportType == 3
                || sportType == 4) {
            return sportType;
        }
        return 1;
    }

    /**
     * Assumes every child of tabLayout is a RankIndicatorView with a tab_name TextView. Each call
     * sets the child's position, which also resets its label, and applies 24sp bold selected
     * styling or 16sp regular styling. It then replaces the click listener, so calling it
     * repeatedly does not stack listeners.
     */
    private void updateTab(int index) {
        if (binding.tabLayout != null) {
            for (int i = 0; i < binding.tabLayout.getChildCount(); i++) {
                RankIndicatorView childAt = (RankIndicatorView) binding.tabLayout.getChildAt(i);
                TextView tab_name = childAt.findViewById(com.fenvatia.haoqing.rank.R.ViewIds.tab_name);
                childAt.setTag(i);
                childAt.setPosition(i);
                if (index == i) {
                    tab_name.setTextSize(24);
                    tab_name.setTextColor(getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color));
                    tab_name.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    tab_name.setTextSize(16);
                    tab_name.setTextColor(getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_60));
                    tab_name.setTypeface(Typeface.DEFAULT);
                }
                childAt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        RankIndicatorView s = (RankIndicatorView) v;
                        int position = s.getPosition();
                        // A tap on the tab already showing does nothing, so it does not restyle or
                        // copy state again.
                        if (position != binding.viewpager.getCurrentItem()) {
                            selectPage(RankActivity.this,position);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }


}
