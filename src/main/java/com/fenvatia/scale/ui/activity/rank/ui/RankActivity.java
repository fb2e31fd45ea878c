/*
 * Hosts a two-page ranking screen: a ViewPager with two RankTabListFragment pages (index 0 and 1)
 * and a row of RankIndicatorView tabs above it. Both pages are built from the same intent extras.
 * Selecting a page, by the pager callback or a tab tap, runs refreshCurrentPage, which restyles
 * the tabs, moves the pager and copies the other page's current item into the newly shown one.
 * startRankActivity is the entry point and puts the extras this screen reads, and a rule icon
 * opens a web page.
 */
package com.fenvatia.scale.ui.activity.rank.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.lib.util.VisitorInterceptor;
import com.fenvatia.scale.logic.bean.VisitorInterceptType;
import com.fenvatia.scale.ui.activity.WebActivity;
import com.fenvatia.scale.ui.activity.rank.fragment.RankTabListFragment;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;
import unnamed.RankPagerAdapter;

public class RankActivity extends BaseMVPActivity {

    /**
     * Pager indexes: 0 holds the fragment built with index 0 and titled R.string.all, 1 the one
     * built with index 1 and titled R.string.same_city.
     */
    public static final int TYPE_PAGE_ALL = 0;
    public static final int TYPE_PAGE_SAME_CITY = 1;

    @BindView(R.id.fragment_whole_layout)
    ViewGroup whileLayout;
    @BindView(R.id.tab_layout)
    LinearLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.iv_rule)
    ImageView ivRule;


    private RankPagerAdapter pagerAdapter;
    /**
     * Two tab titles, filled in initViewPager in the same order as fragments and handed with it to
     * the adapter.
     */
    private String[] titles = new String[2];
    /**
     * Holds exactly two RankTabListFragment instances once initViewPager runs; syncFragmentState
     * casts entries back to that type and reads indexes 0 and 1.
     */
    private List<Fragment> fragments;

    /**
     * Page shown in WebActivity when ivRule is tapped.
     */
    private final String ruleUrl = "https://static.example/rank/rule.html";

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    public void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.applyStatusBar(this, true);
        // initView dereferences mViewPager and ivRule without null checks, so the bound views must
        // already be set when it runs.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {

        initViewPager();
        // The pager opens on page 0 here, so the first tab is styled as selected; the CURRENTITEM
        // extra goes to the fragments, not to the pager.
        updateTab(0);
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        // Both extras default to 0 when absent; startRankActivity stores its type under
        // CURRENTITEM and its dateType under current_date_type.
        int currentItem = getIntent().getIntExtra("CURRENTITEM", 0);
        int currentDateType = getIntent().getIntExtra("current_date_type",0);
        // Both fragments receive the same currentItem and dateType and differ only in the first
        // argument, e.g. startRankActivity(ctx, 2, 1) yields newInstance(0, 2, 1) and
        // newInstance(1, 2, 1).
        fragments.add(RankTabListFragment.newInstance(0,currentItem,currentDateType));
        fragments.add(RankTabListFragment.newInstance(1,currentItem,currentDateType));

        titles[0] = getResources().getString(R.string.all);
        titles[1] = getResources().getString(R.string.same_city);

        pagerAdapter = new RankPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.c(new ViewPager.i() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Forwards each selected position to refreshCurrentPage, the same path tab taps
                // use, so tab styling and fragment state stay in step.
                refreshCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ivRule.setOnClickListener(v -> {
            WebActivity.toActivity(this, ruleUrl);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Copies the current item reported by the fragment at index current into the fragment at index
     * target; both indexes must be 0 or 1 and both entries must be RankTabListFragment.
     */
    private void syncFragmentState(int current, int target) {
        int currentItem = ((RankTabListFragment) fragments.get(current)).getCurrentItem();
        ((RankTabListFragment) fragments.get(target)).setCurrentTab(currentItem);
    }

    private void refreshCurrentPage(int position) {
        // Logged at error level through Timber on every selection.
        Timber.e(RankActivity.class.getSimpleName() + " refreshCurrentPage() position:" + position);
        updateTab(position);
        // When reached from a tab tap this moves the pager; when reached from onPageSelected the
        // pager is already on position.
        mViewPager.setCurrentItem(position);
        // The newly shown page takes over the other page's current item: showing page 0 copies
        // from page 1, showing page 1 copies from page 0, and any other position skips the sync.
        if (position == 0) {
            syncFragmentState(1, 0);
        } else if (position == 1) {
            syncFragmentState(0, 1);
        }
    }

    public static void startRankActivity(Context context,int type,int  dateType) {
        // visitor account: ask to log in first
        if(UserManager.getInstance().getUserId()== 199999999){
            // For that account the interceptor is checked with a null view and its onPass is
            // empty, so the method returns without starting RankActivity.
            new VisitorInterceptor(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                @Override
                public void onPass(View view) {
                }
            }.check(null);
            return;
        }
        Intent intent = new Intent(context, RankActivity.class);
        intent.putExtra("CURRENTITEM",type);
        intent.putExtra("current_date_type",dateType);
        context.startActivity(intent);
    }

    /**
     * Restyles every child of mTabLayout for the given selected position and re-attaches click
     * listeners; each child must be a RankIndicatorView or the cast throws. Does nothing when
     * mTabLayout is not bound.
     */
    private void updateTab(int position) {
        if (mTabLayout == null) {
            return;
        }
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            RankIndicatorView tabView = (RankIndicatorView) mTabLayout.getChildAt(i);
            TextView tabname = (TextView) tabView.findViewById(R.id.tab_name);
            // Tag and position are the child index, so setPosition also sets the label text for
            // children 0 and 1.
            tabView.setTag(i);
            tabView.setPosition(i);
            if (position == i) {// 选中
                // Selected tab gets text size 24, the theme color and bold; the others get 16, the
                // dimmer color and regular weight.
                tabname.setTextSize(24);
                tabname.setTextColor(getResources().getColor(R.color.theme_text_color));
                tabname.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tabname.setTextSize(16);
                tabname.setTextColor(getResources().getColor(R.color.menstrual_desc_color_60));
                tabname.setTypeface(Typeface.DEFAULT);
            }
            // A fresh listener replaces the old one on every call; it reads the position stored on
            // the tapped view, which shadows the method parameter.
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = ((RankIndicatorView) v).getPosition();
                    // Tapping the tab already shown does nothing beyond the click tracking below.
                    if (position != mViewPager.getCurrentItem()) {
                        refreshCurrentPage(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

}
