/*
 * Shows body-size pages in a ViewPager, with one tab for each string in the body_size array. The
 * optional "type" extra picks the starting tab and is clamped into range, and the "isAdd" extra
 * opens the add-record dialog on that page after a short delay. Entering the screen and selecting
 * a tab each send an analytics event. No presenter is created for this screen.
 */
package com.fenvatia.scale.ui.activity.bodysize.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.view.EnhanceTabLayout;

import unnamed.AnalyticsTracker;

public class BodySizeActivity extends BaseMVPActivity {

    @BindView(R.id.mainviewpager_body_size)
    ViewPager viewpager;

    @BindView(R.id.body_detail_tab_ll_body_size)
    EnhanceTabLayout mTabLayout;

    private BodySizeFragmentAdapter pagerAdapter;
    private int selectedPosition = 0;
    private int currentTab;
    private boolean isAdd;
    /**
     * The 7 is only a default, and initData replaces it with the number of titles.
     */
    private int tabCount = 7;

    /**
     * Opens on the first tab without the add dialog, since the extras then fall back to 0 and
     * false.
     */
    public static void to(Context context) {
        Intent intent = new Intent(context, BodySizeActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_body_size;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkText(this, true);
        AnalyticsTracker.trackEvent("c_recordenter_click");
        initData();
    }

    private void initData() {
        final String[] titles = getResources().getStringArray(R.array.body_size);
        // The tab count follows the string array, so adding a title adds a page.
        tabCount = titles.length;
        pagerAdapter = new BodySizeFragmentAdapter(getSupportFragmentManager(), tabCount);
        viewpager.setAdapter(pagerAdapter);

        currentTab = getIntent().getIntExtra("type", 0);
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        selectedPosition = 0;
        for (int i = 0; i < titles.length; i++) {
            mTabLayout.addTab(titles[i]);
        }
        mTabLayout.setupWithViewPager(viewpager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // The event value is the selected tab's title, looked up by the tab's position.
                AnalyticsTracker.trackEventValue("s_recordround_show",titles[tab.getPosition()]);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Keeps the tab indicator in step when pages are changed by swiping.
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout.getTabLayout()));

        // Clamps the requested tab into range. With 7 titles, a type of 9 opens tab 6 and a type
        // of -1 opens tab 0.
        if (currentTab < 0) {
            currentTab = 0;
        }

        if (currentTab > (tabCount - 1)) {
            currentTab = tabCount - 1;
        }

        viewpager.setCurrentItem(currentTab);

        if (isAdd) {
            // Runs 500 ms later. It checks again that the activity is still alive and that the
            // adapter exists, because the activity may have closed in the meantime.
            viewpager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing() && pagerAdapter != null) {
                        Fragment fragment = pagerAdapter.getItem(currentTab);
                        // Only a BodySizeFragmentNew page can show the add-record dialog. Any
                        // other fragment is left alone.
                        if (fragment instanceof BodySizeFragmentNew) {
                            ((BodySizeFragmentNew) fragment).showAddRecordDialog();
                        }
                    }
                }
            }, 500);
        }
    }

    @Override
    public void showLoadDialog(boolean isTranslucent) {
        super.showLoadDialog(isTranslucent);
    }

    @Override
    public void hideLoadDialog() {
        super.hideLoadDialog();
    }

    /**
     * These extra keys must match the ones initData reads: "type" for the tab and "isAdd" for the
     * dialog.
     */
    public static void to(Context context, int tab, boolean isAdd) {
        Intent intent = new Intent(context, BodySizeActivity.class);
        intent.putExtra("type", tab);
        intent.putExtra("isAdd", isAdd);
        context.startActivity(intent);
    }
}
