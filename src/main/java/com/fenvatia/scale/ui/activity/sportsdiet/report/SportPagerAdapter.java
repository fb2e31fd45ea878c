package com.fenvatia.scale.ui.activity.sportsdiet.report;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.fenvatia.scale.logic.bean.sport.SpotyItemData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The older version's pager of the sport report's sport types, written from its caller
 * (FoodOrSportReportActivity, which groups a day's sports by type, up to four a page): a page a
 * group, a row a type with its calories (SpotyItemData's text and value).
 */
public class SportPagerAdapter extends PagerAdapter {

    private final List<LinkedHashMap<String, SpotyItemData>> pages = new ArrayList<>();

    public SportPagerAdapter(List<LinkedHashMap<String, SpotyItemData>> pages) {
        setData(pages);
    }

    public void setData(List<LinkedHashMap<String, SpotyItemData>> data) {
        pages.clear();
        if (data != null) {
            pages.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout page = new LinearLayout(container.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_VERTICAL);
        for (Map.Entry<String, SpotyItemData> entry : pages.get(position).entrySet()) {
            TextView row = new TextView(container.getContext());
            row.setText(entry.getValue().getText() + "  " + entry.getValue().getValue());
            row.setTextColor(Color.parseColor("#333333"));
            row.setTextSize(14);
            page.addView(row);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
