/*
 * Hosts the body measurement screen, a tab strip over a view pager with one page for each entry of
 * the body_size string array. Launch extras choose the opening page ("type") and whether to open
 * the add-record dialog ("isAdd"), and the static to methods build those intents. The tab strip
 * and the pager are linked in both directions. In add mode, a delayed task asks the selected
 * page's fragment to show its dialog.
 */
package com.fenvatia.haoqing.bodysize;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.bodysize.databinding.ActivityBodySizeBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import app.util7.StatusBarUtils;

import bodysize.data.BodySizePagerAdapter;

/**
 * 体围
 */
@Route(path = "/bodysize/activity/main")
public class BodySizeActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivityBodySizeBinding> {
    /**
     * Kept in a field so that the delayed add-mode task can look up the page fragment.
     */
    public BodySizePagerAdapter pagerAdapter;

    public int currentPosition;
    public boolean addMode;

    //部位위치
    public int selectedTab = 0;
    /**
     * initData overwrites this with the length of the body_size array, so 7 holds only until
     * onCreate runs.
     */
    public int tabCount = 7;

    @Override
    public BasePresenter2 createPresenter() {
        // Returns no presenter, and all setup here goes through binding.
        return null;
    }

    @Override
    public void hideLoadDialog() {
        super.hideLoadDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);
        initData();
    }

    @Override
    public void showLoadDialog(boolean isShowEmpty) {
        super.showLoadDialog(isShowEmpty);
    }

    private void initData() {
        String[] bodySizes = getResources().getStringArray(com.fenvatia.haoqing.biz.common.R.array.body_size);
        // The pager gets one page per array entry, and tabCount becomes the bound for clamping the
        // start position below.
        tabCount = bodySizes.length;
        pagerAdapter = new BodySizePagerAdapter(getSupportFragmentManager(), tabCount);
        binding.mainviewpagerBodySize.setAdapter(pagerAdapter);

        currentPosition = getIntent().getIntExtra("type", 0);

        addMode = getIntent().getBooleanExtra("isAdd", false);

        selectedTab = 0;
        // One tab is added per title before setupWithViewPager links the strip to the pager.
        for (int i = 0; i < bodySizes.length; i++) {
            binding.bodyDetailTabLlBodySize.addTab(bodySizes[i]);
        }

        binding.bodyDetailTabLlBodySize.setupWithViewPager(binding.mainviewpagerBodySize);
        binding.bodyDetailTabLlBodySize.addTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // This listener on the inner TabLayout moves the tab indicator and the selection when the
        // pager is swiped.
        binding.mainviewpagerBodySize.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.bodyDetailTabLlBodySize.getTabLayout()));

        // The clamp keeps the "type" extra within the page range. With 7 tabs, -2 becomes 0 and 9
        // becomes 6.
        if (currentPosition < 0) {
            currentPosition = 0;
        }

        if (currentPosition > tabCount - 1) {
            currentPosition = tabCount - 1;
        }

        binding.mainviewpagerBodySize.setCurrentItem(currentPosition);

        if (addMode) {
            // Runs 500 ms later on the pager's queue, and exits early if the activity is finishing
            // or the adapter is null.
            binding.mainviewpagerBodySize.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }

                    if (pagerAdapter == null) {
                        return;
                    }

                    // The dialog opens only when the page at currentPosition is a
                    // BodySizeFragment.
                    Fragment fragment = pagerAdapter.getItem(currentPosition);
                    if (fragment instanceof BodySizeFragment) {
                        ((BodySizeFragment)fragment).showAddRecordDialog();
                    }

                }
            }, 500);
        }
    }


    /**
     * Opens the first page without the add dialog, because the missing extras read as 0 and false.
     */
    public static void to(Context context) {
        Intent intent = new Intent(context, BodySizeActivity.class);
        context.startActivity(intent);
    }

    /**
     * type selects the starting page, clamped in initData, and isAdd opens the add-record dialog
     * on that page.
     */
    public static void to(Context context, int type, boolean isAdd) {
        Intent intent = new Intent(context, BodySizeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("isAdd", isAdd);
        context.startActivity(intent);
    }
}
