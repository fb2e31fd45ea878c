/*
 * Feeds the exercise pages to a ViewPager from fragment and title lists shared with the caller,
 * which may change at run time. Each change calls notifyDataSetChanged, and POSITION_NONE plus
 * hash-code ids make the pager rebuild and match fragments by identity.
 */
package com.fenvatia.haoqing.ui.activity.main.exercise;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ExerciseHomePagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public ExerciseHomePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * Only indexes inside the current lists are accepted, so an index equal to the size is
     * ignored; addFragment covers appending. notifyDataSetChanged runs even when nothing was
     * inserted.
     */
    public void insertFragment(int index, Fragment fragment, String title) {
        if (!fragments.contains(fragment)) {
            if (index >= 0 && index < fragments.size()) {
                fragments.add(index, fragment);
            }
            if (index >= 0 && index < titles.size()) {
                titles.add(index, title);
            }
            notifyDataSetChanged();
        }
    }

    public void addFragment(Fragment fragment, String title) {
        if (!fragments.contains(fragment)) {
            fragments.add(fragment);
            titles.add(title);
            notifyDataSetChanged();
        }
    }

    /**
     * Out-of-range indexes leave both lists unchanged.
     */
    public void removeFragment(int index) {
        if (index >= 0 && index < fragments.size()) {
            fragments.remove(index);
        }
        if (index >= 0 && index < titles.size()) {
            titles.remove(index);
        }
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Reporting every item as moved makes the pager drop and re-query all pages after each change.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * FragmentPagerAdapter tags fragments by item id, so a hash-code id keeps a shifted page from
     * being taken for the fragment previously at that position.
     */
    @Override
    public long getItemId(int position) {
        return fragments.get(position).hashCode();
    }
}
