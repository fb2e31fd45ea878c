/*
 * Pager adapter that serves tab pages from a fragment list and tab titles from a parallel array,
 * with FragmentStatePagerAdapter saving and restoring each fragment's state.
 */
package com.fenvatia.haoqing.health.diet;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DietAddTabAdapter extends FragmentStatePagerAdapter {


    /**
     * setFragments stores the given list as it is, without a copy, so getCount and getItem follow
     * its current contents.
     */
    private List<Fragment> fragments = null;
    private String[]       titles;

    public DietAddTabAdapter(FragmentManager fm) {
        super(fm);
        this.fragments = new ArrayList<>();
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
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

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titles stays null until setTitles runs, and it needs an entry for every position in
        // fragments.
        return titles[position];
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
