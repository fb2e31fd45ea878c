/*
 * Backs a ViewPager with a fragment list and a title array that callers replace through setters
 * after construction. It starts with an empty list, so getCount is 0 until setFragments is called.
 * titles stays null until setTitles, so page titles must not be requested before that. Titles are
 * looked up at the same position as fragments.
 */
package ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments = null;
    public String[] titles;

    public TabAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
    }

    /**
     * Stores the caller's list by reference; later changes to that list change what getCount and
     * getItem return.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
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
        return titles[position];
    }

    /**
     * destroyItem and instantiateItem only delegate to the superclass.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

}
