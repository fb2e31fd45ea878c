package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.myinfo;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenvatia.scale.R;
import unnamed.AnalyticsTracker;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts a pager with a single MyMessageFragment page.
 */
public class MyInfoActivity extends FenvatiaBaseActivity {

    private CustomViewPager viewPager;
    private MyInfoPagerAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinfo);
        initViews();
    }

    private void initViews() {
        viewPager = (CustomViewPager) findViewById(R.id.viewPager);
        // The adapter keeps this same list, so fill it before the adapter is set.
        fragments.add(new MyMessageFragment());
        adapter = new MyInfoPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.onEvent("c_hg_owner_unread");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private class MyInfoPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        MyInfoPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null only when the list is empty, and getCount is 0 then, so the pager
            // should not ask for an item.
            if (fragments == null || fragments.size() == 0) {
                return null;
            } else {
                return fragments.get(position);
            }
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }

    public void hideMessageCount() {
    }
}
