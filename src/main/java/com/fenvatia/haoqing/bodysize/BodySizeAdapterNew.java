/*
 * Pager adapter that gives one body-size fragment per page position. Each fragment is created on
 * first request and cached by position, so later calls reuse it. The page count is fixed by the
 * constructor.
 */
package com.fenvatia.haoqing.bodysize;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class BodySizeAdapterNew extends FragmentStatePagerAdapter {

    private BodySizeFragmentNew[] fragments;
    int count;

    public BodySizeAdapterNew(FragmentManager fm, int count) {
        super(fm);
        // getItem indexes this seven-slot cache directly, so count must stay at or below 7.
        fragments = new BodySizeFragmentNew[7];
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        if(fragments[position] == null) {
            fragments[position] = BodySizeFragmentNew.newInstance(position);
        }
        return fragments[position];
    }

}
