package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.clocklist;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The rank list's pages (older-version helper, written from HotgroupRankListActivity, which hands it no extras):
 * the sources name no rank page and no request for one, so it holds no page and the screen shows its tab bar only.
 */
public class HotgroupRankPagerAdapter extends FragmentPagerAdapter {

    public HotgroupRankPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        throw new IndexOutOfBoundsException("no rank page " + position);
    }

    @Override
    public int getCount() {
        return 0;
    }
}
