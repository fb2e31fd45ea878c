/*
 * Pager adapter that serves fragments from a list supplied by the caller.
 */
package ems;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTabsAdapter extends FragmentPagerAdapter {

    public List<EmsSettingBaseActivity> fragments;
    public EmsSettingBaseActivity currentFragment;

    public FragmentTabsAdapter(FragmentManager fm, List<EmsSettingBaseActivity> emsSettingSimpleFragmentList) {
        super(fm);
        // The list is kept by reference, not copied, and getCount and getItem read it directly;
        // getItem needs a position from 0 to size minus 1.
        this.fragments = emsSettingSimpleFragmentList;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
