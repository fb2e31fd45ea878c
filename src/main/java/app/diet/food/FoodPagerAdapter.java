/*
 * Serves a fixed list of fragments as pager tabs, titled from a parallel array of strings.
 * setFragments refreshes the pager; setTitles does not.
 */
package app.diet.food;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab pages of the add-diet, add-sport and habit list screens: one fragment and one title a tab.
 */
public class FoodPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles = new String[0];

    public FoodPagerAdapter(FragmentManager fm) {
        // With this behavior only the visible page reaches RESUMED, while the other pages stop at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setFragments(List<Fragment> fragments) {
        // A null list becomes an empty one, so getCount returns 0. The caller's list itself is
        // kept, not copied.
        this.fragments = fragments == null ? new ArrayList<>() : fragments;
        notifyDataSetChanged();
    }

    public void setTitles(String[] titles) {
        this.titles = titles == null ? new String[0] : titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be fewer than fragments. For example, with 3 fragments and 2 titles, tab 2
        // gets a null title.
        return position < titles.length ? titles[position] : null;
    }
}
