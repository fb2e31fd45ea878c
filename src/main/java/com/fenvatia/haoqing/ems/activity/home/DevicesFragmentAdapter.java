/*
 * Pages over a list of device fragments, with page position used directly as the list index.
 */
package com.fenvatia.haoqing.ems.activity.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenvatia.haoqing.ems.activity.home.devices.BasicDevicesFragment;

import java.util.List;

/** Pages over the device fragments, one page each, in the order of the list. */
public class DevicesFragmentAdapter extends FragmentPagerAdapter {

    private final List<BasicDevicesFragment> fragments;

    public DevicesFragmentAdapter(FragmentManager fm, List<BasicDevicesFragment> fragments) {
        // With this behaviour only the visible page is moved to RESUMED; the other pages stop at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The list is kept by reference, not copied.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
