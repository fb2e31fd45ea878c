package com.fenvatia.haoqing.integral.seckill;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The seckill pager's pages: one SeckillPagerFragment per session, in the order the points page
 * made them. setFragments replaces the list; the page then sets this adapter on its pager.
 */
public class SeckillViewPagerAdapter extends FragmentPagerAdapter {

    private final List<SeckillPagerFragment> fragments = new ArrayList<>();

    public SeckillViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<SeckillPagerFragment> fragments) {
        this.fragments.clear();
        if (fragments != null) {
            this.fragments.addAll(fragments);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
