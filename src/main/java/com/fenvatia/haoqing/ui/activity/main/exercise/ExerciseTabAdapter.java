/*
 * FragmentPagerAdapter over two caller-owned lists of pages and titles kept index-aligned;
 * insertItem, addItem and removeItem edit both and call notifyDataSetChanged. getItemPosition
 * returns POSITION_NONE, so after each notify the pager re-instantiates every page. getItemId uses
 * the fragment instance's hashCode, so a page shifted to a new index keeps its identity.
 */
package com.fenvatia.haoqing.ui.activity.main.exercise;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ExerciseTabAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public List<String> titles;

    public ExerciseTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    public void insertItem(int position, Fragment fragment, String title) {
        // Silently ignored when the fragment is already present or the index is outside either
        // list; with three pages, 3 appends and 4 does nothing.
        if (!fragments.contains(fragment) && position >= 0 && position <= fragments.size() && position <= titles.size()) {
            fragments.add(position, fragment);
            titles.add(position,title);
            notifyDataSetChanged();
        }
    }

    public void addItem(Fragment fragment, String title) {
        if (!fragments.contains(fragment)) {
            fragments.add(fragment);
            titles.add(title);
            notifyDataSetChanged();
        }
    }

    /**
     * Each list is checked separately, and notifyDataSetChanged runs even when nothing was
     * removed.
     */
    public void removeItem(int position) {
        if(position>=0 && position<fragments.size()){
            fragments.remove(position);
        }

        if(position>=0 && position<titles.size()){
            titles.remove(position);
        }
        notifyDataSetChanged();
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
    public long getItemId(int position) {
        // Ensure stable IDs based on the fragment instance
        return fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Ensure fragments are recreated if they change
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
