/*
 * Serves a caller-supplied list of target fragments to a ViewPager: the page count is the list
 * size and page i is element i of that list.
 */
package com.fenvatia.haoqing.running.activity.target;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * set fragmentpageadapter
 */

public class RunTargetFragmentAdapter extends FragmentPagerAdapter {

    List<BasicTargetFragment> fragments;
    private BasicTargetFragment currentFragment;

    public RunTargetFragmentAdapter(FragmentManager fm, List<BasicTargetFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
