/*
 * Shows hot group rankings as swipeable pages under a tab strip, and is started through toActivity
 * with no extras. The pages come from a HotgroupRankPagerAdapter built on the support fragment
 * manager.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.clocklist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

public class HotgroupRankListActivity extends FenvatiaBaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private HotgroupRankPagerAdapter pagerAdapter;

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, HotgroupRankListActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotgroup_rank_list);

        tabLayout = (TabLayout) findViewById(R.id.hotgroup_rank_list_tab_layout);
        viewPager = (ViewPager) findViewById(R.id.hotgroup_rank_list_view_pager);

        pagerAdapter = new HotgroupRankPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // This call comes after setAdapter so the tab layout can build one tab per adapter page,
        // take titles from the adapter, and keep tab selection and swipes in step.
        tabLayout.setupWithViewPager(viewPager);
    }
}
