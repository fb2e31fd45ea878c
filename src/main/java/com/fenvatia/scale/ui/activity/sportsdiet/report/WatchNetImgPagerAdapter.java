package com.fenvatia.scale.ui.activity.sportsdiet.report;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * The older version's month pager of the sport and diet report calendar, written from its caller
 * (CalenderFragment, which opens on the last page, this month): each page a CalenderMonthFragment
 * of the month `count - 1 - page` months back, marking the selected day.
 * Chosen here: twelve months, this one and the eleven before it.
 */
public class WatchNetImgPagerAdapter extends FragmentStatePagerAdapter {
    private static final int MONTH_COUNT = 12;

    private int selectDateNum;

    public WatchNetImgPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /** The day (yyyyMMdd) pages made from now on mark; the pages shown follow the week event. */
    public void setSelectDateNum(int selectDateNum) {
        this.selectDateNum = selectDateNum;
    }

    @Override
    public Fragment getItem(int page) {
        CalenderMonthFragment fragment = new CalenderMonthFragment();
        Bundle args = new Bundle();
        args.putInt("position", MONTH_COUNT - 1 - page);
        args.putInt("selectDateNum", selectDateNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return MONTH_COUNT;
    }
}
