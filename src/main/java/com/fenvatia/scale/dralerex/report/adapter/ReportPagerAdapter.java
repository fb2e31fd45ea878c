package com.fenvatia.scale.dralerex.report.adapter;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The older rope V2 report page's tab pages, written from its caller (RopeV2ReportActivity: one
 * titled page per date type, the titles shown by the tab bar set up with the pager).
 */
public class ReportPagerAdapter extends FragmentPagerAdapter {

    private final List<Pair<String, Fragment>> items;

    public ReportPagerAdapter(FragmentManager fm, List<Pair<String, Fragment>> items) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.items = items;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return items.get(position).second;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).first;
    }
}
