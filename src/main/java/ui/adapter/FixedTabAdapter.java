/*
 * Serves a fixed list of fragments and matching titles, both supplied once at construction, to a
 * ViewPager through FragmentStatePagerAdapter. The page count comes from the fragment list alone,
 * and a title is read from the same position. The titles array must therefore be at least as long
 * as the list, and both collections are used by reference, not copied.
 */
package ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FixedTabAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments;
    public String[] titles;

    public FixedTabAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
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

    /**
     * Only delegates to the superclass; the override adds no behaviour of its own.
     */
    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
