/*
 * Feeds a fragment pager from a fragment list and a title array set by the caller. The pager asks
 * getCount, getItem and getPageTitle by position, so titles needs an entry for every fragment
 * index. The instantiate and destroy overrides only call the base class.
 */
package app.home2;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomePagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments = null;
    private String[] titles;

    /**
     * Empties the current list in place, so a list passed to setFragments is emptied too.
     */
    public void clearFragments() {
        if (fragments != null) {
            fragments.clear();
        }
    }
    
    public HomePagerAdapter(FragmentManager fm) {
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
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
