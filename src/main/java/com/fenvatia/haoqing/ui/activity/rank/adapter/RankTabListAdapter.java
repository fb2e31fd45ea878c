/*
 * Pages fragments in a ViewPager with tab titles, but unlike a constructor-filled adapter both are
 * supplied afterwards through setters. It starts with an empty fragment list, so it reports zero
 * pages until setFragments is called. titles stays null until setTitles, so setTitles must come
 * before any page title is read. The setters only swap references and do not notify the pager
 * themselves.
 */
package com.fenvatia.haoqing.ui.activity.rank.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RankTabListAdapter extends FragmentStatePagerAdapter {

    private String[] titles;
    private List<Fragment> fragments = null;// 每个Fragment对应一个Page

    public RankTabListAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<Fragment>();
    }

    /**
     * The list replaces the current one by reference. A null list would make getCount throw.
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
        // The page count depends only on fragments; titles must be indexed the same way.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws if setTitles was never called or the array is shorter than the fragment list.
        return titles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
