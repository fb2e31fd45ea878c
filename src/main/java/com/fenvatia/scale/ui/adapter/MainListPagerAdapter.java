package com.fenvatia.scale.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.scale.R;
import com.fenvatia.scale.settings.ProfileSettings;

import java.util.Locale;

/**
 * The older version's body index pager of NewMainListActivity; it stands nowhere in the sources and is written from
 * its caller: one page an index of the weight record, the pages repeating without end (the screen starts six rounds
 * in and reads the page as the position modulo the page count). Seven pages, nine when the record came from a
 * "FENVATIA-SIGNAL-M" scale and holds both of its extra indices, as the screen counts them. The home list opens page
 * 1 for body fat and page 2 for BMI; the other pages are chosen here: 0 weight, 3 muscle, 4 water, 5 bone, 6 BMR and
 * the extras 7 protein, 8 visceral fat.
 */
public class MainListPagerAdapter extends PagerAdapter {

    /** Rounds of pages on either side of the start, more than the screen's six. */
    private static final int ROUNDS = 100;

    private final Context context;
    private final WeightChart weightChart;
    private final int pageCount;

    public MainListPagerAdapter(Context context, WeightChart weightChart, int currPage) {
        this.context = context;
        this.weightChart = weightChart;
        boolean extraPages = ProfileSettings.getInstance(context).isSignalMScale()
                && weightChart.getProtein() != 0 && weightChart.getVisfat() != 0;
        this.pageCount = extraPages ? 9 : 7;
    }

    @Override
    public int getCount() {
        return pageCount * ROUNDS;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int index = position % pageCount;
        View page = LayoutInflater.from(context).inflate(R.layout.item_main_list_page, container, false);
        ((TextView) page.findViewById(R.id.main_list_page_name))
                .setText(context.getResources().getStringArray(R.array.main_list_page_names)[index]);
        ((TextView) page.findViewById(R.id.main_list_page_value)).setText(valueText(index));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private String valueText(int index) {
        switch (index) {
            case 0:
                return format(weightChart.getWeight());
            case 1:
                return format(weightChart.getFat());
            case 2:
                return format(weightChart.getBmi());
            case 3:
                return format(weightChart.getMuscle());
            case 4:
                return format(weightChart.getWater());
            case 5:
                return format(weightChart.getBone());
            case 6:
                return format(weightChart.getBmr());
            case 7:
                return format(weightChart.getProtein());
            default:
                return String.valueOf(weightChart.getVisfat());
        }
    }

    private static String format(float value) {
        return String.format(Locale.US, "%.1f", value);
    }
}
