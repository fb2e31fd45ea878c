/*
 * Supplies one calendar fragment per month bean to a pager. It keeps a position-to-fragment map of
 * the pages it has created, so callers can reach live pages and rebind them when the data changes.
 * getItem creates and records a fragment and destroyItem removes it. Because getItemPosition
 * returns POSITION_NONE, each notifyDataSetChanged rebuilds the pages. The current-month helpers
 * compare each bean's year and month with those of a newly built CustomDate.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.adapter;

import logging.Logger;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean;
import com.fenvatia.haoqing.ui.activity.menstruation.calenderview.MenstruationCalendarViewNew;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 日历pager适配器
 */
public class CalenderPageAdapterNew extends FragmentStatePagerAdapter {

    private List<MenstruationMonthBean> beans;
    private final Context context;

    private final MenstruationCalendarViewNew.OnCellClickListener listener;

    /**
     * The day handed to each new page. setClickDay affects only pages created later or rebound by
     * setBeans.
     */
    private int clickDay = 1;

    /**
     * Keys are pager positions; an entry exists only between getItem and destroyItem for that
     * position.
     */
    Map<Integer, CalenerFragmentNew> fragments = new HashMap<>();

    public CalenderPageAdapterNew(FragmentManager fragmentManager, Context context, List<MenstruationMonthBean> beans, int clickDay, MenstruationCalendarViewNew.OnCellClickListener clickListener) {
        super(fragmentManager);
        this.context = context;
        // beans has no initializer, so it is null here; a fresh list is made and the caller's
        // items are copied into it rather than shared.
        if (this.beans == null) {
            this.beans = new ArrayList<>();
        }
        this.beans.clear();
        this.beans.addAll(beans);
        this.listener = clickListener;
        this.clickDay = clickDay;
    }

    public List<MenstruationMonthBean> getBeans() {
        return beans;
    }

    public CalenerFragmentNew getFragment(int position) {
        if (fragments == null) {
            return null;
        } else {
            return fragments.get(position);
        }
    }

    public MenstruationMonthBean.CellState getCurrentCellState() {
        // Falls back to index 0 when no bean matches, so an empty bean list makes beans.get throw.
        int index = getCurrentMonthIndex();
        MenstruationMonthBean monthBean = beans.get(index);
        CustomDate customDate = new CustomDate();

        // The cell list is indexed directly by the day number; for day 15 this returns
        // getCellStates().get(15).
        return monthBean.getCellStates().get(customDate.getDay());
    }

    public int getCurrentMonthIndex() {
        for (int i = 0; i < beans.size(); i++) {
            CustomDate customDate = new CustomDate();
            // A new CustomDate is built for every bean, and both year and month must match.
            if ((beans.get(i).getMonth().getYear() == customDate.getYear()) && (beans.get(i).getMonth().getMonth() == customDate.getMonth())) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // After the default removal, the recorded fragment's view is also detached and its entry
        // dropped, so getFragment returns null for pages that are gone.
        super.destroyItem(container, position, object);
        if (fragments != null && fragments.get(position) != null) {
            container.removeView(fragments.get(position).getView());
            fragments.remove(position);
        }
    }

    public void setBeans(List<MenstruationMonthBean> customDateList) {
        if (beans == null) {
            beans = new ArrayList<>();
        }
        beans.clear();
        beans.addAll(customDateList);
        Logger.debug("rovan", " setBeans notifyDataSetChanged ");
        // Live pages are rebound directly because their arguments still hold the old bean. The
        // map's positions index the new list; positions past its end are left for
        // notifyDataSetChanged to remove.
        for (Integer index : fragments.keySet()) {
            CalenerFragmentNew calenerFragment = fragments.get(index);
            if (calenerFragment != null && index < customDateList.size()) {
                Logger.debug("rovan", " calenerFragment.syncData ");
                calenerFragment.bindData(customDateList.get(index), clickDay);
            }
        }
        // Since getItemPosition returns POSITION_NONE, this destroys every page and recreates it
        // from the new list.
        notifyDataSetChanged();

    }

    public void setClickDay(int clickDay) {
        this.clickDay = clickDay;
    }

    @Override
    public int getCount() {
        return beans != null ? beans.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment each time the pager asks and replaces any earlier map entry at
        // that position.
        CalenerFragmentNew calenerFragmentNew = CalenerFragmentNew.newInstance(position, beans.get(position), clickDay);
        if (listener != null) {
            calenerFragmentNew.setOnCellClickListener(listener);
        }
        Logger.debug("rovan", " getItem " + position + "  instance = " + calenerFragmentNew);
        fragments.put(position, calenerFragmentNew);
        return calenerFragmentNew;
    }


    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


}
