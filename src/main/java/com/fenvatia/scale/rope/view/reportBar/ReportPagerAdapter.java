/*
 * Keeps one list of bar beans per page. instantiateItem inflates a page, fills its ReportBarView
 * and adds it to the container, and that page view is itself the key object, so isViewFromObject
 * compares by identity and destroyItem removes the same view.
 */
package com.fenvatia.scale.rope.view.reportBar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fenvatia.scale.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of {@link ReportChartView}'s pager: each page is one {@link ReportBarView} (the layout
 * item_rope_report_bars_view) showing one chunk of the bars.
 */
public class ReportPagerAdapter extends PagerAdapter {
    private final Context context;
    private List<List<ReportBarBean>> pages = new ArrayList<>();

    public ReportPagerAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<List<ReportBarBean>> pages) {
        // Null becomes an empty list, so getCount returns 0 instead of failing; a non-null list is
        // kept as given, not copied.
        this.pages = pages != null ? pages : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToRoot false and then added by hand, because the pager expects
        // instantiateItem to add the page itself before returning it.
        View page = LayoutInflater.from(context).inflate(R.layout.item_rope_report_bars_view, container, false);
        ((ReportBarView) page.findViewById(R.id.barView)).setBarBeans(pages.get(position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /** New data can change every page, so each page is rebuilt. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
