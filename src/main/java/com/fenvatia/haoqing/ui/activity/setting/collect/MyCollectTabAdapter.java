/*
 * Supplies a ViewPager with a list of prebuilt fragments and matching tab titles through
 * FragmentStatePagerAdapter, which may destroy off-screen pages while keeping their saved state.
 */
package com.fenvatia.haoqing.ui.activity.setting.collect;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyCollectTabAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments = null;

    private String[] titles;

    public MyCollectTabAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
    }

    /**
     * Neither setter calls notifyDataSetChanged, so the lists have to be in place before the pager
     * first reads the adapter.
     */
    public void setFragments(List<Fragment> list) {
        this.fragments = list;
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
        // titles is indexed by the same position as fragments, so it needs at least getCount()
        // entries; while it is null, any title lookup throws.
        return titles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
