package com.fenvatia.scale.ui.activity.sportsdiet.report;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenvatia.utils.common.DateUtil;

import java.util.Date;

/**
 * The older version's week pager of the sport and diet report, written from its caller
 * (SportAndDietReportActivity, which counts its pages back from the last week of this year): each
 * page a CalenderWeekFragment, `position` weeks before this week (negative after it).
 * Chosen here: the 52 weeks before this one, this one, and the weeks left in this year.
 */
public class WeekPagerAdapter extends FragmentStatePagerAdapter {
    private static final int WEEKS_BACK = 52;

    public WeekPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    private static int weeksToYearEnd() {
        Date now = new Date();
        return DateUtil.getWeekOfYear(DateUtil.getEndOfYear(now)) - DateUtil.getWeekOfYear(now);
    }

    @Override
    public Fragment getItem(int page) {
        CalenderWeekFragment fragment = new CalenderWeekFragment();
        Bundle args = new Bundle();
        args.putInt("position", WEEKS_BACK - page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return WEEKS_BACK + 1 + Math.max(0, weeksToYearEnd());
    }
}
