/*
 * Feeds a ViewPager a list of fragments and matching tab titles, both given by the caller.
 * FragmentStatePagerAdapter saves and destroys pages that go off screen.
 */
package app.collect;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {


    /**
     * Replaced by reference in setFragments; its size is the page count.
     */
    public List<Fragment> fragments = null;
    /**
     * Indexed by the same position as fragments, so it needs an entry for every page before tabs
     * ask for titles.
     */
    public String[] titles;

    public TabPagerAdapter(FragmentManager fm) {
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
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's instance, which the base class uses when it must create a page with
        // no saved fragment.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

}
