/*
 * Serves pages and titles to a FragmentStatePagerAdapter from a fragment list and a title array
 * that callers supply; count and pages come from the list, and titles come from the array by
 * position.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.home;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeTabAdapter extends FragmentStatePagerAdapter {
    private String[] titles;
    private List<Fragment> fragments = null;

    public HomeTabAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
    }

    public void clearFragments() {
        if (fragments != null) {
            fragments.clear();
        }
    }

    /**
     * Keeps the caller's list itself, so a later clearFragments empties that same list.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles must be set, with at least as many entries as fragments, before the pager asks
        // for them; otherwise this throws.
        return titles[position];
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
